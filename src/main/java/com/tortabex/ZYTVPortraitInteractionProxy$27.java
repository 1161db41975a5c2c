/*
 * Orders gift messages so global ones come before local ones. Example: [local, global] sorts to
 * [global, local].
 */
package com.tortabex;

import app.gift.GiftMessage;

import java.util.Comparator;

class ZYTVPortraitInteractionProxy$27 implements Comparator<GiftMessage> {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$27(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public int compare(GiftMessage first, GiftMessage second) {
        if ((first.isGlobal()) && (!second.isGlobal())) {
            return -1;
        }
        if ((!first.isGlobal()) && (second.isGlobal())) {
            return 1;
        }
        // Two global or two local messages compare equal, so this comparator applies no further
        // order between them.
        return 0;
    }
}
