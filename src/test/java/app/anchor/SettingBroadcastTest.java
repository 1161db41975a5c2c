/*
 * Logs in the demo anchor and opens the broadcast set-up page as the person centre's row does.
 * openSetUp waits for the page's info, project list and channel status check before returning it.
 * One test picks a project, a type and a title, starts in landscape, and checks the extras passed
 * to the broadcasting screen and the channel fields the backend records. The other checks the
 * title and cover prompts, then closes the channel on the backend and expects the ban dialog
 * instead of a start. start() and openSetUp are public static, so other tests can reuse them.
 */
package app.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import app.common.AccountManager;
import backend.AnchorState;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.LandscapeBroadcastingActivity;
import com.landeza.activity.ZYTVPersonActivity;
import com.landeza.activity.ZYTVSettingBroadcastingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An anchor sets up a broadcast (project, type, title) and starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingBroadcastTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the tests can read and change the backend's channel and account state directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        // demo is the anchor account whose channel is 1010.
        AnchorSupport.login("demo", "123456");
    }

    /** The set-up screen as the person centre's "be anchor" row opens it, with its first page ready. */
    public static SettingBroadcastFragment openSetUp(Application app) {
        // Person centre built without an intent, as opened from the main page.
        ZYTVPersonActivity person = Robolectric.buildActivity(ZYTVPersonActivity.class).setup().get();
        // A timed tap, since the screens drop taps within 500 ms of the last one.
        AnchorSupport.tap(person.findViewById(R.id.tv_to_be_anchor));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVSettingBroadcastingActivity.class.getName(), next.getComponent().getClassName());
        ZYTVSettingBroadcastingActivity setting = Robolectric.buildActivity(ZYTVSettingBroadcastingActivity.class, next).setup().get();
        SettingBroadcastFragment page = (SettingBroadcastFragment) setting.getSupportFragmentManager().getFragments().get(0);
        // The page is ready only when all three are in: its info, its project list and the channel
        // status answer.
        assertTrue(TestHost.waitFor(() -> page.infoReady && page.projectList != null && statusChecked(page)));
        return page;
    }

    /** Whether the channel status (ban) check has answered. */
    private static boolean statusChecked(SettingBroadcastFragment page) {
        try {
            // statusChecked is private, so it is read by reflection; a renamed or missing field
            // fails the test through the AssertionError below.
            java.lang.reflect.Field f = SettingBroadcastFragment.class.getDeclaredField("statusChecked");
            f.setAccessible(true);
            return f.getBoolean(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a start button; off WiFi the app asks first and the person says yes. */
    public static void start(View button) {
        // The tap may show a confirmation dialog before starting; idling lets it appear.
        AnchorSupport.tap(button);
        TestHost.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The latest dialog may be an older one, so the positive button is clicked only if it is
        // showing and has that button.
        if (ask != null && ask.isShowing() && ask.getWindow().findViewById(R.id.dialog_positive_button) != null) {
            ask.getWindow().findViewById(R.id.dialog_positive_button).performClick();
            TestHost.idle();
        }
    }

    @Test
    public void anAnchorPicksProjectTypeAndTitleAndGoesLiveInLandscape() {
        SettingBroadcastFragment page = openSetUp(app);
        View v = page.getView();
        // The project grid is opened with its button first, then item 1 is clicked with position
        // and id 1.
        AnchorSupport.tap(v.findViewById(R.id.iv_project_btn));
        ((GridView) v.findViewById(R.id.gv_project)).performItemClick(null, 1, 1);
        AnchorSupport.tap(v.findViewById(R.id.iv_type_btn));
        ((GridView) v.findViewById(R.id.gv_type)).performItemClick(null, 0, 0);
        ((EditText) v.findViewById(R.id.et_title)).setText("今晚一起唱歌");
        // ll_phone_h is the landscape start.
        start(v.findViewById(R.id.ll_phone_h));

        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(LandscapeBroadcastingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("今晚一起唱歌", live.getStringExtra("title"));
        // Channel 1010 and its upload URL come from the demo account's channel.
        assertEquals("1010", live.getStringExtra("cid"));
        assertEquals("rtmp://upload.rtmp.livecast.example/live/s1010", live.getStringExtra("rtmpUrl"));
        assertEquals(3, live.getIntExtra("definition", 0));
        // The set-up activity closes itself once the broadcast screen starts.
        assertTrue(page.getActivity().isFinishing());
        // The backend is updated after the start, so the wait polls until the title, type and
        // mobile status appear on the channel.
        assertTrue(TestHost.waitFor(() -> "今晚一起唱歌".equals(AnchorState.channel(backend, "1010", "cname"))
                && "颜值".equals(AnchorState.channel(backend, "1010", "matchtype"))
                && "true".equals(AnchorState.channel(backend, "1010", "mobileStatus"))));
    }

    @Test
    public void aTitleIsNeededPortraitNeedsACoverAndABannedAnchorCannotStart() {
        // With the cover cleared on the backend, the account info is fetched again so the app sees
        // an empty cover URL before the page opens.
        AnchorState.clearCover(backend, "demo");
        AccountManager.getInstance().fetchAccountInfo();
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().getCoverUrl().isEmpty()));
        SettingBroadcastFragment page = openSetUp(app);
        View v = page.getView();
        // With no title, the landscape start only shows the title prompt.
        start(v.findViewById(R.id.ll_phone_h));
        assertEquals("请输入标题", TestHost.toast());
        ((EditText) v.findViewById(R.id.et_title)).setText("没有封面");
        // With a title, the portrait start (ll_phone_v) still asks for a cover, and nothing is
        // started.
        start(v.findViewById(R.id.ll_phone_v));
        assertEquals("请选择封面", TestHost.toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Closes the first page before opening a second one for the ban check.
        page.getActivity().finish();

        // Closes channel 1010 on the backend with a reason and a value of 24; the page then opens
        // with this state.
        AnchorState.close(backend, "1010", "直播内容违规", 24);
        page = openSetUp(app);
        v = page.getView();
        ((EditText) v.findViewById(R.id.et_title)).setText("被封了还想播");
        // A plain tap rather than start(), so no dialog button is pressed and the ban dialog can
        // be read.
        AnchorSupport.tap(v.findViewById(R.id.ll_phone_h));
        TestHost.idle();
        TextView message = (TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.dialog_message);
        // Only the start is compared, because the message ends with the unban time.
        assertTrue(message.getText().toString().startsWith("你的直播间由于直播内容违规被关停。解禁时间为，"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
