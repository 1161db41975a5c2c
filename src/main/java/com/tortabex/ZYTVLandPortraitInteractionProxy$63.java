package com.tortabex;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landeza.R;

/**
 * Restyles the day and week tabs to match the page the rank pager lands on.
 */
class ZYTVLandPortraitInteractionProxy$63 implements ViewPager.OnPageChangeListener {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */
	final ZYTVLandPortraitInteractionProxy proxy;
	TextView tv_day_rank;
	TextView tv_week_rank;
	
	LinearLayout ll_day_rank;
	LinearLayout ll_week_rank;

	ZYTVLandPortraitInteractionProxy$63(ZYTVLandPortraitInteractionProxy proxy, TextView tv_day_rank,
			TextView tv_week_rank, LinearLayout ll_day_rank, LinearLayout ll_week_rank) {
		this.proxy = proxy;
		 this.tv_day_rank = tv_day_rank;
		 this.tv_week_rank = tv_week_rank;
		 this.ll_day_rank = ll_day_rank;
		 this.ll_week_rank = ll_week_rank;
	}




	@Override
	public void onPageScrollStateChanged(int state) {
		
	}




	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}




	@Override
	public void onPageSelected(int position) {
		// Position 0 highlights the day tab. Every other position highlights the week tab, so any
		// extra page would also be styled as week.
		if(position==0){
			tv_day_rank.setTextColor(Color.parseColor("#ffffff"));
			tv_day_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_day_select, 0, 0, 0);
			tv_week_rank.setTextColor(Color.parseColor("#bdbdbd"));
			tv_week_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_portrait_rank_week_normal, 0, 0, 0);
			ll_day_rank.setBackgroundResource(R.drawable.shape_portrait_ranking_left_select);
			
			// Resource id 0 removes the unselected tab's background, leaving only one tab
			// highlighted.
			ll_week_rank.setBackgroundResource(0);
						
		}else{
			tv_week_rank.setTextColor(Color.parseColor("#ffffff"));
			tv_week_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_rank_week_select, 0, 0, 0);
			tv_day_rank.setTextColor(Color.parseColor("#bdbdbd"));
			tv_day_rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_portrait_rank_day_normal, 0, 0, 0);
			ll_week_rank.setBackgroundResource(R.drawable.shape_portrait_ranking_right_select);
			
			ll_day_rank.setBackgroundResource(0);
						
		}
		
	}


}
