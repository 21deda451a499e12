/*
 * Drives the filter-square flow under Robolectric against a local content server that serves files
 * from stubs/content: the home Effect button, the group list, the gallery preview and the download
 * that installs a group. Before each test the server is started and its address is published
 * through the starcamera.server system property. Paused AsyncTasks are also made to run inline, so
 * background work finishes inside the call that starts it. waitFor polls a condition while
 * draining the main looper; HomeTest reuses it. openSquareAndPick returns the FilterGroup object
 * at the chosen row, and the failure test changes that object before the gallery is built.
 */
package com.brinedor.starcamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.brinedor.starcamera.camera.model.FilterGroup;
import com.brinedor.starcamera.camera.model.FilterInfo;
import com.brinedor.starcamera.camera.model.FilterInfoManager;
import com.samsung.note9.camera.R;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ContentServer;

/** The filter square, a group's preview and its download, against the content server. */
@RunWith(RobolectricTestRunner.class)
public class FilterSquareTest {
    /**
     * Replaced before every test and stopped after it, so no test sees another's server.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(new File("stubs/content"));
        // The value start() returns must be in place before any activity is built, since the app
        // reads the server from this property.
        System.setProperty("starcamera.server", server.start());
        // Runs every paused AsyncTask synchronously on the calling thread, so list loads and
        // downloads complete within the setup or click that triggers them.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
    }

    @After
    public void stopServer() {
        // Cleared before the stop, so code run after this test does not find a stale server
        // address.
        System.clearProperty("starcamera.server");
        server.stop();
    }

    /**
     * Checks up to 200 times, sleeping 25 ms and idling the main looper between checks, so about 5
     * s at most. The final assertTrue evaluates the condition once more and fails the test on
     * timeout.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    private FilterGroup openSquareAndPick(int position) throws Exception {
        // The home screen's Effect button opens the filter square.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_effect).performClick();
        // Under Robolectric the click only records the start intent, so the square is built
        // separately on the next line.
        assertEquals(FilterListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        FilterListActivity square = Robolectric.buildActivity(FilterListActivity.class).setup().get();
        final ListView list = (ListView) square.findViewById(R.id.list_groups);
        final int installed = FilterInfoManager.getInstance().getCommonGroupArray().size();
        assertTrue(installed > 0);
        // The list counts as loaded once it holds two more rows than the installed groups. In
        // these stubs, rows 0 and 1 hold groups 501 and 502.
        waitFor(() -> list.getAdapter().getCount() == installed + 2);
        // Read before the click, so the caller gets the very object the adapter holds at that row.
        FilterGroup picked = (FilterGroup) list.getAdapter().getItem(position);
        list.performItemClick(null, position, 0);
        Intent next = shadowOf(square).getNextStartedActivity();
        assertEquals(FilterGalleryActivity.class.getName(), next.getComponent().getClassName());
        return picked;
    }

    @Test
    public void squareListsOnlineGroupsAndDownloadInstallsOneForGood() throws Exception {
        FilterGroup online = openSquareAndPick(0);
        assertEquals(501, online.groupId);

        FilterGalleryActivity gallery = Robolectric.buildActivity(FilterGalleryActivity.class).setup().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager_content);
        // "Original" is left out of the preview.
        assertEquals(2, pager.getAdapter().getCount());

        gallery.findViewById(R.id.btn_download).performClick();
        // Installation is observed through the shared manager; waitFor's looper idling lets any
        // completion work posted to the main thread run.
        waitFor(() -> FilterInfoManager.getInstance().isGroupExistById(501));
        FilterGroup installed = FilterInfoManager.getInstance().getFilterGroupById(501);
        // The second filter of the installed group must point lutPath at a real file, which shows
        // the archive was unpacked.
        FilterInfo neon = installed.filterInfos.get(1);
        assertTrue(new File(neon.lutPath).isFile());
        // The progress label is hidden again once the download is done.
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.tv_progress).getVisibility());

        // A restart reads the group back from the archive.
        assertTrue(new FilterInfoManager().isGroupExistById(501));

        // Installed: the button now opens the camera on the shown filter.
        gallery.findViewById(R.id.btn_download).performClick();
        // A second click on the same button now starts the camera, with the group id in the
        // SelectedGroupId extra.
        Intent camera = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ActivityCameraNew.class.getName(), camera.getComponent().getClassName());
        assertEquals(501, camera.getIntExtra("SelectedGroupId", 0));
    }

    @Test
    public void failedDownloadInstallsNothing() throws Exception {
        FilterGroup online = openSquareAndPick(1);
        // Swapping 502 for 999 names an archive that is not among the stubs, so the download
        // started from the gallery built next is expected to fail.
        online.groupZipUrl = online.groupZipUrl.replace("filterGroup_502", "filterGroup_999");
        FilterGalleryActivity gallery = Robolectric.buildActivity(FilterGalleryActivity.class).setup().get();
        View progress = gallery.findViewById(R.id.tv_progress);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        gallery.findViewById(R.id.btn_download).performClick();
        // One message at a time, so the progress is seen to show and then hide.
        boolean shown = false;
        // Stops once the label has been seen visible and is invisible again, or after 200 rounds.
        // Idling the whole looper at once could run both the show and the hide, and the visible
        // state would never be observed.
        for (int i = 0; i < 200 && !(shown && progress.getVisibility() == View.INVISIBLE); i++) {
            if (looper.isIdle()) {
                Thread.sleep(25);
            } else {
                looper.runOneTask();
            }
            shown |= progress.getVisibility() == View.VISIBLE;
        }
        assertTrue(shown);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        // After the failure, group 502 must not be installed.
        assertFalse(FilterInfoManager.getInstance().isGroupExistById(502));
    }
}
