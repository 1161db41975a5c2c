package app.gift;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener  {
    final GiftWindow dialog;

    /**
     * Records where each touch starts, because item clicks fly their image from this point. The
     * touch is consumed only when it closes the open number field.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        if (dialog.portraitKeyboard.getVisibility() != View.VISIBLE) {
            dialog.touchX = motionevent.getX();
            dialog.touchY = motionevent.getY();
            if (dialog.portraitNumFieldShown) {
                dialog.portraitNumField.setVisibility(View.GONE);
                dialog.portraitNumFieldShown = false;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    PopupTouchListener(GiftWindow giftWindow) {
        dialog = giftWindow;
    }
}
