/*
 * Handles one click in two modes, chosen by activity.current_click_action. Mode 0 opens the
 * portrait gift window, but only once the gift list is ready and the current channel is known. Any
 * other value sends the portrait chat box text as a danmaku. Before sending, it checks in order
 * that the text is not empty, the user is logged in, the network is up, the user may speak, the
 * phone is bound and the send rate is not too high. The first check that fails shows one toast or
 * dialog and ends the click.
 */
package com.tortabex;

import android.view.View;

import app.stats.StatHelper;

import app.gift.GiftWindow;

import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$25 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$25(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Only 0 selects the gift path; every other value falls through to sending the typed text.
    if (activity.current_click_action == 0) {
      if (GiftWindow.getInstance().isGiftListReady()) {
        if (activity.currentChannel != null) {
          // Inside the fast-click window the click is swallowed silently, with no window and no
          // toast.
          if (!NetworkUtil.isFastClick()) {
            GiftWindow.getInstance().showPortraitWindow(activity, activity.p_Title, activity.currentChannel.getCid(), activity.channelId, activity.chatDistrictViewProxy.getChatContentList(), activity.p_vp_under_mask);
          }
          return;
        }
        ToastUtil.showToast(activity.getApplicationContext(), "节目信息正在获取中,请稍后再试");
        return;
      }
      ToastUtil.showToast(activity.getApplicationContext(), "礼物数据正在准备中,请稍后再试");
      // Requests the gift list so a later click can find it ready; this click still only shows the
      // toast.
      GiftWindow.getInstance().loadGiftList(activity.channelId, "");
      return;
    }
    // The empty-text check comes first, so an empty box never reaches the login, network or
    // permission checks.
    if (StringUtil.isNotEmpty(activity.p_player_edit_text.getEditableText().toString())) {
      if (AccountManager.getInstance().isLoggedIn()) {
        if (NetworkUtil.isNetworkConnected(activity.getApplicationContext())) {
          if (activity.canSpeak) {
            if (AccountManager.getInstance().isSendDm()) {
              if (activity.isSendDanmakuTooMuch()) {
                ToastUtil.showToast(activity.getApplicationContext(), "您发送弹幕太频繁,请稍后再发送");
                return;
              }
              activity.l_DanmakuSurfaceView.danmakuManager.sendDanmaku(activity.p_player_edit_text.getText().toString());
              activity.hideSoftKeyboard();
              activity.p_player_edit_text.setText("");
              activity.chatDistrictViewProxy.scrollToBottom();
              StatHelper.getInstance(activity).onEvent(activity, "click_player_activity", "portrait_send_chat");// 竖屏播放界面 发送聊天消息
              // Records the send time in milliseconds, only after the send, keyboard hide, clear
              // and stats event have run.
              activity.lastSendDanmaku = System.currentTimeMillis();
              return;
            }
            // The bind dialog is anchored on l_Title, while the login dialog below uses p_Title.
            ToastUtil.showLoginWindow(activity, activity.l_Title, "发送弹幕需要绑定手机哦..", "取消", "绑定", new ZYTVVideoPlayerActivity$25$1(this));
            return;
          }
          ToastUtil.showToast(activity.getApplicationContext(), "你被禁言了,请注意自己的发言内容!");
          return;
        }
        ToastUtil.showToast(activity.getApplicationContext(), "网络连接异常,请检查您的网络..");
        return;
      }
      // The keyboard is hidden before the login dialog opens, so it does not cover the dialog.
      activity.hideSoftKeyboard();
      ToastUtil.showLoginWindow(activity, activity.p_Title, "发送内容需要登录哦..", "取消", "登录", new ZYTVVideoPlayerActivity$25$2(this));
      return;
    }
    ToastUtil.showToast(activity.getApplicationContext(), "请输入内容");
  }
}
