/*
 * Undoes what $38 sets up when it opens the keyboard: while ll_key_board is visible, a click
 * restores ll_gift and the selected-number text and hides ll_key_board and et_num. Otherwise the
 * click does nothing.
 */
package com.tortabex;

import android.view.View;

/**
 * 键盘面板可见时切回礼物面板
 */
class ZYTVLandPortraitInteractionProxy$37 implements View.OnClickListener {
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$37(ZYTVLandPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onClick(View v) {
        if(proxy.ll_key_board.getVisibility()==View.VISIBLE) {
            proxy.ll_gift.setVisibility(View.VISIBLE);
            proxy.ll_key_board.setVisibility(View.GONE);
            proxy.p_selected_gift_num_text.setVisibility(View.VISIBLE);
            proxy.et_num.setVisibility(View.GONE);
        }
    }
}
