/*
 * Hosts a lottery wheel page in a WebView and links it to the app through a JavaScript bridge. The
 * page calls onWheelSurfBtnClick. For a logged-in user, that starts DrawTask, which posts the
 * table id to the lottery API, stores the prize fields and tells the page where to stop. When the
 * page reports the stop, the award saved by the last draw is shown in a gift window and added to
 * the activity's record list. The drawing flag limits the page to one draw request at a time.
 */
package com.landeza.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.common.AccountManager;
import app.common.HttpUtils;
import app.common.ToastUtil;
import app.model.PrizeRecord;

public class KeyPage {
	// webview相关成员
	private WebView webView;
	private WheelWebViewClient webViewClient;
	private WheelJsInterface jsInterface;
	private WebSettings webSettings;

	// 父布局
	View rootView;
	ZYTVLotteryDrawActivity activity;

	// 转盘访问的地址
	private String tableId = "";

	/**
	 * Marked volatile because it is written from the JavaScript bridge thread and read and cleared
	 * on the UI thread.
	 */
	private volatile boolean drawing = false;
	/**
	 * Prize fields written by DrawTask on success and read later in onWheelSurfStop, so they
	 * always describe the most recent successful draw.
	 */
	String awardPic = "";
	String awardName = "";
	String awardValue = "";

	public KeyPage(ZYTVLotteryDrawActivity context, String tableId) {
		this.activity = context;
		this.tableId = tableId;
		rootView = LayoutInflater.from(context).inflate(R.layout.view_wheel_surf_page_proxy, null, false);
		// init the web view
		webView = (WebView) rootView.findViewById(R.id.wheel_surf_webview);
		// The WebView is sized as a square as wide as the screen.
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		webView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
		webViewClient = new WheelWebViewClient();
		jsInterface = new WheelJsInterface();
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// The page reaches WheelJsInterface under the global name jsObject; only methods marked
		// @JavascriptInterface are callable from it.
		webView.addJavascriptInterface(jsInterface, "jsObject");
		// The table id is appended directly to the turntable base URL.
		webView.loadUrl(ApiUrls.ParcelLotteryUrls.TURNTABLE_URL + this.tableId);
		webView.setWebViewClient(webViewClient);
	}

	class WheelWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links on the turntable's own host stay in this WebView; anything else is offered to
			// an external app.
			if (isTurntablePage(url)) {
				webView.loadUrl(url);
			} else {
				try {
					// If no app can handle the link, the exception is swallowed and the tap does
					// nothing.
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
				}
			}
			// Returning true means this client handled every URL itself, including those it
			// reloads into the WebView.
			return true;
		}
	}

	/**
	 * Accepts only http or https URLs whose host matches the turntable base host, ignoring case;
	 * for example, an https URL on the same host passes, while a mailto link or a URL on another
	 * host fails.
	 */
	private static boolean isTurntablePage(String url) {
		if (url == null) {
			return false;
		}
		Uri base = Uri.parse(ApiUrls.ParcelLotteryUrls.TURNTABLE_URL);
		Uri target = Uri.parse(url);
		String scheme = target.getScheme();
		if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
			return false;
		}
		String host = base.getHost();
		return host != null && host.equalsIgnoreCase(target.getHost());
	}

	// 向javascript通知转盘停在什么位置
	private void startWheelSurf(String index) {
		System.out.println("------------>index" + index);
		// Calls the page's startWheelSurf function with the stop index quoted as a string
		// argument.
		webView.loadUrl("javascript:startWheelSurf('" + index + "')");
	}

	// JavaScript Interface
	class WheelJsInterface {

		@JavascriptInterface
		public void onWheelSurfBtnClick() {
			System.out.println("------------>onWheelSurfBtnClick");
			if (AccountManager.getInstance().isLoggedIn()) {
				// A tap is ignored while a draw is running. The flag is set before DrawTask
				// starts and cleared in onPostExecute.
				if (!drawing) {
					drawing = true;
					new DrawTask().execute();
				}
			} else {
				// Starting the login activity is posted to the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(activity, ZYTVLoginActivity.class));
					}
				});
			}
		}

		@JavascriptInterface
		public void onWheelSurfStop() {
			System.out.println("------------>onWheelSurfStop");
			try {
				// The activity reloads the key info and the account is refreshed before the prize
				// window is shown, so the UI reflects what the draw consumed.
				activity.loadKeyInfo();
				AccountManager.getInstance().fetchAccountInfo();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The mask is shown with the gift window and hidden again only by its
						// dismiss callback.
						activity.setMaskVisible(true);
						ToastUtil.showGiftWindow(activity, rootView, awardPic, awardName + " X " + awardValue,
								new ToastUtil.GiftDismissCallback() {

									@Override
									public void onLotteryGiftWindowDismiss() {
										activity.setMaskVisible(false);
									}
								});
						// A local record labelled "刚刚" is added at once, so the new prize appears
						// without a reload.
						PrizeRecord record = new PrizeRecord();
						record.setUserName(AccountManager.getInstance().getUserName());
						record.setPrizeName(awardName);
						record.setValue("X" + awardValue);
						record.setPrizePic(awardPic);
						record.setTime("刚刚");
						activity.addRecord(record);

					}

				});
			} catch (Exception e) {
			}
		}
	}

	class DrawTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			// Set again here, though the click handler has already set it before execute.
			drawing = true;
			Map<String, String> params2 = new HashMap<String, String>();
			params2.put("tableid", tableId);
			String res = HttpUtils.postForm(ApiUrls.ParcelLotteryUrls.GET_LOTTERY_URL, params2,
					RequestHeaders.getHeaderString());
			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			System.out.println("------------>result" + result);
			try {
				JSONObject obj = new JSONObject(result);
				// A ret of 0 means a prize was drawn; any other value shows the server's desc
				// text, and drawing is cleared in both cases.
				if (obj.getInt("ret") == 0) {
					// 中奖了没呀
					awardPic = obj.optString("awardpic", "奖品图片");
					awardName = obj.optString("awardname", "奖品名称");
					awardValue = obj.optString("awardvalue", "奖品数量");
					// The wheel animation starts only after the prize fields are stored, so
					// onWheelSurfStop reads this draw's values.
					startWheelSurf("" + obj.getInt("position"));
				} else {
					// 生成对应的提示
					ToastUtil.showToast(activity, obj.getString("desc"));
				}
				// Clearing the flag allows the next click to start a draw; the catch below also
				// clears it, so a failed or unparsable response does not block further draws.
				drawing = false;
			} catch (Exception e) {
				ToastUtil.showToast(activity, "抽奖失败,请稍后再试..");
				drawing = false;
			}
		}
	}

	public View getRootView() {
		return rootView;
	}
}
