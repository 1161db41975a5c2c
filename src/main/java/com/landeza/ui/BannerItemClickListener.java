/*
 * Routes a tap on a banner item to a screen chosen by the item's type string, reading the banner's
 * items, adapter and context fields directly, so the banner must set these before taps arrive.
 * When the item list is empty, the tap is ignored.
 */
package com.landeza.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.common.AccountManager;
import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import com.landeza.activity.ZYTVCSLActivity;
import com.landeza.activity.ZYTVGiftMyTaskActivity;
import com.landeza.activity.ZYTVProgramClassifyBodyBuildingActivity;
import com.landeza.activity.ZYTVWebViewActivity;

class BannerItemClickListener implements AdapterView.OnItemClickListener {

	final ZYTVBannerView banner;
	
	BannerItemClickListener(ZYTVBannerView banner) {
		this.banner = banner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (banner.items.size() > 0) {
			// The position modulo getRealCount picks the item; position 7 with a count of 3 picks
			// item 1. The item type chooses the destination, and unmatched types, like pic_reveal,
			// do nothing.
			if (StringUtil.isEqual(banner.items.get(position % (banner.adapter.getRealCount())).getType(), "store_regiest")) {
				// A signed-in account blocks this entry: a toast asks the user to sign out and
				// retry, and no activity starts.
				if (AccountManager.getInstance().isLoggedIn()){
					ToastUtil.showToast(banner.context, "您已登录,请退出登录后重试");
					return;
				}
				Intent intent = new Intent(banner.context, ZYTVGiftMyTaskActivity.class);
				banner.context.startActivity(intent);
			} else if (StringUtil.isEqual(banner.items.get(position % (banner.adapter.getRealCount())).getType(), "keepbody")) {
				Intent intent = new Intent(banner.context, ZYTVProgramClassifyBodyBuildingActivity.class);
				banner.context.startActivity(intent);
			} else if (StringUtil.isEqual(banner.items.get(position % (banner.adapter.getRealCount())).getType(), "csl")) {
				Intent intent = new Intent(banner.context, ZYTVCSLActivity.class);
				banner.context.startActivity(intent);
			} else if (StringUtil.isEqual(banner.items.get(position % (banner.adapter.getRealCount())).getType(), "mpage")) {
				Intent intent = new Intent(banner.context, ZYTVWebViewActivity.class);
				// The web view screen receives the item's redirect URL in the "link" extra.
				intent.putExtra("link", banner.items.get(position % (banner.adapter.getRealCount())).getRedirectUrl());
				banner.context.startActivity(intent);
			} else if (StringUtil.isEqual(banner.items.get(position % (banner.adapter.getRealCount())).getType(), "pic_reveal")) {
				// pic_reveal 不做处理
			} else if (StringUtil.isEqual(banner.items.get(position % (banner.adapter.getRealCount())).getType(), "play")) {
				// Play items pass the redirect URL to PlayerLauncher as the channel to play, along
				// with fixed arguments that tag the banner as the source. No activity is started
				// from this listener.
				PlayerLauncher.getInstance().playChannel(banner.context, banner.items.get(position % (banner.adapter.getRealCount())).getRedirectUrl(), "land", "", false, "from_zytv_banner");
			}
		}
	}
}
