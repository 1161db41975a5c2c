/*
 * Runnable that first asks AccountManager to fetch account info, then shows a gift window with
 * package_keys and the key image url. The label joins the key name and count, so keyName "Key"
 * with keyNum 3 gives "Key X 3".
 */
package com.tortabex;

import app.common.AccountManager;
import app.common.ToastUtil;

class ZYTVPortraitInteractionProxy$21 implements Runnable {
    final ZYTVPortraitInteractionProxy proxy;
    final String keyUrl;
    final String keyName;
    final int keyNum;

    ZYTVPortraitInteractionProxy$21(ZYTVPortraitInteractionProxy proxy, String keyUrl, String keyName, int keyNum)
    {
        this.proxy = proxy;
            this.keyUrl = keyUrl;
            this.keyName = keyName;
            this.keyNum = keyNum;
    }

    @Override
    public void run()
    {
        AccountManager.getInstance().fetchAccountInfo();
        ToastUtil.showGiftWindow(this.proxy.mOwner, this.proxy.package_keys, this.keyUrl, this.keyName + " X " + this.keyNum, new ToastUtil.GiftDismissCallback()
        {
            // Dismissing the window triggers nothing.
            @Override
            public void onLotteryGiftWindowDismiss()
            {
            }
        });
    }
}
