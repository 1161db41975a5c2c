/*
 * Runs on the UI thread to dismiss the owner's progress dialog if it is showing. The finally
 * clears the owner's reference even when dismiss throws, so the next show builds a new dialog.
 */
package dialog;

class DismissDialogTask implements Runnable
{
	final LoadingDialog owner;

	DismissDialogTask(LoadingDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void run()
	{
		try
		{
			if (null != this.owner.dialog && this.owner.isShowing())
			{
				this.owner.dialog.dismiss();
			}
		}
		catch (Exception e)
		{
			// do nothing
		}
		finally
		{
			this.owner.dialog = null;
		}
	}
}
