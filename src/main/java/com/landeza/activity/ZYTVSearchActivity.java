/*
 * Lets the user type a keyword, posts it to the search API on a background task, and shows the
 * returned channels two per row, with earlier keywords listed below the input when no search is
 * shown. onCreate loads the saved keyword history from preferences and starts in the records
 * state. search switches to loading, runs SearchTask, and stores the keyword at the front of the
 * history, trimmed to ten entries. SearchTask parses the response on the UI thread, splitResults
 * deals the channels into left and right columns, and showState picks which views are visible.
 * Tapping a tile plays its channel.
 */
package com.landeza.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ToastUtil;
import app.common.ImageLoaderHelper;
import app.common.HttpUtils;
import app.common.PlayerLauncher;
import app.common.PrefsHelper;
import app.common.DeviceInfo;
import app.common.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.ApiUrls;
import com.landeza.R;
import app.model.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZYTVSearchActivity extends ZYTVBaseActivity {

	EditText searchInput;
	RecordAdapter recordAdapter;

	private ImageView backButton;

	/**
	 * View states accepted by showState; the values only need to be distinct.
	 */
	private static final int STATE_LOADING = 1000;
	private static final int STATE_EMPTY = 1001;
	private static final int STATE_RESULTS = 1002;
	private static final int STATE_RECORDS = 1003;

	private ListView resultList;
	private TwoWayAdapter resultAdapter;
	private ItemClickListener itemClickListener;
	private DisplayImageOptions imageOptions;

	private View loadingView;
	private TextView emptyText;
	private TextView defaultText;
	private ListView recordList;
	private LayoutInflater inflater;

	/**
	 * Raw parse result; splitResults derives leftItems and rightItems from it, and those two lists
	 * are what the result adapter actually reads.
	 */
	private ArrayList<Channel> searchResults = new ArrayList<Channel>();
	private ArrayList<Channel> leftItems = new ArrayList<Channel>();
	private ArrayList<Channel> rightItems = new ArrayList<Channel>();
	/**
	 * Keyword history, newest first, shared by RecordAdapter, SearchItemClick and the save and
	 * load methods.
	 */
	ArrayList<String> searchRecords = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search_activity);
		backButton = (ImageView) findViewById(R.id.title_btn_left);
		backButton.setOnClickListener(new SearchCloseClick());
		searchInput = (EditText) findViewById(R.id.search_input);
		// Tapping the input focuses it and toggles the soft keyboard; pressing search or Enter
		// runs the search.
		searchInput.setOnClickListener(new SearchRefreshClick());
		searchInput.setOnEditorActionListener(new SearchEditorActionListener());

		inflater = LayoutInflater.from(this);
		imageOptions = ImageLoaderHelper.getDefaultBgOptions();
		loadingView = findViewById(R.id.loading_view);
		emptyText = (TextView) findViewById(R.id.search_empty_content);
		defaultText = (TextView) findViewById(R.id.search_default_text);

		resultList = (ListView) findViewById(R.id.search_list);
		resultList.setDividerHeight(0);

		resultAdapter = new TwoWayAdapter();
		resultList.setAdapter(resultAdapter);
		resultAdapter.notifyDataSetChanged();
		itemClickListener = new ItemClickListener();

		recordAdapter = new RecordAdapter();
		recordList = (ListView) findViewById(R.id.search_keyword_record);
		recordList.setDividerHeight(1);

		recordList.setOnItemClickListener(new SearchItemClick());
		// The footer row acts as the clear-history control below the keyword list.
		View recordFooter = inflater.inflate(R.layout.search_keyword_footer, null);
		recordFooter.setOnClickListener(new com.landeza.activity.ClearHistoryClick(this));
		// History is read before the adapter is attached, so the first layout already counts it; a
		// missing or unparseable stored value leaves the history empty.
		loadRecords(PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(),
				"user_search", "user_search_records", ""));
		// The footer is added before setAdapter, the order that older ListView versions require.
		recordList.addFooterView(recordFooter);
		recordList.setAdapter(recordAdapter);
		recordAdapter.notifyDataSetChanged();

		showState(STATE_RECORDS);
	}

	/**
	 * Hides the default text first, then shows exactly one of the other views for the requested
	 * state. In the records state the history list and the default text swap on whether any record
	 * exists, so with zero records only the default text shows. An unknown state only hides the
	 * default text.
	 */
	void showState(int toState) {
		defaultText.setVisibility(View.GONE);
		switch (toState) {
		case STATE_LOADING:
			emptyText.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			recordList.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			break;
		case STATE_EMPTY:
			loadingView.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			recordList.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			break;
		case STATE_RESULTS:
			loadingView.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			recordList.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
			break;
		case STATE_RECORDS:
			loadingView.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			recordList.setVisibility(searchRecords.size() == 0 ? View.GONE : View.VISIBLE);
			defaultText.setVisibility(searchRecords.size() == 0 ? View.VISIBLE : View.GONE);
			break;
		}
	}

	/**
	 * Deals results alternately into two columns: even indexes go left and odd ones go right, so
	 * row n holds results 2n and 2n+1. For five results, left gets 0, 2 and 4 and right gets 1 and
	 * 3, giving three rows with the last right slot empty. No results give two empty lists.
	 */
	private void splitResults() {
		ArrayList<Integer> sectionIndexes = new ArrayList<Integer>();
		ArrayList<Channel> left = new ArrayList<Channel>();
		ArrayList<Channel> right = new ArrayList<Channel>();
		if (searchResults.size() > 0) {
			sectionIndexes.add(left.size());
			for (int i = 0; i < searchResults.size(); i++) {
				// (i + 2) % 2 equals i % 2 for non-negative i, so this is an even-index test.
				if ((i + 2) % 2 == 0) {
					// left
					left.add(searchResults.get(i));
				} else {
					right.add(searchResults.get(i));
				}
			}
		}
		// Whole new lists are assigned, so the adapter never reads a column that is only half
		// filled.
		leftItems = left;
		rightItems = right;
	}

	/**
	 * Empty input shows a toast and returns before any state change. Otherwise the loading view
	 * appears before the task starts, and the keyword is put at the front of the history even if
	 * it is already there, so repeats appear as separate entries.
	 */
	void search(String keyword) {
		if (StringUtil.isEmpty(keyword)) {
			ToastUtil.showToast(getApplicationContext(), "请填写搜索关键字");
			return;
		}
		showState(STATE_LOADING);
		new SearchTask().execute(keyword);
		searchRecords.add(0, keyword);
		recordAdapter.notifyDataSetChanged();
		saveRecords();
	}

	/**
	 * Keeps only the first ten records, newest first, both in memory and in the stored object of
	 * the form {"records": [...]}, so an eleventh keyword pushes the oldest one off. The field is
	 * replaced by the trimmed copy, and the adapters read the field on each call, so they see the
	 * change.
	 */
	private void saveRecords() {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		ArrayList<String> newList = new ArrayList<String>();
		try {
			for (int i = 0; i < searchRecords.size(); i++) {
				if (i < 10) {
					jsonArray.put(searchRecords.get(i));
					newList.add(searchRecords.get(i));
				}
			}
			searchRecords = newList;
			jsonObject.put("records", jsonArray);
		} catch (Exception e) {
		}
		System.out.println("------search------>" + jsonObject.toString());
		// The whole JSON text is stored under the user_search_records key in the user_search
		// preferences, overwriting the previous value.
		PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_search",
				"user_search_records", jsonObject.toString());
	}

	/**
	 * Appends every string from the records array; a parse failure ends the loop silently and
	 * keeps whatever was added before it.
	 */
	private void loadRecords(String jsonText) {
		try {
			JSONObject jsonObject = new JSONObject(jsonText);
			JSONArray jsonArray = jsonObject.getJSONArray("records");
			for (int i = 0; i < jsonArray.length(); i++) {
				searchRecords.add(jsonArray.getString(i));
			}
		} catch (Exception e) {
		}
	}

	static class TwoWayViewHolder {
		ImageView leftImage;
		View leftMask;
		TextView leftText;
		TextView leftAnchor;
		TextView leftOnline;

		View rightContent;
		ImageView rightImage;
		View rightMask;
		TextView rightText;
		TextView rightAnchor;
		TextView rightOnline;

		public TwoWayViewHolder(View rootView) {
			leftImage = (ImageView) rootView.findViewById(R.id.list_two_way_item_left_img);
			leftText = (TextView) rootView.findViewById(R.id.list_two_way_item_left_text);
			leftAnchor = (TextView) rootView.findViewById(R.id.list_two_way_item_left_info_anchor);
			leftOnline = (TextView) rootView.findViewById(R.id.list_two_way_item_left_info_online);

			rightContent = rootView.findViewById(R.id.list_two_way_item_right_content);
			rightImage = (ImageView) rootView.findViewById(R.id.list_two_way_item_right_img);
			rightText = (TextView) rootView.findViewById(R.id.list_two_way_item_right_text);
			rightAnchor = (TextView) rootView.findViewById(R.id.list_two_way_item_right_info_anchor);
			rightOnline = (TextView) rootView.findViewById(R.id.list_two_way_item_right_info_online);

			leftMask = rootView.findViewById(R.id.list_two_way_item_left_content_mask);
			rightMask = rootView.findViewById(R.id.list_two_way_item_right_content_mask);
		}

	}

	/**
	 * Each row shows one left channel and at most one right channel, so the row count is
	 * leftItems.size(), which is half the results rounded up.
	 */
	class TwoWayAdapter extends BaseAdapter {

		RelativeLayout.LayoutParams itemLayoutParams;

		public TwoWayAdapter() {
			itemLayoutParams = null;
			int itemMinPadding = getResources().getDimensionPixelSize(
					R.dimen.home_page_mini_item_margin);
			int itemHorizontalPadding = getResources().getDimensionPixelSize(
					R.dimen.home_page_mini_item_two_way_margin);
			int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			// Width is the screen minus two outer and two inner margins, halved for two columns.
			// The height keeps 16:9 but divides first, so the width is floored to a multiple of
			// 16. For a 1080 px screen with margins of 10 and 20: (1080 - 20 - 40) / 2 = 510, 510
			// / 16 = 31, and 31 * 9 = 279 px.
			int itemWidth = (screenWidth - itemMinPadding * 2 - itemHorizontalPadding * 2) / 2;
			int itemHeight = itemWidth / 16 * 9;
			itemLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
		}

		@Override
		public int getCount() {
			return leftItems.size();
		}

		@Override
		public Object getItem(int position) {
			return leftItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TwoWayViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.view_all_anchor_two_way_list_item, parent, false);
				holder = new TwoWayViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (TwoWayViewHolder) convertView.getTag();
			}
			// The same params object is applied to both images and both masks, so each image and
			// its mask share one height.
			holder.leftImage.setLayoutParams(itemLayoutParams);
			holder.rightImage.setLayoutParams(itemLayoutParams);
			holder.leftMask.setLayoutParams(itemLayoutParams);
			holder.rightMask.setLayoutParams(itemLayoutParams);

			ImageLoader.getInstance().displayImage(leftItems.get(position).getThumbUrl(),
					holder.leftImage, imageOptions);
			holder.leftAnchor.setText(leftItems.get(position).getAnchor());
			holder.leftText.setText(leftItems.get(position).getCname());
			holder.leftOnline.setText("" + leftItems.get(position).getOnline());

			// The channel rides on the mask's tag so that ItemClickListener can read it back.
			holder.leftMask.setTag(leftItems.get(position));
			holder.leftMask.setOnClickListener(itemClickListener);
			// When the number of results is odd, the last row has no right item; INVISIBLE hides
			// that slot but keeps its space in the row.
			if (position < rightItems.size()) {
				holder.rightContent.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(rightItems.get(position).getThumbUrl(),
						holder.rightImage, imageOptions);
				holder.rightAnchor.setText(rightItems.get(position).getAnchor());
				holder.rightText.setText(rightItems.get(position).getCname());
				holder.rightOnline.setText("" + rightItems.get(position).getOnline());

				holder.rightMask.setTag(rightItems.get(position));
				holder.rightMask.setOnClickListener(itemClickListener);
			} else {
				holder.rightContent.setVisibility(View.INVISIBLE);
			}

			return convertView;
		}

	}

	/**
	 * Lists the keyword history; each row is built fresh from view_search_record_item and shows
	 * one keyword.
	 */
	class RecordAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return searchRecords.size();
		}

		@Override
		public Object getItem(int position) {
			return searchRecords.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View recordView = inflater.inflate(R.layout.view_search_record_item, null);
			TextView recordText = (TextView) recordView.findViewById(R.id.record_text);
			recordText.setText(searchRecords.get(position));
			return recordView;
		}

	}

	/**
	 * Plays the channel stored on the tapped mask's tag, using that channel's own screen mode and
	 * cover URL.
	 */
	class ItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Channel channel = (Channel) v.getTag();
			PlayerLauncher.getInstance().playChannel(ZYTVSearchActivity.this, channel.getCid(),
					channel.getScreenMode(), channel.getCoverUrl(), false, "from_search_activity");
		}

	}

	/**
	 * doInBackground runs the HTTP post off the UI thread, and onPostExecute then parses the
	 * response and updates the views on the UI thread.
	 */
	class SearchTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			return requestSearch(params);
		}

		@Override
		protected void onPostExecute(String result) {
			handleResult(result);
		}

		/**
		 * Asks for the first page of up to 50 results for the keyword.
		 */
		protected String requestSearch(String... params) {
			Map<String, String> bizParams = new HashMap<String, String>();
			bizParams.put("keyword", params[0]);
			bizParams.put("page", "1");
			bizParams.put("num", "50");
			bizParams.put("from", "android");
			return HttpUtils.postRequest(ApiUrls.SEARCH_QUERY_URL, bizParams);
		}

		/**
		 * Items for which Channel.fromJson returns null are skipped. Any exception while parsing,
		 * including a response without an items array, resets the results to an empty list and
		 * shows the empty state.
		 */
		protected void handleResult(final String response) {
			System.out.println("------search------>result" + response);
			try {
				JSONObject respJSON = new JSONObject(response);
				JSONArray itemArray = respJSON.getJSONArray("items");
				ArrayList<Channel> searchList = new ArrayList<Channel>();
				for (int i = 0; i < itemArray.length(); i++) {
					Channel channel = Channel.fromJson(itemArray.getJSONObject(i));
					if (channel != null) {
						searchList.add(channel);
					}
				}
				synchronized (searchResults) {
					searchResults = searchList;
				}
				// The columns must be rebuilt before notifying, since the adapter reads leftItems
				// and rightItems rather than searchResults.
				splitResults();
				System.out.println("------search------>searchList" + searchResults);
				resultAdapter.notifyDataSetChanged();
				if (searchResults.size() > 0) {
					showState(STATE_RESULTS);
				} else {
					showState(STATE_EMPTY);
				}
			} catch (Exception ex) {
				synchronized (searchResults) {
					searchResults = new ArrayList<Channel>();
				}
				showState(STATE_EMPTY);
			}
		}
	}

	/**
	 * Empties the in-memory history and refreshes its list rows.
	 */
	class ClearHistoryClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			searchRecords.clear();
			recordAdapter.notifyDataSetChanged();
		}

	}

	class SearchItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The chosen keyword is copied into the input and searched again, which also puts
			// another copy of it at the front of the history.
			searchInput.setText(searchRecords.get(position));
			search(searchRecords.get(position));
		}

	}

	class SearchRefreshClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			searchInput.requestFocus();
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	/**
	 * Clears focus and toggles the keyboard off before finishing the screen.
	 */
	class SearchCloseClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			searchInput.clearFocus();
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			finish();
		}

	}

	class SearchEditorActionListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Accepts either the keyboard's search action or an Enter press, counting only the
			// key-down event so a single press does not search twice.
			if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event
							.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				searchInput.clearFocus();
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				search(v.getText().toString());
			}
			// Returning false leaves the event unconsumed, so the editor's default handling still
			// runs.
			return false;
		}

	}

}
