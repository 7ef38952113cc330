/*
 * Binds ImgBean items to tab2_img_item cells by loading each bean's smallUrl into the iv view with
 * Glide, showing the placeholder drawable until it loads; cell sizes come from the layout alone.
 */
package shi.kuang.bizhi.d;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.entity.ImgBean;

public class Tab2ImageAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    public Tab2ImageAdapter() {
        super(R.layout.tab2_img_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImgBean item) {
        ImageView iv = holder.findView(R.id.iv);
        Glide.with(getContext())
                .load(item.smallUrl)
                .placeholder(R.drawable.placeholder)
                .into(iv);
    }
}
