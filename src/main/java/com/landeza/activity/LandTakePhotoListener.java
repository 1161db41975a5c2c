package com.landeza.activity;

import android.view.View;

import com.landeza.R;

import app.common.ImagePicker;

/**
 * Cover source dialog: the camera result comes back as 100 and crops the file at photoUri, an album
 * pick comes back as 101.
 */
class LandTakePhotoListener implements View.OnClickListener {

    final StartLandBroadcastingActivity activity;

    LandTakePhotoListener(StartLandBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_take_photo) {
            activity.photoUri = ImagePicker.takePhoto(activity, 100);
        } else if (v.getId() == R.id.btn_albums) {
            ImagePicker.pickFromAlbum(activity, 101);
        }
    }
}
