/*
 * Drives phone-number binding. onCreateView shows either the bind form or the done view, depending
 * on whether the account already has a phone, and wires click listeners that each hold this
 * fragment. SendCodeTask posts the phone and chosen country code to request a verification code.
 * BindPhoneTask posts phone, code and a device token, and on success refreshes the account,
 * switches to the done view and notifies the listener. CountdownHandler runs a once-per-second
 * message chain on the main thread that relabels the send-code text and toggles canSendCode.
 */
package app.anchor;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fraudmetrix.sdk.FMAgent;

import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import com.landeza.activity.ZYTVApplyAnchorActivity;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BindPhoneFragment extends Fragment {
	/**
	 * Request code for the country picker; onActivityResult acts only on this code together with
	 * RESULT_OK.
	 */
	private static final int REQUEST_COUNTRY = 1;

	private LinearLayout bindStartLayout;
	private LinearLayout bindDoneLayout;
	private Button nextButton;

	EditText phoneInput;
	EditText codeInput;

	private TextView sendCodeText;

	CountdownHandler countdownHandler;
	ZYTVApplyAnchorActivity hostActivity;

	/**
	 * Set only by newInstance, so a fragment made with the empty constructor has none;
	 * onBindResult checks for null before using it.
	 */
	SettingBroadcastFragment.SettingListener listener;
	
	/**
	 * Cleared on every countdown tick and set again when MSG_COUNTDOWN_DONE arrives.
	 */
	boolean canSendCode = true;
	static final int MSG_COUNTDOWN_TICK = 10001;
	private static final int MSG_COUNTDOWN_DONE = 10002;

	private String countryCode = "+86";
	private LinearLayout countryField;
	private TextView countryText;

	public static BindPhoneFragment newInstance(
			SettingBroadcastFragment.SettingListener listener) {
		BindPhoneFragment fragment = new BindPhoneFragment();
		fragment.listener = listener;
		return fragment;
	}

	/**
	 * Public no-argument constructor that the Fragment framework needs in order to recreate the
	 * fragment.
	 */
	public BindPhoneFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bind_phone, container, false);
		
		countdownHandler = new CountdownHandler();
		
		bindStartLayout = (LinearLayout) view.findViewById(R.id.ll_bind_start);
		sendCodeText = (TextView) view.findViewById(R.id.send_validate_code);
		codeInput = (EditText) view.findViewById(R.id.validate_code);
		phoneInput = (EditText) view.findViewById(R.id.user_phone);
		countryField = (LinearLayout) view.findViewById(R.id.user_phone_country_field);
		countryText = (TextView) view.findViewById(R.id.user_phone_country);
		
		bindDoneLayout = (LinearLayout) view.findViewById(R.id.ll_bind_end);
		nextButton = (Button) view.findViewById(R.id.btn_next);
		
		// An account that already has a phone skips straight to the done layout.
		if(AccountManager.getInstance().hasPhone()) {
			bindStartLayout.setVisibility(View.GONE);
			bindDoneLayout.setVisibility(View.VISIBLE);
		}else {
			bindStartLayout.setVisibility(View.VISIBLE);
			bindDoneLayout.setVisibility(View.GONE);
		}
		
		sendCodeText.setOnClickListener(new PhoneCodeClickListener(this));

		countryField.setOnClickListener(new CountrySelectClickListener(this));
		
		nextButton.setOnClickListener(new SendCodeClickListener(this));
		
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a ZYTVApplyAnchorActivity, or this cast throws ClassCastException on
		// attach; onBindResult relies on it to hide the progress indicator.
		this.hostActivity = (ZYTVApplyAnchorActivity) activity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK) {
			// Expects countryCode and countryName extras; the code is used by later send-code
			// requests, and the label shows both.
			countryCode = data.getStringExtra("countryCode");
			countryText.setText(data.getStringExtra("countryName") + " "
					+ data.getStringExtra("countryCode"));
		}
	}

	@Override
	public void onDestroy() {
		// Drops every pending countdown message, so no delayed tick updates sendCodeText after the
		// fragment is destroyed.
		countdownHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	class SendCodeTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return requestSendCode(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onSendCodeResult(result);
		}

		protected String requestSendCode(String... params) {
			Map<String, String> param = new HashMap<String, String>();
			param.put("phone", params[0]);
			// Only this request carries the country; BindPhoneTask sends phone, code and black_box
			// instead.
			param.put("country", countryCode);
			String result = HttpUtils.postForm(ApiUrls.FavoriteUrls.LOGIN_CODE_URL, param,
					RequestHeaders.getHeaderString());
			return result;
		}

		/**
		 * A nonzero "ret" shows the server's "desc" text. An unreadable or null response shows
		 * the failure toast.
		 */
		protected void onSendCodeResult(String result) {
			try {

				JSONObject responseJson = new JSONObject(result);
				// A missing ret reads as -1, so only an explicit 0 counts as success.
				int res = responseJson.optInt("ret", -1);
				if (res == 0) {
					ToastUtil.showToast(getActivity(), "验证码发送成功,请查收");
				} else {
					ToastUtil.showToast(getActivity(),
							responseJson.optString("desc", "发送验证码失败,请稍后再试"));
				}

			} catch (Exception e) {
				ToastUtil.showToast(getActivity(), "发送验证码失败,请稍后再试");
			}
		}
	}
	
	class BindPhoneTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return requestBind(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onBindResult(result);
		}

		/**
		 * params[0] is the phone and params[1] the verification code; fewer than two arguments
		 * throws ArrayIndexOutOfBoundsException.
		 */
		protected String requestBind(String... params) {
			Map<String, String> param = new HashMap<String, String>();
			param.put("phone", params[0]);
			param.put("code", params[1]);
			// Anti-fraud device token sent along with the bind request
			String black_box = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
			System.out.println("------black_box----->"+black_box);
			param.put("black_box", black_box);
			String result = HttpUtils.postForm(ApiUrls.FavoriteUrls.BIND_PHONE_URL, param,
					RequestHeaders.getHeaderString());
			return result;
		}

		protected void onBindResult(String result) {
			// Progress is hidden before parsing, so it goes away on success, on a server error and
			// on an unreadable reply alike.
			hostActivity.setProgressVisibility(View.GONE);
			try {

				JSONObject responseJson = new JSONObject(result);
				int res = responseJson.optInt("ret", -1);
				if (res == 0) {
					ToastUtil.showToast(getActivity(), "绑定手机成功");
					// On ret 0 the account info is refetched, the form is swapped for the done
					// layout, and the listener gets action 1.
					AccountManager.getInstance().fetchAccountInfo();
					
					bindStartLayout.setVisibility(View.GONE);
					bindDoneLayout.setVisibility(View.VISIBLE);
					if (listener != null) {
						listener.onSettingAction(1);
					}
				} else {
					ToastUtil.showToast(getActivity(),
							responseJson.optString("desc", "绑定手机失败,请稍后再试"));
				}

			} catch (Exception e) {
				ToastUtil.showToast(getActivity(), "绑定手机失败,请稍后再试");
			}
		}
	}
	
	/**
	 * Seconds left in the send-code countdown; CountdownHandler decrements it on each tick.
	 */
	int countdownSeconds = 60;
	class CountdownHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == MSG_COUNTDOWN_TICK) {
				canSendCode = false;
				// Pre-decrement: with the count at 60, the first tick shows 59. The tick that
				// shows 1 posts MSG_COUNTDOWN_DONE one second later instead of another tick, so 59
				// labels appear before the button text returns.
				sendCodeText.setText((--countdownSeconds) + "秒重新发送");
				sendCodeText.setBackgroundResource(R.drawable.bind_phone_btn_no_text);
				sendCodeText.setTextColor(0xff525252);
				if (countdownSeconds == 1) {
					countdownHandler.sendEmptyMessageDelayed(
							MSG_COUNTDOWN_DONE, 1000);
				} else {
					countdownHandler.sendEmptyMessageDelayed(
							MSG_COUNTDOWN_TICK, 1000);
				}
			} else if (msg.what == MSG_COUNTDOWN_DONE) {
				canSendCode = true;
				sendCodeText.setText("发送验证码");
				sendCodeText.setBackgroundResource(R.drawable.bind_phone_btn_bg_selector);
				sendCodeText.setTextColor(0xffffffff);
			}
		}
	}
}
