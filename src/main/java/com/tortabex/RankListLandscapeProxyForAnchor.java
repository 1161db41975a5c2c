/*
 * Builds an anchor's ranking panel from a list given at construction, with a placeholder image
 * chosen by orientation and a ListView. The adapter reads the outer data field directly, so
 * setData replaces that field, toggles the placeholder and then asks the adapter to redraw. Rows
 * are styled by list position: the first three get crowned, enlarged avatars and the rest a plain
 * style. Each row shows the rank number, name, avatar and rank value.
 */
package com.tortabex;

import android.app.Activity;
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
import com.landeza.ui.CircleImageView;

import model.RankUser;

import app.common.ImageLoaderHelper;

import java.util.List;

public class RankListLandscapeProxyForAnchor {

	private Activity mOwner;
	
	private View mContentView;
	
	private ListView rank_list_view;
	
	private LinearLayout ll_empty;
	private ImageView iv_empty;
	
	private RankAdapter adapter;
	
	private List<RankUser> data;
	
	private DisplayImageOptions options;
	
	/**
	 * Chooses the empty-state icon and is also passed to the row text colors.
	 */
	private boolean isPortrait=false;
	
	public RankListLandscapeProxyForAnchor(Activity mOwner,List<RankUser> rankList,boolean isPortrait) {
		this.mOwner = mOwner;
		this.data=rankList;
		this.isPortrait=isPortrait;
		// Inflated with no parent, so the root's own layout params are not applied until it is
		// attached elsewhere.
		this.mContentView = LayoutInflater.from(mOwner).inflate(R.layout.fragment_rank_list__landscape_new, null, false);
		options = ImageLoaderHelper.getCachedResourceOptions(R.drawable.avatar_default);
		initContentView(this.mContentView);
	}
	
	private void initContentView(View rootView) {
		ll_empty=(LinearLayout) rootView.findViewById(R.id.ll_empty);
		iv_empty=(ImageView) rootView.findViewById(R.id.iv_empty);
		iv_empty.setImageResource(isPortrait?R.drawable.icon_portrait_empty:R.drawable.icon_landscape_empty);
		rank_list_view=(ListView) rootView.findViewById(R.id.rank_list_view);
		// The initial placeholder is hidden with INVISIBLE, which keeps its space, while setData
		// hides it with GONE.
		if(data!=null&&data.size()>=1){
			ll_empty.setVisibility(View.INVISIBLE);
		}else{
			ll_empty.setVisibility(View.VISIBLE);
		}
		// The adapter holds no list of its own; getCount and getView read the outer data field, so
		// they see whatever setData stores there.
		adapter=new RankAdapter();
		rank_list_view.setAdapter(adapter);
	}
	
