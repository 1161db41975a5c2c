/*
 * Confirm callback for switching to a gift message's channel. If the message's screen mode is
 * "port", it opens a new portrait player through PlayerLauncher and finishes this activity. Any
 * other mode, null included, switches channel in place with changeChannelInternal. Cancel does
 * nothing.
 */
package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$7$1
  implements ToastUtil.LoginWindowCallback {
  final ZYTVVideoPlayerActivity$7 listener;

  ZYTVVideoPlayerActivity$7$1(ZYTVVideoPlayerActivity$7 listener) {
    this.listener = listener;
  }

  @Override
  public void onPositiveButtonClick() {
    if (StringUtil.isEqual("port", listener.giftTrack.getScreenMode())) {
      PlayerLauncher.getInstance().playChannel(listener.activity, listener.giftTrack.getCid(), "port", "", false, "from_landscape_player");
      listener.activity.finish();
    }
    else
      listener.activity.changeChannelInternal(listener.giftTrack.getCid());
  }

  @Override
  public void onNegativeButtonClick()
  {
  }
}
