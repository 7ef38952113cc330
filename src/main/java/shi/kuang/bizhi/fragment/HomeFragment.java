/*
 * Wallpaper tab. On first load it titles the top bar, loads ImgBean entries through ImgJsonLoader
 * from "静态/美女.json", shows them in a two-column vertical staggered grid, and keeps a parallel list
 * of their source URLs. A tap stores the adapter position and calls requestPendingDetail.
 * openPendingDetail opens ImgDetailActivity at that index of the URL list and then clears the
 * stored position. View lookups use a per-id cache dropped in onDestroyView.
 */
package shi.kuang.bizhi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.ResIds;
import shi.kuang.bizhi.activty.ImgDetailActivity;
import shi.kuang.bizhi.d.HomeImageAdapter;
import shi.kuang.bizhi.entity.ImgBean;
import shi.kuang.bizhi.c.BaseTabFragment;
import shi.kuang.bizhi.util.ImgJsonLoader;

public final class HomeFragment extends BaseTabFragment {

    private ArrayList<String> imageUrls;
    private HomeImageAdapter adapter;
    /**
     * -1 marks that no tap is pending.
     */
    private int clickedPosition = -1;
    private HashMap<Integer, View> viewCache;


    //布局 ID
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        ((QMUITopBarLayout) findViewCached(ResIds.topBar)).setTitle("壁纸");
        this.adapter = new HomeImageAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewCached(ResIds.list);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(this.adapter);
        this.imageUrls = new ArrayList<>();
        List<ImgBean> beans = ImgJsonLoader.loadImgBeans(this.requireContext(), "静态/美女.json");
        // URLs are added in bean order, so one adapter position indexes both lists: position 2
        // maps to the third bean's sourceUrl.
        for (ImgBean bean : beans) {
            this.imageUrls.add(bean.sourceUrl);
        }

        this.adapter.setList(beans);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                HomeFragment.this.clickedPosition = position;
                HomeFragment.this.requestPendingDetail();
            }
        });
    }

    @Override
    protected void openPendingDetail() {
        super.openPendingDetail();
        if (this.clickedPosition != -1) {
            ImgDetailActivity.start(this.requireContext(), this.clickedPosition, this.imageUrls);
            // Reset so a later openPendingDetail with no new tap opens nothing.
            this.clickedPosition = -1;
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
        // Misses, including stored nulls, go to findViewById under the root view; with no root
        // view the method returns null without caching.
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
        // The cache is dropped with the view so lookups after recreation hit the new hierarchy.
        this.clearViewCache();
    }
}
