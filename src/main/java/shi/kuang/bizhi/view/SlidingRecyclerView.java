/*
 * A horizontal list that snaps one whole page at a time. It reuses the adapter's
 * ItemClickHandler.onItemClick as a "page shown" signal, fired each time scrolling comes to rest.
 * The same PagerSnapHelper both performs the snapping and finds the page to report.
 */
package shi.kuang.bizhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import shi.kuang.bizhi.util.ItemClickHandler;

/**
 * 横向整页滑动的 RecyclerView，每页一张图；翻页停下后通过 ItemClickHandler 告诉 Adapter 当前页
 */
public class SlidingRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public SlidingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state reports a page, and adapters that are not ItemClickHandlers are
        // ignored.
        if (state != SCROLL_STATE_IDLE || !(getAdapter() instanceof ItemClickHandler)) {
            return;
        }
        View page = snapHelper.findSnapView(getLayoutManager());
        // findSnapView gives null when no child is laid out, for example with an empty adapter.
        if (page != null) {
            ((ItemClickHandler) getAdapter()).onItemClick(getChildAdapterPosition(page), page);
        }
    }
}
