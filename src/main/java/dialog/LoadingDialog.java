package dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class LoadingDialog
{
	Activity activity;
	ProgressDialog dialog;

	public LoadingDialog(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Whether the dialog exists and is showing.
	 */
	public final boolean isShowing()
	{
		return null != this.dialog && this.dialog.isShowing();
	}

	/**
	 * Show a dialog.
	 */
	public final void show()
	{
		show("", false, null);
	}

	private void showWithMessage(String message)
	{
		show(message, false, null);
	}

	/**
	 * Shows a dialog with the given message on the UI thread. The cancel
	 * listener is called when the dialog is cancelled.
	 * 
	 * @param message
	 *            text shown in the dialog
	 * @param cancelable
	 *            whether the dialog can be cancelled
	 * @param cancelListener
	 *            called when the dialog is cancelled
	 */
	public final void show(CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
	{
		ShowDialogTask task = new ShowDialogTask(this, cancelable, cancelListener, message);
		activity.runOnUiThread(task);
	}

	/**
	 * Dismisses the dialog on the UI thread.
	 */
	public final void dismiss()
	{
		DismissDialogTask task = new DismissDialogTask(this);
		activity.runOnUiThread(task);
	}

}
