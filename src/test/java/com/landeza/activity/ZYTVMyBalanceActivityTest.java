/*
 * Tests the balance screen's withdrawal form and its records page against the test backend. open
 * builds the activity and waits for the withdrawal form to turn visible, which happens once the
 * server's limits have loaded. withdraw waits out the screen's tap throttle, then enters an amount
 * and taps the button. The tests cover a successful withdrawal and its record row, refusals by the
 * client and by the server, the dialog for an account without a bound payout, and a records load
 * that fails on a stopped backend, plus receiver removal on destroy.
 */
package com.landeza.activity;

import static app.gift.GiftWindowTest.login;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My balance: withdrawal to WeChat within the rules, and the balance records. */
@RunWith(RobolectricTestRunner.class)
public class ZYTVMyBalanceActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        TestHost.loggedOut();
    }

    private static String text(ZYTVMyBalanceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The balance screen once the server's withdraw limits are in. */
    private static ZYTVMyBalanceActivity open() {
        ZYTVMyBalanceActivity a = Robolectric.buildActivity(ZYTVMyBalanceActivity.class).setup().get();
        // The form's visibility signals that the limits have arrived and that the minimum and the
        // daily cap below are filled.
        assertTrue(TestHost.waitFor(() -> a.findViewById(R.id.balance_withdraw_view).getVisibility() == View.VISIBLE));
        assertEquals("1", text(a, R.id.min_value));
        assertEquals("每日提现最高金额500元", text(a, R.id.max_num_per_day));
        return a;
    }

    private static void withdraw(ZYTVMyBalanceActivity a, String yuan) throws InterruptedException {
        // A 600 ms sleep clears the 500 ms window, so each tap counts even when two withdrawals
        // run back to back.
        Thread.sleep(600); // taps closer than 500 ms are ignored
        ((EditText) a.findViewById(R.id.withdraw_edit)).setText(yuan);
        a.findViewById(R.id.go_to_withdraw).performClick();
    }

    @Test
    public void aWithdrawalTakesItsAmountFromTheBalanceAndIsRecorded() throws Exception {
        login("demo"); // 15 yuan, WeChat and phone bound
        ZYTVMyBalanceActivity a = open();
        assertEquals("15.00", text(a, R.id.my_balance));
        withdraw(a, "10");
        assertTrue(TestHost.waitFor(() -> "提现成功".equals(toast())));
        // 15.00 minus the 10 withdrawn leaves 5.00. The text updates only after the server
        // replies.
        assertTrue(TestHost.waitFor(() -> "5.00".equals(text(a, R.id.my_balance))));

        ViewGroup pager = (ViewGroup) a.findViewById(R.id.my_balance_pager);
        // This title tab switches the pager to the records page.
        a.findViewById(R.id.title_bar_title2).performClick();
        // The lambda can only assign to captured locals that are effectively final, so a
        // one-element array carries the found list out.
        ListView[] records = new ListView[1];
        assertTrue(TestHost.waitFor(() -> {
            for (int k = 0; k < pager.getChildCount(); k++) {
                // Only the records page holds no_balance_record_text, which tells it apart from
                // the other pager children.
                if (pager.getChildAt(k).findViewById(R.id.no_balance_record_text) != null) {
                    records[0] = ((PullToRefreshStickyListHeadersListView) pager.getChildAt(k)
                            .findViewById(R.id.zhangyutv_sticky_list_view)).getRefreshableView();
                }
            }
            // The list counts as loaded only once it has rows beyond its headers and footers.
            return records[0] != null && records[0].getCount() > records[0].getHeaderViewsCount() + records[0].getFooterViewsCount();
        }));
        // The first data row sits directly after the header views.
        View row = records[0].getAdapter().getView(records[0].getHeaderViewsCount(), null, records[0]);
        assertEquals("-10.00元", ((TextView) row.findViewById(R.id.record_number)).getText().toString());
        assertEquals("提现到微信", ((TextView) row.findViewById(R.id.record_desc)).getText().toString());
    }

    @Test
    public void withdrawalsNeedWeChatAndAnAmountWithinTheLimitsAndTheBalance() throws Exception {
        login("demo");
        ZYTVMyBalanceActivity a = open();
        withdraw(a, "201");
        // 201 is over the 200 per-withdrawal cap. The client refuses it without a request, so the
        // toast can be read at once.
        assertEquals("提现金额必须在1至200元之间", toast());
        withdraw(a, "20"); // more than the 15 yuan held
        // 20 is within the limits, so the request goes out. The server refuses it because only 15
        // is held, and the balance stays at 15.00.
        assertTrue(TestHost.waitFor(() -> "余额不足".equals(toast())));
        assertEquals("15.00", text(a, R.id.my_balance));

        // Logging out first lets the next login replace the account.
        app.common.AccountManager.getInstance().logout();
        login("viewer"); // no WeChat bound
        ZYTVMyBalanceActivity b = open();
        withdraw(b, "1");
        // For an account without the binding, the refusal appears in a dialog rather than a toast.
        assertEquals("提现需要绑定微信哦！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void theRecordsPageEndsItsLoadingWhenTheServerCannotBeReached() {
        login("demo");
        // Stopping the backend right after starting it makes every request the screen sends fail.
        TestHost.startBackend().stop();
        org.robolectric.android.controller.ActivityController<ZYTVMyBalanceActivity> c =
                Robolectric.buildActivity(ZYTVMyBalanceActivity.class).setup();
        ZYTVMyBalanceActivity a = c.get();
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.my_balance_pager);
        a.findViewById(R.id.title_bar_title2).performClick();
        assertTrue(TestHost.waitFor(() -> {
            for (int k = 0; k < pager.getChildCount(); k++) {
                View empty = pager.getChildAt(k).findViewById(R.id.no_balance_record_text);
                if (empty != null) {
                    // The check passes only when the empty text is shown and the loading view is
                    // gone, which shows that a failed load still ends its loading state.
                    return empty.getVisibility() == View.VISIBLE
                            && pager.getChildAt(k).findViewById(R.id.loading_view).getVisibility() == View.GONE;
                }
            }
            return false;
        }));

        // a closed screen hears no more account updates
        c.pause().stop().destroy();
        // An empty receiver list for this action shows that the destroyed screen unregistered its
        // account-update receiver.
        assertTrue(org.robolectric.Shadows.shadowOf(a.getApplication())
                .getReceiversForIntent(new android.content.Intent("action_zytv_user_account_info_updated")).isEmpty());
    }
}
