/*
 * Shows a pull-to-refresh list with sticky section headers and two parts: match rows first, each
 * with a left and a right side, then a ranked list of anchors. onCreate builds the title bar, a
 * header image and an empty adapter, then starts ProgramListLoadTask. That task replaces programs,
 * sets anchorStartIndex to the number of program entries and then starts AnchorListLoadTask, which
 * appends anchors after them. The adapter uses anchorStartIndex to pick each row's layout and
 * header. It uses sectionStarts, rebuilt by refreshData, for section lookups and header ids.
 * Tapping a side's snapshot starts playback or shows a toast, and tapping a text label opens a
 * centred anchor popup over a mask view.
 */
package com.landeza.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshStickyListHeadersListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.ApiUrls.MobileUrls;
import com.landeza.ui.CircleBorderImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.model.AnchorInfo;
import app.model.ListEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.ToastUtil;
import app.common.ImageLoaderHelper;
import app.common.HttpUtils;
import app.common.PlayerLauncher;

public class ZYTVCSLActivity extends ZYTVBaseActivity {

	/**
	 * View type ids returned by getItemViewType; with getViewTypeCount returning 2 they must stay
	 * 0 and 1 so recycled views come back with a holder of the matching type.
	 */
	private static final int VIEW_TYPE_PROGRAM = 0, VIEW_TYPE_ANCHOR = 1;
	/**
	 * Evaluates to 9000 milliseconds.
	 */
	private static final int REFRESH_INTERVAL_MS = 1000 * 9;

	private View titleBar;
	private ImageView leftButton, rightButton;
	private TextView titleText;

	private View loadingView;
	PullToRefreshStickyListHeadersListView listView;

	private StickyListHeadersListView stickyListView;
	// 各组头在列表中的起始位置
	private Integer[] sectionTitles;
	/**
	 * Position of the first entry of each distinct ListEntry type, in order of first appearance;
	 * sectionTitles holds the same values boxed so they can be returned as SectionIndexer
	 * sections.
	 */
	private int[] sectionStarts;

	/**
	 * Raw list of ListEntry: program entries occupy positions 0 to anchorStartIndex - 1 and anchor
	 * entries follow; parsePrograms replaces the whole list and parseAnchors appends to it.
	 */
	private ArrayList programs = new ArrayList();
	private CslListAdapter adapter = null;
	/**
	 * Number of program entries, set after programs load; a list with 3 programs and 10 anchors
	 * shows positions 0–2 as match rows and 3–12 as anchors ranked 1–10.
	 */
	private int anchorStartIndex = 0;

	private DisplayImageOptions anchorOptions = null;
	private DisplayImageOptions teamLogoOptions = null;
	private DisplayImageOptions snapshotOptions = null;

	private PlayClickListener playClickListener;
	private AnchorClickListener anchorClickListener;

	Timer refreshTimer;
	RefreshTimerTask refreshTask;

