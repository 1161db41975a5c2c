/*
 * Checks GiftWindow's landscape and portrait popups and GiftCache's animation download against the
 * backend TestHost starts. Logins go through AccountManager's password login. Helpers open the
 * window as the player does, with a plain Activity as host, and find the gift or prop grid in the
 * landscape pager and prompt views in the newest window. Tests cover coin deduction, prop use, the
 * portrait mask, and the server refusals 306, 304 and 354. Each refusal leads to a prompt whose
 * positive button starts a given activity.
 */
package app.gift;

import static com.landeza.TestHost.loggedOut;
import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;
import app.common.AccountManager;
import app.common.PrefsHelper;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.activity.MyWalletActivity;
import com.landeza.activity.UserBindPhoneActivity;
import com.landeza.activity.ZYTVPhoneNumValidateActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Send a gift and use a prop, from the gift window the players open; the gift animation cache. */
@RunWith(RobolectricTestRunner.class)
public class GiftWindowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        loggedOut();
    }

    /** Logs in through the app's password login and waits for the account info it fetches. */
    public static void login(String name) {
        // The callback is ignored; the wait below watches the account state instead.
        AccountManager.getInstance().loginWithPassword(name, "123456", (ok, msg) -> { });
        // Money above zero marks the account info as fetched, since the accounts these tests log
        // in with hold coins.
        assertTrue(TestHost.waitFor(() -> AccountManager.getInstance().isLoggedIn()
                && !AccountManager.getInstance().isFetchingAccountInfo() && AccountManager.getInstance().getMoney() > 0));
    }

    /**
     * The gift window as the landscape player's gift button opens it (ZYTVVideoPlayerActivity: loadGiftList on
     * start, showLandscapeWindow on the click); the player itself needs the native danmaku client.
     */
    private View openGiftWindow(String cid) {
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        GiftWindow.getInstance().loadGiftList(cid, "");
        // The gift list loads in the background; the window is only shown once it is ready.
        assertTrue(TestHost.waitFor(() -> GiftWindow.getInstance().isGiftListReady()));
        GiftWindow.getInstance().landscapeInitialized = false; // the singleton still holds an earlier test's window
        GiftWindow.getInstance().showLandscapeWindow(player, player.getWindow().getDecorView(), cid, cid,
                new java.util.ArrayList(), shown -> { });
        // Lets the main looper run the popup's show before `isShowing` is read.
        TestHost.idle();
        assertTrue(GiftWindow.getInstance().giftPopup.isShowing());
        return GiftWindow.getInstance().giftPopup.getContentView();
    }

    /** The pager's gift or prop grid. */
    static AdapterView<?> grid(Class<?> items) {
        android.view.ViewGroup pager = GiftWindow.getInstance().landscapePager;
        for (int k = 0; k < pager.getChildCount(); k++) {
            // Every pager page uses the same grid id, so the grid is chosen by the type of its
            // first item. Empty grids are skipped, and null is returned when no grid matches.
            AdapterView<?> g = (AdapterView<?>) pager.getChildAt(k).findViewById(R.id.l_gift_grid_view);
            if (g.getCount() > 0 && items.isInstance(g.getAdapter().getItem(0))) {
                return g;
            }
        }
        return null;
    }

    /** The view with this id in the newest window (the prompts are popup windows). */
    public static View inTopWindow(int id) {
        java.util.List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // Walks from the newest window back, so the most recent prompt wins when several windows
        // hold the id.
        for (int k = views.size() - 1; k >= 0; k--) {
            View v = views.get(k).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void aGiftSentFromTheLandscapeWindowTakesItsPriceFromTheCoins() throws Exception {
        login("demo");
        View window = openGiftWindow("1001");
        TextView coins = (TextView) window.findViewById(R.id.l_my_zy_icon_num);
        // demo's account starts with 2000 coins.
        assertEquals("2000", coins.getText().toString());
        window.findViewById(R.id.l_send_gift).performClick(); // the first gift, 鲜花 at 1 coin, once
        window.findViewById(R.id.l_send_gift).performClick(); // a second tap while it is sent sends nothing
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        // The serial executor runs tasks in order, so this latch opens only after the gift task
        // queued before it has run.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(sent::countDown);
        assertTrue(sent.await(10, java.util.concurrent.TimeUnit.SECONDS));
        // 2000 - 1 = 1999 shows one gift charged for two taps.
        assertTrue(TestHost.waitFor(() -> "1999".equals(coins.getText().toString())));
        assertEquals("赠送礼物成功,感谢您对主播的支持!", toast());
        assertEquals(1999, AccountManager.getInstance().getMoney());
    }

    @Test
    public void aPropFromThePackageTabIsUsedOnTheAnchor() {
        login("demo");
        View window = openGiftWindow("1001");
        window.findViewById(R.id.l_pager_tab2).performClick();
        TestHost.idle();
        AdapterView<?> props = grid(app.model.PropSummary.class);
        assertEquals("免费鲜花", ((app.model.PropSummary) props.getAdapter().getItem(0)).getPropName());
        // Selects the first prop by clicking its item view, as a tap would.
        props.performItemClick(props.getAdapter().getView(0, null, props), 0, 0);
        window.findViewById(R.id.l_send_gift).performClick();
        assertTrue(TestHost.waitFor(() -> "赠送礼物成功,感谢您对主播的支持!".equals(toast())));
        // the account refetch brings the package down from 5 flowers to 4
        assertTrue(TestHost.waitFor(() -> ((app.model.PropSummary) AccountManager.getInstance().getAccounts().get(0)).getTotal() == 4));
    }

    @Test
    public void thePortraitPlayersGiftWindowSendsAndClosesWithItsMask() {
        login("demo");
        // as ZYTVVideoPlayerActivity's portrait gift button opens it, over its under-mask
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        GiftWindow.getInstance().loadGiftList("1002", "");
        assertTrue(TestHost.waitFor(() -> GiftWindow.getInstance().isGiftListReady()));
        // Cleared for the same reason as the landscape flag.
        GiftWindow.getInstance().portraitInitialized = false;
        // The mask starts hidden; opening the window must make it visible.
        View mask = new View(player);
        mask.setVisibility(View.GONE);
        GiftWindow.getInstance().showPortraitWindow(player, player.getWindow().getDecorView(), "1002", "1002",
                new java.util.ArrayList(), mask);
        TestHost.idle();
        View window = GiftWindow.getInstance().giftPopup.getContentView();
        assertEquals(View.VISIBLE, mask.getVisibility());
        window.findViewById(R.id.p_send_gift).performClick();
        assertTrue(TestHost.waitFor(() -> "1999".equals(((TextView) window.findViewById(R.id.p_my_zy_icon_num)).getText().toString())));

        // Tapping the area above the content closes the popup and hides the mask again.
        window.findViewById(R.id.p_window_up_click_content).performClick();
        assertEquals(View.GONE, mask.getVisibility());
        assertTrue(!GiftWindow.getInstance().giftPopup.isShowing());
    }

    @Test
    public void theAnimationUpdateDownloadsEachGiftsGifOnce() {
        // started by ZYTVMainActivity.onCreate; a gif counts as cached once its URL is recorded after the download
        GiftCache.getInstance().updateGifts();
        // The prefs entry for a gif is written only after its download, so waiting on g4 waits for
        // the update.
        assertTrue(TestHost.waitFor(() -> "http://img.livestream.example/anim/g4.gif".equals(
                PrefsHelper.getString(app, "gift_anim_data", "g4", ""))));
        assertEquals("http://img.livestream.example/anim/g1.gif", PrefsHelper.getString(app, "gift_anim_data", "g1", ""));
        // g3 has no animation, so nothing is recorded for it.
        assertEquals("", PrefsHelper.getString(app, "gift_anim_data", "g3", "")); // no animation
    }

    private void answer(String expectedPrompt, Class<?> next) {
        // Waits for the prompt text, taps its positive button, then checks the activity that tap
        // started.
        assertTrue(TestHost.waitFor(() -> inTopWindow(R.id.dialog_message) != null
                && expectedPrompt.equals(((TextView) inTopWindow(R.id.dialog_message)).getText().toString())));
        inTopWindow(R.id.dialog_positive_button).performClick();
        assertEquals(next.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServersRefusalsLeadToWalletPhoneBindingAndPhoneValidation() throws Exception {
        // 306: no phone bound
        login("viewer");
        View window = openGiftWindow("1001");
        window.findViewById(R.id.l_send_gift).performClick();
        answer("赠送礼物需要绑定手机号哦..", UserBindPhoneActivity.class);

        // 304: 5 rockets at 500 are more than demo's 2000 coins
        AccountManager.getInstance().logout();
        login("demo");
        window = openGiftWindow("1001");
        // Position 3 in the gift grid is the rocket, selected without a view.
        grid(app.gift.GiftItem.class).performItemClick(null, 3, 3);
        window.findViewById(R.id.l_selected_gift_num_text).performClick();
        TestHost.idle();
        AdapterView<?> counts = (AdapterView<?>) window.findViewById(R.id.l_gift_select_num_list);
        // The last count entry opens the keypad with no count typed.
        counts.performItemClick(null, counts.getCount() - 1, 0); // 自定义: the keypad, no count yet
        window.findViewById(R.id.l_send_gift).performClick();
        // Sending with no count typed gives a toast and no request.
        assertEquals("请输入礼物个数", toast());
        // Five rockets: 5 × 500 = 2500 coins, more than demo's 2000, so the server answers 304.
        window.findViewById(R.id.l_num_5).performClick();
        window.findViewById(R.id.l_send_gift).performClick();
        answer("余额不足,请充值..", MyWalletActivity.class);

        // 354: demo logged in on another phone since, so this login must be validated
        AccountManager.getInstance().logout();
        // Logs demo in directly against the backend with another deviceId, before the app logs in
        // again.
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.livestream.example/logins/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("uname=demo&upass=123456&deviceId=other-phone".getBytes("UTF-8"));
        }
        // The backend must have accepted that login for the 354 refusal to follow.
        assertEquals(200, c.getResponseCode());
        login("demo");
        window = openGiftWindow("1001");
        window.findViewById(R.id.l_send_gift).performClick();
        answer("检测到您账号登录异常，请验证手机号.", ZYTVPhoneNumValidateActivity.class);
    }
}
