/*
 * Logs in as demo, sends one gift to channel 1001 through CreditService, fetches that channel's
 * rank lists, and feeds the day list to three rank-list proxy classes. Each proxy's content view
 * must hide its empty view and show demo as "No.1" in the first row. A proxy given a null list
 * must show its empty view instead.
 */
package com.tortabex;

import static com.landeza.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.landeza.CreditService;
import com.landeza.R;
import com.landeza.TestHost;
import app.common.AccountManager;
import java.util.List;
import model.RankUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rank-list views the newer screens build from CreditService's channel ranking. */
@RunWith(RobolectricTestRunner.class)
public class RankListTest {

    @Test
    public void eachRankListShowsTheGiversInRankOrderOrItsEmptyView() {
        TestHost.startBackend();
        AccountManager.getInstance().logout();
        // One-element arrays let the callbacks pass values out, since lambdas capture only
        // effectively final locals.
        final boolean[] done = {false};
        AccountManager.getInstance().loginWithPassword("demo", "123456", (ok, msg) -> done[0] = ok);
        assertTrue(TestHost.waitFor(() -> done[0]));
        final String[] sent = {null};
        CreditService.getInstance().sendGift("demo", "a1001", "g2", "1001", false, 1, r -> sent[0] = r);
        // The reply is raw JSON text; "ret":0 in it marks a successful send.
        assertTrue(TestHost.waitFor(() -> sent[0] != null && sent[0].contains("\"ret\":0")));
        // Java does not allow a generic array to be created, so a raw List array stands in with an
        // unchecked assignment.
        final List<RankUser>[] day = new List[1];
        // The callback receives the day and week lists; only the day list is kept.
        CreditService.getInstance().getRankList("1001", (d, w) -> day[0] = d);
        assertTrue(TestHost.waitFor(() -> day[0] != null));
        // Demo's gift is the only entry expected in the day list.
        assertEquals(1, day[0].size());

        // A bare Activity is enough to give the proxies a context for inflating their views.
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        View[] lists = {new RankListPortraitProxy(owner, day[0], true).getContentView(),
                new RankListPortraitProxyForAnchor(owner, day[0], true).getContentView(),
                new RankListLandscapeProxyForAnchor(owner, day[0], false).getContentView()};
        for (View list : lists) {
            assertTrue(list.findViewById(R.id.ll_empty).getVisibility() != View.VISIBLE);
            ListView rows = (ListView) list.findViewById(R.id.rank_list_view);
            // Rows are built straight from the adapter, so no layout pass is needed.
            View first = rows.getAdapter().getView(0, null, rows);
            assertEquals("demo", text(first, R.id.tv_name));
            assertEquals("No.1", text(first, R.id.tv_rank));
        }
        View empty = new RankListPortraitProxy(owner, null, true).getContentView();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty).getVisibility());
    }
}
