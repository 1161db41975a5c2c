/*
 * Hides the top bar when the list starts a touch scroll after the last move went up by at least 2
 * px.
 */
package app.anchor;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final PersonalFragment fragment;

    ScrollListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL.
        if (scrollState == 1) {
            if (this.fragment.scrollDelta >= 2.0F) {
                this.fragment.animateHeader(true);
            }
        }
    }
}
