/*
 * Runnable that shows the lottery gift window for a key name and count given at construction. It
 * starts an account info fetch, dismisses barrelUtil, shows the owner's popup mask and opens the
 * gift window through ToastUtil. $46$1 hides the mask again when that window is dismissed.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;
import app.common.AccountManager;

class ZYTVLandPortraitInteractionProxy$46 implements Runnable{
    final ZYTVLandPortraitInteractionProxy proxy;
    final String keyName;
    final int keyNum;

    ZYTVLandPortraitInteractionProxy$46(ZYTVLandPortraitInteractionProxy proxy, String keyName, int keyNum){
        this.proxy = proxy;
        this.keyName = keyName;
        this.keyNum = keyNum;
    }

    @Override
    public void run() {
        AccountManager.getInstance().fetchAccountInfo();
        // When barrelUtil is null, only its dismiss() call is skipped.
        if(proxy.barrelUtil!=null){
            proxy.barrelUtil.dismiss();
        }
        proxy.mOwner.popup_window_mask.setVisibility(View.VISIBLE);
        ToastUtil.showGiftWindow(proxy.mOwner,proxy.mContentView,keyName,keyNum,
                new ZYTVLandPortraitInteractionProxy$46$1(this));
    }
}
