/*
 * Checks a withdrawal by a viewer who has a balance of 50 and no WeChat id. It must be sent
 * through the WeChat sign-in activity and end with that id bound to the same account. Login goes
 * through the login screen by way of LoginTest.login. The sign-in activity is built by hand from
 * the recorded intent, so the test can go on to wait for its result.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

/** Binding WeChat when a withdrawal asks for it. */
@RunWith(RobolectricTestRunner.class)
public class BindWeChatTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        AccountManager.getInstance().logout();
    }

    @Test
    public void withdrawingWithoutWeChatBindsItThroughTheWeChatSignIn() {
        // Login is finished once the login screen it returns is finishing.
        assertTrue(TestHost.waitFor(LoginTest.login("viewer", "123456")::isFinishing));
        // Waiting for both the balance and the end of the account fetch means hasWxOpenId reads
        // fetched data.
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().getMoney() == 50
                && !AccountManager.getInstance().isFetchingAccountInfo()));
        assertFalse(AccountManager.getInstance().hasWxOpenId());

        ZYTVMyBalanceActivity balance = Robolectric.buildActivity(ZYTVMyBalanceActivity.class).setup().get();
        TestHost.tap(balance.findViewById(R.id.go_to_withdraw));
        // The withdraw tap shows a dialog, and its positive button is what starts the WeChat
        // sign-in.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.dialog_positive_button).performClick();
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), auth.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, auth).setup();

        assertTrue(TestHost.waitFor(() -> "绑定成功".equals(TestHost.toast())));
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().hasWxOpenId()));
        // The nickname is unchanged, so binding did not switch to another account.
        assertEquals("viewer", AccountManager.getInstance().getUserInfo().getNickname()); // still the same account
    }
}
