/*
 * Robolectric tests of the wallpaper DIY editor, run with native graphics so that drawn pixels can
 * be read. Each test opens the editor on a generated 270x480 PNG filled with one colour. It then
 * drives the text dialog, the sticker panel and the save button, and checks the saved file's
 * pixels, the BizhiProduct table, toasts and dialogs. Helpers from MainScreenTest and
 * ImgDetailTest find views by their text, deny storage access and list the saved files.
 */
package shi.kuang.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shi.kuang.bizhi.activty.BizhiDiyActivity;
import shi.kuang.bizhi.util.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiyTest {

    /**
     * One colour fills the whole picture, so any pixel that differs from it must come from a
     * sticker.
     */
    private static final int PICTURE = Color.rgb(20, 60, 200);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BizhiDiyActivity activity;

    @Before
    public void openWithPicture() throws Exception {
        Bitmap picture = Bitmap.createBitmap(270, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        File file = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture's path goes in the "path" extra, and the editor loads it into iv_wallpaper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizhiDiyActivity.class).putExtra("path", file.getPath());
        activity = Robolectric.buildActivity(BizhiDiyActivity.class, intent).setup().get();
        ImageView wallpaper = activity.findViewById(R.id.iv_wallpaper);
        // The image loads asynchronously, so the test polls up to 100 times, 20 ms apart (about 2
        // s), idling the main looper so the loaded result gets applied.
        for (int i = 0; i < 100 && wallpaper.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(wallpaper.getDrawable());
    }

    private void enterText(String text) {
        activity.findViewById(R.id.btn_add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        ((EditText) MainScreenTest.withText(content, "")).setText(text);
        MainScreenTest.withText(content, "确定").performClick();
        // Idling lets the work triggered by the confirm click run before the test inspects the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openStickerPanel() {
        activity.findViewById(R.id.btn_add_sticker).performClick();
        // Advancing the main looper by 200 ms lets delayed work from the click run before the
        // panel's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_make_model).getVisibility());
    }

    private void save() throws Exception {
        // The save button is the top bar's right icon, found by the QMUI id.
        activity.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        // Saving runs asynchronously. The loop stops once the activity is finishing or after about
        // 2 s, so each caller checks the outcome itself.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void stickersAreSavedOnThePictureAndRecorded() throws Exception {
        enterText("你好，世界");
        openStickerPanel();
        RecyclerView stickers = activity.findViewById(R.id.recycler_stickers);
        assertEquals(30, stickers.getAdapter().getItemCount());
        // Clicking a panel item adds that sticker and hides the panel, which the next line checks.
        stickers.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.fl_make_model).getVisibility());

        save();
        assertTrue(activity.isFinishing());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        File[] saved = ImgDetailTest.savedFiles();
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        // A corner pixel keeps the source colour, because the stickers sit near the middle.
        assertEquals(PICTURE, picture.getPixel(2, 2));
        int centerX = picture.getWidth() / 2;
        int centerY = picture.getHeight() / 2;
        // the emoji in the middle, the white text to both sides of it
        assertNotEquals(PICTURE, picture.getPixel(centerX, centerY));
        int white = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            // Counts white pixels on the centre row lying more than 40 px from the middle, where
            // only the text sticker reaches past the emoji.
            white += Math.abs(x - centerX) > 40 && picture.getPixel(x, centerY) == Color.WHITE ? 1 : 0;
        }
        assertTrue(white > 10);
        try (SQLiteDatabase db = LitePal.getDatabase(); Cursor rows = db.rawQuery("SELECT filePath, isAdd FROM BizhiProduct", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(saved[0].getPath(), rows.getString(0));
            // The saved file is recorded exactly once, with isAdd set to 0.
            assertEquals(0, rows.getInt(1));
        }
    }

    @Test
    public void emptyTextIsRefused() {
        enterText("  ");
        // Whitespace-only input is refused, so the sticker view's centre pixel stays fully
        // transparent (0).
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        Bitmap stickers = BitmapUtils.viewToBitmap(activity.findViewById(R.id.sticker_view));
        assertEquals(0, stickers.getPixel(stickers.getWidth() / 2, stickers.getHeight() / 2));
    }

    /**
     * Counts the non-transparent pixels in the view's rendering, so 0 means the view draws
     * nothing.
     */
    private static int drawnPixels(View view) {
        Bitmap drawn = BitmapUtils.viewToBitmap(view);
        int count = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                count += drawn.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return count;
    }

    private static void touch(View view, int action, float x, float y) {
        // The event has down time and event time 0 and no meta state, and dispatchTouchEvent hands
        // it to the view's onTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void stickerFollowsTheFingerAndItsDeleteIconRemovesIt() {
        enterText("你好");
        View stickers = activity.findViewById(R.id.sticker_view);
        assertTrue(drawnPixels(stickers) > 0);
        float density = activity.getResources().getDisplayMetrics().density;
        // Top-left corner of the centred 240x80 dp text sticker, the same centring that
        // StickerView.addSticker uses.
        float left = (stickers.getWidth() - 240 * density) / 2;
        float top = (stickers.getHeight() - 80 * density) / 2;
        // The press lands 40 px inside the sticker's corner, which selects it.
        touch(stickers, MotionEvent.ACTION_DOWN, left + 40, top + 40);
        // Dragging by (30, 40) moves the sticker's top-left corner to (left + 30, top + 40).
        touch(stickers, MotionEvent.ACTION_MOVE, left + 70, top + 80);
        touch(stickers, MotionEvent.ACTION_UP, left + 70, top + 80);
        // the delete icon sits on the moved sticker's corner
        touch(stickers, MotionEvent.ACTION_DOWN, left + 30, top + 40);
        // Tapping the icon removes the only sticker, so every pixel is transparent again.
        assertEquals(0, drawnPixels(stickers));
    }

    @Test
    public void withoutStoragePermissionNothingIsSaved() throws Exception {
        ImgDetailTest.denyStorage();
        // With storage denied, the save must stop at the permission tip dialog and write no file.
        save();
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(MainScreenTest.withText(tip, "相关权限获取失败，无法保存"));
        assertEquals(0, ImgDetailTest.savedFiles().length);
    }

    @Test
    public void closeButtonHidesStickerPanel() {
        openStickerPanel();
        activity.findViewById(R.id.btn_close_stickers).performClick();
        // The close button hides the panel without adding a sticker.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_make_model).getVisibility());
    }
}
