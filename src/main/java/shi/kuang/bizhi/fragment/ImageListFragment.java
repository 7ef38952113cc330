/*
 * Shows a four-column grid of images whose entries come from a JSON asset chosen by the "tag"
 * argument, and reports taps to an optional listener. The grid is built only on the lazy-load
 * step: it fills the adapter and a parallel list of source URLs from the same bean list, so a
 * tapped position indexes both. Views are found through a per-fragment id cache, which is emptied
 * when the view is destroyed.
 */
package shi.kuang.bizhi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.ResIds;
import shi.kuang.bizhi.d.Tab2ImageAdapter;
import shi.kuang.bizhi.base.BaseLazyFragment;
import shi.kuang.bizhi.decoration.GridSpacingItemDecoration;
import shi.kuang.bizhi.entity.ImgBean;
import shi.kuang.bizhi.util.ImgJsonLoader;

public final class ImageListFragment extends BaseLazyFragment {
    private Tab2ImageAdapter adapter;
    /**
     * Filled in the same order as the adapter's list, so an adapter position is also an index
     * here; it is handed whole to the listener.
     */
    private final ArrayList<String> sourceUrls = new ArrayList<String>();
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tab3_single;
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
        adapter = new Tab2ImageAdapter();
        // Returns null if the fragment's view does not exist yet, so this step relies on the view
        // being created before lazy loading.
        RecyclerView list = (RecyclerView)findViewCached(ResIds.list);
        list.setLayoutManager(new GridLayoutManager(this.getActivity(), 4));
        // Passes the column count 4 and two 12dp values converted to pixels for the current screen
        // density.
        list.addItemDecoration(new GridSpacingItemDecoration(4, QMUIDisplayHelper.dp2px(getActivity(), 12), QMUIDisplayHelper.dp2px(getActivity(), 12)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // The listener is optional; taps are ignored until setListener supplies one.
                if (listener != null) {
                    listener.onItemClick(position, sourceUrls);
                }
            }
        });
        list.setAdapter(adapter);
        Bundle bundle = this.getArguments();
        // With no arguments, the tag is null and string concatenation turns the path into
        // ".../null.json"; the loader then fails to open it and returns an empty list.
        String tag = bundle != null ? bundle.getString("tag") : null;
        String assetPath = "头像/" + tag + ".json";
        List<ImgBean> beans = ImgJsonLoader.loadImgBeans(this.requireContext(), assetPath);
        adapter.setList(beans);

        // The URLs are appended, not replaced.
        for (ImgBean bean : beans) {
            sourceUrls.add(bean.sourceUrl);
        }
	}

    public interface ItemClickListener {
        void onItemClick(int position, ArrayList<String> sourceUrls);
    }

    /**
     * Created on first lookup.
     */
    private HashMap<Integer, View> viewCache;
    private ItemClickListener listener;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks up a view by id once and reuses the result.
     */
    public View findViewCached(int id) {
        if(viewCache == null)
            viewCache = new HashMap<>();
        View view = viewCache.get(id);
        if(view == null){
            view = this.getView();

            // Before the view exists nothing is cached, so a later call retries the lookup.
            if(view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final ItemClickListener getListener() {
        return this.listener;
    }

    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Cached views belong to the destroyed hierarchy, so they are dropped to force fresh lookups
     * after the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
