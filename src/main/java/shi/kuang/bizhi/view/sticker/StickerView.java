/*
 * Keeps an ordered list of stickers, where the last one is drawn on top, plus one current sticker
 * that alone gets the border, the delete icon and drags. onTouchEvent selects, deletes and moves
 * stickers by changing the list, the current sticker and that sticker's matrix, then invalidates
 * so onDraw repaints from this shared state. The three behaviour flags are read once from XML
 * attributes and never change.
 */
package shi.kuang.bizhi.view.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import shi.kuang.bizhi.R;

/**
 * 贴纸画布：在下方内容之上绘制贴纸；新贴纸出现在中间，拖动手指下的贴纸可移动它。
 * showBorder：当前贴纸画边框；showIcons：当前贴纸左上角画删除按钮，点击删除；
 * bringToFrontCurrentSticker：触摸的贴纸置于最上层。
 */
public class StickerView extends View {

    private final boolean showIcons;
    private final boolean showBorder;
    private final boolean bringToFrontCurrentSticker;
    /**
     * Set to 10 dp, which is 27.5 px at density 2.75. isOnDeleteIcon uses the same radius, so the
     * drawn circle and its touch area match.
     */
    private final float iconRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;
    private float lastX;
    private float lastY;

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
        // Each flag is false when its attribute is absent.
        showIcons = a.getBoolean(R.styleable.StickerView_showIcons, false);
        showBorder = a.getBoolean(R.styleable.StickerView_showBorder, false);
        bringToFrontCurrentSticker = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, false);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 10 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.WHITE);
        // The colour is switched during drawing (a red circle, then a white cross), so only the
        // stroke width is set here.
        iconPaint.setStrokeWidth(2 * density);
    }

    public void addSticker(Sticker sticker) {
        // Centres the sticker using the view's current size and replaces any earlier matrix. In a
        // 1080x1920 view a 660x220 sticker is translated by (210, 850). Called before layout, the
        // size is 0 and the sticker lands up and to the left of the origin.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        // The new sticker becomes current, so it shows its border and icon at once.
        currentSticker = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // List order is paint order, so later stickers cover earlier ones.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null) {
            return;
        }
        // The border and icon follow the mapped bounds, so they move with the sticker after drags.
        RectF bound = currentSticker.getMappedBound();
        if (showBorder) {
            canvas.drawRect(bound, borderPaint);
        }
        if (showIcons) {
            iconPaint.setColor(Color.RED);
            // The icon is centred on the sticker's top-left corner, so it sits half outside the
            // sticker.
            canvas.drawCircle(bound.left, bound.top, iconRadius, iconPaint);
            iconPaint.setColor(Color.WHITE);
            float arm = iconRadius / 2;
            canvas.drawLine(bound.left - arm, bound.top - arm, bound.left + arm, bound.top + arm, iconPaint);
            canvas.drawLine(bound.left - arm, bound.top + arm, bound.left + arm, bound.top - arm, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete icon is checked before any hit test, so a tap on it removes the
                // current sticker even where the icon overlaps another sticker.
                if (showIcons && currentSticker != null && isOnDeleteIcon(x, y)) {
                    stickers.remove(currentSticker);
                    currentSticker = null;
                    invalidate();
                    return true;
                }
                // A tap on empty space sets this to null, which hides the border and the icon.
                currentSticker = findStickerAt(x, y);
                if (currentSticker != null && bringToFrontCurrentSticker) {
                    // Moving the sticker to the end makes it paint last, and findStickerAt then
                    // finds it first.
                    stickers.remove(currentSticker);
                    stickers.add(currentSticker);
                }
                lastX = x;
                lastY = y;
                invalidate();
                // Returning false when nothing was hit lets the touch go elsewhere, and this view
                // gets no further events of that gesture.
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // Moves by the finger's change since the last event: down at (100, 100) and
                    // then a move to (130, 140) shifts the sticker by (30, 40).
                    currentSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            // UP, CANCEL and any other action keep the current selection.
            default:
                return true;
        }
    }

    private boolean isOnDeleteIcon(float x, float y) {
        RectF bound = currentSticker.getMappedBound();
        // A hit means the touch is within iconRadius of the mapped top-left corner, the same
        // circle that onDraw paints.
        return Math.hypot(x - bound.left, y - bound.top) <= iconRadius;
    }

    private Sticker findStickerAt(float x, float y) {
        // Searching from the end makes the topmost sticker under the finger win.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
