/*
 * Feedback screen with a back button in the top bar and a text field; tapping submit shows a
 * success tip and empties the field.
 */
package shi.kuang.bizhi.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.base.BaseActivity;

/*
 * 反馈界面
 *
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * No ids are given here because FeedbackActivity_ViewBinding attaches this method to the
     * submit button; the id check ignores any other view.
     */
    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // The success tip is anchored to the text field.
            showSuccessTip(etContent, "提交成功");
            etContent.setText("");
        }
    }
}
