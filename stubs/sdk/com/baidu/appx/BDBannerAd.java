// Stand-in for the Baidu banner ad SDK (com.baidu.appx): BDBannerAd is a plain empty View that loads no ads and calls no listener.
package com.baidu.appx;

import android.content.Context;
import android.view.View;

public class BDBannerAd extends View {

    public interface BannerAdListener {
        void onAdvertisementDataDidLoadFailure();

        void onAdvertisementDataDidLoadSuccess();

        void onAdvertisementViewDidClick();

        void onAdvertisementViewDidShow();

        void onAdvertisementViewWillStartNewIntent();
    }

    private int adSize;
    private BannerAdListener listener;

    public BDBannerAd(Context context, String apiKey, String adId) {
        super(context);
    }

    public void setAdSize(int size) {
        adSize = size;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }
}
