/*
 * Shows one web page in a fragment. newInstance packs the URL and background colour into the
 * fragment's arguments, and onCreateView reads them back to build a WebView, so the framework
 * restores both values when it recreates the fragment.
 */
package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page of the Premier League screen showing a web page on a given background colour.
 */
public class WebFragment extends Fragment {

    /**
     * Use this instead of the constructor, because onCreateView reads getArguments() without a
     * null check.
     */
    public static WebFragment newInstance(String url, int backgroundColor) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("color", backgroundColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setBackgroundColor(getArguments().getInt("color"));
        webView.getSettings().setJavaScriptEnabled(true);
        // links open inside the page
        webView.setWebViewClient(new WebViewClient());
        // The page loads each time the view is created, so a recreated view reloads it from the
        // URL.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
