/*
 * Starts the chosen image source for the cover: the camera with request 100, keeping the returned
 * Uri in photoUri, or the album with request 101. Other buttons do nothing here.
 */
package app.anchor;

import android.view.View;

import com.landeza.R;

import app.common.ImagePicker;

class PhotoChoiceListener implements View.OnClickListener {

    final BroadcastSettingFragment fragment;

    PhotoChoiceListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_take_photo) {
            fragment.photoUri = ImagePicker.takePhoto(fragment.getActivity(), 100);
        } else if (v.getId() == R.id.btn_albums) {
            ImagePicker.pickFromAlbum(fragment.getActivity(), 101);
        }
    }
}
