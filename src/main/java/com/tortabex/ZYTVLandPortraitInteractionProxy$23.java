/*
 * Handles the result of a follow request, the counterpart of ZYTVLandPortraitInteractionProxy$22.
 * The message is toasted; on success the card button switches to its followed look and text, the
 * rank grows by one, and the notice field and anchor details refresh.
 */
package com.tortabex;

import android.widget.TextView;

import com.landeza.R;

import app.follow.FollowManager;

import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$23
  implements FollowManager.FollowCallback
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$23(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onResponse(boolean success, String message)
  {
    ToastUtil.showToast(this.proxy.mOwner, message);
    if (success)
    {
      if (this.proxy.anchorCardPop != null)
      {
        this.proxy.pop_follow_btn.setBackgroundResource(R.drawable.anchor_card_cancle_follow_btn_selector);
        this.proxy.pop_follow_text.setText("已关注");
        this.proxy.pop_follow_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_pop_cancle_follow, 0, 0, 0);
        // There is no bound check here, e.g. rank 4 becomes 5. Like the rest of this block, it
        // runs only while anchorCardPop exists, so a follow with no card leaves mChannel's rank
        // unchanged.
        this.proxy.mChannel.setRank(this.proxy.mChannel.getRank() + 1);
        this.proxy.anchor_favorite_num.setText(this.proxy.getLimiteNmu(this.proxy.mChannel.getRank()));
        ((TextView) this.proxy.anchorCardPop.getContentView().findViewById(R.id.tv_follow_num)).setText(this.proxy.transfer(this.proxy.mChannel.getRank()));
      }
      this.proxy.updateNoticeField();
      this.proxy.updateAnchorDetails();
    }
  }
}
