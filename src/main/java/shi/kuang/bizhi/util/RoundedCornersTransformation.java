/*
 * A Glide transformation that center-crops an image to the target size and then paints it with
 * rounded corners. The corner radius is fixed in pixels when the object is built.
 */
package shi.kuang.bizhi.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 *
 * Glide圆角效果
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * The corner radius in pixels, already scaled from dp.
     */
    private float radius = 0f;

    /**
     * Uses the system display density; for example 8dp at density 3.0 gives a radius of 24px.
     */
    public RoundedCornersTransformation(Context context, int dp) {
        super();
        // px = dp * (dpi / 160)
        this.radius = dp * (Resources.getSystem().getDisplayMetrics().density);
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the final output edges.
        Bitmap smallCropBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, smallCropBitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a bitmap of the same size from Glide's pool when one is available.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // 创建一个和 source 像素一致的 bitmap
        if (null == bitmap) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // 创建新画布
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The shader fills the shape with the source pixels, so drawing the rounded rectangle
        // copies the image and leaves the corner areas outside it undrawn.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        //将source内容画在bitmap
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }
}
