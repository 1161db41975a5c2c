/*
 * Click handler that dismisses the owning GiftWindow's popup after printing a marker line, just as
 * DismissOnClickListener does.
 */
package app.gift;

import android.view.View;

class DismissWindowClickListener implements View.OnClickListener {

    final GiftWindow owner;

    DismissWindowClickListener(GiftWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        System.out.println("======== click");
        this.owner.giftPopup.dismiss();
    }

}
