/*
 * Base for items on the sticker canvas. Subclasses draw in their own box from (0, 0) to (width,
 * height), and the one shared matrix maps that box into view coordinates both for drawing and for
 * hit testing through getMappedBound().
 */
package shi.kuang.bizhi.view.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 贴纸：自身大小的内容，经 matrix 摆放到 StickerView 上
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * 在 (0, 0, getWidth(), getHeight()) 内绘制内容，matrix 已作用于 canvas
     */
    protected abstract void drawContent(Canvas canvas);

    public Matrix getMatrix() {
        return matrix;
    }

    public void draw(Canvas canvas) {
        // Saving and restoring keeps this sticker's matrix from carrying over to the next sticker
        // drawn on the same canvas.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * 贴纸在 StickerView 中所占的区域
     */
    public RectF getMappedBound() {
        // mapRect yields the axis-aligned bounds of the mapped box: a 100x50 box translated by
        // (20, 30) gives (20, 30, 120, 80).
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    public boolean contains(float x, float y) {
        return getMappedBound().contains(x, y);
    }
}
