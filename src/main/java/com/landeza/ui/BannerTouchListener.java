/*
 * Pauses the banner's auto-advance while a finger is down and restarts the countdown when the
 * finger lifts or the touch is cancelled.
 */
package com.landeza.ui;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {

	final ZYTVBannerView banner;
	
	BannerTouchListener(ZYTVBannerView banner) {
		this.banner = banner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			//检测是否有要发送的消息
			if (banner.handler.hasMessages(0)) {
				banner.handler.removeMessages(0);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			//重新计数
			if (banner.items.size() > 1) {
				Message message = banner.handler.obtainMessage(0); //消息
				//发送
				banner.handler.sendMessageDelayed(message, banner.intervalMillis);
			}
		}
		// Returning false leaves the touch unconsumed, so the view still gets it for its own
		// scrolling and clicks.
		return false;
	}
}
