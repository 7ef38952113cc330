/*
 * Binds a list of image address strings to item_bizhi_diy cells, loading each into its iv
 * ImageView with Glide and showing the placeholder drawable until the image arrives.
 */
package shi.kuang.bizhi.d;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shi.kuang.bizhi.R;

public class DiyWallpaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DiyWallpaperAdapter() {
        super(R.layout.item_bizhi_diy);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        Glide.with(getContext())
                .load(item)
                .placeholder(R.drawable.placeholder)
                .into((ImageView)holder.getView(R.id.iv));
    }
}
