/*
 * Shows the explanation screen for daily tasks. onCreate reads a list from the "data" intent
 * extra, sets up the title bar with a back button, colours the start of the fixed explanation
 * text, and passes the list to an adapter that draws one styled line per entry. Every element must
 * be a RewardInfo, because the adapter casts each one while filling the template.
 */
package com.landeza.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.NetworkUtil;
import app.common.StringUtil;
import app.model.RewardInfo;

import com.landeza.R;

import java.util.List;

public class AboutAnchorTaskActivity extends ZYTVBaseActivity {

	private View titleBar;
	private TextView titleText;
	private ImageView leftButton;
	private TextView aboutText;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_anchor_task);
		List rewardInfos = (List) getIntent().getSerializableExtra("data");
		titleBar = findViewById(R.id.view_title_bar);
		titleText = (TextView) titleBar.findViewById(R.id.title_bar_title);
		leftButton = (ImageView) titleBar.findViewById(R.id.title_btn_left);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new AboutAnchorCloseListener(this));
		titleText.setText("每日任务说明");
		aboutText = (TextView) findViewById(R.id.tv_about);
		listView = (ListView) findViewById(R.id.listview);
		highlightAboutText();
		listView.setAdapter(new TaskDescriptionAdapter(rewardInfos));
	}

	/**
	 * The first six characters of the layout text get the red assistant colour. The text must be
	 * at least six characters long, or setSpan throws an IndexOutOfBoundsException.
	 */
	private void highlightAboutText() {
		SpannableStringBuilder style = new SpannableStringBuilder(aboutText.getText().toString());
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.assistant_text_red ));
		style.setSpan(span, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		aboutText.setText(style);
	}

	public class TaskDescriptionAdapter extends BaseAdapter {

		private List tasks;

		public TaskDescriptionAdapter(List tasks) {
			this.tasks = tasks;
		}

		@Override
		public int getCount() {
			// A missing "data" extra gives a null list, which shows as zero rows instead of
			// failing.
			return tasks == null ? 0 : tasks.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;

			// A reused row keeps its TextView in the tag, so findViewById runs only when a row is
			// first inflated.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_task_everyday, null);
				textView = (TextView) convertView.findViewById(R.id.textview);
				convertView.setTag(textView);
			} else {
				textView = (TextView) convertView.getTag();
			}
			// Fills the three placeholders from the same RewardInfo: level 3, total coin 500 and
			// reward text "20" give "LV3任务  500章鱼币, 可获得奖励20元".
			String template = taskTemplate.replace("$1", ((RewardInfo) tasks.get(position)).getLevel() + "");
			template = template.replace("$2", ((RewardInfo) tasks.get(position)).getTotalCoin() + "");
			template = template.replace("$3", ((RewardInfo) tasks.get(position)).getRewardMoneyText() + "");
			bindTaskText(textView,template);
			return convertView;
		}

		private void bindTaskText(TextView textView, String text) {
			if ( !StringUtil.isEmpty(text) ){
				// The red span ends just after the first "务", so everything up to and including
				// "任务" is red and the rest is dark grey. For "LV3任务..." that character is at index
				// 4, so index becomes 5.
				int index = text.indexOf("务") + 1;
				SpannableStringBuilder style = new SpannableStringBuilder(text);
				ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.assistant_text_red));
				ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#3d3d3d"));
				style.setSpan(span1, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(span2, index, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView.setText(style);
				// Padding of 15dp above and below is set only for non-empty text.
				textView.setPadding(0, NetworkUtil.dpToPx(getApplicationContext(), 15.0F), 0,
						NetworkUtil.dpToPx(getApplicationContext(), 15.0F));
			}

		}

	}

	/**
	 * The field is initialised when the activity object is constructed, so it is ready before any
	 * row is drawn even though it is declared last.
	 */
	private String taskTemplate = "LV$1任务  $2章鱼币, 可获得奖励$3元";
}
