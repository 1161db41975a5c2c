/*
 * Drives the league hub screen end to end. setUp forces a service update and waits until LiveStore
 * holds a program tagged 英超, so the hub's lists have data when the hub is built. The test
 * dismisses the first-visit tip and checks the preference it writes, then reads the LiveFragment's
 * match list. It switches to the follow tab, picks a team in the picker activity and passes the
 * picker's result back to the hub with receiveResult, because the two activities are built
 * separately. It ends by opening a followed match and pressing back.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.service.ZYTVService;
import app.common.PrefsHelper;
import app.model.LiveStore;
import app.model.Program;
import fragment.FollowFragment;
import fragment.LiveFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Premier League hub: its matches, the team picker and the follow page. */
@RunWith(RobolectricTestRunner.class)
public class YingchaoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        ZYTVService.requestUpdate(app, true);
        // The wait ends only once the refreshed list has a 英超 entry; with a stale or empty store
        // the hub's league list would be empty.
        assertTrue(TestHost.waitFor(() -> LiveStore.getInstance().getProgramList().stream()
                .anyMatch(p -> "英超".equals(((Program) p).getProgramTag()))));
    }

    /**
     * A page's root is either the ListView itself or a group whose second child is the list. On
     * the follow page, child 0 is the pick-teams entry clicked later, and index 1 skips it.
     */
    private static ListView list(Fragment page) {
        View v = page.getView();
        return (ListView) (v instanceof ListView ? v : ((ViewGroup) v).getChildAt(1));
    }

    @Test
    public void theHubListsLeagueMatchesAndTheFollowPageShowsThoseOfThePickedTeams() {
        YingchaoActivity hub = Robolectric.buildActivity(YingchaoActivity.class,
                new Intent(app, YingchaoActivity.class).putExtra("from", "push")).setup().get();
        // the first visit's tip: skipping it asks once more, then it is not shown again
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_skip).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_negative_button).performClick();
        // Idling the main looper runs the work queued by the dialog clicks before the preference
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The default true comes back if the key was never written, so false proves the skip
        // stored the flag.
        assertFalse(PrefsHelper.getBoolean(hub, "zytv_user_data", "yingchao_tip", true));

        TestHost.idle();
        // The filter skips null entries in the fragment list and matches the exact class.
        LiveFragment live = (LiveFragment) hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f != null && f.getClass() == LiveFragment.class).findFirst().get();
        assertEquals(1, list(live).getAdapter().getCount());
        assertTrue(list(live).getAdapter().getItem(0).toString().endsWith("阿森纳 VS 切尔西"));

        hub.findViewById(R.id.fl_follow).performClick();
        // Page 3 of the view pager is the follow page.
        assertEquals(3, ((ViewPager) hub.findViewById(R.id.viewPager)).getCurrentItem());
        FollowFragment follow = (FollowFragment) hub.followFragment;
        // The tab label is polled rather than read once, so a label set by later posted work still
        // passes.
        assertTrue(TestHost.waitFor(() -> "关注".contentEquals(((android.widget.TextView) hub.findViewById(R.id.tv_follow)).getText())));
        // No team is followed yet, so the list starts empty.
        assertEquals(0, list(follow).getAdapter().getCount());

        ((ViewGroup) follow.getView()).getChildAt(0).performClick(); // 选择关注
        Intent pick = shadowOf(app).getNextStartedActivity();
        YingchaoChoiceFollowActivity picker = Robolectric.buildActivity(YingchaoChoiceFollowActivity.class, pick).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // The team grid fills from the backend; three teams are expected.
        assertTrue(TestHost.waitFor(() -> grid.getAdapter().getCount() == 3));
        grid.performItemClick(null, 0, 0); // 阿森纳
        picker.findViewById(R.id.title_bar_fl_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The hub receives the picker's result intent under the intent that started the picker.
        // The looper then runs, so the hub can refresh its follow list before the checks below.
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The follow icon shows once a team is followed.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_follow).getVisibility());
        assertEquals(1, list(follow).getAdapter().getCount());
        list(follow).performItemClick(null, 0, 0);
        Intent player = shadowOf(app).getNextStartedActivity();
        // The single row is the picked team's match, and its cid extra reaches the player intent.
        assertEquals("1008", player.getStringExtra("cid"));

        hub.onBackPressed(); // opened from a push: back goes to the main page
        assertEquals(ZYTVMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
