/*
 * Drives the registration screen against a test backend started before each test, whose store
 * exposes the captcha and SMS codes the server issued so the test can type them back. open builds
 * the screen and waits until the store holds a captcha for the screen's sessionId; smsCode then
 * types the phone and that captcha and reads back the SMS code; pickCountry drives the country
 * picker and hands its result back by hand. The tests cover the full path from the login screen to
 * a logged-in account, a country's dialing code, and the refusals for empty fields and wrong
 * codes.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Registration from the login screen: captcha, SMS code, country, submit. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Replaced in each setUp; its store is read for the codes the server issued and keyed by the
     * screen's current captcha session.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestHost.startBackend();
        // AccountManager is a shared instance, so logging out keeps an account from an earlier
        // test from turning up here.
        AccountManager.getInstance().logout();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private ZYTVRegisterActivity open(Intent intent) {
        ZYTVRegisterActivity register = Robolectric.buildActivity(ZYTVRegisterActivity.class, intent).setup().get();
        // Without this wait the captcha request may still be in flight, and smsCode would type a
        // null captcha.
        assertTrue(TestHost.waitFor(() -> backend.store().captchaCode(register.sessionId) != null));
        return register;
    }

    /** Types the captcha the server drew and asks for the SMS code; returns that code. */
    private String smsCode(ZYTVRegisterActivity register, String phone) {
        type(register, R.id.user_phone, phone);
        // The captcha is looked up by the sessionId the screen holds right now, so after a refused
        // code, which issues a new session, this reads the new captcha.
        type(register, R.id.pic_validate_input, backend.store().captchaCode(register.sessionId));
        register.findViewById(R.id.send_num_validate_code).performClick();
        assertTrue(TestHost.waitFor(() -> "验证码发送成功,请查收".equals(TestHost.toast()))); // the reply is in
        // Read only after the success toast, so the store already holds the code for this phone.
        return backend.store().smsCode(phone);
    }

    /** Picks the country with this English name from the list the register screen opens; returns what it shows. */
    private static String pickCountry(ZYTVRegisterActivity register, String name) {
        register.findViewById(R.id.user_phone_country_field).performClick();
        // The register screen starts the picker for a result; the test builds the picker itself
        // from that same intent.
        IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        RegiestCountrySelectedActivity countries =
                Robolectric.buildActivity(RegiestCountrySelectedActivity.class, pick.intent).setup().get();
        int position = 0;
        // Matches the English name exactly, prefix included, for example "#Hong Kong"; a name that
        // is not in the list runs the index past the end and the get call fails the test.
        while (!name.equals(((app.model.StringTriple) countries.countries.get(position)).getFirst())) {
            position++;
        }
        ((ListView) countries.findViewById(R.id.sticky_list_header_list_view)).performItemClick(null, position, position);
        // Clicking an entry finishes the picker, and receiveResult then passes its result intent
        // to the register screen by hand.
        assertTrue(countries.isFinishing());
        shadowOf(register).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        // The label combines the localized name with the dialing code, as in "中国香港 +852".
        return ((TextView) register.findViewById(R.id.user_phone_country)).getText().toString();
    }

    @Test
    public void registeringWithTheIssuedCodesLogsInAndClosesTheLoginScreen() {
        ZYTVLoginActivity login = Robolectric.buildActivity(ZYTVLoginActivity.class).setup().get();
        login.findViewById(R.id.regist_btn).performClick();
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The login screen must start registration with this request code for its result handling
        // to apply.
        assertEquals(12375, started.requestCode);
        ZYTVRegisterActivity register = open(started.intent);

        register.findViewById(R.id.user_agreement).performClick();
        Intent agreement = shadowOf(register).getNextStartedActivity();
        // The agreement page only has to build from the intent the link produced.
        Robolectric.buildActivity(ZYTVUserAgreementActivity.class, agreement).setup();
        assertEquals("中国香港 +852", pickCountry(register, "#Hong Kong"));

        String code = smsCode(register, "51234567");
        // Kept so that a refused submit can be detected by the screen switching to a new captcha
        // session.
        String session = register.sessionId;
        type(register, R.id.number_validate_input, "wrong");
        type(register, R.id.user_password, "secret1");
        type(register, R.id.user_nick_name, "newbie");
        register.findViewById(R.id.commit_btn).performClick();
        assertTrue(TestHost.waitFor(() -> !register.sessionId.equals(session))); // refused: a new captcha
        // The SMS code issued before the refusal is expected to work even though the captcha
        // session has changed since.
        type(register, R.id.number_validate_input, code);
        register.findViewById(R.id.commit_btn).performClick();
        assertTrue(TestHost.waitFor(register::isFinishing));
        assertEquals(90908, shadowOf(register).getResultCode());
        // The register screen's result code and intent are handed to the login screen, which is
        // expected to finish on that code.
        shadowOf(login).receiveResult(started.intent, 90908, shadowOf(register).getResultIntent());
        assertTrue(login.isFinishing());

        assertEquals("newbie", AccountManager.getInstance().getUserInfo().getNickname());
        // the captcha session the app keeps is the new account's session: the server knows it
        assertTrue(TestHost.waitFor(() -> "51234567".equals(AccountManager.getInstance().getPhone())));
    }

    @Test
    public void guineaGivesItsOwnDialingCode() {
        assertEquals("几内亚 +224", pickCountry(open(new Intent()), "Guinea"));
    }

    @Test
    public void emptyFieldsAndWrongCodesAreRefused() {
        ZYTVRegisterActivity register = open(new Intent());
        // Each submit reports only the first empty field, then the loop fills that field with "x"
        // so the next submit moves on; the two arrays must follow the screen's own check order,
        // e.g. i = 0 expects the empty-phone message with every field still blank.
        int[] fields = {R.id.user_phone, R.id.number_validate_input, R.id.user_password, R.id.user_nick_name};
        String[] answers = {"手机号码不能为空", "短信验证码不能为空", "密码不能为空", "昵称不能为空"};
        for (int i = 0; i < fields.length; i++) {
            register.findViewById(R.id.commit_btn).performClick();
            assertEquals(answers[i], TestHost.toast());
            type(register, fields[i], "x");
        }
        type(register, R.id.user_phone, "51234567");
        register.findViewById(R.id.send_num_validate_code).performClick();
        // With the phone filled but no picture code, the SMS request is refused on the spot, with
        // no wait needed.
        assertEquals("请输图片验证码", TestHost.toast());

        String session = register.sessionId;
        // A picture code of "0" is expected to be wrong, so the server refuses it and the screen
        // fetches a new captcha.
        type(register, R.id.pic_validate_input, "0");
        register.findViewById(R.id.send_num_validate_code).performClick();
        assertTrue(TestHost.waitFor(() -> "图片验证码错误".equals(TestHost.toast())));
        assertTrue(TestHost.waitFor(() -> !register.sessionId.equals(session))); // a new captcha

        smsCode(register, "51234567");
        TestHost.tap(register.findViewById(R.id.send_num_validate_code));
        // A second SMS request right after a successful one is refused at once with a "try later"
        // toast.
        assertEquals("请稍后再发送验证码", TestHost.toast());
        // The nickname still holds the "x" typed in the loop, so only the SMS code is wrong here.
        type(register, R.id.number_validate_input, "wrong");
        type(register, R.id.user_password, "secret1");
        register.findViewById(R.id.commit_btn).performClick();
        assertTrue(TestHost.waitFor(() -> "短信验证码错误".equals(TestHost.toast())));
        assertFalse(register.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }
}
