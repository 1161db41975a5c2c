package com.landeza.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started in a cleared task to leave the app: it finishes at once, so the task ends empty.
 */
public class ZYTVExitAllActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
