/*
 * Robolectric tests of the full-screen picture viewer against a MockWebServer that serves two
 * small byte bodies. Each test launches the main screen, starts the viewer through
 * ImgDetailActivity.start with both URLs, and then exercises the download button. The checks cover
 * which path was fetched over OkHttp, the toast, and the saved bytes, along with the
 * permission-denied and server-failure cases and the banner and back button. The static helpers
 * here are shared with DiyTest.
 */
package shi.kuang.bizhi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shi.kuang.bizhi.activty.ImgDetailActivity;
import shi.kuang.bizhi.ad.AdManager;

@RunWith(RobolectricTestRunner.class)
public class ImgDetailTest {

    /**
     * Distinct byte contents let a saved file be traced back to the URL it came from.
     */
    private static final byte[] FIRST = {1, 2, 3};
    private static final byte[] SECOND = {9, 8, 7, 6, 5};

    private final MockWebServer server = new MockWebServer();
    /** Paths fetched by the download (OkHttp), apart from the pictures that Glide shows. */
    private final List<String> downloads = new CopyOnWriteArrayList<>();
    private boolean failDownloads;
    private ImgDetailActivity viewer;

    @Before
    public void openViewer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests whose User-Agent starts with "okhttp" count as downloads, and all
                // others are page images.
                boolean download = request.getHeader("User-Agent").startsWith("okhttp");
                if (download) {
                    downloads.add(request.getPath());
                }
                if (download && failDownloads) {
                    // The connection is dropped after the request is read, so the download fails
                    // with no response at all.
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                // /2.png gets SECOND, and every other path gets FIRST.
                return new MockResponse().setBody(new Buffer().write(request.getPath().equals("/2.png") ? SECOND : FIRST));
            }
        });
        server.start();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.url("/1.png").toString(), server.url("/2.png").toString()));
        MainActivity main = MainScreenTest.launch();
        // start() only serves to build the intent: getNextStartedActivity captures it, and the
        // viewer is built from that intent.
        ImgDetailActivity.start(main, 0, urls);
        Intent intent = shadowOf(main).getNextStartedActivity();
        viewer = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        // Turns the full-screen ad switch off after every test, because one test turns it on in
        // the process-wide AdManager.
        AdManager.getInstance().setEnabled(false);
        server.shutdown();
    }

    /** All-files access is held unless the user turns it off in the settings page. */
    static void denyStorage() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets this app's all-files storage app-op to ignored for its own uid.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
    }

    static File[] savedFiles() {
        File[] files = new File(App.getContext().getSavePath()).listFiles();
        // listFiles gives null when the directory does not exist yet, which counts here as no
        // saved files.
        return files == null ? new File[0] : files;
    }

    private void download() throws Exception {
        viewer.findViewById(R.id.ivDownload).performClick();
        // The result arrives after a background fetch, so the test waits for the first toast,
        // polling up to 100 times 20 ms apart.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void downloadSavesThePictureOfTheShownPage() throws Exception {
        RecyclerView pages = viewer.findViewById(R.id.rvImage);
        // Scrolls to the second page, and the 2 s idle lets the scroll settle so the viewer learns
        // which page is shown.
        pages.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The download must still succeed with the full-screen ad switch on.
        AdManager.getInstance().setEnabled(true);
        download();
        // Only /2.png was fetched: the shown page decides the URL.
        assertEquals(List.of("/2.png"), downloads);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        File[] saved = savedFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(SECOND, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void serverFailureSaysSoAndSavesNothing() throws Exception {
        failDownloads = true;
        download();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // A failed fetch leaves no partial file behind.
        assertEquals(0, savedFiles().length);
    }

    @Test
    public void withoutStoragePermissionNothingIsFetched() throws Exception {
        denyStorage();
        download();
        assertEquals("无法访问本地文件夹", ShadowToast.getTextOfLatestToast());
        // The permission check comes before any request is made.
        assertEquals(List.of(), downloads);
        assertEquals(0, savedFiles().length);
    }

    @Test
    public void viewerShowsBannerAndBackClosesIt() {
        // Once the viewer is set up, the banner container holds exactly one view.
        assertEquals(1, ((FrameLayout) viewer.findViewById(R.id.bannerView)).getChildCount());
        viewer.findViewById(R.id.back).performClick();
        // lets ButterKnife's debouncer take clicks again, in the tests that follow too
        shadowOf(Looper.getMainLooper()).idle();
        // The back button finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
