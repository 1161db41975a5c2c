/*
 * Records each touch position in the window, where the prop fly animation later starts, and closes
 * an open number field.
 */
package app.gift;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener  {
    final GiftWindow window;

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        if (window.portraitKeyboard.getVisibility() != View.VISIBLE) {
            window.touchX = motionevent.getX();
            window.touchY = motionevent.getY();
            // Returning true consumes the touch, so a tap that hides the number field does nothing
            // else. While the keyboard is visible, no position is recorded.
            if (window.portraitNumFieldShown) {
                window.portraitNumField.setVisibility(View.GONE);
                window.portraitNumFieldShown = false;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    PopupTouchListener(GiftWindow giftWindow) {
        window = giftWindow;
    }
}
