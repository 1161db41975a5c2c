/*
 * Opens the payment page given in the "url" extra inside a WebView with JavaScript and cookies
 * enabled, and keeps every later navigation inside that same WebView through PaymentWebViewClient.
 */
package com.landeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landeza.R;

public class WapAlipayActivity extends Activity {
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_wap_alipay_activity);
		
		Intent intent=getIntent();
        String url = intent.getStringExtra("url");
		
		webView = (WebView)this.findViewById(R.id.wap_alipay);
		WebSettings webSet = webView.getSettings();
		webSet.setJavaScriptEnabled(true);
		webSet.setBuiltInZoomControls(false);
		webSet.setBlockNetworkImage(false);
		CookieManager.getInstance().setAcceptCookie(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new PaymentWebViewClient());
		webView.setWebChromeClient(new PaymentChromeClient(this));
		webView.requestFocus();
	}
	
	class PaymentWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation in this WebView instead of
			// handing it to another app; reaching the asynchronous payment result page only prints
			// a log line.
			webView.loadUrl(url);
			
			if(url.startsWith("http://wapcashier.alipay.com/cashier/asyn_payment_result.htm")) {
				System.out.println("------------->充值成功");
			}

			return true;
		}
	}
}
