/*
 * Shows the user's package items (PropSummary) in a pull-to-refresh sticky-header list inside a
 * ZYTVMyPackageActivity. loadData checks the loading flag, the login and the network, then starts
 * PackageLoadTask. That task posts the account name off the UI thread and parses the JSON array
 * reply on the UI thread into packages, which PackageListAdapter renders. Three views (loading
 * spinner, list and empty text) are switched together so that each state leaves exactly one of
 * them visible. PackageRefreshListener and PackageItemClickListener work on the package-private
 * fields: the first replaces the timer pair and the second reads packages.
 */
package com.landeza.activity;

import android.os.AsyncTask;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import app.common.ImageLoaderHelper;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.model.PropSummary;

public class MyPackageView {
	private static final int REFRESH_DELAY_MS = 9000;
	/**
	 * Created, cancelled and replaced by PackageRefreshListener on each pull. Both stay null until
	 * the first pull.
	 */
	Timer refreshTimer;
	RefreshTimerTask refreshTask;
	/**
	 * Raw list of PropSummary rows read by the adapter and by PackageItemClickListener.
	 * parsePackages replaces it as a whole and never changes it in place.
	 */
	ArrayList packages = new ArrayList();
	private View rootView;
	private View loadingView;
	private TextView emptyText;
	PullToRefreshStickyListHeadersListView listView;
	private StickyListHeadersListView stickyListView;
	/**
	 * Start row of each header section. It is always {0} here, so every row belongs to section 0.
	 * sectionObjects is the boxed copy that getSections returns.
	 */
	private int[] sectionPositions;
	private Integer[] sectionObjects;
	private PackageListAdapter adapter;
	private DisplayImageOptions imageOptions = null;
	/**
	 * Blocks overlapping loads. requestPackages sets it on the worker thread, and parsePackages
	 * clears it on the UI thread on both the success path and the failure path.
	 */
	private boolean loading = false;
	ZYTVMyPackageActivity activity;
	
	/**
	 * Inflates the layout with no parent, wires up the adapter and listeners, and starts in the
	 * loading state. It fetches nothing itself, so rows appear only after loadData is called.
	 */
	public MyPackageView(ZYTVMyPackageActivity activity) {
		this.activity = activity;
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.view_my_package_proxy, null, false);
		emptyText = (TextView) rootView.findViewById(R.id.no_package_text);
		loadingView = rootView.findViewById(R.id.loading_view);
		listView = (PullToRefreshStickyListHeadersListView) rootView
				.findViewById(R.id.zhangyutv_sticky_list_view);
		listView.setShowIndicator(false);
		stickyListView = listView.getRefreshableView();
		
