/*
 * Builds, shows and returns a two-button alert dialog with a title and a message. createBuilder
 * fills the button slots, and on releases older than Honeycomb it puts each label and listener in
 * the opposite slot.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

public class DialogUtils
{

	/**
	 * Read once, when the class loads.
	 */
	private static boolean isHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	/**
	 * 消息对话框
	 */
	public static Dialog createDialog(Context context, String title, String msg, String disMissBT,
			DialogInterface.OnClickListener disMissBTListener, String okBT, DialogInterface.OnClickListener okBTListener)
	{
		AlertDialog.Builder builder = createBuilder(context, disMissBT, disMissBTListener, okBT, okBTListener);
		builder.setTitle(title);
		builder.setMessage(msg);
		Dialog dialog = builder.create();
		// Touches outside the dialog do not cancel it, and key events go to a GiftViewItem key
		// listener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new GiftViewItem());
		dialog.show();
		return dialog;
	}

	/**
	 * 设置默认提示框
	 */
	private static AlertDialog.Builder createBuilder(Context context, String negativeBT,
			DialogInterface.OnClickListener negativeBTListener, String positiveBT,
			DialogInterface.OnClickListener positiveBTListener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// button slots are swapped before Honeycomb
		if (isHoneycomb)
		{
			// A button is added only when its label is non-empty and its listener is non-null, so
			// passing null for either leaves that slot empty.
			if (!TextUtils.isEmpty(positiveBT) && positiveBTListener != null)
			{
				builder.setPositiveButton(positiveBT, positiveBTListener);
			}
			if (!TextUtils.isEmpty(negativeBT) && negativeBTListener != null)
			{
				builder.setNegativeButton(negativeBT, negativeBTListener);
			}
		}
		else
		{
			if (!TextUtils.isEmpty(negativeBT) && negativeBTListener != null)
			{
				builder.setPositiveButton(negativeBT, negativeBTListener);
			}
			if (!TextUtils.isEmpty(positiveBT) && positiveBTListener != null)
			{
				builder.setNegativeButton(positiveBT, positiveBTListener);
			}
		}
		return builder;
	}
}
