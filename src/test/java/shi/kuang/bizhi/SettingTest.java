/*
 * Drives the 我的 tab of the main screen: each row tap must start the right screen, whose top bar
 * title and body text are checked before its back button closes it, and the feedback screen must
 * confirm a submission and clear its input. open, classOf, title and back are the shared steps;
 * each intent is taken from the main activity's record of started activities, one per tap.
 */
package shi.kuang.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shi.kuang.bizhi.activty.AboutActivity;
import shi.kuang.bizhi.activty.FeedbackActivity;
import shi.kuang.bizhi.activty.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** Taps a row of the me tab and opens the screen that it starts. */
    private static Activity open(MainActivity main, int row) {
        main.findViewById(row).performClick();
        // lets ButterKnife's debouncer take clicks again
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call to open sees only the
        // intent of its own tap.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Builds the named activity with the tap's intent, so its extras reach it, and runs it up
        // to resumed.
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class name that does not load becomes an AssertionError, failing the test without
            // making callers declare the checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    private static void back(Activity activity) {
        // Tapping the top bar's back button must call finish, which isFinishing then reports.
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void meTabOpensEachScreen() {
        MainActivity main = MainScreenTest.launch();
        ((QMUITabSegment) main.findViewById(R.id.tabSegment)).selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();

        Activity feedback = open(main, R.id.feedback);
        assertTrue(feedback instanceof FeedbackActivity);
        assertEquals("建议反馈", title(feedback));
        back(feedback);

        Activity policy = open(main, R.id.policy);
        assertTrue(policy instanceof PrivacyActivity);
        assertEquals("隐私政策", title(policy));
        // The body must match the privacy_policy string resource in full.
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.content)).getText().toString());
        back(policy);

        Activity agreement = open(main, R.id.userRule);
        assertEquals("用户协议", title(agreement));
        assertEquals(agreement.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.content)).getText().toString());
        back(agreement);

        Activity about = open(main, R.id.about);
        assertTrue(about instanceof AboutActivity);
        assertEquals("关于我们", title(about));
        assertEquals("V1.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
        back(about);
    }

    @Test
    public void feedbackSubmitShowsTipAndClearsInput() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("希望多一些风景壁纸");
        feedback.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip is found by its text anywhere in the latest dialog's window, so the check does
        // not depend on the tip's layout ids.
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(MainScreenTest.withText(tip, "提交成功"));
        assertEquals("", content.getText().toString());
    }
}
