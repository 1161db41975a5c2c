/*
 * Sends one ShareInfo to WeChat (friend chat or timeline), QQ or Weibo. For WeChat, an AsyncTask
 * first downloads the image at imageUrl off the main thread. Back on the main thread it compresses
 * that image into shareInfo.thumbnail, or uses the launcher icon as PNG if there is none, and
 * hands the info to WeChatShare. For Weibo, share() checks connectivity, then either downloads the
 * image first or opens SinaShareActivity directly with the info as an extra. WeChat and Weibo each
 * keep at most one pending task, because its field is cleared only when its result is delivered.
 * The static shareMode is read by both senders to choose the title wording.
 */
package com.landeza.share;

import app.common.HttpUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.common.NetworkUtil;
import app.common.StringUtil;
import app.common.ToastUtil;

import app.share.ShareInfo;

import com.landeza.R;
import com.landeza.share.qqshare.ShareLauncher;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * 
 * @Description: 分享管理分享的信息
 *
 */
public class ShareManager {
	
	/**
	 * Filled by getInstance on first use, so later calls keep the first context and ShareInfo
	 * unless setShareInfo replaces the info.
	 */
	public static ShareManager instance;
	private Context context;
	public WeChatShare wxShare;
	public ShareLauncher qqShare;
	public static final int TYPE_VIDEO = 1;   //点播
	public static final int TYPE_LIVE   = 2;  //直播
	/**
	 * Static so WeChatShare and SinaShareActivity can read it through getShareMode without an
	 * instance; the initial 1 equals TYPE_VIDEO, so video wording is the default.
	 */
	public static int shareMode = 1;
	public ShareInfo shareInfo;
	
	public ShareManager(Context context , ShareInfo shareInfo)
	{
		this.context = context;
		this.shareInfo = shareInfo;
		// WeChatShare is itself created once, so the context and app id given on its first
		// creation are the ones it keeps.
		wxShare = WeChatShare.getInstance(context,"YOUR_WECHAT_APP_ID");
		qqShare = new ShareLauncher();
	}
	
	/**
	 * The arguments are used only when the manager does not exist yet; after that, callers must
	 * use setShareInfo to change what is shared.
	 */
	public static ShareManager getInstance(Context context,ShareInfo shareInfo)
	{
		if (instance == null) {
			instance = new ShareManager(context,shareInfo);
		}
		return instance;
	}
	
	public void setShareInfo(ShareInfo shareInfo)
	{
		this.shareInfo = shareInfo;
	}
	
	/**
	 * Starts the download-then-send path for a WeChat friend chat. A call made while an earlier
	 * WeChat task is still pending does nothing, since imageTask is cleared only in deliverResult.
	 */
	public void shareToSession() {
		if(imageTask == null)
		{
			imageTask = new ShareImageTask(WeChatShare.TYPE_SESSION);
			imageTask.execute(new String[]{shareInfo.imageUrl});
		}
	}
	
	public void shareToTimeline() {
		if(imageTask == null)
		{
			imageTask = new ShareImageTask(WeChatShare.TYPE_TIMELINE);
			imageTask.execute(new String[]{shareInfo.imageUrl});
		}
	}

	/**
	 * Non-null while a WeChat download is pending; the guards in shareToSession and
	 * shareToTimeline depend on deliverResult setting it back to null.
	 */
	private ShareImageTask imageTask;
	private SinaImageTask sinaTask;
	/**
	 * Passes the current info straight to the QQ launcher, with no image download or connectivity
	 * check here.
	 */
	public void shareToQq() {
		qqShare.launch(context,shareInfo);
	}
	
	/**
	 * Weibo entry point. Without a network it only shows a toast. With an image URL it downloads
	 * the image first; otherwise it opens SinaShareActivity at once, where a null thumbnail
	 * decodes to the launcher icon.
	 */
	public  void share()
	{
		
		if(NetworkUtil.isNetworkConnected(context))
		{
			if(StringUtil.isNotEmpty(shareInfo.imageUrl))
			{
				prepareSinaShare();
			}else
			{
				Intent intent = new Intent(context, SinaShareActivity.class);
				// The receiver reads this back with getSerializableExtra and casts it to
				// ShareInfo, so the info must travel as a Serializable under exactly this key.
				intent.putExtra("shareInfo", shareInfo);
				context.startActivity(intent);
			}
		}else
		{
			ToastUtil.showToast(context, "网络异常，暂时无法分享");//网络异常，暂时无法分享
		}
	}
	
	public void prepareSinaShare() {
		if(sinaTask == null)
		{
			sinaTask = new SinaImageTask();
			sinaTask.execute(new String[]{shareInfo.imageUrl});
		}
	}
	
	/**
	 * Instance setter for a static field, so the mode set here applies to every later share
	 * through any instance.
	 */
	public void setShareMode(int v)
	{
		shareMode = v;
	}
	 
