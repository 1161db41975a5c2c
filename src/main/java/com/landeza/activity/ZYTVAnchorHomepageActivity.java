/*
 * Shows one anchor's home page. The Channel passed in the starting Intent under "anchor" supplies
 * the title, name, avatar and notice, and the follow button label shows whether FollowManager's
 * follow list contains that channel. The header image is sized as a 16:9 strip across the screen
 * width, and StatHelper is told about page start, resume, pause and end.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.ui.CircleBorderImageView;
import app.follow.FollowManager;
import app.model.Channel;
import app.stats.StatHelper;
import app.common.ImageLoaderHelper;

public class ZYTVAnchorHomepageActivity extends ZYTVBaseActivity {

  Channel anchor;

  private View titleBar;
  private TextView titleText;
  private ImageView titleLeftButton;
  private ImageView titleRightButton;

  private CircleBorderImageView avatarView;
  private TextView nameView;

  private DisplayImageOptions imageOptions;

  private TextView noticeView;

  TextView followButton;

  private ImageView headerImage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_anchor_home_page_activity);

    // Precondition: the starting Intent must carry extras holding a Serializable Channel under
    // "anchor".
    anchor = (Channel) getIntent().getExtras().getSerializable("anchor");
    imageOptions = ImageLoaderHelper.getCircleAvatarOptions();
    titleBar = findViewById(R.id.view_title_bar);
    titleText = ((TextView) titleBar.findViewById(R.id.title_bar_title));
    titleLeftButton = ((ImageView) titleBar.findViewById(R.id.title_btn_left));
    titleRightButton = ((ImageView) titleBar.findViewById(R.id.title_btn_right));
    titleLeftButton.setVisibility(View.VISIBLE);
    titleRightButton.setVisibility(View.INVISIBLE);
    titleLeftButton.setOnClickListener(new AnchorHomeCloseListener(this));

    noticeView = ((TextView) findViewById(R.id.anchor_notice));
    noticeView.setText(anchor.getAnchorNotice());

    followButton = ((TextView) findViewById(R.id.anchor_page_main_btn));
    // The label is picked once, here in onCreate, from the current follow list.
    followButton.setText(FollowManager.getInstance().getFollowList().contains(anchor) ? "取消关注"
        : "关注");
    followButton.setOnClickListener(new AnchorFollowClickListener(this));

    headerImage = (ImageView) findViewById(R.id.anchor_home_page_header_img);
    avatarView = (CircleBorderImageView) findViewById(R.id.anchor_home_page_avatar);
    nameView = (TextView) findViewById(R.id.anchor_home_page_name);

    ImageLoader.getInstance().displayImage(anchor.getFigurl(), avatarView, imageOptions);
    nameView.setText(anchor.getAnchor());
    titleText.setText(anchor.getAnchor());

    int width = this.getWindowManager().getDefaultDisplay().getWidth();
    // The division happens before the multiplication, so the height comes out as a whole multiple
    // of 9: a width of 1080 gives 67 * 9 = 603 rather than 607.5.
    int height = (width / 16) * 9;
    LinearLayout.LayoutParams imageParams =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
    headerImage.setLayoutParams(imageParams);

    // 统计
    StatHelper.getInstance(getApplicationContext()).onPageStart(this, "anchor_home_page_stay");
  }

  /**
   * StatHelper is called before the base class's onResume runs; onPause keeps the same order.
   */
  @Override
  protected void onResume() {
    StatHelper.getInstance(getApplicationContext()).onResume(this);
    super.onResume();
  }

  @Override
  protected void onPause() {
    StatHelper.getInstance(getApplicationContext()).onPause(this);
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // 统计
    StatHelper.getInstance(getApplicationContext()).onPageEnd(this, "anchor_home_page_stay");
    super.onDestroy();
  }

}
