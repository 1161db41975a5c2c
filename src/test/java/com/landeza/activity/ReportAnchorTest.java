/*
 * Opens a channel's landscape player, taps its report entry and drives the report form that opens,
 * checking what the backend stores. setUp first checks that a logged-out tap leads to the login
 * screen, then logs in by password; open repeats the tap as that user and builds the form. One
 * test fills in and sends a full report with an uploaded picture, the other checks that a missing
 * message or contact is refused before anything is sent.
 */
package com.landeza.activity;

import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import api.ApiClient;
import app.common.AccountManager;
import app.model.Channel;
import com.tortabex.ZYTVLandPlayerActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report an anchor from the newer player's report button (login first). */
@RunWith(RobolectricTestRunner.class)
public class ReportAnchorTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestHost.startBackend();
        AccountManager.getInstance().logout();
        // Still logged out at this point, so the report tap is expected to start the login screen
        // rather than the form.
        assertEquals(ZYTVLoginActivity.class.getName(), tapReport().getComponent().getClassName());
        // A one-element array, because the login callback lambda cannot assign a local variable.
        final boolean[] done = {false};
        AccountManager.getInstance().loginWithPassword("viewer", "123456", (ok, msg) -> done[0] = ok);
        assertTrue(TestHost.waitFor(() -> done[0]));
    }

    /** The newer player's report button, as a viewer of channel 1001 taps it. */
    private static Intent tapReport() throws Exception {
        // The channel info is fetched synchronously on the test thread, then parsed into the
        // Channel the player reads from its intent.
        String body = ApiClient.getInstance().apiService.getChannelInfo("1001").execute().body();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYTVLandPlayerActivity.class);
        intent.putExtra("channel", Channel.fromJson(new JSONObject(body)));
        intent.putExtra("fromPage", "test");
        ZYTVLandPlayerActivity player = Robolectric.buildActivity(ZYTVLandPlayerActivity.class, intent).setup().get();
        player.findViewById(R.id.iv_more).performClick(); // opens the share/report menu
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_share_report).getVisibility());
        player.findViewById(R.id.tv_report).performClick();
        // Taken from the application's shadow, so it returns whatever the player started: the
        // login screen when logged out, the report form otherwise.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private ReportAnchorAtivity open() throws Exception {
        Intent report = tapReport();
        assertEquals(ReportAnchorAtivity.class.getName(), report.getComponent().getClassName());
        return Robolectric.buildActivity(ReportAnchorAtivity.class, report).setup().get();
    }

    @Test
    public void aFilledReportReachesTheServerAndClosesTheForm() throws Exception {
        ReportAnchorAtivity a = open();
        assertEquals("1001", ((TextView) a.findViewById(R.id.tv_room_id)).getText().toString());
        // a screenshot picked from the album goes up first
        a.findViewById(R.id.iv_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_albums).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File shot = File.createTempFile("shot", ".jpg");
        Files.write(shot.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // The small temp file is returned as the album choice; the form uploads it and sets
        // imageUrl once the reply arrives.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        assertTrue(TestHost.waitFor(() -> a.imageUrl != null));

        ((EditText) a.findViewById(R.id.et_about)).setText("直播内容不当");
        ((EditText) a.findViewById(R.id.et_qq)).setText("123456789");
        a.findViewById(R.id.rb_2).performClick(); // the reason
        Thread.sleep(600); // submits closer together than NetworkUtil's fast-click interval are dropped
        a.findViewById(R.id.title_bar_fl_right).performClick();

        assertTrue(TestHost.waitFor(a::isFinishing));
        assertEquals("举报成功", toast());
        // The report is stored as form fields: "app" names the client and "data" holds the report
        // as JSON.
        Map<String, String> report = backend.store().feedback().get(0);
        assertEquals("acmetv_android", report.get("app"));
        JSONObject data = new JSONObject(report.get("data"));
        assertEquals("直播内容不当", data.getString("message"));
        assertEquals("123456789", data.getString("contact"));
        // zycid carries the id of the channel being watched, the same 1001 the form shows as the
        // room id.
        assertEquals("1001", data.getString("zycid"));
        // The typestr expected for the second reason button.
        assertEquals("政治敏感", data.getString("typestr"));
        assertEquals(a.imageUrl, data.getString("typeimg"));
        assertTrue(a.imageUrl.contains("/upload/files/"));
    }

    @Test
    public void anEmptyMessageOrContactIsRefusedOnTheSpot() throws Exception {
        ReportAnchorAtivity a = open();
        a.findViewById(R.id.title_bar_fl_right).performClick();
        assertEquals("请填写举报内容", toast());
        ((EditText) a.findViewById(R.id.et_about)).setText("直播内容不当");
        a.findViewById(R.id.title_bar_fl_right).performClick();
        assertEquals("请填写QQ号", toast());
        // Runs pending work, so that a request sent by mistake would already be in the store
        // before it is checked for emptiness.
        TestHost.idle();
        assertTrue(backend.store().feedback().isEmpty());
        assertTrue(!a.isFinishing());
    }
}
