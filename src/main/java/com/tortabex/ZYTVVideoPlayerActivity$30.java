/*
 * Runnable that shows the popup mask, asks AccountManager to fetch account info and then opens the
 * gift window. The window shows the image at keyUrl and a caption built from keyName and keyNum.
 * The mask is hidden again by the paired dismiss callback.
 */
package com.tortabex;

import android.view.View;

import app.common.AccountManager;
import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$30 implements Runnable {
  @Override
  public void run() {
    activity.popup_window_mask.setVisibility(View.VISIBLE);
    AccountManager.getInstance().fetchAccountInfo();
    // The caption joins name and count with " X ": keyName "Rose" and keyNum 3 give "Rose X 3".
    ToastUtil.showGiftWindow(activity, activity.p_Title, keyUrl, (new StringBuilder()).append(keyName).append(" X ").append(keyNum).toString(), new ZYTVVideoPlayerActivity$30$1(this));
  }

  final ZYTVVideoPlayerActivity activity;
  final String keyUrl;
  final String keyName;
  final int keyNum;

  ZYTVVideoPlayerActivity$30(ZYTVVideoPlayerActivity activity, String keyUrl, String keyName, int keyNum) {
    this.activity = activity;
    this.keyUrl = keyUrl;
    this.keyName = keyName;
    this.keyNum = keyNum;
  }
}
