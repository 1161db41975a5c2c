/*
 * Drives the landscape broadcasting screen for an anchor logged in as "demo", using the backend
 * that TestHost starts. The tests cover the red-packet window's checks, its sends and daily limit,
 * and the cask confirmation. setUp builds the activity from BroadcastingTest's landscape intent
 * and taps the picture twice, so every test starts with the assistant buttons showing. Views in
 * dialogs are looked up in the topmost window through AnchorSupport. Server replies arrive
 * asynchronously, so results are polled with TestHost.waitFor.
 */
package com.landeza.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.anchor.AnchorSupport;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.BroadcastingTest;
import com.landeza.activity.LandscapeBroadcastingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The anchor's assistant on the live screen: red packets, the cask. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private LandscapeBroadcastingActivity land;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        AnchorSupport.login("demo", "123456");
        land = Robolectric.buildActivity(LandscapeBroadcastingActivity.class, BroadcastingTest.landscapeIntent(app)).setup().get();
        // two taps on the picture: the overlay hides, then comes back with the assistant's buttons
        touch();
        touch();
        assertEquals(View.VISIBLE, land.findViewById(R.id.action_hongbao_button).getVisibility());
    }

    /**
     * A tap is a DOWN and then an UP at the same point and time, fed straight into the activity's
     * onTouchEvent rather than dispatched through the view tree.
     */
    private void touch() {
        long t = SystemClock.uptimeMillis();
        land.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        land.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Opens the red-packet window and waits for the count of packets sent today. */
    private TextView openRedPacket(String count) {
        AnchorSupport.tap(land.findViewById(R.id.action_hongbao_button));
        TextView sent = (TextView) AnchorSupport.inTopWindow(R.id.hongbao_send_count);
        // The sent-count label is filled only after the server answers, so the check polls until
        // the text carries the expected count, e.g. "1" after the first packet.
        assertTrue(TestHost.waitFor(() -> ("已发" + count + "个红包").equals(sent.getText().toString())));
        return sent;
    }

    /**
     * Fills only the amount and number fields and taps send; a caller that needs a title must set
     * it before calling.
     */
    private void send(String money, String number) {
        ((EditText) AnchorSupport.inTopWindow(R.id.hongbao_money)).setText(money);
        ((EditText) AnchorSupport.inTopWindow(R.id.hongbao_number)).setText(number);
        AnchorSupport.tap(AnchorSupport.inTopWindow(R.id.hongbao_send_button));
    }

    @Test
    public void anAnchorSendsARedPacketFromTheLiveScreen() {
        AnchorSupport.tap(land.findViewById(R.id.action_hongbao_button)); // none sent yet: no count shown
        ((EditText) AnchorSupport.inTopWindow(R.id.hongbao_title)).setText("感谢大家");
        send("100", "20");
        assertTrue(TestHost.waitFor(() -> "红包发送成功".equals(TestHost.toast())));
        openRedPacket("1");
    }

    @Test
    public void redPacketAmountsAndCountsAreCheckedAndTheDailyLimitIsTheServers() {
        AnchorSupport.tap(land.findViewById(R.id.action_hongbao_button));
        // Each row holds an amount, a count and the exact toast expected; the eleven-digit amount,
        // beyond int range, must still get the range message.
        String[][] refused = {{"", "20", "请输入红包金额"}, {"12.5", "20", "红包金额须为整数"}, {"6000", "20", "红包金额须在1到5000之间"},
                {"99999999999", "20", "红包金额须在1到5000之间"},
                {"100", "", "请输入红包个数"}, {"100", "9", "红包个数不能少于10个"}};
        for (String[] r : refused) {
            send(r[0], r[1]);
            // Refusals are asserted without waiting, so each must be shown synchronously by the
            // tap.
            assertEquals(r[2], TestHost.toast());
        }
        // Three valid sends must succeed; the window is reopened after the first two to confirm
        // that the count rose to 1 and then 2.
        for (int i = 0; i < 3; i++) {
            send("10", "10");
            assertTrue(TestHost.waitFor(() -> "红包发送成功".equals(TestHost.toast())));
            // Clearing recorded toasts keeps the next wait from matching the previous success
            // message.
            org.robolectric.shadows.ShadowToast.reset();
            if (i < 2) {
                openRedPacket(String.valueOf(i + 1));
            }
        }
        AnchorSupport.tap(land.findViewById(R.id.action_hongbao_button));
        send("10", "10");
        // The fourth send is refused by the server, whose code and message reach the toast as
        // "error:4 …", so the limit comes from the backend and not from the client checks above.
        assertTrue(TestHost.waitFor(() -> "error:4 今天的红包已经发完了".equals(TestHost.toast())));
    }

    @Test
    public void theAnchorOpensTheCaskAndSeesItsProgress() {
        AnchorSupport.tap(land.findViewById(R.id.action_barrel_button));
        AnchorSupport.tap(AnchorSupport.inTopWindow(R.id.dialog_positive_button));
        // The status bar appears only after the confirmation is processed, hence the wait; the
        // progress must then read zero over some total.
        assertTrue(TestHost.waitFor(() -> land.findViewById(R.id.mission_status_bar).getVisibility() == View.VISIBLE));
        assertTrue(((TextView) land.findViewById(R.id.mission_status_progress)).getText().toString().matches("0/\\d+"));
    }
}
