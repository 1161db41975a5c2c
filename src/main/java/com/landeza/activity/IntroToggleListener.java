/*
 * Expands or collapses a row's detail text when its click area is tapped, and swaps the arrow icon
 * to match the new state.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;

class IntroToggleListener implements View.OnClickListener {

        final BodyBuildingTabView.ItemAdapter adapter;

        final BodyBuildingTabView.ItemViewHolder holder;

    IntroToggleListener(BodyBuildingTabView.ItemAdapter adapter, BodyBuildingTabView.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
        
         
                @Override
			public void onClick(View v) {
                        // Flips between VISIBLE and GONE; any other state, such as INVISIBLE,
                        // becomes VISIBLE.
                        holder.introField.setVisibility(holder.introField.getVisibility() == View.VISIBLE ? View.GONE
						: View.VISIBLE);
				// The icon is chosen after the flip, so it reflects the new state: an expanded
				// field gets the "off" drawable.
				holder.introIcon
					.setImageResource(holder.introField.getVisibility() == View.VISIBLE ? R.drawable.anchor_introduction_off
						: R.drawable.anchor_introduction_on);
				}
}
