/*
 * Settings tab whose four rows are routed by ButterKnife to viewClick. That method opens the
 * feedback or about screens, or PrivacyActivity with 0 for the policy row and 1 for the user rules
 * row.
 */
package shi.kuang.bizhi.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.activty.AboutActivity;
import shi.kuang.bizhi.activty.FeedbackActivity;
import shi.kuang.bizhi.activty.PrivacyActivity;
import shi.kuang.bizhi.base.BaseLazyFragment;

public class SettingFragment extends BaseLazyFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        // topBar is already bound here, since BaseLazyFragment binds before it calls initViews.
        topBar.setTitle("我的");
    }

    /**
     * The annotation lists no ids; SettingFragment_ViewBinding attaches this method to feedback,
     * policy, userRule and about, and any other id falls through the switch doing nothing.
     */
    @OnClick
    public void viewClick(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.feedback:
                i = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(i);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.userRule:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.about:
                i = new Intent(getActivity(), AboutActivity.class);
                startActivity(i);
                break;
        }
    }
}
