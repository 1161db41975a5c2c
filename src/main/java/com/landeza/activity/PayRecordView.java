/*
 * Shows the user's pay records in a pull-to-refresh sticky-header list inside MyWalletActivity.
 * loadData starts a PayRecordLoadThread, which posts a request with n set to 10000 and parses the
 * JSON array reply into PayRecord objects. The thread hands the new list to PayRecordHandler,
 * which on the UI thread replaces records and shows either the list or the empty text. The loading
 * flag stops a second fetch while one is running. If the user is logged in, the constructor starts
 * a load straight away.
 */
package com.landeza.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;
import app.crypto.PayRecord;

public class PayRecordView {

	private static final int REFRESH_DELAY_MS = 9000;
	/**
	 * The timer and task are owned by PayRecordRefreshListener, which replaces both on every pull.
	 * Both are null before the first pull.
	 */
	Timer refreshTimer;
	PayRecordRefreshTimerTask refreshTask;
	private View rootView;
	private View loadingView;
	private TextView emptyText;
	PullToRefreshStickyListHeadersListView listView;
	private StickyListHeadersListView stickyListView;
	private PayRecordHandler handler;
	private int[] sectionPositions;
	private Integer[] sectionObjects;
	private PayRecordListAdapter adapter;
	/**
	 * Only PayRecordHandler replaces this list, on the UI thread, and it is never changed in
	 * place. The adapter therefore always reads a complete list.
	 */
	private ArrayList records = new ArrayList();
	/**
	 * Written by the load thread and read on the UI thread. volatile makes the worker's writes
	 * visible to loadData.
	 */
	private volatile boolean loading = false;
	MyWalletActivity activity;
	
	public PayRecordView(MyWalletActivity activity) {
		this.activity = activity;
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.view_my_pay_record_proxy, null, false);
		emptyText = (TextView) rootView.findViewById(R.id.no_pay_record_text);
		loadingView = rootView.findViewById(R.id.loading_view);
		listView = (PullToRefreshStickyListHeadersListView) rootView
				.findViewById(R.id.zhangyutv_sticky_list_view);
		listView.setShowIndicator(false);
		stickyListView = listView.getRefreshableView();

