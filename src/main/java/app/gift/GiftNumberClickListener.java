/*
 * Handles taps on the portrait gift-quantity list, either applying a preset quantity or switching
 * to custom entry.
 */
package app.gift;

import android.view.View;
import android.widget.AdapterView;

class GiftNumberClickListener implements AdapterView.OnItemClickListener
{
    final GiftWindow window;

    GiftNumberClickListener(GiftWindow giftPanel)
    {
        window = giftPanel;
    }

    /**
     * The custom entry must stay last in giftNumbers; with an empty list the check compares
     * against -1 and never matches.
     */
    @Override
    public void onItemClick(AdapterView parent,
                            View view,
                            int position,
                            long id)
    {
        // the last one is custom input
        if (position == window.giftNumbers.size() - 1)
        {
            // Custom entry resets the selected count to 0 and swaps the number field for the
            // keyboard.
            window.portraitNumText.setText("");
            window.portraitKeyboard.setVisibility(View.VISIBLE);
            window.portraitNumField.setVisibility(View.GONE);
            window.portraitSelectedNum = 0;
            window.portraitNumFieldShown = false;
        }
        else
        {
            // The shown text is the numeric value followed by the entry's label.
            window.portraitSelectedNum = window.giftNumbers.get(position).getValue();
            window.portraitNumText.setText(window.giftNumbers.get(position).getValue() +
                    window.giftNumbers.get(position).label);
        }
    }
}
