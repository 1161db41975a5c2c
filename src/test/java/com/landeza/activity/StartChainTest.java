/*
 * Walks the app's launch path under Robolectric, with no backend started: the splash screen, the
 * guide shown on first launch, and the main page. nextStarted runs the main looper before reading
 * the next started activity, so that starts posted to it have happened. The first test follows the
 * guide to its last page and into the app; the second marks the first launch as done, waits out
 * the splash and checks that each of the four tabs selects its pager page and fragment.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import com.landeza.R;
import com.landeza.ZYTVApplication;
import app.anchor.ChannelClassifyFragment;
import app.anchor.HomeAnchorFragment;
import app.anchor.PlaybillFragment;
import app.anchor.RoomListFragment;
import app.common.PrefsHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: splash, first-launch guide, main page with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        // The splash and the guide start their next screen through posted work, which only runs
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastButtonOpensTheMainPage() {
        // Robolectric builds the application class named in the manifest.
        assertTrue(app instanceof ZYTVApplication);
        Robolectric.buildActivity(ZYTVWelcomeActivity.class).setup();
        // With nothing stored yet, the first-launch flag reads true, so the splash starts the
        // guide.
        Intent guide = nextStarted();
        assertEquals(FirstLaunchNavigateActivity.class.getName(), guide.getComponent().getClassName());

        FirstLaunchNavigateActivity activity = Robolectric.buildActivity(FirstLaunchNavigateActivity.class, guide).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_main_page);
        assertEquals(4, pager.getAdapter().getCount());
        // The enter button is pressed on the last of the four pages.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.navigate_enter_app).performClick();

        // Entering the app clears the first-launch flag, so later launches skip the guide.
        assertFalse(PrefsHelper.getBoolean(app, "user_info", "user_first_launch", true));
        assertEquals(ZYTVMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchesOpenTheMainPageWithItsFourTabsAfterTheSplash() throws Exception {
        PrefsHelper.putBoolean(app, "user_info", "user_first_launch", false);
        ZYTVWelcomeActivity splash = Robolectric.buildActivity(ZYTVWelcomeActivity.class).setup().get();
        // Drains the posted work and discards what it started; the splash must not have finished
        // yet.
        nextStarted();
        assertFalse(splash.isFinishing());
        Thread.sleep(3500); // the splash waits on a java.util.Timer, in real time
        Intent main = nextStarted();
        assertEquals(ZYTVMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ZYTVMainActivity activity = Robolectric.buildActivity(ZYTVMainActivity.class, main).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.zhangyutv_main_pager);
        // Tab i is expected to select pager page i and to have its fragment at index i in the
        // fragment manager, in this order.
        Class<?>[] tabs = {HomeAnchorFragment.class, RoomListFragment.class, ChannelClassifyFragment.class,
                PlaybillFragment.class};
        assertEquals(tabs.length, pager.getAdapter().getCount());
        for (int i = 0; i < tabs.length; i++) {
            // The tab views are listed in the same order as the expected fragment classes.
            activity.findViewById(new int[] {R.id.zhangyutv_main_tab1, R.id.zhangyutv_main_tab2,
                    R.id.zhangyutv_main_tab3, R.id.zhangyutv_main_tab4}[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs[i].isInstance(activity.getSupportFragmentManager().getFragments().get(i)));
        }
    }
}
