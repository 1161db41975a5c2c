/*
 * Posted when the upload reports a progress other than 1. It hides progress, clears the upload
 * flag, shows a retry toast and puts the default picture back in all three photo slots.
 */
package app.anchor;

import android.view.View;

import app.common.ToastUtil;

import com.landeza.R;

class ResetImagesOnError implements Runnable {
	final PersonDataUploadCallback outer;

	ResetImagesOnError(PersonDataUploadCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.fragment.activity.setProgressVisibility(View.GONE);
		outer.fragment.uploading = false;
		ToastUtil.showToast(
				outer.fragment.getActivity(),
				"身份证图片上传失败,请重试");

		// Only the previews are reset; frontPath, backPath and holdPath keep their values, so a
		// later tap on next sends the same files.
		outer.fragment.frontImage
				.setImageResource(R.drawable.idcard_default);
		outer.fragment.backImage
				.setImageResource(R.drawable.idcard_default);
		outer.fragment.holdImage
				.setImageResource(R.drawable.idcard_default);
	}
}
