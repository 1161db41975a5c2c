/*
 * Tracks finger movement on the sticky list so the top bar hides as soon as the user drags upward.
 */
package app.anchor;

import android.view.MotionEvent;
import android.view.View;

class TouchScrollListener implements View.OnTouchListener {
    final PersonalFragment fragment;

    TouchScrollListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.lastTouchY = ((int) event.getRawY());
                // A new gesture starts with no movement, so a leftover delta cannot trigger
                // ScrollListener.
                fragment.scrollDelta = 0.0F;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: a last Y of 500 and a current Y of 497 give
                // 3, which is at least 2 and hides the bar.
                fragment.scrollDelta = (fragment.lastTouchY - event.getRawY());
                fragment.lastTouchY = ((int) event.getRawY());
                if (fragment.scrollDelta >= 2.0F) {
                    fragment.animateHeader(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                fragment.lastTouchY = ((int) event.getRawY());
                break;
        }
        // Returns false so the list still handles the touch and scrolls.
        return false;
    }

}
