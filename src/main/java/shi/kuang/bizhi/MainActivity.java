/*
 * Main screen that builds four bottom tabs and four matching fragments in a pager that cannot be
 * swiped, then links the tab segment to the pager. It also starts a thread that creates the save
 * folder and shows a banner unless ads are disabled. initViews adds the tabs before linking the
 * pager, so the linked segment keeps those custom tabs. Views are fetched through a cache that
 * lives for the life of the activity.
 */
package shi.kuang.bizhi;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

import shi.kuang.bizhi.ad.AdActivity;
import shi.kuang.bizhi.ad.AdManager;
import shi.kuang.bizhi.ad.AppConfig;
import shi.kuang.bizhi.d.TabPagerAdapter;
import shi.kuang.bizhi.base.BaseLazyFragment;
import shi.kuang.bizhi.fragment.AvatarFragment;
import shi.kuang.bizhi.fragment.EmotionFragment;
import shi.kuang.bizhi.fragment.HomeFragment;
import shi.kuang.bizhi.fragment.SettingFragment;

public final class MainActivity extends AdActivity {

    /**
     * Builds one tab with bold 13sp text, separate normal and selected icons drawn as given, and
     * fixed normal and selected text colours. Icon tinting and skin tinting are turned off, and
     * the builder comes from the tab segment itself.
     */
    private final QMUITab createTab(String text, int imgRes, int checkedRes) {
        QMUITabBuilder builder = ((QMUITabSegment) findViewCached(ResIds.tabSegment)).tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        int size = QMUIDisplayHelper.sp2px(activity, 13);
        builder.setTextSize(size, size);
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, imgRes));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, checkedRes));
        builder.setText(text);
        builder.setColor(Color.parseColor("#7C7C7C"), Color.parseColor("#C63FFB"));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        return builder.build(activity);
    }


    private final void createSaveDir() {
        // Starts a new thread on each call; mkdirs is only reached when the folder is missing, so
        // repeated runs leave an existing folder as it is.
        new Thread(DirCreator.INSTANCE).start();
    }


    private final void initViewPager() {
        // The fragment order must match the tab order in initTabs, because tabs and pages are
        // paired by index.
        ArrayList<BaseLazyFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new AvatarFragment());
        list.add(new EmotionFragment());
        list.add(new SettingFragment());


        QMUIViewPager viewPager = (QMUIViewPager) findViewCached(ResIds.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), list));
        QMUITabSegment tabSegment = (QMUITabSegment) findViewCached(ResIds.tabSegment);
        // false keeps the tabs added in initTabs rather than rebuilding them from adapter titles.
        tabSegment.setupWithViewPager(viewPager, false);

    }


    private final void initTabs() {
        QMUIViewPager viewPager = (QMUIViewPager) findViewCached(ResIds.viewPager);
        // With swiping off, pages change only through tab clicks.
        viewPager.setSwipeable(false);
        QMUITabSegment tabSegment = (QMUITabSegment) findViewCached(ResIds.tabSegment);
        tabSegment.addTab(createTab("壁纸", R.mipmap.tab1_normal, R.mipmap.tab1_select));
        tabSegment.addTab(createTab("头像", R.mipmap.tab2_normal, R.mipmap.tab2_select));
        tabSegment.addTab(createTab("文案", R.mipmap.tab3_normal, R.mipmap.tab3_select));
        tabSegment.addTab(createTab("我的", R.mipmap.tabme_normal, R.mipmap.tabme_select));

        tabSegment.notifyDataChanged();
    }

    private final void initBanner() {
        // When ads are disabled, no ad manager is initialised and no banner is shown.
        if (AppConfig.adDisabled) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.init(this);
        adManager.setEnabled(false);
        showBannerAd((FrameLayout) findViewCached(ResIds.bannerContainer));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        createSaveDir();

        initTabs();

        initViewPager();

        initBanner();

    }

    /**
     * Lazily created map from a view id to the view that findViewById returned for it.
     */
    private HashMap<Integer, View> viewCache;

    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup is stored as well, so an id with no matching view is searched again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


}
