/*
 * Static helpers that read and write single typed values in a named SharedPreferences file, plus
 * the string constants the app uses as file names and keys. Every call opens the file in
 * MODE_PRIVATE. Each put method edits one key and calls commit, which writes synchronously on the
 * calling thread; its boolean result is ignored and write exceptions reach the caller. Each get
 * method instead catches any exception, such as a ClassCastException when the stored value has
 * another type, and returns the caller's default. No state is kept here; every call goes through
 * the Context passed in.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Callers pass both the file name and the key, so nothing here ties a key constant to one file or
 * one value type; a key must be read with the same type it was written with.
 */
public class PrefsHelper {

    /** 上次退出播放页时的屏幕方向 (key 及其取值) */
    public static final String CHANNEL_CHANGED_SCREEN = "channel_changed_screen";
    /**
     * A getString default other than these two values lets a reader tell an unset key apart from a
     * saved orientation.
     */
    public static final String CHANNEL_CHANGED_SCREEN_PORTRAIT = "port";
    public static final String CHANNEL_CHANGED_SCREEN_LANDSCAPE = "land";

    /**
     * 移除key
     */
    public static void removeKey(Context context, String prefName,
                                 String key) {
        // Removing a key that is absent is not an error; commit still runs.
        SharedPreferences.Editor e = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        e.remove(key);
        e.commit();
    }

