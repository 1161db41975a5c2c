/*
 * Central registry of server endpoints, request parameter names, broadcast strings, result codes
 * and streaming settings, grouped into nested holder classes. Most endpoints concatenate the
 * mutable static apiBaseUrl with a path, and each is evaluated when its class initialises: the
 * top-level ones during ApiUrls initialisation, and each nested class on its own first use.
 * Reassigning apiBaseUrl later leaves URLs that were already built unchanged and only affects
 * nested classes not yet touched. Entries that are pure literals are compile-time constants that
 * javac copies into the classes using them, so changing one needs those classes recompiled.
 * LiveConfig also holds four writable static fields shared across the process.
 */
package com.landeza;

public class ApiUrls {

  public static class Placeholder {
  }

  /**
   * Every value here is a literal, so each is a compile-time constant. WEB_LOG_URL is an absolute
   * URL and the rest are lowercase tag strings, all distinct, so equals on a tag identifies
   * exactly one constant.
   */
  public final static class FromSourceTags {
    /**
     * This text differs from REPORT_LOG_URL and MobileUrls.MOBILE_REPORT_URL only by host, so each
     * must be edited on its own.
     */
    public static final String WEB_LOG_URL = "http://web.log.mediahost.example/report.gif";

    public static final String FROM_ALL_ANCHOR = "from_all_anchor_activity";
    public static final String FROM_CLASSIFY_INFO = "from_program_classify_info_activity";
    public static final String FROM_REMIND_PROGRAM = "from_remind_program_activity";

    public static final String FROM_MAIN_ALL_ANCHOR = "from_main_page_all_anchor";
    public static final String FROM_MAIN_HOT_ANCHOR = "from_main_page_hot_anchor";
    public static final String FROM_MAIN_SUPER_ANCHOR = "from_main_page_super_anchor";

    public static final String FROM_PLAYBILL_WINDOW = "from_playbill_window";
    public static final String FROM_REMIND_NOTIFICATION = "from_remind_notification";
    public static final String FROM_ZY_PUSH = "from_zy_push";
    public static final String FROM_FYZB = "from_fyzb";
    public static final String FROM_REMIND_ACTIVITY = "from_remind_activity";
    public static final String FROM_ZYTV_BANNER = "from_zytv_banner";
    public static final String FROM_SEARCH_ACTIVITY = "from_search_activity";
    public static final String FROM_CSL_PAGE = "from_csl_page";
    public static final String FROM_PORTRAIT_PLAYER = "from_portrait_player";
    public static final String FROM_LANDSCAPE_PLAYER = "from_landscape_player";
    public static final String FROM_OUTSIDE_WAP = "from_outside_wap";
  }

  public final static class EmptyHolder {
  }

  /**
   * Field names sent with requests. Several constants share a value or use very short text, so
   * match a server field by the literal and not by the constant's name.
   */
  public static class RequestParamKeys {
    public static final String FY_ID_KEY = "fyId";
    public static final String CHANNEL_NAME_KEY = "channelname";
    public static final String RD_KEY = "rd";
    public static final String ACT_KEY = "act";
    public static final String APP_KEY = "app";
    public static final String ITEM_TYPE_KEY = "itemtype";
    public static final String ITEM_ID_KEY = "itemid";
    public static final String JSON_INFO_KEY = "jsoninfo";
    public static final String PRODUCT_KEY = "product";
    public static final String PRODUCT_VERSION_KEY = "productversion";
    public static final String LOG_VER_KEY = "logver";
    public static final String ADS_KEY = "ads";

    /**
     * UID_KEY and USER_ID_KEY below are both "uid". A map filled under one is overwritten by a put
     * under the other, and RequestHeaders uses USER_ID_KEY for its entry.
     */
    public static final String UID_KEY = "uid";
    public static final String CID_KEY = "cid";
    public static final String INSTALL_LIST_KEY = "installlist";

    /**
     * Same text as UID_KEY. UserAccount puts the user id into RequestHeaders under this key.
     */
    public static final String USER_ID_KEY = "uid";
    public static final String YY_ID_KEY = "y_id";
    public static final String NAME_KEY = "name";
    public static final String PASSWORD_KEY = "password";
    public static final String EMAIL_KEY = "email";

    /**
     * The one-letter keys "u" and "p" are separate from NAME_KEY ("name") and PASSWORD_KEY
     * ("password"), so code building a body must pick the pair its endpoint expects.
     */
    public static final String USER_KEY = "u";
    public static final String PASSWORD_FIELD_KEY = "p";
    public static final String DEBUG_KEY = "debug";

