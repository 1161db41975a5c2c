/*
 * Decides where a tap on the live button leads, checking in order whether the user is logged in,
 * is already an anchor, and has an application pending. Logged-out users go to login. Anchors go
 * to broadcast setup if the device allows it. Everyone else sees either a pending notice or the
 * application dialog.
 */
package app.anchor;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.activity.ZYTVSettingBroadcastingActivity;

import app.common.AccountManager;
import app.common.ToastUtil;
import app.common.StringUtil;

class BroadcastClickListener implements View.OnClickListener {
    final RoomListFragment owner;

    BroadcastClickListener(RoomListFragment roomListFragment) {
        owner = roomListFragment;
    }

    @Override
    public void onClick(View v) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            owner.startActivity(new Intent(owner.getActivity(), ZYTVLoginActivity.class));
        } else {
            if (AccountManager.getInstance().isAnchor()) {
                // JELLY_BEAN_MR2 is API 18 (Android 4.3). Older devices get a one-button notice
                // asking for 4.3 or later instead of the setup screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    owner.startActivity(new Intent(owner.getActivity(),
                            ZYTVSettingBroadcastingActivity.class));
                } else {
                    ToastUtil
                    .showSingleButtonDialog(owner.getActivity(),
                            "您的手机系统版本过低，为了直播体验，请使用Android4.3及以上系统进行直播。", false,
                            "确定", null);
                }
            } else {
                // An apply status of "2" means an application is under review, so only a toast is
                // shown.
                if (StringUtil.isEqual("2", AccountManager.getInstance().getApplyStatus())) {
                    ToastUtil.showToast(owner.getActivity(), "主播申请正在审核中,请耐心等待");
                } else {
                    owner.showApplyDialog();
                }
            }
        }
    }

}
