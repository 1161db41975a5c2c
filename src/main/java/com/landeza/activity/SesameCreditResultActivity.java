/*
 * Shows the result of a credit certification for an applicant and offers ways to start one.
 * Applicant data comes from the launching intent's extras, and the screen closes back to the main
 * activity when the "url" extra is empty. When the activity is re-delivered an intent whose data
 * URI carries "params" and "sign", it shows the waiting panel and posts both values on a
 * background AsyncTask to the certify-status endpoint. The JSON reply picks the success, fail or
 * request-error panel. currentState records which panel is showing, and onBackPressed reads it.
 */
package com.landeza.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.ApiUrls;
import com.landeza.CreditService;
import com.landeza.R;

import app.common.HttpUtils;
import app.common.StringUtil;
import util.TitleBarBuilder;
import app.common.ToastUtil;
import app.common.AccountManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each show* method makes one panel visible, hides the others and sets currentState to match.
 */
public class SesameCreditResultActivity extends ZYTVBaseActivity {
	/**
	 * Codes held in currentState; it stays STATE_IDLE until a show* method runs. The request-error
	 * and verifying panels both use STATE_WAITING.
	 */
	private final static int STATE_IDLE = 1;
	private final static int STATE_SUCCESS = 2;
	private final static int STATE_FAIL = 3;
	private final static int STATE_MANUAL = 4;
	private final static int STATE_WAITING = 5;

