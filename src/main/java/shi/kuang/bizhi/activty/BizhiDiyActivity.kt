/*
 * Builds a wallpaper editor. The image whose path arrives as the "path" intent extra is shown
 * under a sticker layer. The user adds text stickers through a dialog, or image stickers through a
 * StickerFragment panel. Saving first asks for the all-files storage permission. It then renders
 * the canvas layout to a bitmap on a worker thread, writes the bitmap with BitmapUtils, records it
 * as a BizhiProduct and closes the screen. The sticker panel lives in the fl_make_model container:
 * showStickerPanel adds or reveals it, and the fragment calls back into addBitmapSticker and
 * hideStickerPanel.
 */
package shi.kuang.bizhi.activty

import android.Manifest.permission
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.InputType
import android.text.Layout
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.util.LinkedList
import shi.kuang.bizhi.R
import shi.kuang.bizhi.ResIds
import shi.kuang.bizhi.base.BaseActivity
import shi.kuang.bizhi.base.BaseLazyFragment
import shi.kuang.bizhi.entity.BizhiProduct
import shi.kuang.bizhi.fragment.StickerFragment
import shi.kuang.bizhi.util.BitmapUtils
import shi.kuang.bizhi.view.sticker.DrawableSticker
import shi.kuang.bizhi.view.sticker.StickerView
import shi.kuang.bizhi.view.sticker.TextSticker

class BizhiDiyActivity : BaseActivity() {


    /**
     * Created on the first panel open and reused afterwards, so the fragment is added to the
     * fragment manager only once.
     */
    private var stickerFragment: StickerFragment? = null//装载表情的fragment
    /**
     * Fragment currently shown in fl_make_model; switchFragment hides it when a different fragment
     * is switched in.
     */
    private var currentFragment: BaseLazyFragment? = null

    /**
     * Receives the sticker fragment on every panel open and is emptied by hideStickerPanel.
     */
    private val fragmentStack = LinkedList<BaseLazyFragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_bizhi_diy
    }

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(ResIds.topbar)
        topbar.setTitle("壁纸DIY")
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // The right top-bar button starts the save flow, which begins with the permission request.
        topbar.addRightImageButton(
            R.mipmap.iv4,
            R.id.qmui_dialog_edit_right_icon
        ).setOnClickListener{
            requestStoragePermission()
        }

        //添加文字贴纸
        findViewById<QMUIAlphaImageButton>(ResIds.btn_add_text).setOnClickListener{
            showTextInputDialog()
        }

        //添加表情贴纸
        findViewById<QMUIAlphaImageButton>(ResIds.btn_add_sticker).setOnClickListener{
            showStickerPanel()
        }


        //显示图片
        Glide.with(activity).load(intent.getStringExtra("path")).into(findViewById<ImageView>(ResIds.iv_wallpaper))
    }

    private fun requestStoragePermission() {
        val builder = XXPermissions.with(activity)
        builder.permission(permission.MANAGE_EXTERNAL_STORAGE)
        builder.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // Saving happens only when every requested permission was granted; a partial grant
                // gets the same failure tip as a denial.
                if (all) {
                    saveWallpaper()
                } else {//请求权限失败
                    showSuccessTip(findViewById(ResIds.topbar), "相关权限获取失败，无法保存")
                }
            }
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showSuccessTip(findViewById(ResIds.topbar), "相关权限获取失败，无法保存")
            }
        })
    }

    private fun saveWallpaper() {
        showLoading("")
        // Rendering, file writing and the record save run off the UI thread. Only the toast, the
        // dialog dismissal and finish go back through runOnUiThread, so the loading dialog stays
        // up until the file is written.
        Thread(Runnable {
            val bitmap = BitmapUtils.viewToBitmap(findViewById<ConstraintLayout>(ResIds.cl_canvas))
            val path = BitmapUtils.saveBitmap(activity, bitmap)
            BizhiProduct(path, false).save()
            runOnUiThread {
                Toast.makeText(activity, "保存成功！", Toast.LENGTH_LONG).show()
                dismissLoadingDialog()
                // Closing the screen after a save means each save ends the editing session.
                finish()
            }
        }).start()
    }

    /**
     * 显示文字输入框
     */
    private fun showTextInputDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(activity)
        builder.setPlaceholder("请输入内容")
        builder.setInputType(InputType.TYPE_CLASS_TEXT)
        builder.addAction("取消", DismissClickListener)
        builder.addAction(
            "确定",
            QMUIDialogAction.ActionListener { dialog, index ->
                val text: CharSequence =
                    builder.editText.text.toString().trim()
                if (text.length > 0) {
                    val textSticker: TextSticker = TextSticker(context)
                    textSticker.setText(text.toString())
                    textSticker.setTextColor(Color.WHITE)
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
                    textSticker.resizeText()
                    findViewById<StickerView>(ResIds.sticker_view).addSticker(textSticker)
                    // The dialog is dismissed only on success; on empty input it stays open with a
                    // toast so the user can type again.
                    dialog.dismiss()
                } else {
                    Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show()
                }
            }
        )
        builder.show()
    }

    /**
     * Public so StickerFragment can hand over the bitmap it decoded from a tapped sticker.
     */
    fun addBitmapSticker(bitmapDrawable: BitmapDrawable) {
        findViewById<StickerView>(ResIds.sticker_view).addSticker(
            DrawableSticker(
                bitmapDrawable
            )
        )
    }

    /**
     * 进入表情贴纸模式
     */
    private fun showStickerPanel() {
        if (stickerFragment == null) {
            stickerFragment = StickerFragment(this)
        }
        // The fragment is pushed onto fragmentStack on every open, so repeated opens add duplicate
        // entries until hideStickerPanel clears the stack.
        switchFragment(stickerFragment!!)
        fragmentStack.addLast(stickerFragment!!)
    }

    /**
     * 切换到编辑表情贴纸模式
     */
    private fun switchFragment(fragment: BaseLazyFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // An already added fragment is only shown again, which keeps it from being added to the
        // container twice on a second open.
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(
            R.id.fl_make_model,
            fragment
        )
        if (currentFragment != null && currentFragment != fragment) transaction.hide(
            currentFragment!!
        )
        currentFragment = fragment
        transaction.commit()
        // The container becomes visible 100 ms after the commit is queued rather than at once.
        findViewById<FrameLayout>(ResIds.fl_make_model).postDelayed(
            {
                findViewById<FrameLayout>(ResIds.fl_make_model).visibility = View.VISIBLE
            },
            100
        )
    }

    /**
     * 隐藏表情贴纸当前界面
     */
    fun hideStickerPanel() {
        // Only the container is hidden. The fragment stays added and remains currentFragment, so
        // the next open takes the show branch in switchFragment.
        findViewById<FrameLayout>(ResIds.fl_make_model).visibility = View.GONE
        fragmentStack.clear()
    }

    /**
     * Stateless, so one shared instance serves as the cancel action of every text dialog.
     */
    private object DismissClickListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }
}
