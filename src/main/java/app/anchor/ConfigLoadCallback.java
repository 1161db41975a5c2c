/*
 * Receives the push-source config string, parses it, builds the groups and binds the adapter on
 * the UI thread.
 */
package app.anchor;

import android.app.Activity;

import com.landeza.assistant.LiveApiClient;

class ConfigLoadCallback implements LiveApiClient.PushSourceCallback {
    final BroadcastSettingFragment fragment;

    ConfigLoadCallback(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String config) {
        // The config is parsed and the groups built before the activity check, so both are set
        // even when the fragment has detached.
        fragment.config = fragment.new NodeConfig(config);
        fragment.groups = fragment.buildGroups();
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new AdapterBindTask(this));
    }
}
