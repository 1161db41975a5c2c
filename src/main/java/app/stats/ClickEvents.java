/*
 * Collects fixed event id strings for clicks. A constant's value is the id recorded wherever it is
 * passed as an event, so renaming a constant is harmless but editing its value changes the
 * recorded id.
 */
package app.stats;

public class ClickEvents {
	public static final String CLICK_MAIN_TAB_1 = "click_main_tab_1";
	public static final String CLICK_MAIN_TAB_2 = "click_main_tab_2";
	public static final String CLICK_MAIN_TAB_3 = "click_main_tab_3";
	public static final String CLICK_MAIN_TAB_4 = "click_main_tab_4";
	
	public static final String CLICK_PLAYER_ACTIVITY = "click_player_activity";
	public static final String CLICK_PROGRAM_INFO = "click_program_info";//点击节目信息。
	
	
	public static final String CLICK_ALL_PROGRAM = "click_all_program";//点击全部节目。
	public static final String CLICK_ALL_ANCHORS = "click_all_anchors";//点击全部主播。
	
	
	public static final String CLICK_ANCHOR_HOMEPAGE = "click_anchor_homepage";//点击主播主页。
	
	//登录注册
	public static final String CLICK_LOGIN_REGISTER = "click_login_regiest";

	/**
	 * Its value differs from StatKeys.LocationEvents.LOCATION_TRY, so the two are counted under
	 * separate ids.
	 */
	public static final String CLICK_LOCATION = "click_location";//点击定位按钮。
}
