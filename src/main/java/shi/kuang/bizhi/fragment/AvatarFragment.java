/*
 * Avatar tab. On first load it titles the top bar, builds four ImageListFragment pages with one
 * tag argument each, and puts them in a pager with swiping turned off, so only the radio group
 * changes pages. A click in any page reports its position and URL list back through onItemClick,
 * which stores both and calls requestPendingDetail. openPendingDetail then uses the stored values
 * to start ImgDetailActivity.startAvatar. Views are looked up through a per-id cache that is
 * emptied when the view is destroyed.
 */
package shi.kuang.bizhi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.ResIds;
import shi.kuang.bizhi.activty.ImgDetailActivity;
import shi.kuang.bizhi.d.TabPagerAdapter;
import shi.kuang.bizhi.base.BaseLazyFragment;
import shi.kuang.bizhi.c.BaseTabFragment;

public final class AvatarFragment extends BaseTabFragment implements ImageListFragment.ItemClickListener {

    private ArrayList<String> imageUrls;
    private HashMap<Integer, View> viewCache;
    /**
     * -1 means no item has been chosen; openPendingDetail opens nothing while it holds.
     */
    private int clickedPosition = -1;

    //布局 ID
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ((QMUITopBarLayout) findViewCached(ResIds.topBar)).setTitle("头像");
        initTabs();
    }


    private void initTabs() {
        ((RadioGroup) findViewCached(ResIds.radioGroup)).setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        ViewPager pager;
                        int position;
                        // Maps radio1 to radio4 onto pages 0 to 3; any other id returns without
                        // touching the pager.
                        switch (checkedId) {
                            case R.id.radio1:
                                pager = (ViewPager) findViewCached(ResIds.pager);
                                position = 0;
                                break;
                            case R.id.radio2:
                                pager = (ViewPager) findViewCached(ResIds.pager);
                                position = 1;
                                break;
                            case R.id.radio3:
                                pager = (ViewPager) findViewCached(ResIds.pager);
                                position = 2;
                                break;
                            case R.id.radio4:
                                pager = (ViewPager) findViewCached(ResIds.pager);
                                position = 3;
                                break;
                            default:
                                return;
                        }
                        pager.setCurrentItem(position);
                    }
                }
        );

        ArrayList<BaseLazyFragment> fragments = new ArrayList<>();
        // Tag order has to match the radio order, since page index i holds the fragment built for
        // tags[i].
        String[] tags = new String[]{"情侣", "可爱", "男生", "女生"};
        for (String tag : tags) {
            ImageListFragment fragment = new ImageListFragment();
            fragment.setListener(this);
            Bundle arguments = new Bundle();
            arguments.putString("tag", tag);
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), fragments);
        QMUIViewPager pager = (QMUIViewPager) this.findViewCached(ResIds.pager);
        pager.setAdapter(pagerAdapter);
        // A limit equal to the page count, 4 here, keeps every page alive once it is created.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setSwipeable(false);
    }

    @Override
    public void onItemClick(int position, ArrayList<String> imgList) {
        // Both values are stored before requestPendingDetail because openPendingDetail reads them
        // rather than the arguments.
        this.clickedPosition = position;
        this.imageUrls = imgList;
        requestPendingDetail();
    }

    @Override
    protected void openPendingDetail() {
        super.openPendingDetail();
        if (this.clickedPosition != -1) {
            ImgDetailActivity.startAvatar(this.requireContext(), this.clickedPosition, this.imageUrls);
        }
    }


    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        // On a miss the id is looked up under the root view and the result is stored. A stored
        // null counts as a miss on the next call, and with no root view the method returns null
        // without caching.
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is torn down so a later view never receives views from the old
        // hierarchy.
        this.clearViewCache();
    }
}
