/*
 * Runs a three-step apply flow (bind phone, personal data, self introduction) in a
 * NoScrollViewPager with one fragment per step. A fragment moves the flow by calling
 * onSettingAction, which changes the page and records the tag FragmentPagerAdapter gave that
 * page's fragment. onActivityResult uses this tag to pass results to the fragment, and Back steps
 * to the previous page by tabIndex. updateTabStyles colours the step indicator and sets the title,
 * and the entered values are held in fields with public getters and setters.
 */
package com.landeza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landeza.R;
import com.landeza.ui.NoScrollViewPager;
import app.anchor.BindPhoneFragment;
import app.anchor.PersonDataFragment;
import app.anchor.SelfIntroFragment;
import app.anchor.SettingBroadcastFragment;

import java.util.List;

public class ZYTVApplyAnchorActivity extends ZYTVBaseActivity implements SettingBroadcastFragment.SettingListener{

  private View titleBar;
  private TextView titleText;
  private ImageView titleLeftButton;
  private ImageView titleRightButton;
  
  private ImageView phoneIcon;
  private View phoneLine;
  private ImageView fillInIcon;
  private View introLine;
  private ImageView selfIntroIcon;
  private TextView phoneLabel;
  private TextView fillInLabel;
  private TextView selfIntroLabel;
  private NoScrollViewPager viewPager;
  private  ProgressBar progressBar;
  
  String currentFragmentTag;
  private BindPhoneFragment phoneFragment;
  private PersonDataFragment fillInFragment;
  private SelfIntroFragment selfIntroFragment;
  private String phoneNumber;
  private String verifyCode;
  private String selfIntroduction;
  
  private String realName;
  private String idCardNumber;
  private String city;
  
  /**
   * Step index read by onBackPressed; Back at 0 drops it to -1 and leaves through the default back
   * handling.
   */
  int tabIndex = 0;

  /** The running instance, finished by SesameCreditResultActivity after a successful check. */
  static ZYTVApplyAnchorActivity instance;
  
  /************************************************************************
   * ACTIVITY LIFECYCLE
   ************************************************************************/
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Shared through a static field; onDestroy clears it only while it still points at this
    // instance, so destroying an older instance does not remove a newer one.
    instance = this;
    setContentView(R.layout.activity_apply_anchor);

    titleBar = findViewById(R.id.view_title_bar);
    titleText = ((TextView) titleBar.findViewById(R.id.title_bar_title));
    titleLeftButton = ((ImageView) titleBar.findViewById(R.id.title_btn_left));
    titleRightButton = ((ImageView) titleBar.findViewById(R.id.title_btn_right));
    titleLeftButton.setVisibility(View.VISIBLE);
    titleRightButton.setVisibility(View.INVISIBLE);
    titleLeftButton.setOnClickListener(new ApplyAnchorBackListener(this));
    titleText.setText("绑定手机");
    
    viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
    selfIntroLabel = (TextView) findViewById(R.id.tv_self_introduction);
    fillInLabel = (TextView) findViewById(R.id.tv_fill_in);
    phoneLabel = (TextView) findViewById(R.id.tv_phone);
    selfIntroIcon = (ImageView) findViewById(R.id.iv_self_introduction);
    introLine = findViewById(R.id.line2);
    fillInIcon = (ImageView) findViewById(R.id.iv_fill_in);
    phoneLine = findViewById(R.id.line1);
    
