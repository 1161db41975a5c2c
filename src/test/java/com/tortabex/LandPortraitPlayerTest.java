/*
 * Robolectric tests that open ZYTVLandPortraitVideoPlayerActivity with a channel fetched from the
 * test backend and check what the player does next. setUp starts the backend and logs out, so each
 * test begins as a guest and logs in only when it needs an account. The open helper builds the
 * launch intent by hand, with the parsed channel and a fromPage extra. The tests cover a paid gift
 * reaching the balance and the rank popup, portrait and offline channels being passed on to the
 * older player activities, and the prompt to bind a phone before gifting.
 */
package com.tortabex;

import static com.landeza.TestHost.login;
import static com.landeza.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.gift.GiftWindow;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;
import com.landeza.R;
import com.landeza.TestHost;
import api.ApiClient;
import app.common.AccountManager;
import app.model.Channel;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The newer portrait player ZYTVLandPortraitVideoPlayerActivity and its interaction proxy. */
@RunWith(RobolectricTestRunner.class)
public class LandPortraitPlayerTest {

    /**
     * Used to build intents and, through shadowOf, to read the activities started and the popups
     * shown during a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        // AccountManager is reached through getInstance and shared, so a login left over from an
        // earlier test would otherwise still be active here.
        AccountManager.getInstance().logout();
    }

    /** The player's own start: the channel under "channel", as the newer layer's channelApi.getChannel gives it. */
    private ZYTVLandPortraitVideoPlayerActivity open(String cid) throws Exception {
        // execute() runs the request synchronously, so the channel JSON is ready before the intent
        // is built; a missing body makes the JSONObject constructor throw and fails the test.
        String body = ApiClient.getInstance().channelApi.getChannel(cid).execute().body();
        Intent intent = new Intent(app, ZYTVLandPortraitVideoPlayerActivity.class);
        intent.putExtra("channel", Channel.fromJson(new JSONObject(body)));
        intent.putExtra("fromPage", "test");
        // setup() takes the activity through create, start and resume; idle then drains the tasks
        // that posts while loading.
        ZYTVLandPortraitVideoPlayerActivity a = Robolectric.buildActivity(ZYTVLandPortraitVideoPlayerActivity.class, intent).setup().get();
        TestHost.idle();
        return a;
    }

    /**
     * Returns the content of the most recent popup only while it is still showing, so waitFor can
     * poll for a popup to appear.
     */
    private View popup() {
        PopupWindow w = shadowOf(app).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    @Test
    public void aGiftSentFromTheGiftWindowReachesTheAnchorAndItsRankList() throws Exception {
        login("demo");
        ZYTVLandPortraitVideoPlayerActivity a = open("1001");
        View page = a.getWindow().getDecorView();
        assertEquals("大白", text(page, R.id.portrait_player_anchor_name));
        IjkVideoView video = (IjkVideoView) a.findViewById(R.id.video_view);
        // Sending needs both running playback and a loaded gift list, and both arrive
        // asynchronously.
        assertTrue(TestHost.waitFor(() -> video.isPlaying() && GiftWindow.getInstance().isGiftListReady()));

        assertEquals(View.GONE, page.findViewById(R.id.player_gift_window).getVisibility());
        Thread.sleep(600); // taps closer together than NetworkUtil's fast-click interval are dropped
        page.findViewById(R.id.gift_window_btn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.player_gift_window).getVisibility());
        page.findViewById(R.id.p_send_gift).performClick(); // the first gift, 鲜花 at 1 coin, is selected
        // The balance text drops by the 1-coin gift, for example from 2000 to 1999, once the
        // server confirms the send.
        assertTrue(TestHost.waitFor(() -> "1999".equals(text(page, R.id.p_my_zy_icon_num))));

        Thread.sleep(600);
        page.findViewById(R.id.iv_rank).performClick();
        assertTrue(TestHost.waitFor(() -> popup() != null));
        ViewPager days = (ViewPager) popup().findViewById(R.id.rank_view_page);
        // The ViewPager adds its pages after the popup opens, so the test waits until the first
        // page exists.
        assertTrue(TestHost.waitFor(() -> days.getChildCount() > 0));
        ListView day = (ListView) days.getChildAt(0); // day and week both hold today's gift
        // The first row is rendered straight from the adapter, so the check does not depend on
        // layout passes.
        assertEquals("demo", text(day.getAdapter().getView(0, null, day), R.id.tv_name));
    }

    @Test
    public void portraitAndOfflineChannelsAreHandedToTheOlderPlayers() throws Exception {
        // Channel 1002 is a portrait channel, so the player starts ZYTVPortraitPlayerActivity and
        // finishes itself.
        ZYTVLandPortraitVideoPlayerActivity port = open("1002");
        assertEquals(ZYTVPortraitPlayerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(port.isFinishing());
        // getNextStartedActivity removes the intent it returns, so this check sees only the launch
        // made for the offline channel 1003.
        ZYTVLandPortraitVideoPlayerActivity offline = open("1003");
        assertEquals(ZYTVVideoPlayerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void aGiftFromAnAccountWithoutPhoneAsksToBindOne() throws Exception {
        // The viewer account has no phone, so the send is refused with a dialog instead of a
        // charge.
        login("viewer");
        ZYTVLandPortraitVideoPlayerActivity a = open("1001");
        View page = a.getWindow().getDecorView();
        assertTrue(TestHost.waitFor(() -> GiftWindow.getInstance().isGiftListReady()));
        Thread.sleep(600); // taps closer together than NetworkUtil's fast-click interval are dropped
        page.findViewById(R.id.gift_window_btn).performClick();
        page.findViewById(R.id.p_send_gift).performClick();
        assertTrue(TestHost.waitFor(() -> popup() != null));
        assertEquals("赠送礼物需要绑定手机号哦..", text(popup(), R.id.dialog_message));
        // The gift window is closed when the bind prompt appears.
        assertEquals(View.GONE, page.findViewById(R.id.player_gift_window).getVisibility());
    }
}
