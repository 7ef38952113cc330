/*
 * Tests the first three pages of the main screen: the wallpaper and avatar grids list the
 * sourceUrl values of their JSON assets in file order and open ImgDetailActivity with the tapped
 * position and the whole URL list, and the text page lists the lines of a text asset and copies a
 * tapped line. One test turns the ad gate on to check that the viewer starts only after the
 * full-screen ad closes. The AdManager singleton keeps that flag between tests, so gateOff turns
 * it off after each one.
 */
package shi.kuang.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shi.kuang.bizhi.activty.ImgDetailActivity;
import shi.kuang.bizhi.ad.AdManager;
import shi.kuang.bizhi.entity.ImgBean;
import shi.kuang.bizhi.util.ImgJsonLoader;
import shi.kuang.bizhi.util.TextAssetLoader;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @After
    public void gateOff() {
        AdManager.getInstance().setEnabled(false);
    }

    /**
     * Selects the tab, drains the looper so the page is attached, then returns the root view of
     * the fragment that the pager's adapter gives for index.
     */
    private static View showTab(MainActivity activity, int index) {
        ((QMUITabSegment) activity.findViewById(R.id.tabSegment)).selectTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Reads the expected URLs straight from the asset through ImgJsonLoader, in file order, so the
     * tests follow the asset's contents rather than copied constants.
     */
    private static List<String> sourceUrls(String asset) {
        List<String> urls = new ArrayList<>();
        for (ImgBean bean : ImgJsonLoader.loadImgBeans(RuntimeEnvironment.getApplication(), asset)) {
            urls.add(bean.sourceUrl);
        }
        return urls;
    }

    @Test
    public void wallpaperTabListsItsJsonAndTapOpensViewerThere() {
        MainActivity activity = MainScreenTest.launch();
        RecyclerView list = showTab(activity, 0).findViewById(R.id.list);
        List<String> urls = sourceUrls("静态/美女.json");
        // The asset holds six entries, and the grid must show every one of them.
        assertEquals(6, urls.size());
        assertEquals(urls.size(), list.getAdapter().getItemCount());

        // A tap at position 1 must pass 1 as position and the full URL list, not just the tapped
        // URL, as imgList.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(urls, viewer.getStringArrayListExtra("imgList"));
    }

    @Test
    public void withAdGateTheViewerOpensOnlyAfterTheAdCloses() {
        MainActivity activity = MainScreenTest.launch();
        AdManager.getInstance().setEnabled(true);
        RecyclerView list = showTab(activity, 0).findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With the gate on, the tap starts nothing at once: the full-screen ad posts its close to
        // the decor view, and only draining the looper runs that close, after which the viewer
        // intent appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ImgDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarTabLoadsEachCategoryAndOpensViewerInAvatarMode() {
        MainActivity activity = MainScreenTest.launch();
        View tab = showTab(activity, 1);
        ViewPager pager = tab.findViewById(R.id.pager);
        String[] categories = {"情侣", "可爱", "男生", "女生"};
        int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4};
        // Walks the categories from last to first, so starting from page 0 every click moves the
        // pager to a different page.
        for (int i = categories.length - 1; i >= 0; i--) {
            RadioButton radio = tab.findViewById(radios[i]);
            assertEquals(categories[i], radio.getText().toString());
            radio.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Page i's list is taken from the pager's i-th child and must hold exactly the
            // sourceUrls of 头像/<category>.json in order.
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.list);
            List<String> shown = new ArrayList<>();
            for (Object bean : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                shown.add(((ImgBean) bean).sourceUrl);
            }
            assertEquals(sourceUrls("头像/" + categories[i] + ".json"), shown);
        }

        RecyclerView list = pager.getChildAt(0).findViewById(R.id.list);
        // After the loop the pager is back on page 0, 情侣, so the tap at position 2 must carry that
        // category's list and position 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("position", -1));
        assertEquals(sourceUrls("头像/情侣.json"), intent.getStringArrayListExtra("imgList"));
        ImgDetailActivity viewer = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
        // A viewer opened from the avatar page keeps its ivSetting button GONE.
        assertEquals(View.GONE, viewer.findViewById(R.id.ivSetting).getVisibility());
    }

    @Test
    public void textTabListsNonEmptyLinesAndTapCopiesOne() {
        MainActivity activity = MainScreenTest.launch();
        RecyclerView list = showTab(activity, 2).findViewById(R.id.list);
        // aiqing.txt must yield six lines, and the adapter's data must equal them item for item.
        List<String> lines = TextAssetLoader.readAssetLines("aiqing.txt");
        assertEquals(6, lines.size());
        assertEquals(lines, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());

        // Tapping row 2 must put that line on the clipboard as the first item of the primary clip
        // and show the toast 复制成功.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lines.get(2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("复制成功"));
    }
}