	View popupMask;
	PopupWindow anchorWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_zytv_csl_activity);

		titleBar = findViewById(R.id.view_title_bar);
		leftButton = (ImageView) titleBar.findViewById(R.id.title_btn_left);
		rightButton = (ImageView) titleBar.findViewById(R.id.title_btn_right);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(new ZYTVCSLFinishListener(this));
		titleText = (TextView) titleBar.findViewById(R.id.title_bar_title);

		titleText.setText("中超.超级屯");
		anchorOptions = ImageLoaderHelper.getPersonalAvatarOptions();
		teamLogoOptions = ImageLoaderHelper.getDefaultTeamIconOptions();
		snapshotOptions = ImageLoaderHelper.getDefaultBgOptions();

		anchorClickListener = new AnchorClickListener();
		playClickListener = new PlayClickListener();

		loadingView = findViewById(R.id.loading_view);

		listView = (PullToRefreshStickyListHeadersListView) findViewById(R.id.zhangyutv_sticky_list_view);
		listView.setShowIndicator(false);

		// The pull-to-refresh wrapper holds the sticky list; divider, header view and sticky
		// behaviour are set on that inner list.
		stickyListView = (StickyListHeadersListView) listView
				.getRefreshableView();
		stickyListView.setDividerHeight(0);

		popupMask = findViewById(R.id.popup_window_mask);

		// 添加列表头部图片
		View cslListListView = (View) getLayoutInflater().inflate(
				R.layout.csl_list_header, null);
		ImageView headerImage = (ImageView) cslListListView
				.findViewById(R.id.header_image);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// Header image height is screen width times 41/48, multiplied before dividing so integer
		// division loses little: a 1080 px screen gives 44280 / 48 = 922 px.
		width = width * 41 / 48;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, width);
		headerImage.setLayoutParams(params);
		stickyListView.addHeaderView(cslListListView);

		stickyListView.setVerticalScrollBarEnabled(true);
		stickyListView.setAreHeadersSticky(true);
		listView.setOnRefreshListener(new ZYTVCSLRefreshListener(this));

		// 设置列表适配器
		adapter = new CslListAdapter();
		// The adapter starts over an empty list; ProgramListLoadTask fills it and calls
		// refreshData.
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		new ProgramListLoadTask().execute();

	}

	/**
	 * Any open popup is dismissed first so only one anchor window shows at a time; a new content
	 * view is inflated for each call and filled from the given anchor.
	 */
	private void showAnchorWindow(AnchorInfo anchor) {
		if (anchorWindow != null && anchorWindow.isShowing()) {
			anchorWindow.dismiss();
			popupMask.setVisibility(View.GONE);
		}

		LayoutInflater inflater = getLayoutInflater();
		View popupView = inflater.inflate(R.layout.view_csl_anchor_window,
				null);

		ImageView closeButton = (ImageView) popupView
				.findViewById(R.id.window_close_btn);
		closeButton.setOnClickListener(new ZYTVCSLDialogCloseListener(this));
		TextView name = (TextView) popupView.findViewById(R.id.anchor_name);
		TextView desc = (TextView) popupView
				.findViewById(R.id.window_anchor_desc);
		CircleBorderImageView avatar = (CircleBorderImageView) popupView
				.findViewById(R.id.anchor_avatar);

		name.setText(anchor.getName());
		desc.setText(anchor.getDesc());
		avatar.setBorderWidth(1);
		ImageLoader.getInstance().displayImage(anchor.getFigUrl(), avatar,
				anchorOptions);

		// create the popup window
		anchorWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		anchorWindow.setOnDismissListener(new ZYTVCSLPopupDismissListener(this));
		anchorWindow.setOutsideTouchable(true);
		// A non-null background lets outside touches and Back dismiss a PopupWindow on older
		// Android releases, which the focusable, outside-touchable setup relies on.
		anchorWindow.setBackgroundDrawable(new BitmapDrawable());
		// titleBar only supplies the window token; Gravity.CENTER with zero offsets centres the
		// popup on the screen.
		anchorWindow.showAtLocation(titleBar, Gravity.CENTER, 0, 0);
	}

	/**
	 * Section starts are recomputed before notifyDataSetChanged because getHeaderId and
	 * getSectionForPosition read them while the list redraws; then the pull-to-refresh animation
	 * is ended and the loading view is swapped for the list.
	 */
	private void refreshData() {

		if (listView != null) {
			sectionStarts = computeSectionStarts();
			sectionTitles = toIntegerArray(sectionStarts);
			adapter.notifyDataSetChanged();
			listView.onRefreshComplete();
		}

		loadingView.setVisibility(View.INVISIBLE);
		listView.setVisibility(View.VISIBLE);

	}

	/**
	 * Records the index where each type is first seen. Types [A, A, B, B, B] give {0, 2}. A type
	 * that reappears later does not start a new section, so [A, B, A] gives {0, 1}. An empty list
	 * gives an empty array.
	 */
	private int[] computeSectionStarts() {
		Map<String, Integer> sections = new HashMap<String, Integer>();
		int[] results;
		ArrayList starts = new ArrayList();

		for (int i = 0; i < programs.size(); i++) {
			String key = ((ListEntry) programs.get(i)).getType();
			if (!sections.containsKey(key)) {
				sections.put(key, i);
				starts.add(i);
			}
		}

		results = new int[starts.size()];
		for (int i = 0; i < starts.size(); i++) {
			results[i] = (Integer) starts.get(i);
		}

		return results;
	}

	/**
	 * Boxes each start so the array can be returned as Object[] from getSections.
	 */
	private Integer[] toIntegerArray(int[] array) {
		Integer[] result = new Integer[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = (Integer) array[i];
		}
		return result;
	}

	/**
	 * Timer runs on its own thread, so the task only posts a runnable to the UI thread, where
	 * views may be touched.
	 */
	class RefreshTimerTask extends TimerTask {
		final ZYTVCSLActivity outer = ZYTVCSLActivity.this;

		@Override
		public void run() {
			runOnUiThread(new ZYTVCSLRefreshRunnable(this));
		}
	}

	/**
	 * Caches the views of one match row, a left and a right side, so findViewById runs only when a
	 * row is first inflated.
	 */
	private static class ProgramViewHolder {
		ImageView leftLogo, rightLogo, leftPlayFlag, rightPlayFlag;
		ImageView leftSnapshot, rightSnapshot;
		TextView leftName, rightName;
		TextView leftDesc, rightDesc;
		View textLabelRow, leftTextLabel, rightTextLabel;
		View leftMask, rightMask;

		public ProgramViewHolder(View contentView) {
			leftLogo = (ImageView) contentView
					.findViewById(R.id.csl_team_1_img);
			rightLogo = (ImageView) contentView
					.findViewById(R.id.csl_team_2_img);
			leftName = (TextView) contentView.findViewById(R.id.csl_team_1_name);
			rightName = (TextView) contentView
					.findViewById(R.id.csl_team_2_name);
			leftSnapshot = (ImageView) contentView
					.findViewById(R.id.csl_team_1_snapshot);
			rightSnapshot = (ImageView) contentView
					.findViewById(R.id.csl_team_2_snapshot);
			leftPlayFlag = (ImageView) contentView
					.findViewById(R.id.csl_team_1_isplay);
			rightPlayFlag = (ImageView) contentView
					.findViewById(R.id.csl_team_2_isplay);
			leftDesc = (TextView) contentView.findViewById(R.id.csl_team_1_desc);
			rightDesc = (TextView) contentView
					.findViewById(R.id.csl_team_2_desc);
			textLabelRow = (View) contentView
					.findViewById(R.id.csl_team_text_label);
			leftTextLabel = (View) contentView
					.findViewById(R.id.csl_team_1_text_label);
			rightTextLabel = (View) contentView
					.findViewById(R.id.csl_team_2_text_label);
			leftMask = contentView.findViewById(R.id.csl_team_1_mask);
			rightMask = contentView.findViewById(R.id.csl_team_2_mask);
		}
	}

	/**
	 * Caches the views of one anchor ranking row.
	 */
	private static class AnchorViewHolder {
		CircleBorderImageView avatar;
		TextView favoriteNum, index, name, team, desc;
		View textLabel;

		public AnchorViewHolder(View contentView) {
			avatar = (CircleBorderImageView) contentView
					.findViewById(R.id.anchor_avatar);
			name = (TextView) contentView.findViewById(R.id.anchor_name);
			favoriteNum = (TextView) contentView
					.findViewById(R.id.anchor_favorite_num);
			team = (TextView) contentView.findViewById(R.id.anchor_team);
			desc = (TextView) contentView.findViewById(R.id.anchor_desc);
			textLabel = contentView.findViewById(R.id.anchor_text_label);
			index = (TextView) contentView.findViewById(R.id.anchor_index);
		}
	}

	class CslListAdapter extends BaseAdapter implements SectionIndexer,
			com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter {

		@Override
		public int getCount() {
			return programs.size();
		}

		@Override
		public Object getItem(int position) {
			return programs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Positions before anchorStartIndex are match rows; the rest are anchors.
			return (position < anchorStartIndex) ? VIEW_TYPE_PROGRAM
					: VIEW_TYPE_ANCHOR;
		}

		/**
		 * Scratch value reused for each side's play flag; it carries nothing between rows.
		 */
		int playFlagRes = R.drawable.channel_isplay_flag;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			int viewType = getItemViewType(position);
			View contentView = convertView;
			ProgramViewHolder programHolder = null;
			AnchorViewHolder anchorHolder = null;

			// 只在第一次创建view时创建ViewHolder，在之后循环利用时，直接取出ViewHolder
			if (contentView == null) {
				if (viewType == VIEW_TYPE_PROGRAM) {
					LayoutInflater inflater = getLayoutInflater();
					contentView = inflater.inflate(
							R.layout.view_csl_list_program_item, parent, false);
					programHolder = new ProgramViewHolder(contentView);
					contentView.setTag(programHolder);
				} else if (viewType == VIEW_TYPE_ANCHOR) {
					LayoutInflater inflater = getLayoutInflater();
					contentView = inflater.inflate(
							R.layout.view_csl_list_anchor_item, parent, false);
					anchorHolder = new AnchorViewHolder(contentView);
					contentView.setTag(anchorHolder);
				}
			} else {
				// ListView recycles views per view type, so a recycled view's tag holds the holder
				// type matching this position.
				if (viewType == VIEW_TYPE_PROGRAM) {
					programHolder = (ProgramViewHolder) contentView.getTag();
				} else if (viewType == VIEW_TYPE_ANCHOR) {
					anchorHolder = (AnchorViewHolder) contentView.getTag();
				}
			}

			// 开始处理数据
			if (viewType == VIEW_TYPE_PROGRAM) {
				// A program entry carries both sides as AnchorInfo, home on the left and away on
				// the right.
				AnchorInfo leftTeam = ((ListEntry) programs.get(position))
						.getHomeTeam();
				AnchorInfo rightTeam = ((ListEntry) programs.get(position))
						.getAwayTeam();
				int width = getWindowManager().getDefaultDisplay().getWidth();
				int padding = (int) getResources().getDimensionPixelSize(
						R.dimen.csl_list_program_total_margin);
				// Each snapshot is half the width left after the total margin, at 16:9. Dividing
				// by 16 before multiplying truncates: a 1080 px screen with 40 px of margin gives
				// 520, then 520 / 16 * 9 = 288 instead of 292.
				width = (width - padding) / 2;
				int height = width / 16 * 9;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, height);

				programHolder.leftSnapshot.setLayoutParams(params);
				programHolder.rightSnapshot.setLayoutParams(params);
				programHolder.leftMask.setLayoutParams(params);
				programHolder.rightMask.setLayoutParams(params);

				// The tags hand each side's AnchorInfo to the shared click listeners, which read
				// it back with getTag.
				programHolder.leftMask.setTag(leftTeam);
				programHolder.rightMask.setTag(rightTeam);
				programHolder.leftMask.setOnClickListener(playClickListener);
				programHolder.rightMask.setOnClickListener(playClickListener);

				programHolder.leftTextLabel.setTag(leftTeam);
				programHolder.rightTextLabel.setTag(rightTeam);
				programHolder.leftTextLabel
						.setOnClickListener(anchorClickListener);
				programHolder.rightTextLabel
						.setOnClickListener(anchorClickListener);

				ImageLoader.getInstance().displayImage(leftTeam.getTeamImg(),
						programHolder.leftLogo, teamLogoOptions);
				ImageLoader.getInstance().displayImage(rightTeam.getTeamImg(),
						programHolder.rightLogo, teamLogoOptions);
				ImageLoader.getInstance().displayImage(leftTeam.getFigUrl(),
						programHolder.leftSnapshot, snapshotOptions);
				ImageLoader.getInstance().displayImage(rightTeam.getFigUrl(),
						programHolder.rightSnapshot, snapshotOptions);

				programHolder.leftName.setText(leftTeam.getTeamName());
				programHolder.rightName.setText(rightTeam.getTeamName());
				programHolder.leftDesc.setText(leftTeam.getDesc());
				programHolder.rightDesc.setText(rightTeam.getDesc());

				// Each side shows one flag image when its isPlay is true and the other when it is
				// false.
				playFlagRes = leftTeam.isPlay() ? R.drawable.channel_isplay_flag
						: R.drawable.channel_notplay_flag;
				programHolder.leftPlayFlag
						.setImageResource(playFlagRes);
				playFlagRes = rightTeam.isPlay() ? R.drawable.channel_isplay_flag
						: R.drawable.channel_notplay_flag;
				programHolder.rightPlayFlag
						.setImageResource(playFlagRes);

				// Only the last match row, just above the anchors, gets 200 px of bottom padding.
				// Other rows reset it to 0 because a recycled view may still carry that padding.
				if (position == anchorStartIndex - 1) {
					programHolder.textLabelRow.setPadding(0, 0, 0,
							(int) 200);
				} else {
					programHolder.textLabelRow.setPadding(0, 0, 0,
							0);
				}
			} else if (viewType == VIEW_TYPE_ANCHOR) {
				// Anchor entries keep their anchor in the home-team slot.
				AnchorInfo anchor = ((ListEntry) programs.get(position))
						.getHomeTeam();
				ImageLoader.getInstance().displayImage(anchor.getFigUrl(),
						anchorHolder.avatar, anchorOptions);
				anchorHolder.avatar.setBorderWidth(1);
				anchorHolder.name.setText(anchor.getName());
				anchorHolder.desc.setText(anchor.getDesc());
				anchorHolder.favoriteNum.setText(anchor.getFavorite() + "");
				anchorHolder.team.setText(anchor.getTeamName());
				// Rank starts at 1 for the first anchor: with anchorStartIndex 3, position 3 shows
				// 1 and position 7 shows 5.
				anchorHolder.index.setText((position - anchorStartIndex + 1)
						+ "");

				anchorHolder.textLabel.setTag(anchor);
				anchorHolder.textLabel
						.setOnClickListener(anchorClickListener);
			}

			return contentView;
		}

		// 以下三个方法实现接口SectionIndexer的方法
		@Override
		public Object[] getSections() {
			return sectionTitles;
		}

		@Override
		public int getPositionForSection(int section) {
			// Out-of-range sections are clamped: with starts {0, 3}, section 5 maps to section 1
			// and returns 3, and section -1 returns 0.
			if (section >= sectionStarts.length) {
				section = sectionStarts.length - 1;
			} else if (section < 0) {
				section = 0;
			}
			return sectionStarts[section];
		}

		@Override
		public int getSectionForPosition(int position) {
			// Returns the section just before the first start greater than position. With starts
			// {0, 3}, position 2 stops at i = 1 and gives 0, while position 5 passes every start
			// and gives 1.
			for (int i = 0; i < sectionStarts.length; i++) {
				if (position < sectionStarts[i]) {
					return i - 1;
				}
			}
			return sectionStarts.length - 1;
		}

		// 组头view,节目部分与主播部分显示不同的图片和文字
		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {

			View cslHeaderView = (View) getLayoutInflater().inflate(
					R.layout.view_csl_list__header, null);
			ImageView headerImage = (ImageView) cslHeaderView
					.findViewById(R.id.header_img);
			TextView headerText = (TextView) cslHeaderView
					.findViewById(R.id.header_text);

			if (position >= anchorStartIndex) {
				headerImage.setImageResource(R.drawable.csl_list_header_img_anchor);
				headerText.setText("超级屯人气排行榜");
			} else {
				headerImage.setImageResource(R.drawable.csl_list_header_img_program);
				headerText.setText("超级屯直播间");
			}
			return cslHeaderView;
		}

		@Override
		public long getHeaderId(int position) {
			// Using the section index as header id makes all rows of one section share one sticky
			// header.
			return getSectionForPosition(position);
		}

	}

	/**
	 * Opens the anchor popup for the AnchorInfo stored in the tapped view's tag, showing the
	 * dimming mask first.
	 */
	class AnchorClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			AnchorInfo anchor = (AnchorInfo) v.getTag();
			popupMask.setVisibility(View.VISIBLE);
			showAnchorWindow(anchor);
		}
	}

	/**
	 * Starts the player with the anchor's uid when the side is live, or shows a "not started yet"
	 * toast otherwise.
	 */
	class PlayClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			AnchorInfo anchor = (AnchorInfo) v.getTag();
			if (anchor.isPlay()) {
				PlayerLauncher.getInstance().playChannel(
						ZYTVCSLActivity.this, anchor.getUid(), "land", "", false,
						"from_csl_page");
			} else {
				ToastUtil.showToast(ZYTVCSLActivity.this, "节目还没开始,请先观看其他节目.");
			}

		}

	}

	/**
	 * The request runs in doInBackground off the UI thread; parsing and the list update run in
	 * onPostExecute on the UI thread.
	 */
	class ProgramListLoadTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return fetchPrograms(params);
		}

		@Override
		protected void onPostExecute(String result) {
			parsePrograms(result);
		}

		protected String fetchPrograms(Void... params) {
			String url = MobileUrls.CSL_TOPIC_URL;

			return HttpUtils.getRequest(url, null);
		}

		/**
		 * Entries for which parseProgram returns null are skipped.
		 */
		protected void parsePrograms(String content) {

			ArrayList lists = new ArrayList();
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(content);
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.optJSONObject(i);
						ListEntry entry = ListEntry.parseProgram(json);
						if (entry != null) {
							lists.add(entry);
						}
					}
				}
			} catch (JSONException e) {
				// A malformed response keeps the programs already shown and tells the user; the
				// ranking below is still reloaded.
				ToastUtil.showToast(ZYTVCSLActivity.this, "加载失败,请稍后重试.");
				lists = new ArrayList(programs.subList(0, Math.min(anchorStartIndex, programs.size())));
			}

			synchronized (programs) {
				// The whole list is replaced. anchorStartIndex is then set to its size before any
				// anchors are appended, so it counts only program entries.
				programs = lists;
			}
			anchorStartIndex = programs.size();
			refreshData();

			// Anchors are requested only after programs are in place, so they always land after
			// anchorStartIndex.
			new AnchorListLoadTask().execute();
		}

	}

	/**
	 * Fetches the anchor ranking in the background and appends it on the UI thread.
	 */
	class AnchorListLoadTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return fetchAnchors(params);
		}

		@Override
		protected void onPostExecute(String result) {
			parseAnchors(result);

		}

		protected String fetchAnchors(Void... params) {
			String url = MobileUrls.CSL_BIGMAN_URL;

			return HttpUtils.getRequest(url, null);
		}

		/**
		 * Entries for which parseAnchor returns null are skipped. Entries parsed before a
		 * JSONException are still appended below.
		 */
		protected void parseAnchors(String content) {

			ArrayList lists = new ArrayList();
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(content);
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.optJSONObject(i);
						ListEntry entry = ListEntry.parseAnchor(json);
						if (entry != null) {
							lists.add(entry);
						}
					}
				}
			} catch (JSONException e) {
				refreshData();
			}

			synchronized (programs) {
				// Appending after the program entries keeps every anchor at a position of at least
				// anchorStartIndex.
				programs.addAll(lists);
			}

			refreshData();
		}

	}

}
