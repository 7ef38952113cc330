/*
 * A text sticker with a fixed 240x80 dp box. The text is laid out in a StaticLayout as wide as the
 * box and is centred vertically when drawn. Setting the text or the alignment drops the cached
 * layout, so the next draw rebuilds it. resizeText() shrinks the font in 1 sp steps from 40 sp
 * down to at most 8 sp, until the layout fits the box height, and then caches that layout.
 */
package shi.kuang.bizhi.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 文字贴纸：固定大小的框内绘制文字，resizeText() 使字号适应框的大小
 */
public class TextSticker extends Sticker {

    private static final float MAX_TEXT_SIZE_SP = 40f;
    private static final float MIN_TEXT_SIZE_SP = 8f;

    private final float scaledDensity;
    private final int width;
    private final int height;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout staticLayout;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        width = (int) (240 * density);
        height = (int) (80 * density);
        // Text drawn without resizeText() uses the largest size, 40 sp.
        textPaint.setTextSize(MAX_TEXT_SIZE_SP * scaledDensity);
    }

    public void setText(String text) {
        this.text = text;
        staticLayout = null;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        staticLayout = null;
    }

    /**
     * 从最大字号起逐步缩小，直到文字排版后的高度放得进贴纸框
     */
    public void resizeText() {
        float size = MAX_TEXT_SIZE_SP * scaledDensity;
        float minSize = MIN_TEXT_SIZE_SP * scaledDensity;
        textPaint.setTextSize(size);
        // At scaledDensity 2 the size starts at 80 px and drops by 2 px per step down to 16 px.
        // The loop stops at the first size whose layout fits the box, or at 16 px even if the
        // layout is still too tall.
        while (size > minSize && buildLayout().getHeight() > height) {
            // Math.max keeps the last step from going below the minimum size.
            size = Math.max(minSize, size - scaledDensity);
            textPaint.setTextSize(size);
        }
        staticLayout = buildLayout();
    }

    private StaticLayout buildLayout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment)
                .build();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (staticLayout == null) {
            staticLayout = buildLayout();
        }
        // Box 160 px high and layout 100 px high gives a shift of 30 px down. A layout taller than
        // the box gives a negative shift and spills past both edges.
        canvas.translate(0, (height - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
    }
}
