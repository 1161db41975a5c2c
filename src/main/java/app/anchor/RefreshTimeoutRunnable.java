/*
 * Ends the pull-to-refresh animation on HomeAnchorFragment, and does nothing when the refresh view
 * is null.
 */
package app.anchor;

class RefreshTimeoutRunnable implements Runnable {

    final HomeAnchorFragment.BannerTimerTask outer;
    RefreshTimeoutRunnable(HomeAnchorFragment.BannerTimerTask outer) {
        this.outer = outer;
    }

    @Override public void run() {
        if (outer.fragment.pullToRefreshView != null) {
            outer.fragment.pullToRefreshView.onRefreshComplete();
        }
    }
}