    public static void putString(Context context, String prefName,
                                 String key, String value) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        // Per the Android API, a null value here acts like removing the key.
        e.putString(key, value);
        e.commit();
    }

    public static String getString(Context context, String prefName,
                                    String key, String defaultValue) {
        // Also returns defaultValue when the key holds a non-string value, since getString then
        // throws and the catch swallows it.
        try {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * A key written here as a long and later read with getInt hits that type mismatch, so getInt
     * returns its default.
     */
    public static void putLong(Context context, String prefName, String key,
                               long value) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        e.putLong(key, value);
        e.commit();
    }

    public static long getLong(Context context, String prefName, String key,
                                long defaultValue) {
        try {
            // A null context is covered too: the NullPointerException is caught and defaultValue
            // returned, whereas every put method would throw instead.
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getLong(key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static void putInt(Context context, String prefName, String key,
                              int value) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        // An int and a long cannot coexist under one key; the last put wins and decides which
        // getter still works.
        e.putInt(key, value);
        e.commit();
    }

    /**
     * Stored ints are not widened, so getLong on an int key also falls back to its default.
     */
    public static int getInt(Context context, String prefName, String key,
                              int defaultValue) {
        try {
            // No Exception escapes this getter, so a caller cannot tell a missing key from one
            // that could not be read.
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static void putFloat(Context context, String prefName, String key,
                                float value) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        // Floats are stored as float, so getLong or getInt on this key also fall back to their
        // defaults.
        e.putFloat(key, value);
        e.commit();
    }

    public static float getFloat(Context context, String prefName, String key,
                                  float defaultValue) {
        try {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getFloat(key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static void putBoolean(Context context, String prefName,
                                  String key, boolean value) {
        SharedPreferences.Editor e = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        e.putBoolean(key, value);
        e.commit();
    }

    public static boolean getBoolean(Context context, String prefName,
                                      String key, boolean defaultValue) {
        try {
            // Example: a key written with putString(…, "true") is not parsed; getBoolean throws on
            // it and returns defaultValue.
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 清楚所有数据
     */
    public static void clearPreferences(Context context, String prefName) {
        try {
            // Removes every key of this file in one commit; unlike the other writers it swallows
            // exceptions, so a failure does not reach the caller.
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear()
                    .commit();
        } catch (Exception e) {
        }
    }

    /**
     * The constants below are plain strings passed as prefName or key; their values are what is
     * stored on disk, so changing one leaves data saved under the old string unread.
     */
    public static final String UI_PARAMETER = "ui_parameter";

    public static final String USER_SEARCH = "user_search";

    /** 用户搜索记录 */
    public static final String USER_SEARCH_RECORDS = "user_search_records";

    public static final String ZYTV_KEY_LOCATION = "zytv_key_location";

    public static final String ADVIEW_ID_ = "adview_id_";

    // 弹窗关闭时间
    public static final String KEY_LAST_CLOSE_NO_DELAY_WINDOW_TIME = "key_last_close_no_delay_window_time";

    public static final String DEFAULT_PAY_WAY = "default_pay_way";

    /** 首次启动app */
    public static final String USER_FIRST_LAUNCH = "user_first_launch";

    public static final String USER_INFO = "user_info";
    public static final String USER_INFO_UNAME = "user_info_uname";
    public static final String USER_INFO_FIGURL = "user_info_figurl";

    public static final String USER_INFO_U = "user_info_u";
    public static final String USER_INFO_P = "user_info_p";
    public static final String USER_INFO_U_ID = "user_info_u_id";

    public static final String KEY_RESUME_COUNT = "key_resume_count";

    public static final String ENABLE_PUSH_NORMAL = "enable_push_normal";

    public static final String ZYTV_USER_DATA_ADDR = "zytv_user_data_addr";

    /**
     * 是否只看wifi
     */
    public static final String WATCH_ONLY_WIFI = "watch_only_wifi";

    /** android的横屏版本（手势）是否需要显示 */
    public static final String GESTURE_TAG_NEED_SHOW = "gesture_tag_need_show";

    /** android的竖屏版本标识图片是否需要显示 */
    public static final String GESTURE_TAG_NEED_SHOW_PORTRAIT = "gesture_tag_need_show_portrait";

    /** android的竖屏版本标识图片是否需要显示,横屏重新 */
    public static final String GESTURE_TAG_NEED_SHOW_PORTRAIT_INTERACTION = "gesture_tag_need_show_portrait_interaction";

    /** android的竖屏版本标识图片是否需要显示,横屏清屏 */
    public static final String GESTURE_TAG_NEED_SHOW_PORTRAIT_CLEAR = "gesture_tag_need_show_portrait_clear";

    public static final String RTMP_SETTING_BROADCAST = "rtmp_setting_broadcast";

    public static final String DEFINITION_SETTING_BROADCAST = "definition_setting_broadcast";

    /** android_tv的竖屏版本标识图片是否需要显示 */
    public static final String GESTURE_TAG_NEED_SHOW_SETTING_BROADCAST = "gesture_tag_need_show_setting_broadcast";

    /** android_tv的竖屏版本标题显示 */
    public static final String PORTRAIT_TITLE = "portrait_title";

    /** android_tv的竖屏版本标题封面显示 */
    public static final String PORTRAIT_TITLE_FENGMIAN_IMAGE_URL = "portrait_title_fengmian_image_url";

    /** 消息免打扰设置 */
    public static final String ENABLE_PUSH_CHANNEL_BROADCASTING = "enable_push_channel_broadcasting";

    /** 应用上一次版本号 */
    public static final String LAST_VERSION = "last_version";

    /**
     * This key and the next differ only in their suffix; their values are mixed-case and must
     * match exactly, since keys are case-sensitive.
     */
    public static final String IJK_USINGMEDIACODEC_GLOBAL = "ijk_usingMediaCodec_Global";

    public static final String IJK_USINGMEDIACODEC_LOCAL = "ijk_usingMediaCodec_Local";

    /** 应用市场所选择的分类 */
    public static final String KEY_ASSISTANT_CATEGORY = "key_assistant_category";
    /** 应用市场所选择的子分类 */
    public static final String KEY_ASSISTANT_SUBCATEGORY = "key_assistant_subcategory";

    public static final String USER_REMIND = "user_remind";

    public static final String USER_REMIND_PROGRAMS_ID = "user_remind_programs_id";

    /** 广告的数据 */
    public static final String ADS_DATA_SHOWED = "ads_data_showed";
    public static final String ZYTV_AD_SHOW = "zytv_ad_show";
    public static final String ZYTV_AD_CONFIG = "zytv_ad_config";

    public static final String ZYTV_USER_DATA = "zytv_user_data";

    /**账号数据*/
    public static final String FY_ID = "fy_id";
    public static final String DEVICE_ID = "device_id";

    /** 用户配置数据 */
    public static final String USER_GENERAL_SETTING_DATA = "user_general_setting_data";
    public static final String USER_COMMON_DATA = "user_common_data";
    /** 充值相关 */
    public static final String USER_PAY_DATA = "user_pay_data";

    /** 主播端显示礼物动画缓存 */
    public static final String GIFT_ANIM_DATA = "gift_anim_data";

    public static final String FYTPAD = "fytpad";

    public static final String ZY_IJKPLAYER = "zy_ijkplayer";

    /**
     * 联系人读取时间
     */
    public static final String CONTACT_READ_TIME = "contact_read_time";

    /**
     * Its value differs from KEY_ASSISTANT_CATEGORY, so the two categories sit under separate keys
     * even within one file.
     */
    public static final String FILE_ASSISTANT_CATEGORY = "file_assistant_category";

    /**
     * 安装应用上报时间
     */
    public static final String KEY_INSTALL_APP_REPORT_DAY = "key_install_app_report_day";

}
