/*
 * Wraps the WeChat open API to send a web page card to a friend chat or the timeline, taking the
 * title, description and thumbnail from a ShareInfo. One instance is kept in a static field. The
 * static IWXAPI handle is created and registered when that instance is first built in getInstance.
 * Callers call setShareInfo first, which prefixes the URL, and then sendWebpage. sendWebpage
 * checks that the client is installed and the network is up, rewrites the title by ShareManager's
 * share mode and target, picks a thumbnail and sends. Helper methods shrink large thumbnails to
 * JPEG or encode bitmaps as PNG bytes.
 */
package com.landeza.share;

import app.common.HttpUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.common.NetworkUtil;
import app.common.ToastUtil;

import app.share.ShareInfo;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.landeza.R;
import com.landeza.wxapi.WXEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class WeChatShare {

	// IWXAPI 是第三方app和微信通信的openapi接口
	public static IWXAPI api;
	/**
	 * Rebuilt on every sendWebpage call that passes the environment check.
	 */
	private WXMediaMessage mediaMessage;
	/**
	 * Written by checkEnvironment and read immediately afterwards by sendWebpage.
	 */
	private boolean isReady = false;
	private Context context;

	public static final int TYPE_SESSION = 101;//好友
	public static final int TYPE_TIMELINE = 102;//朋友圈
	public ShareInfo shareInfo;
	public static WeChatShare instance = null;
	
	/**
	 * Registers the app id with the client right after creating the handle. The context kept here,
	 * not the one passed to sendWebpage, is the one used for the environment check and its toasts.
	 */
	private WeChatShare(Context context,String appId)
	{
		api = WXAPIFactory.createWXAPI(context, appId,true);
		api.registerApp(appId);
		this.context = context;	
	}
	
	/**
	 * Each check resets isReady to false and sets it to true only when the check passes.
	 */
	private void checkEnvironment(Context context)
	{
		isReady = false;
		if (api.isWXAppInstalled()) {
			if (NetworkUtil.isNetworkConnected(context)) {
				isReady = true;
			} else {
				ToastUtil.showToast(context, "网络连接失败，请检查网络连接状况");;//网络连接失败，请检查网络连接状况
			}

		} else {
			ToastUtil.showToast(context, "您的设备上没有安装客户端，请先安装客户端后再进行分享");//您的设备上没有安装客户端，请先安装客户端后再进行分享
		}
	}
	
	/**
	 * Arguments after the first call are ignored, so every caller shares the first context and app
	 * id.
	 */
	public static WeChatShare getInstance(Context context,String appId)
	{
		if (instance == null) {
			instance = new WeChatShare(context,appId);
		}

		return instance;
	
	}

	public void setShareInfo(ShareInfo shareInfo)

	{
		// Each call prepends the mobile page base and changes the caller's object in place, so
		// shareUrl must hold only the relative part when passed in.
		shareInfo.shareUrl = "http://m.videosite.example/tv/"+shareInfo.shareUrl;
		this.shareInfo = shareInfo;
	}


	public void sendWebpage(final Context context,final int type)
	{
		// 检查设备
		checkEnvironment(this.context);
		if(isReady)
		{	
			
			if(ShareManager.getShareMode() == ShareManager.TYPE_VIDEO)
			{//分享版本点播
				// Titles are rewritten in place on shareInfo, so the message title and the
				// live-mode description both see the wrapped form.
				shareInfo.title = "我正在#示例视频#观看（"+shareInfo.title+"），快来一起看直播！";
			}else if(ShareManager.getShareMode() == ShareManager.TYPE_LIVE)
			{//分享版本为直播
				if(type == WeChatShare.TYPE_SESSION)
				{
					shareInfo.title = shareInfo.title;
				}else if(type ==WeChatShare.TYPE_TIMELINE)
				{
					shareInfo.title = "我正在示例视频直播("+shareInfo.title+"),大家快来看啊";
				}
			}
			
			// Set before any request is built, including when the timeline version check later
			// stops the send.
			WXEntryActivity.authPending = true;
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = shareInfo.shareUrl;
			mediaMessage = new WXMediaMessage(webpage);
			if(ShareManager.getShareMode() == ShareManager.TYPE_VIDEO)
			{
				mediaMessage.description = shareInfo.content;
			}else if(ShareManager.getShareMode() == ShareManager.TYPE_LIVE)
			{
				// Built after the title rewrite, so a live timeline share embeds the already
				// wrapped title inside this description.
				mediaMessage.description = "我正在示例视频直播（"+shareInfo.title+"）";
			
			}
			
			mediaMessage.title = shareInfo.title;
			
			// There are three thumbnail cases. With neither a thumbnail nor an image URL, the
			// launcher icon is used. A thumbnail set by the caller is used as is. An image URL
			// with no thumbnail also falls back to the icon, because no download happens in this
			// method.
			if(shareInfo.thumbnail == null && shareInfo.imageUrl == null)
			{
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				mediaMessage.thumbData = bitmapToPng(bitmap, true);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// "webpage" followed by the current millisecond count gives each request its
				// transaction string.
				req.transaction = buildTransaction("webpage");
				req.message = mediaMessage;
				if(type == TYPE_SESSION)
				{
					req.scene = SendMessageToWX.Req.WXSceneSession;
					api.sendReq(req);
				}else
				{
					req.scene = SendMessageToWX.Req.WXSceneTimeline;
					// Timeline sends require the client to report a supported API of at least this
					// value; below it, only a toast appears and nothing is sent.
					if (api.getWXAppSupportAPI() >= 553779201)
					{
						api.sendReq(req);
					}else
					{
						ToastUtil.showToast(context, "您的微信版本过低，不支持分享内容到朋友圈的操作");
					}
				}
			}else if( shareInfo.thumbnail != null)
			{
				mediaMessage.thumbData = shareInfo.thumbnail;
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("webpage");
				req.message = mediaMessage;
				if(type == TYPE_SESSION)
				{
					req.scene = SendMessageToWX.Req.WXSceneSession;
					api.sendReq(req);
				}else
				{
					req.scene = SendMessageToWX.Req.WXSceneTimeline;
					if (api.getWXAppSupportAPI() >= 553779201)
					{
						api.sendReq(req);
					}else
					{
						ToastUtil.showToast(context, "您的微信版本过低，不支持分享内容到朋友圈的操作");
					}
				}
			}else
			{
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				mediaMessage.thumbData = bitmapToPng(bitmap, true);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("webpage");
				req.message = mediaMessage;
				if(type == TYPE_SESSION)
				{
					req.scene = SendMessageToWX.Req.WXSceneSession;
					api.sendReq(req);
				}else
				{
					req.scene = SendMessageToWX.Req.WXSceneTimeline;
					if (api.getWXAppSupportAPI() >= 553779201)
					{
						api.sendReq(req);
					}else
					{
						ToastUtil.showToast(context, "您的微信版本过低，不支持分享内容到朋友圈的操作");
					}
				}
			}
		}
	}
	
	/**
	 * @description 压缩超过32kb的缩略图
	 */
	public static byte[] compressThumb(byte[] imgData,int size)
	{
		double compendSize = 0.0;
		//图片大小限制为1024*32
		int imgSize = 1024*32;
			double kb;
			// size/1024 is integer division before widening, so only sizes of 33792 bytes or more
			// exceed the 32 KB limit. For example, 33791 bytes gives kb = 32 and is returned
			// unchanged.
			kb = size/1024;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if(kb>imgSize/1024)
			{
				compendSize = 32.0;
				Bitmap thumb = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
				// Quality falls as size grows: 39 KB gives (int)(32.0/39*100) = 82 and 64 KB gives
				// 50. Only quality changes, not pixel dimensions; both callers pass imgData.length
				// as size.
				thumb.compress(Bitmap.CompressFormat.JPEG, (int)(compendSize/kb*100), out);
				imgData = out.toByteArray();
			}
		return imgData;
	}
	
	
	 /**
	  * Encodes as PNG, where the quality value has no effect because PNG is lossless. When
	  * needRecycle is true the source bitmap is recycled after encoding, so callers must not use
	  * it again.
	  */
	 public byte[] bitmapToPng(Bitmap bmp, boolean needRecycle) {
	        ByteArrayOutputStream output = new ByteArrayOutputStream();
	        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
	        if (needRecycle) {
	            bmp.recycle();
	        }
	        byte[] result = output.toByteArray();
	        try {
	            output.close();
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	        }
	        return result;
	    }

	
	private class ImageDownloadTask extends AsyncTask<Object, Object,Object>
	{

		@Override
		protected Object doInBackground(Object... params) {
			return   downloadImage((String[])params);
		}
		
		private int scene;
		private Context context;

		@Override
		protected void onPostExecute(Object result) {
			deliverResult((byte[])result);
		}

		public ImageDownloadTask(int scene,Context context){
			this.scene = scene;
			this.context = context;
		}

	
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
		        e.printStackTrace();
		    }

		    return imgData;

		}


		protected void deliverResult(byte[] result){
			
			super.onPostExecute(result);
		}


		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}




	/**
	 * A null type yields just the millisecond count; otherwise the type is prefixed to it, as in
	 * "webpage" followed by the digits.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

}
