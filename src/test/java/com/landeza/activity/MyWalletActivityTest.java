/*
 * Exercises the wallet screen for the logged-in "demo" account, opened with cid 1001 against the
 * test backend. open() waits until the offer list shows three entries and the balance reads 2000,
 * so each test starts from the same state. The Alipay and WeChat Pay tests check that an order is
 * placed and comes back cancelled, and that the coin balance stays at 2000. The amount test checks
 * the toasts that the custom amount field brings. The login helper is shared with GiftWindowTest.
 */
package com.landeza.activity;

import static app.gift.GiftWindowTest.login;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.common.AccountManager;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.wxapi.WXPayEntryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wallet: recharge offers, Alipay and WeChat Pay orders (billing answers unpaid), pay records. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        // Resetting before login signs "demo" in afresh for each test.
        TestHost.loggedOut();
        login("demo");
    }

    /**
     * Kept so a test can pause and resume the same wallet instance, as on the return from a pay
     * app.
     */
    private org.robolectric.android.controller.ActivityController<MyWalletActivity> controller;

    private MyWalletActivity open() {
        // as the gift window's "short of coins" prompt opens it
        controller = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(app, MyWalletActivity.class).putExtra("cid", "1001")).setup();
        MyWalletActivity wallet = controller.get();
        ListView tiers = (ListView) wallet.findViewById(R.id.go_to_pay_listview);
        // Both checks are needed: the adapter is null until the offers load, and 3 is the number
        // of offers the backend returns.
        assertTrue(TestHost.waitFor(() -> tiers.getAdapter() != null && tiers.getAdapter().getCount() == 3));
        assertEquals("2000枚", ((TextView) wallet.findViewById(R.id.my_zy_icons)).getText().toString());
        return wallet;
    }

    @Test
    public void anAlipayRechargeIsOrderedButLeftUnpaidSoNoCoinsAreCredited() {
        MyWalletActivity wallet = open();
        wallet.findViewById(R.id.pay_ali).performClick();
        // With Alipay chosen, the pay button orders the selected offer. The result toast is polled
        // because the order and its unpaid answer come back asynchronously.
        wallet.findViewById(R.id.go_to_pay).performClick(); // the first offer, 10 yuan
        assertTrue(TestHost.waitFor(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));

        // the pay records page lists the order, waiting for payment
        wallet.findViewById(R.id.title_bar_title2).performClick();
        // The pull-to-refresh wrapper holds the real ListView, whose adapter counts header views
        // as rows.
        ListView records = ((com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView)
                wallet.findViewById(R.id.zhangyutv_sticky_list_view)).getRefreshableView();
        // The test then waits for the record list to fill.
        controller.pause().resume(); // back from the pay app
        // Header views are subtracted so only record rows are counted; exactly one means the
        // single order just placed.
        assertTrue(TestHost.waitFor(() -> records.getAdapter() != null
                && records.getAdapter().getCount() - records.getHeaderViewsCount() == 1));
        // The first row past the headers is rendered straight from the adapter, with no recycled
        // view.
        android.view.View row = records.getAdapter().getView(records.getHeaderViewsCount(), null, records);
        assertEquals("充值章鱼币10000枚", ((TextView) row.findViewById(R.id.record_subject)).getText().toString());
        assertEquals("等待付款", ((TextView) row.findViewById(R.id.record_state)).getText().toString());
        assertEquals("10元", ((TextView) row.findViewById(R.id.record_fee)).getText().toString());

        // A fresh fetch, waited out until isFetchingAccountInfo turns false, shows the server
        // still holds 2000 coins after the unpaid order, not just a stale local value.
        AccountManager.getInstance().fetchAccountInfo();
        assertTrue(TestHost.waitFor(() -> !AccountManager.getInstance().isFetchingAccountInfo()));
        assertEquals(2000, AccountManager.getInstance().getMoney());
    }

    @Test
    public void aWeChatPayOrderComesBackCancelledToThePayResultScreen() {
        MyWalletActivity wallet = open();
        wallet.findViewById(R.id.pay_wx).performClick();
        wallet.findViewById(R.id.go_to_pay).performClick();
        assertTrue(TestHost.waitFor(() -> {
            // peek leaves the intent queued, so getNextStartedActivity can take it below.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && WXPayEntryActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The result screen shows the cancel toast and finishes itself during setup.
        assertEquals("已取消支付", toast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void amountsOutsideFiveToOneHundredThousandYuanOrWithALeadingZeroAreRefused() {
        MyWalletActivity wallet = open();
        EditText other = (EditText) wallet.findViewById(R.id.other_pay_num);
        other.performClick();
        // Each pair is an entered amount and the toast it must bring. 4 is below the 5 yuan floor
        // and 100001 is above the 100000 ceiling. "05" is refused for its leading zero although
        // its value is in range.
        String[][] cases = {{"4", "充值金额不能少于5元,请重新选择"}, {"100001", "充值金额不能大于10万,请重新选择"},
                {"05", "您输入的金额有误"}};
        for (String[] c : cases) {
            other.setText(c[0]);
            // One screen serves all cases, so each click's toast is read before the next amount is
            // typed.
            wallet.findViewById(R.id.go_to_pay).performClick();
            assertEquals(c[1], toast());
        }
    }
}
