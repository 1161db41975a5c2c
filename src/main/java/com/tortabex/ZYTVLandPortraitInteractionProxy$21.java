/*
 * Click handler for reporting the anchor. A logged-out user is sent to ZYTVLoginActivity and the
 * card stays open; otherwise ReportAnchorAtivity starts with the channel's cid as the "cid" extra,
 * and anchorCardPop is dismissed.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.ReportAnchorAtivity;
import com.landeza.activity.ZYTVLoginActivity;

import app.common.AccountManager;

class ZYTVLandPortraitInteractionProxy$21
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$21(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    if (!AccountManager.getInstance().isLoggedIn())
    {
      this.proxy.mOwner.startActivity(new Intent(this.proxy.mOwner, ZYTVLoginActivity.class));
      // Returns early, so the report page is never opened without a login.
      return;
    }
    Intent intent = new Intent(this.proxy.mOwner, ReportAnchorAtivity.class);
    intent.putExtra("cid", this.proxy.mChannel.getCid());
    this.proxy.mOwner.startActivity(intent);
    this.proxy.anchorCardPop.dismiss();
  }
}
