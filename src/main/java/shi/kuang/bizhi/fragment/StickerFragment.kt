/*
 * Shows a panel of thirty sticker images for BizhiDiyActivity and turns a tap into an image
 * sticker on the activity's canvas. Setup runs in lazyLoad. The close button and every tap call
 * back into the activity passed to the constructor. The tapped position indexes the same resource
 * list the adapter displays.
 */
package shi.kuang.bizhi.fragment

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import shi.kuang.bizhi.R
import shi.kuang.bizhi.ResIds
import shi.kuang.bizhi.activty.BizhiDiyActivity
import shi.kuang.bizhi.d.StickerAdapter
import shi.kuang.bizhi.base.BaseLazyFragment

/**
 * 表情贴纸界面
 */
class StickerFragment(makeActivity: BizhiDiyActivity) : BaseLazyFragment() {
    /**
     * Kept so the close button and item taps can reach addBitmapSticker and hideStickerPanel.
     */
    private val activity=makeActivity

    override fun getLayoutId(): Int {
        return R.layout.fragment_make_stickers
    }

    override fun lazyLoad() {
        requireView().findViewById<QMUIAlphaImageButton>(ResIds.btn_close_stickers).setOnClickListener{
            activity.hideStickerPanel()
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        val stickerRecyclerView = requireView().findViewById<RecyclerView>(ResIds.recycler_stickers)
        stickerRecyclerView.layoutManager = layoutManager
        (stickerRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val stickers = createStickerIcons()
        val stickerAdapter = StickerAdapter(stickers)
        stickerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val res: Resources = resources
                // stickers is the list given to StickerAdapter, so position 0 maps to
                // ic_stickers01 and position 29 to ic_stickers30. The full bitmap is decoded again
                // on each tap.
                val bitmap = BitmapFactory.decodeResource(res, stickers[position])
                activity.addBitmapSticker(BitmapDrawable(res, bitmap))
                // The panel closes right after one sticker is added, so each open adds at most one
                // image sticker.
                activity.hideStickerPanel()
            }
        })
        // This assignment replaces the horizontal manager set above, so the icons show as a
        // four-column grid: 30 icons fill 7 full rows and a last row of 2.
        stickerRecyclerView.layoutManager = GridLayoutManager(context, 4)
        stickerRecyclerView.adapter = stickerAdapter
    }

    /**
     * 创建存储表情贴纸的
     */
    private fun createStickerIcons(): ArrayList<Int> {
        // Returns a new list on each call. Its order is the on-screen order and the index used by
        // item clicks.
        return arrayListOf(
            R.mipmap.ic_stickers01,
            R.mipmap.ic_stickers02,
            R.mipmap.ic_stickers03,
            R.mipmap.ic_stickers04,
            R.mipmap.ic_stickers05,
            R.mipmap.ic_stickers06,
            R.mipmap.ic_stickers07,
            R.mipmap.ic_stickers08,
            R.mipmap.ic_stickers09,
            R.mipmap.ic_stickers10,
            R.mipmap.ic_stickers11,
            R.mipmap.ic_stickers12,
            R.mipmap.ic_stickers13,
            R.mipmap.ic_stickers14,
            R.mipmap.ic_stickers15,
            R.mipmap.ic_stickers16,
            R.mipmap.ic_stickers17,
            R.mipmap.ic_stickers18,
            R.mipmap.ic_stickers19,
            R.mipmap.ic_stickers20,
            R.mipmap.ic_stickers21,
            R.mipmap.ic_stickers22,
            R.mipmap.ic_stickers23,
            R.mipmap.ic_stickers24,
            R.mipmap.ic_stickers25,
            R.mipmap.ic_stickers26,
            R.mipmap.ic_stickers27,
            R.mipmap.ic_stickers28,
            R.mipmap.ic_stickers29,
            R.mipmap.ic_stickers30

        )
    }
}
