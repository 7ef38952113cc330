/*
 * Application subclass that stores itself in a static field in onCreate and installs multidex
 * before that. onCreate then sets up the swipe-back, HTTP, database, permission and UMConfigure
 * libraries, and getSavePath builds the public picture folder that other classes create.
 */
package shi.kuang.bizhi;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

import shi.kuang.bizhi.ad.AppConfig;
import shi.kuang.bizhi.util.RxHttpInitializer;
import shi.kuang.bizhi.util.LogUtil;

public class App extends Application {


    /**
     * Null until onCreate runs, so getContext must not be called before the application is
     * created.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    public String getSavePath() {
        // If the app name is X, the result is the Pictures directory path plus "/X/"; the trailing
        // slash lets callers append a file name directly.
        String imageSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        System.out.println(LogUtil.format(imageSavePath));

        return imageSavePath + "/";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        QMUISwipeBackActivityManager.init(this);
        RxHttpInitializer.init(this);
        LitePal.initialize(this);
        XXPermissions.setScopedStorage(true);

        UMConfigure.preInit(this, AppConfig.UMENG_APP_KEY, getString(R.string.channel));
    }
}
