package com.tortabex;

import model.RankUser;

import java.util.List;

class ZYTVLandPortraitInteractionProxy$59$1 implements Runnable {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

     final ZYTVLandPortraitInteractionProxy$59 outer;
     final List<RankUser> dayList;	
     final List<RankUser> weekList;
     
	ZYTVLandPortraitInteractionProxy$59$1(ZYTVLandPortraitInteractionProxy$59 outer, List<RankUser> dayList2, List<RankUser> weekList2) {
		this.outer = outer;
		this.dayList = dayList2;
		this.weekList = weekList2;
	}

	@Override
	public void run() {
	    // Runs on the UI thread so showRankList can update views with the lists captured from the
	    // result.
	    outer.proxy.showRankList(dayList, weekList);
		
	}


}
