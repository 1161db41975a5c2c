/*
 * Handles taps on package rows. A row whose type is key opens ZYTVLotteryDrawActivity with the
 * row's prop id as key_id, and any other row shows a toast sending the user to the play page.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.model.PropSummary;

class PackageItemClickListener implements AdapterView.OnItemClickListener {
	final MyPackageView owner;
	
	PackageItemClickListener(
			MyPackageView packageView) {
		this.owner = packageView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Only "key" items open the lottery draw
		if(StringUtil.isEqual("key", ((PropSummary) owner.packages.get(position - 1)).getType())){
			Intent intent = new Intent(owner.activity, ZYTVLotteryDrawActivity.class);
			intent.putExtra("key_id", ((PropSummary) owner.packages.get(position - 1)).getPropId());
			owner.activity.startActivity(intent);
		}
		else{
			ToastUtil.showToast(owner.activity, "请到播放页选择包裹使用礼物道具赠送主播.");
		}
		
	}
	
}
