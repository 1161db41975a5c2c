/*
 * Stores each touch position in host.touchX and host.touchY, which the item click listeners use as
 * the start point of the fly animation. A touch also hides the landscape number field if it is
 * open. Both happen only while the landscape keyboard is hidden.
 */
package app.gift;

import android.view.MotionEvent;
import android.view.View;

class GiftTouchListener implements View.OnTouchListener {

    final GiftWindow host;

    GiftTouchListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        boolean consumed = false;
        if (host.landscapeKeyboard.getVisibility() != View.VISIBLE) {
            host.touchX = motionEvent.getX();
            host.touchY = motionEvent.getY();
            if (host.landscapeShown) {
                host.landscapeNumField.setVisibility(View.GONE);
                host.landscapeShown = false;
                consumed = true;
            }
        }
        // Returns true only when this touch closed the number field, so only that touch is
        // consumed.
        return consumed;
    }
}
