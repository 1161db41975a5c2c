package com.tortabex;

import android.view.View;

import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;

class ZYTVPortraitInteractionProxy$28 implements View.OnClickListener {
    final ZYTVPortraitInteractionProxy this$0;

    ZYTVPortraitInteractionProxy$28(ZYTVPortraitInteractionProxy proxy) {
        this$0 = proxy;
    }

    public void onClick(View view) {
        if (NetworkUtil.isFastClick()) {
            return;
        }
        // The reward is read before the connectivity check and is used only when connected.
        String rewardId = this$0.currentShowingReward.getId();
        if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
            this$0.new OpenRedPacketTask(rewardId).execute(new Void[0]);
            // INVISIBLE hides the reward view but keeps its layout space.
            this$0.player_rewards.setVisibility(View.INVISIBLE);
            // Cancels the pending timeout message REWARDS_TIME_OUT for the reward now opened.
            this$0.timeOutHandler.removeMessages(ZYTVPortraitInteractionProxy.REWARDS_TIME_OUT);
            // Cleared before checkRewardsList so it does not see a reward still on screen.
            this$0.isRewardsShowing = false;
            synchronized (this$0.rewardsList) {
                // The size check keeps an empty list from throwing on remove.
                if (this$0.rewardsList.size() > 0) {
                    this$0.rewardsList.remove(0);
                }
            }
            this$0.checkRewardsList();
            return;
        }
        ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "网络连接异常,请检查网络状态");
    }
}
