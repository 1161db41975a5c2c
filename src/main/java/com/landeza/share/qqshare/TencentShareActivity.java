/*
 * Hosts a single QQ share through the Tencent SDK and closes itself once that share finishes.
 * onCreate creates the SDK instance, reads the ShareInfo extra put by ShareLauncher and sends the
 * share at once. The activity is its own IUiListener, and each of its three callbacks shows a
 * toast and calls finish. onActivityResult hands the returned intent to the SDK so those callbacks
 * can fire, and onDestroy releases the SDK's resources.
 */
package com.landeza.share.qqshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.common.ToastUtil;
import app.share.ShareInfo;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class TencentShareActivity extends Activity implements IUiListener {

	Tencent shareApi;

	ShareInfo shareInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareApi = Tencent.createInstance("", this);
		// A missing extra leaves shareInfo null, and the next line then throws.
		shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
		shareInfo.shareUrl =  ""
				+ shareInfo.shareUrl;
		sendShareBundle();
	}

	public void sendShareBundle() {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title",
				shareInfo.title);
		params.putString("summary",
				shareInfo.content);
		if (shareInfo.shareUrl.startsWith("www")) {
			params.putString("targetUrl",
					"http://" + shareInfo.shareUrl);
		} else {
			params.putString("targetUrl",
					shareInfo.shareUrl);
		}

		params.putString("imageUrl",
				shareInfo.imageUrl);
		params.putString("appName", "");
		params.putInt("cflag", 0x00);
		shareApi.shareToQQ(this, params, this);
	}

	@Override
	public void onComplete(Object response) {
		ToastUtil.showToast(this, "");
		finish();
	}

	@Override
	public void onError(UiError e) {
		ToastUtil.showToast(this, "" + e.errorMessage);
		finish();
	}

	@Override
	public void onCancel() {
		ToastUtil.showToast(this, "");
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		shareApi.onActivityResult(requestCode, resultCode, data);
		Tencent.handleResultData(data, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		shareApi.releaseResource();
	}

}
