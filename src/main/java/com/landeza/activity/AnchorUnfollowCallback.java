package com.landeza.activity;

/**
 * On success the anchor is removed from the activity's followed list and the list is redrawn. On
 * failure the server message is shown.
 */
class AnchorUnfollowCallback implements FollowHelper.FollowManager.UnfollowCallback {

        final ZYTVAllAnchorsActivity.ItemClickListener adapter;

        final CountryData.Channel anchor;

    AnchorUnfollowCallback(ZYTVAllAnchorsActivity.ItemClickListener cl, CountryData.Channel anchor) {
        adapter = cl;
        this.anchor = anchor;
    }
        
         
			@Override
			public void onResponse(boolean success, String message) {
				if (success) {
					AppHelper.DialogUtil.showToast(adapter.outer.getApplicationContext(), "取消关注成功");
					adapter.outer.followedAnchors.remove(anchor);
					adapter.outer.adapter.notifyDataSetChanged();
				} else {
					AppHelper.DialogUtil.showToast(adapter.outer.getApplicationContext(), message);
				}
			}
}
