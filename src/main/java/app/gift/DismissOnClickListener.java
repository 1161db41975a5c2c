/*
 * Closes the owning window's gift popup whenever the view it is attached to is clicked.
 */
package app.gift;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {

	final GiftWindow owner;
	
	DismissOnClickListener(GiftWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		System.out.println("======== click");
		owner.giftPopup.dismiss();
	}
	
}
