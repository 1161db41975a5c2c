/*
 * Checks the newer broadcast settings screen. Choosing an upload node and a definition goes
 * through wheel-picker dialogs, and each choice must show on the screen and be stored in the
 * "zytv_user_data" preferences. The node options load from the backend, so the test waits for them
 * before picking.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import app.anchor.AnchorSupport;
import app.common.PrefsHelper;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.ui.wheelview.WheelPicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The newer broadcast settings screen: upload node from the push-source list, definition. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastSettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens a row's picker dialog, moves its first wheel to the position and confirms; the choice
     * takes effect only through the confirm button.
     */
    private void pick(BroadcastSettingActivity screen, int row, int position) {
        AnchorSupport.tap(screen.findViewById(row));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelPicker) picker.findViewById(R.id.wheel_1)).setSelectedItemPosition(position);
        picker.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void theAnchorPicksTheOverseasNodeAndHighDefinition() {
        TestHost.startBackend();
        BroadcastSettingActivity screen = Robolectric.buildActivity(BroadcastSettingActivity.class,
                new Intent(app, BroadcastSettingActivity.class)).setup().get();
        // Before any pick, the definition row shows "流畅".
        assertEquals("流畅", ((TextView) screen.findViewById(R.id.live_effect_tip)).getText().toString());
        // The first node option must come from the backend's push-source list before any wheel
        // position means anything.
        assertTrue(TestHost.waitFor(() -> screen.nodeOptions.get(0).url.contains("livestream.example")));

        pick(screen, R.id.upload_node, 1);
        assertEquals("海外", ((TextView) screen.findViewById(R.id.tv_upload_node_tip)).getText().toString());
        // Node position 1 is stored as its upload RTMP address under "rtmp_setting_broadcast".
        assertEquals("rtmp://upload.foreign.rtmp.livestream.example/live/",
                PrefsHelper.getString(app, "zytv_user_data", "rtmp_setting_broadcast", ""));
        // Wheel position 3 is stored as definition 5, so the stored number is not the wheel
        // position.
        pick(screen, R.id.live_effect, 3);
        assertEquals("高清", ((TextView) screen.findViewById(R.id.live_effect_tip)).getText().toString());
        assertEquals(5, PrefsHelper.getInt(app, "zytv_user_data", "definition_setting_broadcast_new", 0));
    }
}
