/*
 * Opens the main activity, whose first fragment is the home tab, and waits for its list, filled by
 * the loader from the test backend. It checks the page header and the first channel row, that a
 * tapped tile starts the player with its channel and source page, and that the dialect title opens
 * the dialect list. It then empties the shared LiveStore, redraws to show the empty view, and
 * pulls to refresh to bring the data back from the server.
 */
package app.anchor;

import static com.landeza.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import app.model.LiveStore;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.ZYTVDialectListActivity;
import com.landeza.activity.ZYTVMainActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main page's home tab, filled by the app's loader from the server, and its pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeAnchorFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A fresh backend for each test, so the home data are the same every run.
        TestHost.startBackend();
    }

    @Test
    public void homeTabListsHotAndLiveChannelsOpensThePlayerAndRefreshesOnPull() {
        ZYTVMainActivity main = Robolectric.buildActivity(ZYTVMainActivity.class,
                new Intent(app, ZYTVMainActivity.class)).setup().get();
        // Fragment 0 is the home tab, which the main activity shows on start.
        HomeAnchorFragment home = (HomeAnchorFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The adapter is read once; the same instance is checked again after the refresh.
        ListView list = home.pullToRefreshView.getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // rows: the refresh header, the page header, then two live channels a row (hidden 1011 and the closed 1005 left out)
        assertTrue(TestHost.waitFor(() -> adapter.getCount() == 2 + 4));
        // Position 1 is the page header holding the hot channels, the super anchors and the
        // dialect field.
        View header = adapter.getView(1, null, list);
        assertEquals("英雄联盟高端局", text(header, R.id.hot_anchor_content_mini_content_left_text));
        assertEquals("四川话摆龙门阵", text(header, R.id.hot_anchor_content_mini_content_right_text));
        assertEquals(View.GONE, header.findViewById(R.id.hot_anchor_content_mini_content2).getVisibility());
        // the five super anchors and the two live dialect channels (the offline 1004 left out)
        assertEquals(View.VISIBLE, header.findViewById(R.id.recommend_anchor_field).getVisibility());
        assertEquals("阿飞", text(header, R.id.anchor_5_name));
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_dialect_field).getVisibility());
        assertEquals("粤语歌友会", text(header, R.id.tv_dialect_content_text2));
        // Position 2 is the first row of two live channels.
        View row = adapter.getView(2, null, list);
        assertEquals("体育频道", text(row, R.id.list_two_way_item_left_text));
        assertEquals("英雄联盟高端局", text(row, R.id.list_two_way_item_right_text));
        // The online count is shown as the plain number the server sent, with no formatting.
        assertEquals("30000", text(row, R.id.list_two_way_item_left_info_online));

        row.findViewById(R.id.list_two_way_item_left_content_mask).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1008", play.getStringExtra("cid"));
        // The extra tells the player which page the tap came from.
        assertEquals("from_main_page_all_anchor", play.getStringExtra("fromPage"));

        header.findViewById(R.id.ll_dialect_title).performClick();
        assertEquals(ZYTVDialectListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Waits for the loader to finish so a load still running cannot refill the store after it
        // is emptied below.
        assertTrue(TestHost.waitFor(() -> !LiveStore.getInstance().getFlag())); // no load still running
        // Empty home JSON and an empty hot-user list leave the store with nothing to show, so
        // refreshData is expected to show the empty view.
        LiveStore.getInstance().parseHome("{}");
        LiveStore.getInstance().parseHotUsers("[]");
        home.refreshData();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.empty_content).getVisibility());
        // Starting the pull-to-refresh reloads from the server; the wait ends when refreshing
        // stops and the six rows counted above are back.
        home.pullToRefreshView.setRefreshing();
        assertTrue(TestHost.waitFor(() -> !home.pullToRefreshView.isRefreshing() && adapter.getCount() == 6));
        assertEquals(View.GONE, home.getView().findViewById(R.id.empty_content).getVisibility());
        // The banner's adapter is filled again by the reload.
        assertFalse(home.banner.getAdapter().isEmpty());
    }
}
