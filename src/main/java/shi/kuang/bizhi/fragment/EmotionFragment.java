/*
 * Quotes tab. On first load it titles the top bar, loads a fixed header image with Glide, and
 * fills a one-column list with lines read from the aiqing.txt asset. Tapping a line hands its text
 * to TextAssetLoader.copyToClipboard. View lookups go through an id cache that is cleared in
 * onDestroyView.
 */
package shi.kuang.bizhi.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.ResIds;
import shi.kuang.bizhi.d.TextAdapter;
import shi.kuang.bizhi.decoration.GridSpacingItemDecoration;
import shi.kuang.bizhi.c.BaseTabFragment;
import shi.kuang.bizhi.util.TextAssetLoader;

public final class EmotionFragment extends BaseTabFragment {

    private TextAdapter adapter;
    private HashMap<Integer, View> viewCache;


    //布局 ID
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        ((QMUITopBarLayout) this.findViewCached(ResIds.topBar)).setTitle("情感语录");
        Glide.with(this.requireContext()).load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimage.biaobaiju.com%2Fuploads%2F20190605%2F19%2F1559735392-JatoLYBXqp.jpg&refer=http%3A%2F%2Fimage.biaobaiju.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1632730578&t=22b311a03d7dc97cfe76450fd037f50f").into((ImageView) this.findViewCached(ResIds.image));
        this.adapter = new TextAdapter();
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ResIds.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 1));
        // With one column and 14 dp spacing, column is always 0, so left and right are both 0, and
        // every item after the first gets 14 dp above it.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(this.getActivity(), 14),
                QMUIDisplayHelper.dp2px(this.getActivity(), 14)));
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // getItem reads the adapter field at tap time, and lazyLoad has set that field
                // before the listener is attached.
                TextAssetLoader.copyToClipboard(EmotionFragment.this.requireContext(), adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(this.adapter);
        // Rows come from aiqing.txt in the order readAssetLines returns them.
        this.adapter.setList(TextAssetLoader.readAssetLines("aiqing.txt"));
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
        // A null entry, whether never set or stored from a failed lookup, triggers a fresh
        // findViewById. The method returns null while the fragment has no view.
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
        // Clearing here keeps views of a destroyed hierarchy from being handed out.
        this.clearViewCache();
    }
}
