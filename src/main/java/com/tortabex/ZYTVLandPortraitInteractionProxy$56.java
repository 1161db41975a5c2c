package com.tortabex;

import android.view.View;

import app.common.DeviceInfo;
import app.common.NetworkUtil;
import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$56 implements View.OnClickListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$56(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onClick(View view) {
		// Rapid repeat taps are ignored.
		if(!NetworkUtil.isFastClick()){
			
			// The id is read before the head reward is removed from the list.
			String rewardId=proxy.currentShowingReward.getRewardId();
		  	// When offline, nothing is hidden or dequeued, so the reward stays up.
		  	if(NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getTopActivity())){
				proxy.new OpenRedPacketTask(rewardId).execute();
				proxy.player_rewards.setVisibility(View.INVISIBLE);
				proxy.timeOutHandler.removeMessages(ZYTVLandPortraitInteractionProxy.REWARDS_TIME_OUT);
				proxy.isRewardsShowing=false;
				synchronized(proxy.rewardsList){
					// The size check keeps remove(0) from throwing on an empty list.
					if(proxy.rewardsList.size()>0){
						proxy.rewardsList.remove(0);
					}
				}
				proxy.checkRewardsList();
		  	}else{
		  		ToastUtil.showToast(DeviceInfo.getInstance().getTopActivity(), "网络连接异常,请检查网络状态");		  		
		  	}
			
		}
		
	}


}
