package com.tortabex;

import android.animation.Animator;
import android.view.View;

import app.gift.GiftMessage;

/**
 * Listener for the gift-track animation; keeps isGiftTrackShowing and the track background in step
 * with it.
 */
class ZYTVPortraitInteractionProxy$26 implements Animator.AnimatorListener {
    final ZYTVPortraitInteractionProxy this$0;

    ZYTVPortraitInteractionProxy$26(ZYTVPortraitInteractionProxy proxy) {
        this$0 = proxy;
    }

    /**
     * Cancel and end both hide the background (GONE), but only a normal end moves on to the next
     * track.
     */
    public void onAnimationCancel(Animator animator) {
        this$0.isGiftTrackShowing = false;
        this$0.track_message_bg.setVisibility(View.GONE);
    }

    public void onAnimationEnd(Animator animator) {
        this$0.isGiftTrackShowing = false;
        this$0.track_message_bg.setVisibility(View.GONE);
        this$0.showNextTrack();
    }

    /**
     * At each repeat, cuts the current track short when others are waiting.
     */
    public void onAnimationRepeat(Animator animator) {
        this$0.isTrackRunRepeated = true;
        try {
            if (this$0.trackList.size() > 0) {
                // A global track is interrupted only by another global track at the head of the
                // queue; a non-global track yields to any waiting track.
                if (this$0.isCurrentTrackGlobal) {
                    GiftMessage giftMessage = (GiftMessage) this$0.trackList.get(0);
                    if ((giftMessage == null) || (!giftMessage.isGlobal())) {
                        return;
                    }
                    this$0.trackAnimator.cancel();
                    return;
                }
                this$0.trackAnimator.cancel();
                return;
            }
        } catch (Exception exception) {
        }
    }

    public void onAnimationStart(Animator animator) {
        this$0.isGiftTrackShowing = true;
    }
}
