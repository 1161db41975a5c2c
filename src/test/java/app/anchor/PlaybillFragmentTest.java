/*
 * Covers the schedule tab of the main activity and the reminded programmes screen. A programme's
 * popup toggles a reminder through the remind button. That stores it in RemindManager and sets an
 * alarm; the alarm's pending intent is fired by hand to post the notification, whose content
 * intent opens the player. The remind list then plays or deletes the reminder, and deleting also
 * removes the alarm. setUp resets the stored reminder list to an empty JSON array, so each test
 * starts with none.
 */
package app.anchor;

import static com.landeza.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.common.DeviceInfo;
import app.common.PrefsHelper;
import app.remind.RemindManager;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.ZYTVMainActivity;
import com.landeza.activity.ZYTVRemindsProgramsActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The schedule tab with reminders and the alarm's notification; the reminded programmes list. */
@RunWith(RobolectricTestRunner.class)
public class PlaybillFragmentTest {

    /**
     * Robolectric's application, used to reach the alarm and notification services and the
     * started-activity record.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reminders persist in shared prefs and would otherwise carry over between tests.
        TestHost.startBackend();
        // the reminders live in the prefs of the app context DeviceInfo keeps (the first one of this JVM)
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), PrefsHelper.USER_REMIND,
                PrefsHelper.USER_REMIND_PROGRAMS_ID, "[]");
    }

    @Test
    public void aProgrammeIsRemindedItsAlarmNotifiesAndTheRemindListPlaysOrCancelsIt() throws Exception {
        ZYTVMainActivity main = Robolectric.buildActivity(ZYTVMainActivity.class,
                new Intent(app, ZYTVMainActivity.class)).setup().get();
        // Tab 4 is the schedule; idling commits the fragment before it is looked up.
        main.findViewById(R.id.zhangyutv_main_tab4).performClick();
        TestHost.idle();
        PlaybillFragment bill = BrowseTabsTest.fragment(main, PlaybillFragment.class);
        ListView list = bill.pullToRefreshList.getRefreshableView();
        // More than 3 means the refresh header plus at least three programmes have loaded.
        assertTrue(TestHost.waitFor(() -> list.getAdapter().getCount() > 3)); // refresh header + the programmes by start
        // Position 2 is the second programme by start time, a match that has not begun.
        View second = list.getAdapter().getView(2, null, list);
        assertEquals("北京国安", text(second, R.id.team_name_home));

        // Tapping the item's mask opens the popup whose remind button the test drives.
        second.findViewById(R.id.playbill_item_mask).performClick();
        assertEquals("预约", bill.remindButton.getText().toString());
        // The popup's views are found from the remind button's root view.
        View popup = bill.remindButton.getRootView();
        assertEquals(View.GONE, popup.findViewById(R.id.go_to_play).getVisibility()); // not started yet
        bill.remindButton.performClick();
        // The confirmation toast's text is read from its message view.
        assertEquals("预约成功", text(ShadowToast.getLatestToast().getView(), android.R.id.message));
        assertEquals("取消预约", bill.remindButton.getText().toString());
        // The reminder is stored under the same three ids that isReminded is later checked with.
        assertTrue(RemindManager.getInstance().isReminded("p2", "a1009", "1009"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm must fall more than 80 minutes ahead: 80 × 60000 = 4,800,000 ms past now.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 80 * 60000L);
        // Sending the alarm's pending intent fires it at once; idling lets the receiver post
        // notification id 1.
        alarm.operation.send();
        TestHost.idle();
        Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals("您预约的节目中超第20轮北京国安 vs 山东鲁能开播了！", shadowOf(note).getContentText().toString());
        // The notification's content intent opens the video player for channel 1009.
        note.contentIntent.send();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1009", play.getStringExtra("cid"));

        // Built after the reminder is set, so the list reads the one stored reminder.
        ZYTVRemindsProgramsActivity reminds = Robolectric.buildActivity(ZYTVRemindsProgramsActivity.class,
                new Intent(app, ZYTVRemindsProgramsActivity.class)).setup().get();
        ListView remindList = (ListView) reminds.findViewById(R.id.reminds_programs_listview);
        assertEquals(1, remindList.getAdapter().getCount());
        View row = remindList.getAdapter().getView(0, null, remindList);
        assertEquals("赛事台", text(row, R.id.program_round_name));
        // The row's mask plays the reminded channel, 1009.
        row.findViewById(R.id.playbill_item_mask).performClick();
        assertEquals("1009", shadowOf(app).getNextStartedActivity().getStringExtra("cid"));
        // Delete removes the reminder from RemindManager and from the list; idling lets the
        // adapter update.
        row.findViewById(R.id.remind_list_item_delete_btn).performClick();
        TestHost.idle();
        assertFalse(RemindManager.getInstance().isReminded("p2", "a1009", "1009"));
        assertEquals(0, remindList.getAdapter().getCount());
        // Deleting also cancels the alarm, so none is left scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void cancellingOnTheScheduleRemovesTheAlarmAndALiveProgrammeOffersPlay() {
        ZYTVMainActivity main = Robolectric.buildActivity(ZYTVMainActivity.class,
                new Intent(app, ZYTVMainActivity.class)).setup().get();
        main.findViewById(R.id.zhangyutv_main_tab4).performClick();
        TestHost.idle();
        PlaybillFragment bill = BrowseTabsTest.fragment(main, PlaybillFragment.class);
        ListView list = bill.pullToRefreshList.getRefreshableView();
        assertTrue(TestHost.waitFor(() -> list.getAdapter().getCount() > 3));
        // Opens the popup for the same not-yet-started programme as the first test.
        list.getAdapter().getView(2, null, list).findViewById(R.id.playbill_item_mask).performClick();
        // Two taps set and then cancel the reminder, so the button's text returns to its first
        // label.
        bill.remindButton.performClick();
        bill.remindButton.performClick();
        assertEquals("预约", bill.remindButton.getText().toString());
        assertFalse(RemindManager.getInstance().isReminded("p2", "a1009", "1009"));
        // Cancelling from the schedule removes the alarm as well.
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // Position 1 is the programme on air; its start-time field shows the live label instead of
        // a time.
        View live = list.getAdapter().getView(1, null, list);
        assertEquals("正在直播", text(live, R.id.program_start_time));
        live.findViewById(R.id.playbill_item_mask).performClick();
        // For a live programme the popup shows the play button, which starts channel 1008.
        View play = bill.remindButton.getRootView().findViewById(R.id.go_to_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        assertEquals("1008", shadowOf(app).getNextStartedActivity().getStringExtra("cid"));
    }
}
