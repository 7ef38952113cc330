package shi.kuang.bizhi.c;

public class AdIds {

    private static final String APP_ID = "5196320";

    // 横幅广告位
    public static final String BANNER_ID = "947186412";

    // 全屏视频广告位
    public static final String FULL_SCREEN_ID = "947186415";

    public static String getAppId() {
        return APP_ID;
    }
}
