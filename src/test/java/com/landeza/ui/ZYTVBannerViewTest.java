/*
 * Opens the main activity logged out and clicks each banner position, checking which activity each
 * banner type starts and with what extras. The banner helper takes the banner view from the layout
 * or, failing that, builds row 1 of the home sticky list and takes it from there. Then it waits
 * until the adapter holds the six banners the backend serves. The second test logs in after
 * loading and checks that the first banner then refuses with a toast.
 */
package com.landeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.common.AccountManager;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.ZYTVCSLActivity;
import com.landeza.activity.ZYTVGiftMyTaskActivity;
import com.landeza.activity.ZYTVMainActivity;
import com.landeza.activity.ZYTVProgramClassifyBodyBuildingActivity;
import com.landeza.activity.ZYTVWebViewActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab's banner, loaded from the server, routes each banner type to its target. */
@RunWith(RobolectricTestRunner.class)
public class ZYTVBannerViewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        AccountManager.getInstance().logout();
    }

    private ZYTVBannerView banner() {
        ZYTVMainActivity main = Robolectric.buildActivity(ZYTVMainActivity.class,
                new Intent(app, ZYTVMainActivity.class)).setup().get();
        ZYTVBannerView banner = (ZYTVBannerView) main.findViewById(R.id.homepage_banner_gallary);
        if (banner == null) {
            ListView list = ((PullToRefreshStickyListHeadersListView) main.findViewById(R.id.zhangyutv_sticky_list_view))
                    .getRefreshableView();
            // Asking the adapter for row 1 with no recycled view builds that row, which holds the
            // banner.
            banner = (ZYTVBannerView) list.getAdapter().getView(1, null, list).findViewById(R.id.homepage_banner_gallary);
        }
        // An effectively final copy, so the lambda can read it.
        ZYTVBannerView loaded = banner;
        // getRealCount counts the served banners themselves, six here, rather than the wrapped
        // positions the view accepts.
        assertTrue(TestHost.waitFor(() -> loaded.adapter.getRealCount() == 6));
        return banner;
    }

    private String clickAndOpen(ZYTVBannerView banner, int position) {
        // The same value is passed as position and id; a null result means the click started no
        // activity.
        banner.performItemClick(null, position, position);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachBannerTypeOpensItsTarget() {
        ZYTVBannerView banner = banner();
        assertEquals(ZYTVGiftMyTaskActivity.class.getName(), clickAndOpen(banner, 0));
        banner.performItemClick(null, 1, 1);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // A channel banner passes the cid and marks the start as coming from the banner.
        assertEquals("1001", play.getStringExtra("cid"));
        assertEquals("from_zytv_banner", play.getStringExtra("fromPage"));
        banner.performItemClick(null, 2, 2);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.livestream.example/activity/summer.html", web.getStringExtra("link"));
        assertNull(clickAndOpen(banner, 3)); // pic_reveal: nothing
        assertEquals(ZYTVProgramClassifyBodyBuildingActivity.class.getName(), clickAndOpen(banner, 4));
        // With six banners, position 11 gives 11 mod 6 = 5, the sixth banner.
        assertEquals(ZYTVCSLActivity.class.getName(), clickAndOpen(banner, 6 + 5)); // positions wrap around the banners
    }

    @Test
    public void theRegisterBannerIsOnlyForLoggedOutUsers() {
        ZYTVBannerView banner = banner();
        // The login callback is ignored; success is detected by polling isLoggedIn.
        AccountManager.getInstance().loginWithPassword("viewer", "123456", (ok, msg) -> { });
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().isLoggedIn()));
        // Logged in, the first banner starts nothing and shows a toast instead; its text is read
        // from the toast's message view.
        assertNull(clickAndOpen(banner, 0));
        assertEquals("您已登录,请退出登录后重试",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }
}
