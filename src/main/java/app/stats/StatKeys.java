/*
 * Collects event id strings for the statistics SDK, grouped by screen or feature into nested
 * classes that hold only values. The value, not the constant name, is the id recorded. TAB_BUTTON
 * is a single id for all tabs, unlike the four numbered tab ids in ClickEvents. Some values
 * repeat: SUBSCRIBE_ANCHOR and PlayerEvents.SUBSCRIBE_ANCHOR_PLAYER both hold "subscibe_anchor",
 * and the two unsubscribe constants also share one value, so those events fall under one id.
 * Constants ending in PREFIX, including PlayerEvents.PLAY_MODE_TIME_PREFIX, are not complete ids
 * and need a suffix appended.
 */
package app.stats;

// 此处为统计项的key值
public class StatKeys {

	/** 点击TAB按钮 */
	public static final String TAB_BUTTON = "tab_button";

	/** 关注主播 */
	public static final String SUBSCRIBE_ANCHOR = "subscibe_anchor";
	/** 取消关注 */
	public static final String UNSUBSCRIBE_ANCHOR = "unsubscibe_anchor";
	/** 主播主页统计 */
	public static final String ANCHOR_CONTENT_HOMEPAGE = "anchor_content_homepage";
	/** 点击播放 */
	public static final String ANCHOR_CONTENT_PLAY = "anchor_content_play";
	/** "我关注的" 点击主播播放 */
	public static final String MY_ANCHOR_CLICK_TO_PLAY = "my_anchor_click_to_play";

	/** 点击节目信息条目 */
	public static final String PROGRAM_INFO_ITEM_CLICK = "program_info_item_click";
	/** 点击全部节目列表条目 */
	public static final String ALL_PROGRAM_LIST_ITEM_CLICK = "all_program_list_item_click";

	/**
	 * These ids differ from ClickEvents.CLICK_LOCATION, so a click on the location button and
	 * these events are counted under different ids.
	 */
	public static class LocationEvents {
		/** 尝试定位 */
		public static final String LOCATION_TRY = "location_try";
		/** 定位成功 */
		public static final String LOCATION_SUCCESS = "location_success";
	}

	// 页面停留统计项
	public static class StayEvents {
		/** 主页面停留时间 */
		public static final String MAIN_ACTIVITY_STAY = "main_activity_stay";
		/** 播放界面停留时长 */
		public static final String PLAYER_STAY = "player_stay";
		/** 登录页面 停留时长 */
		public static final String LOGIN_STAY = "login_stay";
		/** 注册页面 停留时长 */
		public static final String REGISTER_STAY = "regiest_stay";
		/** 设置页面 停留时长 */
		public static final String SETTINGS_STAY = "settings_stay";
		/** Fragment1 页面停留时长 */
		public static final String FRAGMENT1_STAY = "fragment1_stay";
		/** Fragment2 页面停留时长 */
		public static final String FRAGMENT2_STAY = "fragment2_stay";
		/** Fragment3 页面停留时长 */
		public static final String FRAGMENT3_STAY = "fragment3_stay";
		/** 节目信息 页面停留时长 */
		public static final String PROGRAM_INFO_STAY = "programinfo_stay";
		/** 关于我们 页面停留时长 */
		public static final String ABOUT_US_STAY = "about_us_stay";
		/** 用户反馈 页面停留时长 */
		public static final String FEEDBACK_STAY = "feedback_stay";
		/**全部主播 停留 */
		public static final String ALL_ANCHOR_STAY = "all_anchor_stay";
		/**全部节目 停留 */
		public static final String ALL_PROGRAM_STAY="all_program_stay";
		/**主播主页 停留 */
		public static final String ANCHOR_HOME_PAGE_STAY="anchor_home_page_stay";
	}

	// 登录注册相关事件名
	public static class LoginEvents {
		/** 正常登录 */
		public static final String LOGIN_NORMAL = "login_normal";
		/** QQ登录 */
		public static final String LOGIN_QQ = "login_qq";
		/** 微博登录 */
		public static final String LOGIN_WB = "login_wb";
		/** 微信登录 */
		public static final String LOGIN_WX = "login_wx";
		/** 点击注册 */
		public static final String CLICK_REGISTER = "click_regiest";
		/** 注册成功 */
		public static final String REGISTER_SUCCEED = "regiest_succeed";
		/** 登录成功 */
		public static final String LOGIN_SUCCEED = "login_succeed";
	}

	// 播放器相关事件名
	public static class PlayerEvents {
		/** 播放时长统计 */
		public static final String PLAY_MODE_TIME_PREFIX = "get_play_mode_time_";
		/** 竖屏聊天 */
		public static final String PORTRAIT_SEND_CHAT = "portrait_send_chat";
		/** 横屏聊天 */
		public static final String LANDSCAPE_SEND_CHAT = "landscape_send_chat";
		/** 空白 */
		public static final String EMPTY = "";
		/** 点击切换页面1 */
		public static final String CLICK_CHANGE_PAGE_1 = "click_change_page_1";
		/** 点击切换页面2 */
		public static final String CLICK_CHANGE_PAGE_2 = "click_change_page_2";
		/** 关注主播。 */
		public static final String SUBSCRIBE_ANCHOR_PLAYER = "subscibe_anchor";
		/** 取消关注。 */
		public static final String UNSUBSCRIBE_ANCHOR_PLAYER = "unsubscibe_anchor";
		/** 打开弹幕。 */
		public static final String CLICK_DANMAKU_ON = "click_danmaku_on";
		/** 关闭弹幕。 */
		public static final String CLICK_DANMAKU_OFF = "click_danmaku_off";

