/*
 * Handles the photo-source dialog. The camera button opens the camera with request 100 and stores
 * the returned Uri on the fragment for onActivityResult; the album button opens the album with
 * request 101.
 */
package app.anchor;

import android.view.View;

import app.common.ImagePicker;

class PhotoSourceClickListener implements View.OnClickListener {


	final PersonDataFragment fragment;

	PhotoSourceClickListener(PersonDataFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == com.landeza.R.id.btn_take_photo) {
			fragment.photoUri = ImagePicker.openCamera(fragment.getActivity(),
					100);
		} else if (v.getId() == com.landeza.R.id.btn_albums) {
			ImagePicker.openAlbum(
					fragment.getActivity(),
					101);
		}
	}
}
