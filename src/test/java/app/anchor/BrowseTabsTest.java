/*
 * Drives the main activity's tabs under Robolectric against the backend that setUp starts, and
 * checks which activity each tap starts and with which extras. Each test builds a fresh main
 * activity through tab(), which clicks a tab button, waits until the fragment's loading view is no
 * longer visible, and returns the fragment's root view. Items are then rendered through their
 * adapter, with clickItem or getView, and clicked on that rendered view. Started intents are read
 * back in order with next(), so each read takes the next activity that has not yet been checked.
 */
package app.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import app.common.AccountManager;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.ZYTVDialectListActivity;
import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.activity.ZYTVProgramClassifyBodyBuildingActivity;
import com.landeza.activity.ZYTVProgramClassifyInfoActivity;
import com.landeza.activity.ZYTVMainActivity;
import com.landeza.activity.ZYTVSettingBroadcastingActivity;
import com.tortabex.ZYTVPortraitPlayerActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rooms tab, categories, keep-fit, dialects: from the main page's tabs to the player. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTabsTest {

    /**
     * Robolectric's application; its shadow records every activity started through it, which
     * next() reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test begins logged out, so the rooms test's first tap on the live button is
        // expected to lead to the login screen.
        TestHost.startBackend();
        AccountManager.getInstance().logout();
    }

    /**
     * Text of the TextView with this id under root; throws if the id is absent (null) or the view
     * is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Takes the oldest started intent not yet read, so calls must follow the order in which the
     * taps started activities; returns null when none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The main page on the given tab, once the loader's data is in. */
    static <T extends Fragment> T fragment(ZYTVMainActivity main, Class<T> type) {
        // Returns the first fragment of the given type in the manager's list, or null if it is not
        // yet added, which is why tab() idles the looper after the click before calling this.
        // PlaybillFragmentTest reuses it, hence package-private and static.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private View tab(Class<? extends Fragment> type, int tabId) {
        // setup() runs create, start and resume, so the tabs and the default fragment exist before
        // the click.
        ZYTVMainActivity main = Robolectric.buildActivity(ZYTVMainActivity.class,
                new Intent(app, ZYTVMainActivity.class)).setup().get();
        main.findViewById(tabId).performClick();
        // Lets the fragment transaction posted by the tab click commit, so the fragment can be
        // found.
        TestHost.idle();
        Fragment f = fragment(main, type);
        // Any state other than VISIBLE counts as loaded; a missing fragment fails here with a
        // NullPointerException inside the lambda.
        assertTrue(TestHost.waitFor(() -> f.getView().findViewById(R.id.loading_view).getVisibility() != View.VISIBLE));
        return f.getView();
    }

    /**
     * Renders the item at this position with no recycled view and clicks it with that position and
     * the adapter's id, as the grid would on a tap. The rendered view is returned for text checks;
     * it is not attached to the grid.
     */
    private static View clickItem(AdapterView<?> grid, int position) {
        View item = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(item, position, grid.getAdapter().getItemId(position));
        return item;
    }

    @Test
    public void roomsTabListsLiveFeaturedRoomsAndItsLiveButtonAsksForLoginThenOpensBroadcasting() {
        View root = tab(RoomListFragment.class, R.id.zhangyutv_main_tab2);
        AdapterView<?> grid = (AdapterView<?>) root.findViewById(R.id.gridView);
        // The grid lists only the featured rooms that are live, two in the backend's data.
        assertEquals(2, grid.getAdapter().getCount()); // the featured rooms that are live
        // Position 0 is expected to be 小美's room, and clicking it to open the portrait player for
        // channel 1002.
        View room = clickItem(grid, 0);
        assertEquals("小美", text(room, R.id.tv_live_name));
        Intent play = next();
        assertEquals(ZYTVPortraitPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1002", play.getStringExtra("cid"));

        // Logged out, the live button leads to the login screen instead of broadcasting.
        root.findViewById(R.id.iv_live).performClick();
        assertEquals(ZYTVLoginActivity.class.getName(), next().getComponent().getClassName());

        // A logged-in account that is not an anchor; the callback is ignored and the wait polls
        // the account state.
        AccountManager.getInstance().loginWithPassword("viewer", "123456", (ok, msg) -> { });
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().isLoggedIn()));
        root.findViewById(R.id.iv_live).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // not an anchor: the apply dialog

        // Logging out first means the anchor flag awaited next comes from the demo account alone.
        AccountManager.getInstance().logout();
        AccountManager.getInstance().loginWithPassword("demo", "123456", (ok, msg) -> { });
        // Waits on isAnchor rather than isLoggedIn, since the live button's choice between the
        // apply dialog and the broadcast screen depends on it.
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().isAnchor()));
        root.findViewById(R.id.iv_live).performClick();
        assertEquals(ZYTVSettingBroadcastingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aCategoryOpensItsChannelsWhoseTileOpensThePlayer() {
        AdapterView<?> grid = (AdapterView<?>) tab(ChannelClassifyFragment.class, R.id.zhangyutv_main_tab3).findViewById(R.id.all_channel_classify);
        // Six categories; position 0 opens the category list with classifyID "lol".
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("英雄联盟", text(clickItem(grid, 0), R.id.classify_name));
        Intent open = next();
        assertEquals(ZYTVProgramClassifyInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("lol", open.getStringExtra("classifyID"));

        // Building the activity from the started intent passes the same extras the app sent.
        ZYTVProgramClassifyInfoActivity info = Robolectric.buildActivity(ZYTVProgramClassifyInfoActivity.class, open).setup().get();
        assertEquals("英雄联盟", text(info.findViewById(R.id.view_title_bar), R.id.title_bar_title));
        ListView list = ((PullToRefreshStickyListHeadersListView) info.findViewById(R.id.zhangyutv_sticky_list_view)).getRefreshableView();
        ListAdapter rows = list.getAdapter();
        // Two channels share one two-wide row, so the count is 2: the refresh header plus that
        // row.
        assertTrue(TestHost.waitFor(() -> rows.getCount() == 2)); // refresh header + one row: 1001 and the closed 1005
        View row = rows.getView(1, null, list);
        assertEquals("英雄联盟高端局", text(row, R.id.list_two_way_item_left_text));
        assertEquals("违规频道", text(row, R.id.list_two_way_item_right_text));
        // Only the left half's mask is tapped; it opens the video player for channel 1001.
        row.findViewById(R.id.list_two_way_item_left_content_mask).performClick();
        Intent play = next();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1001", play.getStringExtra("cid"));
    }

    @Test
    public void keepFitCategoryShowsBothTabsAndPlaysTheLiveCoach() {
        AdapterView<?> grid = (AdapterView<?>) tab(ChannelClassifyFragment.class, R.id.zhangyutv_main_tab3).findViewById(R.id.all_channel_classify);
        // Position 4 opens the keep-fit screen rather than the generic category list.
        clickItem(grid, 4);
        Intent open = next();
        assertEquals(ZYTVProgramClassifyBodyBuildingActivity.class.getName(), open.getComponent().getClassName());

        ZYTVProgramClassifyBodyBuildingActivity keepFit = Robolectric.buildActivity(
                ZYTVProgramClassifyBodyBuildingActivity.class, open).setup().get();
        ViewPager pager = (ViewPager) keepFit.findViewById(R.id.bodybuilding_tab_pager);
        // Both pager pages exist right after setup, so each page's list can be read without
        // switching tabs.
        ListView one = ((PullToRefreshStickyListHeadersListView) pager.getChildAt(0)
                .findViewById(R.id.zhangyutv_sticky_list_view)).getRefreshableView();
        ListView two = ((PullToRefreshStickyListHeadersListView) pager.getChildAt(1)
                .findViewById(R.id.zhangyutv_sticky_list_view)).getRefreshableView();
        assertTrue(TestHost.waitFor(() -> one.getAdapter().getCount() == 2 && two.getAdapter().getCount() == 2));
        View coach = one.getAdapter().getView(1, null, one);
        assertEquals("燃脂有氧操", text(coach, R.id.channel_anchor));
        assertEquals("每天早上七点", text(coach, R.id.anchor_introduction_text)); // the picture is mobileimg
        coach.findViewById(R.id.content_mask).performClick();
        // Tapping the live coach on the first tab plays channel a1006.
        assertEquals("a1006", next().getStringExtra("cid"));

        // The second tab button switches the pager; idling lets the page change settle before
        // getCurrentItem is read.
        keepFit.findViewById(R.id.bodybuilding_tab_content_two).performClick();
        TestHost.idle();
        assertEquals(1, pager.getCurrentItem());
        View channel = two.getAdapter().getView(1, null, two);
        assertEquals("健身教练小刘", text(channel, R.id.channel_name));
        // A plain item click on the second list (position 1, id 1) opens the same channel, a1006.
        two.performItemClick(channel, 1, 1);
        assertEquals("a1006", next().getStringExtra("cid"));
    }

    @Test
    public void dialectCategoryShowsAllAndEachDialectAsTabs() {
        AdapterView<?> grid = (AdapterView<?>) tab(ChannelClassifyFragment.class, R.id.zhangyutv_main_tab3).findViewById(R.id.all_channel_classify);
        // Position 5 opens the dialect list screen.
        clickItem(grid, 5);
        Intent open = next();
        assertEquals(ZYTVDialectListActivity.class.getName(), open.getComponent().getClassName());

        ZYTVDialectListActivity dialects = Robolectric.buildActivity(ZYTVDialectListActivity.class, open).setup().get();
        ViewPager pager = (ViewPager) dialects.findViewById(R.id.viewPager);
        // The pager adapter arrives after the load: one "all" page plus one per dialect, three in
        // all.
        assertTrue(TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        // Lets the pager's fragments attach so the first one's view exists.
        TestHost.idle();
        // Fragment 0 is the "all" page.
        View page = dialects.getSupportFragmentManager().getFragments().get(0).getView();
        ListView list = ((PullToRefreshStickyListHeadersListView) page.findViewById(R.id.zhangyutv_sticky_list_view)).getRefreshableView();
        assertTrue(TestHost.waitFor(() -> list.getAdapter().getCount() == 3)); // refresh header + two rows: the live ones first
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("四川话摆龙门阵", text(row, R.id.list_two_way_item_left_text));
        assertEquals("粤语歌友会", text(row, R.id.list_two_way_item_right_text));
        row.findViewById(R.id.list_two_way_item_left_content_mask).performClick();
        assertEquals("a1007", next().getStringExtra("cid"));

        // The tab strip's first child holds one button per page, three here.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) dialects.findViewById(R.id.tabView)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        TestHost.idle();
        assertEquals(1, pager.getCurrentItem());
        // Each tab button carries its label's TextView as its tag; tab 1 is 粤语.
        assertEquals("粤语", ((TextView) tabs.getChildAt(1).getTag()).getText().toString());
    }
}
