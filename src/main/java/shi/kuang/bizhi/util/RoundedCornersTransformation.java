package shi.kuang.bizhi.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.n.a0.e_2;
import com.bumptech.glide.load.p.d.f_2;
import com.bumptech.glide.load.p.d.z;

import java.security.MessageDigest;

/**
 *
 * Glide圆角效果
 */
public class RoundedCornersTransformation extends f_2 {
    private float radius = 0f;

    public RoundedCornersTransformation(Context context, int dp) {
        super();
        // px = dp * (dpi / 160)
        this.radius = dp * (Resources.getSystem().getDisplayMetrics().density);
    }


    @Override
    protected Bitmap c(e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap smallCropBitmap = z.b(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, smallCropBitmap);
    }

    @Override
    public void b(MessageDigest messageDigest) {

    }

    private Bitmap roundCorners(e_2 pool, Bitmap source) {
        if (source == null) return null;
        Bitmap bitmap = pool.c(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // 创建一个和 source 像素一致的 bitmap
        if (null == bitmap) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // 创建新画布
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        //将source内容画在bitmap
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }
}