	/**
	 * Read from the "url" extra; when empty, onCreate leaves the screen.
	 */
	String url;
	String queryParams;
	String querySign;
	int currentState = STATE_IDLE;
	private LinearLayout successPart;
	private LinearLayout failPart;
	private LinearLayout progressPart;
	private Button returnSuccessButton, returnFailButton, progressButton,
			returnWaitingButton;
	private TextView progressText;
	private ImageView failImage;
	private LinearLayout refreshPart;
	private LinearLayout choosePart;
	private LinearLayout chooseManuallyPart;
	private Button fastCreditButton, manualCreditButton;
	private CertifyQueryTask queryTask;
	private String name;
	private String cardNo;
	private String bankCard;
	private String img1;
	private String img2;
	private String img3;
	private String selfDescription;
	private String category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_sesame_credit);
		readIntentExtras();
		new TitleBarBuilder(this).setTitle("申请主播").setClickListener(new ConfirmClickListener(this));
		findViews();
		bindClickListeners();
		// Runs after findViews and bindClickListeners, so the views are already set up when
		// finish() is requested.
		if (StringUtil.isEmpty(url)) {
			startActivity(new Intent(this, ZYTVMainActivity.class));
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on every resume, so the button's look follows any install or removal made
		// while the user was away.
		updateFastCreditButton();
	}

	/**
	 * View.setBackground exists only from API 16, which the annotation declares.
	 */
	@TargetApi(16)
	private void updateFastCreditButton() {
		// Only the drawable differs between the branches; the button stays clickable, so its
		// listener runs either way.
		if (isAlipayInstalled()) {
			this.fastCreditButton.setClickable(true);
			this.fastCreditButton.setBackground(this.getResources()
					.getDrawable(R.drawable.return_btn_shape));
		} else {
			this.fastCreditButton.setClickable(true);
			this.fastCreditButton.setBackground(this.getResources()
					.getDrawable(R.drawable.return_btn_shape_gray));
		}
	}

	private void handleIntentParams(Intent intent) {
		intent.getScheme();
		Uri uri = intent.getData();
		// Without a data URI no query starts, and the waiting panel set by onNewIntent stays. For
		// example, data "...?params=a&sign=b" leads to startQuery("a", "b"); a missing parameter
		// arrives as null.
		if (uri != null) {
			queryParams = uri.getQueryParameter("params");
			querySign = uri.getQueryParameter("sign");
			this.startQuery(queryParams, querySign);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Runs before the URI is read, so the waiting panel shows even when no query follows.
		this.showVerifying();
		handleIntentParams(intent);
	}

	/**
	 * One listener instance serves all three return buttons.
	 */
	private View.OnClickListener clickListener = new ReturnCenterClickListener(
			this);

	/**
	 * Any extra the caller did not set is read as null.
	 */
	private void readIntentExtras() {
		url = getIntent().getStringExtra("url");
		name = getIntent().getStringExtra("name");
		cardNo = getIntent().getStringExtra("cardNo");
		bankCard = getIntent().getStringExtra("bankCard");
		img1 = getIntent().getStringExtra("img1");
		img2 = getIntent().getStringExtra("img2");
		img3 = getIntent().getStringExtra("img3");
		selfDescription = getIntent().getStringExtra("etself");
		category = getIntent().getStringExtra("Category");
	}

	private void bindClickListeners() {
		returnSuccessButton.setOnClickListener(clickListener);
		returnFailButton.setOnClickListener(clickListener);
		returnWaitingButton.setOnClickListener(clickListener);
		refreshPart.setOnClickListener(new RefreshClickListener(this));
		fastCreditButton.setOnClickListener(new FastCreditClickListener(this));
		manualCreditButton
				.setOnClickListener(new ManualCreditClickListener(this));
	}

	private void findViews() {
		successPart = (LinearLayout) this
				.findViewById(R.id.ll_sesame_credit_success_part);
		failPart = (LinearLayout) this
				.findViewById(R.id.ll_sesame_credit_fail_part);
		returnSuccessButton = (Button) this
				.findViewById(R.id.btn_return_center_success);
		returnFailButton = (Button) this
				.findViewById(R.id.btn_return_center_fail);
		returnWaitingButton = (Button) this
				.findViewById(R.id.btn_return_center_waiting);
		progressPart = (LinearLayout) this
				.findViewById(R.id.ll_sesame_progress_part);
		progressText = (TextView) this.findViewById(R.id.tv_sesame_progress);
		progressButton = (Button) this.findViewById(R.id.btn_sesame_progress);
		failImage = (ImageView) this.findViewById(R.id.iv_request_fail);
		refreshPart = (LinearLayout) this.findViewById(R.id.ll_sesame_refresh);
		choosePart = (LinearLayout) this.findViewById(R.id.ll_credit_choose_part);
		fastCreditButton = (Button) this.findViewById(R.id.btn_fast_credit);
		fastCreditButton.getPaint().setFakeBoldText(true);
		manualCreditButton = (Button) this.findViewById(R.id.btn_manually_credit);
		manualCreditButton.getPaint().setFakeBoldText(true);
		chooseManuallyPart = (LinearLayout) this
				.findViewById(R.id.ll_credit_choose_manually_part);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed runs first. In the manual, fail and success states the
		// anchor-application screen is also finished through its static instance, if one exists.
		// In the waiting state this screen is finished, and in the idle state nothing more
		// happens.
		if (currentState == SesameCreditResultActivity.STATE_MANUAL) {
			if (ZYTVApplyAnchorActivity.instance != null) {
				ZYTVApplyAnchorActivity.instance.finish();
			}
		} else if (currentState == SesameCreditResultActivity.STATE_FAIL) {
			if (ZYTVApplyAnchorActivity.instance != null) {
				ZYTVApplyAnchorActivity.instance.finish();
			}
		} else if (currentState == SesameCreditResultActivity.STATE_SUCCESS) {
			if (ZYTVApplyAnchorActivity.instance != null) {
				ZYTVApplyAnchorActivity.instance.finish();
			}
		} else if (currentState == SesameCreditResultActivity.STATE_WAITING) {
			this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void startQuery(String params, String sign) {
		// Allows one query in flight. A new intent that arrives while a task is still running is
		// dropped, because queryTask is cleared only when a result is handled. A new AsyncTask is
		// made each time because an instance can execute only once.
		if (queryTask == null) {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("params", params);
			hashMap.put("sign", sign);
			queryTask = new CertifyQueryTask();
			queryTask.execute(hashMap);
		}
	}

	/**
	 * submitCredit gets the applicant fields read from the extras plus the current uid; type is
	 * handed to CreditCallback with this activity.
	 */
	final void requestCredit(final int type) {
		CreditService.getInstance().submitCredit(name, AccountManager.getInstance().getUid(), cardNo, bankCard,
				img1, img2, img3, selfDescription, category,
				new CreditCallback(this, type));
	}

	/**
	 * Shown for an empty or unparseable reply. The refresh part is made visible so the user can
	 * retry, and the state counts as waiting.
	 */
	private void showRequestError() {
		this.successPart.setVisibility(View.GONE);
		this.failPart.setVisibility(View.GONE);
		this.progressPart.setVisibility(View.VISIBLE);
		this.refreshPart.setVisibility(View.VISIBLE);
		this.progressText.setText("请求结果失败,请检查网络情况后重新尝试");
		this.currentState = SesameCreditResultActivity.STATE_WAITING;
	}

	/**
	 * Unlike the other panels, this one also hides choosePart and the refresh part.
	 */
	final void showVerifying() {
		this.progressPart.setVisibility(View.VISIBLE);
		this.successPart.setVisibility(View.GONE);
		this.failPart.setVisibility(View.GONE);
		this.refreshPart.setVisibility(View.GONE);
		this.progressText.setText("认证正在进行中,请您稍等");
		this.choosePart.setVisibility(View.GONE);
		this.currentState = SesameCreditResultActivity.STATE_WAITING;
	}

	private void resetState() {

	}

	/**
	 * doInBackground sends the map on a worker thread, and onPostExecute hands the reply to
	 * handleCertifyResult on the UI thread.
	 */
	public class CertifyQueryTask extends
			AsyncTask<HashMap<String, String>, Void, String> {

		@Override
		protected String doInBackground(HashMap<String, String>... arg0) {
			return this.requestCertifyStatus(arg0);
		}

		@Override
		protected void onPostExecute(String result) {
			handleCertifyResult(result);
		}

		/**
		 * Only the first map passed to execute is posted.
		 */
		protected String requestCertifyStatus(HashMap<String, String>... arg0) {
			String url = ApiUrls.CERTIFY_STATUS_URL;
			return HttpUtils.postRequest(url, arg0[0]);
		}

		/**
		 * The branches are an empty reply, which gives the request-error panel; bad JSON, which
		 * gives a toast and the request-error panel; "ret" 0 with the flag true, which gives
		 * success; and anything else, which gives fail. The opt* getters default to 0 and false,
		 * so a reply of "{}" counts as ret 0 with the flag false and shows the fail panel.
		 */
		protected void handleCertifyResult(String result) {
			super.onPostExecute(result);
			if (!StringUtil.isEmpty(result)) {
				try {
					JSONObject object = new JSONObject(result);
					boolean zhimaCertified = object
							.optBoolean("zhiMaCertifyStatus");
					if (object.optInt("ret") == 0) {
						if (zhimaCertified) {
							ToastUtil.showToast(SesameCreditResultActivity.this,
									"您已经验证成功");
							// Marks the shared account as certified before the success panel
							// shows.
							AccountManager.getInstance().setCertifyStatus(7000);
							AccountManager.getInstance().setCertified(true);
							SesameCreditResultActivity.this.showSuccess();
						} else {
							SesameCreditResultActivity.this.showFail();
						}
					} else {
						SesameCreditResultActivity.this.showFail();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.showToast(SesameCreditResultActivity.this,
							"请求失败,请稍后重新尝试");
					SesameCreditResultActivity.this.showRequestError();
				}
			} else {
				SesameCreditResultActivity.this.showRequestError();
			}
			// Cleared after every branch, including the caught JSONException, so the next
			// startQuery can run.
			SesameCreditResultActivity.this.queryTask = null;
		}
	}

	public void showSuccess() {
		this.successPart.setVisibility(View.VISIBLE);
		this.failPart.setVisibility(View.GONE);
		this.progressPart.setVisibility(View.GONE);
		this.choosePart.setVisibility(View.GONE);
		this.chooseManuallyPart.setVisibility(View.GONE);
		this.currentState = SesameCreditResultActivity.STATE_SUCCESS;
	}

	public void showFail() {
		this.successPart.setVisibility(View.GONE);
		this.failPart.setVisibility(View.VISIBLE);
		this.progressPart.setVisibility(View.GONE);
		this.choosePart.setVisibility(View.GONE);
		this.chooseManuallyPart.setVisibility(View.GONE);
		this.currentState = SesameCreditResultActivity.STATE_FAIL;
	}

	public void showManualCredit() {
		this.successPart.setVisibility(View.GONE);
		this.failPart.setVisibility(View.GONE);
		this.progressPart.setVisibility(View.GONE);
		this.choosePart.setVisibility(View.GONE);
		this.chooseManuallyPart.setVisibility(View.VISIBLE);
		this.currentState = SesameCreditResultActivity.STATE_MANUAL;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final boolean isAlipayInstalled() {
		final PackageManager packageManager = getPackageManager();
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("alipays://"));

		final List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.GET_RESOLVED_FILTER);
		return (list != null) && (list.size() > 0);
	}

	// Opens the given URL inside the Alipay app
	public void openAlipay(String url) {
		// A null url does nothing.
		if (url != null) {
			final Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
			alipayIntent.setData(Uri.parse("alipays://"
					+ "platformapi/startapp" + "?appId="
					+ 20000067 + "&url="
					+ URLEncoder.encode(url)));
			// Request code 2 is used, and onActivityResult only passes the result on to super.
			this.startActivityForResult(alipayIntent, 2);
		}
	}
}
