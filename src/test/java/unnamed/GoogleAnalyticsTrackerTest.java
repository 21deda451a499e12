/*
 * Checks that the tracker's primary and secondary screen calls log under the "GATracker" tag with
 * different ids. ShadowLog records each log call, so the two entries are read back in call order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleAnalyticsTrackerTest {

    @Test
    public void secondaryScreenGoesToSecondaryId() {
        Application app = RuntimeEnvironment.getApplication();
        GoogleAnalyticsTracker.getInstance().trackScreenView(app, "share");
        GoogleAnalyticsTracker.getInstance().trackScreenViewSecondary(app, "beauty");
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GATracker");
        // Exactly two entries, so any extra GATracker log line fails the test.
        assertEquals(2, hits.size());
        // Each message must start with the id string, the screen name and a space; what follows is
        // not checked.
        assertTrue(hits.get(0).msg.startsWith("YOUR_GA_PRIMARY_ID share "));
        assertTrue(hits.get(1).msg.startsWith("YOUR_GA_SECONDARY_ID beauty "));
    }
}
