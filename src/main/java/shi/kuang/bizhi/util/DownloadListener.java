/*
 * Callback for the result of an image download.
 */
package shi.kuang.bizhi.util;

public interface DownloadListener {
    void onSuccess(String path);

    void onFailure();
}
