/*
 * Shows gift records in three on-screen slots and queues the ones that do not fit. addGift first
 * tries to fold a record into a slot already showing the same gift from the same sender; otherwise
 * queueGift merges it into pendingGifts or appends it, and showNextGift moves queue heads into
 * idle slots. Each slot's show status drives the cycle: hideItem plays a slot's hide animation,
 * and when it ends HideAnimationListener turns ending slots idle and pulls the next gift.
 * showNextGift, addGift, getGift, clearGifts and isQueueEmpty all synchronize on this layout.
 */
package com.landeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.landeza.R;

import java.util.concurrent.CopyOnWriteArrayList;
import model.GiftRecord;

public class LeftGiftControlLayout extends LinearLayout implements
		LeftGiftsItemLayout.GiftItemListener {
	private LeftGiftsItemLayout firstGiftItem;
	private LeftGiftsItemLayout secondGiftItem;
	private LeftGiftsItemLayout thirdGiftItem;

	/**
	 * FIFO of gifts waiting for a free slot; its head is taken by getGift, and queued records are
	 * edited in place when a new record merges into them.
	 */
	private CopyOnWriteArrayList<GiftRecord> pendingGifts;

	private Animation firstDropAnimation;
	private Animation secondDropAnimation;
	private Animation thirdDropAnimation;

	private Animation firstHideAnimation;
	private Animation secondHideAnimation;
	private Animation thirdHideAnimation;

	private OnClickListener itemClickListener;

	public LeftGiftControlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LeftGiftControlLayout(Context context) {
		super(context);
		init(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	private void init(Context context) {
		inflateGiftViews(context);
		pendingGifts = new CopyOnWriteArrayList<GiftRecord>();
		// Each slot gets its own Animation instance, so slots can drop in or hide at the same time
		// without restarting each other's animation.
		firstDropAnimation = AnimationUtils.loadAnimation(context,
				R.anim.drop_from_left);
		// Fill-after keeps the end state once the animation stops, so a dropped slot stays in
		// place and a hidden slot stays out of view.
		firstDropAnimation.setFillAfter(true);
		secondDropAnimation = AnimationUtils.loadAnimation(context,
				R.anim.drop_from_left);
		secondDropAnimation.setFillAfter(true);
		thirdDropAnimation = AnimationUtils.loadAnimation(context,
				R.anim.drop_from_left);
		thirdDropAnimation.setFillAfter(true);

		firstHideAnimation = AnimationUtils.loadAnimation(context,
				R.anim.hide_to_right);
		firstHideAnimation.setFillAfter(true);
		secondHideAnimation = AnimationUtils.loadAnimation(context,
				R.anim.hide_to_right);
		secondHideAnimation.setFillAfter(true);
		thirdHideAnimation = AnimationUtils.loadAnimation(context,
				R.anim.hide_to_right);
		thirdHideAnimation.setFillAfter(true);

		// All three hide animations share the same end handling, which resets every ending slot,
		// not only the one whose animation finished.
		firstHideAnimation.setAnimationListener(new HideAnimationListener());
		secondHideAnimation.setAnimationListener(new HideAnimationListener());
		thirdHideAnimation.setAnimationListener(new HideAnimationListener());

	}

	private void inflateGiftViews(Context context) {
		View giftsView = View.inflate(context, R.layout.layout_gifts, null);
		firstGiftItem = (LeftGiftsItemLayout) giftsView.findViewById(R.id.gift1);
		secondGiftItem = (LeftGiftsItemLayout) giftsView.findViewById(R.id.gift2);
		thirdGiftItem = (LeftGiftsItemLayout) giftsView.findViewById(R.id.gift3);

		// Registers this layout as each slot's GiftItemListener, the interface that hideItem
		// implements.
		thirdGiftItem.setGiftAnimationListener(this);
		secondGiftItem.setGiftAnimationListener(this);
		firstGiftItem.setGiftAnimationListener(this);
		addView(giftsView);
		if (firstGiftItem != null) {
			firstGiftItem.getIndex();
		}
		if (secondGiftItem != null) {
			secondGiftItem.getIndex();
		}
		if (thirdGiftItem != null) {
			thirdGiftItem.getIndex();
		}
		setOnGiftItemClickListener(itemClickListener);
	}

	@Override
	public void hideItem(int index) {
		if (index == 0) {
			firstGiftItem.startAnimation(firstHideAnimation);
		} else if (index == 1) {
			secondGiftItem.startAnimation(secondHideAnimation);
		} else if (index == 2) {
			thirdGiftItem.startAnimation(thirdHideAnimation);
		}
	}

	// 显示状态：0 空闲，1 显示中，2 结束中
	public synchronized void showNextGift() {
		if (isQueueEmpty()) {
			return;
		}
		// Slots are filled third, then second, then first, each idle slot taking the current queue
		// head; the method returns as soon as the queue runs dry.
		if (thirdGiftItem.getCurrentShowStatus() == 0) {
			GiftRecord record = getGift();
			if (record == null) {
				return;
			}
			thirdGiftItem.setData(record);
			thirdGiftItem.setVisibility(View.VISIBLE);
			thirdGiftItem.startAnimation(thirdDropAnimation);
			thirdGiftItem.startShow();
		}
		if (secondGiftItem.getCurrentShowStatus() == 0) {
			GiftRecord record = getGift();
			if (record == null) {
				return;
			}
			secondGiftItem.setData(record);
			secondGiftItem.setVisibility(View.VISIBLE);
			secondGiftItem.startAnimation(secondDropAnimation);
			secondGiftItem.startShow();
		}
		if (firstGiftItem.getCurrentShowStatus() == 0) {
			GiftRecord record = getGift();
			if (record == null) {
				return;
			}
			firstGiftItem.setData(record);
			firstGiftItem.setVisibility(View.VISIBLE);
			firstGiftItem.startAnimation(firstDropAnimation);
			firstGiftItem.startShow();
		}
	}

	public synchronized void addGift(GiftRecord record) {
		if (pendingGifts == null) {
			return;
		}
		// A record merges into a showing slot (status 1) only if gift id and sender id match and
		// its time is at most 10000 after the slot's last time. On a merge the slot's count is set
		// to the record's number, not added to it, and the slot's time moves forward to keep the
		// window open.
		if (thirdGiftItem.getCurrentShowStatus() == 1
				&& thirdGiftItem.getCurrentGiftId().equals(record.getGiftId())
				&& thirdGiftItem.getCurrentSendUserId().equals(record.getUid())
				&& record.getTime() - thirdGiftItem.getCurrentGiftTime() <= 10 * 1000) {
			thirdGiftItem.setGiftCount(record.getNumber());
			thirdGiftItem.setCurrentGiftTime(record.getTime());
		} else if (secondGiftItem.getCurrentShowStatus() == 1
				&& secondGiftItem.getCurrentGiftId().equals(record.getGiftId())
				&& secondGiftItem.getCurrentSendUserId().equals(record.getUid())
				&& record.getTime() - secondGiftItem.getCurrentGiftTime() <= 10 * 1000) {
			secondGiftItem.setGiftCount(record.getNumber());
			secondGiftItem.setCurrentGiftTime(record.getTime());
		} else if (firstGiftItem.getCurrentShowStatus() == 1
				&& firstGiftItem.getCurrentGiftId().equals(record.getGiftId())
				&& firstGiftItem.getCurrentSendUserId().equals(record.getUid())
				&& record.getTime() - firstGiftItem.getCurrentGiftTime() <= 10 * 1000) {
			firstGiftItem.setGiftCount(record.getNumber());
			firstGiftItem.setCurrentGiftTime(record.getTime());
		} else {
			// No showing slot matched, so the record goes through the queue, which may merge it or
			// display it at once.
			queueGift(record);
		}

	}

	private void queueGift(GiftRecord record) {
		if (pendingGifts == null) {
			return;
		}
		// With an empty queue the record is added and shown straight away, with no merge search
		// needed.
		if (pendingGifts.size() == 0) {
			pendingGifts.add(record);
			showNextGift();
			return;
		} else {
			boolean mergeSuccess = false;
			// Merges into the first queued record with the same gift and sender whose time is
			// within 10000 of the new one. For example, a queued record with number 3 at time 1000
			// and a new record with number 2 at time 5000 give a difference of 4000, so the queued
			// record becomes number 5 at time 5000.
			for (GiftRecord gift : pendingGifts) {
				if (gift.getGiftId().equals(record.getGiftId())
						&& gift.getUid().equals(record.getUid())
						&& record.getTime() - gift.getTime() <= 10 * 1000l) {
					gift.setNumber(gift.getNumber() + record.getNumber());
					gift.setTime(record.getTime());
					mergeSuccess = true;
					break;
				}
			}
			if (!mergeSuccess) {
				pendingGifts.add(record);
			}
			showNextGift();
		}
	}

	/**
	 * Removes and returns the queue head, or null when the queue is empty.
	 */
	private synchronized GiftRecord getGift() {
		GiftRecord record = null;
		if (pendingGifts.size() != 0) {
			record = pendingGifts.get(0);
			pendingGifts.remove(0);
		}
		return record;
	}

	/**
	 * Empties the queue and marks every slot as ending, so showNextGift will not fill them and
	 * addGift will not merge into them. They return to idle only when a hide animation ends or
	 * restoreAllItems runs.
	 */
	public synchronized void clearGifts() {
		if (pendingGifts != null) {
			pendingGifts.clear();
		}
		thirdGiftItem.setCurrentShowStatus(2);
		secondGiftItem
				.setCurrentShowStatus(2);
		firstGiftItem.setCurrentShowStatus(2);

	}

	public void hideAllItems() {
		thirdGiftItem
				.setCurrentShowStatus(2);
		secondGiftItem
				.setCurrentShowStatus(2);
		firstGiftItem.setCurrentShowStatus(2);
	}

	/**
	 * Forces every slot back to idle, whatever it was showing, and then fills the slots from the
	 * queue.
	 */
	public void restoreAllItems() {
		thirdGiftItem.setCurrentShowStatus(0);
		secondGiftItem.setCurrentShowStatus(0);
		firstGiftItem.setCurrentShowStatus(0);
		showNextGift();
	}

	public synchronized boolean isQueueEmpty() {
		return pendingGifts == null || pendingGifts.size() == 0;
	}

	/**
	 * Also stores the listener, so later calls to this method pass the latest listener to every
	 * slot.
	 */
	public void setOnGiftItemClickListener(OnClickListener onClickListener) {
		if (firstGiftItem != null) {
			firstGiftItem.setItemClickListener(onClickListener);
		}
		if (secondGiftItem != null) {
			secondGiftItem.setItemClickListener(onClickListener);
		}
		if (thirdGiftItem != null) {
			thirdGiftItem.setItemClickListener(onClickListener);
		}
		itemClickListener = onClickListener;
	}

	private class HideAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation arg0) {

		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			// Any slot still marked ending is made idle before the next gift is pulled; slots that
			// are showing or already idle are left as they are.
			if (thirdGiftItem.getCurrentShowStatus() == 2) {
				thirdGiftItem
						.setCurrentShowStatus(0);
			}
			if (secondGiftItem.getCurrentShowStatus() == 2) {
				secondGiftItem
						.setCurrentShowStatus(0);
			}
			if (firstGiftItem.getCurrentShowStatus() == 2) {
				firstGiftItem
						.setCurrentShowStatus(0);
			}
			showNextGift();
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {

		}

	}

}
