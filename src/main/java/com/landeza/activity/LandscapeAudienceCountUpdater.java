/*
 * Runnable, run on the UI thread, that fills the audience and subscriber text from a string
 * resource template.
 */
package com.landeza.activity;

import com.landeza.R;

class LandscapeAudienceCountUpdater implements Runnable {
    final LandscapeAudienceCountListener owner;
    final String onlineCount;
    final String favoriteCount;

    LandscapeAudienceCountUpdater(LandscapeAudienceCountListener owner, String onlineCount, String favoriteCount) {
        this.owner = owner;
        this.onlineCount = onlineCount;
        this.favoriteCount = favoriteCount;
    }

    @Override
    public void run() {
        // String.replace swaps the literal tokens "$1" and "$2", not regex groups: a template "$1
        // / $2" with counts "120" and "7" becomes "120 / 7".
        String formatted = owner.activity.getString(R.string.broadcasting_audience_subscriber)
                .replace("$1", onlineCount)
                .replace("$2", favoriteCount);
        owner.activity.audienceSubscriberText.setText(formatted);
    }
}
