package shi.kuang.bizhi.util;

/**
 * Prefixes a message with a fixed tag and the current thread's name, for example "[bizhi][main]
 * done".
 */
public class LogUtil {

    private static final String TAG = "bizhi";

    /**
     * 日志格式：[标签][线程] 内容
     */
    public static String format(String message) {
        return "[" + TAG + "][" + Thread.currentThread().getName() + "] " + message;
    }
}
