/*
 * Builds the withdraw panel of the balance screen: it shows the balance, loads withdrawal limits
 * from the server and submits withdrawal requests. LoadWithdrawConfigTask fetches the config in
 * the background and fills minValue and maxDailyAmount before revealing the content. Taps on the
 * amount field go to FocusClickListener, and taps on the withdraw text go to
 * WithdrawClickListener, which checks the input against minValue and maxValue and starts a
 * WithdrawTask. The withdrawing flag, set by the task and cleared when its response is handled,
 * keeps a second request from starting meanwhile.
 */
package com.landeza.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import app.common.AccountManager;
import app.common.ToastUtil;
import app.common.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WithdrawView {
	private View contentView;
	private View loadingView;
	private View view;
	private TextView balanceText;
	private TextView minValueText;
	private TextView maxValueText;
	private TextView maxNumPerDayText;

	/**
	 * Inclusive withdrawal bounds in whole 元, checked by WithdrawClickListener. The server config
	 * can change minValue, while maxValue stays 200.
	 */
	int minValue = 1;
	int maxValue = 200;
	/**
	 * Only displayed in the panel; the click handler does not check it.
	 */
	private int maxDailyAmount = 500;
	EditText withdrawEdit;
	ZYTVMyBalanceActivity activity;
	InputMethodManager inputMethodManager;
	boolean withdrawing = false;

	private TextView goToWithdrawText;

	/**
	 * Created lazily by WeChatBindCallback and then reused.
	 */
	IWXAPI wxApi;

	public WithdrawView(ZYTVMyBalanceActivity activity) {
		this.activity = activity;

		LayoutInflater inflater = LayoutInflater.from(activity);
		inputMethodManager = (InputMethodManager) this.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		view = inflater.inflate(R.layout.view_balance_withdraw_proxy, null,
				false);
		minValueText = (TextView) view.findViewById(R.id.min_value);
		maxValueText = (TextView) view.findViewById(R.id.max_value);
		maxNumPerDayText = (TextView) view.findViewById(R.id.max_num_per_day);
		contentView = view.findViewById(R.id.balance_withdraw_view);
		loadingView = view.findViewById(R.id.loading_view);
		// The content stays invisible behind the loading view until applyConfig runs.
		contentView.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		withdrawEdit = (EditText) view.findViewById(R.id.withdraw_edit);
		// Starts non-focusable so the keyboard stays closed until FocusClickListener enables focus
		// on a tap.
		withdrawEdit.setFocusable(false);
		withdrawEdit.setOnClickListener(new FocusClickListener(this));

		balanceText = (TextView) view.findViewById(R.id.my_balance);

		balanceText
				.setText("" + AccountManager.getInstance().getBalanceText());

		goToWithdrawText = (TextView) view.findViewById(R.id.go_to_withdraw);
		goToWithdrawText
				.setOnClickListener(new WithdrawClickListener(this));
		loadWithdrawConfig();
	}

	public void loadWithdrawConfig() {
		new LoadWithdrawConfigTask().execute();
	}

	/**
	 * Rereads the balance text from AccountManager; the constructor reads it only once.
	 */
	public void refreshBalance() {
		balanceText
				.setText("" + AccountManager.getInstance().getBalanceText());
	}

	public View getView() {
		return view;
	}

	class LoadWithdrawConfigTask extends AsyncTask<Void, Integer, String> {

		@Override
		protected String doInBackground(Void... params) {
			return requestConfig(params);

		}

		/**
		 * Posts with no parameters and returns the raw response string.
		 */
		protected String requestConfig(Void... params) {
			return HttpUtils.postForm(ApiUrls.GiftPayUrls.REDPACKET_MONEY_CONFIG_URL, null,
					RequestHeaders.getHeaderString());
		}

		@Override
		protected void onPostExecute(String result) {

			applyConfig(result);
		}

		protected void applyConfig(String result) {
			System.out.println("----->" + result);
			try {
				JSONObject retJson = new JSONObject(result);

				// Config values are divided by 100: min 100 gives minValue 1 and max 50000 gives
				// maxDailyAmount 500, which are also the results when the keys are missing. A
				// value of 0 keeps the current field, and integer division drops remainders, so
				// 250 becomes 2.
				int min = retJson.optInt("min", 100);
				int max = retJson.optInt("max", 50000);
				if (min != 0) {
					minValue = min / 100;
				}
				if (max != 0) {
					maxDailyAmount = max / 100;
				}

				minValueText.setText("" + minValue);
				// maxValue is shown as is; the config's max feeds only the daily amount.
				maxValueText.setText("" + maxValue);
				maxNumPerDayText.setText("每日提现最高金额" + maxDailyAmount + "元");

				contentView.setVisibility(View.VISIBLE);
				loadingView.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				// If the response is not a JSON object, the panel is still revealed with the
				// current values.
				minValueText.setText("" + minValue);
				maxValueText.setText("" + maxValue);
				maxNumPerDayText.setText("每日提现最高金额" + maxDailyAmount + "元");

				contentView.setVisibility(View.VISIBLE);
				loadingView.setVisibility(View.INVISIBLE);
			}
		}

	}

	class WithdrawTask extends AsyncTask<Void, Integer, String> {

		final WithdrawView outer = WithdrawView.this;

		int amount = 0;

		public WithdrawTask(int amount) {
			// Stored multiplied by 100 for the request; for example, an input of 5 is sent as num
			// 500.
			this.amount = amount * 100;
		}

		@Override
		protected String doInBackground(Void... params) {
			return requestWithdraw(params);
		}

		protected String requestWithdraw(Void... params) {
			// Set on the background thread before the request; only handleWithdrawResponse clears
			// it, on both its success and error paths.
			withdrawing = true;
			Map awardParams = new HashMap();
			awardParams.put("num", "" + amount);
			return HttpUtils.postForm(ApiUrls.GiftPayUrls.REFLECT_URL,
					awardParams, RequestHeaders.getHeaderString());
		}

		@Override
		protected void onPostExecute(String result) {

			handleWithdrawResponse(result);
		}

		protected void handleWithdrawResponse(String result) {
			try {
				JSONObject ret = new JSONObject(result);
				// On ret 0 the account info is fetched again; balanceText itself is not touched
				// here.
				if (ret.getInt("ret") == 0) {
					ToastUtil.showToast(activity, "提现成功");
					AccountManager.getInstance().fetchAccountInfo();
				} else if (ret.getInt("ret") == 323) {
					// Ret 323 opens a dialog anchored on the amount field, whose buttons are
					// handled by WithdrawCopyQqCallback.
					ToastUtil.showLoginWindow(activity, withdrawEdit,
							"您的账号存在异常已被冻结,如有疑问请联系客服,QQ:123456789", "复制QQ",
							"确定", new WithdrawCopyQqCallback(this));
				} else {
					// Other codes show the server's desc, or a default text when desc is missing.
					ToastUtil.showToast(activity,
							ret.optString("desc", "提现遇到问题,请联系客服"));
				}
				withdrawing = false;
			} catch (Exception e) {
				// A response that is not a JSON object or lacks ret lands here, which clears
				// withdrawing and shows the default error text.
				withdrawing = false;
				ToastUtil.showToast(activity, "提现遇到问题,请联系客服");
			}

		}
	}
}
