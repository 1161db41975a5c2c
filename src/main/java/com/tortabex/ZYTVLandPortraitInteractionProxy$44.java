/*
 * Prompt callback in which the positive button does nothing. The negative button copies a fixed
 * number string to the system clipboard and then confirms with a toast.
 */
package com.tortabex;

import android.content.ClipboardManager;
import android.content.Context;

import app.common.ToastUtil;

/**
 * 提示框回调，取消按钮复制QQ号码
 */
class ZYTVLandPortraitInteractionProxy$44 implements ToastUtil.LoginWindowCallback{
    final ZYTVLandPortraitInteractionProxy proxy;

    ZYTVLandPortraitInteractionProxy$44(ZYTVLandPortraitInteractionProxy proxy){
        this.proxy = proxy;
    }
    @Override
    public void onPositiveButtonClick() {

    }

    @Override
    public void onNegativeButtonClick() {
        // Uses android.content.ClipboardManager, whose setText replaces the current clipboard
        // content with plain text.
        ClipboardManager cmb = (ClipboardManager) proxy.mOwner.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("100000000");
        ToastUtil.showToast(proxy.mOwner,"QQ号码已复制到剪切板");
    }
}
