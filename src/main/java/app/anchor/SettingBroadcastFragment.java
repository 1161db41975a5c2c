/*
 * Runs the pre-broadcast setup screen, where the user picks a project group and match type, enters
 * a title, may share, then starts a landscape or portrait broadcast. onCreateView starts three
 * asynchronous loads. Live authorization fills infoReady, channelId and streamName. The project
 * list ends in onProjectsLoaded, which fills the tabs and grids and only then wires both start
 * panels. A channel status request is parsed by PlayerInfoHandler into statusChecked, closeNotice
 * and closeMessage. A start click checks these, the title and canStart, then goes through
 * checkWifiAndStart to startLandscape or startPortrait. selectedProject and selectedType index
 * projectList and typeList for both adapters.
 */
package app.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;
import com.landeza.UserAccount;
import com.landeza.ApiUrls;
import com.landeza.activity.LandscapeBroadcastingActivity;
import com.landeza.activity.PortraitBroadcastingActivity;
import com.landeza.activity.ZYTVSettingBroadcastingActivity;
import com.landeza.assistant.LiveApiClient;
import com.landeza.assistant.MatchGroup;
import com.landeza.share.ShareManager;
import com.landeza.ui.GuideOverlay;
import com.landeza.ui.ScrollableTabAdapter;
import com.landeza.ui.ScrollableTabView;

