/*
 * Checks the task screen's rows and its coin claim flow against the test backend. row walks the
 * list past its header views, building each row fresh from the adapter, and returns the one whose
 * description matches, or null while the list is still loading; waitFor polls it through that
 * null. The first test claims the daily sign-in while logged in, then checks the balance and the
 * button's tag. The second starts logged out, where the registration row sends the user to login,
 * and then claims twice through a row drawn before the login.
 */
package com.landeza.activity;

import static app.gift.GiftWindowTest.login;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.common.AccountManager;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My tasks: the task list and claiming a task's coins once. */
@RunWith(RobolectricTestRunner.class)
public class ZYTVGiftMyTaskActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        // Each test starts from a logged-out account and logs in itself where it needs to.
        TestHost.loggedOut();
    }

    /** The task row of this type, as the list draws it. */
    private static View row(ZYTVGiftMyTaskActivity a, String desc) {
        ListView l = ((PullToRefreshStickyListHeadersListView) a.findViewById(R.id.zhangyutv_sticky_list_view)).getRefreshableView();
        // Starting at the header count skips the pull-to-refresh header rows.
        for (int k = l.getHeaderViewsCount(); k < l.getCount(); k++) {
            View r = l.getAdapter().getView(k, null, l);
            if (((TextView) r.findViewById(R.id.task_description)).getText().toString().equals(desc)) {
                return r;
            }
        }
        // null means no row carries that description yet, which keeps the waits polling.
        return null;
    }

    @Test
    public void theDailySignInIsClaimedOnceForItsCoins() {
        login("demo");
        ZYTVGiftMyTaskActivity a = Robolectric.buildActivity(ZYTVGiftMyTaskActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> row(a, "每日签到奖励10金币") != null));
        // of the server's four tasks this client shows the kinds it knows: registration and sign-in
        assertEquals(2, ((PullToRefreshStickyListHeadersListView) a.findViewById(R.id.zhangyutv_sticky_list_view))
                .getRefreshableView().getAdapter().getCount() - 1);

        row(a, "每日签到奖励10金币").findViewById(R.id.task_btn).performClick();
        assertTrue(TestHost.waitFor(() -> "领取章鱼币成功,正在为您充值..".equals(toast())));
        // 2010 is 2000 plus the row's 10-coin reward. The balance changes only after the server
        // replies, hence the wait.
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().getMoney() == 2010));

        // claimed: the reloaded row's button no longer claims
        assertTrue(TestHost.waitFor(() -> Integer.valueOf(2).equals(row(a, "每日签到奖励10金币").findViewById(R.id.task_btn).getTag())));
        ShadowToast.reset();
        row(a, "每日签到奖励10金币").findViewById(R.id.task_btn).performClick();
        TestHost.idle();
        // With the tag at 2, the tap starts no claim: no toast appears and the balance stays the
        // same.
        assertEquals(null, ShadowToast.getLatestToast());
        assertEquals(2010, AccountManager.getInstance().getMoney());
    }

    @Test
    public void logoutSendsTheRegistrationTaskToLoginAndTheServerRefusesAClaimTwice() {
        ZYTVGiftMyTaskActivity a = Robolectric.buildActivity(ZYTVGiftMyTaskActivity.class).setup().get();
        assertTrue(TestHost.waitFor(() -> row(a, "注册成功奖励50金币") != null));
        row(a, "注册成功奖励50金币").findViewById(R.id.task_btn).performClick();
        // While logged out, the registration task's button opens login instead of claiming.
        assertEquals(ZYTVLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a sign-in row drawn before the login ("to do") claims; tapped again it gets the server's refusal
        View stale = row(a, "每日签到奖励10金币");
        // The row was drawn while logged out, so its button keeps the to-do state after the login,
        // and the client still sends the claim.
        login("viewer");
        stale.findViewById(R.id.task_btn).performClick();
        assertTrue(TestHost.waitFor(() -> "领取章鱼币成功,正在为您充值..".equals(toast())));
        stale.findViewById(R.id.task_btn).performClick();
        // The second claim from the same stale row reaches the server, which refuses it with its
        // own message.
        assertTrue(TestHost.waitFor(() -> "奖励已领取".equals(toast())));
    }
}
