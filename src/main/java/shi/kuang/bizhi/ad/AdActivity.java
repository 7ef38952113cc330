/*
 * Gives activities two ad entry points through the ad SDK: a banner placed into a container the
 * caller owns, and a full-screen video that gates a follow-up action. Both paths check
 * AppConfig.adDisabled first, and the full-screen path also checks AdManager's switch. Every
 * outcome of the full-screen path ends by running the caller's Runnable, whether ads are off,
 * loading fails or the ad reports back. showAd() sends that flow into initAfterLayout(), which
 * subclasses override to continue their setup.
 */
package shi.kuang.bizhi.ad;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import shi.kuang.bizhi.base.BaseActivity;
import shi.kuang.bizhi.c.AdIds;
import shi.kuang.bizhi.c.AdSdkHelper;
import shi.kuang.bizhi.c.DislikeDialog;

public abstract class AdActivity extends BaseActivity {

    /**
     * 在容器中展示横幅广告，用户在不喜欢弹窗中选择原因后移除广告
     */
    protected void showBannerAd(FrameLayout container) {
        if (AppConfig.adDisabled) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdIds.BANNER_ID).build();
        AdSdkHelper.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("AdActivity-banner error " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the container as it was.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                DislikeDialog dislikeDialog = new DislikeDialog(AdActivity.this, ad.getDislikeInfo());
                // Picking a dislike reason clears the container, which removes the banner.
                dislikeDialog.setSelectListener(filterWord -> container.removeAllViews());
                ad.setDislikeDialog(dislikeDialog);
                // The container is cleared first, so calling this again replaces the banner
                // instead of stacking a second one.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            }
        });
    }

    /**
     * 展示全屏广告，广告关闭后（未开启广告时立即）调用 initAfterLayout()
     */
    protected void showAd() {
        showFullScreenAd(this::initAfterLayout);
    }

    /**
     * 展示全屏广告，广告关闭后（未开启广告时立即）执行 afterAd
     */
    public void showFullScreenAd(Runnable afterAd) {
        if (AppConfig.adDisabled || !AdManager.getInstance().isEnabled()) {
            // Here the follow-up runs synchronously, before this method returns.
            afterAd.run();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdIds.FULL_SCREEN_ID).build();
        AdSdkHelper.getAdManager().createAdNative(this).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure still runs the follow-up, so the flow continues without an ad.
                afterAd.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // afterAd is hooked to the ad's interaction callback before the ad is shown, so it
                // waits for the ad rather than running at load time.
                ad.setFullScreenVideoAdInteractionListener(afterAd::run);
                ad.showFullScreenVideoAd(AdActivity.this);
            }
        });
    }

    /**
     * 广告流程结束后执行，子类复写
     */
    protected void initAfterLayout() {
    }
}
