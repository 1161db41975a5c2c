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
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$16(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }

    /**
     * Checks run in this order: logged in, phone bound, not muted, text non-empty, network up, not
     * sending too often.
     */
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // 4 is the editor's send action
        if (actionId == 4)
        {
            if (AccountManager.getInstance().isLoggedIn()) {
                if (AccountManager.getInstance().isSendDm()) {
                    if (this.this$0.canSpeak) {
                        if (StringUtil.isEmpty(this.this$0.l_DanmakuEditor.getText().toString())) {
                            ToastUtil.showToast(this.this$0.getApplicationContext(), "请输入聊天内容");
                        } else if (!NetworkUtil.isNetworkConnected(this.this$0.getApplicationContext())) {
                            ToastUtil.showToast(this.this$0.getApplicationContext(), "网络连接异常,请检查您的网络..");
                        } else if (this.this$0.isSendDanmakuTooMuch()) {
                            ToastUtil.showToast(this.this$0.getApplicationContext(), "您发送弹幕太频繁,请稍后再发送");
                        } else {
                            // The send result goes to the handler as message CANNT_SHOW_DAMAKU with a Boolean
                            // obj.
                            boolean sent = this.this$0.l_DanmakuSurfaceView.danmakuManager.sendDanmaku(this.this$0.l_DanmakuEditor.getText().toString());
                            Message message = this.this$0.mCustomhandler.obtainMessage(ZYTVVideoPlayerActivity.CANNT_SHOW_DAMAKU);
                            message.obj = sent;
                            this.this$0.mCustomhandler.sendMessage(message);
                            this.this$0.hideSoftKeyboard();
                            this.this$0.l_DanmakuEditor.setText("");
                            this.this$0.ToNoneOverlay(true);
                            StatHelper.getInstance(this.this$0).onEvent(this.this$0, "click_player_activity", "landscape_send_chat");
                            // Stamped only after a send attempt, not when a check fails.
                            this.this$0.lastSendDanmaku = System.currentTimeMillis();
                        }
                    } else {
                        ToastUtil.showToast(this.this$0.getApplicationContext(), "你被禁言了,请注意自己的发言内容!");
                    }
                } else
                    ToastUtil.showLoginWindow(this.this$0, this.this$0.l_Title, "发送弹幕需要绑定手机哦..", "取消", "绑定", new ZYTVVideoPlayerActivity$16$1(this));
            } else {
                // The keyboard is closed before the login prompt only in the not-logged-in case.
                this.this$0.hideSoftKeyboard();
                ToastUtil.showLoginWindow(this.this$0, this.this$0.l_Title, "发送弹幕需要登录哦..", "取消", "登录", new ZYTVVideoPlayerActivity$16$2(this));
            }
        }
        // Always returns false, so the event is never marked as consumed.
        return false;
    }
}
