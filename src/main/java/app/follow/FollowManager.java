/*
 * Keeps the logged-in user's followed channels and the subset with live-start alerts, mirrors
 * changes to the server, and binds alert channel ids as push tags. refresh starts a SyncThread
 * that fetches the full list, swaps both lists in through loadFromJson, rebinds tags and
 * broadcasts an update. follow, unfollow, openAlert and closeAlert each check input and network,
 * then run an AsyncTask that posts one channel id and, when the server answers ret 0, patches the
 * lists on the main thread, rebinds tags and calls the stored callback. The lists are replaced
 * wholesale rather than cleared, and the getters hand out copies.
 */
package app.follow;

import android.content.Intent;
import android.os.AsyncTask;

import app.common.AccountManager;
import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.NetworkUtil;
import app.common.StringUtil;
import app.model.Channel;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowManager {
	
	/** 关注回调 */
	public interface FollowCallback {
		void onResponse(boolean success, String errMsg);
	}
	/** 取消关注回调 */
	public interface UnfollowCallback {
		void onResponse(boolean success, String errMsg);
	}
	/** 切换关注状态回调 */
	public interface onFollowListener {
		void onSuccess(String message);

		void onError(String message);
	}

	/**开播提醒回调 */
	public interface OpenAlertCallback{
		void onResponse(boolean success, String errMsg);
	}
	
	/**关闭开播提醒回调 */
	public interface CloseAlertCallback{
		void onResponse(boolean success, String errMsg);
	}
	
	/**
	 * Each public action overwrites its matching callback field, and the task handlers read the
	 * field when they finish, so a task started earlier reports to whichever callback was stored
	 * last.
	 */
	private FollowCallback followCallback;
	private UnfollowCallback unfollowCallback;
	private OpenAlertCallback openAlertCallback;
	private CloseAlertCallback closeAlertCallback;
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static FollowManager instance = null;
	/**
	 * Holds Channel objects; refresh and clearFollowList assign a new list instead of mutating
	 * this one, so each synchronized block locks whichever list object was current when it was
	 * entered.
	 */
	private ArrayList followList = new ArrayList();
	private ArrayList alertList = new ArrayList();
	/**
	 * True while a SyncThread runs; set under refresh's lock and cleared in the thread's finally
	 * block so that a failed fetch still allows the next refresh.
	 */
	private volatile boolean syncing = false;
	/**
	 * Orders channels newest last-play time first; used only to choose which alerts become push
	 * tags.
	 */
	private Comparator sortComparator = new FollowTimeComparator(this);

	public static FollowManager getInstance() {
		if (instance == null) {
			instance = new FollowManager();
		}
		return instance;
	}

	private FollowManager() {

	}

	/**
	 * At most one sync runs at a time: a call while syncing is true does nothing. Without a login
	 * or a connection the follow list is emptied, but alertList and the bound push tags are left
	 * as they were.
	 */
	public synchronized void refresh() {
		if (AccountManager.getInstance().isLoggedIn()
				&& NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) { 
			if (!syncing) {
				syncing = true;
				 new SyncThread().start();
			}
		} else {
			clearFollowList();
		} 
	}

	/**
	 * Returns a shallow copy, so callers may sort or edit it without changing the manager, though
	 * the Channel objects themselves are shared.
	 */
	public ArrayList getFollowList() {
		return (ArrayList) this.followList.clone();
	}

	public ArrayList getAlertList() {
		return (ArrayList) this.alertList.clone();
	}

	public void clearFollowList() {
		synchronized (this.followList) {
			this.followList = new ArrayList();
		}
	}

	/**
	 * 解析服务器返回的follow字符串
	 * 
	 * @param jsonStr
	 */
	private void loadFromJson(String jsonStr) {
		// Builds fresh lists locally and swaps them in at the end, so readers see the old or the
		// new list, not a half-filled one. Entries that do not yield a Channel are skipped; an
		// alert entry must have notice set and not be a system channel. On a JSONException the
		// lists built so far, empty when the array itself fails to parse, still replace the
		// current ones, but push tags are not rebound.
		ArrayList followList = new ArrayList();
		ArrayList alertList = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				Channel item = Channel.fromJson(jsonObject);
				if (item != null) {
					followList.add(item);
					if (item.isNotice() && !item.isSystemChannel()) {
						alertList.add(item);
					}
				}
			}
			synchronized (this.followList) {
				this.followList = followList;
			}
			synchronized (this.alertList) {
				this.alertList = alertList;
			}
			updatePushTags();
		} catch (JSONException e) {
			synchronized (this.followList) {
				this.followList = followList;
			}
			synchronized (this.alertList) {
				this.alertList = alertList;
			}
		}
	}

	/**
	 * 解绑Push Tags
	 */
	public void clearPushTags(){
		// Binds a one-element array holding the placeholder name rather than an empty array.
		Tag[] tags = new Tag[1];
		tags[0] = new Tag();
		tags[0].setName("notag");
		PushManager.getInstance().setTag(
				DeviceInfo.getInstance().getAppContext(), tags);
	}
	
	/**
	 * 绑定Push Tags
	 * 提示逻辑: 提醒列表 > 0 推送提醒频道(最多推送100个频道)
	 */
	private void updatePushTags() {

		// With no alerts, this binds the placeholder tag in place of the channel tags and returns.
		if (alertList == null || alertList.isEmpty()) {
			clearPushTags();
			return;
		}
		// Sorting a copy keeps the order of the shared alertList unchanged.
		ArrayList tempAlertList = getAlertList();
		// Newest first, so with more than 100 alerts the 100 most recently played channels are the
		// ones tagged; for example 130 alerts give a 100-element tag array and the 30 oldest are
		// left out.
		Collections.sort(tempAlertList, sortComparator);
		Tag[] tags = null;
		if (tempAlertList.size() >= 100) {
			tags = new Tag[100];
		} else {
			tags = new Tag[tempAlertList.size()];
		}
		// The bound matches the array size chosen above, so every slot is filled with a tag named
		// by a channel uid.
		for (int i = 0; i < ((tempAlertList.size() >= 100) ? 100
				: tempAlertList.size()); i++) {
			tags[i] = new Tag();
			tags[i].setName(((Channel) tempAlertList.get(i)).getUid());
			System.out.println("test----push----->"
					+ ((Channel) tempAlertList.get(i)).getUid());
		}
		PushManager.getInstance().setTag(
				DeviceInfo.getInstance().getAppContext(), tags);
	}
	
	/**
	 * 关注一个频道
	 * @param channel
	 */
	public void follow(Channel channel, FollowCallback callback) {
		// A null channel or following one's own account fails at once on the calling thread; the
		// self check compares the account name with the channel uid. Otherwise the result arrives
		// later through FollowTask on the main thread.
		this.followCallback = callback;
		if (channel == null){
			followCallback.onResponse(false, "频道信息获取失败,请稍后再试");
		}
		else if (StringUtil.isEqual(
				AccountManager.getInstance().getAccountName(), channel.getUid())) {
			followCallback.onResponse(false, "不能关注你自己");
			
		} else {
			if (NetworkUtil
					.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) { 
				FollowTask mFollowTask = new FollowTask(channel);
				mFollowTask.execute(new String[0]);
			} else {
				followCallback.onResponse(false, "网络异常,请检查您的网络状态");
			}
		}
	}

	/**
	 * 取消关注
	 * @param channel
	 */
	public void unfollow(Channel channel, UnfollowCallback callback) {
		// Only the null and network checks run synchronously; unlike follow there is no self
		// check.
		this.unfollowCallback = callback;
		if (channel == null){
			unfollowCallback.onResponse(false, "取消关注失败,请稍后再试");
			return;
		}
					
		if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
					UnfollowTask mUnfollowTask = new UnfollowTask(channel);
					mUnfollowTask.execute(new String[0]);
				} else {
					unfollowCallback.onResponse(false, "网络异常,请检查您的网络状态");
		}
	}
	
	/**
	 * 切换关注状态: 已关注则取消关注, 否则关注
	 */
	public void changeFollowState(Channel channel, final onFollowListener listener) {
		// The direction is chosen by Channel.equals against the live followList, so a channel
		// absent because no sync has run yet is sent to follow. The listener receives the same
		// message text the callbacks produce, on success as well as failure.
		if (followList.contains(channel)) {
			unfollow(channel, new UnfollowCallback() {
				@Override
				public void onResponse(boolean success, String errMsg) {
					if (success) listener.onSuccess(errMsg); else listener.onError(errMsg);
				}
			});
		} else {
			follow(channel, new FollowCallback() {
				@Override
				public void onResponse(boolean success, String errMsg) {
					if (success) listener.onSuccess(errMsg); else listener.onError(errMsg);
				}
			});
		}
	}

	/**
	 * 更新提醒状态
	 * 
	 * @param item
	 */
	public void updateItemState(Channel item, boolean state) {
		
		// Sets notice on every followList entry equal to item, which may be a different object
		// from item; alertList is not touched here, so callers update it themselves.
		synchronized (this.followList) {
			
			for (int i = 0; i < this.followList.size(); i++) {
				
				if (this.followList.get(i).equals(item)) {
					((Channel) this.followList.get(i)).setNotice(state);
				}
			}
		}	
	}

	/**
	 * Posts the channel id to the like endpoint in doInBackground and applies the reply in
	 * onPostExecute, which AsyncTask runs on the main thread.
	 */
	class FollowTask extends AsyncTask {

		Channel item = null;

		@Override
		protected Object doInBackground(Object[] params) {
			// The cast relies on execute being given a String[], as follow does; the empty array
			// is not read by the request.
			return this.requestFollow((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.handleFollowResponse((String) result);
		}

		public FollowTask(Channel item) {
			this.item = item;
		}

		protected String requestFollow(String... params) {
			HashMap map = new HashMap();
			// The server identifies the channel only by its uid, sent as the form field cid.
			map.put("cid", this.item.getUid());
			String followReqBackUrl = ApiUrls.FavoriteUrls.LIKE_URL;
			String contentStr = RequestHeaders.getHeaderString();
			return HttpUtils.postForm(followReqBackUrl, map, contentStr);

		}

		protected void handleFollowResponse(String responseData) {

			try {
				JSONObject jsonObject = new JSONObject(responseData);
				// A body that is not a JSON object, or lacks ret or desc, lands in the catch and
				// reports a generic failure message.
				int ret = jsonObject.getInt("ret");
				String desc = jsonObject.getString("desc");
				if(ret == 0){
					// Following also turns the alert on locally, so the channel joins both lists.
					// ArrayList.add does not check for an equal entry already present.
					synchronized (followList) {
						item.setNotice(true);
						followList.add(item);
					}
					synchronized (alertList) {
						alertList.add(item);
					}
					System.out.println("test----关注----->"
							+ String.valueOf(followList));
					System.out.println("test----提醒----->"
							+ String.valueOf(alertList));
					// Tags are rebound after each successful change so the push subscription
					// follows alertList.
					updatePushTags();
					followCallback.onResponse(true, "关注成功");
	
				}else{
					followCallback.onResponse(false, desc);
				}

			} catch (JSONException e) {
				followCallback.onResponse(false, "关注失败,请稍后再试");
			}
		}
	}

	/**
	 * Mirror of FollowTask against the unlike endpoint.
	 */
	class UnfollowTask extends AsyncTask {

		Channel item = null;

		@Override
		protected Object doInBackground(Object[] params) {
			return this.requestUnfollow((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.handleUnfollowResponse((String) result);
		}

		public UnfollowTask(Channel item) {
			this.item = item;
		}

		protected String requestUnfollow(String... params) {
			HashMap map = new HashMap();
			map.put("cid", this.item.getUid());
			String followReqBackUrl = ApiUrls.FavoriteUrls.UNLIKE_URL;
			String contentStr = RequestHeaders.getHeaderString();
			return HttpUtils.postForm(followReqBackUrl, map, contentStr);
		}

		protected void handleUnfollowResponse(String responseData) {
			try {
				JSONObject jsonObject = new JSONObject(responseData);
				int ret = jsonObject.getInt("ret");
				String desc = jsonObject.getString("desc");
				if(ret == 0){
					synchronized (followList) {
						// remove uses Channel.equals and drops only the first equal entry, even
						// when item is a different object from the one stored.
						item.setNotice(false);
						followList.remove(item);
					}
					synchronized (alertList) {
						alertList.remove(item);
					}
					System.out.println("test----关注----->"
							+ String.valueOf(followList));
					System.out.println("test----提醒----->"
							+ String.valueOf(alertList));
					updatePushTags();
					unfollowCallback.onResponse(true, "取消关注成功");
				}else{
					unfollowCallback.onResponse(false, desc);
				}
			} catch (JSONException e) {
				unfollowCallback.onResponse(false, "取消关注失败,请稍后再试");
			}
		}

	}

	/**
	 * Runs on a plain thread, so loadFromJson and the broadcast happen off the main thread;
	 * receivers for action_update_data learn that the lists changed.
	 */
	private class SyncThread extends Thread {
		private SyncThread() {
		}

		@Override
		public void run() {
			try {
				// Sends no form fields, only the shared request headers.
				String jsonStr = HttpUtils.postForm(
						ApiUrls.FavoriteUrls.FAVORITE_LIST_URL, null,
						RequestHeaders.getHeaderString());
				System.out.println("test----jsonStr---->" + jsonStr);
				FollowManager.this.loadFromJson(jsonStr);

				// 发广播
				Intent it = new Intent();
				it.setAction("action_update_data");
				it.putExtra("reason", "reason_update_subscibe_data");
				DeviceInfo.getInstance().getAppContext().sendBroadcast(it);
			} finally {
				// In finally so that a throw from the fetch, parsing or broadcast still lets a
				// later refresh start a new sync.
				FollowManager.this.syncing = false;
			}
		}
	}
	
	/**
	 * 打开开播提醒
	 * @param item
	 */
	public void openAlert(Channel item,OpenAlertCallback callback){
		// Same pattern as unfollow: null and network failures are reported at once, success later
		// through OpenAlertTask.
		this.openAlertCallback = callback;
		if(item == null){
			openAlertCallback.onResponse(false, "打开开播提醒失败,请稍后再试");
			return;
		}
		if(NetworkUtil
				.isNetworkConnected(DeviceInfo.getInstance().getAppContext())){
			OpenAlertTask mOpenAlertTask = new OpenAlertTask(item);
			mOpenAlertTask.execute(new String[0]);
		}else{
			openAlertCallback.onResponse(false, "网络异常,请检查您的网络状态");
		}
	}
	
	/**
	 * 关闭开播提醒
	 * @param item
	 */
	public void closeAlert(Channel item, CloseAlertCallback callback){
		this.closeAlertCallback = callback;
		if(item == null){
			closeAlertCallback.onResponse(false, "取消开播提醒失败,请稍后再试");
			return;
		}
		
		if(NetworkUtil
				.isNetworkConnected(DeviceInfo.getInstance().getAppContext())){
			CloseAlertTask mCloseAlertTask = new CloseAlertTask(item);
			mCloseAlertTask.execute(new String[0]);
		}else{
			closeAlertCallback.onResponse(false, "网络异常,请检查您的网络状态");
		}
	}
	
	/**
	 * Posts to the notice endpoint; on ret 0 the channel joins alertList and matching followList
	 * entries get notice set, while followList membership stays the same.
	 */
	class OpenAlertTask extends AsyncTask{
		
		Channel item = null;

		@Override
		protected Object doInBackground(Object[] params) {
			return requestOpenAlert((String[]) params);
			
		}

		@Override
		protected void onPostExecute(Object result) {
			handleOpenResponse((String)result);
			
		}
		
		public OpenAlertTask(Channel item) {
			this.item = item;
		}
		
		protected String requestOpenAlert(String... params){
			HashMap map = new HashMap();
			map.put("cid", this.item.getUid());
			String followReqBackUrl = ApiUrls.FavoriteUrls.NOTICE_URL;
			String contentStr = RequestHeaders.getHeaderString();
			return HttpUtils.postForm(followReqBackUrl, map, contentStr);
		}
		
		protected void handleOpenResponse(String responseData){
			try {
				JSONObject jsonObject = new JSONObject(responseData);
				int ret = jsonObject.getInt("ret");
				String desc = jsonObject.getString("desc");
				if(ret == 0){
					// alertList.add does not check for an equal entry, so turning an alert on
					// twice leaves two entries, and each becomes a push tag.
					synchronized (alertList) {
						alertList.add(item);
					}
					updateItemState(item, true);
					System.out.println("test----关注----->"
							+ String.valueOf(followList));
					System.out.println("test----提醒----->"
							+ String.valueOf(alertList));
					updatePushTags();
					openAlertCallback.onResponse(true, "打开开播提醒成功");
				}else{
					openAlertCallback.onResponse(false, desc);
				}
			} catch (JSONException e) {
				openAlertCallback.onResponse(false, "打开开播提醒失败,请稍后再试");
			}
		}
		
	}
	
	/**
	 * Posts to the unnotice endpoint; on ret 0 the channel leaves alertList and matching
	 * followList entries get notice cleared.
	 */
	class CloseAlertTask extends AsyncTask{
		
		Channel item = null;

		@Override
		protected Object doInBackground(Object[] params) {
			return requestCloseAlert((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleCloseResponse((String)result);
		}
		
		public CloseAlertTask(Channel item) {
			this.item = item;
		}
		
		protected String requestCloseAlert(String... params){
			HashMap map = new HashMap();
			map.put("cid", this.item.getUid());
			String followReqBackUrl = ApiUrls.FavoriteUrls.UNNOTICE_URL;
			String contentStr = RequestHeaders.getHeaderString();
			return HttpUtils.postForm(followReqBackUrl, map, contentStr);
		}
		
		protected void handleCloseResponse(String responseData){
			try {
				JSONObject jsonObject = new JSONObject(responseData);
				int ret = jsonObject.getInt("ret");
				String desc = jsonObject.getString("desc");
				if(ret == 0){
					synchronized (alertList) {
						// If this empties alertList, updatePushTags binds the placeholder tag in
						// place of channel ids.
						alertList.remove(item);
					}
					updateItemState(item, false);
					System.out.println("test----关注----->"
							+ String.valueOf(followList));
					System.out.println("test----提醒----->"
							+ String.valueOf(alertList));
					updatePushTags();
					closeAlertCallback.onResponse(true, "关闭开播提醒成功");
				}else{
					closeAlertCallback.onResponse(false, desc);
				}
			} catch (JSONException e) {
				closeAlertCallback.onResponse(false, "关闭开播提醒失败,请稍后再试");
			}
		}
		
	}
	
	

}
