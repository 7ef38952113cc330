/*
 * Robolectric tests that start the app through its launcher intent and check the main screen: the
 * four tabs, page switching, the banner ad and its dislike dialog, the save folder and the ad
 * switch. The static helpers launch, texts and withText are also called from SettingTest and
 * TabsTest, so a change to them reaches those tests too. Clicks and layout post work to the main
 * looper, so the tests drain it before asserting on anything that work produces.
 */
package shi.kuang.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import picturehost.PictureServer;
import shi.kuang.bizhi.ad.AppConfig;
import shi.kuang.bizhi.c.AdSdkHelper;

/**
 * Native graphics mode makes View.draw paint real pixels, which the screenshot in the first test
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * adDisabled is a static field, so the true that adsDisabledShowsNoBannerAndSkipsSdk sets
     * could otherwise carry over into tests run after it.
     */
    @After
    public void enableAds() {
        AppConfig.adDisabled = false;
    }

    /**
     * Starts the app the way the home screen would: the package manager supplies the launcher
     * intent, and setup() takes the activity through create, start and resume.
     */
    static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the launcher entry in the manifest names any activity other than
        // MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Runs every task queued on the main looper, so work posted during startup has finished
        // before the caller looks at views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Collects, depth-first in child order, the text of every TextView with non-empty text,
     * starting with view itself; a view that is not VISIBLE is skipped with its whole subtree, so
     * a GONE parent hides its children's texts.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first TextView, depth-first, whose text equals text exactly, or null when none
     * does; unlike texts it ignores visibility, so a hidden view can match, and buttons match too
     * since Button is a TextView.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The start job; also the README's start command, which writes target/screen.png. */
    @Test
    public void launcherShowsFourTabsBannerAndCreatesSaveFolder() throws Exception {
        // Stopped in the finally block with no delay, so the server is shut even when an assert
        // fails.
        HttpServer pictures = PictureServer.start();
        try {
            MainActivity activity = launch();
            assertTrue(RuntimeEnvironment.getApplication() instanceof App);
            QMUITabSegment tabs = activity.findViewById(R.id.tabSegment);
            assertEquals(4, tabs.getTabCount());
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                shown.add(tabs.getTab(i).getText().toString());
            }
            assertEquals(List.of("壁纸", "头像", "文案", "我的"), shown);
            // A touch-down at (10, 10) is expected not to be consumed by the pager.
            assertFalse(((QMUIViewPager) activity.findViewById(R.id.viewPager))
                    .onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
            File saveDir = new File(App.getContext().getSavePath());
            // Polls up to 50 times 20 ms, about 1 s, leaving as soon as the folder exists, because
            // it may appear only after launch returns.
            for (int i = 0; i < 50 && !saveDir.isDirectory(); i++) {
                Thread.sleep(20);
            }
            assertTrue(saveDir.isDirectory());
            FrameLayout banner = activity.findViewById(R.id.bannerContainer);
            // The banner container's first child must be the ad view, a TextView reading 广告.
            assertEquals("广告", ((TextView) banner.getChildAt(0)).getText().toString());

            // 40 rounds of a 50 ms sleep, about 2 s of real time, each followed by a looper drain,
            // so results that other threads post to the main thread are on screen before it is
            // drawn.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full colour and
            // alpha for the PNG.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            List<String> all = new ArrayList<>();
            texts(screen, all);
            System.out.println("Screen texts: " + shown + " " + all);
        } finally {
            pictures.stop(0);
        }
    }

    @Test
    public void tabsChangeThePage() {
        MainActivity activity = launch();
        QMUITabSegment tabs = activity.findViewById(R.id.tabSegment);
        QMUIViewPager pager = activity.findViewById(R.id.viewPager);
        // The order 3, 1, 2, 0 makes every step change the page and includes jumps past
        // neighbours, so a selection that left the pager in place fails the assert.
        for (int i : new int[]{3, 1, 2, 0}) {
            tabs.selectTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void dislikeReasonRemovesBanner() {
        MainActivity activity = launch();
        FrameLayout banner = activity.findViewById(R.id.bannerContainer);
        // A tap on the ad view shows the dislike dialog handed to the ad and does nothing when
        // none was set, so a missing dialog shows up as a null from getLatestDialog below.
        banner.getChildAt(0).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            texts(reasons.getAdapter().getView(i, null, reasons), shown);
        }
        // The ad's reasons are 不感兴趣 with second options 内容重复 and 内容低俗, then 看过了 and 不想看到此类广告; the
        // expected rows put those two second options where 不感兴趣 stands.
        assertEquals(List.of("内容重复", "内容低俗", "看过了", "不想看到此类广告"), shown);
        // Position and id 2 pick the third row, 看过了; performItemClick returns true only when an
        // item click listener ran.
        assertTrue(reasons.performItemClick(null, 2, 2));
        assertEquals(0, banner.getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsDisabledShowsNoBannerAndSkipsSdk() throws Exception {
        // initialized is private and static, so it is reset to false by reflection before launch;
        // reading false afterwards shows that nothing set it during launch.
        Field initialized = AdSdkHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        AppConfig.adDisabled = true;
        MainActivity activity = launch();
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.bannerContainer)).getChildCount());
        assertFalse((Boolean) initialized.get(null));
    }
}
