/*
 * Stores each touch position in touchX and touchY while the portrait keyboard is hidden; the item
 * click listeners start their fly animations from that point. A touch also closes an open quantity
 * field.
 */
package app.gift;

import android.view.MotionEvent;
import android.view.View;

class GiftWindowTouchListener implements View.OnTouchListener {

	final GiftWindow owner;
	
	GiftWindowTouchListener(GiftWindow owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent me) {
		if (owner.portraitKeyboard.getVisibility() != View.VISIBLE) {
			owner.touchX = me.getX();
			owner.touchY = me.getY();
			if (owner.portraitNumFieldShown) {
				owner.portraitNumField.setVisibility(View.GONE);
				owner.portraitNumFieldShown = false;
				// Returning true consumes the touch, so closing the field does not also pass the
				// tap to the views beneath.
				return true;
			}
		}
		return false;
	}

}
