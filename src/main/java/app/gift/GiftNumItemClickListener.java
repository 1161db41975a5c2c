/*
 * Applies a choice from the count list. The last position in giftNumbers opens the keyboard for a
 * typed count and resets the count to 0. Any other position takes that entry's value as the count
 * and shows the value followed by its label.
 */
package app.gift;

import android.view.View;
import android.widget.AdapterView;

class GiftNumItemClickListener implements AdapterView.OnItemClickListener {

    final GiftWindow host;

    GiftNumItemClickListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == host.giftNumbers.size() - 1) {
            host.portraitNumText.setText("");
            host.portraitKeyboard.setVisibility(View.VISIBLE);
            host.portraitNumField.setVisibility(View.GONE);
            host.portraitSelectedNum = 0;
            host.portraitNumFieldShown = false;
        } else {
            host.portraitSelectedNum = host.giftNumbers.get(i).getValue();
            host.portraitNumText.setText(host.giftNumbers.get(i).getValue() + host.giftNumbers.get(i).label);
        }
    }
}
