/*
 * Base screen for the app's activities. onCreate picks a translucent or light status bar from
 * isImmersive, plays an enter animation, runs beforeSetContentView, inflates getLayoutId, binds
 * ButterKnife views and only then calls initViews. Subclasses also get loading, success and error
 * tip dialogs, an exit animation on finish, and a hook for request code 0x401. Teardown
 * unregisters from EventBus and cancels any dialogs still held.
 */
package shi.kuang.bizhi.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import shi.kuang.bizhi.R;

public abstract class BaseActivity extends QMUIActivity {


    /**
     * Both point at this same instance and are set in onCreate, so they are null until then.
     */
    protected BaseActivity activity;
    protected Context context;

    //布局 ID
    protected abstract int getLayoutId();

    //初始化
    protected abstract void initViews();

    /**
     * Return true to make onCreate use a translucent status bar instead of light mode.
     */
    public boolean isImmersive() {
        return false;
    }

    //在 setContentView() 之前执行逻辑
    protected void beforeSetContentView() {
    }

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Guarded by isShowing so the delayed call from a tip does nothing when the dialog is already
     * gone.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    //加载样式 Dialog
    protected void showLoading(String content) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(content);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 成功样式 Tips
     *
     * @param content 提示内容
     */
    protected void showSuccessTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(content);
        tipDialog = builder.create();
        tipDialog.show();
        // Closes the tip after 1000 ms. The runnable reads the tipDialog field when it runs, so if
        // another tip replaced it within that second, the newer tip is the one closed.
        view.postDelayed(() -> {
            dismissTipDialog();
        }, 1000);
    }

    protected void showErrorTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(content);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> {
            dismissTipDialog();
        }, 1000);
    }

    /**
     * 从系统权限设置跳回来
     */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0x401 reaches onSystemPermissionReturned; other codes are left to
        // subclasses.
        if (requestCode == 0x401) {
            onSystemPermissionReturned();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        this.context = this;
        this.activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Order matters: beforeSetContentView runs before any content exists, and ButterKnife can
        // bind only after the layout is set, so bound fields are first usable in initViews.
        beforeSetContentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onDestroy() {
        // The check lets subclasses that never registered skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancels dialogs still held and drops the references.
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
