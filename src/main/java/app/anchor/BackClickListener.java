/*
 * Back-arrow click handler that passes action code 0 to the fragment's setting listener.
 */
package app.anchor;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BroadcastSettingFragment fragment;

    BackClickListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onClick(View v) {
        fragment.listener.onSettingAction(0);
    }
}
