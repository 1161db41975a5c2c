/*
 * Replays in-process the broadcasts the push SDK sends and checks that GeTuiReceiver, reached
 * through the manifest, turns JSON payloads into notifications. Each notification's content intent
 * must open the right player, and each push type can be switched off by its general setting. push
 * builds the intent the SDK would send and drains the main looper, so the receiver has run before
 * anything is checked. Notifications are posted under the payload's cid, and the tests read them
 * back from the notification manager's shadow.
 */
package com.landeza.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.igexin.sdk.PushManager;
import com.landeza.R;
import com.landeza.TestHost;
import com.tortabex.ZYTVPortraitPlayerActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import app.common.DeviceInfo;
import app.common.PrefsHelper;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's broadcasts reach GeTuiReceiver through the manifest; payloads post notifications that open the player. */
@RunWith(RobolectricTestRunner.class)
public class GeTuiReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** What the push SDK sends for a pass-through message: the SDK's action, action 10001, the payload bytes. */
    private void push(String payload) {
        Intent intent = new Intent("com.igexin.sdk.action.").setPackage(app.getPackageName());
        intent.putExtra("action", 10001);
        intent.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        intent.putExtra("taskid", "t1");
        intent.putExtra("messageid", "m1");
        app.sendBroadcast(intent);
        // Idling the main looper runs the receiver's onReceive now; without it the notification
        // would not exist yet when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opens(Notification n) {
        // The saved intent is the one wrapped by the PendingIntent, i.e. what tapping the
        // notification would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void aBroadcastPushPostsANotificationThatOpensThePortraitPlayer() {
        PushManager.getInstance().initialize(app); // the client id goes out under the SDK's action
        // Of all recorded broadcasts, the first carrying the SDK action is the client-id one; it
        // must carry action 10002, and its first resolved receiver must be GeTuiReceiver, which
        // proves the manifest route.
        Intent clientId = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.igexin.sdk.action.".equals(i.getAction())).findFirst().get();
        assertEquals(10002, clientId.getIntExtra("action", 0));
        assertTrue(shadowOf(app).getReceiversForIntent(clientId).get(0) instanceof GeTuiReceiver);

        // A "zhangyubroadcast" payload with screenMode "port" uses the payload title and a fixed
        // prompt text, and opens the portrait player with the receiver's own action and the cid as
        // an extra.
        push("{\"type\":\"zhangyubroadcast\",\"cid\":\"1002\",\"title\":\"小美开播了\",\"screenMode\":\"port\"}");
        Notification n = shadowOf(nm).getNotification(1002);
        assertEquals("小美开播了", shadowOf(n).getContentTitle());
        assertEquals("点击进入观看", shadowOf(n).getContentText());
        Intent player = opens(n);
        assertEquals(ZYTVPortraitPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("com.landeza.receiver.callzytvplayer", player.getAction());
        assertEquals("1002", player.getStringExtra("cid"));
        TestHost.startBackend(); // tapping it opens that seeded channel's player
        // Building the player from the notification's own intent shows that the cid extra alone is
        // enough to load channel 1002's name from the backend.
        Activity a = Robolectric.buildActivity(ZYTVPortraitPlayerActivity.class, player).setup().get();
        assertTrue(TestHost.waitFor(() -> "小美的唱歌时间".equals(TestHost.text(a, R.id.portrait_player_channel_name))));

        // A "zhangyuplay" payload uses its content as the notification text and opens the
        // landscape video player instead.
        push("{\"type\":\"zhangyuplay\",\"cid\":\"1001\",\"title\":\"比赛开始\",\"content\":\"快来看\"}");
        n = shadowOf(nm).getNotification(1001);
        assertEquals("快来看", shadowOf(n).getContentText());
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), opens(n).getComponent().getClassName());
    }

    @Test
    public void eachPushTypeIsSwitchedOffByItsGeneralSetting() {
        // the receiver reads the settings through DeviceInfo's context, the first Application of this JVM
        Context app = DeviceInfo.getInstance().getAppContext();
        // Both switches live in the "user_general_setting_data" preferences; with both false,
        // neither payload type may post anything.
        PrefsHelper.putBoolean(app, "user_general_setting_data", "enable_push_channel_broadcasting", false);
        PrefsHelper.putBoolean(app, "user_general_setting_data", "enable_push_normal", false);
        push("{\"type\":\"zhangyubroadcast\",\"cid\":\"1002\",\"title\":\"t\",\"screenMode\":\"port\"}");
        push("{\"type\":\"zhangyuplay\",\"cid\":\"1001\",\"title\":\"t\",\"content\":\"c\"}");
        List<Notification> none = shadowOf(nm).getAllNotifications();
        assertEquals(0, none.size());

        PrefsHelper.putBoolean(app, "user_general_setting_data", "enable_push_normal", true);
        push("{\"type\":\"zhangyuplay\",\"cid\":\"1001\",\"title\":\"t\",\"content\":\"c\"}");
        // A payload that is not JSON must be dropped without posting, so the count stays at the
        // one notification from the line above.
        push("not json");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // The broadcast switch is set back to true because the preferences sit on a context that
        // later tests in the same JVM also read.
        PrefsHelper.putBoolean(app, "user_general_setting_data", "enable_push_channel_broadcasting", true);
    }
}
