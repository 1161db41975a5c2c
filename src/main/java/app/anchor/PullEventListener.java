/*
 * Shows the hidden top bar again when a pull enters the PULL_TO_REFRESH state; animateHeader
 * ignores the call unless the bar is fully hidden.
 */
package app.anchor;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullEventListener implements PullToRefreshBase.OnPullEventListener {
    final PersonalFragment fragment;

    PullEventListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onPullEvent(PullToRefreshBase refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
        if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
            this.fragment.animateHeader(false);
        }
    }
}
