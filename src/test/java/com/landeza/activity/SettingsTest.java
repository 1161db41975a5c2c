/*
 * Checks the settings screen and the feedback form against a test backend, after logging out in
 * setUp. open clicks an entry, runs pending work and returns the activity that click started. The
 * settings test logs in, toggles two general switches and checks the stored preferences, opens the
 * about and feedback pages, runs the update check and logs out; the feedback test sends a blank
 * and then a real suggestion.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.common.AccountManager;
import app.common.HttpUtils;
import app.common.PrefsHelper;
import backend.Backend;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings (general switches, about, update check, log out) and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        AccountManager.getInstance().logout();
    }

    private Intent open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestHost.idle();
        // Taken from the application's shadow, so it returns null if the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingsOpenTheirPagesStoreTheSwitchesAndLogOut() throws Exception {
        // The login screen finishing is the sign that the login succeeded.
        assertTrue(TestHost.waitFor(LoginTest.login("viewer", "123456")::isFinishing));
        ZYTVSettingsActivity settings = Robolectric.buildActivity(ZYTVSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_logout).getVisibility());

        Intent general = open(settings, R.id.general_settings);
        ZYTVGeneralSettingsActivity page = Robolectric.buildActivity(ZYTVGeneralSettingsActivity.class, general).setup().get();
        Thread.sleep(510); // taps closer than 500 ms are ignored
        page.findViewById(R.id.enable_push_normal_check).performClick();
        Thread.sleep(510);
        page.findViewById(R.id.watch_only_wifi_state_check).performClick();
        // The defaults passed are the opposite of the expected values, so each assertion passes
        // only if the toggle really stored a value.
        assertFalse(PrefsHelper.getBoolean(page.getApplicationContext(), "user_general_setting_data", "enable_push_normal", true));
        assertTrue(PrefsHelper.getBoolean(page.getApplicationContext(), "user_general_setting_data", "watch_only_wifi", false));

        Robolectric.buildActivity(ZYTVAboutUsActivity.class, open(settings, R.id.about_us)).setup();
        // The feedback page is only checked to be the started target; the second test drives it.
        assertEquals(ZYTVFeedbackActivity.class.getName(), open(settings, R.id.feed_back).getComponent().getClassName());
        settings.findViewById(R.id.check_update).performClick();
        assertTrue(TestHost.waitFor(() -> "您已升级至最新版本".equals(TestHost.toast())));

        settings.findViewById(R.id.setting_logout).performClick();
        assertEquals("已退出登录", TestHost.toast());
        assertTrue(settings.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        // After logout the stored account name is the empty string.
        assertEquals("", AccountManager.getInstance().getAccountName());
        // the server is not told; the cookie the app still sends names no user
        assertTrue(HttpUtils.postForm(ApiUrls.FavoriteUrls.HOME_INFO_URL, null, RequestHeaders.getHeaderString())
                .contains("\"ret\":203"));
        // A freshly built settings screen hides the logout entry once no one is logged in.
        assertEquals(View.GONE, Robolectric.buildActivity(ZYTVSettingsActivity.class).setup().get()
                .findViewById(R.id.setting_logout).getVisibility());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        ZYTVFeedbackActivity feedback = Robolectric.buildActivity(ZYTVFeedbackActivity.class).setup().get();
        EditText text = (EditText) feedback.findViewById(R.id.feedback_edit_text);
        // Whitespace and line breaks alone count as an empty suggestion.
        text.setText(" \n\t ");
        feedback.findViewById(R.id.feedback_commit).performClick();
        assertEquals("请填写反馈意见", TestHost.toast());
        text.setText("画面\n卡顿");
        feedback.findViewById(R.id.feedback_commit).performClick();
        assertTrue(TestHost.waitFor(feedback::isFinishing));
        assertEquals("反馈成功,谢谢您的支持", TestHost.toast());
        assertEquals("zhangyutv_user_feedback", backend.store().feedback().get(0).get("app"));
        // The stored suggestion has its line break turned into a space, so "画面\n卡顿" is sent as "画面
        // 卡顿"; this form reports under a different app key from the report form.
        assertTrue(backend.store().feedback().get(0).get("data").contains("\"suggestion\":\"画面 卡顿\""));
    }
}
