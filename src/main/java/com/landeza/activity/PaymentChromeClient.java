/*
 * Chrome client for the payment web view whose custom-view request does nothing.
 */
package com.landeza.activity;

import android.view.View;
import android.webkit.WebChromeClient;

class PaymentChromeClient extends WebChromeClient {

    final WapAlipayActivity activity;

    PaymentChromeClient(WapAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
    }
}
