/*
 * Full-screen viewer that receives a list of image strings and a start index, and shows them in a
 * sliding list. The download button records its id and shows an ad; a check posted from
 * initAfterLayout then saves the current image. onImageClick keeps the position in step with the
 * list, and saveImage uses that position to choose the string. The avatar variant hides the
 * setting button.
 */
package shi.kuang.bizhi.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import shi.kuang.bizhi.R;
import shi.kuang.bizhi.ad.AdActivity;
import shi.kuang.bizhi.d.ImageDetailAdapter;
import shi.kuang.bizhi.util.DownloadListener;
import shi.kuang.bizhi.util.ImageSaver;
import shi.kuang.bizhi.view.SlidingRecyclerView;

public class ImgDetailActivity extends AdActivity implements ImageDetailAdapter.OnImageClickListener {

    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;
    @BindView(R.id.ivDownload)
    TextView ivDownload;
    @BindView(R.id.ivSetting)
    TextView ivSetting;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Read from the boolean extra that only startAvatar puts; its only effect is hiding the
     * setting button.
     */
    private boolean isAvatar = false;
    private int position;
    private ImageDetailAdapter adapter;
    /**
     * Id of the last clicked button; the posted check saves the image only when this equals the
     * download id.
     */
    private int pendingClickId;


    public static void start(Context context, int position, ArrayList<String> list) {
        Intent starter = new Intent(context, ImgDetailActivity.class);
        starter.putExtra("position", position);
        starter.putStringArrayListExtra("imgList", list);
        context.startActivity(starter);
    }

    public static void startAvatar(Context context, int position, ArrayList<String> list) {
        Intent starter = new Intent(context, ImgDetailActivity.class);
        starter.putExtra("position", position);
        starter.putExtra("ivTouxiang", true);
        starter.putStringArrayListExtra("imgList", list);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initViews() {
        // Defaults to 0 when the extra is absent, and it must be a valid index into the list, or
        // the get call in saveImage throws.
        position = getIntent().getIntExtra("position", 0);
        isAvatar = getIntent().getBooleanExtra("ivTouxiang", false);
        adapter = new ImageDetailAdapter(this, this);
        rvImage.setAdapter(adapter);
        // Both start methods always put this list; without it, addAll would throw
        // NullPointerException.
        imgList.addAll(getIntent().getStringArrayListExtra("imgList"));
        adapter.replaceImages(imgList);
        rvImage.scrollToPosition(position);
        if (isAvatar)
            ivSetting.setVisibility(View.GONE);
        showBannerAd(bannerView);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected void initAfterLayout() {
        super.initAfterLayout();
        // Posting to the list view defers the check until the view's message queue runs it.
        rvImage.post(new Runnable() {
            @Override
            public void run() {
                if (pendingClickId == R.id.ivDownload) saveImage();
            }
        });

    }

    private void saveImage() {
        showLoading("");
        // The loading dialog is dismissed on both success and failure, but only success shows a
        // toast.
        ImageSaver.companion.saveImage(this, imgList.get(position), new DownloadListener() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure() {
                dismissLoadingDialog();
            }
        });
    }


    @Override
    public void onImageClick(int position) {
        this.position = position;
    }


    @OnClick({R.id.back, R.id.ivDownload})
    public void onViewClick(View view) {
        // The id is stored before the switch, so a back click also replaces an earlier download
        // id.
        pendingClickId = view.getId();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivDownload:
                showAd();

                break;
        }
    }


}
