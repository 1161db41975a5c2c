/*
 * Tests binding a phone to "viewer" and validating "demo"'s bound phone, each through its screen,
 * against a backend whose store exposes the SMS code sent to a number. loginAs logs in through
 * LoginTest.login and waits until the account fetch ends with a positive balance, so the phone
 * state the screens read is loaded. After a send click the code is read from backend.store() and
 * typed in. The tests also check the toasts for empty fields, a repeated send, a number bound to
 * another account and a wrong code.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.common.AccountManager;
import backend.Backend;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding a phone and validating the bound phone with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    /**
     * Kept from startBackend so tests can read the code sent to a number.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        AccountManager.getInstance().logout();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waiting on the balance as well as the fetch flag means the account info has arrived, not
     * just that no fetch is running yet.
     */
    private void loginAs(String name) {
        assertTrue(TestHost.waitFor(LoginTest.login(name, "123456")::isFinishing));
        assertTrue(TestHost.waitFor(() -> !AccountManager.getInstance().isFetchingAccountInfo()
                && AccountManager.getInstance().getMoney() > 0));
    }

    /**
     * Each call builds a new screen, so one opened after binding reads the updated account.
     */
    private UserBindPhoneActivity bindScreen() {
        return Robolectric.buildActivity(UserBindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserBindPhoneActivity.class)).setup().get();
    }

    @Test
    public void bindingAPhoneWithTheSmsCodeMarksTheAccount() {
        loginAs("viewer");
        assertFalse(AccountManager.getInstance().hasPhone());
        UserBindPhoneActivity bind = bindScreen();
        type(bind, R.id.user_phone, "13900000002");
        bind.findViewById(R.id.send_validate_code).performClick();
        // smsCode stays null until the send reaches the backend, so it is polled before the code
        // is read.
        assertTrue(TestHost.waitFor(() -> backend.store().smsCode("13900000002") != null));
        type(bind, R.id.validate_code, backend.store().smsCode("13900000002"));
        bind.findViewById(R.id.btn_commit).performClick();
        assertTrue(TestHost.waitFor(bind::isFinishing));
        assertEquals("绑定手机成功,感谢您的配合.", TestHost.toast());
        // The account's phone flag updates after the screen closes, so it is polled separately.
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().hasPhone()));
        assertEquals("13900000002", AccountManager.getInstance().getPhone());
        // A fresh bind screen shows the already-bound label.
        assertEquals(View.VISIBLE, bindScreen().findViewById(R.id.user_binded_text).getVisibility());
    }

    @Test
    public void bindingRefusesEmptyFieldsRepeatedSendsAndAWrongCode() {
        loginAs("viewer");
        UserBindPhoneActivity bind = bindScreen();
        // With the phone field empty, both send and commit are refused at once by toasts.
        bind.findViewById(R.id.send_validate_code).performClick();
        assertEquals("请输入正确的手机号码", TestHost.toast());
        bind.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的手机号码和验证码", TestHost.toast());
        // Because this number already belongs to another account, its code is accepted but the
        // bind must still be refused.
        type(bind, R.id.user_phone, "13800000001"); // demo's phone
        bind.findViewById(R.id.send_validate_code).performClick();
        // The second click falls inside the countdown and is refused, while the first send still
        // reaches the backend.
        TestHost.idle(); // the countdown starts
        bind.findViewById(R.id.send_validate_code).performClick();
        assertEquals("请稍后再发送验证码", TestHost.toast());
        assertTrue(TestHost.waitFor(() -> backend.store().smsCode("13800000001") != null));
        type(bind, R.id.validate_code, backend.store().smsCode("13800000001"));
        bind.findViewById(R.id.btn_commit).performClick();
        assertTrue(TestHost.waitFor(() -> "该手机号已绑定其他帐号".equals(TestHost.toast())));
        // A new number with a made-up code checks the wrong-code answer apart from the
        // taken-number one.
        type(bind, R.id.user_phone, "13900000003");
        type(bind, R.id.validate_code, "wrong");
        bind.findViewById(R.id.btn_commit).performClick();
        assertTrue(TestHost.waitFor(() -> "验证码错误".equals(TestHost.toast())));
        // None of the refusals close the screen.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void validatingTheBoundPhoneWithTheSmsCodeClosesTheScreen() {
        loginAs("demo");
        ZYTVPhoneNumValidateActivity validate = Robolectric.buildActivity(ZYTVPhoneNumValidateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZYTVPhoneNumValidateActivity.class)).setup().get();
        // The validate screen shows the phone already bound to "demo", so only the code is typed.
        assertEquals("13800000001", ((TextView) validate.findViewById(R.id.user_phone)).getText().toString());
        validate.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的手机号码和验证码", TestHost.toast());
        validate.findViewById(R.id.send_validate_code).performClick();
        assertTrue(TestHost.waitFor(() -> backend.store().smsCode("13800000001") != null));
        // A wrong code is tried first on the same screen: a refusal leaves the screen usable for
        // the right code.
        type(validate, R.id.validate_code, "wrong");
        validate.findViewById(R.id.btn_commit).performClick();
        assertTrue(TestHost.waitFor(() -> "验证码错误".equals(TestHost.toast())));
        type(validate, R.id.validate_code, backend.store().smsCode("13800000001"));
        validate.findViewById(R.id.btn_commit).performClick();
        assertTrue(TestHost.waitFor(validate::isFinishing));
        assertEquals("验证手机号成功,感谢您的配合.", TestHost.toast());
    }
}
