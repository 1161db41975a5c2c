/*
 * Verifies the account's phone number with an SMS code. SendCodeTask posts the phone and a country
 * code to request a code. ValidatePhoneTask posts the phone, the typed code and a black_box value;
 * on success it asks for fresh account info and closes the screen. CountdownHandler disables the
 * send button and counts down once per second by reposting MSG_COUNTDOWN to itself, then
 * re-enables the button with MSG_ENABLE_SEND. canSendCode and countdown are package-private state
 * that the handler updates.
 */
package com.landeza.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fraudmetrix.sdk.FMAgent;

import com.landeza.R;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ToastUtil;

//验证手机号
public class ZYTVPhoneNumValidateActivity extends ZYTVBaseActivity {

	private View titleBarView;
	private TextView titleView;
	private ImageView backButton;
	private ImageView rightButton;
	private TextView sendCodeButton;
	static final int MSG_COUNTDOWN = 10001;
	private static final int MSG_ENABLE_SEND = 10002;
	private static final int DEFAULT_FLAG = 1;

	TextView phoneText;
	EditText codeInput;
	TextView commitButton;

	CountdownHandler countdownHandler;

	/**
	 * Cleared on each countdown tick and set again only by MSG_ENABLE_SEND, so it stays false for
	 * the whole countdown.
	 */
	boolean canSendCode = true;
	/**
	 * Pre-decremented on each tick, so the button first reads 59 and last reads 1; the handler
	 * only ever decrements it.
	 */
	int countdown = 60;
	/**
	 * Sent as the country field with each code request; it is only read in this class.
	 */
	private String countryCode = "+86";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_validate_phone_activity);
		countdownHandler = new CountdownHandler();
		titleBarView = findViewById(R.id.view_title_bar);
		titleView = (TextView) titleBarView.findViewById(R.id.title_bar_title);
		backButton = (ImageView) titleBarView.findViewById(R.id.title_btn_left);
		rightButton = (ImageView) titleBarView.findViewById(R.id.title_btn_right);

		backButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(new PhoneValidateCloseClickListener(this));

		titleView.setText("验证手机号");

		phoneText = (TextView) findViewById(R.id.user_phone);
		// The number shown here is the one stored in AccountManager, which is the number being
		// validated.
		phoneText.setText(AccountManager.getInstance().getPhone());
		sendCodeButton = (TextView) findViewById(R.id.send_validate_code);
		sendCodeButton.setOnClickListener(new PhoneValidateSendCodeClickListener(this));
		codeInput = (EditText) findViewById(R.id.validate_code);
		codeInput.addTextChangedListener(new PhoneValidateTextWatcher(this));
		commitButton = (TextView) findViewById(R.id.btn_commit);
		commitButton.setOnClickListener(new PhoneValidateSubmitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//onDestroy时,去掉未处理消息.
		try {
			// Without this, a queued tick would keep reposting itself and change sendCodeButton
			// after the screen is gone.
			countdownHandler.removeMessages(MSG_COUNTDOWN);
			countdownHandler.removeMessages(MSG_ENABLE_SEND);
		} catch (Exception e) {
			//do nothing
		}
	}

	class ValidatePhoneTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			// params[0] is the phone and params[1] is the code. The caller must pass both in a
			// String[] in that order, or the cast or the index fails.
			return validateCode((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleValidateResult((String) result);
		}

		protected String validateCode(String... params) {
			Map<String, String> param = new HashMap<String, String>();
			param.put("phone", params[0]);
			param.put("code", params[1]);
			// Adds the string FMAgent.onEvent returns for the app context, sent as black_box along
			// with phone and code.
			String blackBox = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
			System.out.println("------black_box----->" + blackBox);
			param.put("black_box", blackBox);
			// Runs on the AsyncTask worker thread; the raw response body is passed to
			// onPostExecute, which hands it to handleValidateResult on the main thread.
			String result = HttpUtils.postForm(ApiUrls.FavoriteUrls.VALID_PHONE_URL, param,
					RequestHeaders.getHeaderString());
			return result;
		}

		protected void handleValidateResult(String result) {
			try {
				System.out.println("------ValidatePhoneTask----->" + result);
				JSONObject joResult = new JSONObject(result);
				// A missing "ret" counts as failure (-1). A null or non-JSON result throws inside
				// the try and shows the failure toast.
				int retCode = joResult.optInt("ret", -1);
				if (retCode == 0) {
					ToastUtil.showToast(ZYTVPhoneNumValidateActivity.this.getApplicationContext(),
							"验证手机号成功,感谢您的配合.");
					// Only a ret of 0 reaches here: it asks AccountManager to fetch account info
					// again, then closes this screen.
					AccountManager.getInstance().fetchAccountInfo();
					finish();
				} else {
					// Shows the server's desc text when present, otherwise the default failure
					// message.
					ToastUtil.showToast(ZYTVPhoneNumValidateActivity.this.getApplicationContext(),
							joResult.optString("desc", "验证手机号失败,请稍后再试"));
				}
			} catch (Exception e) {
				ToastUtil.showToast(ZYTVPhoneNumValidateActivity.this.getApplicationContext(),
						"验证手机号失败,请稍后再试");
			}
		}
	}

	class SendCodeTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			// Like ValidatePhoneTask, expects a String[] whose first item is the phone.
			return requestCode((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleSendCodeResult((String) result);
		}

		protected String requestCode(String... params) {
			Map<String, String> param = new HashMap<String, String>();
			param.put("phone", params[0]);
			// Only phone and country are sent here; no code and no black_box.
			param.put("country", countryCode);
			String result = HttpUtils.postForm(ApiUrls.FavoriteUrls.LOGIN_CODE_URL, param,
					RequestHeaders.getHeaderString());
			return result;
		}

		protected void handleSendCodeResult(String result) {
			try {
				JSONObject jo = new JSONObject(result);
				// ret 0 means the code was sent. A missing ret becomes -1, and a null or non-JSON
				// body throws into the catch; both end in a failure toast.
				int retCode = jo.optInt("ret", -1);
				if (retCode == 0) {
					ToastUtil.showToast(ZYTVPhoneNumValidateActivity.this.getApplicationContext(),
							"验证码发送成功,请查收");
				} else {
					ToastUtil.showToast(ZYTVPhoneNumValidateActivity.this.getApplicationContext(),
							jo.optString("desc", "发送验证码失败,请稍后再试"));
				}
			} catch (Exception e) {
				ToastUtil.showToast(ZYTVPhoneNumValidateActivity.this.getApplicationContext(),
						"发送验证码失败,请稍后再试");
			}
		}
	}

	class CountdownHandler extends Handler {
		public void handleMessage(Message msg) {
			// Each tick decrements and shows the count: countdown 60 displays 59, then 58, and so
			// on. After it displays 1, the next message is MSG_ENABLE_SEND instead of another
			// tick, one second later.
			if (msg.what == MSG_COUNTDOWN) {
				canSendCode = false;
				sendCodeButton.setText((--countdown) + "秒重新发送");
				sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_no_text);
				sendCodeButton.setTextColor(0xFF525252);
				if (countdown == 1) {
					//由于倒计时是轮询,到"1"的时候,需要使用延时发送(不能立即发送),防止出现倒计时的"1"和可重发状态同时出现的情况.
					countdownHandler.sendEmptyMessageDelayed(MSG_ENABLE_SEND, 1000);
				} else {
					countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
				}
			} else if (msg.what == MSG_ENABLE_SEND) {
				// Restores the send button's text, selector background and white text, and allows
				// sending again.
				canSendCode = true;
				sendCodeButton.setText("发送验证码");
				sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_bg_selector);
				sendCodeButton.setTextColor(0xFFFFFFFF);
			}
		}
	}

}
