package com.landeza.share.qqshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.common.ToastUtil;
import app.share.ShareInfo;

import com.tencent.tauth.b_2;
import com.tencent.tauth.c_2;
import com.tencent.tauth.d_2;

public class TencentShareActivity extends Activity implements b_2 {

	c_2 shareApi;

	ShareInfo shareInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareApi = c_2.a("", this);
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
		shareApi.e(this, params, this);
	}

	@Override
	public void a(Object response) {
		ToastUtil.showToast(this, "");
		finish();
	}

	@Override
	public void a(d_2 e) {
		ToastUtil.showToast(this, "" + e.b);
		finish();
	}

	@Override
	public void a() {
		ToastUtil.showToast(this, "");
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		shareApi.a(requestCode, resultCode, data);
		c_2.b(data, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		shareApi.b();
	}

}
