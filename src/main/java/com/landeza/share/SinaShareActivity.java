/*
 * Activity that takes a ShareInfo from its intent, rewrites its URL and title for Weibo, and sends
 * one message combining text, image and web page through the Weibo share API. The title wording
 * follows ShareManager's static share mode, and the thumbnail bytes decode to a Bitmap, or to the
 * launcher icon when absent. The request goes out only on first creation. When the activity is
 * recreated with saved state, or the Weibo client returns through onNewIntent, the intent is
 * passed to handleIntent so that onResponse receives the outcome. A response, an activity result,
 * or a missing or unsupported client all finish the activity.
 */
package com.landeza.share;

import weiboshare.BaseResponse;
import weiboshare.IWeiboShareAPI;
import weiboshare.WeiboFactory;
import weiboshare.WeiboHandler;
import weiboshare.WeiboRequest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.Toast;

import utils.IdUtil;

import app.common.ToastUtil;

import app.share.ShareInfo;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.landeza.R;

public class SinaShareActivity extends Activity implements WeiboHandler.Response{

	private ShareInfo shareInfo;
	private Bitmap thumbnail;
	private IWeiboShareAPI shareApi;                             
	private String appKey = "YOUR_WEIBO_APP_KEY";	//--------------App Key
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry a ShareInfo under "shareInfo"; the following lines
		// dereference it straight away.
		shareInfo = (ShareInfo)getIntent().getSerializableExtra("shareInfo");
		// Prepends the site base to whatever shareUrl holds, so callers pass a path relative to
		// that base.
		shareInfo.shareUrl = "http://www.videosite.example/" + shareInfo.shareUrl;
		
		// A mode other than TYPE_VIDEO or TYPE_LIVE leaves the title unchanged.
		if(ShareManager.getShareMode() == ShareManager.TYPE_VIDEO)
		{//分享版本点播
			shareInfo.title = "我正在#示例视频#观看("+shareInfo.title+"），快来一起看直播！";
		}else if(ShareManager.getShareMode() == ShareManager.TYPE_LIVE)
		{//分享版本为直播
			shareInfo.title = "我正在#示例视频#直播("+shareInfo.title+"），大家快来看！";
		}
		// Null bytes give the launcher icon; bytes that BitmapFactory cannot decode give a null
		// Bitmap.
		thumbnail = BitmapUtils.decodeBitmap(shareInfo.thumbnail, this);
    	
    	shareApi = WeiboFactory.createShareApi(this, appKey );
		// 注册第三方应用到微博客户端中
		shareApi.registerApp();
		// 恢复时处理微博客户端返回的 Intent
	    if (savedInstanceState != null) {
	        // On recreation the request was already sent, so only the current intent is routed
	        // towards onResponse and no new request goes out.
	        shareApi.handleIntent(this.getIntent(), this);
	    }
	    if(shareInfo.shareUrl.startsWith("www"))
	    {
	    	shareInfo.shareUrl = "http://"+shareInfo.shareUrl;
	    }
	    if (savedInstanceState == null) {
	        // Only the first flag is set, and that is the only flag sendMultiMessage actually
	        // reads.
	        dispatchShare(true,false,false,false,false,false); 
	    }
	    
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		shareApi.handleIntent(intent,this);
	}
	
	
	
	/**
     * 检查微博客户端是否可用，可用时发送分享消息。
     */
    private void dispatchShare(boolean text,boolean img,boolean webpage, boolean video, boolean music,boolean voice) {
        // The activity finishes itself after a toast when the client is missing or reports an API
        // level below the threshold.
        if (shareApi.isWeiboAppInstalled()) {
            if (shareApi.getWeiboAppSupportAPI() >= 10351) {
                // Reached only when the client is installed and reports a supported API of at
                // least 10351.
                sendMultiMessage(text,img,webpage, video, music,voice);
            } else {
                Toast.makeText(SinaShareActivity.this, "微博客户端不支持分享功能或微博客户端未安装或微博客户端是非官方版本", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(SinaShareActivity.this, "微博客户端不支持分享功能或微博客户端未安装或微博客户端是非官方版本", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    
    /**
     * 发送多条消息到微博，即同时发送文本、图片和网页到微博
     *
     * @param hasText 为 true 时附带文本、图片和网页；其余参数不起作用
     */
    private void sendMultiMessage(boolean hasText, boolean hasImage, boolean webPage,boolean hasVideo, boolean hasMusic,boolean hasVoice) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = createTextObject();
            weiboMessage.imageObject = createImageObject();
            weiboMessage.mediaObject = createWebpageObject();
        }

        WeiboRequest request = new WeiboRequest();
        // The current time in milliseconds serves as the request's transaction string.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        // The outcome comes back later through handleIntent and onResponse, not as a return value.
        shareApi.sendRequest(this, request);
    }
    
    
    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject createTextObject() {
        TextObject textObject = new TextObject();
        // The text is the rewritten title placed into the resource template by buildShareText.
        textObject.n = buildShareText();
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象，出错时为 null。
     */
    private ImageObject createImageObject() {
        ImageObject imageObject = null;
		try {
			imageObject = new ImageObject();
			// Any exception while setting the image leaves the image part null rather than
			// aborting the whole send.
			imageObject.b(new BitmapDrawable(thumbnail).getBitmap());
		} catch (Exception e) {
			e.printStackTrace();
			imageObject = null;
		}
        return imageObject;
    }
    
    /**
     * 创建Webpage消息对象
     */
    private WebpageObject createWebpageObject(){
    	WebpageObject mediaObject = new WebpageObject();
		// Each web page object gets a fresh id from IdUtil.generate.
		mediaObject.j = IdUtil.generate();
		mediaObject.k = "";
		mediaObject.l = shareInfo.content;
		// The page thumbnail is always the launcher icon, independent of the decoded thumbnail
		// field.
		mediaObject.a(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
		mediaObject.h = shareInfo.shareUrl;
		mediaObject.o = "示例视频";
		return mediaObject;
    }
    
    /**
     * 构造分享的文本。
     *
     * @return 分享的文本内容。
     */
    private String buildShareText() {
        // The template's format specifier receives the title as already rewritten by onCreate.
        return String.format(getString(R.string.weibosdk_demo_share_webpage_template), shareInfo.title);
    }
	
	
	
	@Override
	public void onResponse(BaseResponse baseResp) {
		// Codes 0, 1 and 2 map to success, cancel and failure toasts; any other code finishes
		// without a toast.
		switch (baseResp.errCode) {
		case 0:
			ToastUtil.showToast(SinaShareActivity.this, "分享成功");
			finish();
			break;
		case 1:
			ToastUtil.showToast(SinaShareActivity.this,"分享取消");
			finish();
			break;
		case 2:
			ToastUtil.showToast(SinaShareActivity.this, "分享失败");
			finish();
			break;
		}
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result from a started activity also closes this screen.
		finish();
	}
}
