/*
 * Receives payment results from the WeChat SDK. Each intent, whether from onCreate or onNewIntent,
 * goes to handleIntent, which reports back through onResp. Success shows a dialog whose button
 * closes the activity, while cancel or failure shows a toast and closes at once.
 */
package com.landeza.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.common.ToastUtil;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.landeza.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private View parentView;
	
    private IWXAPI wxApi;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_wxpay_activity);
		
    	wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        
        parentView = this.findViewById(R.id.parent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the latest delivery.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	/**
	 * Requests are ignored and the activity stays open.
	 */
	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Type 5 is the payment response.
		if (resp.getType() == 5) {
			if (resp.errCode == 0) {
				// The activity stays open until the dialog's button runs PayDoneCallback.
				ToastUtil.showSingleButtonDialog(this, "支付成功,正在为您充值...", false, "确定", new PayDoneCallback(this));
				
			} else if (resp.errCode  ==  BaseResp.ErrCode.ERR_USER_CANCEL) {
				ToastUtil.showToast(getApplicationContext(), "已取消支付");
				finish();
			} else {
				ToastUtil.showToast(getApplicationContext(), "支付失败,请联系客服");
				finish();
			}
		}
    }
}
