/*
 * Shows a share popup at the bottom of the screen in a portrait or landscape layout. Each show
 * call stores its context and fills one reused ShareInfo with the title, text, image and link. It
 * then wires four channel buttons to a ShareClickListener, which passes that ShareInfo to
 * ShareManager and dismisses the popup. A dim overlay view is made visible when the popup opens,
 * and the dismiss listener hides it again. The singleton keeps the latest context and popupWindow
 * until the next show call or releaseContext.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import app.share.ShareInfo;
import com.landeza.R;
import com.landeza.share.ShareManager;

/**
 * 播放分享的窗口
 */
public class SharePopup {

	/**
	 * Created lazily on the first getInstance call, with no locking.
	 */
	private static SharePopup instance = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	PopupWindow popupWindow = null;
	/**
	 * A single ShareInfo is reused and its four fields are overwritten on every show, so a share
	 * sends whatever the most recent show call set.
	 */
	private ShareInfo shareInfo = new ShareInfo();
	/**
	 * Holds the ShareManager obtained on the most recent channel click.
	 */
	private ShareManager shareHandler;

	private SharePopup() {
	}

	public static SharePopup getInstance() {
		if (instance == null) {
			instance = new SharePopup();
		}
		return instance;
	}

	/**
	 * Unlike the landscape variant, this keeps the image URL unchanged and wires a cancel button;
	 * holder is only the anchor used for showAtLocation.
	 */
	public void showPortraitWindow(Context context, View holder, View blackLayer, String shareTitle,
			String iconUrl, String shareText, String linkUrl) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		shareInfo.title = shareTitle;
		shareInfo.content = shareText;
		shareInfo.imageUrl = iconUrl;
		shareInfo.shareUrl = linkUrl;
		// The layout is inflated with no parent, so the popup's size comes from the PopupWindow
		// constructor below: full width, content height.
		View portraitView = inflater.inflate(R.layout.view_player_share_window_portrait, null, false);
		TextView cancelSharingText = (TextView) portraitView.findViewById(R.id.cancel_btn);
		cancelSharingText.setOnClickListener(new DismissPopupListener());
		ShareClickListener shareClickListener = new ShareClickListener();
		View shareWeiboBtn = portraitView.findViewById(R.id.share_to_weibo);
		View shareQqBtn = portraitView.findViewById(R.id.share_to_qq);
		View shareWeixinBtn = portraitView.findViewById(R.id.share_to_weixin);
		View shareFriendsBtn = portraitView.findViewById(R.id.share_to_pengyouquan);
		shareWeiboBtn.setOnClickListener(shareClickListener);
		shareQqBtn.setOnClickListener(shareClickListener);
		shareWeixinBtn.setOnClickListener(shareClickListener);
		shareFriendsBtn.setOnClickListener(shareClickListener);
		// 新建分享窗口
		popupWindow = new PopupWindow(portraitView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A focusable popup with outside touch enabled and a non-null background closes on an
		// outside touch or back press; the background is what lets outside touches dismiss it on
		// older platform versions.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.underPopUpWindowAnim);
		// With Gravity.BOTTOM and zero offsets, the popup sits at the bottom of the anchor's
		// window rather than next to the anchor view.
		popupWindow.showAtLocation(holder, Gravity.BOTTOM, 0, 0);
		blackLayer.setVisibility(View.VISIBLE);
		// The listener hides the same overlay made visible just above, so each dismissal path
		// (outside touch, back, cancel or a share click) clears it.
		popupWindow.setOnDismissListener(new PortraitDismissListener(blackLayer));

	}

