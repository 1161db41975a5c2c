/*
 * Listener for a video ad that reports each outcome to ProductReporter. Completion and failure
 * finish the ad the same way: they clear isTpAdShowing, start playback, turn chat on and post
 * message 1 to the handler after 4000 ms. An interruption clears the flag and finishes the
 * activity instead of starting playback.
 */
package com.tortabex;

import com.landeza.service.ProductReporter;

import videoad.VideoAdListener;

class ZYTVVideoPlayerActivity$33 implements VideoAdListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$33(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVideoClicked() {
  }

  @Override
  public void onVideoPlayComplete() {
    ProductReporter.reportProductEvent("mobile_ads_tp", "ZYTP_complete");
    activity.isTpAdShowing = false;
    activity.startPlay();
    activity.chatDistrictViewProxy.setChatToogle(true);
    activity.mCustomhandler.sendEmptyMessageDelayed(1, 4000L);
  }

  @Override
  public void onVideoPlayFail() {
    ProductReporter.reportProductEvent("mobile_ads_tp", "ZYTP_fail");
    activity.isTpAdShowing = false;
    activity.startPlay();
    activity.chatDistrictViewProxy.setChatToogle(true);
    activity.mCustomhandler.sendEmptyMessageDelayed(1, 4000L);
  }

  @Override
  public void onVideoPlayInterrupt() {
    ProductReporter.reportProductEvent("mobile_ads_tp", "ZYTP_interrupt");
    activity.isTpAdShowing = false;
    activity.finish();
  }
}
