package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener of the message dialog: back and search keys are swallowed, so the dialog closes
 * only through its buttons (it is not cancelled by outside touches either).
 */
class GiftViewItem implements DialogInterface.OnKeyListener
{

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
	}
}
