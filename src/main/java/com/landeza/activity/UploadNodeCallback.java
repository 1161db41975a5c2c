package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

import app.common.PrefsHelper;
import app.common.StringUtil;

/**
 * Takes the upload nodes and test page from the push source config, then marks the node whose
 * url is the saved push url. The built-in nodes stay when the config has none.
 */
class UploadNodeCallback implements LiveApiClient.PushSourceCallback {

    final BroadcastSettingActivity activity;

    UploadNodeCallback(BroadcastSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        final BroadcastSettingActivity.BroadcastConfig config = activity.new BroadcastConfig(result);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (config.nodes != null) {
                    activity.nodeOptions = config.nodes;
                }
                activity.testUrl = config.testPageUrl;
                String url = PrefsHelper.getString(activity, "zytv_user_data", "rtmp_setting_broadcast", "");
                for (int i = 0; i < activity.nodeOptions.size(); i++) {
                    if (StringUtil.isEqual(activity.nodeOptions.get(i).url, url)) {
                        activity.currentUploadNode = activity.nodeOptions.get(i).nameZh;
                        activity.uploadNodeTip.setText(activity.currentUploadNode);
                        break;
                    }
                }
            }
        });
    }
}
