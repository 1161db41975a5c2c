/*
 * Shows the user agreement layout under a white title bar that carries the agreement title and
 * only the left back button, which AgreementCloseClick handles.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeza.R;

public class ZYTVUserAgreementActivity extends ZYTVBaseActivity {
	private View titleBar;
	private TextView titleText;
	private ImageView backButton;
	private ImageView rightButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_agreement);
		
		titleBar = findViewById(R.id.view_white_title_bar);
		titleText = (TextView) titleBar.findViewById(R.id.white_title_bar_title);
		backButton = (ImageView) titleBar.findViewById(R.id.white_title_btn_left);
		rightButton = (ImageView) titleBar.findViewById(R.id.white_title_btn_right);
		backButton.setVisibility(View.VISIBLE);
		// The right button is INVISIBLE rather than GONE, so it still takes up its space in the
		// title bar.
		rightButton.setVisibility(View.INVISIBLE);
		
		backButton.setOnClickListener(new AgreementCloseClick(this));
		titleText.setText("用户使用协议");
	}
}
