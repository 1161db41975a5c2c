/*
 * Builds ZYTVLandPlayerActivity directly from a Channel parsed from the backend's channel-info
 * reply. The tests check playback, the gift rank list, a red-packet card, a system channel across
 * pause and resume, the portrait redirect, the banned and offline panels, and the VIP gate. open
 * fetches channel info synchronously through ApiClient and passes the Channel under "channel" with
 * a fromPage extra. It then sets up the activity and idles TestHost so the player's first requests
 * finish. setUp logs out, so tests that need an account log in first.
 */
package com.tortabex;

import static com.landeza.TestHost.login;
import static com.landeza.TestHost.text;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.landeza.CreditService;
import com.landeza.R;
import com.landeza.TestHost;
import androidx.test.platform.app.InstrumentationRegistry;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

/** The newer player ZYTVLandPlayerActivity: play, its rank list, the play codes and the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class LandPlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        AccountManager.getInstance().logout();
    }

    /** The player's own start: the channel under "channel", as the newer layer's getChannelInfo gives it. */
    private ZYTVLandPlayerActivity open(String cid) throws Exception {
        // The call runs synchronously and its body is the raw JSON string that Channel.fromJson
        // reads.
        String body = ApiClient.getInstance().apiService.getChannelInfo(cid).execute().body();
        Intent intent = new Intent(app, ZYTVLandPlayerActivity.class);
        intent.putExtra("channel", Channel.fromJson(new JSONObject(body)));
        intent.putExtra("fromPage", "test");
        ZYTVLandPlayerActivity a = Robolectric.buildActivity(ZYTVLandPlayerActivity.class, intent).setup().get();
        TestHost.idle();
        return a;
    }

    @Test
    public void aLiveChannelPlaysWithItsTitleAndTheRankOfItsGivers() throws Exception {
        login("demo");
        final String[] sent = {null};
        // Two g2 gifts from demo are sent before the player opens, so demo is already in the
        // channel's rank; the reply must contain "ret":0.
        CreditService.getInstance().sendGift("demo", "a1001", "g2", "1001", false, 2, r -> sent[0] = r);
        assertTrue(TestHost.waitFor(() -> sent[0] != null && sent[0].contains("\"ret\":0")));

        ZYTVLandPlayerActivity a = open("1001");
        assertEquals("英雄联盟高端局", text(a.getWindow().getDecorView(), R.id.p_player_overlay_channel));
        IjkVideoView video = (IjkVideoView) a.findViewById(R.id.video_view);
        // Playback starts asynchronously, so it is polled.
        assertTrue(TestHost.waitFor(video::isPlaying));
        // An ordinary channel keeps the VIP tip hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_vip_tip).getVisibility());
        View rank = a.rankListDistrictViewProxy.getContentView();
        ListView list = (ListView) rank.findViewById(R.id.listview);
        assertTrue(TestHost.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount()); // demo and the reset hint
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("demo", text(first, R.id.tv_name));
    }

    @Test
    public void aRedPacketShowsAndIsClaimedWhileThePlayerKeepsRunning() throws Exception {
        login("viewer");
        ZYTVLandPlayerActivity a = open("1001");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // history is asked 3 s after load
        View card = a.findViewById(R.id.player_rewards);
        // The card's title is filled from the history reply, so it is polled before the card's
        // visibility is checked.
        assertTrue(TestHost.waitFor(() -> "大白的开播红包".equals(text(card, R.id.rewards_title))));
        assertEquals(View.VISIBLE, card.getVisibility());
        TestHost.tap(card.findViewById(R.id.receive_btn));
        // The claim result arrives asynchronously as a toast that starts with the success text
        // followed by the amount.
        assertTrue(TestHost.waitFor(() -> toast().startsWith("恭喜!领取红包成功,红包金额为")));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the countdown's next ticks
        // After the countdown's ticks the card is hidden, and the activity must still be running.
        assertEquals(View.INVISIBLE, card.getVisibility());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void aSystemChannelIsLoadedByThePlayerItself() throws Exception {
        ZYTVLandPlayerActivity a = open("1008");
        // left and back twice before the channel info that the first return asks for is in
        for (int i = 0; i < 2; i++) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        }
        // The overlay must still get the channel's name once the info asked for on return arrives,
        // and the activity must stay open.
        assertTrue(TestHost.waitFor(() -> "体育频道".equals(text(a.getWindow().getDecorView(), R.id.p_player_overlay_channel))));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void bannedAndOfflineChannelsShowTheirNoticeAndPortraitOnesGoToThePortraitPlayer() throws Exception {
        // A portrait channel given to this player starts the portrait player and finishes itself.
        ZYTVLandPlayerActivity port = open("1002");
        assertEquals(ZYTVPortraitPlayerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(port.isFinishing());

        ZYTVLandPlayerActivity banned = open("1005");
        // A banned channel shows the forbidden panel with the server's reason.
        assertEquals(View.VISIBLE, banned.findViewById(R.id.ll_forbidden).getVisibility());
        assertEquals("直播内容违规", text(banned.getWindow().getDecorView(), R.id.tv_forbidden_reason));

        ZYTVLandPlayerActivity offline = open("1003");
        // An offline channel shows the not-live panel and keeps the forbidden panel hidden.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.ll_player_not_live).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.ll_forbidden).getVisibility());
    }

    @Test
    public void aVipChannelAsksForLoginThenAPhoneThenVipAndStaysClosedWhileUnpaid() throws Exception {
        open("1009");
        // Logged out, the VIP channel first asks for login in a dialog.
        assertEquals("观看会员比赛需要先登录哦", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));

        login("viewer"); // no phone bound
        open("1009");
        assertEquals("观看会员比赛需要先绑定手机哦", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));

        AccountManager.getInstance().logout();
        login("demo");
        // The channel is opened only after CreditService has a VIP product id.
        assertTrue(TestHost.waitFor(() -> !CreditService.getInstance().vipProductId.isEmpty()));
        ZYTVLandPlayerActivity a = open("1009");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_vip_tip).getVisibility());
        // With the product loaded, the tip shows its price label.
        assertEquals("30元/月", text(a.getWindow().getDecorView(), R.id.tv_vip_buy));

        a.findViewById(R.id.tv_vip_buy).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("开通会员即可观看会员比赛 30元/月", text(dialog, R.id.dialog_message));
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        // Confirming the dialog starts payment, which ends with the "支付未完成" toast; the tip stays
        // visible, so the channel stays closed.
        assertTrue(TestHost.waitFor(() -> ShadowToast.getLatestToast() != null && "支付未完成".equals(toast())));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_vip_tip).getVisibility());
    }
}
