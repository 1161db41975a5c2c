/*
 * Exercises the in-app web page activities under Robolectric against the backend TestHost starts.
 * The main test builds the page with a "link" extra and checks the WebView loaded it. It then
 * calls the "jsObject" bridge twice, once logged out and once after a password login, and reads
 * from the application's shadow which activity each call started. The club page is checked only
 * for loading the same link.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import app.common.AccountManager;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pages the banner and the players open, and the page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        // Logging out makes the first bridge call take the logged-out path, whatever an earlier
        // test left in the AccountManager singleton.
        AccountManager.getInstance().logout();
    }

    @Test
    public void aWebPageLoadsItsLinkAndItsBridgeOpensLoginOrTheTasks() {
        String link = "http://www.livestream.example/activity/summer.html";
        ZYTVWebViewActivity page = Robolectric.buildActivity(ZYTVWebViewActivity.class,
                new Intent(app, ZYTVWebViewActivity.class).putExtra("link", link)).setup().get();
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        ZYTVWebViewActivity.JsBridge bridge = (ZYTVWebViewActivity.JsBridge) shadowOf(web).getJavascriptInterface("jsObject");

        bridge.onClickAction();
        // Idling lets posted work run before the start is read. getNextStartedActivity removes the
        // intent it returns, so each assertion sees the start caused by the call just before it.
        TestHost.idle();
        assertEquals(ZYTVLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AccountManager.getInstance().loginWithPassword("viewer", "123456", (ok, msg) -> { });
        // The login callback is ignored. Waiting on isLoggedIn instead keeps the second bridge
        // call from racing the asynchronous login.
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().isLoggedIn()));
        bridge.onClickAction();
        TestHost.idle();
        assertEquals(ZYTVGiftMyTaskActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The title bar's left button finishes the page.
        page.findViewById(R.id.title_btn_left).performClick();
        assertTrue(page.isFinishing());

        ZYTVJoinQQClubWebActivity club = Robolectric.buildActivity(ZYTVJoinQQClubWebActivity.class,
                new Intent(app, ZYTVJoinQQClubWebActivity.class).putExtra("link", link)).setup().get();
        assertEquals(link, shadowOf((WebView) club.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
