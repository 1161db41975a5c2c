/*
 * Waits on a confirm dialog: on a positive answer it shows a toast and asks UpdateManager to
 * download the stored url under the stored name; a negative answer does nothing.
 */
package app.common;

class DownloadCallback implements ToastUtil.ConfirmDialogCallback {

	final  UpdateManager  listener;
	final String name;
	final String url;

		DownloadCallback(UpdateManager myListener, String url, String name){
			listener = myListener;
			this.url = url;
			this.name = name;
		}
		@Override
		public void onPositive() {
			ToastUtil.showToast(listener.context, "即将开始下载");
			listener.download(url, name);
		}
		@Override
		public void onNegative() {
			
		}
	}
