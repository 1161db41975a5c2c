package com.landeza.activity;

import android.view.View;

import com.landeza.R;

import app.common.ImagePicker;

/**
 * Screenshot source dialog: the camera result comes back as 100, an album pick as 101.
 */
class PhotoDialogListener implements View.OnClickListener {

    final ReportAnchorAtivity activity;

    PhotoDialogListener(ReportAnchorAtivity activity) {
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