    /**
     * This is the string "110", not an int, so compare it with equals against text values.
     */
    public static final String CODE_110 = "110";

    public static final String FIGURE_URL_KEY = "figureUrl";

    public static final String PLATFORM_KEY = "platform";
    public static final String DEVICE_KEY = "device";
    /**
     * RequestHeaders appends this key to every header string it builds, after all map entries.
     */
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String BUCKET_ID_KEY = "bucketId";
    public static final String VERSION_KEY = "version";
    public static final String CHANNEL_KEY = "qudao";

    public static final String CLIENT_ID_KEY = "clientid";
    public static final String LONGITUDE_KEY = "jd";
    public static final String LATITUDE_KEY = "wd";
    public static final String PROVINCE_KEY = "pro";
    public static final String CITY_KEY = "city";

    public static final String STR_KEY = "str";
    public static final String NUM_KEY = "num";
    public static final String APP_VERSION_KEY = "appVersion";
    public static final String LOCAL_ID_KEY = "localId";
    public static final String LOCATION_KEY = "location";
  }

  /**
   * Four tab ids, "TAB1" to "TAB4", numbered in order.
   */
  public static class TabIds {
    public static final String FIRST_TAB = "TAB1";
    public static final String SECOND_TAB = "TAB2";
    public static final String THIRD_TAB = "TAB3";
    public static final String FOURTH_TAB = "TAB4";
  }

  /**
   * Action, tag and reason strings. Every value in this class is distinct from every other, so a
   * received value maps back to exactly one constant.
   */
  public static class BroadcastKeys {
    public static final String REASON_CHANNEL_CLOSED = "reason_channel_closed";

    public static final String TAG_APK_NEED_UPDATE = "tag_apk_need_update";
    public static final String TAG_APK_FORCE_UPDATE = "tag_apk_is_force_update";
    public static final String TAG_APK_UPDATE_REASON = "tag_apk_update_reason";
    public static final String TAG_APK_DOWNLOAD_URL = "tag_apk_download_url";
    public static final String TAG_APK_NAME = "tag_apk_name";

    public static final String TAG_DANMAKU_MSG_FORBIDDEN = "tag_danmaku_msg_forbiden";
    public static final String TAG_DANMAKU_CHANNEL_CLOSED = "tag_danmaku_msg_channel_closed";


    public static final String ACTION_REFRESH_DATA = "action_refresh_data";
    public static final String ACTION_UPDATE_DATA = "action_update_data";
    public static final String ACTION_APK_UPDATE = "action_apk_update";
    public static final String ACTION_DANMAKU_MSG = "action_danmaku_msg";
    public static final String ACTION_CHAT_CONTENT = "action_chat_content";
    public static final String ACTION_WX_LOGIN_SUCCEED = "action_zytv_wx_login_succeed";
    public static final String ACTION_GET_NEW_MSG = "action_zytv_get_new_msg";
    public static final String ACTION_USER_ACCOUNT_UPDATED = "action_zytv_user_account_info_updated";


    /**
     * A single key constant. The REASON_ constants around it are separate values and are not tied
     * to it by anything in this class.
     */
    public static final String REASON_KEY = "reason";

    public static final String UPDATE_CHAT_CONTENT_KEY = "update_chat_content";
    public static final String CLEAR_CHAT_CONTENT_KEY = "clear_chat_content";

    public static final String REASON_REFRESH_ALL = "reason_refresh_all";
    public static final String REASON_UPDATE_DATA = "reason_update_data";
    public static final String REASON_UPDATE_SUBSCRIBE_DATA = "reason_update_subscibe_data";

    public static final String REASON_RECEIVE_AWARD = "reason_receive_award";

    public static final String REASON_GIFT_MSG = "reason_gift_msg";
    public static final String REASON_LUCKY_GIFT_MSG = "reason_lucky_gift_msg";
    public static final String REASON_GIFT_TRACK = "reason_gift_track";
    public static final String REASON_TRUMPET_MSG = "reason_trumpet_msg";
    public static final String REASON_REWARD_MSG = "reason_reward_msg";
    public static final String REASON_CASK_START = "reason_cask_start";
    public static final String REASON_CASK_UPDATE = "reason_cask_update";
    public static final String REASON_ANCHOR_PLAY_END = "reason_anchor_play_end";
    public static final String REASON_CASK_FINISH = "reason_cask_finish";
    public static final String REASON_CASK_FAILED = "resaon_cask_failed";
    public static final String REASON_CASK_GET_KEY = "reason_cask_getkey";
  }

