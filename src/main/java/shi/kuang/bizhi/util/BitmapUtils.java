package shi.kuang.bizhi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shi.kuang.bizhi.App;

/**
 * Renders a laid-out View into an ARGB bitmap and writes a bitmap as a PNG under the app's save
 * path. The bitmap from viewToBitmap can be passed straight to saveBitmap.
 */
public class BitmapUtils {

    /**
     * 将 View 按其大小绘制成 Bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be measured: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 将 Bitmap 以 PNG 保存到应用的图片目录，返回文件路径
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The file name is appended directly to getSavePath(), so that path must end with a
        // separator.
        String path = App.getContext().getSavePath() + System.currentTimeMillis() + ".png";
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure is only printed, and the path is still returned.
            e.printStackTrace();
        }
        return path;
    }
}
