/*
 * Landscape send button that reads l_DanmakuEditor and, once every check passes, sends the text as
 * a danmaku, reports the result to the activity handler and clears the editor. The checks run in a
 * different order from the portrait sender: login, phone binding, permission to speak, non-empty
 * text, network, then send frequency. As a result, a user who is not logged in gets the login
 * dialog even when the box is empty. Each failed check ends the click with one toast or dialog.
 */
package com.tortabex;

import android.os.Message;
import android.view.View;

import app.stats.StatHelper;

import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$3 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$3(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // This if has no braces, so the final else, which shows the login dialog, pairs with it and
    // not with the binding check.
    if (AccountManager.getInstance().isLoggedIn())
      if (AccountManager.getInstance().isSendDm()) {
        if (activity.canSpeak) {
          if (!StringUtil.isEmpty(activity.l_DanmakuEditor.getText().toString())) {
            if (NetworkUtil.isNetworkConnected(activity.getApplicationContext())) {
              if (activity.isSendDanmakuTooMuch()) {
                ToastUtil.showToast(activity.getApplicationContext(), "您发送弹幕太频繁,请稍后再发送");
              } else {
                boolean isSend = activity.l_DanmakuSurfaceView.danmakuManager.sendDanmaku(activity.l_DanmakuEditor.getText().toString());
                // The handler receives the boolean from sendDanmaku in obj as message CANNT_SHOW_DAMAKU, whether
                // the send worked or not.
                Message m = activity.mCustomhandler.obtainMessage(ZYTVVideoPlayerActivity.CANNT_SHOW_DAMAKU);
                m.obj = isSend;
                activity.mCustomhandler.sendMessage(m);

                // Cleanup runs whatever sendDanmaku returned, so the typed text is cleared even
                // after a send that returned false.
                activity.hideSoftKeyboard();
                activity.l_DanmakuEditor.setText("");
                activity.ToNoneOverlay(true);
                StatHelper.getInstance(activity).onEvent(activity, "click_player_activity", "landscape_send_chat");
                // The time stamp is set whether or not isSend was true.
                activity.lastSendDanmaku = System.currentTimeMillis();
              }
            } else {
              ToastUtil.showToast(activity.getApplicationContext(), "网络连接异常,请检查您的网络..");
            }
          } else {
            ToastUtil.showToast(activity.getApplicationContext(), "请输入聊天内容");
          }
        } else {
          ToastUtil.showToast(activity.getApplicationContext(), "你被禁言了,请注意自己的发言内容!");
        }
      } else {
        ToastUtil.showLoginWindow(activity, activity.l_Title, "发送弹幕需要绑定手机哦..", "取消", "绑定", new ZYTVVideoPlayerActivity$3$1(this));
      }
    else {
      activity.hideSoftKeyboard();
      ToastUtil.showLoginWindow(activity, activity.l_Title, "发送弹幕需要登录哦..", "取消", "登录", new ZYTVVideoPlayerActivity$3$2(this));
    }
  }
}
