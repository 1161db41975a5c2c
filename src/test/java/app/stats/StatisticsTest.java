/*
 * Checks that StartupTasks and opening a channel through PlayerLauncher produce log entries at the
 * backend TestHost starts. It also checks that the player activity's resume reaches StatService.
 * `logged` waits until the backend store counts at least one entry for a host-and-path key, or
 * until waitFor gives up.
 */
package app.stats;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import backend.Backend;
import com.baidu.mobstat.StatService;
import com.landeza.TestHost;
import com.tortabex.ZYTVVideoPlayerActivity;
import app.common.PlayerLauncher;
import app.report.StartupTasks;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reports the start-up and the player send to the log endpoints, and the Baidu page statistics. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
    }

    private boolean logged(String what) {
        return TestHost.waitFor(() -> backend.store().logCount(what) > 0);
    }

    @Test
    public void startUpAndOpeningAChannelAreReported() {
        StartupTasks.run(); // as ZYTVApplication.onCreate runs it, now that the backend is up
        assertTrue(logged("mobile.log.mediahost.example android_start/launch"));

        // Cleared so the resume check only sees calls made from here on.
        StatService.calls.clear();
        PlayerLauncher.getInstance().playChannel(app, "1001", "land", "", false, "test");
        // Builds the player from the intent playChannel started; setup runs it through resume,
        // which sends the player's reports.
        Robolectric.buildActivity(ZYTVVideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(logged("log.stats.example android_player_statistics3/try_play"));
        assertTrue(logged("mobile.log.mediahost.example android_play_session/open"));
        assertTrue(logged("mobile.log.mediahost.example android_play_duration/play_duration"));
        assertTrue(logged("config.mobile.mediahost.example MobileConfig/keylog"));
        // The resume call is recorded with the player's class name.
        assertTrue(StatService.calls.contains("onResume " + ZYTVVideoPlayerActivity.class.getName()));
    }
}
