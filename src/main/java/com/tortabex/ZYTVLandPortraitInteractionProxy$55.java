package com.tortabex;

import app.gift.GiftMessage;

import app.common.StringUtil;

import java.util.Comparator;

class ZYTVLandPortraitInteractionProxy$55 implements Comparator<GiftMessage> {

    /* note: this class is owned by ZYTVLandPortraitInteractionProxy */

	final ZYTVLandPortraitInteractionProxy proxy;
	
	ZYTVLandPortraitInteractionProxy$55(ZYTVLandPortraitInteractionProxy proxy) {
		this.proxy = proxy;
	}




	// global tracks sort first; among global tracks, sendGift ones sort first
	@Override
	public int compare(GiftMessage first, GiftMessage second) {
		   int rlts = -1;
		   
		   if (first.isGlobal() && (!second.isGlobal())) {
		    rlts = -1;
		   } else { 

		    if ((!first.isGlobal()) && (second.isGlobal())) {
		     rlts = 1;
		    } else {

		     if (first.isGlobal() && (second.isGlobal())) { 

		      if (StringUtil.isEqual("sendGift", first.getType()) && (!StringUtil.isEqual("sendGift", second.getType()))) {
		       rlts = -1;
		      } else { 

		       if ((!StringUtil.isEqual("sendGift", first.getType())) && (StringUtil.isEqual("sendGift", second.getType()))) { 
		        rlts = 1;
		       } else { 
		        // Two global tracks with the same sendGift status compare as equal, whichever is passed
		        // first.
		        rlts = 0;
		       }
		      }
		     } else {
		      // Two non-global tracks compare as equal, so the sort decides their relative order.
		      rlts = 0;
		     }
		    }
		   }
		   return rlts;
		  
	}


}
