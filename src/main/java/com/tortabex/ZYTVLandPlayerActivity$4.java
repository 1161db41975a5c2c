/*
 * HTTP callback that keeps the activity reference but ignores both the success result and the
 * failure code and message.
 */
package com.tortabex;

import api.HttpCallback;

// 不做处理
class ZYTVLandPlayerActivity$4 extends HttpCallback 
{
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$4(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void OnSucceed(String result) 
	{
	}

	@Override
	public void OnFailed(int i, String s)
	{
	}
	
}