		/** 尝试播放Fifo */
		public static final String TRY_PLAY_FIFO = "try_play_fifo";

		/** 尝试播放Rtmp */
		public static final String TRY_PLAY_RTMP = "try_play_rtmp";

		/** 播放成功Fifo */
		public static final String PLAY_FIFO_SUCCEED = "play_fifo_succeed";
		/** 播放成功Rtmp */
		public static final String PLAY_RTMP_SUCCEED = "play_rtmp_succeed";

		/**
		 * Pairs with FROM_FYZB_PLAY_SUCCEED below, following the same try-and-succeed pattern as
		 * the notification constants.
		 */
		public static final String FROM_FYZB_TRY_TO_PLAY = "from_fyzb_try_to_play";

		/** 从通知栏进入到播放界面，并尝试播放 */
		public static final String FROM_NOTIFICATION_TRY_TO_PLAY = "from_notification_try_to_play";

		/** 从通知栏进入到播放界面，并播放成功 */
		public static final String FROM_NOTIFICATION_PLAY_SUCCEED = "from_notification_play_succeed";

		/**
		 * Success counterpart of FROM_FYZB_TRY_TO_PLAY; dividing this count by that one gives the
		 * share of those tries that succeeded.
		 */
		public static final String FROM_FYZB_PLAY_SUCCEED = "from_fyzb_play_succeed";

		/**
		 * This id and FINISH_STAY_ZYTV below both start with finish_ but are distinct ids, so each
		 * is counted on its own.
		 */
		public static final String FINISH_BACK_TO_FYZB = "finish_back_to_fyzb";
		public static final String FINISH_STAY_ZYTV = "finish_stay_zytv";
	}

	/**
	 * CANCEL_REMIND, WANT_BE_ANCHOR and COPY_QQ_NUM here are complete ids, while PrefixedEvents
	 * holds the same words with a trailing underscore for use as prefixes. Suffixes can collide
	 * with full ids: GO_TO_PLAY_PREFIX plus "remind" yields exactly GO_TO_PLAY_REMIND, and plus
	 * "subscibe" yields GO_TO_PLAY_SUBSCRIBE, so those suffixes would merge their counts into
	 * these ids.
	 */
	public static class RemindEvents {
		/** 取消提醒 */
		public static final String CANCEL_REMIND = "cancel_remind";
		/** 申请主播 */
		public static final String WANT_BE_ANCHOR = "want_be_anchor";
		/** 点击去登录 */
		public static final String CLICK_LOGIN = "click_login";
		/** 打开设置界面 */
		public static final String CLICK_SETTINGS = "click_settings";
		/** 复制QQ号 */
		public static final String COPY_QQ_NUM = "copy_qq_num";
		/** 点击更多主播 */
		public static final String CLICK_MORE_ANCHORS = "click_more_anchors";
		/** 从提醒去播放 */
		public static final String GO_TO_PLAY_REMIND = "go_to_play_remind";
		/** 从关注去播放 */
		public static final String GO_TO_PLAY_SUBSCRIBE = "go_to_play_subscibe";
		/** 进入主播主页 */
		public static final String GO_TO_ANCHOR_HOMEPAGE = "go_to_anchor_homepage";
	}

	// 带前缀的事件名
	public static class PrefixedEvents {
		/** 开启提醒功能，前缀为 remind_ */
		public static final String REMIND_PREFIX = "remind_";
		/** 取消提醒，前缀为 cancel_remind_ */
		public static final String CANCEL_REMIND_PREFIX = "cancel_remind_";
		/** 申请主播功能，前缀为 want_be_anchor_ */
		public static final String WANT_BE_ANCHOR_PREFIX = "want_be_anchor_";
		/** 播放功能，前缀为 go_to_play_ */
		public static final String GO_TO_PLAY_PREFIX = "go_to_play_";
		/** 复制QQ号，前缀为 copy_qq_num_ */
		public static final String COPY_QQ_NUM_PREFIX = "copy_qq_num_";
		/** 分类菜单点击事件，前缀为 classify_item_click_ */
		public static final String CLASSIFY_ITEM_CLICK_PREFIX = "classify_item_click_";
		/** 节目单列表条目点击事件，前缀为 playbill_item_click_ */
		public static final String PLAYBILL_ITEM_CLICK_PREFIX = "playbill_item_click_";

	}

	/**
	 * Slots are fixed constants, three recommended anchors and four hot programmes, so another
	 * slot needs a new constant rather than a computed id. ALL_ANCHOR_LIST_ITEM and
	 * HOT_PROGRAM_MORE are single ids with no per-item number.
	 */
	public static class RecommendEvents {
		/** 推荐主播1 */
		public static final String RECOMMEND_ANCHOR_1 = "recommend_anchor_1";
		/** 推荐主播2 */
		public static final String RECOMMEND_ANCHOR_2 = "recommend_anchor_2";
		/** 推荐主播3 */
		public static final String RECOMMEND_ANCHOR_3 = "recommend_anchor_3";
		/** 热门节目1 */
		public static final String HOT_PROGRAM_1 = "hot_program_1";
		/** 热门节目2 */
		public static final String HOT_PROGRAM_2 = "hot_program_2";
		/** 热门节目3 */
		public static final String HOT_PROGRAM_3 = "hot_program_3";
		/** 热门节目4 */
		public static final String HOT_PROGRAM_4 = "hot_program_4";

		/** 全部主播   点击具体主播 */
		public static final String ALL_ANCHOR_LIST_ITEM = "all_anchor_list_item";
		/** 热门节目更多 */
		public static final String HOT_PROGRAM_MORE = "hot_program_more";
	}

}
