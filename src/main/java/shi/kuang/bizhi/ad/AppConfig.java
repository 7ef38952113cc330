package shi.kuang.bizhi.ad;

public class AppConfig {

    // 关闭广告：为 true 时不初始化广告 SDK，也不展示任何广告
    public static boolean adDisabled = false;

    public static final String UMENG_APP_KEY = "bizhi_umeng_app_key";
}
