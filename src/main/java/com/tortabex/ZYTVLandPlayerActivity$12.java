package com.tortabex;

import app.gift.GiftMessage;

import app.common.StringUtil;

import java.util.Comparator;

class ZYTVLandPlayerActivity$12 implements Comparator<GiftMessage> {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$12(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   // Gift tracks come first; among two gifts, a "sendGift" one goes before one of another type.
   @Override
   public int compare(GiftMessage first, GiftMessage second) {
      // Returns -1 when only the first track is a gift, 1 when only the second is, and 0 when
      // neither is.
      return !first.isGift() || second.isGift()?(!first.isGift() && second.isGift()?1:(first.isGift() && second.isGift()?(StringUtil.isEqual("sendGift", first.getType()) && !StringUtil.isEqual("sendGift", second.getType())?-1:(!StringUtil.isEqual("sendGift", first.getType()) && StringUtil.isEqual("sendGift", second.getType())?1:0)):0)):-1;
   }
}
