/*
 * Shows sticker drawables, given as resource ids, in a four-column grid whose image heights equal
 * the column width.
 */
package shi.kuang.bizhi.d;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import shi.kuang.bizhi.R;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int itemHeight = 0;

    public StickerAdapter(List<Integer> data) {
        super(R.layout.item_make_stickers, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        if (itemHeight == 0) {
            // Computed on the first bind only: screen width minus 35 dp, split four ways. At 1080
            // px and 3x density that is (1080 - 105) / 4 = 243 px after integer division.
            itemHeight = (QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 35)) / 4;
        }
        ImageView imageView = holder.getView(R.id.iv_item1);
        imageView.getLayoutParams().height = itemHeight;
        imageView.setImageResource(item);
    }
}
