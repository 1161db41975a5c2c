/*
 * Starts TencentShareActivity with the given ShareInfo as an extra under the key "shareInfo",
 * which that activity reads in onCreate.
 */
package com.landeza.share.qqshare;

import android.content.Context;
import android.content.Intent;

import app.share.ShareInfo;

public class ShareLauncher {
	public ShareLauncher() {
	}

	public void launch(Context context, ShareInfo shareInfo) {
		Intent intent = new Intent(context, TencentShareActivity.class);
		intent.putExtra("shareInfo", shareInfo);
		context.startActivity(intent);
	}
}
