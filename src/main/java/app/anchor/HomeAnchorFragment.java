/*
 * Builds a home tab of live channels read from the LiveStore singleton. The list header holds a
 * banner, up to two rows of hot channels, five recommended anchors and up to four dialect
 * channels, and below it sits a two-column sticky-header list of all live channels. onCreateView
 * finds the root views and calls initViews, which looks up every header view, sizes the items and
 * then loads data. loadData copies the store's lists into fields, fills the header through
 * bindAnchorData and splits the channel list into left and right halves for AnchorListAdapter.
 * refreshData repeats that load later, and the click listeners pass the tapped Channel to
 * PlayerLauncher.
 */
package app.anchor;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.landeza.R;
import com.landeza.ui.CircleBorderImageView;
import com.landeza.ui.PageIndicatorView;
import com.landeza.ui.ZYTVBannerView;

import app.common.ImageLoaderHelper;
import app.common.PlayerLauncher;
import app.common.ToastUtil;
import app.common.StringUtil;
import app.model.Channel;
import app.model.LiveStore;
import app.stats.StatHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * View fields are looked up once in initViews. The list fields are replaced on every loadData, so
 * the adapter and the click listeners always index whatever lists were loaded last.
 */
public class HomeAnchorFragment extends Fragment {

	/**
	 * initViews hides this view unless every list is empty and LiveStore.getFlag() is true, in
	 * which case it keeps its inflated visibility; refreshData always hides it.
	 */
	private View loadingView;
	private TextView emptyView;
	/**
	 * The wrapper whose refreshable view is the sticky list. refreshData also uses it as its
	 * guard, since it stays null until onCreateView has run.
	 */
	PullToRefreshStickyListHeadersListView pullToRefreshView;

	// 用户HeaderView Start
	private View hotAnchorTitle;
	/**
	 * First hot row, made visible by bindAnchorData once at least two hot channels exist; it shows
	 * hotAnchors indexes 0 and 1.
	 */
	private View hotAnchorContent;
	private ImageView hotAnchorLeftImg;
	private ImageView hotAnchorRightImg;

	private TextView hotAnchorLeftText;
	private TextView hotAnchorRightText;
	private View hotAnchorLeftMask;
	private View hotAnchorRightMask;

	// 用户HeaderView Start
	private View hotAnchor2Content;
	/**
	 * The second hot row shows hotAnchors indexes 2 and 3 and is visible only when there are four
	 * or more hot channels.
	 */
	private ImageView hotAnchor2LeftImg;
	private ImageView hotAnchor2RightImg;

	private TextView hotAnchor2LeftText;
	private TextView hotAnchor2RightText;
	private View hotAnchor2LeftMask;
	private View hotAnchor2RightMask;
	// 用户HeaderView End

	private View recommendAnchorField;
	/**
	 * The five recommended slots map to superAnchors indexes 0 to 4. Each slot's root view carries
	 * its index as a tag, which SuperAnchorClickListener reads.
	 */
	private CircleBorderImageView anchor1Avatar;
	private TextView anchor1Name;
	private ImageView anchor1OnlineTag;
	private View anchor1;
	private CircleBorderImageView anchor2Avatar;
	private TextView anchor2Name;
	private ImageView anchor2OnlineTag;
	private View anchor2;
	private CircleBorderImageView anchor3Avatar;
	private TextView anchor3Name;
	private ImageView anchor3OnlineTag;
	private View anchor3;
	private CircleBorderImageView anchor4Avatar;
	private TextView anchor4Name;
	private ImageView anchor4OnlineTag;
	private View anchor4;
	private CircleBorderImageView anchor5Avatar;
	private TextView anchor5Name;
	private ImageView anchor5OnlineTag;
	private View anchor5;
	// 用户HeaderView End

	private RelativeLayout bannerField;
	private PageIndicatorView bannerIndicator;
	private TextView bannerText;
	/**
	 * Package-private and set to null in onDestroyView, which is why onStart and onStop check it
	 * before touching auto-scroll.
	 */
	ZYTVBannerView banner;

	private StickyListHeadersListView stickyListView;
	private LinearLayout dialectSection;
	/**
	 * The four dialect cells are tagged with indexes 0 to 3 into dialectAnchors; the
	 * DialectClickListener reads those tags.
	 */
	private RelativeLayout dialectContent1;
	private TextView dialectOnline1;
	private TextView dialectAnchor1;
	private TextView dialectText1;
	private ImageView dialectImg1;
	private RelativeLayout dialectContent2;
	private TextView dialectOnline2;
	private TextView dialectAnchor2;
	private TextView dialectText2;
	private ImageView dialectImg2;
	private RelativeLayout dialectContent3;
	private TextView dialectOnline3;
	private TextView dialectAnchor3;
	private TextView dialectText3;
	private ImageView dialectImg3;
	private RelativeLayout dialectContent4;
	private TextView dialectOnline4;
	private TextView dialectAnchor4;
	private TextView dialectText4;
	private ImageView dialectImg4;
	Timer timer;
	BannerTimerTask refreshTask;
	private DialectClickListener dialectClickListener;
	private SuperAnchorClickListener superAnchorClickListener;
	private LinearLayout dialectTitleRow;
	/**
	 * Hidden when only two or three dialect channels exist, so only the first two cells are filled
	 * in that case.
	 */
	private LinearLayout dialectBottomRow;
	private AnchorListAdapter adapter;
	/**
	 * A boxed copy of sectionPositions, returned by getSections because SectionIndexer wants
	 * Object[]. Both arrays are replaced together, and only when the left column is non-empty.
	 */
	private Integer[] sectionHeaders;
	/**
	 * Start rows of each section. loadData records a single start at 0, so every row belongs to
	 * section 0.
	 */
	private int[] sectionPositions;
	private AnchorItemClickListener anchorItemClickListener;
	private HotAnchorClickListener hotAnchorClickListener;
	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions anchorAvatarOptions;
	private TextView dialectTip1;
	private TextView dialectTip2;
	private TextView dialectTip3;
	private TextView dialectTip4;
	/**
	 * Along with the next three lists, this is replaced wholesale by loadData with the list
	 * LiveStore returns; the initial empty lists only cover the time before the first load.
	 */
	private ArrayList hotAnchors = new ArrayList();
	private ArrayList superAnchors = new ArrayList();
	private ArrayList allAnchors = new ArrayList();
	private ArrayList dialectAnchors = new ArrayList();
	private static final int REFRESH_INTERVAL = 9 * 1000;
	public static final String KEY_NAME = "KEY_NAME";

