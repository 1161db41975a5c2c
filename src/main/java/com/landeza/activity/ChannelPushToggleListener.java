/*
 * Flips the activity's push setting on each click, saves the new value, and updates the subscribe
 * button's background and the list adapter to match.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;
import app.common.PrefsHelper;

class ChannelPushToggleListener implements View.OnClickListener {

    final ChannelBroadcastingActivity activity;
    
    ChannelPushToggleListener(ChannelBroadcastingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // toggle subscribe button
        if ( activity.pushEnabled ) {
            activity.pushEnabled = false;
        }else{
            activity.pushEnabled = true;
        }
        // The value is stored under the enable_push_channel_broadcasting key in the
        // user_general_setting_data store, so the choice outlives this activity.
        PrefsHelper.putBoolean(activity.getApplicationContext(), 
                "user_general_setting_data", 
                "enable_push_channel_broadcasting", 
                activity.pushEnabled);
        activity.subscribeButton.setBackgroundResource(activity.pushEnabled ? R.drawable.subscribe_btn_on_selector : R.drawable.subscribe_btn_off_selector);
        // update view
        activity.adapter.notifyDataSetChanged();
    }

}
