/*
 * GiftWindow callback that makes the chat list and the anchor section visible again through the
 * proxy.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftWindow;

class ZYTVLandPortraitInteractionProxy$28
  implements GiftWindow.CallbackListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$28(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void callBack()
  {
    this.proxy.chat_content_list.setVisibility(View.VISIBLE);
    this.proxy.rl_anchor_part.setVisibility(View.VISIBLE);
  }
}
