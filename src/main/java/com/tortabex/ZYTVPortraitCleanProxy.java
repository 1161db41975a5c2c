/*
 * Builds the portrait clean-screen page view and shows a one-time gesture guide on it. The
 * constructor inflates the layout, then initGuideImageView reads a stored flag. When the flag is
 * set, the guide image is shown, and tapping it hides it and stores false, so later instances skip
 * it.
 */
package com.tortabex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.common.PrefsHelper;

import com.landeza.R;

/**
 * 竖屏清屏页的视图代理
 */
public class ZYTVPortraitCleanProxy {
	 private View mContentView = null;	 
	 android.app.Activity mOwner = null;
	 	 
	 public ZYTVPortraitCleanProxy(android.app.Activity owner) {
		 mOwner = owner;				
		 // Inflates with no parent, so the root's layout params apply only once the caller
		 // attaches getContentView.
		 mContentView = LayoutInflater.from(owner).inflate(R.layout.view_portrait_clean_page, null, false);  
		 initGuideImageView(); 			 
    }	 
	 
    /**
     * 竖屏清屏手势引导，点击后隐藏并不再显示
     */
    private void initGuideImageView() {
 	   // Defaults to true, so the guide appears when the preference has never been written.
 	   boolean needShowPortraitClear = PrefsHelper.getBoolean(mOwner, 
			   "zytv_user_data", "gesture_tag_need_show_portrait_clear", true);
 	   if( needShowPortraitClear ) {
 		   final ImageView view  = (ImageView) mContentView.findViewById(R.id.iv_guide);     		  
 		   view.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
					view.setVisibility(View.GONE);
					PrefsHelper.putBoolean(mOwner, "zytv_user_data",
							               "gesture_tag_need_show_portrait_clear", false);
				}
			}); 
 		   // When the flag is false, the guide keeps the visibility set in the layout.
 		   view.setVisibility(View.VISIBLE);
 	   }
   }
    
    public View getContentView(){
    	return mContentView ;
    }
   
}
