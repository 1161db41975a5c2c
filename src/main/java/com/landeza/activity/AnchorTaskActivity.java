/*
 * Shows an anchor's task dashboard built from three independent server calls. onCreate binds the
 * views and starts three DataLoadTask instances. Each one fetches one endpoint in the background,
 * then fills its own part of the screen on the UI thread: type 0 the cask task list, type 1 the
 * level labels and progress bar, and type 2 the daily reward list, which is also kept in taskList.
 * Because each result touches separate views, the order in which the tasks finish does not change
 * what is shown. The small model classes LevelInfo and CaskTaskInfo parse the JSON, and the
 * adapters render them.
 */
package com.landeza.activity;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.AccountManager;
import app.common.HttpUtils;
import app.common.StringUtil;
import app.model.RewardInfo;

import com.landeza.ApiUrls;
import com.landeza.R;
import com.landeza.RequestHeaders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnchorTaskActivity extends ZYTVBaseActivity {

	private ImageView headerImage;
	private TextView taskTipText;
	private TextView rankLeftText;
	private TextView rankRightText;
	private TextView levelText;
	private ProgressBar progressBar;
	private ListView everydayTaskList;
	private ListView wineTaskList;
	/**
	 * Holds the parsed daily reward entries once the type 2 request completes; it stays null until
	 * then.
	 */
	ArrayList taskList;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anchor_task);
		taskTipText = (TextView) findViewById(R.id.tv_task_tip);
		rankLeftText = (TextView) findViewById(R.id.tv_rank_left);
		rankRightText = (TextView) findViewById(R.id.tv_rank_right);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		everydayTaskList = (ListView) findViewById(R.id.lv_task_everyday);
		wineTaskList = (ListView) findViewById(R.id.lv_wine_task);
		findViewById(R.id.title_btn_left).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.title_btn_right).setOnClickListener(new AnchorTaskClickListener(this));
		// The account name is read once here and sent as the "cid" or "uid" parameter by the first
		// two requests.
		userId = AccountManager.getInstance().getAccountName();
		loadAllData();
	}

	/**
	 * The type number alone decides which endpoint each task calls and which views it updates.
	 */
	private void loadAllData() {
		new DataLoadTask(0).execute();
		new DataLoadTask(1).execute();
		new DataLoadTask(2).execute();
	}



	protected class DataLoadTask extends AsyncTask<Void, Void, String> {

		/**
		 * 0 loads cask tasks, 1 loads level progress, and any other value loads the daily reward
		 * list.
		 */
		private int taskType = 0;

		public DataLoadTask(int type) {
			this.taskType = type;
		}

		protected String doInBackground(Void... arg0) {
			String response = null;
			if (taskType == 0) {
				Map map = new HashMap();
				map.put("cid", userId);
				response = HttpUtils.getRequest(ApiUrls.ALL_CASK_URL, map);
			} else if (taskType == 1) {
				Map map = new HashMap();
				map.put("uid", userId);
				response = HttpUtils.getRequest(ApiUrls.ANCHOR_TASK_LEVEL_URL, map);
			} else {
				// The reward list request is a form POST with no parameters, relying only on the
				// shared request headers.
				response = HttpUtils.postForm(ApiUrls.ANCHOR_TASK_URL, null, RequestHeaders.getHeaderString());
			}
			return response;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.i("type=" + taskType, result);
			// A null or empty response skips all parsing, so that part of the screen keeps what
			// the layout defines. A JSONException is printed and the views stay unchanged.
			if (StringUtil.isNotEmpty(result)) {
				try {
					if (taskType == 0) {
						List list = new ArrayList();
						JSONArray array = new JSONArray(result);
						for (int i = 0; i < array.length(); i++) {
							CaskTaskInfo taskInfo = new CaskTaskInfo();
							taskInfo.parseFromJson(array.optJSONObject(i));
							list.add(taskInfo);
						}
						// The server's order of cask entries is reversed before display, so the
						// last array element appears first.
						Collections.reverse(list);
						wineTaskList.setAdapter(new CaskTaskAdapter(list));

					} else if (taskType == 1) {
						LevelInfo info = new LevelInfo();
						info.parseFromJson(new JSONObject(result));

						// Level 0 leaves the left label blank instead of showing "Lv0".
						if (info.getCurrentLevel() == 0) {
							rankLeftText.setText("");
						} else {
							rankLeftText.setText("Lv" + info.getCurrentLevel());
						}
						rankRightText.setText("Lv" + info.getNextLevel());

						// A "success" status marks the top task as done. The tip shows a
						// completion icon above its text, and the right label, just set to the
						// next level, is replaced with "完成".
						if (StringUtil.isEqual("success", info.getStatus())) {
							taskTipText.setText("已完成最高任务");
							Drawable img = getResources().getDrawable(R.drawable.icon_task_success);
							// setCompoundDrawables needs explicit bounds, so the drawable is sized
							// to its minimum width and height.
							img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
							taskTipText.setCompoundDrawables(null, img, null, null);
							rankRightText.setText("完成");
						}

						progressBar.setProgress(info.getProgress());

					} else {
						taskList = new ArrayList();
						JSONArray array = new JSONArray(result);
						for (int i = 0; i < array.length(); i++) {
							RewardInfo taskInfo = new RewardInfo();
							taskInfo.updateFromJson(array.optJSONObject(i));
							taskList.add(taskInfo);
						}
						everydayTaskList.setAdapter(new TaskListAdapter(taskList));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

	}

	protected class LevelInfo {
		private int nextLevel; // 下个等级
		private int progress; // 进度
		private int currentLevel;
		private int currentReward;
		private int differ; // 差额
		private String status; // success 已完成	
		private int nextReward;

		/**
		 * Keys are read in order inside one try block, so a missing or wrongly typed key stops all
		 * later reads. For example, if "curReward" is absent, nextLevel, progress and currentLevel
		 * are set, but currentReward, nextReward, differ and status keep 0 or null. The server's
		 * "process" key feeds progress.
		 */
		public void parseFromJson(JSONObject json) {
			try {
				setNextLevel(json.getInt("nextLv"));
				setProgress(json.getInt("process"));
				setCurrentLevel(json.getInt("curLv"));
				setCurrentReward(json.getInt("curReward"));
				setNextReward(json.getInt("nextReward"));
				setDiffer(json.getInt("differ"));
				setStatus(json.getString("status"));
			} catch (Exception e) {

			}
		}

		public void setNextLevel(int nextLevel) {
			this.nextLevel = nextLevel;
		}

		public void setProgress(int progress) {
			this.progress = progress;
		}

		public void setCurrentLevel(int currentLevel) {
			this.currentLevel = currentLevel;
		}

		public void setCurrentReward(int currentReward) {
			this.currentReward = currentReward;
		}

		public void setDiffer(int differ) {
			this.differ = differ;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public int getNextLevel() {
			return nextLevel;
		}

		public int getProgress() {
			return progress;
		}

		public int getCurrentLevel() {
			return currentLevel;
		}

		public int getCurrentReward() {
			return currentReward;
		}

		public int getNextReward() {
			return nextReward;
		}

		public void setNextReward(int nextReward) {
			this.nextReward = nextReward;
		}

		public int getDiffer() {
			return differ;
		}

		public String getStatus() {
			return status;
		}

	}

	public class CaskTaskInfo {
		private String caskId;
		private String status;
		private int totalNumber;
		private int currentNumber;

		/**
		 * Parsing stops at the first failing key, as in LevelInfo, and the error is swallowed. A
		 * failure at "totalNumber" leaves both counts at 0 and status null.
		 */
		public void parseFromJson(JSONObject json) {
			try {
				setCaskId(json.getString("caskId"));
				setTotalNumber(json.getInt("totalNumber"));
				setCurrentNumber(json.getInt("currentNumber"));
				setStatus(json.getString("status"));
			} catch (Exception e) {

			}
		}

		/**
		 * "yin" and "jin" pick the silver and gold titles; any other caskId falls back to the
		 * bronze title.
		 */
		public String getCaskType() {
			String title = "青铜酒桶任务";
			if (StringUtil.isEqual("yin", caskId)) {
				title = "白银酒桶任务";
			} else if (StringUtil.isEqual("jin", caskId)) {
				title = "黄金酒桶任务";
			}
			return title;
		}

		/**
		 * Only "running", "success" and "failed" have their own text. Every other status,
		 * including the "noopen" value the adapter checks, reads as not started.
		 */
		public String getStatusText() {
			String txt = "未开始";
			if (StringUtil.isEqual("running", status)) {
				txt = "进行中";
			} else if (StringUtil.isEqual("success", status)) {
				txt = "已完成";
			} else if (StringUtil.isEqual("failed", status)) {
				txt = "未完成";
			}
			return txt;
		}

		public void setCaskId(String caskId) {
			this.caskId = caskId;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setTotalNumber(int totalNumber) {
			this.totalNumber = totalNumber;
		}

		public void setCurrentNumber(int currentNumber) {
			this.currentNumber = currentNumber;
		}

		public String getCaskId() {
			return caskId;
		}

		public String getStatus() {
			return status;
		}

		public int getTotalNumber() {
			return totalNumber;
		}

		public int getCurrentNumber() {
			return currentNumber;
		}

	}

	public class CaskTaskAdapter extends BaseAdapter {

		List items;

		public CaskTaskAdapter(List list) {
			items = list;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CaskTaskViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_wine_task, null);
				holder = new CaskTaskViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (CaskTaskViewHolder) convertView.getTag();
			}

			CaskTaskInfo info = (CaskTaskInfo) items.get(position);
			holder.titleText.setText(info.getCaskType());
			holder.stateText.setText(info.getStatusText());

			// Single-character numbers get a leading zero, so both sides show at least two
			// characters: current 5 and total 10 give "05/10", while 12 and 30 give "12/30".
			String current = info.getCurrentNumber() + "";
			if (current.length() > 1) {
				current = info.getCurrentNumber() + "";
			} else {
				current = "0" + info.getCurrentNumber();
			}

			String total = info.getTotalNumber() + "";
			if (total.length() > 1) {
				total = info.getTotalNumber() + "";
			} else {
				total = "0" + info.getTotalNumber();
			}
			holder.numberText.setText(current + "/" + total);
			// The count uses the normal colour only for "noopen" casks; every other status uses
			// the progress colour.
			if ("noopen".equals(info.getStatus())) {
				holder.numberText.setTextColor(getResources().getColor(R.color.wine_task_nomal));
			} else {
				holder.numberText.setTextColor(getResources().getColor(R.color.wine_progress));
			}

			// The bar's maximum is the cask's total, so the fill is current over total. Max is set
			// before progress, so the new progress is not clamped against the maximum left over
			// from a reused row.
			holder.progressBar.setMax(info.getTotalNumber());
			holder.progressBar.setProgress(info.getCurrentNumber());

			// The bucket image follows the same caskId mapping as getCaskType, with bronze as the
			// fallback.
			if (StringUtil.isEqual("yin", info.getCaskId())) {
				holder.cupImage.setImageResource(R.drawable.silver_buckets_empty);
			} else if (StringUtil.isEqual("jin", info.getCaskId())) {
				holder.cupImage.setImageResource(R.drawable.gold_buckets_empty);
			} else {
				holder.cupImage.setImageResource(R.drawable.copper_buckets_empty);
			}

			return convertView;
		}

		/**
		 * Caches a row's five views once per inflated row, so reused rows skip findViewById.
		 */
		class CaskTaskViewHolder {
			TextView titleText;
			TextView stateText;
			TextView numberText;
			ImageView cupImage;
			ProgressBar progressBar;

			public CaskTaskViewHolder(View v) {
				titleText = (TextView) v.findViewById(R.id.tv_title);
				stateText = (TextView) v.findViewById(R.id.tv_state);
				numberText = (TextView) v.findViewById(R.id.tv_num);
				cupImage = (ImageView) v.findViewById(R.id.image);
				progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
			}
		}
	}

	public class TaskListAdapter extends BaseAdapter {

		private List tasks;

		public TaskListAdapter(List tasks) {
			this.tasks = tasks;
		}

		@Override
		public int getCount() {
			return tasks == null ? 0 : tasks.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;

			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_task_everyday, null);
				textView = (TextView) convertView.findViewById(R.id.textview);
				convertView.setTag(textView);
			} else {
				textView = (TextView) convertView.getTag();
			}
			// Uses a variant template with spaces around "任务" and sets it as plain text with no
			// colour spans. Level 2, coin 1000 and reward text "50" give "LV2 任务 1000章鱼币,
			// 可获得奖励50元".
			String template = everydayTemplate.replace("$1", ((RewardInfo) tasks.get(position)).getLevel() + "");
			template = template.replace("$2", ((RewardInfo) tasks.get(position)).getTotalCoin() + "");
			template = template.replace("$3", ((RewardInfo) tasks.get(position)).getRewardMoneyText() + "");
			textView.setText(template);
			return convertView;

		}

	}

	private String everydayTemplate = "LV$1 任务 $2章鱼币, 可获得奖励$3元";

}
