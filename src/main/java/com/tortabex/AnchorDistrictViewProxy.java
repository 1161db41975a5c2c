/*
 * Builds and runs the anchor panel shown under the player. It inflates one layout, binds its views
 * once, and keeps the follow button, follower count and reminder toggle in step with
 * FollowManager's shared lists for the current channel. The constructor reads the reminder
 * preference and inflates the view. initContentView then wires both click handlers and fills the
 * fields if a channel was given, and updatePage later swaps in a new channel. Follow, unfollow and
 * reminder changes go out through FollowManager and come back through callbacks that refresh the
 * view; destory clears the context so late callbacks do nothing.
 */
package com.tortabex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AccountManager;
import app.common.ImageLoaderHelper;
import app.common.NetworkUtil;
import app.common.PrefsHelper;
import app.common.ToastUtil;
import app.follow.FollowManager;
import app.model.Channel;
import app.stats.StatHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.activity.ZYTVLoginActivity;
import com.landeza.ui.CircleBorderImageView;

public class AnchorDistrictViewProxy
{
	/**
	 * Channel whose state the panel shows; updatePage replaces it, and it is matched against
	 * FollowManager's follow and alert lists with contains.
	 */
	Channel currentChannel = null;
	/**
	 * Read once from preferences in the constructor, defaulting to true, so later changes to the
	 * setting are not seen by this proxy.
	 */
	boolean isChannelBroadcastingOn = true;
	TextView anchor_page_main_btn ;
	TextView anchor_favorite_num;
	private View mContentView;
	private CircleBorderImageView anchor_home_page_avatar;
	private TextView anchor_home_page_name;
	private TextView anchor_notice;

	private View subscibe_field;
	private DisplayImageOptions avatarOptions;
	private ImageView subscibe_btn;
	private TextView  channel_type;
	private TextView anchor_freegift_num;
	/**
	 * Set while a follow or unfollow request is in flight so further taps on the main button are
	 * ignored; each response callback clears it, including when the context is already gone.
	 */
	boolean isContentNet = false;
	/**
	 * Cleared by destory; the response callbacks check it before touching the UI.
	 */
	Context mOwner;
	public AnchorDistrictViewProxy(Context context,Channel channel, ViewGroup parent){
		mOwner = context;
		currentChannel = channel;
		isChannelBroadcastingOn = PrefsHelper.getBoolean(mOwner, "user_general_setting_data", "enable_push_channel_broadcasting", true);
		LayoutInflater inflater = LayoutInflater.from(context);
		mContentView = inflater.inflate(R.layout.view_player_under_anchor_district, parent, false);
		avatarOptions = ImageLoaderHelper.getCircleAvatarOptions();
		initContentView(mContentView);
	}
	/**
	 * Unlike initContentView, this also fills the category and follower count; a null channel
	 * leaves everything unchanged.
	 */
	public void updatePage(Channel channel){
		if(channel != null){
			currentChannel = channel;
			anchor_notice.setText(currentChannel.getAnchorNotice());
			anchor_home_page_name.setText(currentChannel.getAnchor());
			channel_type.setText(currentChannel.getCategory());
			anchor_favorite_num.setText(currentChannel.getRank()+"");
			ImageLoader.getInstance().displayImage(currentChannel.getFigurl(), anchor_home_page_avatar, avatarOptions);
			// Label and background both follow membership in the follow list: the unfollow label
			// and unlike background when followed, the follow ones otherwise.
			anchor_page_main_btn.setText(FollowManager.getInstance().getFollowList().contains(currentChannel) ? "取消关注" : "关注");
			anchor_page_main_btn.setBackgroundResource(FollowManager.getInstance().getFollowList().contains(currentChannel) ?
					R.drawable.anchor_page_unlike_btn_selector : R.drawable.anchor_page_main_btn_selector);
			updateNoticeField();
		}
	}
	/**
	 * Must run after inflation because it caches every child view. The initial fill here skips
	 * category and follower count, which keep their layout values until updatePage runs.
	 */
	private void initContentView(View contentView)
	{
		anchor_page_main_btn = (TextView) contentView.findViewById(R.id.anchor_page_main_btn);

		anchor_home_page_avatar = (CircleBorderImageView) contentView.findViewById(R.id.anchor_home_page_avatar);
		anchor_home_page_name = (TextView) contentView.findViewById(R.id.anchor_home_page_name);
		anchor_notice = (TextView) contentView.findViewById(R.id.anchor_notice);
		subscibe_field = contentView.findViewById(R.id.subscibe_field);
		subscibe_btn = (ImageView) contentView.findViewById(R.id.subscibe_btn);
		channel_type = (TextView) contentView.findViewById(R.id.channel_type);
		anchor_freegift_num = (TextView) contentView.findViewById(R.id.anchor_freegift_num);
		anchor_favorite_num = (TextView) contentView.findViewById(R.id.anchor_favorite_num);

		subscibe_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(NetworkUtil.isFastClick())
					return;
				
				// This check comes before the login check, so with reminders turned off even a
				// logged-out user gets the toast rather than the login screen.
				if (!isChannelBroadcastingOn)//用户虽然关注了，但屏蔽了开播提醒
				{
					ToastUtil.showToast(mOwner.getApplicationContext(), "您已关闭开播提醒功能,请在开播提醒页面重新设置.");
					return;
				}
				if (!AccountManager.getInstance().isLoggedIn())
				{
					mOwner.startActivity(new Intent(mOwner, ZYTVLoginActivity.class));
					return;
				}
				
				// Toggles the reminder: a channel already in the alert list has it closed, any
				// other has it opened.
				if (FollowManager.getInstance().getAlertList().contains(currentChannel))
				{
					FollowManager.getInstance().closeAlert(currentChannel, new CloseAlertResponse());
				}
				else
				{
					FollowManager.getInstance().openAlert(currentChannel, new OpenAlertResponse());
				}
			}
			
