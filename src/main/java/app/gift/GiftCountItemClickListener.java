/*
 * Applies a choice from the landscape quantity list. The last row switches to typed entry: it
 * opens the keyboard and clears the count. Any other row stores that preset's value and shows it
 * followed by its label.
 */
package app.gift;

import android.view.View;
import android.widget.AdapterView;

class GiftCountItemClickListener implements AdapterView.OnItemClickListener {

	final GiftWindow owner;
	
	GiftCountItemClickListener(GiftWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> view, View v, int pos, long pid) {
		// The final entry of giftNumbers is the custom-amount row, not a preset.
		if (pos == owner.giftNumbers.size() - 1) {
			owner.landscapeNumText.setText("");
			owner.landscapeKeyboard.setVisibility(View.VISIBLE);
			owner.landscapeNumField.setVisibility(View.GONE);
			owner.landscapeSelectedNum = 0;
			owner.landscapeShown = false;
		} else {
			owner.landscapeSelectedNum = owner.giftNumbers.get(pos).getValue();
			owner.landscapeNumText.setText(owner.giftNumbers.get(pos).getValue() + owner.giftNumbers.get(pos).label);
		}
	}

}
