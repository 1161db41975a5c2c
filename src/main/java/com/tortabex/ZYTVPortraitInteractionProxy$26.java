/*
 * Drives the gift-track queue from animation events. The start event sets isGiftTrackShowing and
 * the end event clears it and hides the banner. On a repeat, if another track is waiting, it
 * cancels the current one early. Android follows a cancel with an end callback, so a cancelled
 * track still leads to showNextTrack.
 */
package com.tortabex;

import android.animation.Animator;
import android.view.View;

import app.gift.GiftMessage;

class ZYTVPortraitInteractionProxy$26 implements Animator.AnimatorListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$26(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public void onAnimationCancel(Animator animator) {
        proxy.isGiftTrackShowing = false;
        proxy.track_message_bg.setVisibility(View.GONE);
    }

    public void onAnimationEnd(Animator animator) {
        proxy.isGiftTrackShowing = false;
        proxy.track_message_bg.setVisibility(View.GONE);
        proxy.showNextTrack();
    }

    public void onAnimationRepeat(Animator animator) {
        // Marks that the current track has already played at least once before any early cancel.
        proxy.isTrackRunRepeated = true;
        try {
            if (proxy.trackList.size() > 0) {
                // A global track is only cut short by another global track. A local track is cut
                // short by anything in the queue.
                if (proxy.isCurrentTrackGlobal) {
                    GiftMessage giftMessage = (GiftMessage) proxy.trackList.get(0);
                    // If the head is null or local, the global track keeps repeating.
                    if ((giftMessage == null) || (!giftMessage.isGlobal())) {
                        return;
                    }
                    proxy.trackAnimator.cancel();
                    return;
                }
                proxy.trackAnimator.cancel();
                return;
            }
        } catch (Exception exception) {
        }
    }

    public void onAnimationStart(Animator animator) {
        proxy.isGiftTrackShowing = true;
    }
}
