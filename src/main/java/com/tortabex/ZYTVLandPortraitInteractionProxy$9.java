package com.tortabex;

import android.view.View;

import anim.AnimatorCompat;

import gift.GiftTrack;

import util.StringUtils;

class ZYTVLandPortraitInteractionProxy$9 implements AnimatorCompat.AnimationListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	final View needToRemove;
	
	ZYTVLandPortraitInteractionProxy$9(ZYTVLandPortraitInteractionProxy proxy, View needToRemove) {
			 this.proxy = proxy;
             this.needToRemove = needToRemove;		
	}



	@Override
	public void onAnimationStart(AnimatorCompat animation) {
		 proxy.isGiftTrackShowing = true;
	}

	@Override
	public void onAnimationRepeat(AnimatorCompat animation) {
		// On each repeat, the current track stops if a track is waiting. A non-global current
		// track always yields. A global one yields only to a global head track, and only when
		// current and head are both sendGift or the current one is normal.
		proxy.isTrackRunRepeated = true;
		  try {
		   if (proxy.trackList.size() > 0) {
		    if (proxy.isCurrentTrackGlobal) {
		     GiftTrack repeatedGiftTrack = (GiftTrack) proxy.trackList.get(0);
		     if (repeatedGiftTrack != null) {

		      if (repeatedGiftTrack.isGlobal()) {
		       if (StringUtils.isEqual("sendGift", proxy.currentTrackType) && (StringUtils.isEqual("sendGift", repeatedGiftTrack.getType()))) {
		        proxy.giftTrackAnimator.stop();    
		       } else if(StringUtils.isEqual("normal", proxy.currentTrackType)){
		        proxy.giftTrackAnimator.stop();
		       }
		      }
		     }

		    } else {
		     proxy.giftTrackAnimator.stop();
		    }

		   }
		  } catch (Exception e) {
		   
		  }

	}

	@Override
	public void onAnimationEnd(AnimatorCompat animation) {
		 proxy.isGiftTrackShowing = false;
		 // The finished track's view is removed before the next track is shown.
		 proxy.total_container.removeView(needToRemove);
		 proxy.showNextTrack();
	}

	@Override
	public void onAnimationCancel(AnimatorCompat animation) {
		 // Cancel only clears the flag. It neither removes the view nor shows the next track.
		 proxy.isGiftTrackShowing = false;
	}


}
