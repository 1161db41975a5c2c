package com.landeza.activity;

/**
 * On success the anchor is added to the activity's followed list and the list is redrawn. On
 * failure the server message is shown.
 */
class AnchorFollowCallback implements FollowHelper.FollowManager.FollowCallback {

        final ZYTVAllAnchorsActivity.ItemClickListener adapter;

        final CountryData.Channel anchor;

    AnchorFollowCallback(ZYTVAllAnchorsActivity.ItemClickListener cl, CountryData.Channel anchor) {
        adapter = cl;
        this.anchor = anchor;
    }
        
         
			@Override
			public void onResponse(boolean success, String message) {
				if (success) {
					AppHelper.DialogUtil.showToast(adapter.outer.getApplicationContext(), "关注成功");
					adapter.outer.followedAnchors.add(anchor);
					adapter.outer.adapter.notifyDataSetChanged();
				} else {
					AppHelper.DialogUtil.showToast(adapter.outer.getApplicationContext(), message);
				}
			}
}
