/*
 * Lets the user crop an image whose file path comes from the "path" intent extra; ImageCropView
 * loads it into view with the progress bar. Cancel returns RESULT_CANCELED and finishes. Confirm
 * shows progress and hands the crop to CropResultRunnable on a new thread.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.landeza.R;
import com.landeza.imagecropview.ImageCropView;

import app.common.NetworkUtil;
import app.common.ToastUtil;

public class ZYTVCropActivity extends ZYTVBaseActivity {
    
    ImageCropView cropView;
    ProgressBar progressBar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        
        
        cropView = (ImageCropView) findViewById(R.id.image);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            cropView.loadImage(path,progressBar);
        } else {
            ToastUtil.showToast(ZYTVCropActivity.this, "无法获取图片路径");
        }
    }
    
    public void onCancle(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }
    
    public void onSure(View view) {
        // Taps that come too quickly after the last one are ignored, and so are taps while the
        // image is still loading.
        if (NetworkUtil.isFastClick()) {
            return;
        }
        
        if (cropView.isLoading()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        new Thread(new CropResultRunnable(this)).start();
    }
}
