/*
 * Base fragment that inflates getLayoutId with no parent, binds ButterKnife to that view and calls
 * initViews. It then runs lazyLoad a single time per instance from onViewCreated.
 */
package shi.kuang.bizhi.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 懒加载 Fragment
 * 每个需要懒加载的 Fragment 应继承这个类。子类可复写 lazyLoad() 实现自己的懒加载逻辑
 */
public abstract class BaseLazyFragment extends QMUIFragment {
    //是否第一次加载
    private boolean firstLoad = true;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    //布局 ID
    protected abstract int getLayoutId();

    //创建根视图并绑定控件
    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity())
                .inflate(getLayoutId(), null);
        // Binding happens before initViews, so bound fields are set when it runs.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    //初始化
    protected void initViews() {

    }

    //视图创建后，仅第一次执行懒加载
    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // firstLoad is cleared after the first call, so a view recreated later on the same
        // instance gets initViews again but not lazyLoad.
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        //do nothing
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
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
