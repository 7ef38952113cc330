/*
 * Sets up RxHttp's shared OkHttp client and global response cache, and must run once with the
 * Application before requests are made.
 */
package shi.kuang.bizhi.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RxHttpInitializer {
        private static OkHttpClient CLIENT = new OkHttpClient.Builder().build();

        /**
         * 初始化 RxHttp，切记第一个参数为Application
         */
        public static void init(Application application) {
            // Cookies are kept in a file in the app's external cache folder, so they persist
            // between runs.
            File cookieCacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");   //cookie缓存目录
            // Connect, read and write timeouts are each 10 seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new CookieStore(cookieCacheFile))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            RxHttp.init(okHttpClient); //初始化/设置 自定义OkHttpClient
            // Turns on RxHttp debug logging.
            RxHttp.setDebug(true, true);

            //缓存目录
            File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
            //      初始化全局缓存配置
            RxHttpPlugins.setCache(cacheFile, 100 * 1000,
                    CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

            // A "time" parameter is left out of cache keys, so requests that differ only in that
            // value share one entry.
            RxHttpPlugins.setExcludeCacheKeys("time");

        }
}
