/*
 * Posted when the upload finishes with progress 1 but fewer than three URLs parse out. It hides
 * progress, clears the upload flag, shows the retry toast and restores the default pictures.
 */
package app.anchor;

import android.view.View;

import app.common.ToastUtil;

import com.landeza.R;

class ResetImagesOnFailure implements Runnable {
	final PersonDataUploadCallback outer;

	ResetImagesOnFailure(PersonDataUploadCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.fragment.activity.setProgressVisibility(View.GONE);
		outer.fragment.uploading = false;
		ToastUtil.showToast(
				outer.fragment.getActivity(),
				"身份证图片上传失败,请重试");

		// The stored photo paths are not cleared, so a later tap on next uploads the same three
		// files again.
		outer.fragment.frontImage
				.setImageResource(R.drawable.idcard_default);
		outer.fragment.backImage
				.setImageResource(R.drawable.idcard_default);
		outer.fragment.holdImage
				.setImageResource(R.drawable.idcard_default);
	}
}
