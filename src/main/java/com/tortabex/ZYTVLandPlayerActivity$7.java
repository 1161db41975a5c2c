/*
 * Opens the buy-VIP dialog, fetching order info first when none is held. If CreditService already
 * has non-empty orderInfo, the dialog opens at once. Otherwise requestOrderInfo is called, and the
 * dialog opens from ZYTVLandPlayerActivity$7$1$1 when the result code is 0.
 */
package com.tortabex;

import android.view.View;

import com.landeza.CreditService;

import app.common.StringUtil;

class ZYTVLandPlayerActivity$7 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$7(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (StringUtil.isNotEmpty(CreditService.getInstance().orderInfo)) {
            activity.ShowDialogToBuyVip();
        } else {
            // order info not loaded yet: request it, then show the dialog
            CreditService.getInstance().requestOrderInfo(new ZYTVLandPlayerActivity$7$1(this));
        }
    }
}
