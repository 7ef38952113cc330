/*
 * Replacement for RxHttp's set-up (rxhttp), which no registry here serves: the cache mode that
 * the app names.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
