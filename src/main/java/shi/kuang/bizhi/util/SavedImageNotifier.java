package shi.kuang.bizhi.util;

import android.app.Activity;
import android.media.MediaScannerConnection;

/**
 * Asks the media scanner to index one file. No MIME type or completion callback is passed.
 */
public class SavedImageNotifier {

    /**
     * 通知媒体库扫描新保存的图片，使其出现在相册中
     */
    public static void onImageSaved(Activity activity, String path) {
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
    }
}
