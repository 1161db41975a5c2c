/*
 * Forwards each open or closed state change of the egg game to the chat district proxy, unchanged.
 */
package com.tortabex;

import util.BreakEggGame;

// 砸蛋游戏状态回调
class ZYTVLandPlayerActivity$3 implements BreakEggGame.EggGameListener {
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$3(ZYTVLandPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void eggGameStatus(boolean open) 
	{
		activity.chatDistrictViewProxy.eggGameState(open);
	}
}