	public static int getShareMode()
	{
		return shareMode;
	}

	
	private class ShareImageTask extends AsyncTask<Object, Object,Object>
	{
		@Override
		protected Object doInBackground(Object... params) {
			// execute receives the String[] as the varargs array itself, so the cast back to
			// String[] succeeds; the image URL is element 0.
			return   downloadImage((String[])params);
		}
		private int type;

		@Override
		protected void onPostExecute(Object result) {
			// Runs on the main thread, after doInBackground, where the manager's fields and the UI
			// can be touched.
			deliverResult((byte[])result);
		}

		public ShareImageTask(int type){
			this.type = type;
		}

	
		protected byte[] downloadImage(String... params){

			byte[] imgData = null;
			// A URL that StringUtil.isNotEmpty rejects skips the request and yields null, which
			// deliverResult turns into the launcher-icon thumbnail.
			if(!StringUtil.isNotEmpty(params[0]))
			{
				return imgData;
			}
		    HttpClient httpClient = HttpUtils.newHttpClient(null);
		    HttpGet req = new HttpGet(params[0]);

		    try {
		        HttpResponse resp = httpClient.execute(req);
		        // Only a 200 response yields bytes; other statuses and I/O failures leave null, so
		        // the caller falls back to the icon.
		        if (resp.getStatusLine().getStatusCode() ==HttpStatus.SC_OK) {
		            HttpEntity entity = resp.getEntity();
		            imgData = EntityUtils.toByteArray(entity);
		        }
		    } catch (IOException e) {
		        e.printStackTrace();
		    }

		    return imgData;

		}


		protected void deliverResult(byte[] result){
			super.onPostExecute(result);
			if(type == WeChatShare.TYPE_SESSION)
			{
				if(result != null)
				{
					int size = result.length;
					// compressThumb re-encodes images above its limit as JPEG. For example, a
					// 65536-byte download gives kb = 64 and quality (int)(32.0/64*100) = 50.
					shareInfo.thumbnail = WeChatShare.compressThumb(result, size);
					// setShareInfo prepends the mobile page base to shareUrl before sendWebpage
					// reads it.
					wxShare.setShareInfo(shareInfo);
					wxShare.sendWebpage(context, WeChatShare.TYPE_SESSION);
				}else
				{
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
					// With no downloaded bytes, the launcher icon is encoded as PNG and the bitmap
					// is recycled, because true is passed.
					shareInfo.thumbnail = wxShare.bitmapToPng(bitmap, true);
					wxShare.setShareInfo(shareInfo);
					wxShare.sendWebpage(context, WeChatShare.TYPE_SESSION);
				}
			}else if(type == WeChatShare.TYPE_TIMELINE)
			{
				if(result != null)
				{
					int size = result.length;
					shareInfo.thumbnail = WeChatShare.compressThumb(result, size);
					wxShare.setShareInfo(shareInfo);
					wxShare.sendWebpage(context, WeChatShare.TYPE_TIMELINE);
				}else
				{
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
					shareInfo.thumbnail = wxShare.bitmapToPng(bitmap, true);
					wxShare.setShareInfo(shareInfo);
					wxShare.sendWebpage(context, WeChatShare.TYPE_TIMELINE);
				}
				
			}
			// Reached for any type value, so the guard is freed even if neither WeChat branch ran.
			imageTask = null;
		}

	}
	
	private class SinaImageTask extends AsyncTask<Object, Object,Object>
	{
		@Override
		protected Object doInBackground(Object... params) {
			return   downloadImage((String[])params);
		}
		@Override
		protected void onPostExecute(Object result) {
			deliverResult((byte[])result);
		}

	
		/**
		 * Has no empty-URL check of its own; share() starts this task only after
		 * StringUtil.isNotEmpty accepts imageUrl.
		 */
		protected byte[] downloadImage(String... params){

			byte[] imgData = null;
		    HttpClient httpClient = HttpUtils.newHttpClient(null);
		    HttpGet req = new HttpGet(params[0]);
		    
		    try {
		        HttpResponse resp = httpClient.execute(req);
		        if (resp.getStatusLine().getStatusCode() ==HttpStatus.SC_OK) {
		            HttpEntity entity = resp.getEntity();
		            imgData = EntityUtils.toByteArray(entity);
		        }
		    } catch (IOException e) {
		    }

		    return imgData;

		}


		protected void deliverResult(byte[] result){
			super.onPostExecute(result);
			// Cleared before the null check, so a failed download still lets a later share start a
			// new task.
			sinaTask = null;
			// A null result ends the Weibo path here without opening SinaShareActivity.
			if(result != null)
			{
				int size = result.length;
				shareInfo.thumbnail = WeChatShare.compressThumb(result, size);
				Intent intent = new Intent(context, SinaShareActivity.class);
				intent.putExtra("shareInfo", shareInfo);
				context.startActivity(intent);
			}
		}
	}
}
