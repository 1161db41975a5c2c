/*
 * Confirm-dialog callback for the become-anchor prompt: the negative button does nothing, and the
 * positive button opens the anchor application screen from the owning fragment.
 */
package app.anchor;

import android.content.Intent;

import com.landeza.activity.ZYTVApplyAnchorActivity;

import app.common.ToastUtil;

class ApplyAnchorDialogListener implements ToastUtil.ConfirmDialogCallback {
    final PersonalFragment fragment;

    ApplyAnchorDialogListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onNegative() {
    }

    public void onPositive() {
        Intent i = new Intent(fragment.getActivity(), ZYTVApplyAnchorActivity.class);
        fragment.startActivity(i);
    }
}
