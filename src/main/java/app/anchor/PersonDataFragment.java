/*
 * Collects three text fields (name, ID card, bank id) and three ID card photos (front, back and
 * held), then uploads the photos. A tap on a photo area records which slot is being filled and
 * opens a photo-source dialog. PhotoSourceClickListener starts the camera (request 100) or the
 * album (101). onActivityResult sends either result to cropping (102), and the cropped path fills
 * the chosen slot. The next button validates the inputs, copies the text fields to the host
 * activity and hands the three paths to FileUploader, whose result returns through
 * PersonDataUploadCallback.
 */
package app.anchor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.common.FileUploader;
import app.common.ImagePicker;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.StringUtil;

import com.landeza.R;
import com.landeza.activity.ZYTVApplyAnchorActivity;
import com.landeza.ui.BottomDialog;

import java.util.ArrayList;
import java.util.List;
import android.support.annotation.Nullable;

public class PersonDataFragment extends Fragment implements
		View.OnClickListener {

	private EditText nameEdit;

	private EditText idCardEdit;

	private EditText bankIdEdit;

	ImageView frontImage;
	ImageView backImage;
	ImageView holdImage;

	Uri photoUri;

	BottomDialog photoDialog;

	/**
	 * This is the host activity, cast in onAttach. onClick and the upload result runnables call
	 * it, so the fragment must be attached to a ZYTVApplyAnchorActivity.
	 */
	ZYTVApplyAnchorActivity activity;

	/**
	 * Set only through newInstance and may be null; ApplySuccessRunnable checks for null before
	 * notifying it.
	 */
	SettingBroadcastFragment.SettingListener listener;

	private Button nextButton;

	public static PersonDataFragment newInstance(
			SettingBroadcastFragment.SettingListener listener) {
		PersonDataFragment fragment = new PersonDataFragment();
		fragment.listener = listener;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_person_data, container,
				false);

		nextButton = (Button) view.findViewById(R.id.btn_next);
		view.findViewById(R.id.idCard_hold).setOnClickListener(this);
		view.findViewById(R.id.idCard_back).setOnClickListener(this);
		view.findViewById(R.id.idCard_front).setOnClickListener(this);

		frontImage = (ImageView) view.findViewById(R.id.iv_front);
		backImage = (ImageView) view.findViewById(R.id.iv_back);
		holdImage = (ImageView) view.findViewById(R.id.iv_hold);

		bankIdEdit = (EditText) view.findViewById(R.id.user_bank_id);
		idCardEdit = (EditText) view.findViewById(R.id.user_idcard);
		nameEdit = (EditText) view.findViewById(R.id.user_name);

		nextButton.setOnClickListener(this);
		return view;
	}

	private void showPhotoPicker() {
		if (getActivity() != null) {
			// The dialog and its click listener are built on first use and reused for every later
			// photo slot.
			if (photoDialog == null) {
				photoDialog = new BottomDialog(getActivity(),
						R.layout.dialog_botton_take_photos2);
				photoDialog.findView(R.id.btn_take_photo, true);
				photoDialog.findView(R.id.btn_albums, true);
				photoDialog.findView(R.id.cancle, true);

				PhotoSourceClickListener listener = new PhotoSourceClickListener(this);
				photoDialog.setClickListener(listener);
			}
			photoDialog.show();
		}
	}

	/**
	 * Selects which slot the next cropped image fills: 0 front, 1 back, 2 held. onClick sets it
	 * before opening the picker, and onActivityResult reads it when request 102 returns.
	 */
	private int currentImageIndex = 0;

	/**
	 * Paths of the cropped images. Each one stays null until its crop returns, and the next button
	 * refuses to proceed while any of them is empty.
	 */
	private String frontPath;
	private String backPath;
	private String holdPath;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored, so each slot keeps any earlier image.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Camera capture: the image is at photoUri, which PhotoSourceClickListener stored when
			// it opened the camera.
			case 100:
				ImagePicker.cropImage(getActivity(), photoUri.getPath(),
						102);
				break;
			// Album pick: the file path is resolved from the returned intent before cropping.
			case 101:
				ImagePicker.cropImage(getActivity(),
						ImagePicker.getImagePath(data, getActivity()),
						102);
				break;
			// Crop result: the new path arrives in the "path" extra. A missing intent or an empty
			// path leaves the slot and its preview unchanged.
			case 102:
				if (data != null) {
					String newPath = data.getStringExtra("path");
					if (StringUtil.isNotEmpty(newPath)) {
						if (currentImageIndex == 0) {
							frontPath = newPath;
							// The target size is the view's size at this moment, so it depends on
							// layout having already run.
							frontImage.setImageBitmap(ImagePicker
									.decodeBitmap(newPath, frontImage.getWidth(),
											frontImage.getHeight()));
						} else if (currentImageIndex == 1) {
							backPath = newPath;
							backImage.setImageBitmap(ImagePicker
									.decodeBitmap(newPath, backImage.getWidth(),
											backImage.getHeight()));
						} else if (currentImageIndex == 2) {
							holdPath = newPath;
							holdImage.setImageBitmap(ImagePicker
									.decodeBitmap(newPath, holdImage.getWidth(),
											holdImage.getHeight()));
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}


    /**
     * Set when an upload starts and cleared only by the runnables PersonDataUploadCallback posts. It blocks
     * a second upload while one is running.
     */
    boolean uploading = false;

	private void uploadImages() {
		uploading = true;
		// The paths go in the fixed order front, back, held. PersonDataUploadCallback treats the
		// upload as a success only when more than two URLs come back.
		List<String> paths = new ArrayList<String>();
		paths.add(frontPath);
		paths.add(backPath);
		paths.add(holdPath);

		FileUploader uploader = FileUploader.getInstance();
        // A fresh callback is set before each upload call, so the result reaches this fragment.
        uploader.setUploadListener(new PersonDataUploadCallback(this));

		uploader.upload(paths, "upload",
				"https://upload.files.example/upload/multiuploadimage",
				null);
	}

	@Override
	public void onClick(View view) {
		// Taps that NetworkUtil.isFastClick flags are dropped before any check.
		if (NetworkUtil.isFastClick()) {
			return;
		}
		switch (view.getId()) {
		case R.id.btn_next:

			// Checks run in order and stop at the first failure with a toast: name, ID card, then
			// the front, back and held photo paths. The bank id field is not required.
			if (StringUtil.isEmpty(nameEdit.getText().toString())) {
				ToastUtil.showToast(getActivity(), "请填写真实姓名");
				return;
			}
			if (StringUtil.isEmpty(idCardEdit.getText().toString())) {
				ToastUtil.showToast(getActivity(), "请填写身份证号");
				return;
			}

			if (StringUtil.isEmpty(frontPath)) {
				ToastUtil.showToast(getActivity(), "请选择身份证正面照");
				return;
			}
			
			if (StringUtil.isEmpty(backPath)) {
				ToastUtil.showToast(getActivity(), "请选择身份证反面照");
				return;
			}
			
			if (StringUtil.isEmpty(holdPath)) {
				ToastUtil.showToast(getActivity(), "请选择手持身份证照");
				return;
			}
			
			// While uploading is true, a repeat tap passes validation but does nothing.
			if (!uploading) {
				activity.setProgressVisibility(View.VISIBLE);
				// The name, ID card and bank id texts are stored through setPhoneNumber,
				// setVerifyCode and setSelfIntroduction. SelfIntroFragment later reads them back
				// with the matching getters.
				activity.setPhoneNumber(nameEdit.getText().toString());
				activity.setVerifyCode(idCardEdit.getText().toString());
				activity.setSelfIntroduction(bankIdEdit.getText().toString());
				uploadImages();
			}
			break;
		case R.id.idCard_front:
			currentImageIndex = 0;
			showPhotoPicker();
			break;
		case R.id.idCard_back:
			currentImageIndex = 1;
			showPhotoPicker();
			break;
		case R.id.idCard_hold:
			currentImageIndex = 2;
			showPhotoPicker();
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ZYTVApplyAnchorActivity) activity;
	}

}