  /**
   * Mixes int codes and status strings. The string statuses are case-sensitive under equals, so
   * "ok" matches neither STATUS_OK nor STATUS_GOOD.
   */
  public static class ResultCodes {
    /**
     * Both failure codes are negative, -1 and -2, and they are distinct from each other.
     */
    public static final int CODE_FAILURE = -1;
    public static final int CODE_ERROR = -2;

    public static final String STATUS_FAIL = "FAIL";
    public static final String STATUS_OK = "OK";
    public static final String STATUS_SUCCESS = "SUCCESS";

    public static final String STATUS_GOOD = "good";
    public static final String STATUS_BAD = "bad";

    /**
     * The text "1", not the int 1. An integer status must be converted before comparing.
     */
    public static final String STATUS_ONE = "1";
  }

  public static class PlatformName {
    /**
     * Same string as DeviceType.PHONE.getLabel().
     */
    public static final String PLATFORM_NAME = "android";
  }

  /**
   * Live-streaming settings: absolute URLs, key strings, bitrate presets, apiBaseUrl-based
   * endpoints evaluated when LiveConfig first loads, and four mutable fields.
   */
  public static class LiveConfig {
    /**
     * Same text as the top-level REPORT_LOG_URL. The two are separate constants, so changing one
     * does not change the other.
     */
    public static final String STATS_REPORT_URL = "http://log.mediahost.example/report.gif";

    public static final String ZS_CONFIG_URL = "http://config.mobile.mediahost.example/MobileConfig/zsconfig";

    public static final String SOURCE_STATUS_URL = "http://api.mediahost.example/SourceManager/status";

    /**
     * Each of these six values is the constant's own name in lowercase, which keeps the keys
     * unique.
     */
    public static final String KSY_RECORD_CLIENT_CONFIG = "ksy_record_client_config";
    public static final String KSY_CONFIG_VIDEOPROFILE = "ksy_config_videoprofile";
    public static final String KSY_CONFIG_VIDEOBITRATE = "ksy_config_videobitrate";
    public static final String KSY_CONFIG_RTMPURL = "ksy_config_rtmpurl";
    public static final String KSY_RECORD_VIDEOQUALITY = "ksy_record_videoquality";
    public static final String KSY_RECORD_RTMPUPLOAD = "ksy_record_rtmpupload";

    public static final String CONFIG_TIMESTAMP_A = "1427966874087";
    public static final String CONFIG_TIMESTAMP_B = "1440580139206";

    /**
     * The values follow their names times one thousand, e.g. BITRATE_1250K is 1250 × 1000 =
     * 1250000. The largest is far below Integer.MAX_VALUE, so int holds all five.
     */
    public static final int BITRATE_600K = 600000;
    public static final int BITRATE_750K = 750000;
    public static final int BITRATE_800K = 800000;
    public static final int BITRATE_1000K = 1000000;
    public static final int BITRATE_1250K = 1250000;

    /**
     * This is CHANNEL_INFO_URL's path with "?stream=1" already attached, so any further query
     * parameter must be joined with "&", not "?".
     */
    public static final String CHANNEL_INFO_STREAM_URL = apiBaseUrl + "channel/info?stream=1";
    public static final String CHOOSE_TYPE_URL = apiBaseUrl + "channel/chooseTypeInfos";
    public static final String UPDATE_CHANNEL_URL = apiBaseUrl + "channel/updatechannel";
    public static final String THANK_USER_URL = apiBaseUrl + "redpacket/thankuser";
    public static final String THANK_INFO_URL = apiBaseUrl + "redpacket/getthankinfo";
    /**
     * CURRENT_CASK_URL and ParcelLotteryUrls.CURRENT_CASK_LIST_URL build the same path from
     * apiBaseUrl, so they are equal once both classes load with the same base.
     */
    public static final String OPEN_CASK_URL = apiBaseUrl + "lottery/cask/openCask";
    public static final String CURRENT_CASK_URL = apiBaseUrl + "lottery/cask/getCurrentCask";
    public static final String SEND_RANDOM_REDPACKET_URL = apiBaseUrl + "redpacket/sendRandomRedPacket";
    public static final String DAY_COUNT_URL = apiBaseUrl + "/readpacket/daycount";

