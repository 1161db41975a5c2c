/*
 * Handles the two buttons of the anchor application dialog that RoomListFragment.showApplyDialog
 * opens. The positive button starts the application screen and the negative one does nothing.
 */
package app.anchor;

import android.content.Intent;

import com.landeza.activity.ZYTVApplyAnchorActivity;

import app.common.ToastUtil;

class ApplyAnchorCallback implements ToastUtil.ConfirmDialogCallback {
    final RoomListFragment owner;

    ApplyAnchorCallback(RoomListFragment roomListFragment) {
        owner = roomListFragment;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(owner.getActivity(), ZYTVApplyAnchorActivity.class);
        owner.startActivity(intent);
    }

    @Override
    public void onNegative() {

    }

}
