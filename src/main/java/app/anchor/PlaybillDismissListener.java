/*
 * Hides the main activity's popup mask when PlaybillFragment's program popup closes, undoing the
 * mask shown when it opened.
 */
package app.anchor;

import android.widget.PopupWindow;

import com.landeza.activity.ZYTVMainActivity;

class PlaybillDismissListener implements PopupWindow.OnDismissListener {
    final PlaybillFragment fragment;

    PlaybillDismissListener(PlaybillFragment playbillfragment)
    {
        fragment = playbillfragment;
    }

    @Override
    public void onDismiss()
    {
        ((ZYTVMainActivity)fragment.getActivity()).setPopupMaskVisible(false);
    }
}
