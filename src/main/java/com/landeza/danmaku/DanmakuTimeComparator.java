/*
 * Orders chats by ascending playerTime, so a sorted list runs in the order the chats should
 * appear.
 */
package com.landeza.danmaku;

import java.util.Comparator;

class DanmakuTimeComparator implements Comparator {
	final DanmakuManager danmakuManager;

	DanmakuTimeComparator(DanmakuManager danmakuManager) {
		this.danmakuManager = danmakuManager;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByPlayerTime((DanmakuChat) o1, (DanmakuChat) o2);
	}

	public int compareByPlayerTime(DanmakuChat o1, DanmakuChat o2) {
		// The difference is narrowed to int, and callers use only its sign.
		return (int) (o1.playerTime - o2.playerTime);
	}
}
