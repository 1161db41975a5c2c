package com.tortabex;

import android.view.View;

/**
 * 键盘面板可见时切回礼物面板
 */
class ZYTVLandPortraitInteractionProxy$37 implements View.OnClickListener {
    final ZYTVLandPortraitInteractionProxy this$0;

    ZYTVLandPortraitInteractionProxy$37(ZYTVLandPortraitInteractionProxy this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // This only acts while the number keyboard is showing. It restores the gift grid and count
        // label, which undoes the swap made in $38.
        if(this$0.ll_key_board.getVisibility()==View.VISIBLE) {
            this$0.ll_gift.setVisibility(View.VISIBLE);
            this$0.ll_key_board.setVisibility(View.GONE);
            this$0.p_selected_gift_num_text.setVisibility(View.VISIBLE);
            this$0.et_num.setVisibility(View.GONE);
        }
    }
}
