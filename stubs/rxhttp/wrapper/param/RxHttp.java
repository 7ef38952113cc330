/*
 * Replacement for RxHttp's set-up (rxhttp), which no registry here serves: keeps the OkHttpClient
 * and the debug switches that the app sets.
 */
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public final class RxHttp {

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    private RxHttp() {
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debugMode, boolean segment) {
        debug = debugMode;
        segmentPrint = segment;
    }
}
