package com.tortabex;

import android.view.View;

import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;

/**
 * Click handler that opens the reward currently shown. It starts OpenRedPacketTask with the reward
 * id, hides the reward view and its mask, and cancels the reward timeout. It then drops the head
 * of rewardsList and calls checkRewardsList to continue. When offline it only shows a toast, and
 * the reward stays on screen.
 */
class ZYTVVideoPlayerActivity$34 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$34(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (!NetworkUtil.isFastClick()) {
      String rewardId = activity.currentShowingReward.getRewardId();
      if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
        activity.new OpenRedPacketTask(rewardId).execute(new Void[0]);
        activity.player_rewards.setVisibility(View.INVISIBLE);
        activity.player_mask.setVisibility(View.INVISIBLE);
        // Removing REWARDS_TIME_OUT stops the timeout from firing for a reward that has already
        // been opened.
        activity.timeOutHandler.removeMessages(ZYTVVideoPlayerActivity.REWARDS_TIME_OUT);
        activity.isRewardsShowing = false;
        // rewardsList is locked on itself, and the size check makes removal a no-op when the list
        // is already empty.
        synchronized (activity.rewardsList) {
          if (activity.rewardsList.size() > 0) {
            activity.rewardsList.remove(0);
          }
        }
        activity.checkRewardsList();
      } else {
        ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "网络连接异常,请检查网络状态");
      }
    }
  }
}
