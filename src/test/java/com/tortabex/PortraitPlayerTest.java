/*
 * Robolectric tests for ZYTVPortraitPlayerActivity, opened the way PlayerLauncher opens it with
 * the "port" mode. setUp keeps the backend handle, so tests can check chat room membership, read
 * room lines and push room messages. The tests cover the anchor stopping and the end page's
 * suggestions, sending and listing chat lines, the red-packet card's queue and countdown, and
 * runway messages taking turns on the track. The runway test pauses the choreographer and advances
 * the main looper by hand, so the animation moves only with the test's clock.
 */
package com.tortabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.ZYTVVideoEndActivity;
import app.common.AccountManager;
import app.common.HttpUtils;
import app.common.PlayerLauncher;
import app.model.Channel;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The portrait player, then the end page when the anchor stops. */
@RunWith(RobolectricTestRunner.class)
public class PortraitPlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returned by startBackend; chat() gives the room state the tests inspect and feed.
     */
    private backend.Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.startBackend();
        TestHost.loggedOut();
    }

    private ZYTVPortraitPlayerActivity open(String cid, String name) {
        // playChannel only records the start under Robolectric, so the test takes the queued
        // intent and builds the activity itself.
        PlayerLauncher.getInstance().playChannel(app, cid, "port", "", false, "test");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVPortraitPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ZYTVPortraitPlayerActivity a = Robolectric.buildActivity(ZYTVPortraitPlayerActivity.class, intent).setup().get();
        // The channel name is filled in after an asynchronous load, so the test waits for it
        // before returning the activity.
        assertTrue(TestHost.waitFor(() -> name.equals(text(a, R.id.portrait_player_channel_name))));
        return a;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, which makes a wrong id fail loudly.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChannelThenTheEndPageWithSuggestionsWhenTheAnchorStops() {
        ZYTVPortraitPlayerActivity a = open("1002", "小美的唱歌时间");
        assertEquals("小美", text(a, R.id.portrait_player_anchor_name));

        // The player must have joined room 1002 before the stop notice is sent, or the notice
        // would not reach it.
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1002", "")));
        Map<String, String> stop = new HashMap<String, String>();
        stop.put("uid", "a1002");
        // Posts the play-end notice for anchor a1002, as if that anchor had stopped streaming.
        HttpUtils.postRequest(ApiUrls.SEND_PLAY_END_SUGGEST_URL, stop);
        Intent[] end = new Intent[1];
        // A lambda can only capture effectively final locals, so the one-element array carries the
        // started intent out of the condition.
        assertTrue(TestHost.waitFor(() -> (end[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ZYTVVideoEndActivity.class.getName(), end[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
        List<?> suggested = (List<?>) end[0].getSerializableExtra("data");
        // At least four suggested channels are needed to fill the end page's slots.
        assertTrue(suggested.size() >= 4);
        ZYTVVideoEndActivity page = Robolectric.buildActivity(ZYTVVideoEndActivity.class, end[0]).setup().get();
        TestHost.idle();
        Channel first = (Channel) suggested.get(0);
        assertEquals(first.getCname(), text(page, R.id.tv_channel1_title));
        page.findViewById(R.id.rl_channel1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Clicking the first slot starts a player for that suggestion's cid.
        assertEquals(first.getCid(), next.getStringExtra("cid"));
    }

    @Test
    public void aChatLineFromTheEditBarReachesTheRoomAndTheRoomsLinesAreListed() {
        // The callback is ignored; the wait below checks both the login and the account-info
        // fetch, because the chat id uses the account name.
        AccountManager.getInstance().loginWithPassword("demo", "123456", (ok, msg) -> { });
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().isLoggedIn()
                && !AccountManager.getInstance().isFetchingAccountInfo()));
        ZYTVPortraitPlayerActivity a = open("1002", "小美的唱歌时间");
        // The player joins the room under "z" followed by the account name.
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1002", "z" + AccountManager.getInstance().getAccountName())));
        a.findViewById(R.id.portrait_player_danmaku_btn).performClick();
        TestHost.idle();
        List<android.view.View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        // The edit bar opens in its own window, and the last window view in the list is the one
        // opened most recently.
        android.view.View bar = windows.get(windows.size() - 1);
        ((android.widget.EditText) bar.findViewById(R.id.p_player_edit_text)).setText("小美唱得好");
        bar.findViewById(R.id.p_player_send).performClick();
        String me = AccountManager.getInstance().getUserName();
        // The room stores each line as the sender's user name, a colon and the text.
        assertTrue(TestHost.waitFor(() -> backend.chat().lines("1002").contains(me + ": 小美唱得好")));

        backend.chat().post("1002", "zother", "路人乙", "再来一首", -1);
        android.widget.ListView list = (android.widget.ListView) a.findViewById(R.id.chat_content_list);
        // Scans every adapter item, because the other user's line can arrive at any position after
        // the ones already listed.
        assertTrue(TestHost.waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                ChatContent c = (ChatContent) list.getAdapter().getItem(i);
                if ("路人乙".equals(c.getNickName()) && "再来一首".equals(c.getChat().toString())) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * Builds an award message for room a1002 that lasts the given number of seconds, for example 1
     * for a card meant to time out quickly.
     */
    private static Map<String, Object> redPacket(String id, String title, int seconds) {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("msgtype", "award");
        m.put("_id", id);
        m.put("cid", "a1002");
        m.put("title", title);
        m.put("figurl", "");
        m.put("expireTime", seconds);
        return m;
    }

    @Test
    public void aRedPacketCardShowsTheNextAfterOneTimedOutAndStopsCountingWhenThePlayerCloses() {
        PlayerLauncher.getInstance().playChannel(app, "1002", "port", "", false, "test");
        ActivityController<ZYTVPortraitPlayerActivity> c = Robolectric.buildActivity(ZYTVPortraitPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ZYTVPortraitPlayerActivity a = c.get();
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1002", "")));
        backend.chat().say("1002", redPacket("rp_a", "第一个红包", 1));
        // The second card is queued behind the first and lasts 600 s, so it is still showing when
        // the check runs.
        backend.chat().say("1002", redPacket("rp_b", "第二个红包", 600));
        View card = a.findViewById(R.id.player_rewards);
        assertTrue(TestHost.waitFor(() -> card.getVisibility() == View.VISIBLE && "第一个红包".equals(text(a, R.id.rewards_title))));
        // Three seconds of main-looper time take the first card past its 1 s expiry, so the queued
        // card replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("第二个红包", text(a, R.id.rewards_title));
        assertEquals(View.VISIBLE, card.getVisibility());

        // After the activity is destroyed, the countdown text must stay the same through 5 s of
        // clock time.
        c.pause().stop().destroy();
        String left = text(a, R.id.out_date_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, text(a, R.id.out_date_time));
    }

    /**
     * Builds a runway notice whose lastTime is in milliseconds, for example 20 seconds gives
     * 20000.
     */
    private static Map<String, Object> runway(String content, int seconds) {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("msgtype", "runway");
        m.put("type", "notice");
        m.put("content", content);
        m.put("styleContent", content);
        m.put("isGlobal", false);
        m.put("currentTime", 0L);
        m.put("lastTime", seconds * 1000L);
        return m;
    }

    /** Runs the paused choreographer's frames for that many seconds. */
    private static void frames(int seconds) {
        // Steps 20 times per second in 50 ms slices, so frames(25) runs 500 steps and frame
        // callbacks fire in time order instead of all at once.
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void trackMessagesTakeTheTrackInTurnAndAShortOneHoldsNoLaterOneBack() {
        ZYTVPortraitPlayerActivity a = open("1002", "小美的唱歌时间");
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1002", "")));
        // With the choreographer paused, animation frames run only when the test advances the
        // looper.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // tracks move only with the clock
        View track = a.findViewById(R.id.track_message_bg);
        backend.chat().say("1002", runway("第一条", 20));
        backend.chat().say("1002", runway("第二条", 20));
        backend.chat().say("1002", redPacket("rp_a", "第一个红包", 20)); // told after both
        // The red packet was sent after both runway messages, so its title showing means both have
        // been received.
        assertTrue(TestHost.waitFor(() -> "第一个红包".equals(text(a, R.id.rewards_title))));
        assertEquals("第一条", text(a, R.id.currency_track_text));
        // the second takes over after the first's first pass and keeps the track for both of its own
        frames(25);
        assertEquals("第二条", text(a, R.id.currency_track_text));
        assertEquals(View.VISIBLE, track.getVisibility());

        // a message too short for the track, pulled after another, holds no later one back
        frames(6);
        backend.chat().say("1002", runway("第三条", 10));
        backend.chat().say("1002", runway("太短的", 5));
        // The red packet again marks that both runway messages before it were delivered.
        backend.chat().say("1002", redPacket("rp_b", "第二个红包", 600));
        assertTrue(TestHost.waitFor(() -> "第二个红包".equals(text(a, R.id.rewards_title))));
        assertEquals("第三条", text(a, R.id.currency_track_text));
        // Eleven seconds takes the 10 s message past its run, so the short one must not hold back
        // a message that comes later.
        frames(11);
        backend.chat().say("1002", runway("第四条", 10));
        assertTrue(TestHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // broadcasts wait for the clock too
            return "第四条".equals(text(a, R.id.currency_track_text));
        }));
    }
}
