/*
 * Shares channel 1001 from the landscape player to WeChat, Moments, Weibo and QQ in turn, checking
 * that each target's activity starts with the right data and reports success. setUp clears the
 * share singletons and logs in once AccountManager's poll thread is parked. It then launches the
 * player through PlayerLauncher and keeps its share button. For each target, shareTo opens a fresh
 * share window and clicks the target. started then polls the recorded activity starts until one of
 * the wanted class appears.
 */
package com.landeza.share;

import static com.landeza.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.landeza.R;
import com.landeza.TestHost;
import com.landeza.share.qqshare.TencentShareActivity;
import com.landeza.wxapi.WXEntryActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import app.common.AccountManager;
import app.common.PlayerLauncher;
import app.share.ShareInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The player's share window sends the channel to WeChat, Moments, Weibo and QQ through their SDKs. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private View shareButton;

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        // the share singletons keep the first screen they were built with
        ShareManager.instance = null;
        WeChatShare.instance = null;
        AccountManager am = AccountManager.getInstance();
        // Login is sent only once the account manager's poll thread is in a timed wait, checked
        // every 10 ms.
        while (am.pollThread.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        am.loginWithPassword("demo", "123456", (ok, msg) -> { });
        assertTrue(TestHost.waitFor(am::isLoggedIn));
        // The player is launched through the launcher as the app would do it, then built from the
        // intent the launcher recorded.
        PlayerLauncher.getInstance().playChannel(app, "1001", "land", "", false, "test");
        ZYTVVideoPlayerActivity player = Robolectric.buildActivity(ZYTVVideoPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shareButton = player.findViewById(R.id.p_protrait_share_btn);
    }

    /** Opens the share window (once the channel is loaded) and taps one target in it. */
    private void shareTo(int target) {
        // The previous popup is remembered so the wait can tell a newly shown window from the one
        // opened for the last target.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        assertTrue(TestHost.waitFor(() -> {
            // The click is repeated on every poll because the window opens only once the channel
            // has loaded.
            shareButton.performClick();
            PopupWindow w = shadowOf(app).getLatestPopupWindow();
            return w != null && w != before && w.isShowing();
        }));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(target).performClick();
    }

    private Intent started(Class<?> cls) {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] found = new Intent[1];
        assertTrue(TestHost.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            // Each poll takes one recorded start off the queue; starts of other classes are
            // discarded on the way to the wanted one.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void theChannelIsSharedToWeChatMomentsWeiboAndQq() {
        shareTo(R.id.share_to_weixin);
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).setup().get();
        assertEquals("发送成功", toast());
        assertTrue(wx.isFinishing());

        shareTo(R.id.share_to_pengyouquan);
        // Moments goes through the same WeChat entry activity and ends with the same success
        // toast.
        Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).setup();
        assertEquals("发送成功", toast());

        shareTo(R.id.share_to_weibo);
        Intent weibo = started(SinaShareActivity.class);
        // The Weibo activity gets a serialized ShareInfo carrying the channel's title, description
        // and downloaded picture.
        ShareInfo info = (ShareInfo) weibo.getSerializableExtra("shareInfo");
        assertEquals("英雄联盟高端局", info.title);
        assertEquals("每晚八点准时开播", info.content);
        assertNotNull(info.thumbnail); // the channel's picture, downloaded
        ActivityController<SinaShareActivity> sina = Robolectric.buildActivity(SinaShareActivity.class, weibo).setup();
        // Handing the Sina activity the intent it just started, as its new intent, makes it show
        // the success toast and finish.
        sina.newIntent(shadowOf(sina.get()).getNextStartedActivity()); // the Weibo client's answer
        assertEquals("分享成功", toast());
        assertTrue(sina.get().isFinishing());

        shareTo(R.id.share_to_qq);
        TencentShareActivity qq = Robolectric.buildActivity(TencentShareActivity.class,
                started(TencentShareActivity.class)).setup().get();
        // The QQ activity finishes only after queued work runs, hence the idle before the check.
        TestHost.idle();
        assertTrue(qq.isFinishing());
    }
}
