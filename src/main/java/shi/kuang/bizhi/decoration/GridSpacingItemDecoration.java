/*
 * Item decoration that splits a fixed horizontal spacing across grid columns and adds a top gap to
 * every row but the first.
 */
package shi.kuang.bizhi.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * spanCount:列数
     */
    private int spanCount;

    /**
     * topSpacing:表格的顶部间隔
     */
    private int topSpacing;

    /**
     * spacing:间隔
     */
    private int spacing;


    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and spacing 30, column 0 gets left 0 and right 20, column 1 gets left 10
        // and right 10, and column 2 gets left 20 and right 0, so each gap between neighbours
        // totals 30.
        rect.left = column * spacing / spanCount;
        rect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount)
            rect.top = topSpacing;
    }

}
