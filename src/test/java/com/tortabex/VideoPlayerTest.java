/*
 * Robolectric tests for ZYTVVideoPlayerActivity, opened the way PlayerLauncher opens it with the
 * "land" mode. setUp starts the backend and logs out, so tests log in as demo or viewer only when
 * they need an account. The tests check the channel and anchor text, the banned and not-live
 * views, free gifts and their cooldown, room red packets, the gift cask, a pre-roll ad enabled
 * through the server config, following the anchor, and the watch-only-on-Wi-Fi setting. Tests that
 * change shared state, such as the ad config, restore it before they end.
 */
package com.tortabex;

import static com.landeza.TestHost.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.landeza.R;
import com.landeza.TestHost;
import app.common.AccountManager;
import app.common.HttpUtils;
import app.common.PlayerLauncher;
import app.common.PrefsHelper;
import app.follow.FollowManager;
import app.model.LiveStore;
import app.gift.GiftWindow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The landscape ("video") player of the older layer, opened as PlayerLauncher opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private backend.Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.startBackend();
        TestHost.loggedOut();
    }

    private ZYTVVideoPlayerActivity open(String cid) {
        // playChannel only queues the start intent, which open checks and then builds into the
        // activity.
        PlayerLauncher.getInstance().playChannel(app, cid, "land", "", false, "test");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ZYTVVideoPlayerActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void opensALiveChannelWithItsNameAndAnchor() {
        ZYTVVideoPlayerActivity a = open("1001");
        // The name fills in asynchronously, and both overlay views receive the same text.
        assertTrue(TestHost.waitFor(() -> "英雄联盟高端局".equals(text(a, R.id.p_player_overlay_channel))));
        assertEquals("英雄联盟高端局", text(a, R.id.l_player_overlay_channel));
        assertEquals("大白", text(a, R.id.anchor_home_page_name));
    }

    @Test
    public void bannedAndNotLiveChannelsShowWhy() {
        ZYTVVideoPlayerActivity banned = open("1005");
        assertTrue(TestHost.waitFor(() -> banned.findViewById(R.id.ll_forbidden).getVisibility() == View.VISIBLE));
        assertEquals("直播内容违规", text(banned, R.id.tv_forbidden_reason));
        // Only the prefix is checked, because the unban time comes from the server.
        assertTrue(text(banned, R.id.tv_forbidden_time).startsWith("解封时间为:"));

        ZYTVVideoPlayerActivity off = open("1003");
        assertTrue(TestHost.waitFor(() -> off.findViewById(R.id.ll_player_not_live).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aClaimedFreeGiftIsSentToTheAnchorAndRaisesItsPopularity() {
        login("demo");
        ZYTVVideoPlayerActivity a = open("1001");
        // Demo starts with 3 free gifts and the anchor with 0, so one claim should give 2 and 1.
        assertTrue(TestHost.waitFor(() -> "3".equals(text(a, R.id.p_free_gift_num)) && "0".equals(text(a, R.id.anchor_freegift_num))));
        a.findViewById(R.id.p_free_gift_content).performClick();
        assertTrue(TestHost.waitFor(() -> "2".equals(text(a, R.id.p_free_gift_num))));
        assertEquals("赠送成功,感谢您对主播的支持.", TestHost.toast());
        assertEquals("1", text(a, R.id.anchor_freegift_num));
    }

    @Test
    public void aFreeGiftWaitsForItsCooldownAndAGuestIsSentToLogIn() {
        ZYTVVideoPlayerActivity guest = open("1001");
        // This only waits for the channel to load; its result is not asserted.
        TestHost.waitFor(() -> text(guest, R.id.p_player_overlay_channel).length() > 0);
        // A guest tapping the free gift is sent to the login screen instead of sending anything.
        guest.findViewById(R.id.p_free_gift_content).performClick();
        assertEquals(com.landeza.activity.ZYTVLoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        login("viewer");
        ZYTVVideoPlayerActivity a = open("1001");
        // Viewer has 0 free gifts ready, so a tap is refused with the cooldown toast.
        assertTrue(TestHost.waitFor(() -> "0".equals(text(a, R.id.p_free_gift_num)) && text(a, R.id.p_player_overlay_channel).length() > 0));
        a.findViewById(R.id.p_free_gift_content).performClick();
        assertTrue(TestHost.waitFor(() -> "免费礼物还在冷却中".equals(TestHost.toast())));
    }

    @Test
    public void aRedPacketInTheRoomOpensOnceForEachViewer() {
        login("viewer");
        ZYTVVideoPlayerActivity a = open("1001");
        assertTrue(TestHost.waitFor(() -> text(a, R.id.p_player_overlay_channel).length() > 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // history is asked 3 s after load
        assertTrue(TestHost.waitFor(() -> "大白的开播红包".equals(text(a, R.id.rewards_title))));
        a.findViewById(R.id.receive_btn).performClick();
        // String.valueOf turns a null toast into "null", so startsWith can be called before any
        // toast exists.
        assertTrue(TestHost.waitFor(() -> String.valueOf(TestHost.toast()).startsWith("恭喜!领取红包成功,红包金额为")));
        a.findViewById(R.id.receive_btn).performClick();
        // A second tap on the same packet is refused for the same viewer.
        assertTrue(TestHost.waitFor(() -> "您已经领过这个红包了".equals(TestHost.toast())));
    }

    @Test
    public void theRoomsCaskFillsWithTheGiftsSentInIt() {
        login("demo");
        ZYTVVideoPlayerActivity a = open("1001");
        // The cask starts at 0 of 500.
        assertTrue(TestHost.waitFor(() -> "0/500".equals(text(a, R.id.p_buckets_breviary_text))));
        assertTrue(TestHost.waitFor(() -> GiftWindow.getInstance().isGiftListReady()
                && backend.chat().inRoom("1001", "z" + AccountManager.getInstance().getAccountName())));
        a.findViewById(R.id.p_player_gift).performClick();
        TestHost.idle();
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        // The gift window opens as its own window, and the last window view in the list is taken
        // as that window.
        windows.get(windows.size() - 1).findViewById(R.id.p_send_gift).performClick(); // the first gift, 1 coin
        assertTrue(TestHost.waitFor(() -> "1/500".equals(text(a, R.id.p_buckets_breviary_text))));
    }

    @Test
    public void aPreRollAdFromTheServersConfigPlaysBeforeTheChannel() throws Exception {
        // Starts from the server's real config and changes only the zytp switch, so the rest of
        // the parsed config stays as served.
        org.json.JSONObject config = new org.json.JSONObject(HttpUtils.getRequest(com.landeza.ApiUrls.MobileUrls.CONFIG_URL, null));
        config.getJSONObject("zytp").put("enabled", true); // the operator turns the pre-roll ads on
        LiveStore.getInstance().parseConfig(config.toString());
        // The ad cache fills asynchronously after the config is parsed.
        assertTrue(TestHost.waitFor(() -> videoad.VideoAdCache.getInstance().getNextVideo() != null));
        // LiveStore and VideoAdCache are reached through getInstance, so the finally block turns
        // the ads off again and waits for the cache to empty before other tests run.
        try {
            ZYTVVideoPlayerActivity a = open("1001");
            android.view.ViewGroup ad = (android.view.ViewGroup) a.findViewById(R.id.video_ad_layout);
            assertTrue(ad.getChildAt(0) instanceof videoad.VideoAdView);
            tv.danmaku.ijk.media.sample.widget.media.IjkVideoView video =
                    (tv.danmaku.ijk.media.sample.widget.media.IjkVideoView) a.findViewById(R.id.video_view);
            assertTrue(TestHost.waitFor(() -> "英雄联盟高端局".equals(text(a, R.id.p_player_overlay_channel))));
            // The channel must not play while the ad is showing.
            assertTrue(!video.isPlaying());
            android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
            // A non-zero volume of 7 makes both the mute and the later restore visible.
            audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 7, 0);
            ad.findViewById(R.id.iv_closesound).performClick();
            assertEquals(0, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
            ad.findViewById(R.id.iv_close).performClick();
            assertEquals(7, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)); // the muted ad's sound comes back
            assertEquals(View.GONE, ad.getVisibility());
            assertTrue(TestHost.waitFor(video::isPlaying));
        } finally {
            config.getJSONObject("zytp").put("enabled", false);
            LiveStore.getInstance().parseConfig(config.toString());
            assertTrue(TestHost.waitFor(() -> videoad.VideoAdCache.getInstance().getNextVideo() == null));
        }
    }

    @Test
    public void theAnchorPanelFollowsTheAnchor() {
        login("viewer");
        ZYTVVideoPlayerActivity a = open("1001");
        assertTrue(TestHost.waitFor(() -> "关注".equals(text(a, R.id.anchor_page_main_btn))));
        a.findViewById(R.id.anchor_page_main_btn).performClick();
        assertTrue(TestHost.waitFor(() -> "取消关注".equals(text(a, R.id.anchor_page_main_btn))));
        // The followed channel is the one PlayerLauncher reports as current.
        assertTrue(FollowManager.getInstance().getFollowList().contains(PlayerLauncher.getInstance().getCurrentChannel()));
    }

    @Test
    public void watchOnlyOnWifiClosesThePlayerOnMobileData() {
        PrefsHelper.putBoolean(app, "user_general_setting_data", "watch_only_wifi", true);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Reports a connected mobile network as the active one, which the Wi-Fi-only setting must
        // refuse.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        PlayerLauncher.getInstance().playChannel(app, "1001", "land", "", false, "test");
        // Only create() is run, because the player finishes itself during creation.
        ZYTVVideoPlayerActivity a = Robolectric.buildActivity(ZYTVVideoPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).create().get();
        assertTrue(a.isFinishing());
        assertEquals("您已设置仅在WIFI状态下观看,如有需要请修改通用设置", TestHost.toast());
    }
}
