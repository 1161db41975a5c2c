/*
 * Builds and runs one tab page listing body-building programs in a pull-to-refresh sticky-header
 * list. The constructor inflates the layout, wires the list and adapter, and starts LoadItemsTask.
 * That task fetches a JSON array over HTTP off the main thread, converts it to ProgramInfo items,
 * and calls refreshViews to swap between list and empty views and redraw. Pull-to-refresh reloads
 * through BodyBuildingRefreshListener, and PollTimerTask later ends the refresh spinner.
 */
package com.landeza.activity;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.PlayerLauncher;
import app.common.ToastUtil;
import app.model.ProgramInfo;

public class BodyBuildingTabView {
	// 根布局view
	private View rootView;
	private TextView emptyView;// 列表为空时显示的view
	private View loadingView;
	/**
	 * Host activity, used for inflation, screen width, resources, UI-thread posting and starting
	 * playback.
	 */
	ZYTVProgramClassifyBodyBuildingActivity activity;
	// item数据容器
	private ArrayList items = new ArrayList();;
	// 用于调用inflater布局
	private LayoutInflater inflater = null;
	// 图片加载options
	private DisplayImageOptions imageOptions;

	// ListView对象
	PullToRefreshStickyListHeadersListView refreshList;
	private StickyListHeadersListView stickyList;

	/**
	 * Single section value, returned unchanged from getSections.
	 */
	private Integer[] sections = new Integer[1];// 列表个数

	/**
	 * Holds the one section start, position 0, so every row falls in section 0 and shares one
	 * header.
	 */
	private int[] sectionPositions = new int[1];// 顶置view的个数以及位置

	// 自动刷新定时器相关对象
	private ItemAdapter adapter;// listview的适配器
	private static final int POLL_INTERVAL_MS = 9000;// 刷新时间
	PollTimerTask pollTask;// 轮询任务
	Timer refreshTimer;// 自动刷新定时器