    phoneIcon = (ImageView) findViewById(R.id.iv_phone);
    progressBar = (ProgressBar) findViewById(R.id.progressBar);
    phoneFragment = BindPhoneFragment.newInstance(this);
    fillInFragment = PersonDataFragment.newInstance(this);
    selfIntroFragment = SelfIntroFragment.newInstance();
    // tag under which FragmentPagerAdapter registers the page fragment
    currentFragmentTag = "android:switcher:" + viewPager.getId() + ":0";
    viewPager.setAdapter(new ApplyPagerAdapter(getSupportFragmentManager()));
    viewPager.setOnPageChangeListener(new ApplyAnchorPageChangeListener(this));
  }

  @Override
  protected void onDestroy() {
    if(instance == this){
      instance = null;
    }
    super.onDestroy();
  }
  
  /**
   * Paints the step indicator for indexes 0 to 2. The current step and every earlier step get the
   * active icon and dark label, and a connecting line turns pink once the step after it is
   * reached. Example: index 1 colours the phone and personal-data steps and the first line, and
   * leaves the intro step and second line grey. Any other index changes nothing.
   */
  void updateTabStyles(int tabIndex){
    if(tabIndex == 0){
      titleText.setText("绑定手机");
      phoneLabel.setTextColor(Color.parseColor("#383838"));
      phoneIcon.setImageResource(R.drawable.icon_phone);
      phoneLine.setBackgroundColor(Color.parseColor("#dfdfdf"));
      
      fillInIcon.setImageResource(R.drawable.icon_fill_in_default);
      fillInLabel.setTextColor(Color.parseColor("#b7b7b7"));
      introLine.setBackgroundColor(Color.parseColor("#dfdfdf"));

      selfIntroIcon.setImageResource(R.drawable.icon_self_introduction_default);
      selfIntroLabel.setTextColor(Color.parseColor("#b7b7b7"));
    }else if(tabIndex == 1){
      titleText.setText("个人资料");
      
      phoneLabel.setTextColor(Color.parseColor("#383838"));
      phoneIcon.setImageResource(R.drawable.icon_phone);
      phoneLine.setBackgroundColor(Color.parseColor("#fe6289"));
      
      fillInIcon.setImageResource(R.drawable.icon_fill_in);
      fillInLabel.setTextColor(Color.parseColor("#383838"));
      introLine.setBackgroundColor(Color.parseColor("#dfdfdf"));

      selfIntroIcon.setImageResource(R.drawable.icon_self_introduction_default);
      selfIntroLabel.setTextColor(Color.parseColor("#b7b7b7"));
    }else if(tabIndex == 2){
      titleText.setText("自我介绍");
      phoneLabel.setTextColor(Color.parseColor("#383838"));
      phoneIcon.setImageResource(R.drawable.icon_phone);
      phoneLine.setBackgroundColor(Color.parseColor("#fe6289"));
      
      fillInIcon.setImageResource(R.drawable.icon_fill_in);
      fillInLabel.setTextColor(Color.parseColor("#383838"));
      introLine.setBackgroundColor(Color.parseColor("#fe6289"));
      
      selfIntroIcon.setImageResource(R.drawable.icon_self_introduction);
      selfIntroLabel.setTextColor(Color.parseColor("#383838"));
    }
  }



  private class ApplyPagerAdapter extends FragmentPagerAdapter{

    public ApplyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Always three steps; getItem returns the phone fragment for any index it does not recognise.
     */
    @Override
    public int getCount() {
      return 3;
    }

    @Override
    public Fragment getItem(int tabIndex) {
      switch(tabIndex){
        case 0:
        default:
          return phoneFragment;
        case 1:
          return fillInFragment;
        case 2:
          return selfIntroFragment;
      }
    }
    
  }
  
  /**
   * The result comes to the activity, so it is passed on to the fragment registered under
   * currentFragmentTag. The lookup needs that tag to match a fragment the adapter has already
   * added.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getSupportFragmentManager().findFragmentByTag(this.currentFragmentTag).onActivityResult(requestCode, resultCode, data);
  }
  
  /**
   * Called by a step fragment through SettingListener. The page and the tag change together so
   * that later results reach the fragment now shown; tabIndex is not changed here.
   */
  @Override
  public void onSettingAction(int index) {
    viewPager.setCurrentItem(index);
    currentFragmentTag = "android:switcher:" + viewPager.getId() + ":"+index;
  }

  /**
   * Example: at tabIndex 2, Back shows page 1 and leaves tabIndex at 1; at 0 it becomes -1 and the
   * activity closes.
   */
  @Override
  public void onBackPressed() {
    tabIndex --;
    if(tabIndex < 0){
      super.onBackPressed();
    }else{
      onSettingAction(tabIndex);
    }
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getVerifyCode() {
    return verifyCode;
  }

  public void setVerifyCode(String verifyCode) {
    this.verifyCode = verifyCode;
  }

  public String getSelfIntroduction() {
    return selfIntroduction;
  }

  public void setSelfIntroduction(String selfIntroduction) {
    this.selfIntroduction = selfIntroduction;
  }

  public String getRealName() {
    return realName;
  }

  public void setRealName(String realName) {
    this.realName = realName;
  }

  public String getIdCardNumber() {
    return idCardNumber;
  }

  public void setIdCardNumber(String idCardNumber) {
    this.idCardNumber = idCardNumber;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  /**
   * Expects at least three String entries, in the order real name, ID card number, city. A null or
   * shorter list changes nothing, and any entries after the third are ignored.
   */
  public void fillFormFields(List fields) {
    if(fields!=null&&fields.size()>=3){
      this.setRealName((String)fields.get(0));
      this.setIdCardNumber((String)fields.get(1));
      this.setCity((String)fields.get(2));
    }
  }

  /**
   * Takes a View visibility constant and does nothing until onCreate has looked up the progress
   * bar.
   */
  public void setProgressVisibility(int visibility) {
    if(progressBar!=null){
      progressBar.setVisibility(visibility);
    }
  }
  
  
}