		// Handler() binds to the Looper of the current thread. This view must therefore be built
		// on the UI thread for handleMessage to be allowed to touch views.
		handler = new PayRecordHandler();
		sectionPositions = defaultSectionPositions();
		sectionObjects = boxSections(sectionPositions);
		adapter = new PayRecordListAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PayRecordRefreshListener(this));

		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		// When logged in, the spinner stays up while the fetch runs. When logged out, the empty
		// text is shown at once and no request is made.
		if (AccountManager.getInstance().isLoggedIn()) {
			loadData();
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Sets loading before start(), so a second call made before the thread runs is rejected. With
	 * no network it only shows a toast and leaves the views unchanged, and when logged out it does
	 * nothing.
	 */
	public void loadData() {
		if (!loading && AccountManager.getInstance().isLoggedIn()) {
			if (NetworkUtil.isNetworkConnected(DeviceInfo
					.getInstance().getAppContext())) {
				PayRecordLoadThread thread = new PayRecordLoadThread();
				loading = true;
				thread.start();
			} else {
				ToastUtil.showToast(activity, "网络连接异常,请检查你的网络");
			}
		}
	}

	/**
	 * Any exception from the request or the JSON parsing is reported as an empty list, so the
	 * handler always gets a message and shows the empty text.
	 */
	class PayRecordLoadThread extends Thread {
		public void run() {
			try {
				loading = true;
				Map<String, String> params = new HashMap<String, String>();
				params.put("n", "10000");
				String resultStr = HttpUtils.postForm(ApiUrls.GiftPayUrls.PAY_RECORD_URL,
						params, RequestHeaders.getHeaderString());
				System.out.println("-------PayRecordGetThread------>"
						+ resultStr);
				// A null or non-array body throws here, which sends the run to the empty-list
				// path.
				JSONArray array = new JSONArray(resultStr);
				ArrayList tmpRecords = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					PayRecord record = PayRecord.fromJson(obj);
					if (record != null)
						tmpRecords.add(record);
				}

				// The new list travels in the message, and handleMessage replaces records with it.
				handler.obtainMessage(0, tmpRecords).sendToTarget();
				loading = false;
			} catch (Exception e) {
				handler.obtainMessage(0, new ArrayList()).sendToTarget();
				loading = false;
			}
		}
	}

	class PayRecordListAdapter extends BaseAdapter implements SectionIndexer,
			StickyListHeadersAdapter {

		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public Object getItem(int pos) {
			return records.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			PayRecordViewHolder holder = null;

			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						R.layout.view_pay_record_list_item, parent, false);
				holder = new PayRecordViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (PayRecordViewHolder) convertView.getTag();
			}

			final PayRecord record = (PayRecord) records.get(pos);
			holder.subject.setText("充值章鱼币" + record.getNum() + "枚");
			holder.state.setText(record.getPayState());
			holder.tradeNum.setText(record.getOrderNum());
			holder.createTime.setText(record.getCreateTime());
			holder.fee.setText(record.getFee());
			// Chooses the source icon: ios and pc each get their own icon, and any other value
			// falls back to the Android icon.
			if (StringUtil.isEqual(record.getFrom(), "ios")) {
				holder.from.setImageResource(R.drawable.pay_from_ios);
			}else if (StringUtil.isEqual(record.getFrom(), "pc")) {
				holder.from.setImageResource(R.drawable.pay_from_pc);
			}
			else {
				holder.from.setImageResource(R.drawable.pay_from_android);
			}

			return convertView;
		}

		/**
		 * Clamps the section into range. With the single start row {0}, every section returns row
		 * 0.
		 */
		@Override
		public int getPositionForSection(int section) {
			if (section >= sectionPositions.length) {
				section = sectionPositions.length - 1;
			} else if (section < 0) {
				section = 0;
			}
			return sectionPositions[section];
		}

		/**
		 * Finds the last section that starts at or before position. With {0}, non-negative
		 * positions give 0 and negative ones give -1.
		 */
		@Override
		public int getSectionForPosition(int position) {
			for (int i = 0; i < sectionPositions.length; i++) {
				if (position < sectionPositions[i]) {
					return i - 1;
				}
			}
			return sectionPositions.length - 1;
		}

		@Override
		public Object[] getSections() {
			return sectionObjects;
		}

		/**
		 * Builds a new header view on every call and ignores convertView.
		 */
		@Override
		public View getHeaderView(int pos, View convertView, ViewGroup parent) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.view_payrecord_list_header, parent, false);
			return convertView;
		}

		/**
		 * Rows that share a section index share one sticky header, so here all rows sit under a
		 * single header.
		 */
		@Override
		public long getHeaderId(int pos) {
			return getSectionForPosition(pos);
		}
	}

	private static class PayRecordViewHolder {
		private TextView subject;
		private ImageView from;
		private TextView state;
		private TextView tradeNum;
		private TextView createTime;
		private TextView fee;

		public PayRecordViewHolder(View view) {
			this.subject = (TextView) view.findViewById(R.id.record_subject);
			this.from = (ImageView) view.findViewById(R.id.record_from);
			this.state = (TextView) view.findViewById(R.id.record_state);
			this.tradeNum = (TextView) view.findViewById(R.id.record_trade_num);
			this.createTime = (TextView) view
					.findViewById(R.id.record_creat_time);
			this.fee = (TextView) view.findViewById(R.id.record_fee);
		}
	}

	/**
	 * A single section that starts at row 0.
	 */
	private int[] defaultSectionPositions() {
		int[] ret = new int[1];
		ret[0] = 0;
		return ret;
	}

	/**
	 * Boxes the start rows into the Object array that SectionIndexer.getSections returns.
	 */
	private Integer[] boxSections(int[] sections) {
		Integer[] ret = new Integer[sections.length];
		for (int i = 0; i < sections.length; i++) {
			ret[i] = sections[i];
		}
		return ret;
	}
	/**
	 * Runs on the UI thread. msg.obj must be an ArrayList of PayRecord, as PayRecordLoadThread
	 * sends it.
	 */
	class PayRecordHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			// records is replaced before any view or adapter update, so notifyDataSetChanged sees
			// the new count.
			records = (ArrayList) msg.obj;
			if (records.size() > 0) {
				loadingView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);

				sectionPositions = defaultSectionPositions();
				sectionObjects = boxSections(sectionPositions);
				adapter.notifyDataSetChanged();
				// Only the non-empty path ends the spinner here. On the empty path the list is
				// hidden, the adapter is not notified, and the delayed PayRecordRefreshTimerTask
				// ends the spinner.
				if (listView != null) {
					listView.onRefreshComplete();
				}
			} else {
				loadingView.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	/**
	 * Runs on the Timer's thread and posts PayRecordRefreshRunnable to the UI thread. outer gives
	 * that runnable access to this view.
	 */
	class PayRecordRefreshTimerTask extends TimerTask {
		final PayRecordView outer = PayRecordView.this;

		@Override
		public void run() {
			activity.runOnUiThread(new PayRecordRefreshRunnable(this));
		}
	}
	 
}