	/**
	 * Order matters: views must be found before the list is configured, and the adapter is set
	 * before LoadItemsTask runs, so refreshViews always finds a non-null adapter.
	 */
	public BodyBuildingTabView(ZYTVProgramClassifyBodyBuildingActivity context) {
		this.activity = context;
		inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.view_bodybuilding_tab_proxy_one, null, false);
		loadingView = rootView.findViewById(R.id.loading_view);
		emptyView = (TextView) rootView.findViewById(R.id.empty_content);
		// 我们要顶置一个view在listview的最顶，得到顶置view的位置和个数
		sectionPositions[0] = 0;
		// One section at index 0 means the list shows a single sticky header above all rows.
		sections[0] = 0;
		imageOptions = ImageLoaderHelper.getDefaultBgOptions();
		refreshList = (PullToRefreshStickyListHeadersListView) rootView.findViewById(R.id.zhangyutv_sticky_list_view);
		refreshList.setShowIndicator(false);
		stickyList = refreshList.getRefreshableView();
		// 设置listview属性
		stickyList.setDividerHeight(0);
		stickyList.setVerticalScrollBarEnabled(true);
		stickyList.setAreHeadersSticky(true);// 该方法用于设置顶置的Header是否以某种方式确保一直在listview的顶部
		// Pulls are handled by BodyBuildingRefreshListener, which reaches back into this object's
		// package-private timer fields.
		refreshList.setOnRefreshListener(new BodyBuildingRefreshListener(this));
		adapter = new ItemAdapter();
		// 设置adapter
		refreshList.setAdapter(adapter);
		// 加载数据
		new LoadItemsTask().execute();
	}

	// 当我们主动刷新的时候需要重新设置adapter
	private void refreshViews() {
		// Hides the loading view in both cases and shows either the list or the empty-content
		// text, depending on whether any items were loaded.
		if (items.size() > 0) {
			loadingView.setVisibility(View.INVISIBLE);
			refreshList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
		} else {
			loadingView.setVisibility(View.INVISIBLE);
			refreshList.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
		// Ends any running pull-to-refresh animation, whether the load came from a pull or from
		// the constructor.
		if (refreshList != null) {
			refreshList.onRefreshComplete();
		}
		if (adapter == null) {
			adapter = new ItemAdapter();
			refreshList.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	// ItemAdapter
	class ItemAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

		@Override
		public int getCount() {
			return items.size();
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
			// A new row is inflated on every call and convertView is not reused, so each row gets
			// its own holder and listeners.
			convertView = inflater.inflate(R.layout.view_body_building_list_item, null);
			ItemViewHolder holder = new ItemViewHolder(convertView);
			final ProgramInfo item = (ProgramInfo) items.get(position);
			// 获取屏幕的宽和高，由此设置layout的样式
			int width = activity.getWindowManager().getDefaultDisplay().getWidth()
					- activity.getResources().getDimensionPixelSize(R.dimen.keepbody_list_item_margin) * 2;
			// The image area keeps a 16:9 shape inside the side margins; for a 1080 px screen with
			// 30 px margins, width is 1020 and height is 1020 / 16 * 9 = 63 * 9 = 567, because
			// integer division truncates first.
			int height = width / 16 * 9;
			LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(width, height);
			lps.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.keepbody_list_item_margin);
			lps.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.keepbody_list_item_margin);
			holder.contentLayout.setLayoutParams(lps);
			// universal image loader 加载图片
			ImageLoader.getInstance().displayImage(item.getMobileImg(), holder.channelImage, imageOptions);
			// 主播姓名
			holder.anchorName.setText(item.getName());
			// 在线人数
			holder.onlineCount.setText(item.getOnline() + "");
			// 教程标题
			holder.introText.setText(item.getInfo());
			// 教程介绍
			holder.descText.setText(item.getDesc());
			// 简介展开
			holder.clickField.setOnClickListener(new IntroToggleListener(this, holder));

			// Exactly one of the live and not-live tags is visible, chosen by the item's play
			// flag.
			if (item.isPlay()) {
				holder.aliveTag.setVisibility(View.VISIBLE);
				holder.notAliveTag.setVisibility(View.GONE);
			} else {
				holder.aliveTag.setVisibility(View.GONE);
				holder.notAliveTag.setVisibility(View.VISIBLE);
			}
			// 直播点击跳转
			holder.contentMask.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only live items start the player; a tap on an item that is not live shows a
					// toast instead.
					if (item.isPlay()) {
						// 播放
						PlayerLauncher.getInstance().playChannel(activity, item.getId(), "land", "",
							false, "BodyBuildingActivity");

					} else {
						// 不在直播状态的处理
						ToastUtil.showToast(activity, "教练正在休息,请选择其他教练");
					}
				}
			});
			return convertView;
		}

		// 获取sections对象
		@Override
		public Object[] getSections() {
			return sections;
		}

		// 获取section的位置
		@Override
		public int getPositionForSection(int section) {
			// Out-of-range section numbers are clamped to the array bounds; with one section, both
			// -3 and 5 map to index 0 and return position 0.
			if (section >= sectionPositions.length) {
				section = sectionPositions.length - 1;
			} else if (section < 0) {
				section = 0;
			}
			return sectionPositions[section];
		}

		// 获取section的序号
		@Override
		public int getSectionForPosition(int position) {
			// Returns the section before the first start greater than position; with starts {0},
			// no position is below 0, so the loop never returns and every position falls through
			// to section 0.
			for (int i = 0; i < sectionPositions.length; i++) {
				if (position < sectionPositions[i]) {
					return i - 1;
				}
			}
			return sectionPositions.length - 1;
		}

		// 顶置的Header
		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			// The header is a fixed layout inflated fresh each time, with no per-position data
			// bound to it.
			convertView = inflater.inflate(R.layout.view_body_building_list_header_item, null);
			return convertView;
		}

		// 顶置的Header的id
		@Override
		public long getHeaderId(int position) {
			// The header id equals the section index, so all rows share id 0 and the list draws
			// one sticky header.
			return getSectionForPosition(position);
		}

	}

	// ViewHolder
	static class ItemViewHolder {
		RelativeLayout contentLayout;// 直播的布局
		View clickField;// 点击区域
		ImageView channelImage;// 频道封面大图
		View contentMask;// 遮罩层
		TextView anchorName;// 主播名字
		ImageView introIcon;// 折叠控制图标
		TextView onlineCount;// 直播在线人数
		TextView introText;// 直播标题
		View introField;// 直播详细介绍的view
		TextView descText;// 直播详细介绍
		ImageView aliveTag;// 正在直播标识
		View notAliveTag;// 没有直播标识

		public ItemViewHolder(View root) {
			contentLayout = (RelativeLayout) root.findViewById(R.id.anchor_content);
			clickField = root.findViewById(R.id.anchor_click_field);
			channelImage = (ImageView) root.findViewById(R.id.channel_img);
			contentMask = root.findViewById(R.id.content_mask);
			anchorName = (TextView) root.findViewById(R.id.channel_anchor);
			introIcon = (ImageView) root.findViewById(R.id.anchor_introduction);
			onlineCount = (TextView) root.findViewById(R.id.channel_online);
			introText = (TextView) root.findViewById(R.id.anchor_introduction_text);
			introField = root.findViewById(R.id.anchor_introduction_field);
			descText = (TextView) root.findViewById(R.id.channel_desc);
			aliveTag = (ImageView) root.findViewById(R.id.channel_alive_tag);
			notAliveTag = root.findViewById(R.id.channel_not_alive_tag);
		}
	}

	// LoadItemsTask
	class LoadItemsTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			// Runs on a background thread; only the raw response string is passed on to
			// onPostExecute on the UI thread.
			return requestItems(params);
		}

		@Override
		protected void onPostExecute(String result) {
			handleItems(result);
		}

		protected String requestItems(Void... params) {
			String res = HttpUtils.getRequest(ApiUrls.KEEP_BODY_LIST_URL, null);
			return res;
		}

		protected void handleItems(String result) {
			// Logs the raw response to standard output.
			System.out.println("-----result----->" + result);
			ArrayList list = new ArrayList();
			// 转化
			try {
				// If parsing throws, items is emptied and the views refreshed, then execution
				// continues below, so items is replaced by list, which holds whatever was added
				// before the exception.
				JSONArray array = new JSONArray(result);
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						ProgramInfo item = ProgramInfo.fromJson(array.optJSONObject(i));
						// Entries that ProgramInfo.fromJson returns as null are skipped rather
						// than added.
						if (item != null) {
							list.add(item);
						}
					}
				}
			} catch (JSONException e) {
				// 数据错误
				synchronized (items) {
					items = new ArrayList();
				}
				refreshViews();
			}
			// 加锁修改
			synchronized (items) {
				// items is replaced by a new list, not changed in place, so the adapter sees the
				// new data only after notifyDataSetChanged in refreshViews.
				items = list;
			}
			refreshViews();
		}

	}

	// TimerTask
	class PollTimerTask extends TimerTask {

		@Override
		public void run() {
			// TimerTask runs on the Timer's own thread, so the view call is posted to the
			// activity's UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (refreshList != null) {
						refreshList.onRefreshComplete();
					}
				}
			});
		}
	}

	/**
	 * Owners add this view to their own layout; it is built once in the constructor.
	 */
	public View getRootView() {
		return rootView;
	}

}
