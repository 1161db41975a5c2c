/*
 * Avatar tap handler: logged-out users are sent to the login screen and the tap is logged as a
 * statistics event under the same tab key as the other personal page buttons; for logged-in users
 * the tap does nothing.
 */
package app.anchor;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.AccountManager;
import app.stats.StatHelper;

class LoginClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    LoginClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onClick(View view) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), ZYTVLoginActivity.class));
            StatHelper.getInstance(this.fragment.getActivity()).onEvent(this.fragment.getActivity(), "click_main_tab_3", "click_login");
        }
    }
}
