/*
 * Shows a fixed map page in a WebView with JavaScript enabled, caching off and a bridge object
 * exposed to page scripts. Links on the map page's host load in the same view, while links to
 * other hosts are handed to an external app. A load error swaps the web view for the empty view. A
 * finished page reveals the web view only when no error has been recorded, so hasError decides
 * which of the two views stays visible.
 */
package com.landeza.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landeza.R;
import util.TitleBarBuilder;

public class YingchaoWebActivity extends ZYTVBaseActivity {

	private static final String MAP_URL = "http://m.video.example/active/plmap";

	WebView webView;
	private MapWebViewClient webClient;
	private WebSettings settings;
	private JsBridge jsBridge;
	TextView emptyView;
	ProgressBar loadingView;
	boolean hasError = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yingchao_web);
		new TitleBarBuilder(this).setTitle("英超地图").setBackFinish();
		emptyView = (TextView) findViewById(R.id.empty_content);
		loadingView = (ProgressBar) findViewById(R.id.loading_view);
		webView = (WebView) findViewById(R.id.web_view);
		webClient = new MapWebViewClient();
		jsBridge = new JsBridge();
		settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.addJavascriptInterface(jsBridge, "jsObject");
		webView.loadUrl(MAP_URL);
		webView.setWebViewClient(webClient);
		emptyView.setOnClickListener(new EmptyRetryListener(this));
	}

	class JsBridge {
		@JavascriptInterface
		public void openRoom(String cId, String orientation) {
			System.out.println("------------>openMap--->cid = " + cId + "--->orientation = " + orientation);
			runOnUiThread(new OpenRoomRunnable(this, cId));
		}
	}

	class MapWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Uri uri = Uri.parse(url);
			// The host check ignores case; a URL with no host fails equalsIgnoreCase and takes the
			// external path.
			String mapHost = Uri.parse(MAP_URL).getHost();
			if (mapHost != null && mapHost.equalsIgnoreCase(uri.getHost())) {
				webView.loadUrl(url);
			} else {
				try {
					// When no activity can handle the link, the exception is caught and the map
					// page stays as it was.
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			// Returning true tells the WebView that this method has handled every URL itself.
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			emptyView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			hasError = true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// onPageFinished still runs after an error, so this guard keeps the failed page
			// hidden.
			if (!hasError) {
				emptyView.setVisibility(View.GONE);
				loadingView.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
			}
		}
	}
}
