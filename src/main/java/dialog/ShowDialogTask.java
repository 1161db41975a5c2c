/*
 * Runs on the UI thread to show the owner's progress dialog, creating it for the owner's activity
 * on first use. Cancelable, cancel listener and message are applied to each show. If show throws,
 * the reference is dropped, so the next task creates a fresh dialog.
 */
package dialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class ShowDialogTask implements Runnable
{
	final LoadingDialog owner;
	final boolean cancelable;
	final DialogInterface.OnCancelListener cancelListener;
	final CharSequence message;

	ShowDialogTask(LoadingDialog owner, boolean cancelable, DialogInterface.OnCancelListener cancelListener, CharSequence message)
	{
		super();
		this.owner = owner;
		this.cancelable = cancelable;
		this.cancelListener = cancelListener;
		this.message = message;
	}

	@Override
	public void run()
	{
		if (null == this.owner.dialog)
		{
			this.owner.dialog = new ProgressDialog(this.owner.activity);
		}
		this.owner.dialog.setCancelable(cancelable);
		this.owner.dialog.setOnCancelListener(cancelListener);
		this.owner.dialog.setMessage(message);
		try
		{
			this.owner.dialog.show();
		}
		catch (Exception e)
		{
			this.owner.dialog = null;
		}
	}
}
