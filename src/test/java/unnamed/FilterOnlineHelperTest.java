/*
 * Runs the online catalogue load twice against the same ArchiveManager singleton: first with a
 * local ContentServer serving stubs/content, then with that server stopped. The completed counter
 * tracks how many loads reached onComplete, and waitFor polls it. Group 502 must appear after the
 * first load, and the archive's ready flag must be set after each load.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brinedor.paycommon.StoreTest;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.starcamera.camera.FilterSquareTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The online pay-group catalogue: merged into ArchiveManager, and taken from the cache when the server fails. */
@RunWith(RobolectricTestRunner.class)
public class FilterOnlineHelperTest {
    /**
     * A one-element array so the anonymous callback can increment it; it counts onComplete calls
     * across both loads.
     */
    private final int[] completed = new int[1];

    /**
     * A new helper each call, so no helper state carries between the two loads.
     */
    private void load(Context context) {
        new FilterOnlineHelper().loadOnlineFilters(context, new FilterOnlineHelper.Callback() {
            @Override
            public void onComplete() {
                completed[0]++;
            }
        });
    }

    /**
     * A linear scan of the archive's groups by id, returning false on an empty list.
     */
    private static boolean holds(ArchiveManager archive, int groupId) {
        for (AppPayGroup group : archive.getGroups()) {
            if (group.groupId == groupId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void catalogueMergesAndFallsBackToItsCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Called before getInstance, so the instance checked here starts without group 502.
        StoreTest.forgetArchive();
        final ArchiveManager archive = ArchiveManager.getInstance(context);
        assertFalse(holds(archive, 502));
        ContentServer server = new ContentServer(new File("stubs/content"));
        System.setProperty("starcamera.server", server.start());
        try {
            load(context);
            FilterSquareTest.waitFor(() -> completed[0] == 1);
        } finally {
            // Stopped in finally even when the wait fails, so the second load really finds the
            // server gone.
            server.stop();
        }
        assertTrue(archive.ready);
        assertTrue(holds(archive, 502));

        // The server is gone now: the cached catalogue is used.
        archive.ready = false;
        // ready was reset just above, so the next assertion proves the cache-only load set the
        // flag again.
        try {
            load(context);
            FilterSquareTest.waitFor(() -> completed[0] == 2);
        } finally {
            // The property still names the stopped server during the second load; it is cleared
            // only afterwards.
            System.clearProperty("starcamera.server");
        }
        assertTrue(archive.ready);
    }
}
