/*
 * Tab fragments open a detail screen only after the host's full-screen ad flow. The host must be
 * an AdActivity, or the cast in requestPendingDetail throws.
 */
package shi.kuang.bizhi.c;

import shi.kuang.bizhi.ad.AdActivity;
import shi.kuang.bizhi.base.BaseLazyFragment;

/**
 * 首页各 Tab 的基类：打开详情前先经过全屏广告
 */
public abstract class BaseTabFragment extends BaseLazyFragment {

    protected void requestPendingDetail() {
        ((AdActivity) requireActivity()).showFullScreenAd(this::openPendingDetail);
    }

    /**
     * 广告结束后打开详情，子类复写
     */
    protected void openPendingDetail() {
    }
}
