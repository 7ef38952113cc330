/*
 * Fills a staggered grid with ImgBean thumbnails. onBindViewHolder lets the base adapter bind
 * first, then gives each cell a height chosen by its position, then loads the small image with
 * Glide, sized to that cell and with rounded corners. convert also loads the same image without
 * these options, but the later load in onBindViewHolder targets the same view and replaces it.
 */
package shi.kuang.bizhi.d;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.entity.ImgBean;
import shi.kuang.bizhi.util.DisplayUtil;
import shi.kuang.bizhi.util.RoundedCornersTransformation;

public class HomeImageAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {


    public HomeImageAdapter() {
        super(R.layout.item_home);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView iv = holder.findView(R.id.iv);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams itemLayoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

        // staggered heights cycle through three sizes
        float dp=0f;
        // Position 0 gets 320 dp, 1 gets 220, 2 gets 260, and 3 returns to 320, so heights repeat
        // every three items; the starting 0 is never kept because the position is not negative.
        switch (position%3){
            case 0:
                dp = 320F;
                break;
            case 1:
                dp = 220F;
                break;
            case 2:
                dp = 260F;
                break;
        }
        layoutParams.height = DisplayUtil.dp2px(getContext(),dp);
        // The image and the staggered item get the same height, so the cell matches the image it
        // holds.
        itemLayoutParams.height= DisplayUtil.dp2px(getContext(),dp);

        iv.setLayoutParams(layoutParams);
        holder.itemView.setLayoutParams(itemLayoutParams);
        Glide.with(getContext())
                .load(getItem(position).smallUrl)
                .placeholder(R.drawable.placeholder)
                .override(layoutParams.width, layoutParams.height)
                .apply( new RequestOptions().transform(new RoundedCornersTransformation(getContext(),5)))
                .into(iv);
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
