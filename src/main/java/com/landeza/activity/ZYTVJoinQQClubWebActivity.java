/*
 * Loads the URL from the "link" intent extra into a WebView and finishes the screen once it stops,
 * so leaving never returns to it.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.landeza.R;

/**
 *
 *加入QQ俱乐部,webview独立
 */
public class ZYTVJoinQQClubWebActivity extends ZYTVBaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_join_qq_club_web);

        // getStringExtra returns null when the intent carries no "link" extra.
        String targetUrl = this.getIntent().getStringExtra("link");

        this.webView = (WebView)findViewById(R.id.web_view);
        this.webView.loadUrl(targetUrl);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.finish();
    }
}
