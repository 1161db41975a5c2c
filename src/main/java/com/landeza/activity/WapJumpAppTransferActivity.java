/*
 * Turns an incoming URI into the launch of one of two player activities. It handles both the
 * starting intent and intents delivered later through onNewIntent.
 */
package com.landeza.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tortabex.ZYTVPortraitPlayerActivity;
import com.tortabex.ZYTVVideoPlayerActivity;

public class WapJumpAppTransferActivity extends ZYTVBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		handleIntent(this.getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		handleIntent(newIntent);
	}
	
	private void handleIntent(Intent intent) {
		System.out.println("Main==intent = "+intent);
		Uri uri = intent.getData();
		System.out.println("Main==uri = "+uri);
		if(uri!=null){
			System.out.println("Main==uri = "+uri.getPath());
			Intent jumpToMobileActivity = null;
        	// Only paths containing startApp are handled; a missing URI or any other path leaves
        	// this activity open without starting anything.
        	if(uri.getPath().contains("startApp")){
        		 String ht = uri.getPath().replace("/", "");
        		 String strCid = uri.getQueryParameter("cid");
        		 String orientation = uri.getQueryParameter("orientation");
        		 
        		 // Orientation is matched case-insensitively. For example, orientation=Portrait
        		 // opens ZYTVPortraitPlayerActivity, landscape opens ZYTVVideoPlayerActivity, and
        		 // any other value returns early.
        		 if("landscape".equalsIgnoreCase(orientation)){
        			 jumpToMobileActivity = new Intent(this,ZYTVVideoPlayerActivity.class);
        			 System.out.println("Main==执行了跳转横屏的操作");
        		 }
        		 else if("portrait".equalsIgnoreCase(orientation)){
        			 System.out.println("Main==执行了跳转竖屏的操作");
        			 jumpToMobileActivity = new Intent(this,ZYTVPortraitPlayerActivity.class);
        		 }
        		 // unknown or missing orientation: nothing to open
        		 if (jumpToMobileActivity == null) {
        			 return;
        		 }
        		 // The player receives the cid query value (null when absent), a fixed fromPage
        		 // marker and isFromFyzb set to false; finish then removes this screen from the
        		 // back stack.
        		 jumpToMobileActivity.putExtra("fromPage", "from_outside_wap");
        		 jumpToMobileActivity.putExtra("isFromFyzb", false);
        		 jumpToMobileActivity.putExtra("cid", strCid);
        		 this.startActivity(jumpToMobileActivity);
        		 this.finish();
        	}
		}		
	}
}
