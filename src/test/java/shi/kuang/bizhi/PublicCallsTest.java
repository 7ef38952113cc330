/*
 * Checks that TiktokBean lists parse from a JSON array and that PictureAdapter and
 * DiyWallpaperAdapter lay out one grid cell per item inside a bare Activity.
 */
package shi.kuang.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shi.kuang.bizhi.d.DiyWallpaperAdapter;
import shi.kuang.bizhi.d.PictureAdapter;
import shi.kuang.bizhi.entity.TiktokBean;

/** Public calls that the app does not use yet. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void tiktokBeansParseFromJson() {
        // The second object has only a title, so the test also shows that missing keys neither
        // stop parsing nor drop the item.
        List<TiktokBean> beans = TiktokBean.arrayTiktokBeanFromData(
                "[{\"title\":\"a\",\"coverImgUrl\":\"c\",\"videoPlayUrl\":\"v\"},{\"title\":\"b\"}]");
        assertEquals(2, beans.size());
        assertEquals("v", beans.get(0).videoPlayUrl);
        assertEquals("b", beans.get(1).title);
    }

    @Test
    public void pictureAndDiyAdaptersShowTheirItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView pictures = new RecyclerView(activity);
        pictures.setLayoutManager(new GridLayoutManager(activity, 3));
        // PictureAdapter takes its paths in the constructor, while DiyWallpaperAdapter below gets
        // them through setList after it is set on its RecyclerView.
        pictures.setAdapter(new PictureAdapter(List.of("/a.png", "/b.png")));
        activity.setContentView(pictures);
        // Layout is posted, so the children exist only after the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pictures.getChildCount());
        // The expected height is the screen width less 44 dp, split over three columns; a 1080 px
        // screen at density 3 gives (1080 - 132) / 3 = 316 px, with integer division.
        int height = (QMUIDisplayHelper.getScreenWidth(activity) - QMUIDisplayHelper.dp2px(activity, 44)) / 3;
        assertEquals(height, pictures.getChildAt(0).findViewById(R.id.iv_item1).getLayoutParams().height);

        RecyclerView works = new RecyclerView(activity);
        works.setLayoutManager(new GridLayoutManager(activity, 2));
        DiyWallpaperAdapter adapter = new DiyWallpaperAdapter();
        works.setAdapter(adapter);
        adapter.setList(List.of("/c.png", "/d.png", "/e.png"));
        activity.setContentView(works);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, works.getChildCount());
        assertNotNull(works.getChildAt(2).findViewById(R.id.iv));
    }
}
