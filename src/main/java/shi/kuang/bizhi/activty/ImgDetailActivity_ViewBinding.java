/*
 * Binds ImgDetailActivity's list, download, setting and banner views by id, and sends clicks on
 * the download and back views to onViewClick through debouncing listeners. unbind clears every
 * field.
 */
package shi.kuang.bizhi.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.view.SlidingRecyclerView;

/**
 *
 * 图片预览界面
 *
 */
public class ImgDetailActivity_ViewBinding implements Unbinder {



    private ImgDetailActivity target;

    public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
        this.target = target;

        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
        View view;
        // The download view is both a field and a click source, so it is found once, cast to
        // TextView for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClick'");
        target.ivDownload = Utils.castView(view, R.id.ivDownload, "field 'ivDownload'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The back view has no field, so only its click is bound.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        target.rvImage = null;
        target.ivDownload = null;
        target.ivSetting = null;
        target.bannerView = null;
        // The target is nulled last, so unbind must not be called twice or it throws
        // NullPointerException.
        target = null;
    }
}
