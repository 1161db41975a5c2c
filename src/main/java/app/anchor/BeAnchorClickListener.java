/*
 * Handles taps on the personal page's anchor button, sending the user to login, the broadcast
 * setup screen, a version warning or the application prompt, depending on login state, anchor
 * status and API level.
 */
package app.anchor;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.activity.ZYTVSettingBroadcastingActivity;

import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.stats.StatHelper;

class BeAnchorClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    BeAnchorClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onClick(View view) {
        // Taps for which NetworkUtil.isFastClick returns true are ignored before any statistics
        // event is logged.
        if (NetworkUtil.isFastClick()) {
            // Do nothing.
        } else {
            StatHelper.getInstance(this.fragment.getActivity()).onEvent(this.fragment.getActivity(), "click_main_tab_3", "want_be_anchor");
            // Logged-out users go to login first, so the anchor check below only runs for
            // logged-in users.
            if (!AccountManager.getInstance().isLoggedIn()) {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), ZYTVLoginActivity.class));
            } else {
                if (AccountManager.getInstance().isAnchor()) {
                    // API 18 is Android 4.3; older devices get a one-button warning dialog instead
                    // of the broadcast setup screen.
                    if (Build.VERSION.SDK_INT >= 18) {
                        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ZYTVSettingBroadcastingActivity.class));
                    }
                    else {
                        ToastUtil.showSingleButtonDialog(this.fragment.getActivity(), "您的手机系统版本过低，为了直播体验，请使用Android4.3及以上系统进行直播。", false, "确定", null);
                    }
                }
                else {
                    // Logged-in users who are not anchors are offered the application dialog.
                    fragment.showBecomeAnchorDialog();
                }
            }
        }
    }
}