	/**
	 * 选择分享窗口
	 * 
	 * @param context
	 * @param shareBtn
	 * @param blackLayer
	 */
	public void showLandscapeWindow(Context context, View shareBtn, View blackLayer, String shareTitle,
			final String iconUrl, final String shareText, final String linkUrl) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		shareInfo.title = shareTitle;
		shareInfo.content = shareText;
		// A cache-busting timestamp parameter is appended to non-empty image URLs, e.g. "a.png"
		// becomes "a.png?tmsc=123" and "a.png?x=1" becomes "a.png?x=1&tmsc=123"; null or empty
		// stays as is.
		shareInfo.imageUrl = (iconUrl == null || iconUrl.length() == 0) ? iconUrl
				: iconUrl + (iconUrl.indexOf('?') < 0 ? "?" : "&") + "tmsc=" + System.currentTimeMillis();
		shareInfo.shareUrl = linkUrl;
		// The landscape layout wires no cancel button, so it closes only through an outside touch,
		// back, or a share click.
		View landscapeView = inflater.inflate(R.layout.view_player_share_window_landscape, null, false);
		ShareClickListener shareClickListener = new ShareClickListener();
		View shareWeiboBtn = landscapeView.findViewById(R.id.share_to_weibo);
		View shareQqBtn = landscapeView.findViewById(R.id.share_to_qq);
		View shareWeixinBtn = landscapeView.findViewById(R.id.share_to_weixin);
		View shareFriendsBtn = landscapeView.findViewById(R.id.share_to_pengyouquan);
		shareWeiboBtn.setOnClickListener(shareClickListener);
		shareQqBtn.setOnClickListener(shareClickListener);
		shareWeixinBtn.setOnClickListener(shareClickListener);
		shareFriendsBtn.setOnClickListener(shareClickListener);

		// 新建分享窗口
		popupWindow = new PopupWindow(landscapeView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.underPopUpWindowAnim);
		popupWindow.showAtLocation(shareBtn, Gravity.BOTTOM, 0, 0);
		blackLayer.setVisibility(View.VISIBLE);
		popupWindow.setOnDismissListener(new LandscapeDismissListener(blackLayer));
	}

	// 用户选择分享渠道
	class ShareClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Every channel case gets a ShareManager for the stored context and ShareInfo, sets
			// mode 1, then calls its own send method: share, shareToQq, shareToSession or
			// shareToTimeline. After that it dismisses the popup, which also hides the overlay.
			// Clicks from views with other ids are ignored.
			switch (v.getId()) {
			case R.id.share_to_weibo:
				shareHandler = ShareManager.getInstance(context, shareInfo);
				shareHandler.setShareMode(1);
				shareHandler.setShareInfo(shareInfo);
				shareHandler.share();
				popupWindow.dismiss();
				break;
			case R.id.share_to_qq:
				shareHandler = ShareManager.getInstance(context, shareInfo);
				shareHandler.setShareMode(1);
				shareHandler.setShareInfo(shareInfo);
				shareHandler.shareToQq();
				popupWindow.dismiss();
				break;
			case R.id.share_to_weixin:
				shareHandler = ShareManager.getInstance(context, shareInfo);
				shareHandler.setShareMode(1);
				shareHandler.setShareInfo(shareInfo);
				shareHandler.shareToSession();
				popupWindow.dismiss();
				break;
			case R.id.share_to_pengyouquan:
				shareHandler = ShareManager.getInstance(context, shareInfo);
				shareHandler.setShareMode(1);
				shareHandler.setShareInfo(shareInfo);
				shareHandler.shareToTimeline();
				popupWindow.dismiss();
				break;
			}
		}
	}

	// 取消分享
	class DismissPopupListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			popupWindow.dismiss();
		}
	}

	class PortraitDismissListener implements OnDismissListener {

		private View view;

		public PortraitDismissListener(View view) {
			this.view = view;
		}

		@Override
		public void onDismiss() {
			// GONE rather than INVISIBLE, so the overlay also gives up its layout space.
			view.setVisibility(View.GONE);
		}

	}

	class LandscapeDismissListener implements OnDismissListener {

		private View view;

		public LandscapeDismissListener(View view) {
			this.view = view;
		}

		@Override
		public void onDismiss() {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * The context, inflater and popupWindow are dropped. shareInfo stays referenced by the singleton.
	 */
	public void releaseContext() {
		// Clearing the context lets an Activity passed to a show call be collected while the
		// singleton lives on; shareHandler is left as it is.
		this.context = null;
		this.inflater = null;
		this.popupWindow = null;
	}

}
