/*
 * Click handler for a guide image: a click hides the image and stores false under the
 * portrait-interaction gesture key in the zytv_user_data prefs, using the proxy's owner as
 * context.
 */
package com.tortabex;

import android.view.View;
import android.widget.ImageView;

import app.common.PrefsHelper;

class ZYTVLandPortraitInteractionProxy$10
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;
  final ImageView guide;

  ZYTVLandPortraitInteractionProxy$10(ZYTVLandPortraitInteractionProxy proxy, ImageView guide)
  {
    this.proxy = proxy;
    this.guide = guide;
  }

  public void onClick(View view)
  {
    // GONE rather than INVISIBLE, so the guide no longer takes layout space.
    this.guide.setVisibility(View.GONE);
    PrefsHelper.putBoolean(this.proxy.mOwner, "zytv_user_data", "gesture_tag_need_show_portrait_interaction", false);
  }
}
