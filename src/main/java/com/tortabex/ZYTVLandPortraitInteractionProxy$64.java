package com.tortabex;

import android.view.View;
import android.widget.PopupWindow;

class ZYTVLandPortraitInteractionProxy$64 implements PopupWindow.OnDismissListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$64(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	@Override
	public void onDismiss() {
		 // Dismissing the popup restores the finish button and hides the owner's window mask.
		 proxy.portrait_player_finish_btn.setVisibility(View.VISIBLE);
         proxy.mOwner.popup_window_mask.setVisibility(View.GONE);
		
	}


}
