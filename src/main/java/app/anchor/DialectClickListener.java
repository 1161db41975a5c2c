/*
 * Click handler for HomeAnchorFragment that starts ZYTVDialectListActivity from the fragment's
 * activity, with no extras and no result expected.
 */
package app.anchor;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.ZYTVDialectListActivity;

class DialectClickListener implements View.OnClickListener {
    final HomeAnchorFragment fragment;

    DialectClickListener(HomeAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ZYTVDialectListActivity.class);
        fragment.startActivity(intent);
    }
}
