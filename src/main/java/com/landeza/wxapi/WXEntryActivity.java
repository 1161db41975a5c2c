/*
 * Handles the return from a WeChat authorization. An OK response's code goes to AuthThread, which
 * works off the UI thread: it trades the code for a token and openid, fetches the profile, then
 * binds or logs in through the account manager. The manager's callbacks post message-and-finish
 * tasks back to the UI thread. The static authPending flag instead makes onResp report a send
 * result.
 */
package com.landeza.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.common.AccountManager;
import app.common.HttpUtils;
import app.common.StringUtil;
import app.common.ToastUtil;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.landeza.R;

import java.util.HashMap;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	/**
	 * While true, handleAuthResult ignores every intent and onResp toasts the send result and then
	 * clears the flag.
	 */
	public static boolean authPending = false;
	
	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_wxentry_activity);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		wxApi.registerApp("YOUR_WX_APP_ID");
		
		// The intent is parsed here for a login code before the SDK dispatches it to onReq or
		// onResp.
		handleAuthResult(getIntent());
		wxApi.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleAuthResult(intent);
	}
	
	private void handleAuthResult(Intent intent) {
		if (authPending) {
			return;
		}
		
        final SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				String code = resp.code;
			// An OK response with an empty code counts as a connection failure.
			if (StringUtil.isNotEmpty(code)) {
				AuthThread thread = new AuthThread(code);
				thread.start();
			} else {
				ToastUtil.showToast(getApplicationContext(), "连接到微信失败.请稍后再试..");
				finish();
			}
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			ToastUtil.showToast(getApplicationContext(), "已取消");
			finish();
		} else {
			ToastUtil.showToast(getApplicationContext(), "连接到微信失败.请稍后再试..");
			finish();
		}
	}
	
	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (authPending) {
			String result = "";
			// ERR_AUTH_DENIED gets its own text, while unknown codes reuse the cancel text.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				result = "发送成功";
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = "发送取消";
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = "发送被拒绝";
				break;
			default:
				result = "发送取消";
				break;
			}
			
			ToastUtil.showToast(this, result);
			authPending = false;
		}
		
		finish();
	}
	
	class AuthThread extends Thread {
		
		// Outer activity, used by the callbacks of this thread.
		final WXEntryActivity activity = WXEntryActivity.this;
		
		String authCode;
		
		public AuthThread(String authCode) {
			this.authCode = "";
			this.authCode = authCode;
		}
		
		@Override
		public void run() {
			try {
				// Exchanges the one-time code for an access token and openid.
				HashMap<String, String> args = new HashMap<String, String>();
				args.put("appid", "YOUR_WX_APP_ID");
				args.put("secret", "YOUR_WX_APP_SECRET");
				args.put("code", authCode);
				args.put("grant_type", "authorization_code");
				String result  = HttpUtils.getRequest("https://api.weixin.qq.com/sns/oauth2/access_token", args);
				
				// JSONObject.getString throws when a key is missing, which sends that case to the
				// catch below.
				JSONObject json = new JSONObject(result);
				String accessToken = json.getString("access_token");
				String openId = json.getString("openid");
				
				HashMap<String, String> userArgs = new HashMap<String, String>();
				userArgs.put("openid", openId);
				userArgs.put("access_token", accessToken);
				result = HttpUtils.getRequest("https://api.weixin.qq.com/sns/userinfo", userArgs);
				
				json = new JSONObject(result);
				String uid = json.getString("openid");
				String nickname = json.getString("nickname");
				String headImg = json.getString("headimgurl");
				String unionId = json.getString("unionid");
				
				// Login state is read at this moment, so a user already signed in gets WeChat
				// bound to the account instead of a new login.
				if (AccountManager.getInstance().isLoggedIn()) {
					AccountManager.getInstance().bindWeixin(uid, nickname, headImg, unionId, new LoginCallback(this));
				} else {
					AccountManager.getInstance().loginWithWeixin(uid, nickname, headImg, unionId,
							new LoginResultCallback(this));
				}
			} catch (Exception e) {
				// Failures from the HTTP calls, JSON parsing or the account manager call are
				// reported on the UI thread, since this code runs off it.
				runOnUiThread(new NetworkErrorTask(this));
			}
		}
	}
}
