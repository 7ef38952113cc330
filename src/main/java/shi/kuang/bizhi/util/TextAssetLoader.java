/*
 * Static helpers for the clipboard, reading text assets and listing device images. readAssetLines
 * gives the non-blank lines of an asset file. queryImagePaths asks MediaStore for images of the
 * listed MIME types, newest first, and passes their file paths to a callback; the selection string
 * and its arguments both come from MIME_TYPES.
 */
package shi.kuang.bizhi.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import shi.kuang.bizhi.App;

public class TextAssetLoader {
    static ArrayList<String> list = new ArrayList<>();

    /**
     * 复制到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        // Sets the text as plain-text clip data and confirms with a short toast.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("simple text", text);
        cmb.setPrimaryClip(clipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Used as the query's selection arguments, so their count must match the "?" placeholders in
     * buildMimeSelection.
     */
    private static final String[] MIME_TYPES = {
            "image/jpeg",
            "image/png",
            "image/jpg",
            "image/bmp",
            "image/webp"
    };

    /**
     * 依次添加查询类型
     */
    private static String buildMimeSelection() {
        // Writes one "=?" per type joined by " or "; with two types this gives "mime_type=? or
        // mime_type=?". Five types give five placeholders.
        StringBuilder mimeBuilder = new StringBuilder(MediaStore.Images.Media.MIME_TYPE);
        for (int i = 0; i < MIME_TYPES.length - 1; i++) {
            mimeBuilder.append("=?").append(" or ").append(MediaStore.Images.Media.MIME_TYPE);
        }
        mimeBuilder.append("=?");
        return mimeBuilder.toString();
    }

    /**
     * Lines are kept as read, untrimmed, and blank or whitespace-only lines are dropped.
     */
    public static ArrayList<String> readAssetLines(String fileName) {
        ArrayList<String> list = new ArrayList<>();
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    list.add(line);
                }
            }
        } catch (Exception e) {
            // On a read error the lines already collected are returned, or an empty list if the
            // file never opened.
            e.printStackTrace();
        }
        return  list;
    }

    public interface ResultCallback {
        void onResult(ArrayList<String> list);
    }


    /**
     * 查询system中的所有image
     */
    public static void queryImagePaths(Context context, ResultCallback callback) {
        ArrayList<String> list = new ArrayList<>();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection_image = new String[]{
                MediaStore.Images.Media.DATA,
        };
        Cursor mCursor = context.getContentResolver().query(mImageUri,
                projection_image,
               buildMimeSelection(),
                MIME_TYPES,
                MediaStore.Images.Media.DATE_MODIFIED + " desc");

        if (null != mCursor) {
            while (mCursor.moveToNext()) {
                // Reads the DATA column, which holds each image's file path, in order of date
                // modified, newest first.
                String url = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                list.add(url);
            }
            mCursor.close();
            if (callback != null) {
                callback.onResult(list);
            }
        }
    }

}
