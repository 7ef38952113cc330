/*
 * Shows image addresses as detail items in a RecyclerView and reports taps by position. Images
 * live in the public images list. replaceImages swaps its contents and refreshes the whole list,
 * and onBindViewHolder loads each entry with Glide, keeping the downloaded source data in the disk
 * cache. onItemClick forwards to the OnImageClickListener given at construction when one is set.
 */
package shi.kuang.bizhi.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import shi.kuang.bizhi.R;

public class ImageDetailAdapter extends BaseCustomAdapter<ImageDetailAdapter.ImageViewHolder> {
    private Context context;
    private OnImageClickListener listener;
    /**
     * Created empty in the constructor and never reassigned here, so getItemCount and
     * onBindViewHolder use it without null checks.
     */
    public List<String> images;

    public ImageDetailAdapter(Context context, OnImageClickListener listener) {
        this.context = context;
        this.listener = listener;
        images = new ArrayList<>();
    }

    @Override
    public void onItemClick(int position, View view) {
        if(listener != null) {
            listener.onImageClick(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(images.get(position))
                .placeholder(R.mipmap.img_default)
                .apply(options)
                .into(holder.imageView);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ImageViewHolder(view);
    }

    public void replaceImages(List<String> images) {
        // The same list object is kept and refilled instead of replaced; a null argument makes
        // addAll throw after the old contents are already cleared.
        if(this.images != null && this.images.size() > 0) {
            this.images.clear();
        }

        this.images.addAll(images);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position);

    }
}
