/*
 * Handles the send action of the landscape danmaku editor. Guards run in a fixed order: login,
 * bound phone, speaking permission, non-empty text, network, then send rate. The first guard that
 * fails shows a dialog or toast and stops. When all pass, the text goes to the danmaku manager,
 * the outcome is handed to the handler, the editor is cleared, the keyboard hidden and the send
 * time recorded.
 */
package com.tortabex;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.landeza.activity.UserBindPhoneActivity;
import com.landeza.activity.ZYTVLoginActivity;

import app.stats.StatHelper;

import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.common.AccountManager;

// 横屏发送弹幕
class ZYTVLandPlayerActivity$31 implements TextView.OnEditorActionListener {
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$31(ZYTVLandPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every path returns false, so the editor never reports the action as consumed; any other
		// action id does nothing here.
		if (actionId == EditorInfo.IME_ACTION_SEND) 
		{
			if (!AccountManager.getInstance().isLoggedIn()) {
				// Only the login and phone guards hide the keyboard before their dialog; the later
				// guards leave it open while their toast shows.
				activity.hideSoftKeyboard();
				ToastUtil.showLoginWindow(activity, activity.l_Title, "发送弹幕需要登录哦..", "取消", "登录",
						new ToastUtil.LoginWindowCallback() {

							@Override
							public void onPositiveButtonClick() {
								// 登录
								activity.startActivity(new Intent(activity, ZYTVLoginActivity.class));
							}

							@Override
							public void onNegativeButtonClick() {
							}
						});
				return false;
			}

			if (!AccountManager.getInstance().hasPhone()) {
				activity.hideSoftKeyboard();
				ToastUtil.showLoginWindow(activity, activity.l_Title, "发送弹幕需要绑定手机哦..", "取消", "绑定",
						new ToastUtil.LoginWindowCallback() {

							@Override
							public void onPositiveButtonClick() {
								// 绑定手机
								activity.startActivity(new Intent(activity, UserBindPhoneActivity.class));
							}

							@Override
							public void onNegativeButtonClick() {
							}
						});
				return false;
			}

			if (!activity.canSpeak) {
				ToastUtil.showToast(activity.getApplicationContext(), "你被禁言了,请注意自己的发言内容!");
				return false;
			}
			
			// Whitespace-only text passes unless StringUtil.isEmpty treats it as empty.
			if(StringUtil.isEmpty(activity.l_DanmakuEditor.getText().toString()))
			{
				ToastUtil.showToast(activity.getApplicationContext(), "请输入聊天内容");
				return false;
			}

			if (!NetworkUtil.isNetworkConnected(activity.getApplicationContext())) {
				ToastUtil.showToast(activity.getApplicationContext(), "网络连接异常,请检查您的网络..");
				return false;
			}

			if (activity.isSendDanmakuTooMuch()) {
				ToastUtil.showToast(activity.getApplicationContext(), "您发送弹幕太频繁,请稍后再发送");
				return false;
			}

			// The result is posted to the handler as message CANNT_SHOW_DAMAKU, with a boxed Boolean in obj.
			boolean success = activity.l_DanmakuSurfaceView.danmakuManager.sendDanmaku(activity.l_DanmakuEditor.getText().toString());

			// 把发送结果交给主线程处理
			Message msg = activity.mCustomhandler.obtainMessage(ZYTVLandPlayerActivity.CANNT_SHOW_DAMAKU);
			msg.obj = success;
			activity.mCustomhandler.sendMessage(msg);

			activity.hideSoftKeyboard();
			// Cleared only after the send call, which reads the editor text itself rather than a
			// saved copy; clearing first would send an empty string.
			activity.l_DanmakuEditor.setText("");

			activity.ToNoneOverlay(true);
			
			StatHelper.getInstance(activity).onEvent(activity, "click_player_activity", "landscape_send_chat");
			
			// Stamped after every attempt that reached the manager, whatever its result, since
			// success is only posted to the handler and not checked here.
			activity.lastSendDanmaku = System.currentTimeMillis();

			return false;
		}
		return false;
	}
}