	/**
	 * A non-empty list hides the placeholder and redraws rows. A null or empty list shows the
	 * placeholder and redraws rows.
	 */
	public void setData(List<RankUser> rankList){
		// The field must be replaced before notifying, because the adapter reads it directly.
		this.data=rankList;
		if(this.data != null&&this.data.size()>0){
			if(adapter!=null){
				ll_empty.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			}
		}
		if(this.data==null||this.data.size()<1){
			ll_empty.setVisibility(View.VISIBLE);
			if(adapter!=null){
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	
	public View getContentView() {
		return this.mContentView;
	}
	
	public class RankAdapter extends BaseAdapter{
		
		@Override
		public int getCount() {
			// A null list gives zero rows, and unlike the district panel no footer row is added.
			return data == null ? 0 : data.size();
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
			ViewHolder holder = null;
			if(convertView==null){
				convertView = LayoutInflater.from(mOwner).inflate(R.layout.item_rank_list_anchor, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			
			RankUser user = data.get(position);
			FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.iv_avatar.getLayoutParams();
			// Styling follows list position, not getRankNo, while the rank text shows getRankNo; a
			// list that starts with rank 4 would give rank 4 the gold crown.
			if(position == 0){
				layoutParams.width = (int) mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
				layoutParams.height=layoutParams.width;
				holder.iv_avatar.setLayoutParams(layoutParams);
				holder.iv_avatar.setBorderColor(Color.parseColor("#fad073"));
				holder.iv_crown.setImageResource(R.drawable.icon_gold_crown);
				holder.iv_crown.setVisibility(View.VISIBLE);
				holder.tv_rank.setTextColor(Color.parseColor("#fdc327"));
				holder.tv_rank.setTextSize(14);
				holder.tv_rank.getPaint().setFakeBoldText(true);
			}else if(position == 1){
				layoutParams.width = (int) mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
				layoutParams.height=layoutParams.width;
				holder.iv_avatar.setLayoutParams(layoutParams);
				holder.iv_avatar.setBorderColor(Color.parseColor("#b1c3c9"));
				holder.iv_crown.setImageResource(R.drawable.icon_silver_crown);
				holder.iv_crown.setVisibility(View.VISIBLE);
				holder.tv_rank.setTextColor(Color.parseColor("#b1c3c9"));
				holder.tv_rank.setTextSize(14);
				holder.tv_rank.getPaint().setFakeBoldText(true);
			}else if(position == 2){
				layoutParams.width = (int) mOwner.getResources().getDimension(R.dimen.rank_avatar_crown);
				layoutParams.height=layoutParams.width;
				holder.iv_avatar.setLayoutParams(layoutParams);
				holder.iv_avatar.setBorderColor(Color.parseColor("#eb8c12"));
				holder.iv_crown.setImageResource(R.drawable.icon_copper_crown);
				holder.iv_crown.setVisibility(View.VISIBLE);
				holder.tv_rank.setTextColor(Color.parseColor("#d1827f"));
				holder.tv_rank.setTextSize(14);
				holder.tv_rank.getPaint().setFakeBoldText(true);
			}else{
				// Positions from 3 on reset size, border, crown and text style, because a recycled
				// row may have been a top-three row.
				layoutParams.width = (int) mOwner.getResources().getDimension(R.dimen.rank_avatar);
				layoutParams.height=layoutParams.width;
				holder.iv_avatar.setLayoutParams(layoutParams);
				holder.iv_avatar.setBorderColor(Color.parseColor("#ffffff"));
				holder.iv_crown.setVisibility(View.GONE);
				holder.tv_rank.setTextColor(isPortrait?Color.parseColor("#ffffff"):Color.parseColor("#ffffff"));
				holder.tv_rank.setTextSize(12);
				holder.tv_rank.getPaint().setFakeBoldText(false);
			}
			holder.tv_rank.setText("No."+user.getRankNo());
			holder.tv_name.setText(user.getName());
			ImageLoader.getInstance().displayImage(user.getAvatarUrl(), holder.iv_avatar, options);
			holder.tv_rank_value.setText(user.getRankValue());
			
			return convertView;
		}
		
		/**
		 * Looks up each row's views once per inflated row and sets the name color at creation,
		 * since getView never changes it.
		 */
		private class ViewHolder{
			TextView tv_rank;
			TextView tv_name;
			CircleImageView iv_avatar;
			ImageView iv_crown;
			TextView tv_rank_value;
			public ViewHolder(View parentView) {
				tv_rank=(TextView) parentView.findViewById(R.id.tv_rank);
				tv_name=(TextView) parentView.findViewById(R.id.tv_name);
				iv_avatar=(CircleImageView) parentView.findViewById(R.id.iv_avatar);
				iv_crown=(ImageView) parentView.findViewById(R.id.iv_crown);
				tv_rank_value=(TextView) parentView.findViewById(R.id.tv_rank_value);
				tv_name.setTextColor(isPortrait?Color.parseColor("#e1e9ed"):Color.parseColor("#e1e9ed"));
			}
		}
		
	}
	
}
