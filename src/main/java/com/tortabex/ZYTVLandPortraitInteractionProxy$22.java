/*
 * Handles the result of an unfollow request. The message is always toasted; on success the anchor
 * card's follow button returns to its follow look, the follower count drops by one when positive,
 * and the notice field and anchor details are refreshed.
 */
package com.tortabex;

import android.widget.TextView;

import com.landeza.R;

import app.follow.FollowManager;

import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$22
  implements FollowManager.UnfollowCallback
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$22(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onResponse(boolean success, String message)
  {
    ToastUtil.showToast(this.proxy.mOwner, message);
    if (success)
    {
      // The card views and the rank are changed only while anchorCardPop exists; the two refresh
      // calls run on success either way.
      if (this.proxy.anchorCardPop != null)
      {
        this.proxy.pop_follow_btn.setBackgroundResource(R.drawable.anchor_card_follow_btn_selector);
        this.proxy.pop_follow_text.setText("关注");
        this.proxy.pop_follow_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_pop_follow, 0, 0, 0);
        // Keeps the rank from going below zero, e.g. rank 5 becomes 4, while rank 0 stays 0 and
        // both count labels are left unchanged.
        if (this.proxy.mChannel.getRank() > 0)
        {
          this.proxy.mChannel.setRank(this.proxy.mChannel.getRank() - 1);
          // anchor_favorite_num gets the getLimiteNmu form and the card's tv_follow_num gets the
          // transfer form of the same new rank.
          this.proxy.anchor_favorite_num.setText(this.proxy.getLimiteNmu(this.proxy.mChannel.getRank()));
          ((TextView) this.proxy.anchorCardPop.getContentView().findViewById(R.id.tv_follow_num)).setText(this.proxy.transfer(this.proxy.mChannel.getRank()));
        }
      }
      this.proxy.updateNoticeField();
      this.proxy.updateAnchorDetails();
    }
  }
}
