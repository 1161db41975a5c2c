/*
 * Watches the danmaku edit text. Input longer than the proxy's danmaku_maxLenght brings a toast
 * and is cut back, and the send button image switches between an enabled drawable and the default
 * one depending on whether any text remains.
 */
package com.tortabex;

import android.text.Editable;
import android.text.TextWatcher;

import com.landeza.R;

import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$11
  implements TextWatcher
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$11(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void afterTextChanged(Editable editable)
  {
    if (editable.toString().length() > this.proxy.danmaku_maxLenght)
    {
      ToastUtil.showToastResource(this.proxy.mOwner, R.string.damaku_too_long);
      // Keeps the first 30 characters and puts the cursor at index 30, the end; setText re-enters
      // afterTextChanged with the shorter text.
      this.proxy.p_player_edit_text.setText(editable.toString().subSequence(0, 30));
      this.proxy.p_player_edit_text.setSelection(30);
    }
    // Checked on the current text, e.g. after the field is cleared to 0 characters the default
    // send image returns.
    if (editable.toString().length() > 0)
    {
      this.proxy.p_player_send.setImageResource(R.drawable.danmaku_editor_avaliable_selector);
      return;
    }
    this.proxy.p_player_send.setImageResource(R.drawable.danmaku_send_new);
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
