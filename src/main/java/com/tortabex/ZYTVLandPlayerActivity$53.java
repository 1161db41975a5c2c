/*
 * Listens to a video ad, and playback starts only once the ad completes or fails. Both of those
 * cases report their own event under mobile_ads_tp, clear isTpAdShowing, start the player, turn
 * chat on, and post message 1 to mCustomhandler after 4000 ms. An interrupted ad also clears the
 * flag, but finishes the activity without playing.
 */
package com.tortabex;

import videoad.VideoAdListener;

import com.landeza.service.ProductReporter;

class ZYTVLandPlayerActivity$53 implements VideoAdListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$53(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onVideoClicked() {
    }

    public void onVideoPlayComplete() {
        ProductReporter.reportProductEvent("mobile_ads_tp", "ZYTP_complete");
        activity.isTpAdShowing = false;
        activity.startPlay();
        activity.chatDistrictViewProxy.setChatToogle(true);
        activity.mCustomhandler.sendEmptyMessageDelayed(1, 4000);
    }

    public void onVideoPlayFail() {
        ProductReporter.reportProductEvent("mobile_ads_tp", "ZYTP_fail");
        activity.isTpAdShowing = false;
        activity.startPlay();
        activity.chatDistrictViewProxy.setChatToogle(true);
        activity.mCustomhandler.sendEmptyMessageDelayed(1, 4000);
    }

    public void onVideoPlayInterrupt() {
        ProductReporter.reportProductEvent("mobile_ads_tp", "ZYTP_interrupt");
        activity.isTpAdShowing = false;
        activity.finish();
    }
}
