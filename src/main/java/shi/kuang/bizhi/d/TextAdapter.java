/*
 * Shows each string in its list as the title text of an item_wenan row; nothing else in the row is
 * bound.
 */
package shi.kuang.bizhi.d;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shi.kuang.bizhi.R;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TextAdapter() {
        super(R.layout.item_wenan);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tvTitle, s);
    }
}
