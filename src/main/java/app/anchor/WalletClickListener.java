/*
 * Tapping the coin count row opens the wallet screen with an empty cid extra, the same intent the
 * wallet menu row builds.
 */
package app.anchor;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.MyWalletActivity;

class WalletClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    WalletClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void onClick(View view) {
        Intent i = new Intent(this.fragment.getActivity(), MyWalletActivity.class);
        i.putExtra("cid", "");
        this.fragment.startActivity(i);
    }
}
