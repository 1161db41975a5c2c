/*
 * Comparator that orders gift messages only by the global flag, with global messages first. Two
 * messages with the same flag compare as equal.
 */
package com.tortabex;

import app.gift.GiftMessage;

import java.util.Comparator;

class ZYTVVideoPlayerActivity$2
implements Comparator<GiftMessage>
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$2(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    // Global gift messages sort before the others.
    public int compare(GiftMessage first, GiftMessage second)
    {
        // Example: under a stable sort, [local A, global B, local C] becomes [B, A, C].
        if ((first.isGlobal()) && (!second.isGlobal())) {
            return -1;
        }
        if ((!first.isGlobal()) && (second.isGlobal())) {
            return 1;
        }
        return 0;
    }
}
