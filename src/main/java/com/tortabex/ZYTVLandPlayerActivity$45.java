/*
 * Handles the action button under the player, whose role follows current_click_action as set by
 * the text watcher in ZYTVLandPlayerActivity$43. In gift mode (0) it opens the gift window once
 * the gift list and the channel are loaded. Otherwise it sends the edit text as a danmaku after a
 * chain of checks in a fixed order: text present, logged in, network connected, allowed to speak,
 * phone bound, send rate. Each failed check ends the click with a toast or a dialog.
 */
package com.tortabex;

import android.view.View;

import app.stats.StatHelper;

import app.gift.GiftWindow;

import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.common.AccountManager;

class ZYTVLandPlayerActivity$45 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$45(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.hideSoftKeyboard();
        if (activity.current_click_action == 0) {
            // If the gift list is not ready, a toast is shown and a load is started so a later
            // click can succeed, but this click opens nothing.
            if (GiftWindow.getInstance().isGiftListReady()) {
                if (activity.currentChannel != null) {
                    // A click that NetworkUtil.isFastClick() reports as fast is dropped without
                    // any message.
                    if (!NetworkUtil.isFastClick()) {
                        GiftWindow.getInstance().showPortraitWindow(activity, activity.p_Title, activity.currentChannel.getUid(), activity.channelId, activity.chatDistrictViewProxy.getChatContentList(), activity.p_vp_under_mask);
                        return;
                    }
                    return;
                }
                ToastUtil.showToast(activity.getApplicationContext(), "节目信息正在获取中,请稍后再试");
                return;
            } else {
                ToastUtil.showToast(activity.getApplicationContext(), "礼物数据正在准备中,请稍后再试");
                GiftWindow.getInstance().loadGiftList(activity.channelId, "");
                return;
            }
        } else if (StringUtil.isNotEmpty(activity.p_player_edit_text.getEditableText().toString())) {
            if (AccountManager.getInstance().isLoggedIn()) {
                if (NetworkUtil.isNetworkConnected(activity.getApplicationContext())) {
                    if (activity.canSpeak) {
                        if (AccountManager.getInstance().hasPhone()) {
                            // lastSendDanmaku is updated after each successful send, further
                            // below.
                            if (activity.isSendDanmakuTooMuch()) {
                                ToastUtil.showToast(activity.getApplicationContext(), "您发送弹幕太频繁,请稍后再发送");
                                return;
                            }
                            // After sending, the keyboard is hidden and the field is cleared,
                            // which makes the watcher switch the button back to gift mode. The
                            // chat list is then scrolled to its end.
                            activity.l_DanmakuSurfaceView.danmakuManager.sendDanmaku(activity.p_player_edit_text.getText().toString());
                            activity.hideSoftKeyboard();
                            activity.p_player_edit_text.setText("");
                            activity.chatDistrictViewProxy.scrollToBottom();
                            StatHelper.getInstance(activity).onEvent(activity, "click_player_activity", "portrait_send_chat");
                            activity.lastSendDanmaku = System.currentTimeMillis();
                            return;
                        }
                        ToastUtil.showLoginWindow(activity, activity.l_Title, "发送弹幕需要绑定手机哦..", "取消", "绑定", new ZYTVLandPlayerActivity$45$1(this));
                        return;
                    }
                    ToastUtil.showToast(activity.getApplicationContext(), "你被禁言了,请注意自己的发言内容!");
                    return;
                }
                ToastUtil.showToast(activity.getApplicationContext(), "网络连接异常,请检查您的网络..");
                return;
            }
            // Only the not-logged-in case hides the keyboard again before its dialog appears.
            activity.hideSoftKeyboard();
            ToastUtil.showLoginWindow(activity, activity.p_Title, "发送内容需要登录哦..", "取消", "登录", new ZYTVLandPlayerActivity$45$2(this));
            return;
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), "请输入内容");
        }
    }
}
