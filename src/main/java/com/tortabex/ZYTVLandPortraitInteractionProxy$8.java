package com.tortabex;

import android.view.View;

import util.BreakEggGame;

class ZYTVLandPortraitInteractionProxy$8 implements BreakEggGame.EggGameStatusListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$8(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void eggGameStatus(boolean isGameEnd) {
		// Game end shows the egg image and binds the egg util to it. A restart pauses and then
		// resets it. Each view is null-checked first.
		if(isGameEnd){ //游戏结束
			if(proxy.rl_free_gift!= null) proxy.rl_free_gift.setVisibility(View.GONE);
			if(proxy.iv_break_egg != null){
				proxy.iv_break_egg.setVisibility(View.VISIBLE);
				proxy.breakedEggUtil.bind(proxy.iv_break_egg);
			}
		}else{ //游戏重新开始
			if(proxy.rl_free_gift!=null) proxy.rl_free_gift.setVisibility(View.VISIBLE);
			if(proxy.iv_break_egg != null){
				proxy.iv_break_egg.setVisibility(View.GONE);
				proxy.breakedEggUtil.pause();
				proxy.breakedEggUtil.reset();
				}
			}
		
	}


}
