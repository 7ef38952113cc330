/*
 * Constant ad slot ids and the app id that are passed to the ad SDK.
 */
package shi.kuang.bizhi.c;

public class AdIds {

    private static final String APP_ID = "bizhi_app";

    // 横幅广告位
    public static final String BANNER_ID = "bizhi_banner";

    // 全屏视频广告位
    public static final String FULL_SCREEN_ID = "bizhi_full_screen";

    public static String getAppId() {
        return APP_ID;
    }
}
