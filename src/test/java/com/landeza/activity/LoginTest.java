/*
 * Drives the login screen under Robolectric against a test backend, with the shared account logged
 * out first so each test starts signed out. The static login helper fills the name and password
 * fields and clicks the button, and other test classes reuse it. Replies arrive asynchronously, so
 * the tests poll with TestHost.waitFor and assert its result. Each path is judged by whether the
 * screen finishes and whether AccountManager then reports a logged-in account.
 */
package com.landeza.activity;

import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import app.common.AccountManager;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.wxapi.WXEntryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Password login and WeChat / Weibo / QQ login, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Application context, used to read which activity the login screen started next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        // AccountManager is a process-wide singleton, so a session left by an earlier test would
        // make isLoggedIn true before any click.
        AccountManager.getInstance().logout();
    }

    /** Logs in through the login screen as a person does; returns the screen. */
    public static ZYTVLoginActivity login(String name, String password) {
        // setup() runs create, start and resume, so the views and their click handlers exist
        // before the fields are filled.
        ZYTVLoginActivity login = Robolectric.buildActivity(ZYTVLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.user_password)).setText(password);
        // The click only starts the request; callers must wait for isFinishing or a toast rather
        // than assert at once.
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void passwordLoginClosesTheScreenAndFetchesTheAccount() {
        ZYTVLoginActivity login = login("viewer", "123456");
        assertTrue(TestHost.waitFor(login::isFinishing));
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals("viewer", AccountManager.getInstance().getUserInfo().getNickname());
        // The coin balance comes from a separate account fetch after login, so it needs its own
        // wait; "viewer" holds 50 on the backend.
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().getMoney() == 50));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordKeepTheScreenOpen() {
        // Each bad entry gets a fresh screen. A blank name and a whitespace-only password are
        // refused by a toast at once, with no wait. The wrong password needs a server round trip,
        // so its toast is polled.
        ZYTVLoginActivity login = login("", "123456");
        assertEquals("请输入用户名", toast());
        login = login("viewer", "  ");
        assertEquals("请输入密码", toast());
        login = login("viewer", "654321");
        assertTrue(TestHost.waitFor(() -> "用户名或密码错误".equals(toast())));
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void weChatAndWeiboLoginsSignInThroughTheOpenLogin() {
        ZYTVLoginActivity login = Robolectric.buildActivity(ZYTVLoginActivity.class).setup().get();
        login.findViewById(R.id.wx_login_btn).performClick();
        // getNextStartedActivity removes the intent from the queue, so it is read once and then
        // reused to build the auth screen.
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), auth.getComponent().getClassName());
        // Running the entry screen with the captured intent completes the WeChat sign-in inside
        // the test.
        Robolectric.buildActivity(WXEntryActivity.class, auth).setup();
        assertTrue(TestHost.waitFor(login::isFinishing)); // closed by the WeChat login broadcast
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertTrue(AccountManager.getInstance().getUserInfo().getNickname().startsWith("微信用户"));

        // Logging out between the two sign-ins makes the Weibo checks depend on the second sign-in
        // alone; that button finishes the screen without starting another one first.
        AccountManager.getInstance().logout();
        login = Robolectric.buildActivity(ZYTVLoginActivity.class).setup().get();
        login.findViewById(R.id.sina_login_btn).performClick();
        assertTrue(TestHost.waitFor(login::isFinishing));
        assertTrue(AccountManager.getInstance().getUserInfo().getNickname().startsWith("微博用户"));
    }

    @Test
    public void qqLoginStopsBeforeTheServerWithoutItsHiddenFromValue() throws Exception {
        ZYTVLoginActivity login = Robolectric.buildActivity(ZYTVLoginActivity.class).setup().get();
        login.findViewById(R.id.qq_login_btn).performClick();
        // There is no condition to wait for, so the main looper is idled, the thread sleeps to let
        // background replies land, and the looper is idled again before checking that nothing
        // happened.
        TestHost.idle();
        Thread.sleep(300);
        TestHost.idle();
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }
}
