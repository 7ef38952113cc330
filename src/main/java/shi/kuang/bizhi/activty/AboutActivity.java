/*
 * Static about screen that sets the top bar title, adds a back button that finishes the activity,
 * and shows a fixed version string.
 */
package shi.kuang.bizhi.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The back button uses the library's left-back id, and its listener only finishes the
        // activity.
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));
        version.setText("V1.4");
    }

    private void onBackClick(View view) {
        finish();

    }
}