    /**
     * Plain mutable statics that start at 0 and "". They live for the whole process, any class can
     * write them, and nothing in this file resets them.
     */
    public static int cachedStatus = 0;
    public static int cachedFlag = 0;
    public static String cachedChannelId = "";
    public static String cachedRoomId = "";
  }

  /**
   * All five addresses end in "/live/" and differ only in host. They are literals, so they do not
   * depend on apiBaseUrl.
   */
  public static class RtmpUploadUrls {
    public static final String RTMP_UPLOAD_URL = "rtmp://upload.rtmp.mediahost.example/live/";
    public static final String RTMP_UPLOAD0_URL = "rtmp://upload0.rtmp.mediahost.example/live/";
    public static final String RTMP_UPLOAD2_URL = "rtmp://upload2.rtmp.mediahost.example/live/";

    public static final String RTMP_UPLOAD1_URL = "rtmp://upload1.rtmp.mediahost.example/live/";
    public static final String RTMP_FOREIGN_URL = "rtmp://upload.foreign.rtmp.mediahost.example/live/";

  }

  public static class MobileUrls {
    /**
     * Ends with "cid=", so the id is appended directly, e.g. ROOM_INFO_URL + "42" gives a query
     * with cid=42.
     */
    public static final String ROOM_INFO_URL = "http://sm.mediahost.example/SrcManager/roominfo?cid=";

    public static final String LOCAL_HOME_URL = "http://10.11.12.31/home.json";

    public static final String CID_SERVER_ASK_URL = "http://www.partnerlive.example/cidserver/ask";

    public static final String CID_HEARTBEAT_URL = "http://control.www.mediahost.example/cidserver/heartbeat";

    public static final String VERSION_JSON_URL = "http://apk.livestream.example/download/version.json";

    public static final String CONFIG_URL = "http://config.mobile.mediahost.example/MobileConfig/config";

    public static final String KEYLOG_URL = "http://config.mobile.mediahost.example/MobileConfig/keylog";

    public static final String MOBILE_REPORT_URL = "http://mobile.log.mediahost.example/report.gif";

    public static final String REPORT_PHP_URL = "http://report.mobile.mediahost.example/report/log.php";

    private static final String SRC_MANAGER_BASE_URL = "http://sm.mediahost.example/SrcManager/";

    /**
     * From here on, MobileUrls entries are built from apiBaseUrl when MobileUrls is first used,
     * not when ApiUrls loads.
     */
    public static final String HOME_DATA_URL = apiBaseUrl + "mobile/getHomeData";

    public static final String FUTURE_PROGRAMS_URL = apiBaseUrl + "mobile/getFuturePrograms";

    public static final String MATCH_TYPES_URL = apiBaseUrl + "channel/getmatchtypes";

    public static final String DIALECT_LIST_URL = apiBaseUrl + "dialect/dialectlist";

    public static final String DIALECT_TYPE_URL = apiBaseUrl + "dialect/dialecttype";

    /**
     * Ends with "/", so a type segment is appended directly after it without adding a separator.
     */
    public static final String CHANNEL_BY_TYPE_URL = apiBaseUrl + "channel/getchannelbytype/";

    public static final String ALL_CHANNELS_URL = apiBaseUrl + "mobile/getAllChannels";

    public static final String CSL_TOPIC_URL = apiBaseUrl + "zymanager/csltopic/getcsltopic";

    public static final String CSL_BIGMAN_URL = apiBaseUrl + "zymanager/cslbigman/getcslbigman";

    /**
     * DIALECT_TYPE_URL's path with a fixed query (dialect=all&num=4) already attached, so extra
     * parameters need "&".
     */
    public static final String DIALECT_ALL_URL = apiBaseUrl + "dialect/dialecttype?dialect=all&num=4";

    public static final String ZHANGYU_CHANNEL_URL = apiBaseUrl + "channel/getfeatured";
  }

  /**
   * All entries are built from apiBaseUrl when FavoriteUrls first loads, including the home and
   * phone-binding paths grouped here.
   */
  public static class FavoriteUrls {
    public static final String FAVORITE_LIST_URL = apiBaseUrl + "favorite/myv2";
    public static final String LIKE_URL = apiBaseUrl + "favorite/like";
    public static final String UNLIKE_URL = apiBaseUrl + "favorite/unlike";
    public static final String NOTICE_URL = apiBaseUrl + "favorite/notice";
    public static final String UNNOTICE_URL = apiBaseUrl + "favorite/unnotice";

