package com.tortabex;

/**
 * Keys the gift window passes to its callback: opened, or asked to send a free gift.
 */
public class GiftConst {
	public static final int VIEW_SHOW = 1;
	public static final int VIEW_FREEGIFT = 2;
}
