package app.gift;

import android.view.View;
import android.widget.AdapterView;

class GiftNumberClickListener implements AdapterView.OnItemClickListener
{
    final GiftWindow panel;

    GiftNumberClickListener(GiftWindow giftPanel)
    {
        panel = giftPanel;
    }

    @Override
    public void onItemClick(AdapterView parent,
                            View view,
                            int position,
                            long id)
    {
        // the last one is custom input
        if (position == panel.giftNumbers.size() - 1)
        {
            // The last entry switches to typed input. The count is cleared to 0 and the keyboard
            // replaces the number field until a number is entered.
            panel.portraitNumText.setText("");
            panel.portraitKeyboard.setVisibility(View.VISIBLE);
            panel.portraitNumField.setVisibility(View.GONE);
            panel.portraitSelectedNum = 0;
            panel.portraitNumFieldShown = false;
        }
        else
        {
            // A preset entry sets the count and the shown text from the same item, e.g. a value of
            // 10 followed by its label.
            panel.portraitSelectedNum = panel.giftNumbers.get(position).getValue();
            panel.portraitNumText.setText(panel.giftNumbers.get(position).getValue() +
                    panel.giftNumbers.get(position).label);
        }
    }
}
