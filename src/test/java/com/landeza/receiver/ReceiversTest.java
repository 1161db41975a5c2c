/*
 * Delivers the system events the app listens for, boot completed and a connectivity change, and
 * fires a programme-reminder alarm. Each test checks what the matching receiver starts, posts or
 * rebroadcasts. setUp starts the backend and idles TestHost, so startup work is done before any
 * broadcast. The broadcast helper searches every intent the application has sent so far, so the
 * network test clears that record before the event it checks.
 */
package com.landeza.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import com.landeza.TestHost;
import com.landeza.service.BGService;
import com.landeza.service.ZYTVService;
import com.tortabex.ZYTVVideoPlayerActivity;
import app.model.LiveStore;
import app.model.Program;
import app.remind.RemindManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Boot, programme-reminder alarm and network-change receivers, as the system delivers their broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        TestHost.idle();
    }

    private boolean broadcast(String action) {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    @Test
    public void bootStartsTheBackgroundServiceAndABookedProgrammeRemindsWithANotificationThatOpensThePlayer() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Boot must start BGService first; peekNextStartedService reads the started service
        // without removing it from the record.
        assertEquals(BGService.class.getName(), shadowOf(app).peekNextStartedService().getComponent().getClassName());
        TestHost.idle();

        // Forcing an update fills LiveStore's programme list; the test then books the first
        // programme on its first channel.
        ZYTVService.requestUpdate(app, true);
        assertTrue(TestHost.waitFor(() -> !LiveStore.getInstance().getProgramList().isEmpty()));
        Program program = (Program) LiveStore.getInstance().getProgramList().get(0);
        String cid = ((app.model.Channel) program.getChannels().get(0)).getCid();
        // Booking schedules an alarm; sending the next scheduled alarm's PendingIntent delivers
        // the reminder broadcast at once instead of at the programme's start.
        RemindManager.getInstance().toggleRemind(app, program, program.getProgramId(), "", cid,
                (RemindManager.SuccessCallback) null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is posted under id 1, and its text joins the programme's upper and lower
        // titles. Tapping it opens the landscape player on the booked channel.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("海豚直播开播提醒", shadowOf(n).getContentTitle());
        assertEquals("您预约的节目" + program.getTitleUp() + program.getTitleDown() + "开播了！", shadowOf(n).getContentText());
        Intent player = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(cid, player.getStringExtra("cid"));
        // The cast picks the overload taking a cancel callback, which undoes the booking made
        // above.
        RemindManager.getInstance().toggleRemind(app, program, program.getProgramId(), "", cid,
                (RemindManager.CancelCallback) null);
    }

    @Test
    public void wifiComingUpRefreshesTheHomeData() {
        ZYTVService.requestUpdate(app, true);
        // Waiting for the first update's broadcast keeps it from being counted as one caused by
        // the connectivity change.
        assertTrue(TestHost.waitFor(() -> broadcast("action_update_data")));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Cleared after setup, so the assertions below see only broadcasts that follow the
        // connectivity event.
        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The refresh broadcast is sent while the receiver runs, so it is checked directly; the
        // data update follows asynchronously and is polled for.
        assertTrue(broadcast("action_refresh_data"));
        assertTrue(TestHost.waitFor(() -> broadcast("action_update_data")));
    }
}