			class OpenAlertResponse implements FollowManager.OpenAlertCallback
			{

				@Override
				public void onResponse(boolean success, String erromessage)
				{
					// Null after destory, in which case the response is dropped without a toast or
					// refresh.
					if (mOwner == null)
						return;
					ToastUtil.showToast(mOwner.getApplicationContext(), erromessage);

					if (success)
						updateNoticeField();
				}

			}

			class CloseAlertResponse implements FollowManager.CloseAlertCallback
			{

				@Override
				public void onResponse(boolean success, String erromessage)
				{
					if (mOwner == null)
						return;
					ToastUtil.showToast(mOwner.getApplicationContext(), erromessage);

					if (success)
						updateNoticeField();
				}

			}
		});

		if (currentChannel != null)
		{

			anchor_notice.setText(currentChannel.getAnchorNotice());
			anchor_home_page_name.setText(currentChannel.getAnchor());
			ImageLoader.getInstance().displayImage(currentChannel.getFigurl(), anchor_home_page_avatar, avatarOptions);
			anchor_page_main_btn.setText(FollowManager.getInstance().getFollowList().contains(currentChannel) ? "取消关注" : "关注");
			anchor_page_main_btn.setBackgroundResource(FollowManager.getInstance().getFollowList().contains(currentChannel) ?
					R.drawable.anchor_page_unlike_btn_selector : R.drawable.anchor_page_main_btn_selector);
			updateNoticeField();
		}
		anchor_page_main_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if(NetworkUtil.isFastClick())
					return;
				
				// Blocks a second request until the first has answered.
				if(isContentNet)
					return;

				if (AccountManager.getInstance().isLoggedIn())
				{
					if (FollowManager.getInstance().getFollowList().contains(currentChannel))
					{
						// The unsubscribe statistic is sent when the request starts, while the
						// subscribe one is sent from the response.
						StatHelper.getInstance(mOwner).onEvent(mOwner, "click_player_activity", "unsubscibe_anchor");
						isContentNet = true;
						FollowManager.getInstance().unfollow(currentChannel, new UnfollowResponse());
					}
					else
					{
						isContentNet = true;
						FollowManager.getInstance().follow(currentChannel, new FollowResponse());
					}

				}
				else
				{
					mOwner.startActivity(new Intent(mOwner, ZYTVLoginActivity.class));
				}
			}

			class FollowResponse implements FollowManager.FollowCallback
			{

				@Override
				public void onResponse(boolean success, String erromessage) 
				{
					if (mOwner == null)
					{
						isContentNet = false;
						return;
					}
					// Sent for every response that gets past the context check, success or not.
					StatHelper.getInstance(mOwner).onEvent(mOwner, "click_player_activity", "subscibe_anchor");
					ToastUtil.showToast(mOwner.getApplicationContext(), erromessage);

					if (success)
					{
						anchor_page_main_btn.setText("取消关注");
						anchor_page_main_btn.setBackgroundResource(R.drawable.anchor_page_unlike_btn_selector);
						// The follower count is adjusted locally rather than fetched again: a rank
						// of 10 shows 11 after a successful follow.
						currentChannel.setRank(currentChannel.getRank()+1);
						anchor_favorite_num.setText(currentChannel.getRank()+"");
						updateNoticeField();
					}
					isContentNet = false;

				}

			}

			class UnfollowResponse implements FollowManager.UnfollowCallback
			{

				@Override
				public void onResponse(boolean success, String erromessage)
				{
					if (mOwner == null)
					{
						isContentNet = false;
						return;
					}
					ToastUtil.showToast(mOwner.getApplicationContext(), erromessage);

					if (success)
					{
						anchor_page_main_btn.setText("关注");
						anchor_page_main_btn.setBackgroundResource(R.drawable.anchor_page_main_btn_selector);
						// Mirrors the follow case, so a successful unfollow turns 11 back into 10.
						currentChannel.setRank(currentChannel.getRank()-1);
						anchor_favorite_num.setText(currentChannel.getRank()+"");
						updateNoticeField();
					}
					isContentNet = false;
				}

			}
		});

	}
	public void updateFreeGiftNumField(int num){
		anchor_freegift_num.setText(num+"");
	}
	/**
	 * The reminder row is visible only for followed channels. The button's on or off look comes
	 * from alert-list membership, and when reminders are disabled in settings the disable/normal
	 * drawables replace the selectors; for example, an alerted channel with reminders off gets
	 * subscribe_btn_on_disable.
	 */
	public void updateNoticeField()
	{
		subscibe_field.setVisibility(FollowManager.getInstance().getFollowList().contains(currentChannel) ? View.VISIBLE : View.GONE);
		
		if (isChannelBroadcastingOn)
		{
			subscibe_btn.setBackgroundResource(FollowManager.getInstance().getAlertList().contains(currentChannel) ?
					R.drawable.subscribe_btn_on_selector
					: R.drawable.subscribe_btn_off_selector);	
		}else
		{
			subscibe_btn.setBackgroundResource(FollowManager.getInstance().getAlertList().contains(currentChannel) ?
					R.drawable.subscribe_btn_on_disable
					: R.drawable.subscribe_btn_off_normal);
		}
	}
	public View getContentView(){
		return mContentView;
	}
	/**
	 * Only drops the context; the views and the channel stay referenced, and pending callbacks
	 * return early instead of updating.
	 */
	public void destory(){
		mOwner = null;
	}
}
