/*
 * Checks that a pay group added through one ArchiveManager is read back by a second one built on
 * the same application, and which file in the "onlineRes" directory holds it. AsyncTasks are
 * forced to run on the calling thread and the main looper is then drained, so the save has
 * finished before the second manager loads.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brinedor.paymodel.AppPayGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArchiveManagerTest {

    @Test
    public void addedGroupSurvivesRestartInItsOwnFile() {
        // Every AsyncTask body now runs inline on the test thread instead of on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        ArchiveManager first = new ArchiveManager(app);
        // The manager starts with groups already present, before anything is added.
        assertTrue(first.hasGroups());
        AppPayGroup group = new AppPayGroup();
        group.groupId = 501;
        first.addOrUpdateGroup(group);
        // Runs the main-looper steps that the inline tasks posted, such as their completion
        // callbacks.
        ShadowLooper.idleMainLooper();

        ArchiveManager again = new ArchiveManager(app);
        assertTrue(again.containsGroup(501));
        // Items of a group registered only as filters are still found after the restart.
        assertNotNull(again.findFilterItem(10701));
        // Mode 0 is Context.MODE_PRIVATE.
        File dir = app.getDir("onlineRes", 0);
        assertTrue(new File(dir, ArchiveManager.archiveName).isFile());
        // The archive file exists, and no separate "filter_archive" file was written.
        assertFalse(new File(dir, "filter_archive").exists());
    }
}