		imageOptions = ImageLoaderHelper.getGiftImageOptions();
		sectionPositions = defaultSectionPositions();
		sectionObjects = boxSections(sectionPositions);
		adapter = new PackageListAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PackageRefreshListener(this));
		listView.setOnItemClickListener(new PackageItemClickListener(this));

		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
	}

	/**
	 * Does nothing new while a load is in flight. If the user is logged out or the network is
	 * down, it shows the empty text in place of the list, and the network case also shows a toast.
	 */
	public void loadData() {
		if (!loading && AccountManager.getInstance().isLoggedIn()) {
			if (NetworkUtil.isNetworkConnected(DeviceInfo
					.getInstance().getAppContext())) {
				new PackageLoadTask().execute();
			} else {
				ToastUtil.showToast(activity, "网络连接异常,请检查你的网络");
				emptyText.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				loadingView.setVisibility(View.GONE);
			}
		} else {
			emptyText.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
		}
	}

	class PackageListAdapter extends BaseAdapter implements
			SectionIndexer, StickyListHeadersAdapter {

		@Override
		public int getCount() {
			return packages.size();
		}

		@Override
		public Object getItem(int pos) {
			return packages.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			PropViewHolder holder = null;
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						R.layout.view_my_package_list_item, parent, false);
				holder = new PropViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (PropViewHolder) convertView.getTag();
			}

			PropSummary info = (PropSummary) packages.get(pos);
			ImageLoader.getInstance().displayImage(info.getPictureUrl(),
					holder.image, imageOptions);
			holder.name.setText(info.getPropName());
			holder.overdueTime.setText(info.getExpireText());
			// Counts of 100 or more are shown as the text 99+. For example, a total of 250 shows
			// 99+ and a total of 42 shows 42.
			if (info.getTotal() < 100) {
				holder.num.setText("" + info.getTotal());
			} else {
				holder.num.setText("99+");
			}
			return convertView;
		}

		/**
		 * Clamps a section outside the range to the nearest end. With positions {0}, every section
		 * maps to row 0.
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
		 * Returns the index of the last section whose start row is at or before position. With
		 * {0}, any non-negative position gives 0 and position -1 gives -1.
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
		 * Inflates a new header on every call and ignores convertView. The header layout is the
		 * same one the pay record list uses.
		 */
		@Override
		public View getHeaderView(int pos, View convertView, ViewGroup parent) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.view_payrecord_list_header, parent, false);
			return convertView;
		}

		/**
		 * The header id is the section index, so rows in the same section share one sticky header.
		 */
		@Override
		public long getHeaderId(int pos) {
			return getSectionForPosition(pos);
		}
	}

	private static class PropViewHolder {
		private ImageView image;
		private TextView name;
		private TextView overdueTime;
		private TextView num;

		public PropViewHolder(View view) {
			this.image = (ImageView) view.findViewById(R.id.prop_img);
			this.name = (TextView) view.findViewById(R.id.prop_name);
			this.overdueTime = (TextView) view.findViewById(R.id.over_due_time);
			this.num = (TextView) view.findViewById(R.id.prop_num);
		}
	}

	private int[] defaultSectionPositions() {
		int[] ret = new int[1];
		ret[0] = 0;
		return ret;
	}

	/**
	 * SectionIndexer.getSections needs an Object array, so the int start rows are boxed into
	 * Integers.
	 */
	private Integer[] boxSections(int[] sections) {
		Integer[] ret = new Integer[sections.length];
		for (int i = 0; i < sections.length; i++) {
			ret[i] = sections[i];
		}
		return ret;
	}

	/**
	 * doInBackground runs the HTTP request off the UI thread, and onPostExecute parses the reply
	 * and updates the views on the UI thread.
	 */
	class PackageLoadTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			String ret = requestPackages();
			return ret;
		}

		@Override
		protected void onPostExecute(String result) {
			parsePackages(result);
		}

		/**
		 * Posts the account name as uid to the parcel URL along with the shared request headers.
		 * It returns the raw body, which parsePackages expects to be a JSON array.
		 */
		protected String requestPackages(Void... data) {
			loading = true;
			Map<String, String> params = new HashMap<String, String>();
			String userName = AccountManager.getInstance().getAccountName();
			params.put("uid", userName);
			String ret = HttpUtils.postForm(
					ApiUrls.ParcelLotteryUrls.ACCEPT_PARCEL_URL, params,
					RequestHeaders.getHeaderString());
			return ret;
		}

		/**
		 * Any exception, including one from a null body or a reply that is not an array, goes to
		 * the catch block. That block empties the list and shows the empty text. Entries for which
		 * fromJson returns null are skipped.
		 */
		protected void parsePackages(String result) {
			try {
				System.out.println("---------->result" + result);
				JSONArray array = new JSONArray(result);
				ArrayList list = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					PropSummary info = PropSummary.fromJson(obj);
					if (info != null)
						list.add(info);
				}
				// The new list is put in place before the adapter is notified, so getCount and
				// getView read the same list.
				packages = list;
				loading = false;

				if (packages.size() > 0) {
					loadingView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					emptyText.setVisibility(View.GONE);

					sectionPositions = defaultSectionPositions();
					sectionObjects = boxSections(sectionPositions);
					adapter.notifyDataSetChanged();
					// The spinner is stopped here only on the non-empty path. On the empty path
					// and the error path, the delayed RefreshTimerTask scheduled by
					// PackageRefreshListener stops it.
					if (listView != null) {
						listView.onRefreshComplete();
					}
				} else {
					loadingView.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					emptyText.setVisibility(View.VISIBLE);
				}
			} catch (Exception ex) {
				packages = new ArrayList();
				loadingView.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
				loading = false;
			}

		}

	}

	public View getRootView() {
		return rootView;
	}
	
	
	/**
	 * Runs on the Timer's own thread, so it posts PackageRefreshRunnable to the UI thread to end
	 * the spinner. outer lets that runnable reach this view.
	 */
	class RefreshTimerTask extends TimerTask {
		final MyPackageView outer = MyPackageView.this;

		@Override
		public void run() {
			activity.runOnUiThread(new PackageRefreshRunnable(this));
		}
	}
}
