/*
 * Click handler for the landscape send-danmaku button. It checks, in order, login, a bound phone,
 * speaking permission, non-empty editor text, the network and the activity's rate check; the first
 * check that fails shows a toast or a dialog and stops. A send that passes goes through the
 * surface view's danmaku manager, and its outcome is reported to the activity's handler.
 */
package com.tortabex;

import android.os.Message;
import android.view.View;

import app.stats.StatHelper;

import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.common.AccountManager;

class ZYTVLandPlayerActivity$13 implements android.view.View.OnClickListener {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$13(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(AccountManager.getInstance().isLoggedIn()) {
         if(AccountManager.getInstance().hasPhone()) {
            // canSpeak is activity state; when it is false the user gets a muted warning and the
            // typed text stays in the editor.
            if(!this.activity.canSpeak) {
               ToastUtil.showToast(this.activity.getApplicationContext(), "你被禁言了,请注意自己的发言内容!");
            } else if(StringUtil.isEmpty(this.activity.l_DanmakuEditor.getText().toString())) {
               ToastUtil.showToast(this.activity.getApplicationContext(), "请输入聊天内容");
            } else if(!NetworkUtil.isNetworkConnected(this.activity.getApplicationContext())) {
               ToastUtil.showToast(this.activity.getApplicationContext(), "网络连接异常,请检查您的网络..");
            } else if(this.activity.isSendDanmakuTooMuch()) {
               ToastUtil.showToast(this.activity.getApplicationContext(), "您发送弹幕太频繁,请稍后再发送");
            } else {
               // The send result goes to the handler as message CANNT_SHOW_DAMAKU with a Boolean obj. The editor
               // is cleared and the overlay closed whether or not the send succeeded.
               boolean sent = this.activity.l_DanmakuSurfaceView.danmakuManager.sendDanmaku(this.activity.l_DanmakuEditor.getText().toString());
               Message message = this.activity.mCustomhandler.obtainMessage(ZYTVLandPlayerActivity.CANNT_SHOW_DAMAKU);
               message.obj = sent;
               this.activity.mCustomhandler.sendMessage(message);
               this.activity.hideSoftKeyboard();
               this.activity.l_DanmakuEditor.setText("");
               this.activity.ToNoneOverlay(true);
               StatHelper.getInstance(this.activity).onEvent(this.activity, "click_player_activity", "landscape_send_chat");
               // lastSendDanmaku is stamped only here, after an attempted send; rejections that
               // only show a toast leave it unchanged.
               this.activity.lastSendDanmaku = System.currentTimeMillis();
            }
         } else {
            // Both dialogs are anchored on l_Title with cancel and confirm labels, and the
            // callback object decides what confirm does.
            this.activity.hideSoftKeyboard();
            ToastUtil.showLoginWindow(this.activity, this.activity.l_Title, "发送弹幕需要绑定手机哦..", "取消", "绑定", new ZYTVLandPlayerActivity$13$1(this));
         }
      } else {
         this.activity.hideSoftKeyboard();
         ToastUtil.showLoginWindow(this.activity, this.activity.l_Title, "发送弹幕需要登录哦..", "取消", "登录", new ZYTVLandPlayerActivity$13$2(this));
      }

   }
}