import app.common.AccountManager;
import app.common.HttpUtils;
import app.common.ImageLoaderHelper;
import app.common.NetworkUtil;
import app.common.ToastUtil;
import app.common.PrefsHelper;
import app.common.StringUtil;
import app.share.ShareInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SettingBroadcastFragment extends Fragment implements View.OnClickListener {
	/**
	 * Assigned only in newInstance; the settings button calls onSettingAction(1) on it.
	 */
	private SettingListener listener;
	private ImageView backButton, cameraButton, settingButton, avatarView,
			shareIcon, qqIcon, projectIcon, typeIcon;
	ImageView projectCollapseButton, typeCollapseButton;
	private ImageView phoneIcon, phoneVIcon;
	private TextView userName, projectTip, typeTip;
	private EditText titleInput;
	private LinearLayout projectPanel, typePanel, projectGridPanel,
			typeGridPanel, landscapePanel, portraitPanel, fragmentContainer,
			broadcastButtonPanel;
	private ScrollableTabView projectTabs, typeTabs;
	private TabItemAdapter projectTabAdapter, typeTabAdapter;
	GridItemAdapter projectAdapter, typeAdapter;
	GridView projectGrid, typeGrid;
	/**
	 * Base RTMP address from preferences or setRtmpUrl; the start methods append streamName to it.
	 */
	private String rtmpUrl;
	/**
	 * streamName and channelId are filled by ChannelInfoCallback. channelName and typeName are
	 * matched by findProjectIndex and findTypeIndex to preselect items, and while they are empty
	 * index 0 is chosen.
	 */
	String streamName, channelName = "", typeName = "", channelId;
	private String title, coverUrl = null;
	/**
	 * Stream quality from preferences or setDefinition, passed to the broadcasting activity as the
	 * "definition" extra.
	 */
	private int definition;
	/**
	 * Indices into projectList and typeList; the adapters read them while drawing to highlight the
	 * current item, and reportStart reads them to pick what it reports.
	 */
	int selectedProject = 0, selectedType = 0;
	/**
	 * True while the matching grid replaces the compact rows; collapsePanels reads them to decide
	 * whether back only collapses.
	 */
	private boolean projectExpanded = false, typeExpanded = false;
	/**
	 * Becomes true only when authorization returns code 0; until then start clicks re-request
	 * authorization instead of starting.
	 */
	boolean infoReady = false;
	/**
	 * projectList holds MatchGroup items; typeList holds the selected group's match details, which
	 * are cast to String wherever they are read.
	 */
	List projectList, typeList;

	/**
	 * One instance is reused by all share buttons, and each click overwrites its fields before
	 * sharing.
	 */
	private ShareInfo shareInfo = new ShareInfo();
	private ShareManager shareHelper;
	
	//是否能点击开始按钮
	private  boolean canStart= false;
	
	//是否需要关闭的提示变量
	private boolean closeNotice = true;
	/**
	 * Set once a channel status response parses as JSON. Before that, start clicks show a waiting
	 * toast but still continue, and closeNotice, which starts true, is not consulted.
	 */
	private boolean statusChecked = false;
	/**
	 * Built by PlayerInfoHandler for status 903 and shown in the dialog that blocks a start.
	 */
	private String closeMessage = "";

	public static SettingBroadcastFragment newInstance(SettingListener listener) {
		SettingBroadcastFragment f = new SettingBroadcastFragment();
		f.listener = listener;
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setting_broadcasting1,
				container, false);

		// Falls back to 3 when no definition has been saved.
		definition = PrefsHelper.getInt(getActivity(),
				"zytv_user_data",
				"definition_setting_broadcast",
				3);
		// Empty when no base has been saved, in which case the launch extra holds streamName
		// alone.
		rtmpUrl = PrefsHelper.getString(getActivity(),
				"zytv_user_data",
				"rtmp_setting_broadcast", "");
		// Cover from the account; portrait start refuses to run while it is empty.
		coverUrl = AccountManager.getInstance().getCoverUrl();
		
		//初始化验证信息		
		checkLiveStatus();

		// Views are bound before showGestureGuide, which anchors to settingButton, and before
		// loadProjectList, whose result fills these views.
		bindViews(view);

		showGestureGuide();

		loadProjectList();
		loadUserProfile();
		
		
		// Created before the thread starts because the thread posts to it. A no-argument Handler
		// uses the creating thread's looper, so handleMessage runs on the thread that ran
		// onCreateView.
		playerHandler = new PlayerInfoHandler();
		(new ChannelInfoThread()).start();
		
		return view;
	}
	
    @Override
	public void onResume() {
    	// canStart is cleared when a broadcast starts so repeat taps do nothing, and it becomes
    	// true again whenever the fragment resumes.
    	super.onResume();
    	canStart = true;
	}

	/**
	 * Authorization is requested only for a logged-in user with account info; otherwise infoReady
	 * stays false and each start click calls here again.
	 */
	private void checkLiveStatus() {
		UserAccount account = AccountManager.getInstance().getUserInfo();
		if (AccountManager.getInstance().isLoggedIn() && account != null) {
			LiveApiClient.getInstance().authorize(account,
					new ChannelInfoCallback(this));
		} 
		
	}

	/**
	 * Recreated on every share click, always with the shared shareInfo object.
	 */
	private void initShare() {
		shareHelper = ShareManager.getInstance(getActivity(), shareInfo);
	}

	private void bindViews(View view) {
		view.findViewById(R.id.iv_back).setOnClickListener(this);
		view.findViewById(R.id.iv_camera).setOnClickListener(this);
		settingButton = (ImageView) view.findViewById(R.id.iv_setting);
		settingButton.setOnClickListener(this);
		avatarView = (ImageView) view.findViewById(R.id.personal_user_avatar);
		view.findViewById(R.id.iv_project_btn).setOnClickListener(this);
		view.findViewById(R.id.iv_type_btn).setOnClickListener(this);
		projectCollapseButton = (ImageView) view
				.findViewById(R.id.iv_project_45);
		projectCollapseButton.setOnClickListener(this);
		typeCollapseButton = (ImageView) view.findViewById(R.id.iv_type_45);
		typeCollapseButton.setOnClickListener(this);

		view.findViewById(R.id.share_sine).setOnClickListener(this);
		view.findViewById(R.id.share_friend).setOnClickListener(this);
		view.findViewById(R.id.share_weixin).setOnClickListener(this);
		view.findViewById(R.id.share_qq).setOnClickListener(this);
		fragmentContainer = (LinearLayout) view.findViewById(R.id.ll_fragment);
		userName = (TextView) view.findViewById(R.id.personal_user_name);
		titleInput = (EditText) view.findViewById(R.id.et_title);
		projectPanel = (LinearLayout) view.findViewById(R.id.ll_project);
		typePanel = (LinearLayout) view.findViewById(R.id.ll_type);
		projectGridPanel = (LinearLayout) view.findViewById(R.id.ll_project_grid);
		typeGridPanel = (LinearLayout) view.findViewById(R.id.ll_type_grid);
		broadcastButtonPanel = (LinearLayout) view.findViewById(R.id.ll_phone);
		landscapePanel = (LinearLayout) view.findViewById(R.id.ll_phone_h);
		portraitPanel = (LinearLayout) view.findViewById(R.id.ll_phone_v);
		projectTabs = (ScrollableTabView) view
				.findViewById(R.id.hlv_project);
		typeTabs = (ScrollableTabView) view.findViewById(R.id.hlv_type);
		projectGrid = (GridView) view.findViewById(R.id.gv_project);
		typeGrid = (GridView) view.findViewById(R.id.gv_type);
		projectTip = (TextView) view.findViewById(R.id.tv_project_tip);
		typeTip = (TextView) view.findViewById(R.id.tv_type_tip);
		
		// On first creation projectList and typeList are still null, so both grids stay empty
		// until onProjectsLoaded passes loaded lists; getCount treats null as zero.
		projectAdapter = new GridItemAdapter(projectList, 0);
		projectGrid.setAdapter(projectAdapter);
		projectGrid.setOnItemClickListener(new AssistantItemClickListener(this));
		typeAdapter = new GridItemAdapter(typeList, 1);
		typeGrid.setAdapter(typeAdapter);
		typeGrid.setOnItemClickListener(new StringItemClickListener(this));
		titleInput.addTextChangedListener(new TitleTextWatcher(this));

		// Restores the title saved by the last broadcast start and puts the cursor at its end.
		if (StringUtil.isNotEmpty(PrefsHelper.getString(getActivity(),
				"zytv_user_data",
				"portrait_title", ""))) {
			titleInput
					.setText(PrefsHelper.getString(getActivity(),
							"zytv_user_data",
							"portrait_title", ""));
			titleInput.setSelection(titleInput.getText().toString().length());
		}
		// Colours the start buttons to match the restored title.
		updateStartButton();
	}

	private void showGestureGuide() {
		// The guide shows while this preference flag is true, and the flag defaults to true. It
		// points at settingButton, shifted by 20dp converted to pixels.
		if (PrefsHelper.getBoolean(getActivity(),
				"zytv_user_data", "gesture_tag_need_show_setting_broadcast", true)) {
			GuideOverlay popup = new GuideOverlay(getActivity());
			final GuideOverlay.GuideStep step0 = new GuideOverlay.GuideStep(
					R.drawable.guide_live_cover, Gravity.BOTTOM, new View[] { settingButton });
			step0.setOffset(NetworkUtil.dpToPx(getActivity(), 20.0F), 0);
			popup.addStep(new GuideOverlay.GuideStep[] { step0 });
			popup.setDismissListener(new SettingDismissListener(this));
			popup.show(false);
		}
	}
	
	private PlayerInfoHandler playerHandler = null;
	/**
	 * Posts the account name as "cid" to the channel info URL off the main thread, then hands the
	 * raw response string to playerHandler.
	 */
	class ChannelInfoThread extends Thread{
		@Override
		public void run() {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("cid", AccountManager.getInstance().getAccountName());
			System.out.println("-----player channel info-- start-->");
			String response = HttpUtils.postRequest(ApiUrls.CHANNEL_INFO_URL, params);
			Message msg = playerHandler.obtainMessage();
			msg.obj = response;
			playerHandler.sendMessage(msg);
		}
	}
	
	
	class PlayerInfoHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			// A response that fails to parse is swallowed, leaving statusChecked false so start
			// clicks keep showing the waiting toast.
			String json = (String)msg.obj;
			try{
				System.out.println("------player channel info----->"+json);
				JSONObject jsonObject = new JSONObject(json);
				// Set before any field is read, so any valid JSON object counts as checked even
				// without a status code.
				statusChecked = true;
				// Missing fields default to -1 and 0; a missing code is not 903, so it clears
				// closeNotice.
				int code = jsonObject.optInt("playStatusCode", -1);
				long timeStamp = jsonObject.optLong("closeUntil", 0);
				// 903: the channel has been closed until "closeUntil"
				if(code == 903){
					closeNotice = true;
					String reason = jsonObject.optString("closeReason", "违禁");
					// Without closeReason the default reason is used; closeUntil is formatted as
					// year-month-day hour:minute.
					closeMessage = "你的直播间由于"+reason+"被关停。解禁时间为，"+NetworkUtil.formatDate("yyyy-MM-dd HH:mm", timeStamp);
				}else {
					closeNotice = false;
				}
			}catch (Exception e) {
			}
		}
	}
	/**
	 * A new project-mode adapter (mode 0) is built each time the list loads.
	 */
	private void setupProjectTabs() {
		projectTabAdapter = new TabItemAdapter(projectList, 0);
		projectTabs.setAdapter(projectTabAdapter);
		projectTabs
				.setOnScrollableTabItemClickListener(new AssistantTabSelectListener(this));
	}

	/**
	 * Builds a type-mode adapter (mode 1) over the current typeList and highlights selectedType.
	 */
	private void setupTypeTabs() {
		typeTabAdapter = new TabItemAdapter(typeList, 1);
		typeTabs.setAdapter(typeTabAdapter);
		typeTabs.setOnScrollableTabItemClickListener(new StringTabSelectListener(this));
		scrollTypeTabToSelection();
	}

	/**
	 * Requires a loaded projectList with selectedProject in range. It swaps typeList for the
	 * chosen group's match details and picks the type matching typeName, else 0. It then rebuilds
	 * the type tabs and refreshes the type grid.
	 */
	final void selectProject() {
		projectTabs.selectTab(selectedProject);
		typeList = ((MatchGroup) projectList.get(selectedProject))
				.getMatchDetails();
		selectedType = findTypeIndex();
		setupTypeTabs();
		if (typeAdapter != null) {
			typeAdapter.updateItems(typeList);
			typeGrid.smoothScrollToPosition(selectedType);
		}
	}

	final void scrollTypeTabToSelection() {
		typeTabs.selectTab(selectedType);
	}

	/**
	 * Example: with a title and a cover, the bottom panel gets the clickable colour and the
	 * landscape panel is cleared. With a title but no cover, the bottom panel gets the default
	 * colour and only the landscape panel is highlighted, since only portrait needs a cover. With
	 * no title, both fall back to default.
	 */
	final void updateStartButton() {
		if (StringUtil.isNotEmpty(titleInput.getText().toString())) {
			if (StringUtil.isNotEmpty(coverUrl)) {
				broadcastButtonPanel.setBackgroundColor(getResources().getColor(
						R.color.setting_broadcasting_bottom_btn_can_click));
				landscapePanel.setBackgroundColor(0);
			} else {
				broadcastButtonPanel.setBackgroundColor(getResources().getColor(
						R.color.setting_broadcasting_bottom_btn_default));
				landscapePanel.setBackgroundColor(getResources()
						.getColor(
								R.color.setting_broadcasting_bottom_btn_can_click));
			}
		} else {
			broadcastButtonPanel.setBackgroundColor(getResources().getColor(
					R.color.setting_broadcasting_bottom_btn_default));
			landscapePanel.setBackgroundColor(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_camera:
			// The camera switches only when the host is ZYTVSettingBroadcastingActivity; otherwise
			// the tap does nothing.
			if (getActivity() instanceof ZYTVSettingBroadcastingActivity) {
				((ZYTVSettingBroadcastingActivity) getActivity())
						.switchCamera();
			}
			break;
		case R.id.iv_back:
			// Back first collapses any open grid and finishes the host only when nothing was
			// expanded.
			if (!collapsePanels()) {
				getActivity().finish();
			}
			break;
		case R.id.iv_setting:
			listener.onSettingAction(1);
			break;
		case R.id.iv_project_btn:
			// Opening the project grid hides both compact rows and the type grid; before the list
			// arrives, a toast is shown instead.
			if (projectList != null && projectList.size() > 0) {
				projectPanel.setVisibility(View.GONE);
				typePanel.setVisibility(View.GONE);
				projectGridPanel.setVisibility(View.VISIBLE);
				typeGridPanel.setVisibility(View.GONE);
				projectExpanded = true;
			} else {
				ToastUtil.showToast(getActivity(), "项目分类数据准备中...");
			}
			break;
		case R.id.iv_type_btn:
			// Opening the type grid hides only the type row and the project grid, leaving
			// projectPanel as it is.
			if (typeList != null && typeList.size() > 0) {
				typePanel.setVisibility(View.GONE);
				typeGridPanel.setVisibility(View.VISIBLE);
				projectGridPanel.setVisibility(View.GONE);
				typeExpanded = true;
			} else {
				ToastUtil.showToast(getActivity(), "赛事分类数据准备中...");
			}
			break;
		case R.id.share_sine:
			initShare();
			// All four share buttons fill shareInfo the same way and differ only in the final
			// share call. The title comes from validateTitle, the image from the user info's
			// getEmail value and the share URL from the account name. Nothing is shared without a
			// title.
			if (validateTitle()) {

				shareInfo.title = title;
				shareInfo.content = "";
				shareInfo.imageUrl = AccountManager.getInstance().getUserInfo()
						.getEmail();
				shareInfo.shareUrl = AccountManager.getInstance()
						.getAccountName();
				shareHelper.setShareInfo(shareInfo);
				shareHelper.setShareMode(2);
				shareHelper.share();
			}
			break;
		case R.id.share_friend:
			initShare();
			if (validateTitle()) {

				shareInfo.title = title;
				shareInfo.content = "";
				shareInfo.imageUrl = AccountManager.getInstance().getUserInfo()
						.getEmail();
				shareInfo.shareUrl = AccountManager.getInstance()
						.getAccountName();
				shareHelper.setShareInfo(shareInfo);
				shareHelper.setShareMode(2);
				shareHelper.shareToTimeline();
			}
			break;
		case R.id.share_weixin:
			initShare();
			if (validateTitle()) {
				shareInfo.title = title;
				shareInfo.content = "";
				shareInfo.imageUrl = AccountManager.getInstance().getUserInfo()
						.getEmail();
				shareInfo.shareUrl = AccountManager.getInstance()
						.getAccountName();
				shareHelper.setShareInfo(shareInfo);
				shareHelper.setShareMode(2);
				shareHelper.shareToSession();
			}
			break;
		case R.id.share_qq:
			initShare();
			if (validateTitle()) {
				shareInfo.title = title;
				shareInfo.content = "";
				shareInfo.imageUrl = AccountManager.getInstance().getUserInfo()
						.getEmail();
				shareInfo.shareUrl = AccountManager.getInstance()
						.getAccountName();
				shareHelper.setShareInfo(shareInfo);
				shareHelper.setShareMode(2);
				shareHelper.shareToQq();
			}
			break;
		case R.id.ll_phone_h:
			// If status was checked and the channel is closed, the dialog replaces the start and
			// break ends the case. If status is still unknown, the toast is shown and the start
			// checks still run.
			if(statusChecked)
			{
				if(closeNotice){
					ToastUtil.showSingleButtonDialog(getActivity(), closeMessage, false, "确定", new DefaultDoneCallback(this));
					break;
				}
			}else {
				ToastUtil.showToast(getActivity(), "直播权限检查中，请稍后..");	
			}
			
			if(validateTitle()){
				// Without authorization, the request is retried and the user is asked to wait; the
				// click must be repeated to start.
				if(!infoReady) {
					checkLiveStatus();
					ToastUtil.showToast(getActivity(), "直播信息获取中，请稍后..");
				}else{
					if (getActivity() instanceof ZYTVSettingBroadcastingActivity) {
						((ZYTVSettingBroadcastingActivity) getActivity())
								.stopPreview();
					}
					// canStart blocks a second launch after a start method has run, until
					// onResume.
					if(canStart) {
						checkWifiAndStart(0);
					}
				}
			}
			break;
			
		case R.id.ll_phone_v:
			if(statusChecked)
			{
				if(closeNotice){
					ToastUtil.showSingleButtonDialog(getActivity(), closeMessage, false, "确定", new DefaultDoneCallbackAlt(this));
					break;
				}
				
			}else {
				ToastUtil.showToast(getActivity(), "直播权限检查中，请稍后..");	
			}
			
			// Portrait also requires a cover, and this is checked before the title.
			if(StringUtil.isEmpty(coverUrl)) {
				ToastUtil.showToast(getActivity(), "请选择封面");
			}else if(validateTitle()){
				if(!infoReady) {
					checkLiveStatus();
					ToastUtil.showToast(getActivity(), "直播信息获取中，请稍后..");
				}else{
					if (getActivity() instanceof ZYTVSettingBroadcastingActivity) {
						((ZYTVSettingBroadcastingActivity) getActivity())
								.stopPreview();
					}
					if(canStart){
						checkWifiAndStart(1);
					}	
				}
			}
			
			break;
		case R.id.iv_project_45:
			// Collapsing the project grid restores both compact rows and leaves the type grid
			// untouched.
			projectPanel.setVisibility(View.VISIBLE);
			typePanel.setVisibility(View.VISIBLE);
			projectGridPanel.setVisibility(View.GONE);
			projectExpanded = false;
			break;
		case R.id.iv_type_45:
			typePanel.setVisibility(View.VISIBLE);
			typeGridPanel.setVisibility(View.GONE);
			typeExpanded = false;
			break;
		default:
			break;
		}
	}

	final void startLandscape() {
		// Cleared first so taps arriving before the host finishes cannot start again.
		canStart = false;
		// Reported before launching. reportStart reads projectList and typeList, which exist
		// because the start panels are wired only in onProjectsLoaded.
		reportStart("land");
		Intent intent = new Intent(getActivity(),
				LandscapeBroadcastingActivity.class);
		intent.putExtra("title", title);
		// Base and stream name are joined as they are: base "A/" and stream "s1" give "A/s1", so
		// any separator must already end rtmpUrl.
		intent.putExtra("rtmpUrl", rtmpUrl + streamName);
		intent.putExtra("cid", channelId);
		intent.putExtra("definition", definition);
		// Saved under "portrait_title" for both orientations, and bindViews restores it next time.
		PrefsHelper.putString(getActivity(), "zytv_user_data",
				"portrait_title", title);
		startActivity(intent);
		getActivity().finish();
	}

	final void startPortrait() {
		// Mirrors startLandscape, with the portrait activity and the "port" tag.
		canStart = false;
		reportStart("port");
		Intent intent = new Intent(getActivity(),
				PortraitBroadcastingActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("rtmpUrl", rtmpUrl + streamName);
		intent.putExtra("cid", channelId);
		intent.putExtra("definition", definition);
		PrefsHelper.putString(getActivity(), "zytv_user_data",
				"portrait_title", title);
		startActivity(intent);
		getActivity().finish();
	}

	/**
	 * 
	 * @param action
	 *            0 横屏 1 竖屏
	 */
	private void checkWifiAndStart(final int action) {
		// On a network NetworkUtil does not count as high speed, a confirm dialog asks first; its
		// positive answer starts the same orientation through BroadcastStartCallback.
		if (!NetworkUtil.isHighSpeedNetwork(getActivity())) {
			ToastUtil.showConfirmDialog(getActivity(), "提示", "您的网络处于非WiFi状态下,是否要开启直播?",
					"否", "是", false, new BroadcastStartCallback(this, action));
		} else {
			if (action == 1) { // 竖屏
				startPortrait();
			} else {
				startLandscape();
			}
		}
	}

	/**
	 * Reports the selected project id, type name, orientation tag and cover, so both lists must be
	 * loaded and the project index in range. An empty type list reports an empty type name. The
	 * cover is saved to the account only when non-empty.
	 */
	private void reportStart(String type) {
		LiveApiClient.getInstance().submitFeedback(
				((MatchGroup) projectList.get(selectedProject)).getId(),
				typeList.isEmpty() ? "" : (String) typeList.get(selectedType), type, coverUrl, null);
		if (StringUtil.isNotEmpty(coverUrl)) {
			AccountManager.getInstance().setCoverUrl(coverUrl);
		}
		LiveApiClient.getInstance().pushStreamCode(title, null);
	}

	private boolean validateTitle() {
		boolean flag = true;
		// Also stores the text in title, which the share and start paths read, so it must run
		// before them.
		title = titleInput.getText().toString();
		if (StringUtil.isEmpty(title)) {
			ToastUtil.showToast(getActivity(), "请输入标题");
			flag = false;
		}
		return flag;
	}

	/**
	 * On a match it also sets typeList and selectedType as a side effect. It returns 0 when
	 * channelName is empty, the list is null, or no group's getId equals channelName.
	 */
	private int findProjectIndex() {
		int index = 0;
		if (StringUtil.isEmpty(channelName) || projectList == null) {
			return index;
		}
		for (int i = 0; i < projectList.size(); i++) {
			if (StringUtil.isEqual(channelName,
					((MatchGroup) projectList.get(i)).getId())) {
				typeList = ((MatchGroup) projectList.get(i)).getMatchDetails();
				selectedType = findTypeIndex();
				return i;
			}
		}
		return index;
	}

	/**
	 * Returns the first exact match. For example, typeName "B" with typeList ["A","B"] gives 1,
	 * and an unmatched name gives 0.
	 */
	private int findTypeIndex() {
		int index = 0;
		if (StringUtil.isEmpty(typeName) || typeList == null) {
			return index;
		}
		for (int i = 0; i < typeList.size(); i++) {
			if (StringUtil.isEqual(typeName, (String) typeList.get(i))) {
				return i;
			}
		}
		return index;
	}

	private void loadUserProfile() {
		UserAccount account = AccountManager.getInstance().getUserInfo();
		// Does nothing until the views are bound or while no user is logged in; the avatar loads
		// from the account's getEmail value.
		if (avatarView != null && userName != null) {
			if (AccountManager.getInstance().isLoggedIn() && account != null) {
				ImageLoader.getInstance().displayImage(account.getEmail(),
						avatarView,
						ImageLoaderHelper.getPersonalAvatarOptions());
				userName.setText(account.getNickname());
			}
		}
	}

	private void loadProjectList() {
		// Asynchronous: the list comes back through ChannelListCallback, which posts
		// onProjectsLoaded to the UI thread.
		LiveApiClient.getInstance().fetchLiveList(new ChannelListCallback(this));
	}

	final void onProjectsLoaded() {
		// Computed first because a match also sets typeList and selectedType, which the tab and
		// grid setup below read.
		selectedProject = findProjectIndex();
		typeTip.setVisibility(View.GONE);
		projectTip.setVisibility(View.GONE);
		projectTabs.setVisibility(View.VISIBLE);
		typeTabs.setVisibility(View.VISIBLE);
		setupProjectTabs();
		// selectProject replaces typeList with the selected group's details and recomputes
		// selectedType before the type tabs and grid are filled.
		selectProject();
		setupTypeTabs();
		if (projectAdapter != null) {
			projectAdapter.updateItems(projectList);
			projectGrid.smoothScrollToPosition(selectedProject);
		}
		if (typeAdapter != null) {
			typeAdapter.updateItems(typeList);
			typeGrid.smoothScrollToPosition(selectedType);
		}
		// The start panels become clickable only here, so no start can run before projectList
		// exists.
		landscapePanel.setOnClickListener(this);
		portraitPanel.setOnClickListener(this);
	}

	/**
	 * Takes effect at the next start; the shown code does not write it to preferences.
	 */
	public void setDefinition(int definition) {
		this.definition = definition;
	}

	public void setRtmpUrl(String rtmpUrl) {
		this.rtmpUrl = rtmpUrl;
	}

	/**
	 * Needs an attached activity because it calls getActivity(); the runnable runs on the UI
	 * thread.
	 */
	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
		getActivity().runOnUiThread(new RefreshRunnable(this));
	}

	/**
	 * Returns true only when it collapsed an open grid, restoring both compact rows and clearing
	 * both flags.
	 */
	public boolean collapsePanels() {
		boolean flag = false;
		if (typeExpanded || projectExpanded) {
			projectGridPanel.setVisibility(View.GONE);
			typeGridPanel.setVisibility(View.GONE);
			projectPanel.setVisibility(View.VISIBLE);
			typePanel.setVisibility(View.VISIBLE);
			projectExpanded = false;
			typeExpanded = false;
			flag = true;
		}
		return flag;
	}

	public interface SettingListener {
		public void onSettingAction(int action);
	}

	/**
	 * Mode 0 highlights selectedProject and mode 1 highlights selectedType, read when each tab
	 * view is built. MatchGroup items show getId and other items show toString.
	 */
	public class TabItemAdapter implements ScrollableTabAdapter {
		private List items;
		private int mode = 0;

		public TabItemAdapter(List items, int mode) {
			this.items = items;
			this.mode = mode;
		}

		@Override
		public int getCount2() {
			return items == null ? 0 : items.size();
		}

		@Override
		public View getTabView(int position) {
			int selected = mode == 0 ? selectedProject : selectedType;
			// A fresh view is inflated for every tab, with no recycling.
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.item_hlistview_setting_broadcasting, null);
			TextView textView = (TextView) view
					.findViewById(R.id.textView);
			view.setTag(textView);
			Object obj = items.get(position);
			if (obj instanceof MatchGroup) {
				textView.setText(((MatchGroup) obj).getId());
			} else {
				textView.setText(obj.toString());
			}
			boolean isSelected = position == selected;
			bindTitle(textView, isSelected);
			return view;
		}

		@Override
		public void bindTitle(TextView v, boolean isSelected) {
			TextPaint paint = v.getPaint();
			if (isSelected) {
				v.setTextColor(getResources().getColor(R.color.gridview_selected_red));
				v.setTextSize(19);
				paint.setFakeBoldText(true);
			} else {
				v.setTextColor(getResources().getColor(R.color.title_bar_text_white));
				v.setTextSize(15);
				paint.setFakeBoldText(false);
			}
		}
	}

	/**
	 * Follows the same mode and label rules as the tab adapter; updateItems swaps the list and
	 * redraws the grid.
	 */
	public class GridItemAdapter extends BaseAdapter {
		private List items;
		private int mode = 0;

		public GridItemAdapter(List items, int mode) {
			this.items = items;
			this.mode = mode;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		public void updateItems(List items) {
			this.items = items;
			this.notifyDataSetChanged();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the element, so getItemAtPosition yields an index
			// into the list.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			TextView textView;
			int selected = mode == 0 ? selectedProject : selectedType;
			// Recycled views keep their TextView in the tag, so findViewById is skipped on reuse;
			// the layout inflated depends on mode.
			if (convertView == null) {
				if (mode == 0) {
					view = LayoutInflater
							.from(getActivity())
							.inflate(
									R.layout.item_gridview_setting_broadcasting,
									null);
				} else {
					view = LayoutInflater
							.from(getActivity())
							.inflate(
									R.layout.item_gridview2_setting_broadcasting,
									null);
				}
				textView = (TextView) view
						.findViewById(R.id.textView);
				view.setTag(textView);
			} else {
				view = convertView;
				textView = (TextView) view
						.getTag();
			}

			Object obj = items.get(position);
			if (obj instanceof MatchGroup) {
				textView.setText(((MatchGroup) obj).getId());
			} else {
				textView.setText(obj.toString());
			}

			// Selection styling is applied on every bind, so a recycled view never keeps an old
			// highlight.
			if (selected == position) {
				textView.setBackgroundColor(getResources().getColor(R.color.transparent_bg));
				textView.setTextColor(getResources().getColor(R.color.gridview_selected_red));
			} else {
				textView.setBackgroundResource(R.drawable.bg_white_line);
				textView.setTextColor(getResources().getColor(R.color.title_bar_text_white));
			}
			return view;
		}
	}
}
