/*
 * Confirm callback for the checked gift-message switch. A message in "port" screen mode launches a
 * portrait player for its cid and finishes this activity. Any other mode changes channel inside
 * this activity with changeChannelInternal. Cancel does nothing.
 */
package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$8$1
  implements ToastUtil.LoginWindowCallback {
  final ZYTVVideoPlayerActivity$8 listener;

  ZYTVVideoPlayerActivity$8$1(ZYTVVideoPlayerActivity$8 listener) {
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
