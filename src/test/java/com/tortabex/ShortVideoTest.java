/*
 * Robolectric tests for the short-video screens against a backend started in setUp. The list test
 * checks that the dialect tabs come from the server. The player test starts
 * ZYShortVideoPlayerActivity with one video and follows the id of the next video that the server
 * picks. It then counts the event-log entries that the "next" tap and the back button add to the
 * backend's store.
 */
package com.tortabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.ZYTVEyeShotListActivity;
import com.landeza.ui.NoLimitSizeIjkVideoView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The short-video list by dialect and the short-video player with its "next" button and event log. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
    }

    @Test
    public void theListShowsOneTabPerDialectFromTheServer() {
        ZYTVEyeShotListActivity a = Robolectric.buildActivity(ZYTVEyeShotListActivity.class).setup().get();
        View loading = a.findViewById(R.id.loading_view);
        // The loading view hides once the dialect list has arrived, and the tabs are checked only
        // after that.
        assertTrue(TestHost.waitFor(() -> loading.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llTab).getVisibility());
        assertEquals(2, // the seed's dialects, 粤语 and 四川话
                 ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void nextPlaysTheVideoTheServerPicksAndLogsTheClick() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYShortVideoPlayerActivity.class);
        intent.putExtra("url", "http://video.livestream.example/short/v1.mp4");
        intent.putExtra("kid", "v1");
        // The dialect passed as type selects which videos the server offers next.
        intent.putExtra("type", "粤语");
        ZYShortVideoPlayerActivity a = Robolectric.buildActivity(ZYShortVideoPlayerActivity.class, intent).setup().get();
        NoLimitSizeIjkVideoView video = (NoLimitSizeIjkVideoView) a.findViewById(R.id.video_view);
        // The player asks the server for a next id while the first video plays; v2 is expected
        // after v1.
        assertTrue(TestHost.waitFor(() -> video.isPlaying() && "v2".equals(a.nextVideoId)));

        // Both taps in this test are spaced by the same 600 ms.
        Thread.sleep(600); // taps closer together than NetworkUtil's fast-click interval are dropped
        a.findViewById(R.id.play_next).performClick();
        // After the tap, v2 plays and the server's next pick becomes v3.
        assertTrue(TestHost.waitFor(() -> video.isPlaying() && "v3".equals(a.nextVideoId)));
        // The tap adds one entry to the event log.
        assertTrue(TestHost.waitFor(() -> backend.store().logCount("log.stats.example event/zy_android") == 1));

        Thread.sleep(600);
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
        // Leaving through the back button adds a second entry, taking the count from 1 to 2.
        assertTrue(TestHost.waitFor(() -> backend.store().logCount("log.stats.example event/zy_android") == 2));
    }
}
