/*
 * Walks the app by touch on a 360 by 740 dp configuration with native graphics. It goes from the
 * welcome screen through the guide pages into the main screen, then on to tabs, search, the person
 * centre, settings, login and both players. Screens are kept in a stack of controllers. show
 * pushes a started screen. follow starts what the app queued and pops what it finished until the
 * expected screen is in front. touch hit-tests the view's centre, then sends real down and up
 * events there. shown requires each view to be shown, sized and whole within its visible rect, so
 * a control clipped by the screen edge fails.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.landeza.R;
import com.landeza.TestHost;
import com.tortabex.ZYTVPortraitPlayerActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A phone of 360 by 740 dp, walked by touch from the first screen: each control on the way has a
 * size, lies whole on the screen, and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {
    /**
     * The deque's head is the screen in front; each controller is kept so the walk can pause,
     * restart, stop and destroy its activity.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsShownWholeAndReachedByATouch() throws Exception {
        TestHost.startBackend();
        // The welcome screen starts the guide by itself, and follow picks that up from the
        // started-activity queue.
        show(new Intent(RuntimeEnvironment.getApplication(), ZYTVWelcomeActivity.class));
        follow(FirstLaunchNavigateActivity.class);
        ViewPager guide = (ViewPager) front().findViewById(R.id.vp_main_page);
        // Page 0 is already shown. Each later page is turned to in order without animation, so the
        // walk ends on the last guide page before the enter button is touched.
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            TestHost.idle();
        }
        touch(R.id.navigate_enter_app, ZYTVMainActivity.class);

        shown(R.id.hot_anchor_content_mini_content_left_mask, R.id.hot_anchor_content_mini_content_right_mask,
                R.id.anchor_1, R.id.anchor_5, R.id.ll_dialect_title, R.id.rl_dialect_content1, R.id.rl_dialect_content2);
        touch(R.id.ll_dialect_title, ZYTVDialectListActivity.class);
        shown(R.id.tabView, R.id.ivAdd);
        touch(R.id.title_btn_left, ZYTVMainActivity.class);
        touch(R.id.zhangyutv_main_tab2, ZYTVMainActivity.class);
        shown(R.id.iv_live);
        touch(R.id.zhangyutv_main_tab3, ZYTVMainActivity.class);
        touch(R.id.zhangyutv_main_tab4, ZYTVMainActivity.class);
        shown(R.id.playbill_item_mask);
        touch(R.id.zhangyutv_main_tab1, ZYTVMainActivity.class);

        touch(R.id.title_btn_right, ZYTVSearchActivity.class);
        shown(R.id.search_input);
        touch(R.id.title_btn_left, ZYTVMainActivity.class);

        touch(R.id.user_avatar, ZYTVPersonActivity.class);
        shown(R.id.title_btn_right, R.id.tv_to_be_anchor, R.id.my_anchor, R.id.my_wallet, R.id.my_balance,
                R.id.my_package, R.id.my_task, R.id.broadcasting_remind, R.id.bind_phone);
        touch(R.id.title_btn_right, ZYTVSettingsActivity.class);
        shown(R.id.general_settings, R.id.about_us, R.id.feed_back, R.id.check_update, R.id.contact_us);
        touch(R.id.title_btn_left, ZYTVPersonActivity.class);
        touch(R.id.ll_information, ZYTVLoginActivity.class);
        shown(R.id.user_name, R.id.user_password, R.id.login_btn, R.id.regist_btn, R.id.qq_login_btn,
                R.id.sina_login_btn, R.id.wx_login_btn);
        touch(R.id.white_title_btn_left, ZYTVPersonActivity.class);
        touch(R.id.title_btn_left, ZYTVMainActivity.class);

        touch(R.id.hot_anchor_content_mini_content_left_mask, ZYTVVideoPlayerActivity.class);
        shown(R.id.p_vp_under_area_content_one, R.id.p_player_edit_text, R.id.p_player_gift, R.id.p_free_gift_content);
        touch(R.id.p_vp_under_area_content_two, ZYTVVideoPlayerActivity.class);
        // The back key gets no touch of its own, so the prompt is raised directly and then idled.
        front().onBackPressed(); // the phone's back key asks whether to leave
        TestHost.idle();
        // Touching the prompt's negative button must leave the player and bring back the main
        // screen.
        touch(R.id.dialog_negative_button, ZYTVMainActivity.class);

        touch(R.id.zhangyutv_main_tab2, ZYTVMainActivity.class);
        // 0 is the first grid cell laid out, not an adapter position.
        touch(R.id.gridView, 0, ZYTVPortraitPlayerActivity.class);
        // The portrait player's guide is touched away before the controls beneath it are checked;
        // the screen in front stays the same.
        touch(R.id.iv_guide, ZYTVPortraitPlayerActivity.class);
        shown(R.id.anchor_avatar, R.id.portrait_player_finish_btn, R.id.portrait_player_danmaku_btn,
                R.id.player_share_btn, R.id.gift_window_btn, R.id.free_gift_content);
    }

    /**
     * The head of the deque is the most recently pushed screen.
     */
    private Activity front() {
        return screens.peek().get();
    }

    /** The view with that id in the popup in front, else in the screen in front. */
    private View find(int id) {
        // A dismissed popup can still be the latest one recorded, so its content is searched only
        // while isShowing is true.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup != null && popup.isShowing() ? popup.getContentView().findViewById(id) : null;
        // Ids missing from the popup fall back to the activity, so a popup cannot hide a screen
        // control of the same id unless it holds that id itself.
        return view != null ? view : front().findViewById(id);
    }

    private void show(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; the name is resolved to an Activity subclass so
        // Robolectric can build it.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            // The old front is paused before the new screen is set up over it.
            screens.peek().pause();
        }
        screens.push(Robolectric.buildActivity(cls, intent).setup());
        TestHost.idle();
    }

    /** Starts what the app started and drops what it finished, as the host does, until the screen is the one expected. */
    private void follow(Class<? extends Activity> expected) throws ClassNotFoundException {
        // If the expected screen is already in front there is no wait. waitFor's result is not
        // asserted, so a timeout only surfaces at the final assertEquals.
        if (front().getClass() != expected) { // some screens open after a reply from the backend
            TestHost.waitFor(() -> front().isFinishing()
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        Intent next;
        // Every queued start is pushed in order, so after several starts the last one ends in
        // front.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            show(next);
        }
        // Finished screens are destroyed from the top down. The one revealed is restarted and
        // resumed only if it is not finishing too; otherwise the loop pops it next.
        while (front().isFinishing()) {
            screens.pop().pause().stop().destroy();
            ActivityController<? extends Activity> back = screens.peek();
            if (!back.get().isFinishing()) {
                back.restart().resume();
            }
        }
        TestHost.idle();
        assertEquals(expected, front().getClass());
    }

    /** Each view is shown, has a size and lies whole within the screen. */
    private void shown(int... ids) {
        for (int id : ids) {
            View view = find(id);
            // The resource entry name labels each failure message.
            String name = front().getResources().getResourceEntryName(id);
            assertNotNull(name, view);
            assertTrue(name + " is not shown", view.isShown());
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            Rect visible = new Rect();
            // getGlobalVisibleRect returns false when nothing shows. Matching sizes rule out
            // clipping: a 100 px wide view with 20 px past the right edge gives an 80 px wide rect
            // and fails.
            assertTrue(name + " is off the screen", view.getGlobalVisibleRect(visible)
                    && visible.width() == view.getWidth() && visible.height() == view.getHeight());
        }
    }

    /** Touches the view's centre as a person would; the touch must reach it, then the expected screen is in front. */
    private void touch(int id, Class<? extends Activity> expected) throws Exception {
        // -1 makes the view itself the touch target.
        touch(id, -1, expected);
    }

    /** As above; on a list or grid, the touch is at the centre of the item'th row or cell shown. */
    private void touch(int id, int item, Class<? extends Activity> expected) throws Exception {
        shown(id);
        View view = find(id);
        // item indexes the group's current children, that is the rows or cells laid out.
        View spot = item < 0 ? view : ((ViewGroup) view).getChildAt(item);
        int[] at = new int[2];
        spot.getLocationInWindow(at);
        // The centre in window coordinates: a view at (40, 600) that is 200 by 80 px is touched at
        // (140, 640).
        float x = at[0] + spot.getWidth() / 2f;
        float y = at[1] + spot.getHeight() / 2f;
        // Events go to the root view so they pass through normal dispatch, and the window
        // coordinates apply directly.
        View root = view.getRootView();
        String name = front().getResources().getResourceEntryName(id);
        // The check is against view, not spot, so a hit on a row inside the list counts as
        // reaching the list.
        assertTrue(name + " is covered", reaches(root, x, y, view));
        Thread.sleep(550); // past the app's fast-tap filter
        // Both events share the down time; the up's event time is 50 ms later.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the main looper's clock by 300 ms lets delayed tap handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a list takes its tap after the pressed state
        TestHost.idle();
        follow(expected);
    }

    /** Whether the topmost view under the point that takes touches is the target or lies within it. */
    private static boolean reaches(View root, float x, float y, View target) {
        // hit returns the deepest clickable view; the loop then climbs its parents looking for the
        // target.
        View hit = hit(root, x, y);
        // The climb ends above the root, whose parent is not a View.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == target) {
                return true;
            }
        }
        return false;
    }

    private static View hit(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children draw on top, so the
            // first match is the topmost.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Moves the point into the child's coordinates, with the group's scroll added: x
                // 150 in an unscrolled group with the child's left at 100 gives cx 50.
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                // Only VISIBLE children are tried, and bounds exclude the right and bottom edges.
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View hit = hit(child, cx, cy);
                    if (hit != null) {
                        return hit;
                    }
                }
            }
        }
        // A view with no clickable hit inside and not clickable itself returns null, so the search
        // moves on to earlier siblings or up to a clickable ancestor.
        return view.isClickable() ? view : null;
    }
}
