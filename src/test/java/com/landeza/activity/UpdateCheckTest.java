/*
 * Publishes versions in the test backend's store and checks the update dialogs that follow.
 * inFront makes a given screen appear as the device's top task, which both screens check before
 * showing a dialog. The first test publishes a forced version and follows the main page's dialog
 * through to the install intent; the second runs the settings check before and after publishing a
 * version that is not forced.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The version file on the server, the main page's forced-update dialog and the settings' "check update". */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        // Clears the record of the last dialog shown, so a dialog from an earlier test cannot
        // satisfy or break this one's checks.
        ShadowAlertDialog.reset();
    }

    /** The task the device reports in front, which both screens check before showing the dialog. */
    private void inFront(Class<?> activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity);
        // Replaces the task list with a single task whose top activity is the given screen.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static String text(AlertDialog d, int id) {
        return ((TextView) d.getWindow().findViewById(id)).getText().toString();
    }

    @Test
    public void aForcedNewVersionOnTheServerShowsTheUpdateDialogOnTheMainPage() {
        // Version 230, forced, with release notes and the package file name the install intent
        // must end with.
        backend.store().publishVersion(230, true, "修复了若干问题", "app-2.3.0.apk");
        inFront(ZYTVMainActivity.class);
        Robolectric.buildActivity(ZYTVMainActivity.class).setup();
        assertTrue(TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", text(dialog, R.id.dialog_title));
        assertEquals("修复了若干问题", text(dialog, R.id.dialog_message));
        assertEquals("立即更新", text(dialog, R.id.dialog_positive_button));
        // A forced update cannot be dismissed; the dialog for a version that is not forced is
        // cancelable.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getWindow().findViewById(R.id.dialog_positive_button).performClick(); // 立即更新
        // Polled, since the install intent is started only after the package has been fetched;
        // until then no activity may have been started.
        assertTrue(TestHost.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction())
                    && "application/vnd.android.package-archive".equals(next.getType())
                    && "content".equals(next.getData().getScheme()) // a file uri may not leave the app
                    && (next.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0
                    && next.getData().getPath().endsWith("app-2.3.0.apk");
        }));
    }

    @Test
    public void settingsCheckUpdateOffersANewerVersionAndOtherwiseSaysItIsTheLatest() {
        inFront(ZYTVSettingsActivity.class);
        ZYTVSettingsActivity settings = Robolectric.buildActivity(ZYTVSettingsActivity.class).setup().get();
        settings.findViewById(R.id.check_update).performClick();
        assertTrue(TestHost.waitFor(() -> ShadowToast.getLatestToast() != null));
        // With no version published, the check says the app is up to date and shows no dialog.
        assertEquals("您已升级至最新版本",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        backend.store().publishVersion(230, false, "新增英超专区", "app-2.3.0.apk");
        settings.findViewById(R.id.check_update).performClick();
        assertTrue(TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新增英超专区", text(dialog, R.id.dialog_message));
        assertTrue(shadowOf(dialog).isCancelable());
    }
}
