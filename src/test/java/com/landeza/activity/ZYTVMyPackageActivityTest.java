/*
 * Checks the package screen's two pages against the test backend, logged in as the demo account.
 * list finds the pager child for the requested page by whether it contains no_package_text, and
 * waits until its list has rows beyond the headers. row builds a data row by offsetting past those
 * headers. The first test reads the held props and taps each one. The second first spends flowers
 * through GiftWindow so that the used page has an entry.
 */
package com.landeza.activity;

import static app.gift.GiftWindowTest.login;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import app.common.AccountManager;
import app.gift.GiftWindow;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.landeza.R;
import com.landeza.TestHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My package: the props held, and the used or expired ones. */
@RunWith(RobolectricTestRunner.class)
public class ZYTVMyPackageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        TestHost.loggedOut();
        login("demo"); // 5 flowers, 2 copper keys
    }

    /** The list on the pager's page (0 held, 1 used or expired), once it has rows. */
    private static ListView list(ZYTVMyPackageActivity a, int page) {
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.my_package_pager);
        // A one-element array carries the list out of the lambda, which can only capture
        // effectively final locals.
        ListView[] found = new ListView[1];
        assertTrue(TestHost.waitFor(() -> {
            for (int k = 0; k < pager.getChildCount(); k++) {
                View v = pager.getChildAt(k);
                // The held page contains no_package_text and the used page does not, so this
                // equality picks page 0 or page 1 as asked.
                if ((v.findViewById(R.id.no_package_text) != null) == (page == 0)) {
                    ListView l = ((PullToRefreshStickyListHeadersListView) v.findViewById(R.id.zhangyutv_sticky_list_view)).getRefreshableView();
                    found[0] = l;
                    // The first matching child decides the result either way; while its rows are
                    // missing, false makes waitFor poll again.
                    return l.getCount() > l.getHeaderViewsCount();
                }
            }
            return false;
        }));
        return found[0];
    }

    private static View row(ListView l, int k) {
        // Adapter positions include the header views, so k is shifted by the header count.
        return l.getAdapter().getView(l.getHeaderViewsCount() + k, null, l);
    }

    @Test
    public void heldPropsAreListedAndAKeyOpensTheLotteryOnItsTurntable() {
        // The index extra opens the pager on the held page.
        ZYTVMyPackageActivity a = Robolectric.buildActivity(ZYTVMyPackageActivity.class,
                new Intent(app, ZYTVMyPackageActivity.class).putExtra("index", 0)).setup().get();
        ListView held = list(a, 0);
        // Two held entries: the five flowers and the two copper keys.
        assertEquals(2, held.getCount() - held.getHeaderViewsCount());
        assertEquals("免费鲜花", ((TextView) row(held, 0).findViewById(R.id.prop_name)).getText().toString());
        assertEquals("5", ((TextView) row(held, 0).findViewById(R.id.prop_num)).getText().toString());

        held.performItemClick(null, held.getHeaderViewsCount(), 0);
        // A flower cannot be used from this screen, so tapping it only shows this toast.
        assertEquals("请到播放页选择包裹使用礼物道具赠送主播.", toast());
        held.performItemClick(null, held.getHeaderViewsCount() + 1, 0);
        Intent lottery = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVLotteryDrawActivity.class.getName(), lottery.getComponent().getClassName());
        // The key's id travels on as key_id, so the lottery opens that key's turntable.
        assertEquals("03", lottery.getStringExtra("key_id"));
    }

    @Test
    public void aPropUsedOnAnAnchorShowsOnTheUsedPage() {
        boolean[] used = new boolean[1];
        GiftWindow.getInstance().usePropItem(AccountManager.getInstance().getAccountName(), "1001", "p_flower", 2,
                (ok, msg) -> used[0] = ok);
        // The server confirms the two flowers used on anchor 1001 before the screen is built, so
        // the used page's load already includes them.
        assertTrue(TestHost.waitFor(() -> used[0]));

        ZYTVMyPackageActivity a = Robolectric.buildActivity(ZYTVMyPackageActivity.class,
                new Intent(app, ZYTVMyPackageActivity.class).putExtra("index", 1)).setup().get();
        ListView gone = list(a, 1);
        // The single used entry is that gift of two flowers.
        assertEquals(1, gone.getCount() - gone.getHeaderViewsCount());
        View r = row(gone, 0);
        assertEquals("免费鲜花已使用", ((TextView) r.findViewById(R.id.prop_status)).getText().toString());
        assertEquals("可赠送给主播", ((TextView) r.findViewById(R.id.prop_remark)).getText().toString());
    }
}
