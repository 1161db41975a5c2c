/*
 * Runs a live broadcast against a fresh backend with the demo anchor logged in: portrait after a
 * cover upload, and landscape from a fixed intent. Server-side results, such as screen mode,
 * cover, title, live status and the heartbeat log, are read from the backend through AnchorState
 * and its store. UI results come from views and toasts. The portrait test goes from set-up through
 * cover upload, going live, a gift, a title edit and stop to the finish screen. The landscape
 * tests check the heartbeat, closing on a ban, and the confirmation asked on back.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import app.anchor.AnchorSupport;
import app.common.AccountManager;
import app.anchor.SettingBroadcastFragment;
import app.anchor.SettingBroadcastTest;
import app.gift.GiftWindow;
import backend.AnchorState;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Broadcasting live (portrait with a cover, landscape), counts, title edit, ban, stop and the finish screen. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        AnchorSupport.login("demo", "123456");
    }

    @Test
    public void aPortraitBroadcastWithACoverShowsCountsTakesANewTitleAndEndsOnTheFinishScreen() throws Exception {
        // The set-up fragment comes from SettingBroadcastTest, and its activity is the set-up
        // screen that later starts the live one.
        SettingBroadcastFragment page = SettingBroadcastTest.openSetUp(app);
        ZYTVSettingBroadcastingActivity setting = (ZYTVSettingBroadcastingActivity) page.getActivity();
        // the cover: settings page, album, crop, upload
        AnchorSupport.tap(page.getView().findViewById(R.id.iv_setting));
        TestHost.idle();
        // After the settings tap, fragment index 1 is the settings page that holds the cover row.
        View settings = setting.getSupportFragmentManager().getFragments().get(1).getView();
        AnchorSupport.tap(settings.findViewById(R.id.ll_cover));
        AnchorSupport.pickAndCrop(setting, AnchorSupport.picture());
        assertTrue(TestHost.waitFor(() -> "封面图片上传成功".equals(TestHost.toast())));

        ((EditText) page.getView().findViewById(R.id.et_title)).setText("竖屏聊天");
        SettingBroadcastTest.start(page.getView().findViewById(R.id.ll_phone_v));
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(PortraitBroadcastingActivity.class.getName(), live.getComponent().getClassName());
        // The server must have recorded portrait mode and an uploaded cover path for channel 1010
        // before the live screen is built.
        assertTrue(TestHost.waitFor(() -> "port".equals(AnchorState.channel(backend, "1010", "screenMode"))
                && AnchorState.channel(backend, "1010", "coverUrl").contains("/upload/files/")));

        PortraitBroadcastingActivity portrait = Robolectric.buildActivity(PortraitBroadcastingActivity.class, live).setup().get();
        assertEquals("连接成功，开始直播.", TestHost.toast());
        TextView counts = (TextView) portrait.findViewById(R.id.broadcasting_audience_subscriber);
        assertTrue(TestHost.waitFor(() -> counts.getText().toString().matches("\\d+ / \\d+")));

        // a gift sent to the channel (20 flowers, from the one seeded account with coins and a phone) reaches
        // the room's chat and shows once in the chat list
        android.widget.ListView chat = (android.widget.ListView) portrait.findViewById(R.id.chat_content_list);
        int before = chat.getAdapter().getCount();
        // The gift is sent only once the chat server has this account in room 1010, under its name
        // prefixed with "z", so the message cannot arrive before the client has joined.
        assertTrue(TestHost.waitFor(() -> backend.chat().inRoom("1010", "z" + AccountManager.getInstance().getAccountName())));
        GiftWindow.getInstance().sendGift("demo", "1010", "g1", "1010", false, 20, (ok, msg, money) -> { });
        // Exactly one new row: the gift shows once, not twice.
        assertTrue(TestHost.waitFor(() -> chat.getAdapter().getCount() == before + 1));

        // the title, edited on the live screen
        EditText title = (EditText) portrait.findViewById(R.id.et_title);
        assertEquals("竖屏聊天", title.getText().toString());
        title.performClick();
        title.setText("竖屏聊天第二场");
        // Sending through the editor action submits the new title to the server.
        title.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(TestHost.waitFor(() -> "竖屏聊天第二场".equals(AnchorState.channel(backend, "1010", "cname"))));

        // stop: confirm, then the finish screen, and the channel is no longer live
        AnchorSupport.tap(portrait.findViewById(R.id.iv_finish));
        // The stop confirmation is found in the topmost window.
        AnchorSupport.tap(AnchorSupport.inTopWindow(R.id.dialog_positive_button));
        Intent finished = shadowOf(app).getNextStartedActivity();
        assertEquals(BroadCastingFinishedActivity.class.getName(), finished.getComponent().getClassName());
        assertTrue(portrait.isFinishing());
        // mobileStatus turns "false" once the channel is no longer live.
        assertTrue(TestHost.waitFor(() -> "false".equals(AnchorState.channel(backend, "1010", "mobileStatus"))));
        BroadCastingFinishedActivity end = Robolectric.buildActivity(BroadCastingFinishedActivity.class, finished).setup().get();
        // The finish screen shows the "online" extra; -1 is only the fallback if that extra is
        // missing.
        assertEquals(String.valueOf(finished.getLongExtra("online", -1)), ((TextView) end.findViewById(R.id.viewer_count)).getText().toString());
        assertEquals("demo", ((TextView) end.findViewById(R.id.tv_name)).getText().toString());
        // 20 is the 20 flowers sent earlier in this test.
        assertEquals("20", ((TextView) end.findViewById(R.id.zy_price)).getText().toString());
    }

    /** The intent the set-up screen's landscape button builds (see SettingBroadcastTest). */
    public static Intent landscapeIntent(Application app) {
        // Built to match the set-up screen's landscape button, so these tests need not go through
        // set-up.
        return new Intent(app, LandscapeBroadcastingActivity.class).putExtra("title", "横屏直播")
                .putExtra("rtmpUrl", "rtmp://upload.rtmp.livecast.example/live/s1010").putExtra("cid", "1010")
                .putExtra("definition", 3);
    }

    @Test
    public void aLandscapeBroadcastSendsItsHeartbeatAndClosesWhenTheChannelIsBanned() {
        LandscapeBroadcastingActivity land = Robolectric.buildActivity(LandscapeBroadcastingActivity.class, landscapeIntent(app)).setup().get();
        assertEquals("连接成功，开始直播.", TestHost.toast());
        assertEquals("横屏直播", ((TextView) land.findViewById(R.id.broadcasting_title)).getText().toString());
        // Exactly one heartbeat log entry is expected after the screen starts.
        assertTrue(TestHost.waitFor(() -> backend.store().logCount("log.streaming.example moyun_android/heartbeat") == 1));

        // a ban arrives as the danmaku layer's "closechannel" message
        app.sendBroadcast(new Intent("action_danmaku_msg").putExtra("reason", "reason_channel_closed")
                .putExtra("closeReason", "直播内容违规").putExtra("closeUntil", 0L));
        TestHost.idle();
        assertTrue(land.isFinishing());
        assertTrue(TestHost.toast().startsWith("由于直播内容违规被关停直播间，解封时间为:"));
    }

    @Test
    public void closingTheLandscapeBroadcastAsksFirst() {
        LandscapeBroadcastingActivity land = Robolectric.buildActivity(LandscapeBroadcastingActivity.class, landscapeIntent(app)).setup().get();
        // The first back press is cancelled with the negative button and the screen stays; the
        // second is confirmed and the screen finishes.
        land.onBackPressed();
        AnchorSupport.tap(AnchorSupport.inTopWindow(R.id.dialog_negative_button));
        assertTrue(!land.isFinishing());
        land.onBackPressed();
        AnchorSupport.tap(AnchorSupport.inTopWindow(R.id.dialog_positive_button));
        assertTrue(land.isFinishing());
    }
}
