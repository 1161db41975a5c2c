/*
 * Handles the wheel picker dialog's buttons for the broadcast settings screen; the activity's
 * pickerTarget decides whether the pick is a definition or an upload node.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.R;

import app.common.PrefsHelper;

/**
 * On "确定" saves the picked definition code or upload node url and shows its label.
 */
class WheelSelectListener implements View.OnClickListener {

    final BroadcastSettingActivity activity;

    WheelSelectListener(BroadcastSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button saves anything.
        if (v.getId() != R.id.tv_sure) {
            return;
        }
        int position = activity.wheelPicker.getCurrentItemPosition();
        // pickerTarget 0 is the definition wheel; any other value is the upload node wheel.
        if (activity.pickerTarget == 0) {
            activity.currentDefinition = activity.qualityOptions.get(position);
            // What is saved is the code from toDefinitionCode, not the wheel position.
            PrefsHelper.putInt(activity, "zytv_user_data", "definition_setting_broadcast_new",
                    activity.toDefinitionCode(position));
            activity.liveEffectTip.setText(activity.currentDefinition);
        } else {
            BroadcastSettingActivity.UploadNode node = activity.nodeOptions.get(position);
            activity.currentUploadNode = node.nameZh;
            // The node url goes under the key UploadNodeCallback reads to mark the saved node.
            PrefsHelper.putString(activity, "zytv_user_data", "rtmp_setting_broadcast", node.url);
            activity.uploadNodeTip.setText(node.nameZh);
        }
    }
}
