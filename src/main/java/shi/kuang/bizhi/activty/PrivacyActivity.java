/*
 * Shows either the privacy policy or the user agreement on one screen. start() puts the chosen
 * type into the launching intent, and initViews() reads it back to pick both the top bar title and
 * the text resource, so the two always match.
 */
package shi.kuang.bizhi.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.base.BaseActivity;

/*
 * 隐私政策（type 0）与用户协议（type 1）界面
 *
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, the policy, and any value other than 0 shows the user
        // agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        // The back button on the top bar just finishes this screen.
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
