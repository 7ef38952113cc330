package shi.kuang.bizhi.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import shi.kuang.bizhi.c.AdSdkHelper;

/**
 * Process-wide singleton that starts the ad SDK through AdSdkHelper and holds the switch for
 * full-screen ads. The switch defaults to on, and AdActivity reads it through isEnabled() before
 * each full-screen ad.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    // 是否在进入详情、下载前展示全屏广告
    private boolean enabled = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The activity argument is unused, and both outcomes are only printed to standard output.
     */
    public void init(Activity activity) {
        AdSdkHelper.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                System.out.println("AdManager-init success");
            }

            @Override
            public void fail(int code, String message) {
                System.out.println("AdManager-init fail " + code + " " + message);
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
