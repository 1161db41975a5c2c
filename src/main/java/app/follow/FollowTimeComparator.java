/*
 * Orders channels by last play time, latest first, with null channels placed ahead of all others.
 */
package app.follow;

import app.model.Channel;

import java.util.Comparator;

class FollowTimeComparator implements Comparator {
	final FollowManager owner;

	FollowTimeComparator(FollowManager foolowManager) {
		super();
		owner = foolowManager;
	}

	@Override
	public int compare(Object objOne, Object objTwo) {

		Channel setObjOne = (Channel) objOne;
		Channel setObjTwo = (Channel) objTwo;

		return compareByTime(setObjOne, setObjTwo);

	}

	/**
	 * Returns -1 when the first was played later: times 500 and 200 give -1, placing 500 first;
	 * 200 and 500 give 1; equal times give 0, so the stable Collections.sort keeps their existing
	 * order.
	 */
	public int compareByTime(Channel chObjOne, Channel chObjTwo) {

		int flag = 0;
		if (chObjOne == null) {
			if (chObjTwo == null) {
				flag = 0;
			} else {
				flag = -1;
			}
		} else if (chObjTwo == null) {
			flag = 1;
		} else {

			compareTimes: {
				long l1 = chObjOne.getLastPlayTime();
				long l2 = chObjTwo.getLastPlayTime();

				if (l1 <= l2) {
					if (l1 < l2) {
						flag = 1;
					}
					break compareTimes;
				}

				flag = -1;
			}
		}

		return flag;
	}

}
