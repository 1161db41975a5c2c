/*
 * Tests following anchors against the server: the all-anchors list, the go-live alert screen and
 * an anchor's home page. setUp gives each test a new backend and logs out of the shared
 * AccountManager, so one test's session does not carry into the next. Follow state is read back
 * through FollowManager's follow and alert lists. Button labels and toasts are read through
 * TestHost helpers after waitFor has let the background requests settle. The home-page tests space
 * their taps with slowClick because the follow button ignores a quick second tap.
 */
package com.landeza.activity;

import static com.landeza.TestHost.login;
import static com.landeza.TestHost.text;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.common.AccountManager;
import app.follow.FollowManager;
import app.model.Channel;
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

/** Follow, all anchors, go-live alerts, an anchor's home page, against the server. */
@RunWith(RobolectricTestRunner.class)
public class AnchorsFollowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        AccountManager.getInstance().logout();
    }

    /**
     * Scans the current follow list for the uid and returns false on an empty list; the entries
     * are Channel objects behind Object, hence the cast.
     */
    private static boolean follows(String uid) {
        for (Object c : FollowManager.getInstance().getFollowList()) {
            if (uid.equals(((Channel) c).getUid())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void allAnchorsListsTheFollowedFirstFollowsAnotherAndOpensThePlayer() {
        login("demo");
        ZYTVAllAnchorsActivity all = Robolectric.buildActivity(ZYTVAllAnchorsActivity.class,
                new Intent(app, ZYTVAllAnchorsActivity.class)).setup().get();
        ListView list = ((PullToRefreshStickyListHeadersListView) all.findViewById(R.id.zhangyutv_sticky_list_view))
                .getRefreshableView();
        // Waits until the followed anchor a1001 has loaded and the list has more than four
        // entries, so that positions 1 and 4 used below exist.
        assertTrue(TestHost.waitFor(() -> follows("a1001") && list.getAdapter().getCount() > 4));
        // One more idle runs any UI work posted after the condition turned true, before rows are
        // built.
        TestHost.idle();
        // Position 1 holds an anchor already followed, so its button reads "取消", while position 4
        // is one not yet followed.
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("取消", text(first, R.id.anchor_item_btn));
        View other = list.getAdapter().getView(4, null, list);
        assertEquals("关注", text(other, R.id.anchor_item_btn));
        String name = text(other, R.id.anchor_name);
        // The click on the detached row view still runs the button's listener, which sends the
        // follow request.
        other.findViewById(R.id.anchor_item_btn).performClick();
        // demo starts with three follows, as the alerts test checks, so a size of four means the
        // new follow has been stored.
        assertTrue(TestHost.waitFor(() -> FollowManager.getInstance().getFollowList().size() == 4));
        assertEquals("关注成功", toast());
        // Rebuilding position 4 shows the same anchor still in that place, with its button flipped
        // to "取消".
        View followed = list.getAdapter().getView(4, null, list);
        assertEquals(name, text(followed, R.id.anchor_name));
        assertEquals("取消", text(followed, R.id.anchor_item_btn));
        // as the server has it now: the follow turned that anchor's go-live alert on, and only that one's
        FollowManager.getInstance().clearFollowList();
        FollowManager.getInstance().refresh();
        assertTrue(TestHost.waitFor(() -> FollowManager.getInstance().getFollowList().size() == 4));
        for (Object c : FollowManager.getInstance().getFollowList()) {
            // Only the anchor followed in this test may have its alert flag on; every other
            // followed channel must report it off.
            assertEquals(name.equals(((Channel) c).getAnchor()), ((Channel) c).isNotice());
        }

        // Clicking the row content opens the player, and the started intent carries the cid of the
        // Channel in that view's tag.
        first.findViewById(R.id.all_anchor_list_item_content).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(((Channel) first.findViewById(R.id.all_anchor_list_item_content).getTag()).getCid(),
                play.getStringExtra("cid"));
    }

    @Test
    public void goLiveAlertsAreSwitchedPerAnchorOnlyWhileTheGlobalSwitchIsOn() {
        login("demo");
        FollowManager.getInstance().refresh();
        // The follow list is loaded before the alert screen is built, so the screen has the three
        // anchors when it is created.
        assertTrue(TestHost.waitFor(() -> FollowManager.getInstance().getFollowList().size() == 3));
        ChannelBroadcastingActivity alerts = Robolectric.buildActivity(ChannelBroadcastingActivity.class,
                new Intent(app, ChannelBroadcastingActivity.class)).setup().get();
        ListView list = (ListView) alerts.findViewById(R.id.channel_broadcasting_listview);
        // The list has one entry besides the three followed anchors, hence 1 + 3, which makes
        // position 1 the first anchor row.
        assertEquals(1 + 3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        Channel anchor = (Channel) row.findViewById(R.id.subscibe_btn).getTag();
        row.findViewById(R.id.subscibe_btn).performClick();
        assertTrue(TestHost.waitFor(() -> FollowManager.getInstance().getAlertList().contains(anchor)));
        assertEquals("打开开播提醒成功", toast());

        // With the global switch off, a tap on an anchor is refused with a toast, and the alert
        // list still holds that anchor.
        alerts.subscribeButton.performClick(); // the global switch off
        row.findViewById(R.id.subscibe_btn).performClick();
        assertEquals("请打开开播提醒后操作", toast());
        assertTrue(FollowManager.getInstance().getAlertList().contains(anchor));
    }

    @Test
    public void anAnchorsHomePageFollowsAndUnfollowsOrAsksForLogin() {
        // The Channel is built by hand and passed as the "anchor" extra, so the page shows its
        // name without loading any list.
        Channel anchor = new Channel();
        anchor.setUid("a1004");
        anchor.setCid("1004");
        anchor.setAnchor("阿珍");
        anchor.setAnchorNotice("欢迎");
        Intent intent = new Intent(app, ZYTVAnchorHomepageActivity.class).putExtra("anchor", anchor);
        ZYTVAnchorHomepageActivity page = Robolectric.buildActivity(ZYTVAnchorHomepageActivity.class, intent).setup().get();
        assertEquals("阿珍", text(page, R.id.anchor_home_page_name));
        AccountManager.getInstance().logout();
        // While logged out, the follow button opens the login screen instead of sending a request.
        slowClick(page.followButton);
        assertEquals(ZYTVLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        login("viewer");
        slowClick(page.followButton);
        assertTrue(TestHost.waitFor(() -> "取消关注".equals(page.followButton.getText().toString())));
        assertTrue(follows("a1004"));
        slowClick(page.followButton);
        assertTrue(TestHost.waitFor(() -> "关注".equals(page.followButton.getText().toString())));
        assertFalse(follows("a1004"));
    }

    @Test
    public void aRefusedFollowShowsTheServersWordAndChangesNothing() {
        // a9999 is passed to the page but the server answers the follow with "主播不存在"; the label
        // and the follow list must not change.
        login("viewer");
        Channel gone = new Channel();
        gone.setUid("a9999");
        gone.setCid("c9999");
        ZYTVAnchorHomepageActivity page = Robolectric.buildActivity(ZYTVAnchorHomepageActivity.class,
                new Intent(app, ZYTVAnchorHomepageActivity.class).putExtra("anchor", gone)).setup().get();
        slowClick(page.followButton);
        // Any toast is waited for, since the refusal arrives after the background request.
        assertTrue(TestHost.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("主播不存在", toast());
        assertEquals("关注", page.followButton.getText().toString());
        assertFalse(follows("a9999"));
    }

    /** The button ignores a tap within half a second of the one before. */
    private static void slowClick(View v) {
        // 600 ms leaves a margin over the half second that the filter ignores. An interruption
        // fails the test instead of risking a tap that is filtered out.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

}
