/*
 * Lets a user bind a phone number by first requesting a verification code and then submitting the
 * phone plus that code; if the account already has a phone, onCreate hides the form and shows the
 * bound notice instead. The send and bind requests each run as an AsyncTask. The form POST happens
 * in doInBackground with an FMAgent.onEvent value added as black_box, and onPostExecute parses the
 * JSON reply on the main thread and shows a toast. CountdownHandler drives the resend countdown
 * through delayed messages, and a country picked through REQUEST_COUNTRY changes the country code
 * sent with the code request.
 */
package com.landeza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fraudmetrix.sdk.FMAgent;

import app.common.AccountManager;
import app.common.ToastUtil;
import app.common.HttpUtils;
import app.common.DeviceInfo;

import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.ApiUrls.FavoriteUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserBindPhoneActivity extends ZYTVBaseActivity {
	static final int MSG_COUNTDOWN = 10001;
	private static final int MSG_COUNTDOWN_DONE = 10002;
	private static final int REQUEST_COUNTRY = 1;
	
	private View   titleBarView;
	private TextView titleView;
	private ImageView backButton;
	private ImageView rightButton;
	
	EditText phoneEdit;
	TextView sendCodeButton;
	EditText codeEdit;
	TextView commitButton;
	private View pageContent;
	private TextView boundText;
	
	private View   countryField;
	private TextView countryText;
	
	CountdownHandler countdownHandler;
	boolean canSendCode = true;
	/**
	 * Each MSG_COUNTDOWN message decrements this before it is shown, so starting at 60 the button
	 * first reads 59.
	 */
	int countdownSeconds = 60;
	
	/**
	 * This default country code is sent with the code request until onActivityResult stores a
	 * picked country.
	 */
	private String countryCode = "+86";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_user_bind_phone_activity);
		
		countdownHandler = new CountdownHandler();
		
		titleBarView = findViewById(R.id.view_title_bar);
		titleView = (TextView) titleBarView.findViewById(R.id.title_bar_title);
		backButton = (ImageView) titleBarView.findViewById(R.id.title_btn_left);
		rightButton = (ImageView) titleBarView.findViewById(R.id.title_btn_right);
		
		backButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(new BindPhoneBackListener(this));
		titleView.setText("绑定手机");
		
		pageContent = this.findViewById(R.id.page_content);
		boundText = (TextView)this.findViewById(R.id.user_binded_text);
		if (AccountManager.getInstance().hasPhone()) {
			pageContent.setVisibility(View.GONE);
			boundText.setVisibility(View.VISIBLE);
		}
		else {
			pageContent.setVisibility(View.VISIBLE);
			boundText.setVisibility(View.GONE);
		}
		
		phoneEdit = (EditText) this.findViewById(R.id.user_phone);
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		sendCodeButton = (TextView) this.findViewById(R.id.send_validate_code);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		codeEdit = (EditText) this.findViewById(R.id.validate_code);
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		commitButton = (TextView)this.findViewById(R.id.btn_commit);
		commitButton.setOnClickListener(new CommitClickListener(this));
		
		countryField = this.findViewById(R.id.user_phone_country_field);
		countryText = (TextView)this.findViewById(R.id.user_phone_country);
		countryField.setOnClickListener(new CountrySelectClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
        case REQUEST_COUNTRY:
            // Only a RESULT_OK reply updates the code and the label, so a cancelled picker keeps
            // the previous country; the label joins the country name and code with a space.
            if (resultCode == RESULT_OK) {
            	countryCode = data.getStringExtra("countryCode");
            	countryText.setText(data.getStringExtra("countryName") + " " + data.getStringExtra("countryCode"));
            }
            break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Removing the pending countdown messages stops the handler from touching the button
			// views after the activity is gone.
			countdownHandler.removeMessages(MSG_COUNTDOWN);
			countdownHandler.removeMessages(MSG_COUNTDOWN_DONE);
		}
		catch(Exception e) {}
	}

	class CountdownHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_COUNTDOWN) {
				// canSendCode stays false through every tick until MSG_COUNTDOWN_DONE arrives.
				canSendCode = false;
				countdownSeconds--;
				sendCodeButton.setText(countdownSeconds + "秒重新发送");
				sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_no_text);
				sendCodeButton.setTextColor(0xff525252);
				
				
				// Each tick schedules the next one a second later, and once the count reaches 1
				// the next message is DONE. Starting from 60, the label runs from 59 down to 1
				// over 59 ticks and resets one second after showing 1.
				if (countdownSeconds == 1)
					countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_DONE, 1000);
				else 
					countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
			}
			else if (msg.what == MSG_COUNTDOWN_DONE) {
				canSendCode = true;
				sendCodeButton.setText("发送验证码");
				sendCodeButton.setBackgroundResource(R.drawable.bind_phone_btn_bg_selector);
				sendCodeButton.setTextColor(0xffffffff);
			}
		}
		
	}
	
	class SendCodeTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... args) {
			return requestCode(args);
		}

		@Override
		protected void onPostExecute(String result) {
			handleCodeResult(result);
		}

		/**
		 * Runs on the worker thread via doInBackground. args[0] is the phone number, which is sent
		 * with the current countryCode and the black_box value; the raw response string is
		 * returned for handleCodeResult to parse.
		 */
		protected String requestCode(String... args) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("phone", args[0]);
			map.put("country", countryCode);
			
			String blackBox = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
    		System.out.println("------black_box----->" + blackBox);
    		map.put("black_box", blackBox);
			
			String result = HttpUtils.postForm(FavoriteUrls.LOGIN_CODE_URL, map, RequestHeaders.getHeaderString());
			return result;
		}

		protected void handleCodeResult(String result) {
			try {		
				JSONObject json = new JSONObject(result);
				// A reply without ret defaults to -1 and counts as a failure. On failure the
				// server's desc is shown if present, otherwise a generic message; any exception
				// while parsing, such as a non-JSON reply, also ends in the generic message.
				int ret = json.optInt("ret", -1);
				if (ret == 0) {
					ToastUtil.showToast(UserBindPhoneActivity.this.getApplicationContext(), "验证码发送成功,请查收");
				}
				else {
					String desc = json.optString("desc", "发送验证码失败,请稍后再试");
					ToastUtil.showToast(UserBindPhoneActivity.this.getApplicationContext(), desc);
				}
			}
			catch(Exception e) {
				ToastUtil.showToast(UserBindPhoneActivity.this.getApplicationContext(), "发送验证码失败,请稍后再试");
			}
		}
		
	}
	
	class BindPhoneTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... param) {
			return requestBind(param);
		}

		@Override
		protected void onPostExecute(String result) {
			handleBindResult(result);
		}
		
		
		/**
		 * param[0] is the phone and param[1] the code; only these two and black_box are posted.
		 */
		protected String requestBind(String... param) {;
    		Map<String, String> map = new HashMap<String, String>();
    		map.put("phone", param[0]);
    		map.put("code", param[1]);
    		
    		String blackBox = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
    		System.out.println("------black_box----->" + blackBox);
    		map.put("black_box", blackBox);
    		String result = HttpUtils.postForm(FavoriteUrls.BIND_PHONE_URL, map, RequestHeaders.getHeaderString());
    		return result;
		}
		
		protected void handleBindResult(String result) {
			try {
                JSONObject json = new JSONObject(result);
                int ret = json.optInt("ret", -1);
                // On success the account info is fetched again before finish closes the screen; on
                // any failure the activity stays open so the user can retry.
                if (ret == 0) {
                	ToastUtil.showToast(UserBindPhoneActivity.this.getApplicationContext(), "绑定手机成功,感谢您的配合.");
                	AccountManager.getInstance().fetchAccountInfo();
                	UserBindPhoneActivity.this.finish();
                }
                else {
                	String desc = json.optString("desc", "绑定手机失败,请稍后再试");
                	ToastUtil.showToast(UserBindPhoneActivity.this.getApplicationContext(), desc);
                }
            }catch(Exception e) {
            	ToastUtil.showToast(UserBindPhoneActivity.this.getApplicationContext(), "绑定手机失败,请稍后再试");
            }
		}
		
	}
}
