/*
 * Click handler for the reward shown over the player. Unless the click is reported as fast, it
 * opens the current reward's red packet in an OpenRedPacketTask, hides the reward and its mask,
 * cancels the reward's timeout and moves on to the next queued reward. Without a network
 * connection it only shows a toast and leaves everything as it was.
 */
package com.tortabex;

import android.view.View;

import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;

class ZYTVLandPlayerActivity$54 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$54(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!NetworkUtil.isFastClick()) {
            String rewardId = activity.currentShowingReward.getRewardId();
            if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
                activity.new OpenRedPacketTask(rewardId).execute(new Void[0]);
                activity.player_rewards.setVisibility(View.INVISIBLE);
                activity.player_mask.setVisibility(View.INVISIBLE);
                // Cancels the pending REWARDS_TIME_OUT message for this reward.
                activity.timeOutHandler.removeMessages(ZYTVLandPlayerActivity.REWARDS_TIME_OUT);
                activity.isRewardsShowing = false;
                // rewardsList is locked while its head, taken as the reward just opened, is
                // removed. The size check keeps an empty list from throwing.
                synchronized (activity.rewardsList) {
                    if (activity.rewardsList.size() > 0) {
                        activity.rewardsList.remove(0);
                    }
                }
                // checkRewardsList runs after isRewardsShowing has been cleared, so at that point
                // no reward is marked as showing.
                activity.checkRewardsList();
            } else {
                ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "网络连接异常,请检查网络状态");
            }
        }
    }
}
