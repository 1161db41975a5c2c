/*
 * Base for the activities that extend it: enables Baidu StatService on create and calls
 * ZYTVService.requestUpdate with false each time the activity resumes.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.baidu.mobstat.StatService;
import com.landeza.service.ZYTVService;

public class ZYTVBaseActivity extends FragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatService.setOn(this, 1);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    ZYTVService.requestUpdate(this, false);
  }
  
}
