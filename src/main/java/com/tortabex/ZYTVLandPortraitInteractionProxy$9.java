package com.tortabex;

import android.view.View;

import android.animation.Animator;

import app.gift.GiftMessage;

import app.common.StringUtil;

class ZYTVLandPortraitInteractionProxy$9 implements Animator.AnimatorListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	final View needToRemove;
	
	ZYTVLandPortraitInteractionProxy$9(ZYTVLandPortraitInteractionProxy proxy, View needToRemove) {
			 this.proxy = proxy;
             this.needToRemove = needToRemove;		
	}



	@Override
	public void onAnimationStart(Animator animation) {
		 proxy.isGiftTrackShowing = true;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		// On each repeat, the current track stops if a track is waiting. A non-global current
		// track always yields. A global one yields only to a global head track, and only when
		// current and head are both sendGift or the current one is normal.
		proxy.isTrackRunRepeated = true;
		  try {
		   if (proxy.trackList.size() > 0) {
		    if (proxy.isCurrentTrackGlobal) {
		     GiftMessage repeatedGiftTrack = proxy.trackList.get(0);
		     if (repeatedGiftTrack != null) {

		      if (repeatedGiftTrack.isGlobal()) {
		       if (StringUtil.isEqual("sendGift", proxy.currentTrackType) && (StringUtil.isEqual("sendGift", repeatedGiftTrack.getType()))) {
		        proxy.giftTrackAnimator.cancel();    
		       } else if(StringUtil.isEqual("normal", proxy.currentTrackType)){
		        proxy.giftTrackAnimator.cancel();
		       }
		      }
		     }

		    } else {
		     proxy.giftTrackAnimator.cancel();
		    }

		   }
		  } catch (Exception e) {
		   
		  }

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		 proxy.isGiftTrackShowing = false;
		 // The finished track's view is removed before the next track is shown.
		 proxy.total_container.removeView(needToRemove);
		 proxy.showNextTrack();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		 // Cancel only clears the flag. It neither removes the view nor shows the next track.
		 proxy.isGiftTrackShowing = false;
	}


}
