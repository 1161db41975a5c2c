/*
 * Opens the person centre signed out and checks its placeholder name and zero balance. It then
 * logs in through LoginTest.login and checks that the same views update to the account. The opened
 * helper clicks an entry and returns the short class name of the screen it started. While signed
 * out, the information and bind-phone entries lead to login; once signed in, each entry leads to
 * its own screen. The become-anchor entry needs a dialog's confirmation first.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import app.common.AccountManager;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The person centre: the account it shows and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class PersonCentreTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        AccountManager.getInstance().logout();
    }

    /**
     * Returns names relative to the app package, such as ".activity.ZYTVLoginActivity", as
     * getShortClassName gives them.
     */
    private String opened(Activity activity, int id) throws InterruptedException {
        // 510 ms keeps each tap 10 ms past the 500 ms gap.
        Thread.sleep(510); // the screen ignores taps closer than 500 ms
        activity.findViewById(id).performClick();
        // Lets queued work from the click run before the started screen is read.
        TestHost.idle();
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void showsTheAccountAfterLoginAndOpensEachEntry() throws Exception {
        ZYTVPersonActivity person = Robolectric.buildActivity(ZYTVPersonActivity.class).setup().get();
        TextView name = (TextView) person.findViewById(R.id.personal_user_name);
        TextView coins = (TextView) person.findViewById(R.id.zy_icon_num_text);
        assertEquals("登录 | 注册", name.getText().toString());
        assertEquals("星云币: 0", coins.getText().toString());
        assertEquals(".activity.ZYTVLoginActivity", opened(person, R.id.ll_information));
        assertEquals(".activity.ZYTVLoginActivity", opened(person, R.id.bind_phone));
        assertEquals("绑定手机号需要先登录哟.", TestHost.toast());

        // Login runs on its own screen while the person centre stays open; the waits below show
        // the centre refreshes from the shared account.
        assertTrue(TestHost.waitFor(LoginTest.login("viewer", "123456")::isFinishing));
        assertTrue(TestHost.waitFor(() -> coins.getText().toString().equals("星云币: 50")));
        assertEquals("viewer", name.getText().toString());

        // entries and screens are parallel arrays: entries[i] must open screens[i], so both change
        // together.
        int[] entries = {R.id.title_btn_right, R.id.my_anchor, R.id.my_wallet, R.id.my_balance, R.id.my_package,
                R.id.everyday_task, R.id.my_task, R.id.broadcasting_remind, R.id.bind_phone};
        String[] screens = {"ZYTVSettingsActivity", "ZYTVAllAnchorsActivity", "MyWalletActivity", "ZYTVMyBalanceActivity",
                "ZYTVMyPackageActivity", "AnchorTaskActivity", "ZYTVGiftMyTaskActivity", "ChannelBroadcastingActivity",
                "UserBindPhoneActivity"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(".activity." + screens[i], opened(person, entries[i]));
        }
        // The become-anchor tap obeys the same 500 ms gap, and it opens a dialog, not a screen.
        Thread.sleep(510);
        person.findViewById(R.id.tv_to_be_anchor).performClick();
        // The dialog's views live in its own window, so the positive button is found there, not in
        // the activity.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.dialog_positive_button).performClick();
        TestHost.idle();
        assertEquals(ZYTVApplyAnchorActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
