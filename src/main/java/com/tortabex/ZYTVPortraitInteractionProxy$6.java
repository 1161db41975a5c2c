/*
 * Sends the typed danmaku only after a chain of checks, each in order. The text must be non-empty,
 * the user logged in, the network connected, the user not muted, the account allowed to send
 * danmaku and the send rate not too high. The first check that fails decides the outcome: a toast,
 * or a prompt dialog whose callback opens the login or phone-binding screen. Only a passing chain
 * sends the text.
 */
package com.tortabex;

import android.view.View;

import app.common.AccountManager;
import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVPortraitInteractionProxy$6 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$6(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public void onClick(View view) {
        // Text of only spaces still counts as content if StringUtil.isNotEmpty checks length
        // alone; that helper is not part of this listener.
        if (StringUtil.isNotEmpty(proxy.p_player_edit_text.getEditableText().toString())) {
            if (AccountManager.getInstance().isLoggedIn()) {
                if (NetworkUtil.isNetworkConnected(proxy.mOwner)) {
                    if (proxy.canSpeak) {
                        if (AccountManager.getInstance().isSendDm()) {
                            if (proxy.isSendDanmakuTooMuch()) {
                                ToastUtil.showToast(proxy.mOwner, "您发送弹幕太频繁,请稍后再发送");
                            } else {
                                // The order matters: after sending, the keyboard is hidden and the
                                // editor dismissed, then the field is cleared and lastSendDanmaku
                                // records the send time.
                                proxy.mOwner.sendDanmaku(proxy.p_player_edit_text.getText().toString());
                                proxy.hideSoftKeyboard();
                                proxy.editWindow.dismiss();
                                proxy.p_player_edit_text.setText("");
                                proxy.lastSendDanmaku = System.currentTimeMillis();
                            }
                        } else {
                            // The editor stays open here, so the typed text survives while the
                            // user decides whether to bind a phone.
                            ToastUtil.showLoginWindow(proxy.mOwner, proxy.package_keys, "发送弹幕需要绑定手机哦..", "取消", "绑定", new ZYTVPortraitInteractionProxy$6$1(this));
                        }
                    } else {
                        ToastUtil.showToast(proxy.mOwner, "你被禁言了,请注意自己的发言内容!");
                    }
                } else {
                    ToastUtil.showToast(proxy.mOwner, "网络连接异常,请检查您的网络..");
                }
            } else {
                // Unlike the other failures, a logged-out user loses the editor before the login
                // prompt appears, though the text is not cleared.
                proxy.hideSoftKeyboard();
                proxy.editWindow.dismiss();
                ToastUtil.showLoginWindow(proxy.mOwner, proxy.package_keys, "发送内容需要登录哦..", "取消", "登录", new ZYTVPortraitInteractionProxy$6$2(this));
            }
        } else {
            ToastUtil.showToast(proxy.mOwner, "请输入内容");
        }
    }
}