    public static final String HOME_INFO_URL = apiBaseUrl + "home/info";
    public static final String LOGIN_CODE_URL = apiBaseUrl + "logins/code";

    public static final String BIND_PHONE_URL = apiBaseUrl + "home/bindphone";
    public static final String VALID_PHONE_URL = apiBaseUrl + "home/validphone";
  }

  /**
   * Every endpoint here is apiBaseUrl plus a path, evaluated on first use of GiftPayUrls.
   */
  public static class GiftPayUrls {
    public static final String GIFT_LIST_URL = apiBaseUrl + "gift/askGiflList";

    public static final String TASK_LIST_URL = apiBaseUrl + "task/list";
    public static final String SEND_GIFT_URL = apiBaseUrl + "gift/sendGift";
    public static final String ALI_PAY_URL = apiBaseUrl + "pay/payToAliByApp";
    public static final String WECHAT_PAY_URL = apiBaseUrl + "wechatpay/app";

    public static final String TASK_MONEY_URL = apiBaseUrl + "task/getMoney";
    public static final String PAY_RECORD_URL = apiBaseUrl + "pay/showPayRecordByPagingForApp";
    public static final String OPEN_REDPACKET_URL = apiBaseUrl + "redpacket/openRedPacket";
    public static final String REFLECT_URL = apiBaseUrl + "money/reflect";
    public static final String RMB_RECORD_URL = apiBaseUrl + "rmbRecord/showRMBRecordByPagingForApp";
    public static final String REDPACKET_MONEY_CONFIG_URL = apiBaseUrl + "redpacket/getmoneyconfig";
    public static final String CHECK_REDPACKET_URL = apiBaseUrl + "redpacket/checkRedPacket";

    public static final String ANIMATIONS_URL = apiBaseUrl + "animation/getAllAnimations";

    /**
     * The four free-gift paths share the prefix "freegift/freegift/", so a change to that prefix
     * must be made in all four.
     */
    public static final String GET_FREE_GIFT_URL = apiBaseUrl + "freegift/freegift/getfreegift";
    public static final String SEND_FREE_GIFT_URL = apiBaseUrl + "freegift/freegift/sendfreegift";
    public static final String FREE_GIFT_INFO_URL = apiBaseUrl + "freegift/freegift/getfreegiftinfo";
    public static final String FREE_GIFT_POPULARITY_URL = apiBaseUrl + "freegift/freegift/getfreegiftpopularity";
  }

  /**
   * All entries are apiBaseUrl plus a path, evaluated on first use of ParcelLotteryUrls.
   */
  public static class ParcelLotteryUrls {
    public static final String ACCEPT_PARCEL_URL = apiBaseUrl + "zymanager/parcel/accept";
    public static final String PARCEL_LIST_URL = apiBaseUrl + "zymanager/parcel/list";
    public static final String TABLE_INFOS_URL = apiBaseUrl + "lottery/lottery/getTableInfos";
    public static final String TURNTABLE_URL = apiBaseUrl + "lottery/lottery/turntableMibile";
    public static final String GET_LOTTERY_URL = apiBaseUrl + "lottery/lottery/getLottery";
    public static final String GET_LOTTERYS_URL = apiBaseUrl + "lottery/lottery/getLotterys";
    public static final String LOTTERY_RECORD_URL = apiBaseUrl + "lottery/lottery/getrecord";
    public static final String USE_PARCEL_URL = apiBaseUrl + "zymanager/parcel/use";
    public static final String CURRENT_CASK_LIST_URL = apiBaseUrl + "lottery/cask/getCurrentCask";
  }

  /**
   * Two apiBaseUrl-based endpoints that share the prefix "zymanager/horn/".
   */
  public static class HornUrls {
    public static final String HORN_INFO_URL = apiBaseUrl + "zymanager/horn/getHornInfo";
    public static final String SEND_HORN_URL = apiBaseUrl + "zymanager/horn/sendHorn";
  }

  /**
   * Top-level literals above apiBaseUrl do not depend on it, so reassigning the base never changes
   * them.
   */
  public static final String PUSH_URL = "http://api.mediahost.example/SourceManager/push";

  public static final String IMAGE_UPLOAD_URL = "http://upload.file.mediahost.example/upload/multiuploadimage";