	/* 布局相同的2个list */
	private ArrayList twoWayLeftAnchors = new ArrayList();
	/**
	 * Holds the odd-indexed live channels, so it is the same size as the left list or one shorter.
	 * Row i of the adapter pairs left[i] with right[i].
	 */
	private ArrayList twoWayRightAnchors = new ArrayList();

	/**
	 * Stores the name under KEY_NAME in the arguments Bundle; nothing in this class reads it back.
	 */
	public static HomeAnchorFragment newInstance(String name) {
		HomeAnchorFragment newFragment = new HomeAnchorFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_NAME, name);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	/**
	 * Passes the caller's Bundle through as the fragment arguments unchanged.
	 */
	public static HomeAnchorFragment newInstance(Bundle arguments) {
		HomeAnchorFragment newFragment = new HomeAnchorFragment();
		newFragment.setArguments(arguments);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment host attaches the returned view
		// itself. The loading, empty and list views must be found before initViews, which toggles
		// their visibility.
		View rootView = inflater.inflate(R.layout.fragment_zhangyutv_main_tab1, container, false);
		loadingView = rootView.findViewById(R.id.loading_view);
		emptyView = (TextView) rootView.findViewById(R.id.empty_content);
		pullToRefreshView = (PullToRefreshStickyListHeadersListView) rootView
				.findViewById(R.id.zhangyutv_sticky_list_view);
		initViews();
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (banner != null) {
			banner.startAutoScroll();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (banner != null) {
			banner.pauseAutoScroll();
		}
	}

	/**
	 * Order matters here. The listeners and image options are created first because loadData binds
	 * the header with them. Every header view is found before loadData, because bindAnchorData
	 * writes into them. The adapter is created last, so its first getCount sees the loaded lists.
	 */
	private void initViews() {
		anchorItemClickListener = new AnchorItemClickListener();
		hotAnchorClickListener = new HotAnchorClickListener();
		avatarOptions = ImageLoaderHelper.getDefaultBgOptions();
		anchorAvatarOptions = ImageLoaderHelper.getCircleAvatarOptions();
		superAnchorClickListener = new SuperAnchorClickListener();
		// Hides the pull-to-refresh indicator; pulling still triggers the refresh listener set
		// below.
		pullToRefreshView.setShowIndicator(false);

		stickyListView = pullToRefreshView.getRefreshableView();
		stickyListView.setDividerHeight(0);
		stickyListView.setVerticalScrollBarEnabled(true);
		// Headers scroll away with the content. With the single section loadData builds, every row
		// shares header id 0 anyway.
		stickyListView.setAreHeadersSticky(false);

		// 添加headerView
		View headerView = getActivity().getLayoutInflater().inflate(R.layout.view_main_page_list_header, null);

		hotAnchorTitle = headerView.findViewById(R.id.hot_anchor_title);

		hotAnchorContent = headerView.findViewById(R.id.hot_anchor_content_mini_content);
		hotAnchorLeftImg = (ImageView) headerView.findViewById(R.id.hot_anchor_content_mini_content_left_img);

		hotAnchorRightImg = (ImageView) headerView.findViewById(R.id.hot_anchor_content_mini_content_right_img);

		hotAnchorLeftText = (TextView) headerView.findViewById(R.id.hot_anchor_content_mini_content_left_text);

		hotAnchorRightText = (TextView) headerView.findViewById(R.id.hot_anchor_content_mini_content_right_text);

		hotAnchorLeftMask = headerView.findViewById(R.id.hot_anchor_content_mini_content_left_mask);
		hotAnchorRightMask = headerView.findViewById(R.id.hot_anchor_content_mini_content_right_mask);

		hotAnchor2Content = headerView.findViewById(R.id.hot_anchor_content_mini_content2);
		hotAnchor2LeftImg = (ImageView) headerView.findViewById(R.id.hot_anchor_content_mini_content2_left_img);

		hotAnchor2RightImg = (ImageView) headerView.findViewById(R.id.hot_anchor_content_mini_content2_right_img);

		hotAnchor2LeftText = (TextView) headerView.findViewById(R.id.hot_anchor_content_mini_content2_left_text);

		hotAnchor2RightText = (TextView) headerView.findViewById(R.id.hot_anchor_content_mini_content2_right_text);

		hotAnchor2LeftMask = headerView.findViewById(R.id.hot_anchor_content_mini_content2_left_mask);
		hotAnchor2RightMask = headerView.findViewById(R.id.hot_anchor_content_mini_content2_right_mask);

		// anchor recomand
		recommendAnchorField = headerView.findViewById(R.id.recommend_anchor_field);
		anchor1Avatar = (CircleBorderImageView) headerView.findViewById(R.id.anchor_1_avatar);
		anchor1Name = (TextView) headerView.findViewById(R.id.anchor_1_name);
		anchor1OnlineTag = (ImageView) headerView.findViewById(R.id.recommend_anchor1_online_tag);
		anchor1 = headerView.findViewById(R.id.anchor_1);
		anchor2Avatar = (CircleBorderImageView) headerView.findViewById(R.id.anchor_2_avatar);
		anchor2Name = (TextView) headerView.findViewById(R.id.anchor_2_name);
		anchor2OnlineTag = (ImageView) headerView.findViewById(R.id.recommend_anchor2_online_tag);
		anchor2 = headerView.findViewById(R.id.anchor_2);
		anchor3Avatar = (CircleBorderImageView) headerView.findViewById(R.id.anchor_3_avatar);
		anchor3Name = (TextView) headerView.findViewById(R.id.anchor_3_name);
		anchor3OnlineTag = (ImageView) headerView.findViewById(R.id.recommend_anchor3_online_tag);
		anchor3 = headerView.findViewById(R.id.anchor_3);
		anchor4Avatar = (CircleBorderImageView) headerView.findViewById(R.id.anchor_4_avatar);
		anchor4Name = (TextView) headerView.findViewById(R.id.anchor_4_name);
		anchor4OnlineTag = (ImageView) headerView.findViewById(R.id.recommend_anchor4_online_tag);
		anchor4 = headerView.findViewById(R.id.anchor_4);
		anchor5Avatar = (CircleBorderImageView) headerView.findViewById(R.id.anchor_5_avatar);
		anchor5Name = (TextView) headerView.findViewById(R.id.anchor_5_name);
		anchor5OnlineTag = (ImageView) headerView.findViewById(R.id.recommend_anchor5_online_tag);
		anchor5 = headerView.findViewById(R.id.anchor_5);

		// 用心说方言
		dialectSection = (LinearLayout) headerView.findViewById(R.id.ll_dialect_field);
		dialectContent4 = (RelativeLayout) headerView.findViewById(R.id.rl_dialect_content4);
		dialectOnline4 = (TextView) headerView.findViewById(R.id.tv_dialect_content_info_online4);
		dialectAnchor4 = (TextView) headerView.findViewById(R.id.tv_dialect_content_info_anchor4);
		dialectText4 = (TextView) headerView.findViewById(R.id.tv_dialect_content_text4);
		dialectImg4 = (ImageView) headerView.findViewById(R.id.iv_dialect_content4);
		dialectContent3 = (RelativeLayout) headerView.findViewById(R.id.rl_dialect_content3);
		dialectOnline3 = (TextView) headerView.findViewById(R.id.tv_dialect_content_info_online3);
		dialectAnchor3 = (TextView) headerView.findViewById(R.id.tv_dialect_content_info_anchor3);
		dialectText3 = (TextView) headerView.findViewById(R.id.tv_dialect_content_text3);
		dialectImg3 = (ImageView) headerView.findViewById(R.id.iv_dialect_content3);
		dialectContent2 = (RelativeLayout) headerView.findViewById(R.id.rl_dialect_content2);
		dialectOnline2 = (TextView) headerView.findViewById(R.id.tv_dialect_content_info_online2);
		dialectAnchor2 = (TextView) headerView.findViewById(R.id.tv_dialect_content_info_anchor2);
		dialectText2 = (TextView) headerView.findViewById(R.id.tv_dialect_content_text2);
		dialectImg2 = (ImageView) headerView.findViewById(R.id.iv_dialect_content2);
		dialectContent1 = (RelativeLayout) headerView.findViewById(R.id.rl_dialect_content1);
		dialectOnline1 = (TextView) headerView.findViewById(R.id.tv_dialect_content_info_online1);
		dialectAnchor1 = (TextView) headerView.findViewById(R.id.tv_dialect_content_info_anchor1);
		dialectText1 = (TextView) headerView.findViewById(R.id.tv_dialect_content_text1);
		dialectImg1 = (ImageView) headerView.findViewById(R.id.iv_dialect_content1);
		dialectTitleRow = (LinearLayout) headerView.findViewById(R.id.ll_dialect_title);
		dialectBottomRow = (LinearLayout) headerView.findViewById(R.id.ll_dialect_content_bottom_tow);
		dialectTip1 = (TextView) headerView.findViewById(R.id.tv_dialect_tip1);
		dialectTip2 = (TextView) headerView.findViewById(R.id.tv_dialect_tip2);
		dialectTip3 = (TextView) headerView.findViewById(R.id.tv_dialect_tip3);
		dialectTip4 = (TextView) headerView.findViewById(R.id.tv_dialect_tip4);

		dialectClickListener = new DialectClickListener();

		dialectTitleRow.setOnClickListener(new DialectTitleClickListener(this));

		// init itemlayout to hot anchor and all anchor
		int marginSize = getResources().getDimensionPixelSize(R.dimen.home_page_mini_item_margin);
		// This margin and the one above are subtracted twice from the screen width before
		// splitting it into two columns.
		int twoWayMarginSize = getResources().getDimensionPixelSize(R.dimen.home_page_mini_item_two_way_margin);

		// 16:9 的双列条目高度
		int itemwidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		// Height of one cell in 16:9. For example, width 1080 with margins 10 and 5 gives (1080 -
		// 30) / 2 = 525, then 525 / 16 = 32 by integer division, then 32 * 9 = 288 px.
		itemwidth = (itemwidth - (marginSize * 2 + twoWayMarginSize * 2)) / 2 / 16 * 9;

        // banner
        bannerField = (RelativeLayout) headerView.findViewById(R.id.banner_field);
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Banner height is 31/72 of the screen width, divided first. For example, 1080 gives 15 *
        // 31 = 465, and 1000 gives 13 * 31 = 403 because 1000 / 72 truncates to 13.
        int bannerHeight = screenWidth / 72 * 31;
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
        bannerField.setLayoutParams(bannerParams);
        banner = (ZYTVBannerView) headerView.findViewById(R.id.homepage_banner_gallary);
        bannerIndicator = (PageIndicatorView) headerView.findViewById(R.id.banner_page_indicator);
        bannerText = (TextView) headerView.findViewById(R.id.banner_text);
        
        bannerIndicator.setUnSelectedDotFill(true);
        // Links the caption text and dot indicator to the banner so they follow its current page;
        // unselected dots are drawn filled.
        banner.bindIndicator(bannerText, bannerIndicator);

		// One params instance is shared by all eight hot-row image and mask views, so each mask
		// covers exactly its image. Changing its height affects them all.
		RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemwidth);

		hotAnchorLeftImg.setLayoutParams(itemLayoutParams);
		hotAnchorRightImg.setLayoutParams(itemLayoutParams);

		hotAnchorLeftMask.setLayoutParams(itemLayoutParams);
		hotAnchorRightMask.setLayoutParams(itemLayoutParams);

		// The masks, not the images, receive taps. HotAnchorClickListener tells the four apart by
		// view id and maps each id to a fixed index into hotAnchors.
		hotAnchorLeftMask.setOnClickListener(hotAnchorClickListener);
		hotAnchorRightMask.setOnClickListener(hotAnchorClickListener);

		hotAnchor2LeftImg.setLayoutParams(itemLayoutParams);
		hotAnchor2RightImg.setLayoutParams(itemLayoutParams);

		hotAnchor2LeftMask.setLayoutParams(itemLayoutParams);
		hotAnchor2RightMask.setLayoutParams(itemLayoutParams);

		hotAnchor2LeftMask.setOnClickListener(hotAnchorClickListener);
		hotAnchor2RightMask.setOnClickListener(hotAnchorClickListener);

		// The header goes in before the adapter is set below, so it sits above the two-column
		// rows.
		stickyListView.addHeaderView(headerView);

		pullToRefreshView.setOnRefreshListener(new HomeRefreshListener(this));
		// Fills the lists and binds the header views found above.
		loadData();

		// Only when all three of hot, all and dialect lists are empty is the list hidden. The
		// recommended-anchor list does not count toward this check.
		if (hotAnchors.size() <= 0 && allAnchors.size() <= 0 && dialectAnchors.size() <= 0) {

			// When the store flag is true, the loading view is left as inflated instead of being
			// swapped for the empty message.
			if (!LiveStore.getInstance().getFlag()) {

				loadingView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}

			pullToRefreshView.setVisibility(View.GONE);
		} else {
			loadingView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			pullToRefreshView.setVisibility(View.VISIBLE);
		}

		// Created after loadData so its first getCount returns the current left-column size;
		// refreshData reuses this same adapter.
		adapter = new AnchorListAdapter();
		pullToRefreshView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	/**
	 * Shows or hides each header section by list size and fills the visible cells. Hot channels: 0
	 * or 1 hides the block, 2 or 3 show one row from indexes 0 and 1, and 4 or more show both rows
	 * from indexes 0 to 3. Extra entries are ignored.
	 */
	private void bindAnchorData() {

		if (hotAnchors.size() == 0 || hotAnchors.size() == 1) {
			hotAnchorTitle.setVisibility(View.GONE);
			hotAnchorContent.setVisibility(View.GONE);
			hotAnchor2Content.setVisibility(View.GONE);
		} else if (hotAnchors.size() == 2 || hotAnchors.size() == 3) {
			hotAnchorTitle.setVisibility(View.VISIBLE);
			hotAnchorContent.setVisibility(View.VISIBLE);
			hotAnchor2Content.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(((Channel) hotAnchors.get(0)).getThumbUrl(), hotAnchorLeftImg,
					avatarOptions);
			ImageLoader.getInstance().displayImage(((Channel) hotAnchors.get(1)).getThumbUrl(), hotAnchorRightImg,
					avatarOptions);
			hotAnchorLeftText.setText(((Channel) hotAnchors.get(0)).getCname());
			hotAnchorRightText.setText(((Channel) hotAnchors.get(1)).getCname());
		} else {
			hotAnchorTitle.setVisibility(View.VISIBLE);
			hotAnchorContent.setVisibility(View.VISIBLE);
			hotAnchor2Content.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(((Channel) hotAnchors.get(0)).getThumbUrl(), hotAnchorLeftImg,
					avatarOptions);
			ImageLoader.getInstance().displayImage(((Channel) hotAnchors.get(1)).getThumbUrl(), hotAnchorRightImg,
					avatarOptions);
			hotAnchorLeftText.setText(((Channel) hotAnchors.get(0)).getCname());
			hotAnchorRightText.setText(((Channel) hotAnchors.get(1)).getCname());
			ImageLoader.getInstance().displayImage(((Channel) hotAnchors.get(2)).getThumbUrl(), hotAnchor2LeftImg,
					avatarOptions);
			ImageLoader.getInstance().displayImage(((Channel) hotAnchors.get(3)).getThumbUrl(), hotAnchor2RightImg,
					avatarOptions);
			hotAnchor2LeftText.setText(((Channel) hotAnchors.get(2)).getCname());
			hotAnchor2RightText.setText(((Channel) hotAnchors.get(3)).getCname());
		}

		// The recommended block needs at least five entries. With seven, for example, only indexes
		// 0 to 4 are shown; with four, the whole block is hidden.
		if (superAnchors.size() < 5) {
			recommendAnchorField.setVisibility(View.GONE);
		} else {
			recommendAnchorField.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(((Channel) superAnchors.get(0)).getFigurl(), anchor1Avatar,
					anchorAvatarOptions);
			anchor1Name.setText(((Channel) superAnchors.get(0)).getAnchor());
			// The online tag uses INVISIBLE rather than GONE so the slot keeps its space when the
			// anchor is not playing.
			anchor1OnlineTag.setVisibility(((Channel) superAnchors.get(0)).isPlaying() ? View.VISIBLE : View.INVISIBLE);
			anchor1.setTag(0);
			anchor1.setOnClickListener(superAnchorClickListener);

			ImageLoader.getInstance().displayImage(((Channel) superAnchors.get(1)).getFigurl(), anchor2Avatar,
					anchorAvatarOptions);
			anchor2Name.setText(((Channel) superAnchors.get(1)).getAnchor());
			anchor2OnlineTag.setVisibility(((Channel) superAnchors.get(1)).isPlaying() ? View.VISIBLE : View.INVISIBLE);
			anchor2.setTag(1);
			anchor2.setOnClickListener(superAnchorClickListener);

			ImageLoader.getInstance().displayImage(((Channel) superAnchors.get(2)).getFigurl(), anchor3Avatar,
					anchorAvatarOptions);
			anchor3Name.setText(((Channel) superAnchors.get(2)).getAnchor());
			anchor3OnlineTag.setVisibility(((Channel) superAnchors.get(2)).isPlaying() ? View.VISIBLE : View.INVISIBLE);
			anchor3.setTag(2);
			anchor3.setOnClickListener(superAnchorClickListener);

			ImageLoader.getInstance().displayImage(((Channel) superAnchors.get(3)).getFigurl(), anchor4Avatar,
					anchorAvatarOptions);
			anchor4Name.setText(((Channel) superAnchors.get(3)).getAnchor());
			anchor4OnlineTag.setVisibility(((Channel) superAnchors.get(3)).isPlaying() ? View.VISIBLE : View.INVISIBLE);
			anchor4.setTag(3);
			anchor4.setOnClickListener(superAnchorClickListener);

			ImageLoader.getInstance().displayImage(((Channel) superAnchors.get(4)).getFigurl(), anchor5Avatar,
					anchorAvatarOptions);
			anchor5Name.setText(((Channel) superAnchors.get(4)).getAnchor());
			anchor5OnlineTag.setVisibility(((Channel) superAnchors.get(4)).isPlaying() ? View.VISIBLE : View.INVISIBLE);
			anchor5.setTag(4);
			anchor5.setOnClickListener(superAnchorClickListener);
		}

		// 用心说 start
		if (dialectAnchors.size() < 2) {
			dialectSection.setVisibility(View.GONE);
		} else if (dialectAnchors.size() == 2 || dialectAnchors.size() == 3) {
			dialectBottomRow.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(((Channel) dialectAnchors.get(0)).getThumbUrl(), dialectImg1,
					avatarOptions);
			ImageLoader.getInstance().displayImage(((Channel) dialectAnchors.get(1)).getThumbUrl(), dialectImg2,
					avatarOptions);
			dialectText1.setText(((Channel) dialectAnchors.get(0)).getCname());
			dialectText2.setText(((Channel) dialectAnchors.get(1)).getCname());
			dialectAnchor1.setText(((Channel) dialectAnchors.get(0)).getAnchor());
			dialectAnchor2.setText(((Channel) dialectAnchors.get(1)).getAnchor());

			// The online count is an int, so it is turned into a String first; passing the int
			// straight to setText would be taken as a resource id.
			dialectOnline1.setText(Integer.toString(((Channel) dialectAnchors.get(0)).getOnline()));
			dialectOnline2.setText(Integer.toString(((Channel) dialectAnchors.get(1)).getOnline()));

			dialectTip1.setText(((Channel) dialectAnchors.get(0)).getDialect());
			dialectTip2.setText(((Channel) dialectAnchors.get(1)).getDialect());
			// These tags are indexes into dialectAnchors that DialectClickListener reads back, so
			// they must match the cell order used here.
			dialectContent1.setTag(0);
			dialectContent2.setTag(1);

			dialectContent1.setOnClickListener(dialectClickListener);
			dialectContent2.setOnClickListener(dialectClickListener);
			dialectSection.setVisibility(View.VISIBLE);

		} else {
			dialectBottomRow.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(((Channel) dialectAnchors.get(0)).getThumbUrl(), dialectImg1,
					avatarOptions);
			ImageLoader.getInstance().displayImage(((Channel) dialectAnchors.get(1)).getThumbUrl(), dialectImg2,
					avatarOptions);
			ImageLoader.getInstance().displayImage(((Channel) dialectAnchors.get(2)).getThumbUrl(), dialectImg3,
					avatarOptions);
			ImageLoader.getInstance().displayImage(((Channel) dialectAnchors.get(3)).getThumbUrl(), dialectImg4,
					avatarOptions);
			dialectText1.setText(((Channel) dialectAnchors.get(0)).getCname());
			dialectText2.setText(((Channel) dialectAnchors.get(1)).getCname());
			dialectText3.setText(((Channel) dialectAnchors.get(2)).getCname());
			dialectText4.setText(((Channel) dialectAnchors.get(3)).getCname());

			dialectAnchor1.setText(((Channel) dialectAnchors.get(0)).getAnchor());
			dialectAnchor2.setText(((Channel) dialectAnchors.get(1)).getAnchor());
			dialectAnchor3.setText(((Channel) dialectAnchors.get(2)).getAnchor());
			dialectAnchor4.setText(((Channel) dialectAnchors.get(3)).getAnchor());

			dialectOnline1.setText(Integer.toString(((Channel) dialectAnchors.get(0)).getOnline()));
			dialectOnline2.setText(Integer.toString(((Channel) dialectAnchors.get(1)).getOnline()));
			dialectOnline3.setText(Integer.toString(((Channel) dialectAnchors.get(2)).getOnline()));
			dialectOnline4.setText(Integer.toString(((Channel) dialectAnchors.get(3)).getOnline()));

			dialectTip1.setText(((Channel) dialectAnchors.get(0)).getDialect());
			dialectTip2.setText(((Channel) dialectAnchors.get(1)).getDialect());
			dialectTip3.setText(((Channel) dialectAnchors.get(2)).getDialect());
			dialectTip4.setText(((Channel) dialectAnchors.get(3)).getDialect());
			dialectContent1.setTag(0);
			dialectContent2.setTag(1);
			dialectContent3.setTag(2);
			dialectContent4.setTag(3);

			dialectContent1.setOnClickListener(dialectClickListener);
			dialectContent2.setOnClickListener(dialectClickListener);
			dialectContent3.setOnClickListener(dialectClickListener);
			dialectContent4.setOnClickListener(dialectClickListener);
			dialectSection.setVisibility(View.VISIBLE);

		}
		// 用心说 end
	}

	/**
	 * Boxes each int so getSections can return the positions as an Object array; order and length
	 * are kept.
	 */
	private Integer[] toIntegerArray(int[] values) {
		Integer[] results = new Integer[values.length];
		for (int i = 0; i < values.length; i++) {
			results[i] = Integer.valueOf(values[i]);
		}
		return results;
	}

	/**
	 * 从LiveStore中获取数据
	 */
	private void loadData() {
		// 分类为2个list leftList, rightList
		ArrayList tempSectionPositionList = new ArrayList();
		ArrayList tempTwoWayLeftAnchors = new ArrayList();
		ArrayList tempTwoWayRightAnchors = new ArrayList();

		// 用户HeaderView Start
		hotAnchors = LiveStore.getInstance().getSuggestList();
		// Each header section reads its own store list: hot rows from getSuggestList, recommended
		// anchors from getSuggestUsers and dialect cells from getHotUsers.
		superAnchors = LiveStore.getInstance().getSuggestUsers();
		dialectAnchors = LiveStore.getInstance().getHotUsers();
		// The header is bound before the channel list is read because it does not depend on
		// allAnchors.
		bindAnchorData();
		// 用户HeaderView End

		// 求出每个section的position
		allAnchors = LiveStore.getInstance().getLiveChannels();

		// When channels exist, one section start is recorded before the loop. The left list is
		// still empty at that point, so the start is row 0 and the list has exactly one section.
		if (allAnchors.size() > 0) {
			// add 0 position for sticky header!
			tempSectionPositionList.add(tempTwoWayLeftAnchors.size());

			// 按照双列排序，list分为左右2半
			for (int i = 0; i < allAnchors.size(); i++) {
				// Sends even indexes left and odd indexes right. For example, five channels give
				// left = 0, 2, 4 and right = 1, 3, making three rows with the last right cell
				// empty.
				if ((i + 2) % 2 == 0) {
					tempTwoWayLeftAnchors.add(allAnchors.get(i));
				} else {
					tempTwoWayRightAnchors.add(allAnchors.get(i));
				}
			}

		}

		/* 布局相同的2个list */
		twoWayLeftAnchors = tempTwoWayLeftAnchors;
		twoWayRightAnchors = tempTwoWayRightAnchors;

		// Unboxes the recorded starts into the int array the adapter searches.
		int[] tempSectionPositions = new int[tempSectionPositionList.size()];
		for (int i = 0; i < tempSectionPositions.length; i++) {
			tempSectionPositions[i] = (Integer) tempSectionPositionList.get(i);
		}

		// With no channels, the previous section arrays are kept as they were instead of being
		// replaced by an empty array.
		if (twoWayLeftAnchors.size() > 0) {
			sectionPositions = tempSectionPositions;
			sectionHeaders = toIntegerArray(sectionPositions);
		}

	}

	/**
	 * Re-reads the store and updates the visible state. The null guard skips all work when the
	 * view has not been created yet.
	 */
	public void refreshData() {
		System.out.println("-----mainPagePull2RefreshListView----->"+pullToRefreshView);
		if (null != pullToRefreshView) {
			loadData();
			// Called after loadData has swapped in the new halves, so getCount and getView read
			// the fresh lists.
			adapter.notifyDataSetChanged();

			// Ends the pull-to-refresh animation that began when the user pulled.
			pullToRefreshView.onRefreshComplete();
			loadingView.setVisibility(View.GONE);

			// Unlike initViews, this ignores the store flag: an all-empty result always shows the
			// empty message.
			if (hotAnchors.size() <= 0 && allAnchors.size() <= 0 && dialectAnchors.size() <= 0) {

				emptyView.setVisibility(View.VISIBLE);
				pullToRefreshView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				pullToRefreshView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Stops the banner's scrolling before dropping the reference. The null then makes onStart
		// and onStop skip the banner until initViews finds a new one.
		super.onDestroyView();
		banner.stopAutoScroll();
		banner = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Caches the views of one two-column row. It is kept in the row's tag, so a recycled row skips
	 * the findViewById calls.
	 */
	static class TwoWayItemHolder {
		ImageView leftImage;

		ImageView rightImage;
		TextView leftTitle;
		TextView rightTitle;
		TextView leftAnchor;
		TextView rightAnchor;
		TextView leftOnline;
		TextView rightOnline;
		View rightContent;
		View leftMask, rightMask;

		public TwoWayItemHolder(View view) {
			leftImage = (ImageView) view.findViewById(R.id.list_two_way_item_left_img);
			leftTitle = (TextView) view.findViewById(R.id.list_two_way_item_left_text);
			leftAnchor = (TextView) view.findViewById(R.id.list_two_way_item_left_info_anchor);
			leftOnline = (TextView) view.findViewById(R.id.list_two_way_item_left_info_online);
			rightContent = view.findViewById(R.id.list_two_way_item_right_content);
			rightImage = (ImageView) view.findViewById(R.id.list_two_way_item_right_img);
			rightTitle = (TextView) view.findViewById(R.id.list_two_way_item_right_text);
			rightAnchor = (TextView) view.findViewById(R.id.list_two_way_item_right_info_anchor);

			rightOnline = (TextView) view.findViewById(R.id.list_two_way_item_right_info_online);
			leftMask = view.findViewById(R.id.list_two_way_item_left_content_mask);
			rightMask = view.findViewById(R.id.list_two_way_item_right_content_mask);

		}
	}

	/**
	 * One list row per left-column channel; row i shows twoWayLeftAnchors[i] and, when it exists,
	 * twoWayRightAnchors[i]. Its section methods read the fragment's sectionPositions and
	 * sectionHeaders arrays.
	 */
	class AnchorListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

		/**
		 * Built once per adapter and applied to every row's images and masks, so all cells share
		 * the 16:9 height.
		 */
		RelativeLayout.LayoutParams itemLayoutParams = null;

		public AnchorListAdapter() {
			// init itemlayout to hot anchor and all anchor
			int marginSize = getResources().getDimensionPixelSize(R.dimen.home_page_mini_item_margin);
			int twoWayMarginSize = getResources().getDimensionPixelSize(R.dimen.home_page_mini_item_two_way_margin);

			int itemwidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

			// Same formula as in initViews, with the division into columns done in its own step
			// first; for width 1080 with margins 10 and 5 it gives 525.
			itemwidth = (int) ((itemwidth - (marginSize * 2 + twoWayMarginSize * 2))/2);
			// Continuing that example, 525 / 16 = 32 by integer division, then 32 * 9 = 288 px.
			itemwidth = (int) (itemwidth / 16 * 9);

			itemLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemwidth);
		}

		@Override
		public int getCount() {

			// Equals ceil(n / 2) for n live channels; for example, five channels give three rows.
			return twoWayLeftAnchors.size();
		}

		@Override
		public long getHeaderId(int position) {
			// The header id is the section index. With the single section loadData builds, every
			// row returns 0 and shares one header.
			return getSectionForPosition(position);
		}

		@Override
		public Object getItem(int position) {
			return twoWayLeftAnchors.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles convertView when given one. Because of that, every field, visibility and click
		 * target is reset on each call, so no stale values carry over from an earlier row.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TwoWayItemHolder holder = null;

			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.view_all_anchor_two_way_list_item,
						parent, false);
				holder = new TwoWayItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (TwoWayItemHolder) convertView.getTag();

			}

			// Reapplied on every bind so recycled rows keep the shared 16:9 height.
			holder.leftImage.setLayoutParams(itemLayoutParams);
			holder.rightImage.setLayoutParams(itemLayoutParams);

			holder.leftMask.setLayoutParams(itemLayoutParams);
			holder.rightMask.setLayoutParams(itemLayoutParams);

			ImageLoader.getInstance().displayImage(((Channel) twoWayLeftAnchors.get(position)).getThumbUrl(),
					holder.leftImage, avatarOptions);
			holder.leftAnchor.setText(((Channel) twoWayLeftAnchors.get(position)).getAnchor());

			holder.leftTitle.setText(((Channel) twoWayLeftAnchors.get(position)).getCname());

			holder.leftOnline.setText(((Channel) twoWayLeftAnchors.get(position)).getOnline() + "");

			// The mask carries the Channel itself as its tag, which AnchorItemClickListener casts
			// back when tapped.
			holder.leftMask.setTag(twoWayLeftAnchors.get(position));
			holder.leftMask.setOnClickListener(anchorItemClickListener);
			// 有可能output boundary
			if (position < twoWayRightAnchors.size()) {
				// Visibility is reset here because this recycled row may have been the last,
				// half-filled row earlier and left hidden.
				holder.rightContent.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(((Channel) twoWayRightAnchors.get(position)).getThumbUrl(),
						holder.rightImage, avatarOptions);
				holder.rightAnchor.setText(((Channel) twoWayRightAnchors.get(position)).getAnchor());

				holder.rightTitle.setText(((Channel) twoWayRightAnchors.get(position)).getCname());

				holder.rightOnline.setText(((Channel) twoWayRightAnchors.get(position)).getOnline() + "");

				holder.rightMask.setTag(twoWayRightAnchors.get(position));
				holder.rightMask.setOnClickListener(anchorItemClickListener);
			} else {
				// Reached only on the last row when the channel count is odd. INVISIBLE keeps the
				// empty cell's space, so the left cell keeps its width.
				holder.rightContent.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

		@Override
		public Object[] getSections() {
			// The boxed section starts; each element matches the same index in sectionPositions.
			return sectionHeaders;
		}

		@Override
		public int getPositionForSection(int section) {
			// Clamps out-of-range sections. With sectionPositions = [0], section 3 becomes 0 and
			// section -1 becomes 0, so both return row 0.
			if (section >= sectionPositions.length) {
				section = sectionPositions.length - 1;
			} else if (section < 0) {
				section = 0;
			}

			return sectionPositions[section];
		}

		@Override
		public int getSectionForPosition(int position) {
			// Finds the first start greater than the position and returns the section before it.
			// For example, with starts [0, 4], position 2 returns 0. With [0], no start exceeds a
			// position of 0 or more, so the fallback returns 0.
			for (int i = 0; i < sectionPositions.length; i++) {
				if (position < sectionPositions[i]) {
					return i - 1;
				}
			}
			return sectionPositions.length - 1;
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			// A new header is inflated on every call and convertView is ignored; the layout binds
			// no data, so every header looks the same.
			convertView = getActivity().getLayoutInflater().inflate(R.layout.view_live_programs_listview_section_anchor,
					parent, false);

			return convertView;
		}

	}

	/**
	 * Plays the dialect channel whose index the tapped cell carries as its tag.
	 */
	class DialectClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// The tag is the index set in bindAnchorData, so it always points into the
			// dialectAnchors list bound at that time.
			int index = (Integer) v.getTag();
			Channel channel = (Channel) dialectAnchors.get(index);
			// Passes the cover URL, or the thumbnail URL when the cover is empty, together with a
			// source label for the player.
			PlayerLauncher.getInstance().playChannel(getActivity(), channel.getCid(), channel.getScreenMode(),
					StringUtil.isEmpty(channel.getCoverUrl()) ? channel.getThumbUrl() : channel.getCoverUrl(), false,
					"from_main_page_all_anchor");
		}

	}

