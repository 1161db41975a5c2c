/*
 * Logs in as "demo" through AnchorSupport, then opens the preparation screen with the "from" extra
 * 1 and waits on its two public flags before tapping. Choosing landscape or portrait starts the
 * matching start screen with the channel's cid and stream code. Given a title, the landscape start
 * screen starts the live screen with an RTMP address ending in the stream code, then finishes. The
 * backend's channel record then holds that title and screen mode. The second test checks that a
 * blank title and a closed channel each stop the flow with a message and no app screen started.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import app.anchor.AnchorSupport;
import app.anchor.SettingBroadcastTest;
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
import org.robolectric.shadows.ShadowDialog;

/** The newer preparation screen, then the landscape start screen, then the live screen. */
@RunWith(RobolectricTestRunner.class)
public class PrepareBroadcastingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept from startBackend so tests can close a channel and read its stored fields through
     * AnchorState.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        AnchorSupport.login("demo", "123456");
    }

    private PrepareBroadcastingActivity prepare() {
        PrepareBroadcastingActivity prepare = Robolectric.buildActivity(PrepareBroadcastingActivity.class,
                new Intent(app, PrepareBroadcastingActivity.class).putExtra("from", 1)).setup().get();
        // Taps wait until both flags are true, so the screen has finished its permission check and
        // its info load.
        assertTrue(TestHost.waitFor(() -> prepare.permissionChecked && prepare.infoLoaded));
        return prepare;
    }

    /** No screen of the app was started (the system's permission request may be). */
    private boolean noScreenStarted() {
        // Drains the whole queue. Any intent naming the app's package fails the check; intents
        // with no component or another package are skipped. Later reads of the queue start empty.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void anAnchorPreparesStartsInLandscapeAndGoesLive() {
        AnchorSupport.tap(prepare().findViewById(R.id.tv_land));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StartLandBroadcastingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("land", next.getStringExtra("orientation"));
        // "1010" and "s1010" are the channel and stream code that demo's account carries on the
        // backend.
        assertEquals("1010", next.getStringExtra("cid"));
        assertEquals("s1010", next.getStringExtra("streamCode"));

        StartLandBroadcastingActivity start = Robolectric.buildActivity(StartLandBroadcastingActivity.class, next).setup().get();
        ((EditText) start.findViewById(R.id.et_title)).setText("新版开播");
        // The start button goes through SettingBroadcastTest.start rather than AnchorSupport.tap.
        SettingBroadcastTest.start(start.findViewById(R.id.btn_start));
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(LandscapeBroadcastingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("新版开播", live.getStringExtra("title"));
        assertEquals("1010", live.getStringExtra("cid"));
        // The address is checked only by its scheme and its last segment, the stream code.
        assertTrue(live.getStringExtra("rtmpUrl").startsWith("rtmp://") && live.getStringExtra("rtmpUrl").endsWith("/s1010"));
        assertTrue(start.isFinishing());
        // The backend's channel fields are written asynchronously, so both are polled together.
        assertTrue(TestHost.waitFor(() -> "新版开播".equals(AnchorState.channel(backend, "1010", "cname"))
                && "land".equals(AnchorState.channel(backend, "1010", "screenMode"))));
    }

    @Test
    public void aBannedAnchorIsToldWhyAndTheStartScreenNeedsATitle() {
        AnchorSupport.tap(prepare().findViewById(R.id.tv_portrait));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StartPortBroadcastingActivity.class.getName(), next.getComponent().getClassName());
        StartPortBroadcastingActivity start = Robolectric.buildActivity(StartPortBroadcastingActivity.class, next).setup().get();
        ((EditText) start.findViewById(R.id.et_title)).setText("  ");
        AnchorSupport.tap(start.findViewById(R.id.btn_start));
        assertEquals("请填写标题", TestHost.toast());
        assertTrue(noScreenStarted());

        // The channel is closed on the backend with a reason that the notice must later show.
        AnchorState.close(backend, "1010", "直播内容违规", 24);
        // A new preparation screen is opened so it loads the closed state.
        PrepareBroadcastingActivity prepare = prepare();
        AnchorSupport.tap(prepare.findViewById(R.id.tv_land));
        Dialog notice = ShadowDialog.getLatestDialog();
        // The message joins a fixed prefix with the reason passed to AnchorState.close.
        assertEquals("直播间已被封禁:直播内容违规", ((TextView) notice.getWindow().findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(noScreenStarted());
    }
}
