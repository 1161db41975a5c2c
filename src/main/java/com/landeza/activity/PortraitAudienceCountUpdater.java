/*
 * Builds the audience and subscriber label on the UI thread. PortraitAudienceCountListener
 * converts both counts to strings and posts this runnable with them, and it fills the
 * broadcasting_audience_subscriber_port template and sets the result on the activity's
 * audienceSubscriberText view.
 */
package com.landeza.activity;

import com.landeza.R;

class PortraitAudienceCountUpdater implements Runnable {

    final PortraitAudienceCountListener listener;
    final String audienceText;
    final String subscriberText;

    PortraitAudienceCountUpdater(PortraitAudienceCountListener listener, String audienceText, String subscriberText) {
        this.listener = listener;
        this.audienceText = audienceText;
        this.subscriberText = subscriberText;
    }

    @Override
    public void run() {
        // The template is read on each run, so the current locale's string is used.
        String displayText = listener.activity.getString(R.string.broadcasting_audience_subscriber_port);
        // Plain text replacement of the literal $1 and $2. For example, "$1 / $2" with 50 and 8
        // gives "50 / 8".
        displayText = displayText.replace("$1", audienceText).replace("$2", subscriberText);
        listener.activity.audienceSubscriberText.setText(displayText);
    }
}
