/*
 * Opens the reward currently on screen when its view is tapped. Repeated taps are ignored. With a
 * network connection it starts the open task, removes the reward from the queue and moves on to
 * the next one. Without a connection it only shows an error toast, and the reward stays queued and
 * visible.
 */
package com.tortabex;

import android.view.View;

import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;

class ZYTVPortraitInteractionProxy$28 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$28(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public void onClick(View view) {
        if (NetworkUtil.isFastClick()) {
            return;
        }
        // currentShowingReward must be set here; the id is read before the network check.
        String rewardId = proxy.currentShowingReward.getId();
        if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
            proxy.new OpenRedPacketTask(rewardId).execute(new Void[0]);
            // INVISIBLE keeps the view's layout space while hiding it.
            proxy.player_rewards.setVisibility(View.INVISIBLE);
            // Cancels the pending timeout message REWARDS_TIME_OUT for the reward now opened.
            proxy.timeOutHandler.removeMessages(ZYTVPortraitInteractionProxy.REWARDS_TIME_OUT);
            // The flag is cleared before checkRewardsList, so that call sees no reward as showing
            // and can show the next one.
            proxy.isRewardsShowing = false;
            synchronized (proxy.rewardsList) {
                // The size guard keeps remove(0) from throwing when the list is already empty.
                if (proxy.rewardsList.size() > 0) {
                    proxy.rewardsList.remove(0);
                }
            }
            proxy.checkRewardsList();
            return;
        }
        ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "网络连接异常,请检查网络状态");
    }
}
