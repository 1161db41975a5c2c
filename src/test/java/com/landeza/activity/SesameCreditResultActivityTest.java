/*
 * Covers the credit-check result screen of the anchor application and the web cashier screen.
 * application builds the intent that carries the check URL and the applicant's fields; the first
 * test logs in, then feeds the screen a return link through newIntent and follows how its
 * progress, failure and success parts change. The second test omits the URL, and the third checks
 * that the cashier loads its URL and keeps followed links in the same WebView.
 */
package com.landeza.activity;

import static app.gift.GiftWindowTest.login;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Sesame credit check of the anchor application, and the Alipay WAP cashier page. */
@RunWith(RobolectricTestRunner.class)
public class SesameCreditResultActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        TestHost.loggedOut();
    }

    /**
     * The "url" extra is what lets the screen stay open, as the second test shows by leaving it
     * out; the other extras are the application fields sent by the manual check.
     */
    private Intent application() {
        return new Intent(app, SesameCreditResultActivity.class).putExtra("url", "http://www.livestream.example/zhima/certify")
                .putExtra("name", "张三").putExtra("cardNo", "110101199001011234").putExtra("img1", "a.jpg")
                .putExtra("img2", "b.jpg").putExtra("img3", "c.jpg").putExtra("etself", "hi").putExtra("Category", "颜值");
    }

    @Test
    public void theAlipayReturnIsQueriedAndTheUncertifiedResultShown() {
        // Logged in as a user without a bound phone, which the last step of the test relies on.
        login("viewer");
        ActivityController<SesameCreditResultActivity> c = Robolectric.buildActivity(SesameCreditResultActivity.class, application()).setup();
        SesameCreditResultActivity a = c.get();
        // without the Alipay app the fast check is not offered
        a.findViewById(R.id.btn_fast_credit).performClick();
        assertEquals("请先安装支付宝客户端", toast());

        // Alipay comes back with the signed result; the stand-in credit service answers not certified
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("landeza://zhima?params=p1&sign=s1")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_sesame_progress_part).getVisibility());
        assertTrue(TestHost.waitFor(() -> a.findViewById(R.id.ll_sesame_credit_fail_part).getVisibility() == View.VISIBLE));
        // Once the failure part shows, the progress and success parts must both be hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_sesame_progress_part).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_sesame_credit_success_part).getVisibility());

        // the manual check submits the application, which the server refuses without a bound phone
        a.findViewById(R.id.btn_manually_credit).performClick();
        assertTrue(TestHost.waitFor(() -> "请先绑定手机".equals(toast())));
    }

    @Test
    public void withoutACheckUrlTheScreenGoesToTheMainPage() {
        // The intent carries no extras, so the screen has no check URL.
        SesameCreditResultActivity a = Robolectric.buildActivity(SesameCreditResultActivity.class,
                new Intent(app, SesameCreditResultActivity.class)).setup().get();
        assertEquals(ZYTVMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The screen hands off to the main page and finishes itself rather than staying empty.
        assertTrue(a.isFinishing());
    }

    @Test
    public void theWapCashierOpensItsUrlAndFollowsItsLinksInPlace() {
        String cashier = "http://www.livestream.example/pay/wapcashier?tradeNo=1";
        WapAlipayActivity a = Robolectric.buildActivity(WapAlipayActivity.class,
                new Intent(app, WapAlipayActivity.class).putExtra("url", cashier)).setup().get();
        WebView web = (WebView) a.findViewById(R.id.wap_alipay);
        assertEquals(cashier, shadowOf(web).getLastLoadedUrl());
        String next = "http://www.livestream.example/pay/wapcashier/result";
        // Called directly on the client the screen installed; the test expects the client to load
        // the link into the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
    }
}
