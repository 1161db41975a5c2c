/*
 * Shows a channel's day and week rank lists under the landscape player, with two tabs to switch
 * between them and a placeholder when the selected list is empty. getRankListData asks
 * CreditService for both lists of the current channel and stores them from the callback. On the UI
 * thread it then falls back to the week tab if the day list is empty, and calls setListData.
 * setListData picks the list for currentRank and shows either the ListView, through one reused
 * RankAdapter, or the placeholder. destory clears the owner so that a late callback skips its
 * work.
 */
package com.tortabex;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.CreditService;
import com.landeza.ui.CircleImageView;

import app.model.Channel;
import model.RankUser;

import app.common.ImageLoaderHelper;
import app.common.StringUtil;

import java.util.List;

public class RankListDistrictViewProxy {

	/**
	 * Also used to inflate rows and read dimensions; destory sets it to null.
	 */
	ZYTVLandPlayerActivity mOwner;
	
	private View mContentView;
	
	private ListView listview;
	private LinearLayout ll_empty;
	LinearLayout ll_day_rank,ll_week_rank;
	TextView tv_day_rank,tv_week_rank;
	
	private DisplayImageOptions options;
	
	/**
	 * Created for the first non-empty list and then kept; later lists are swapped in through
	 * setData.
	 */
	private RankAdapter adapter;
	
	private Channel currentChannel=null;
	
	/**
	 * Filled only by the CreditService callback, so both stay null until a channel's result
	 * arrives.
	 */
	List<RankUser> dayList;
	List<RankUser> weekList;
	
	//1-日榜单 2-周榜单
	int currentRank=1;
	
	public RankListDistrictViewProxy(ZYTVLandPlayerActivity mOwner,Channel currentChannel,ViewGroup parent) {
		this.mOwner = mOwner;
		this.currentChannel=currentChannel;
		// attachToRoot is false, so parent only supplies layout params and the view is not added
		// to it here.
		this.mContentView = LayoutInflater.from(mOwner).inflate(R.layout.view_player_under_rank_list_district, parent, false);
		options = ImageLoaderHelper.getCachedResourceOptions(R.drawable.avatar_default);
		initContentView(this.mContentView);
	}
	