  public static final String BAIDU_CHANNEL_KEY = "BaiduMobAd_CHANNEL";

  /**
   * Three literals are joined at compile time into one comma-separated list with no spaces. The
   * first two pieces end in a comma, so the join yields "...write,friendships_groups_read,...". A
   * scope added as a new piece needs its own separating comma.
   */
  public static final String WEIBO_SCOPES =
      "email,direct_messages_read,direct_messages_write," +
      "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
      "follow_app_official_microblog,invitation_write";

  /**
   * Non-final and ending in "/", so paths are appended without a leading slash, e.g. base +
   * "logins/login". It must stay above the top-level fields that use it, because a forward
   * reference by simple name in a static initialiser does not compile.
   */
  public static String apiBaseUrl = "http://www.livestream.example/";

  /**
   * Final, and unlike apiBaseUrl it has no trailing slash, so a path appended here needs a leading
   * "/".
   */
  public static final String WEBSITE_URL = "http://www.livestream.example";
  // 微博AppID
  public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_KEY";
  public static final int LIVE_APP_ID = 12375;
  public static final int PRODUCT_ID = 90908;

  public static final String PHONE_REGISTER_URL = apiBaseUrl + "logins/phoneregist";

  public static final String PIC_PHONE_CODE_URL = apiBaseUrl + "logins/picphonecode";

  public static final String LOGIN_URL = apiBaseUrl + "logins/login";

  public static final String LOGOUT_URL = apiBaseUrl + "logins/logout";

  public static final String PIC_CODE_URL = apiBaseUrl + "logins/getpiccode";

  public static final String AUTO_LOGIN_URL = apiBaseUrl + "logins/autologin";

  public static final String FORBID_INFO_URL = apiBaseUrl + "forbid/forbidinfo";

  public static final String FEEDBACK_UPDATE_URL = "http://feedback.mediahost.example/datamonitor/feedbackUpdate";

  public static final String CHANNEL_STATUS_URL = "http://api.mediahost.example/channelmanager/pc/status";

  /**
   * Same text as LiveConfig.STATS_REPORT_URL but a separate constant.
   */
  public static final String REPORT_LOG_URL = "http://log.mediahost.example/report.gif";

  /**
   * LiveConfig.CHANNEL_INFO_STREAM_URL is this path plus "?stream=1", built separately from
   * apiBaseUrl.
   */
  public static final String CHANNEL_INFO_URL = apiBaseUrl + "channel/info";

  public static final String MOBILE_OPEN_LOGIN_URL = apiBaseUrl + "logins/mobileopenlogin";

  public static final String KEEP_BODY_LIST_URL = apiBaseUrl + "zymanager/keepbody/keepbodyslist";

  public static final String KEEP_BODY_OTHER_URL = apiBaseUrl + "channel/keepbodyOther";

  public static final String WEIXIN_BIND_URL = apiBaseUrl + "logins/openweixinbind";

  public static final String BANNER_ACCEPT_URL = apiBaseUrl + "banner/accept";

  public static final String SEARCH_QUERY_URL = apiBaseUrl + "search/search/query";

  public static final String RECHARGE_ACTIVITY_URL = apiBaseUrl + "rechargeActivity/get";

  public static final String RECHARGE_DESC_URL = apiBaseUrl + "rechargeActivity/desc";

  public static final String ALL_CASK_URL = apiBaseUrl + "lottery/cask/getCurrentAllCask";

  public static final String ANCHOR_TASK_LEVEL_URL = apiBaseUrl + "zyrank/anchorTaskRecord/level";
  public static final String ANCHOR_TASK_URL = apiBaseUrl + "zyrank/anchorTask/get";

  /**
   * A send/get pair on the same "channel/" prefix. Both are evaluated at ApiUrls initialisation.
   */
  public static final String SEND_PLAY_END_SUGGEST_URL = apiBaseUrl + "channel/sendPlayEndSuggest";
  public static final String GET_PLAY_END_SUGGEST_URL = apiBaseUrl + "channel/getPlayEndSuggest";

  /**
   * Channel apply and certify-status endpoints. They are the last top-level fields evaluated from
   * apiBaseUrl.
   */
  public static final String CHANNEL_APPLY_URL = apiBaseUrl + "channel/apply";
  public static final String CERTIFY_STATUS_URL = apiBaseUrl + "channel/certifyStatus";
}
