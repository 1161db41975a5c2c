/*
 * Opens the URL from the link extra in a WebView with JavaScript on and caching off, and keeps
 * every followed link inside the same view. Page scripts can call jsObject.onClickAction, which
 * opens the gift task when the user is signed in and the login flow otherwise.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.common.AccountManager;
import com.landeza.R;

public class ZYTVWebViewActivity extends ZYTVBaseActivity {

	private WebView webView;
	private ImageView backButton;
	private LinkWebViewClient linkClient;
	private WebSettings settings;
	private JsBridge jsBridge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_web_view_activity);
		
		String url = getIntent().getStringExtra("link");
		webView = (WebView) findViewById(R.id.web_view);
		linkClient = new LinkWebViewClient();
		jsBridge = new JsBridge();
			
		settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");//设置编码
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
		
		webView.addJavascriptInterface(jsBridge, "jsObject");
		webView.loadUrl(url);
		webView.setWebViewClient(linkClient);

		backButton = (ImageView) findViewById(R.id.title_btn_left);
		backButton.setOnClickListener(new WebViewCloseClick(this));
	}

	//js
	class JsBridge {
		final ZYTVWebViewActivity activity = ZYTVWebViewActivity.this;
		/**
		 * WebView calls this on its own background thread rather than the UI thread, so the
		 * follow-up work is posted with runOnUiThread.
		 */
		@JavascriptInterface
		public void onClickAction() {
			System.out.println("------------>onClickAction");
			// is login
			if (AccountManager.getInstance().isLoggedIn()) {
				runOnUiThread(new OpenGiftTaskRunnable(this));
			} else {
				runOnUiThread(new OpenLoginRunnable(this));
			}

		}
	}
	
	/**
	 * WebViewClient
	 *
	 */
	class LinkWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads each requested URL in this WebView and returns true, so the link is never
			// handed to another app.
			webView.loadUrl(url);
			return true;
		}
	}
}
