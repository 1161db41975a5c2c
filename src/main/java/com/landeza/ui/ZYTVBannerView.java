/*
 * Auto-rotating image banner built on Gallery. It fetches a JSON banner list on a background task
 * and shows the images through an adapter that reports Integer.MAX_VALUE items, mapping each
 * position onto the real list by modulo to form an endless carousel. A Handler sends a right key
 * press every intervalMillis while more than one banner is loaded, and an optional
 * PageIndicatorView is updated to match. loadBanners starts no fetch while the loading flag is
 * set; after each fetch, refreshViews resets the count, the timer and the start position.
 */
package com.landeza.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.model.Banner;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZYTVBannerView extends Gallery {

	BannerAdapter adapter;
	Context context;
	private LayoutInflater inflater = null;
	ArrayList<Banner> items = new ArrayList<Banner>();
	AutoScrollHandler handler;
	/**
	 * Delay between automatic advances, in milliseconds.
	 */
	long intervalMillis = 8000;
	TextView titleView;
	PageIndicatorView indicator;
	private boolean loading = false;

	public ZYTVBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		adapter = new BannerAdapter();
		this.context = context;

		this.inflater = LayoutInflater.from(this.context);
		setAdapter(adapter);
		// Starts near the middle of the endless range, on a multiple of the real count, so the
		// first banner shows and both directions can scroll. With one banner this is 1073741823;
		// with 5 it is 1073741820.
		setSelection(adapter.getCount() / 2 - (adapter.getCount() / 2)
				% adapter.getRealCount());
		setOnItemSelectedListener(new BannerItemSelectedListener(this));
		setOnItemClickListener(new BannerItemClickListener(this));
		setOnTouchListener(new BannerTouchListener(this));
		this.setSpacing(-2);
		setSoundEffectsEnabled(false);

		handler = new AutoScrollHandler();
		loadBanners();
	}

	class AutoScrollHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A synthetic right-arrow key moves the Gallery forward one item; the handler then
			// queues the next message, so the loop runs until message 0 is removed.
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			Message message = handler.obtainMessage(0);
			handler.sendMessageDelayed(message, intervalMillis);
		}
	}

	class BannerAdapter extends BaseAdapter {

		/**
		 * Number of banners to cycle through; it is kept at least 1 so that position % realCount
		 * never divides by zero.
		 */
		private int realCount = 1;

		public void setRealCount(int realCount) {
			this.realCount = realCount <= 1 ? 1 : realCount;
		}

		public int getRealCount() {
			return realCount;
		}

		@Override
		public int getCount() {
			// An effectively endless count lets the carousel scroll in either direction.
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;
			if (convertView == null) {
				view = inflater
						.inflate(R.layout.view_banner_item, parent, false);
			} else {
				view = convertView;

			}

			ImageView imageView = (ImageView) view
					.findViewById(R.id.banner_img);
			// With no banners loaded, every position shows the default image.
			if (items.size() == 0) {
				imageView.setImageResource(R.drawable.banner_default);
			} else {
				// Maps the virtual position onto the list; with 5 banners, 1073741820 picks index
				// 0 and 1073741821 picks index 1.
				Banner item = items.get(position % realCount);
				String imgUrl = item.getImageUrl();
				ImageLoader.getInstance().displayImage(imgUrl, imageView,
						ImageLoaderHelper.getDefaultBannerOptions());
			}
			return view;
		}
	}

	public ZYTVBannerView(Context context) {
		this(context, null);
	}

	public void loadBanners() {
		if (!loading) {
			// Queued advance messages are dropped before fetching; refreshViews schedules them
			// again once data arrives.
			if (handler != null && handler.hasMessages(0)) {
				handler.removeMessages(0);
			}

			LoadBannersTask task = new LoadBannersTask();
			task.execute(new String[]{""});
		}
	}

	class LoadBannersTask extends AsyncTask {

		protected Object doInBackground(Object[] params) {
			return requestBanners((String[]) params);
			
		}

		protected void onPostExecute(Object param) {
			parseBanners((String) param);
		}

		protected String requestBanners(String... param) {
			// The flag is set on the background thread when the request begins.
			loading = true;
			HashMap params = new HashMap();
			System.out.println("----------->"+DeviceInfo.getInstance().getChannel());
			 params.put("channelname",
			 DeviceInfo.getInstance().getChannel());
			// Sends the device channel as the channelname parameter; the raw response text goes to
			// onPostExecute on the UI thread.
			String jsonStr = HttpUtils.getWithParams(
					ApiUrls.BANNER_ACCEPT_URL, params,
					RequestHeaders.getHeaderString(), "");
			System.out.println("----jsonStr---->" + jsonStr);
			return jsonStr;
		}

		protected void parseBanners(String jsonStr) {
			try {
				// Expects a JSON array. Entries for which Banner.fromJson returns null are
				// skipped.
				JSONArray array = new JSONArray(jsonStr);
				ArrayList tmpItems = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					Banner item = Banner.fromJson(obj);
					if (item == null) {
						continue;
					}
					tmpItems.add(item);
				}

				synchronized (items) {
					// The parsed list replaces the old one as a whole.
					items = tmpItems;
				}
				loading = false;
				refreshViews();
			} catch (Exception e) {
				// On any exception the list becomes empty, so the default image shows.
				items = new ArrayList();
				loading = false;
				refreshViews();
			}
		}
	}

	private void refreshViews() {

		// An empty list still counts as one item, so the default image fills every position.
		if (items.size() == 0) {
			adapter.setRealCount(1);
		} else {
			adapter.setRealCount(items.size());
			// Advancing is scheduled only for more than one banner, and only when no message is
			// already queued.
			if (!handler.hasMessages(0) && items.size() > 1) {
				Message message = handler.obtainMessage(0);
				handler.sendMessageDelayed(message, intervalMillis);
			}
		}

		// The adapter notify and the selection reset below run only when an indicator is bound.
		if (indicator != null) {
			indicator.setTotalPage(adapter.getRealCount());
			indicator.setCurrentPage(0);
			indicator.setVisibility(items.size() > 1 ? View.VISIBLE : View.INVISIBLE);
			adapter.notifyDataSetChanged();
			setSelection(adapter.getCount() / 2 - (adapter.getCount() / 2)
					% adapter.getRealCount());
		}
	}

	public void stopAutoScroll() {
		if (handler.hasMessages(0)) {
			handler.removeMessages(0);
		}
	}

	public void bindIndicator(TextView title, PageIndicatorView indicatorView) {
		indicator = indicatorView;
		indicator.setTotalPage(adapter.getRealCount());
		// setCurrentPage wraps 50 modulo the real count; with one page it becomes 0.
		indicator.setCurrentPage(50);
		titleView = title;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// With a single real item, drag scrolling is swallowed so the lone image stays in place.
		if (adapter.getRealCount() != 1) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		} else {
			return true;
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling moves exactly one item: rightward velocity steps to the previous banner and
		// leftward velocity to the next. Gallery's own fling is never started.
		if (adapter.getRealCount() != 1) {
			if (velocityX > 0) {
				super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			} else {
				super.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		}
		return false;
	}

	public void startAutoScroll() {

		// Schedules advancing only when more than one banner is loaded.
		if (items.size() > 1) {
			Message message = handler.obtainMessage(0);
			handler.sendMessageDelayed(message, intervalMillis);
			System.out.println("----banner debug---->onResume");
		}
	}

	public void pauseAutoScroll() {
		// Removes queued advance messages; startAutoScroll resumes after a full interval.
		if (handler.hasMessages(0)) {
			handler.removeMessages(0);
			System.out.println("----banner debug---->onPause");
		}
	}
	
	
}