	private void initContentView(View rootView) {
		ll_empty=(LinearLayout) rootView.findViewById(R.id.ll_empty);
		ll_day_rank = (LinearLayout) rootView.findViewById(R.id.ll_day_rank);
		ll_week_rank = (LinearLayout) rootView.findViewById(R.id.ll_week_rank);
		tv_day_rank = (TextView) rootView.findViewById(R.id.tv_day_rank);
		tv_week_rank = (TextView) rootView.findViewById(R.id.tv_week_rank);
		listview = (ListView) rootView.findViewById(R.id.listview);
		
		// A tab click restyles both tabs, giving the selected one the filled background and white
		// text, and redraws from the cached lists without a new request.
		ll_day_rank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentRank=1;
				ll_day_rank.setBackgroundResource(R.drawable.shape_land_ranking_left_select);
				ll_week_rank.setBackgroundResource(0);
				tv_day_rank.setTextColor(Color.parseColor("#ffffff"));
				tv_week_rank.setTextColor(Color.parseColor("#ff82a1"));
				tv_day_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_day_select, 0, 0, 0);
				tv_week_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_rank_week_normal, 0, 0, 0);
				setListData();
			}
		});
		
		ll_week_rank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentRank=2;
				ll_day_rank.setBackgroundResource(0);
				ll_week_rank.setBackgroundResource(R.drawable.shape_land_ranking_right_select);
				tv_day_rank.setTextColor(Color.parseColor("#ff82a1"));
				tv_week_rank.setTextColor(Color.parseColor("#ffffff"));
				tv_day_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_rank_day_normal, 0, 0, 0);
				tv_week_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_week_select, 0, 0, 0);
				setListData();
			}
		});
	}
	
	public void getRankListData(){
		// With no channel nothing is requested and the lists keep what they held, so the
		// placeholder shows unless data was loaded earlier.
		if(currentChannel==null){
			setListData();
		}else{
			CreditService.instance().getRankList(currentChannel.getCid(), new CreditService.RankResultListener() {
				@Override
				public void onResult(List<RankUser> dayList,final List<RankUser> weekList) {
					// The lists are stored on the callback thread before the runnable is posted;
					// after destory both storing and drawing are skipped.
					if(null!=mOwner){
						RankListDistrictViewProxy.this.dayList=dayList;
						RankListDistrictViewProxy.this.weekList=weekList;
						mOwner.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// currentRank is never set back to 1 here, so after one fallback a
								// later load that has day data still shows the week list until the
								// day tab is tapped.
								if(RankListDistrictViewProxy.this.dayList==null||RankListDistrictViewProxy.this.dayList.size()<1){
									//如果日榜单没有数据,默认选中周榜单
									currentRank=2;
									ll_day_rank.setBackgroundResource(0);
									ll_week_rank.setBackgroundResource(R.drawable.shape_land_ranking_right_select);
									tv_day_rank.setTextColor(Color.parseColor("#ff82a1"));
									tv_week_rank.setTextColor(Color.parseColor("#ffffff"));
									tv_day_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_rank_day_normal, 0, 0, 0);
									tv_week_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_week_select, 0, 0, 0);
								}
								setListData();
							}
						});
					}
				}
			});
		}
	}
	
	/**
	 * Example: currentRank 1 with an empty dayList hides the ListView and shows ll_empty, even
	 * when weekList has rows.
	 */
	final void setListData(){
		if(currentRank == 1){
			if(dayList!=null&&dayList.size()>=1){
				listview.setVisibility(View.VISIBLE);
				ll_empty.setVisibility(View.GONE);
				// One adapter serves both tabs; only its list reference changes.
				if(adapter==null){
					adapter = new RankAdapter(dayList);
					listview.setAdapter(adapter);
				}else{
					adapter.setData(dayList);
				}
			}else{
				ll_empty.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
			}
		}else{
			if(weekList!=null&&weekList.size()>=1){
				listview.setVisibility(View.VISIBLE);
				ll_empty.setVisibility(View.GONE);
				if(adapter==null){
					adapter = new RankAdapter(weekList);
					listview.setAdapter(adapter);
				}else{
					adapter.setData(weekList);
				}
			}else{
				ll_empty.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Replaces the channel and reloads both lists, keeping the selected tab unless the day list
	 * comes back empty.
	 */
	public void updatePage(Channel currentChannel){
		this.currentChannel=currentChannel;
		getRankListData();
	}
	
	public View getContentView() {
		return this.mContentView;
	}
	
	/**
	 * Only drops the activity reference; views, adapter and lists stay as they are.
	 */
	public void destory() {
		this.mOwner = null;
	}
	
	/**
	 * Lists every user, followed by one extra footer row that holds the reset-time tip.
	 */
	public class RankAdapter extends BaseAdapter{

		private List<RankUser> data;
		
		public RankAdapter(List<RankUser> data) {
			this.data=data;
		}
		
		@Override
		public int getCount() {
			// One more than the list size leaves room for the footer: 5 users give 6 rows,
			// positions 0 to 4 for users and 5 for the tip.
			return data == null ? 0 : data.size() + 1;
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
		public int getItemViewType(int position) {
			// Type 1 is the footer at position data.size(); every earlier position is a user row,
			// type 0.
			return position == data.size() ? 1 : 0;
		}

		@Override
		public int getViewTypeCount() {
			// Two types make ListView recycle footer and user rows separately, so a recycled view
			// carries the holder that matches its kind.
			return 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if(convertView==null){
				if(getItemViewType(position) == 0){
					convertView = LayoutInflater.from(mOwner).inflate(R.layout.item_rank_list, null);
					holder = new ViewHolder(convertView);
					convertView.setTag(holder);
				}else{
					convertView = LayoutInflater.from(mOwner).inflate(R.layout.item_rank_list_bottom_tip, null);
					holder =new ViewHolder(convertView,true);
					convertView.setTag(holder);
				}
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			
			if(getItemViewType(position) == 1){
				// Only the first user's rank type is read for the tip; any value other than "day"
				// gets the weekly reset text.
				if(StringUtil.isEqual(data.get(0).getRankType(),"day")){
					holder.tv_tip.setText("榜单每日6点重置");
				}else{
					holder.tv_tip.setText("榜单每周一6点重置");
				}
			}else{
				RankUser user = data.get(position);
				// The cast needs the avatar's parent to be a FrameLayout; the size is rewritten on
				// every bind so that a recycled top-three row loses its enlarged avatar.
				FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.iv_avatar.getLayoutParams();
				// Ranks 1 to 3 get a crown-sized avatar, a colored border, a crown icon and bold
				// 14 text, while every other rank resets all of these because rows are reused.
				if(user.getRankNo() == 1){
					layoutParams.width = (int) mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
					layoutParams.height=layoutParams.width;
					holder.iv_avatar.setLayoutParams(layoutParams);
					holder.iv_avatar.setBorderColor(Color.parseColor("#fad073"));
					holder.iv_crown.setImageResource(R.drawable.icon_gold_crown);
					holder.iv_crown.setVisibility(View.VISIBLE);
					holder.tv_rank.setTextColor(Color.parseColor("#fad073"));
					holder.tv_rank.setTextSize(14);
					holder.tv_rank.getPaint().setFakeBoldText(true);
				}else if(user.getRankNo() == 2){
					layoutParams.width = (int) mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
					layoutParams.height=layoutParams.width;
					holder.iv_avatar.setLayoutParams(layoutParams);
					holder.iv_avatar.setBorderColor(Color.parseColor("#b1c3c9"));
					holder.iv_crown.setImageResource(R.drawable.icon_silver_crown);
					holder.iv_crown.setVisibility(View.VISIBLE);
					holder.tv_rank.setTextColor(Color.parseColor("#b1c3c9"));
					holder.tv_rank.setTextSize(14);
					holder.tv_rank.getPaint().setFakeBoldText(true);
				}else if(user.getRankNo() == 3){
					layoutParams.width = (int) mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
					layoutParams.height=layoutParams.width;
					holder.iv_avatar.setLayoutParams(layoutParams);
					holder.iv_avatar.setBorderColor(Color.parseColor("#eb8c12"));
					holder.iv_crown.setImageResource(R.drawable.icon_copper_crown);
					holder.iv_crown.setVisibility(View.VISIBLE);
					holder.tv_rank.setTextColor(Color.parseColor("#eb8c12"));
					holder.tv_rank.setTextSize(14);
					holder.tv_rank.getPaint().setFakeBoldText(true);
				}else{
					layoutParams.width = (int) mOwner.getResources().getDimension(R.dimen.rank_avatar);
					layoutParams.height=layoutParams.width;
					holder.iv_avatar.setLayoutParams(layoutParams);
					holder.iv_avatar.setBorderColor(Color.parseColor("#ffffff"));
					holder.iv_crown.setVisibility(View.GONE);
					holder.tv_rank.setTextColor(Color.parseColor("#525354"));
					holder.tv_rank.setTextSize(12);
					holder.tv_rank.getPaint().setFakeBoldText(false);
				}
				holder.tv_rank.setText("No."+user.getRankNo());
				holder.tv_name.setText(user.getName());
				ImageLoader.getInstance().displayImage(user.getAvatarUrl(), holder.iv_avatar, options);
				// Trend 0 shows flat and 1 shows up; any other value, negatives included, shows
				// down.
				if(user.getRankTrend() == 0){
					holder.iv_rank_status.setImageResource(R.drawable.icon_rank_flat);
				}else if(user.getRankTrend() == 1){
					holder.iv_rank_status.setImageResource(R.drawable.icon_rank_up);
				}else{
					holder.iv_rank_status.setImageResource(R.drawable.icon_rank_down);
				}
			}
			
			return convertView;
		}
		
		/**
		 * Serves both row kinds: the first constructor fills only the user fields and the second
		 * only tv_tip, so each kind may touch only its own fields.
		 */
		private class ViewHolder{
			TextView tv_rank;
			TextView tv_name;
			CircleImageView iv_avatar;
			ImageView iv_crown;
			ImageView iv_rank_status;
			TextView tv_tip;
			public ViewHolder(View parentView) {
				tv_rank=(TextView) parentView.findViewById(R.id.tv_rank);
				tv_name=(TextView) parentView.findViewById(R.id.tv_name);
				iv_avatar=(CircleImageView) parentView.findViewById(R.id.iv_avatar);
				iv_crown=(ImageView) parentView.findViewById(R.id.iv_crown);
				iv_rank_status=(ImageView) parentView.findViewById(R.id.iv_rank_status);
				tv_name.setTextColor(Color.parseColor("#505050"));
			}
			
			public ViewHolder(View parentView,boolean isBottomTip) {
				tv_tip=(TextView) parentView.findViewById(R.id.tv_tip);
			}
		}
		
		/**
		 * Swaps in the list and redraws; the footer position moves to the new size.
		 */
		public void setData(List<RankUser> data){
			this.data=data;
			this.notifyDataSetChanged();
		}
		
	}
	
}
