/*
 * Downloads an image URL into the app's save folder after asking for storage access. The flow is
 * permission request, then a file path named by the current time, then an asynchronous OkHttp
 * fetch streamed to that file, then SavedImageNotifier and the listener. Every listener call and
 * toast is posted to the activity's UI thread, because the permission and OkHttp callbacks may
 * arrive on other threads. Each failure path, whether denial, partial grant, network error or bad
 * HTTP status, ends in onFailure plus a long toast.
 */
package shi.kuang.bizhi.util;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import shi.kuang.bizhi.App;

public final class ImageSaver  {
    /**
     * The only instance, since Companion's constructor is private.
     */
    public static final ImageSaver.Companion companion = new ImageSaver.Companion();

    public static final class Companion {
        public final void saveImage(Activity activity, String sourceUrl, DownloadListener listener) {
            XXPermissions permissions = XXPermissions.with(activity);
            // Only MANAGE_EXTERNAL_STORAGE is requested.
            permissions.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            permissions.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissionList, boolean allGranted) {
                    // A partial grant is handled like a denial.
                    if (allGranted) {
                        App app = App.getContext();
                        String dir = app.getSavePath();
                        File saveDir = new File(dir);
                        // The mkdirs result is not checked; if the folder cannot be made, opening
                        // the output stream later throws and the catch block reports failure.
                        if (!saveDir.exists()) {
                            saveDir.mkdirs();
                        }

                        // The name is the millisecond clock plus ".png", for example
                        // 1234567890123.png.
                        String fileName = System.currentTimeMillis() + ".png";
                        final String filePath = new File(saveDir, fileName).getPath();
                        File file = new File(filePath);
                        // An existing file at this path counts as already saved, and success is
                        // reported without any download.
                        if (file.exists()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    listener.onSuccess(filePath);
                                }
                            });
                        } else {
                            Request okHttpRequest = new Request.Builder()
                                    .url(sourceUrl)
                                    .build();
                            // A new client is built for each save, with OkHttp's default settings.
                            OkHttpClient okHttpClient = new OkHttpClient();
                            // enqueue runs the callbacks on an OkHttp worker thread, which is why
                            // each result is posted back with runOnUiThread.
                            okHttpClient.newCall(okHttpRequest).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            listener.onFailure();
                                            Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    InputStream inputStream = null;
                                    FileOutputStream fileOutputStream = null;
                                    byte[] buffer = new byte[2048];
                                    int len = 0;
                                    File file = new File(filePath);
                                    try {
                                        ResponseBody body = response.body();
                                        // The stream is taken before the status check so the
                                        // finally block can close it even when a bad status
                                        // throws.
                                        inputStream = body != null ? body.byteStream() : null;
                                        // A non-2xx code becomes an IOException, so it takes the
                                        // same catch path as any other download error.
                                        if (!response.isSuccessful()) {
                                            throw new IOException("HTTP " + response.code());
                                        }
                                        // The target file is created only after the status check
                                        // passes.
                                        fileOutputStream = new FileOutputStream(file);

                                        Integer readCount;
                                        while(true) {
                                            if (inputStream != null) {
                                                readCount = inputStream.read(buffer);
                                            } else {
                                                readCount = null;
                                            }

                                            len = readCount != null ? readCount.intValue() : 0;
                                            // read returns -1 at end of stream; only then is the
                                            // file flushed, announced and reported as saved.
                                            if (readCount != null && readCount.intValue() == -1) {
                                                fileOutputStream.flush();
                                                // The saved path is passed to SavedImageNotifier
                                                // before the listener hears of success.
                                                SavedImageNotifier.onImageSaved(activity, filePath);
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        listener.onSuccess(filePath);
                                                    }
                                                });
                                                break;
                                            }

                                            // Writes only the len bytes the last read filled, not
                                            // the whole 2048-byte buffer.
                                            fileOutputStream.write(buffer, 0, len);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public final void run() {
                                                listener.onFailure();
                                                Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    } finally {
                                        if (inputStream != null) {
                                            try {
                                                inputStream.close();
                                            } catch (IOException closeInputError) {
                                                closeInputError.printStackTrace();
                                            }
                                        }

                                        if (fileOutputStream != null) {
                                            try {
                                                fileOutputStream.close();
                                            } catch (IOException closeOutputError) {
                                                closeOutputError.printStackTrace();
                                            }
                                        }

                                    }

                                }
                            });
                        }

                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onFailure();
                                Toast.makeText(App.getContext(), "无法访问本地文件夹", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }

                @Override
                public void onDenied(List<String> permissionList, boolean doNotAskAgain) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            listener.onFailure();
                            Toast.makeText(App.getContext(), "无法访问本地文件夹", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
        }

        /**
         * Prevents more instances besides the static one.
         */
        private Companion() {
        }
    }
}
