/*
 * Logs each banner ad event on the feedback screen under the activity's bannerTag: load failure or
 * success, click, show, and leaving the app. It changes no state.
 */
package com.landeza.activity;

import android.util.Log;

import com.baidu.appx.BDBannerAd;

class FeedbackBannerAdListener implements BDBannerAd.BannerAdListener {

    final ZYTVFeedbackActivity activity;
    
    FeedbackBannerAdListener(ZYTVFeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAdvertisementDataDidLoadFailure() {
        // All five callbacks log at error level, so they appear even under error-only log filters.
        Log.e(ZYTVFeedbackActivity.bannerTag, "load failure");
    }

    @Override
    public void onAdvertisementDataDidLoadSuccess() {

        Log.e(ZYTVFeedbackActivity.bannerTag, "load success");
    }

    @Override
    public void onAdvertisementViewDidClick() {

        Log.e(ZYTVFeedbackActivity.bannerTag, "on click");
    }

    @Override
    public void onAdvertisementViewDidShow() {

        Log.e(ZYTVFeedbackActivity.bannerTag, "on show");
    }

    @Override
    public void onAdvertisementViewWillStartNewIntent() {

        Log.e(ZYTVFeedbackActivity.bannerTag, "leave app");
    }
}
