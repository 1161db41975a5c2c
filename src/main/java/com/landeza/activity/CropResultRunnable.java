/*
 * Saves the cropped bitmap to a file. On success it returns the file's path to the caller in the
 * path extra with RESULT_OK and closes the crop activity; when no file comes back, it posts
 * CropFailRunnable to the UI thread.
 */
package com.landeza.activity;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import app.common.ImagePicker;

class CropResultRunnable implements Runnable {

    final ZYTVCropActivity activity;
    
    CropResultRunnable(ZYTVCropActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        File file = ImagePicker.saveBitmap(activity.cropView.getCroppedImage());
        if (file != null) {
            Intent intent = new Intent();
            intent.putExtra("path", file.getPath());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }else{
            activity.runOnUiThread(
                    new CropFailRunnable(this)
            );
        }
    }

}
