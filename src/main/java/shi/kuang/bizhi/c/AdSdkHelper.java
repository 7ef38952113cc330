/*
 * Starts the ad SDK at most once and hands out its ad manager. init forwards to initSdk, which
 * builds the config and calls TTAdSdk.init only while the flag is unset. getAdManager throws until
 * then, so init must run first.
 */
package shi.kuang.bizhi.c;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import shi.kuang.bizhi.App;

public class AdSdkHelper {

    private static boolean initialized = false;

    //1、build配置config
    private static TTAdConfig buildConfig(){
        return new TTAdConfig.Builder()
                .appId(AdIds.getAppId())
                .directDownloadNetworkType(4, 1)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }
    //2、init sdk
    private static void initSdk(TTAdSdk.InitCallback callback){
        if(!initialized) {
            TTAdSdk.init(App.getContext(),buildConfig(),callback);
            // The flag is set as soon as init is called, before the callback reports anything; any
            // later init call returns without passing on its callback.
            initialized = true;
        }else {
            return;
        }

    }

    public static TTAdManager getAdManager(){
        if(!initialized){
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
    //3、init
    public static void init(TTAdSdk.InitCallback callback){
        initSdk(callback);

    }
}
