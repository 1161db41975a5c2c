/*
 * Shows the user's followed channels as a list where each row toggles that channel's
 * start-of-broadcast alert, under a header whose button reflects a global push setting. onCreate
 * reads the setting from preferences into pushEnabled, fetches and sorts the follow list into
 * anchors, then wires the header and AnchorListAdapter to the ListView. Rows are drawn from
 * anchors and pushEnabled. All row buttons share one SubscribeClickListener, which finds its
 * Channel through the button tag and asks FollowManager to open or close that channel's alert.
 * While pushEnabled is false, row taps only show a toast.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.ui.CircleBorderImageView;

import app.follow.FollowManager;
import app.model.Channel;
import app.common.ImageLoaderHelper;
import app.common.PrefsHelper;
import app.common.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChannelBroadcastingActivity extends ZYTVBaseActivity {
	
	private View titleBar;
	private TextView titleView;
	private ImageView leftButton;
	private ImageView rightButton;
	
	ImageView subscribeButton;
	private ListView listView;
	private View emptyView;
	
	private DisplayImageOptions displayOptions;
	
	/**
	 * Replaced in onCreate by the follow list. The adapter's count, items and rows all read this
	 * one list, so rows appear in its sorted order.
	 */
	private ArrayList anchors=new ArrayList();
	AnchorListAdapter adapter;
	private SubscribeClickListener clickListener;
	/**
	 * Starts as true and is overwritten in onCreate from preferences. The adapter and click
	 * listener read this field on every call instead of keeping their own copy.
	 */
	boolean pushEnabled=true;
	
	private Comparator anchorComparator=new ChannelItemComparator(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_channel_broadcasting_activity);
		titleBar=findViewById(R.id.view_title_bar);
		rightButton=(ImageView)titleBar.findViewById(R.id.title_btn_right);
		leftButton=(ImageView)titleBar.findViewById(R.id.title_btn_left);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new ChannelBroadcastingFinishListener(ChannelBroadcastingActivity.this));
		
		// A missing key falls back to true, so push counts as enabled until the setting is stored
		// as false.
		pushEnabled=PrefsHelper.getBoolean(getApplicationContext(), "user_general_setting_data", "enable_push_channel_broadcasting", true);
		titleView=(TextView)titleBar.findViewById(R.id.title_bar_title);
		titleView.setText("开播提醒");
		displayOptions=ImageLoaderHelper.getCircleAvatarOptions();
		
		anchors=FollowManager.getInstance().getFollowList();
		// Sorts in place before the adapter exists, so row positions follow the comparator's order
		// from the first draw.
		Collections.sort(anchors, anchorComparator);
		adapter=new AnchorListAdapter();
		clickListener=new SubscribeClickListener();
		listView=(ListView)findViewById(R.id.channel_broadcasting_listview);
		emptyView=findViewById(R.id.empty_content);
		// The empty and list views are chosen only here. A list that later becomes empty or
		// non-empty does not switch them.
		if(anchors.size()==0){
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
			
		// Inflated with no parent and added as a ListView header before setAdapter, which older
		// Android versions require for header views.
		View view=getLayoutInflater().inflate(R.layout.view_broadcasting_anchor_list_item_header, null);
		subscribeButton=(ImageView)view.findViewById(R.id.main_subscibe_btn);
		subscribeButton.setOnClickListener(new ChannelPushToggleListener(ChannelBroadcastingActivity.this));
		// The header button shows the on or off selector according to the stored setting.
		if(pushEnabled)
			subscribeButton.setBackgroundResource(R.drawable.subscribe_btn_on_selector);
		else
			subscribeButton.setBackgroundResource(R.drawable.subscribe_btn_off_selector);
		listView.addHeaderView(view);
		listView.setDividerHeight(1);
		listView.setAdapter(adapter);	
		adapter.notifyDataSetChanged();
	}
	
	static class AnchorViewHolder{
		private CircleBorderImageView avatarView;
		private TextView nameView;
		private ImageView subscribeButton;
		public AnchorViewHolder(View parent){
			avatarView=(CircleBorderImageView)parent.findViewById(R.id.anchor_avatar);
			nameView=(TextView)parent.findViewById(R.id.anchor_name);
			subscribeButton=(ImageView)parent.findViewById(R.id.subscibe_btn);
        }
	}
	
	class AnchorListAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			return anchors.size();
		}

		@Override
		public Object getItem(int position) {
			return anchors.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			
			AnchorViewHolder holder;
			// New rows inflate the layout and keep their holder as the view tag. Recycled rows
			// reuse that holder, so every field below is set again on each call to overwrite what
			// a previous position left behind.
			if(convertView==null){
				convertView=getLayoutInflater().inflate(R.layout.view_broadcasting_anchor_list_item, parent, false);
				holder=new AnchorViewHolder(convertView);
				convertView.setTag(holder);
			}else
				holder=(AnchorViewHolder)convertView.getTag();

			// disabled push shows the non-clickable button states
			if(pushEnabled)
				holder.subscribeButton.setBackgroundResource(((Channel)anchors.get(position)).isNotice()?R.drawable.subscribe_btn_on_selector:R.drawable.subscribe_btn_off_selector);
			else
				holder.subscribeButton.setBackgroundResource(((Channel)anchors.get(position)).isNotice()?R.drawable.subscribe_btn_on_disable:R.drawable.subscribe_btn_off_normal);
			ImageLoader.getInstance().displayImage(((Channel)anchors.get(position)).getFigurl(), holder.avatarView, displayOptions);
			holder.nameView.setText(((Channel)anchors.get(position)).getAnchor());
			// One listener instance serves every row, so the Channel stored on the button tag is
			// how it learns which row was tapped.
			holder.subscribeButton.setTag(anchors.get(position));
			holder.subscribeButton.setOnClickListener(clickListener);
			return convertView;
		}
		
	}
	
	class SubscribeClickListener implements View.OnClickListener{
		final ChannelBroadcastingActivity activity = ChannelBroadcastingActivity.this;

		@Override
		public void onClick(View v) {
			Channel c=(Channel)v.getTag();
			// This check runs before any FollowManager call, so with push off no alert changes and
			// the row keeps its disabled look.
			if(!pushEnabled){
				ToastUtil.showToast(getApplicationContext(), "请打开开播提醒后操作");
				return;
			}	
			
			// The callback is chosen from the notice state before openAlert/closeAlert runs.
			if(c.isNotice()){
				FollowManager.getInstance().closeAlert(c, new SubscribeOffCallback(this, v));
			}
			else{
				FollowManager.getInstance().openAlert(c, new SubscribeOnCallback(this, v));
			}
		}	
	}

}
