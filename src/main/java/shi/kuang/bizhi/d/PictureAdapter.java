/*
 * Binds image addresses to a three-column picker grid, making each image as tall as a column is
 * wide and loading it with Glide over a launcher icon placeholder.
 */
package shi.kuang.bizhi.d;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import shi.kuang.bizhi.R;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int itemHeight = 0;

    public PictureAdapter(List<String> data) {
        super(R.layout.item_picture_picker, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        if (itemHeight == 0) {
            // Computed on the first bind only: screen width minus 44 dp, split three ways. A 1080
            // px screen at 3x density gives (1080 - 132) / 3 = 316 px.
            itemHeight = (QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 44)) / 3;
        }
        ImageView imageView = holder.getView(R.id.iv_item1);
        imageView.getLayoutParams().height = itemHeight;
        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
    }
}