	/**
	 * A TimerTask whose run happens on the Timer's thread, so it posts its work to the UI thread.
	 * The Activity null check skips the post once the fragment is detached.
	 */
	class BannerTimerTask extends TimerTask {
		/**
		 * Holds an explicit reference to the enclosing fragment.
		 */
		final HomeAnchorFragment fragment = HomeAnchorFragment.this;

		@Override
		public void run() {

			Activity activity = getActivity();
			if (activity != null) {
				activity.runOnUiThread(new RefreshTimeoutRunnable(this));
			}

		}

	}

	/**
	 * The tapped mask's tag is the Channel set in getView. It plays that channel and then records
	 * an all-anchor list click event.
	 */
	class AnchorItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Channel channel = (Channel) v.getTag();
			PlayerLauncher.getInstance().playChannel(getActivity(), channel.getCid(), channel.getScreenMode(),
					StringUtil.isEmpty(channel.getCoverUrl()) ? channel.getThumbUrl() : channel.getCoverUrl(), false,
					"from_main_page_all_anchor");

			// The event is logged after playChannel has returned.
			StatHelper.getInstance(getActivity()).onEvent(getActivity(), "click_main_tab_1", "all_anchor_list_item");

		}

	}

	/**
	 * Maps each mask id to a fixed hotAnchors index from 0 to 3. Only the first row's two masks
	 * also log a stat event.
	 */
	class HotAnchorClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.hot_anchor_content_mini_content_left_mask:

				PlayerLauncher.getInstance().playChannel(getActivity(), ((Channel) hotAnchors.get(0)).getCid(),
						((Channel) hotAnchors.get(0)).getScreenMode(),
						StringUtil.isEmpty(((Channel) hotAnchors.get(0)).getCoverUrl())
								? ((Channel) hotAnchors.get(0)).getThumbUrl()
								: ((Channel) hotAnchors.get(0)).getCoverUrl(),
						false, "from_main_page_hot_anchor");

				StatHelper.getInstance(getActivity()).onEvent(getActivity(), "click_main_tab_1", "recommend_anchor_2");

				break;
			case R.id.hot_anchor_content_mini_content_right_mask:

				PlayerLauncher.getInstance().playChannel(getActivity(), ((Channel) hotAnchors.get(1)).getCid(),
						((Channel) hotAnchors.get(1)).getScreenMode(),
						StringUtil.isEmpty(((Channel) hotAnchors.get(1)).getCoverUrl())
								? ((Channel) hotAnchors.get(1)).getThumbUrl()
								: ((Channel) hotAnchors.get(1)).getCoverUrl(),
						false, "from_main_page_hot_anchor");

				StatHelper.getInstance(getActivity()).onEvent(getActivity(), "click_main_tab_1", "recommend_anchor_3");

				break;
			case R.id.hot_anchor_content_mini_content2_left_mask:

				PlayerLauncher.getInstance().playChannel(getActivity(), ((Channel) hotAnchors.get(2)).getCid(),
						((Channel) hotAnchors.get(2)).getScreenMode(),
						StringUtil.isEmpty(((Channel) hotAnchors.get(2)).getCoverUrl())
								? ((Channel) hotAnchors.get(2)).getThumbUrl()
								: ((Channel) hotAnchors.get(2)).getCoverUrl(),
						false, "from_main_page_hot_anchor");

				break;
			case R.id.hot_anchor_content_mini_content2_right_mask:

				PlayerLauncher.getInstance().playChannel(getActivity(), ((Channel) hotAnchors.get(3)).getCid(),
						((Channel) hotAnchors.get(3)).getScreenMode(),
						StringUtil.isEmpty(((Channel) hotAnchors.get(3)).getCoverUrl())
								? ((Channel) hotAnchors.get(3)).getThumbUrl()
								: ((Channel) hotAnchors.get(3)).getCoverUrl(),
						false, "from_main_page_hot_anchor");

				break;

			}
		}
	}

	/**
	 * The tag is the slot index from 0 to 4 set in bindAnchorData. The isPlaying value is the one
	 * from the last load, not a live check.
	 */
	class SuperAnchorClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			int index = (Integer) v.getTag();
			Channel channel = (Channel) superAnchors.get(index);
			// last time playing state of this anchor
			if (((Channel) superAnchors.get(index)).isPlaying()) {
				// Plays the channel only when it was marked as playing; the cover URL falls back
				// to the thumbnail as in the other listeners.
				PlayerLauncher.getInstance().playChannel(getActivity(), channel.getCid(), channel.getScreenMode(),
						StringUtil.isEmpty(channel.getCoverUrl()) ? channel.getThumbUrl() : channel.getCoverUrl(),
						false, "from_main_page_super_anchor");
			} else {
				// When the anchor was not playing at the last load, a toast is shown instead and
				// nothing is launched.
				ToastUtil.showToast(getActivity(), "主播暂时不在家,换一个频道看看吧..");
			}

		}
	}

}
