/*
 * Dismiss callback for the lottery gift window opened by $46; when the window closes, it hides the
 * owner's popup mask that $46 made visible.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

/**
 * 抽奖弹框回调
 */
class ZYTVLandPortraitInteractionProxy$46$1 implements ToastUtil.GiftDismissCallback{
    final ZYTVLandPortraitInteractionProxy$46 outer;

    ZYTVLandPortraitInteractionProxy$46$1(ZYTVLandPortraitInteractionProxy$46 outer){
        this.outer = outer;
    }
    @Override
    public void onLotteryGiftWindowDismiss() {
        outer.proxy.mOwner.popup_window_mask.setVisibility(View.GONE);
    }
}
