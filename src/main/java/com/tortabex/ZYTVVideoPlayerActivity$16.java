/*
 * Editor-action listener for the landscape danmaku input. On the send action it checks, in order:
 * login, isSendDm, canSpeak, non-empty text, network state and the activity's rate check. The
 * first failing check shows a toast or prompt. When all pass, it sends through the danmaku
 * manager, reports the result to the handler, clears the input and records the send time.
 */
package com.tortabex;

import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.stats.StatHelper;

class ZYTVVideoPlayerActivity$16
    implements TextView.OnEditorActionListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$16(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // 4 is the editor's send action
        if (actionId == 4)
        {
            // When not logged in, control goes to the final else, which hides the keyboard before
            // showing the login prompt.
            if (AccountManager.getInstance().isLoggedIn()) {
                if (AccountManager.getInstance().isSendDm()) {
                    if (this.activity.canSpeak) {
                        // Text is checked before the network, so an empty input gets the
                        // empty-text toast even when offline.
                        if (StringUtil.isEmpty(this.activity.l_DanmakuEditor.getText().toString())) {
                            ToastUtil.showToast(this.activity.getApplicationContext(), "请输入聊天内容");
                        } else if (!NetworkUtil.isNetworkConnected(this.activity.getApplicationContext())) {
                            ToastUtil.showToast(this.activity.getApplicationContext(), "网络连接异常,请检查您的网络..");
                        } else if (this.activity.isSendDanmakuTooMuch()) {
                            ToastUtil.showToast(this.activity.getApplicationContext(), "您发送弹幕太频繁,请稍后再发送");
                        } else {
                            // The send result goes to the handler as message CANNT_SHOW_DAMAKU with a Boolean
                            // obj.
                            boolean sent = this.activity.l_DanmakuSurfaceView.danmakuManager.sendDanmaku(this.activity.l_DanmakuEditor.getText().toString());
                            Message message = this.activity.mCustomhandler.obtainMessage(ZYTVVideoPlayerActivity.CANNT_SHOW_DAMAKU);
                            message.obj = sent;
                            this.activity.mCustomhandler.sendMessage(message);
                            this.activity.hideSoftKeyboard();
                            // The text is cleared only after sendDanmaku has read it; clearing
                            // first would send an empty string.
                            this.activity.l_DanmakuEditor.setText("");
                            this.activity.ToNoneOverlay(true);
                            StatHelper.getInstance(this.activity).onEvent(this.activity, "click_player_activity", "landscape_send_chat");
                            // The time is stamped after every send attempt, including one where
                            // sendDanmaku returned false.
                            this.activity.lastSendDanmaku = System.currentTimeMillis();
                        }
                    } else {
                        ToastUtil.showToast(this.activity.getApplicationContext(), "你被禁言了,请注意自己的发言内容!");
                    }
                } else
                    ToastUtil.showLoginWindow(this.activity, this.activity.l_Title, "发送弹幕需要绑定手机哦..", "取消", "绑定", new ZYTVVideoPlayerActivity$16$1(this));
            } else {
                this.activity.hideSoftKeyboard();
                ToastUtil.showLoginWindow(this.activity, this.activity.l_Title, "发送弹幕需要登录哦..", "取消", "登录", new ZYTVVideoPlayerActivity$16$2(this));
            }
        }
        // Returning false in every case leaves the editor's default action handling in place.
        return false;
    }
}
