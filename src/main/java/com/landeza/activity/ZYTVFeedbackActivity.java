/*
 * Shows the feedback screen: a title bar with only a back button, a text box with a submit button,
 * and a Baidu banner ad placed in its container. onCreate finds the views, attaches the listener
 * classes and starts the "feedback_stay" page timer, which onDestroy ends under the same key.
 * onResume and onPause report to StatHelper before calling super.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.appx.BDBannerAd;
import com.landeza.R;

import app.stats.StatHelper;

import java.util.Map;

/**
 *
 *意见反馈
 */
public class ZYTVFeedbackActivity extends ZYTVBaseActivity{

    private static final int FEEDBACK_REQUEST_CODE = 0x1234;
    private static final int FEEDBACK_RESULT_CODE = 0x2345;

    private View titleBar;
    private TextView titleText;
    private ImageView leftButton;
    private ImageView rightButton;

    private RelativeLayout bannerContainer;
    static String bannerTag = "AppX_BannerAd";
    //百度广告
    private BDBannerAd bannerAd;

    EditText feedbackEdit;
    private TextView commitButton;

    Map params;

    final Handler handler = new FeedbackHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.layout_feedback);

        this.titleBar = findViewById(R.id.view_title_bar);
        this.titleText = (TextView)titleBar.findViewById(R.id.title_bar_title);
        this.leftButton = (ImageView)titleBar.findViewById(R.id.title_btn_left);
        this.rightButton = (ImageView)titleBar.findViewById(R.id.title_btn_right);

        // The container has to be found before initBannerAd runs, because that method adds the ad
        // view into it.
        this.bannerContainer = (RelativeLayout) this.findViewById(R.id.appx_banner_container);
        initBannerAd();

        this.titleText.setText("意见反馈");
        this.leftButton.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the right button's space in the title bar layout.
        this.rightButton.setVisibility(View.INVISIBLE);
        this.leftButton.setOnClickListener(new FeedbackFinishListener(this));

        this.feedbackEdit = (EditText)findViewById(R.id.feedback_edit_text);
        this.commitButton = (TextView)findViewById(R.id.feedback_commit);
        this.commitButton.setOnClickListener(new FeedbackSubmitListener(this));

        // The "feedback_stay" key must match the one passed to onPageEnd in onDestroy, or the stay
        // is not closed.
        StatHelper.getInstance(getApplicationContext()).onPageStart(
                this,
                "feedback_stay");
    }

    private void initBannerAd(){
        bannerAd = new BDBannerAd(this, "YOUR_BAIDU_API_KEY", "YOUR_BAIDU_AD_ID");
        bannerAd.setAdSize(0);
        bannerAd.setAdListener(new FeedbackBannerAdListener(this));
        // The ad view becomes a child of the container, so it shows wherever the layout places
        // that container.
        bannerContainer.addView(bannerAd);
    }

    @Override
    protected void onResume() {
        StatHelper.getInstance(
                getApplicationContext()).onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        StatHelper.getInstance(
                getApplicationContext()).onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        StatHelper.getInstance(getApplicationContext()).onPageEnd(
                this,
                "feedback_stay");
        super.onDestroy();
    }
}
