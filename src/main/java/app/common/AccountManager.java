/*
 * Keeps the signed-in user's session in a lazily created singleton: credentials and profile in the
 * "user_info" preferences file, and account figures and a list of PropSummary items in memory.
 * Password, registration, Weixin, QQ and Weibo logins each store their callback and end in a
 * network call on a new thread. On success they write userInfo and preferences, report through the
 * callback, then call fetchAccountInfo to load money, balance and props. A PollThread started by
 * the constructor loops forever, re-authenticating from the saved credentials.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.follow.FollowManager;
import app.model.PropSummary;
import app.weibo.WeiboAuthCallback;
import app.weibo.WeiboConfig;
import app.weibo.WeiboToken;
import app.weibo.sso.WeiboSsoAuth;

import cn.fraudmetrix.sdk.FMAgent;

import com.sina.weibo.sdk.exception.WeiboException;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;
import com.landeza.UserAccount;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inner thread classes write this instance's fields, such as userInfo, money and accounts,
 * directly from their own threads, while callers read them through the getters.
 */
public class AccountManager {

    public static final String EMPTY = "";
    /**
     * Stays null until loginWithTencent creates it; if saveTokenFromJson runs before that, it
     * fails inside its try and returns quietly.
     */
    public static Tencent tencent;
    private static AccountManager instance;
    /**
     * Built on the first loginWithWeibo with that call's activity and reused afterwards; logout
     * sets it to null so the next Weibo login builds a fresh one.
     */
    private static WeiboSsoAuth weiboSsoAuth;
    private static final String WEIBO_USER_URL = "https://api.weibo.com/2/users/show.json";
    /**
     * Static list of PropSummary items: AccountInfoFetcher replaces it with the server list,
     * addPackage merges into it, logout swaps in an empty list, and getAccounts hands out shallow
     * copies.
     */
    private static ArrayList accounts = new ArrayList();
    /**
     * refreshTask and timer are owned by scheduleRefresh, which cancels both before scheduling a
     * new one-shot refresh.
     */
    private RefreshTask refreshTask;
    private WeiboConfig weiboConfig;
    private WeiboToken weiboToken;
    /**
     * Each entry method overwrites its callback field before starting work, and the threads read
     * the field only when they finish. A second call made before the first ends therefore sends
     * both results to the newer callback.
     */
    private PasswordLoginCallback passwordLoginCallback;
    private RegisterCallback registerCallback;
    ThirdPartyCallback thirdPartyCallback;
    private BindCallback bindCallback;
    private Timer timer;
    /**
     * Null after clearUserInfo, so callers must check it; getToken already maps null to "".
     */
    private UserAccount userInfo = null;
    private int money = 0;
    private boolean hasPhone = false;
    private String phone = "";
    /**
     * Raw value from the account-info response; getBalanceText divides it by 100 for display.
     */
    private double balance = 0.0D;
    private boolean hasWxOpenId = false;
    private boolean sendDm = false;
    private boolean anchor = false;
    private String coverUrl = "";
    private String applyStatus = "";
    private boolean certified = false;
    private int certifyStatus = 0;
    /**
     * Started in the constructor, so the first getInstance call begins an auto-login loop that
     * never exits on its own.
     */
    public Thread pollThread = new PollThread();
    /**
     * QqInfoHandler calls the no-argument Handler constructor, which binds to the Looper of the
     * constructing thread and throws when that thread has none. The first getInstance must
     * therefore happen on a Looper thread such as the main thread.
     */
    Handler handler = new QqInfoHandler(this);
    IUiListener tencentListener = new TencentLoginListener(this);
    /**
     * True while an AccountInfoFetcher is running; fetchAccountInfo returns early when it is set,
     * and isFetchingAccountInfo exposes it.
     */
    private boolean fetching;

    /**
     * Needs DeviceInfo's application context to be available already, since every getter here
     * reads preferences through it; userInfo is rebuilt from the saved values, so it is non-null
     * here even when nobody is logged in.
     */
    private AccountManager() {
        fetching = false;
        userInfo = new UserAccount("", getUserName(), getFigureUrl(), getAccountName(), getPassword(), getUid());
        pollThread.start();
    }

    /**
     * Creates the instance on first call; that first call also starts pollThread and binds handler
     * to the calling thread.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Returns at once; PasswordLoginThread posts the login and reports to the callback on its own
     * thread.
     */
    public void loginWithPassword(String s, String s1, PasswordLoginCallback passwordlogincallback) {
        passwordLoginCallback = passwordlogincallback;
        (new PasswordLoginThread(s, s1)).start();
    }

    /**
     * Returns true when startActivity returns normally and false when it throws any exception, for
     * example when no activity resolves the intent.
     */
    public boolean tryStartActivity(Activity activity) {
        boolean flag = false;
        Intent intent = new Intent();
        intent.setData(Uri.parse(""));
        try {
            activity.startActivity(intent);
            flag = true;
        } catch (Exception exception) {
            return flag;
        }
        return flag;
    }

    /**
     * clearUserInfo runs first, so preferences and header params are gone before the follow data
     * and the stored Weibo token are cleared and the cached figures reset. pollThread keeps
     * running, but it then finds no credentials and removes user_info_u_id again.
     */
    public void logout() {
        clearUserInfo();
        FollowManager.getInstance().clearFollowList();
        FollowManager.getInstance().clearPushTags();
        WeiboTokenStore.clearToken(DeviceInfo.getInstance().getAppContext());
        weiboToken = new WeiboToken();
        // Both are dropped so the next loginWithWeibo builds a new config and auth object bound to
        // that call's activity.
        weiboConfig = null;
        weiboSsoAuth = null;
        money = 0;
        balance = 0.0D;
        hasWxOpenId = false;
        hasPhone = false;
        phone = "";
        sendDm = false;
        anchor = false;
        coverUrl = "";
        applyStatus = "";
        accounts = new ArrayList();
    }

    /**
     * Does nothing unless tencent exists and tencent.c() returns true. Otherwise the user-info
     * reply travels from TencentMessageListener through handler to QqInfoHandler, which starts the
     * third-party login.
     */
    final void fetchTencentUserInfo() {
        if (tencent == null || !tencent.c()) {
            return;
        } else {
            (new UserInfo(DeviceInfo.getInstance().getAppContext(), tencent.i())).getUserInfo(new TencentMessageListener(this));
            return;
        }
    }

    /**
     * Applies the token only when access_token, expires_in and openid are all present and
     * non-empty; a missing key makes getString throw, and that or any other exception is
     * swallowed.
     */
    public static void saveTokenFromJson(JSONObject jsonobject) {
        try {
            String token = jsonobject.getString("access_token");
            String expire = jsonobject.getString("expires_in");
            String openId = jsonobject.getString("openid");
            if (!StringUtil.isEmpty(token) && !StringUtil.isEmpty(expire) && !StringUtil.isEmpty(openId)) {
                tencent.a(token, expire);
                tencent.a(openId);
            }
        } catch (Exception _ex) {
            return;
        }
    }

    /**
     * Creates the static Tencent client once. When tencent.c() is false it calls tencent.a with
     * the activity and tencentListener; otherwise it calls tencent.a with the app context and
     * requests the user info straight away. The host activity passes its results back through
     * onTencentActivityResult.
     */
    public void loginWithTencent(Activity activity, ThirdPartyCallback thirdpartycallback) {
        thirdPartyCallback = thirdpartycallback;
        if (tencent == null) {
            tencent = Tencent.createInstance("", DeviceInfo.getInstance().getAppContext());
        }
        if (!tencent.c()) {
            tencent.a(activity, "all", tencentListener);
        } else {
            tencent.a(DeviceInfo.getInstance().getAppContext());
            fetchTencentUserInfo();
        }
    }

    /**
     * Ignored until loginWithTencent has created the client.
     */
    public void onTencentActivityResult(int i, int j, Intent intent) {
        if (tencent != null) {
            tencent.onActivityResult(i, j, intent);
        }
    }

    /**
     * Arguments are openId, nickname, figure URL and unionId in that order, with "androidwx" as
     * the source; the thread rejects an empty openId or nickname and omits an empty unionId from
     * the request.
     */
    public void loginWithWeixin(String s, String s1, String s2, String s3,
            ThirdPartyCallback thirdpartycallback) {
        thirdPartyCallback = thirdpartycallback;
        (new ThirdPartyLoginThread(s, "androidwx", s1, s2, s3)).start();
    }

    /**
     * The config and auth object are built on the first call and reused, so later calls keep the
     * first activity until logout clears them. Success flows from WeiboAuthListener to
     * WeiboUserInfoThread, then to a ThirdPartyLoginThread with source "androidwb".
     */
    public void loginWithWeibo(Activity activity, ThirdPartyCallback thirdpartycallback) {
        thirdPartyCallback = thirdpartycallback;
        if (weiboConfig == null) {
            weiboConfig = new WeiboConfig(activity, "",
                    "", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        }
        if (weiboSsoAuth == null) {
            weiboSsoAuth = new WeiboSsoAuth(activity, weiboConfig);
        }
        weiboSsoAuth.authorize(new WeiboAuthListener());
    }

    /**
     * Ignored until loginWithWeibo has created the auth object.
     */
    public void onWeiboActivityResult(int i, int j, Intent intent) {
        if (weiboSsoAuth != null) {
            weiboSsoAuth.onActivityResult(i, j, intent);
        }
    }

    /**
     * Same argument order as loginWithWeixin, but BindWxThread only posts the binding and reports
     * the outcome; stored user data is left unchanged.
     */
    public void bindWeixin(String s, String s1, String s2, String s3,
            BindCallback bindcallback) {
        bindCallback = bindcallback;
        (new BindWxThread(s, "androidwx", s1, s2, s3)).start();
    }

    /**
     * Arguments map to user name, password, phone, country, phone code, picture code and openId,
     * in that order, as RegisterThread's constructor assigns them.
     */
    public void register(String s, String s1, String s2, String s3, String s4, String s5, String s6,
            RegisterCallback registercallback) {
        registerCallback = registercallback;
        (new RegisterThread(s, s1, s2, s3, s4, s5, s6)).start();
    }

    /**
     * Cancels the pending task and its timer before scheduling, so only the latest call fires,
     * once, after i milliseconds. Example: scheduleRefresh(5000) followed two seconds later by
     * scheduleRefresh(1000) yields a single fetch about three seconds after the first call. A
     * negative i makes Timer.schedule throw IllegalArgumentException.
     */
    public void scheduleRefresh(int i) {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer();
        refreshTask = new RefreshTask();
        timer.schedule(refreshTask, i);
    }

    /**
     * Skipped while a fetch is running or when NetworkUtil reports no connection; the started
     * thread sets fetching itself.
     */
    public void fetchAccountInfo() {
        if (fetching) {
            return;
        }
        if (NetworkUtil.isNetworkConnected(DeviceInfo.getInstance().getAppContext())) {
            (new AccountInfoFetcher()).start();
        }
    }

    public boolean isFetchingAccountInfo() {
        return fetching;
    }

    /**
     * ArrayList.clone copies the list but not the PropSummary objects, so changing an item's total
     * through the copy also changes the shared item.
     */
    public ArrayList getAccounts() {
        return (ArrayList) accounts.clone();
    }

    public boolean hasPhone() {
        return hasPhone;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSendDm() {
        return sendDm;
    }

    /**
     * Parameters go, in order, to keys user_info_uname, user_info_figurl, user_info_u, user_info_p
     * and user_info_u_id; getUid, and so isLoggedIn, read the last one.
     */
    public void saveUserInfo(String s, String s1, String s2, String s3,
            String s4) {
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_uname", s);
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_figurl", s1);
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_u", s2);
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_p", s3);
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_u_id", s4);
    }

    /**
     * Writes empty strings instead of removing the keys; since every getter here defaults to "",
     * readers see no difference. userInfo becomes null, so getToken returns "" afterwards.
     */
    public void clearUserInfo() {
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_uname", "");
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_figurl", "");
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_u", "");
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_p", "");
        PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_u_id", "");
        userInfo = null;
        RequestHeaders.removeParam("uid");
        RequestHeaders.removeParam("");
        RequestHeaders.removeParam("");
        RequestHeaders.removeParam("");
    }

    /**
     * Based only on the stored user_info_u_id, which PollThread removes when credentials are
     * missing or the server refuses them.
     */
    public boolean isLoggedIn() {
        return !StringUtil.isEmpty(getUid());
    }

    public String getUid() {
        return PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_u_id", "");
    }

    public String getAccountName() {
        return PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_u", "");
    }

    public String getPassword() {
        return PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_p", "");
    }

    public String getUserName() {
        return PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_uname", "");
    }

    public String getFigureUrl() {
        return PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(), "user_info",
                "user_info_figurl", "");
    }

    /**
     * May be null after clearUserInfo.
     */
    public UserAccount getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserAccount useraccount) {
        userInfo = useraccount;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int i) {
        money = i;
    }

    /**
     * Returns "0" for a zero balance and otherwise the value divided by 100 with exactly two
     * decimals and at least one integer digit: 12345 gives "123.45", 5 gives "0.05", -250 gives
     * "-2.50".
     */
    public String getBalanceText() {
        String s = "0";
        if (balance != 0.0D) {
            double amount = balance / 100D;
            DecimalFormat decimalformat = new DecimalFormat("#0.00");
            s = decimalformat.format(amount);
        }
        return s;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String s) {
        coverUrl = s;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String s) {
        applyStatus = s;
    }

    public boolean hasWxOpenId() {
        return hasWxOpenId;
    }

    /**
     * Returns "" when no user is loaded, otherwise the token held by userInfo.
     */
    public String getToken() {
        return userInfo == null ? "" : userInfo.getToken();
    }

    public void setCertified(boolean b) {
        certified = b;
    }

    public void setCertifyStatus(int i) {
        certifyStatus = i;
    }

    /**
     * Adds a prop to the package list; a prop already held gets its total raised.
     */
    public void addPackage(PropSummary prop) {
        // Matches by propId with StringUtil.isEqual and stops at the first match: a held A with
        // total 2 plus an incoming A with total 3 gives 5, and the list keeps its size. An
        // unmatched prop is appended as the same object, and the next AccountInfoFetcher run
        // replaces the whole list.
        for (int i = 0; i < accounts.size(); i++) {
            PropSummary item = (PropSummary) accounts.get(i);
            if (StringUtil.isEqual(item.getPropId(), prop.getPropId())) {
                item.setTotal(item.getTotal() + prop.getTotal());
                return;
            }
        }
        accounts.add(prop);
    }

    // Inner classes

    class AccountInfoFetcher extends Thread {

        /**
         * Runs two requests one after another, account figures first and then the prop list.
         * Fields are assigned as each value is parsed, so an error part-way leaves earlier fields
         * updated, later ones unchanged, and no broadcast sent.
         */
        @Override
        public void run() {
            fetching = true;
            String result = HttpUtils.postForm(
                    ApiUrls.FavoriteUrls.HOME_INFO_URL, null, RequestHeaders.getHeaderString());
            System.out.println("------URL_GET_USER_ACCOUNT_INFO----->" + result);
            try {
                JSONObject jObject = new JSONObject(result);
                // getInt throws when money is missing or not numeric, which aborts the update
                // before any field changes.
                money = jObject.getInt("money");
                balance = jObject.optDouble("", 0);
                String openWxId = jObject.optString("openwxid", "");
                // A missing or empty value, or the literal text "null", counts as no id; hasPhone
                // below uses the same rule.
                hasWxOpenId = !StringUtil.isEmpty(openWxId)
                        && !StringUtil.isEqual(openWxId, "null");
                String phoneRet = jObject.optString("phone", "");
                // phone keeps the raw value, even the text "null", while hasPhone is false for it.
                phone = phoneRet;
                hasPhone = !StringUtil.isEmpty(phoneRet)
                        && !StringUtil.isEqual(phoneRet, "null");
                sendDm = jObject.optBoolean("senddm", false);
                anchor = jObject.optBoolean("isanchor", false);
                coverUrl = jObject.optString("coverUrl", "");
                applyStatus = jObject.optString("applystatus", "");
                Map params = new HashMap();
                // The prop request sends the stored account name from user_info_u as uid.
                params.put("uid", getInstance().getAccountName());
                String result2 = HttpUtils.postForm(
                        ApiUrls.ParcelLotteryUrls.ACCEPT_PARCEL_URL, params,
                        RequestHeaders.getHeaderString());
                // The reply must be a JSON array. Items for which PropSummary.fromJson returns
                // null are skipped, and the new list replaces the old one wholesale, dropping
                // anything addPackage merged in meanwhile.
                JSONArray jArray = new JSONArray(result2);
                ArrayList list = new ArrayList();
                for (int i = 0; i < jArray.length(); i++) {
                    PropSummary prop = PropSummary.fromJson(jArray.getJSONObject(i));
                    if (prop != null) {
                        list.add(prop);
                    }
                }
                accounts = list;
                // Broadcast only after both replies have been parsed, so receivers can read every
                // updated getter.
                Intent intent = new Intent();
                intent.setAction("action_zytv_user_account_info_updated");
                DeviceInfo.getInstance().getAppContext().sendBroadcast(intent);
            } catch (Exception e) {
            }
            // Reached after success and after any exception caught above, so a caught failure does
            // not leave fetching set.
            fetching = false;
        }
    }

    public interface BindCallback {
        void onResult(boolean success, String msg);
    }

    /**
     * Shows a toast for every outcome; onJsonSuccess, empty here, runs only for a non-null,
     * non-empty JSON reply.
     */
    class BaseTencentListener implements IUiListener {

        @Override
        public void onComplete(Object object) {
            if (object == null) {
                ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "");
            } else {

                JSONObject jsonObject = (JSONObject) object;
                if (jsonObject != null && jsonObject.length() == 0) {
                    ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "");
                    return;
                }
                ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "");
                onJsonSuccess((JSONObject) object);
            }
        }

        protected void onJsonSuccess(JSONObject jsonobject) {
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), "");
        }

        BaseTencentListener() {
        }
    }

    public interface RegisterCallback {
        void onResult(boolean success, String msg);
    }

    /**
     * Runs on the Timer's own thread and does one fetch, so the work happens off the thread that
     * called scheduleRefresh.
     */
    class RefreshTask extends TimerTask {

        @Override
        public void run() {
            fetchAccountInfo();
        }
    }

    private class PasswordLoginThread extends Thread {

        String userName = "";
        String password = "";

        public PasswordLoginThread(String s, String s1) {
            userName = "";
            password = "";
            userName = s;
            password = s1;
        }

        @Override
        public void run() {
            Map params = new HashMap();
            params.put("uname", userName);
            params.put("upass", password);
            params.put("platform", "android");
            // The value returned by FMAgent.onEvent is sent as black_box together with the
            // credentials.
            String blackbox = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
            System.out.println("" + blackbox);
            params.put("black_box", blackbox);
            // Any exception, whether from the request, the parse or a missing key, ends in
            // onResult(false, "").
            try {
                String json = HttpUtils.postRequest(ApiUrls.LOGIN_URL, params);
                JSONObject jsonObject = new JSONObject(json);
                int status_code = jsonObject.getInt("");
                String desc = jsonObject.getString("desc");
                // A status of 0 means success; any other status passes the server's desc to the
                // callback.
                if (status_code == 0) {
                    JSONObject userObject = jsonObject.getJSONObject("user");
                    String userName = userObject.getString("uname");
                    String figurl = userObject.getString("figureurl");
                    String uid = userObject.getString("");
                    String u = userObject.getString("");
                    String p = userObject.getString("");
                    // Even with status 0, the login fails unless uid, u and p are all non-empty.
                    if (StringUtil.isNotEmpty(uid) && StringUtil.isNotEmpty(u)
                            && StringUtil.isNotEmpty(p)) {
                        // Memory and preferences are updated before the callback, so the callback
                        // already sees isLoggedIn as true and the new token; follow data and
                        // account info are refreshed after it.
                        userInfo = new UserAccount("", userName, figurl, uid, u, p);
                        saveUserInfo(userName, figurl, uid, u, p);
                        passwordLoginCallback.onResult(true, "");
                        FollowManager.getInstance().refresh();
                        System.out.println("----push----->login");
                        fetchAccountInfo();
                        return;
                    } else {
                        passwordLoginCallback.onResult(false, "");
                        return;
                    }
                } else {
                    passwordLoginCallback.onResult(false, desc);
                    return;
                }
            } catch (Exception e) {
                passwordLoginCallback.onResult(false, "");
            }
            return;
        }
    }

    /**
     * Endless background loop that re-authenticates from the saved user_info_u and user_info_p
     * values.
     */
    class PollThread extends Thread {

        /**
         * Both delays are milliseconds handed to sleep: retryDelay after a status of 0,
         * pollInterval otherwise.
         */
        int retryDelay = 0x2bf20;
        int pollInterval = 0x36ee80;
        /**
         * Names for the status codes; pollStatus returns the matching literal values.
         */
        final int statusFailed = -1;
        final int statusSuccess = 1;
        final int statusIdle = 0;

        /**
         * Returns -1 when credentials are missing or the server refuses them, removing
         * user_info_u_id in both cases. Returns 1 when the server accepts them, and also when the
         * reply is not valid JSON, which leaves stored data as it was.
         */
        public int pollStatus() {
            String userName = PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(),
                    "user_info", "user_info_u", "");
            String password = PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(),
                    "user_info", "user_info_p", "");
            if (StringUtil.isEmpty(userName) || StringUtil.isEmpty(password)) {
                PrefsHelper.removeKey(DeviceInfo.getInstance().getAppContext(), "user_info",
                        "user_info_u_id");
                return -1;
            }
            Map map = new HashMap();
            map.put("platform", "android");
            // The credentials go into the shared RequestHeaders params before the request, and
            // nothing here removes them afterwards.
            RequestHeaders.putParam("", userName);
            RequestHeaders.putParam("", password);
            String result = HttpUtils.postForm(ApiUrls.AUTO_LOGIN_URL, map,
                    RequestHeaders.getHeaderString());
            try {
                JSONObject jObject = new JSONObject(result);
                int state_code = jObject.optInt("", -1);
                String tempUid = jObject.optString("", "");
                // Success needs status 0 and a non-empty uid. The new uid is saved so isLoggedIn
                // turns true, userInfo is rebuilt from the stored name and picture, and account
                // info is fetched.
                if (state_code == 0 && StringUtil.isNotEmpty(tempUid)) {
                    System.out.println("" + tempUid);
                    String userName1 = PrefsHelper.getString(
                            DeviceInfo.getInstance().getAppContext(), "user_info",
                            "user_info_uname", "");
                    String figure_url = PrefsHelper.getString(
                            DeviceInfo.getInstance().getAppContext(), "user_info",
                            "user_info_figurl", "");
                    userInfo = new UserAccount("", userName1, figure_url, userName, password, tempUid);
                    PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_info",
                            "user_info_u_id", tempUid);
                    fetchAccountInfo();
                    return 1;
                }
                PrefsHelper.removeKey(DeviceInfo.getInstance().getAppContext(), "user_info",
                        "user_info_u_id");
            } catch (JSONException e) {
                return 1;
            }
            return -1;
        }

        @Override
        public void run() {
            // Tries once at start, then sleeps after every attempt; an interrupt only ends the
            // current sleep early, because the exception is swallowed.
            while (true) {
                int state = pollStatus();
                int delayTime = pollInterval;
                if (state == -1 || state == 1) {
                    delayTime = pollInterval;
                }
                if (state == 0) {
                    delayTime = retryDelay;
                }
                try {
                    sleep(delayTime);
                } catch (Exception e) {
                }
            }
        }

        PollThread() {
        }
    }

    public interface PasswordLoginCallback {
        void onResult(boolean success, String msg);
    }

    private class RegisterThread extends Thread {

        String userName = "";
        String password = "";
        String phone = "";
        String phoneCode = "";
        String picCode = "";
        String openId = "";
        String country = "";

        @Override
        public void run() {
            Map param = new HashMap();
            param.put("uname", userName);
            param.put("phone", phone);
            param.put("phonecode", phoneCode);
            param.put("piccode", picCode);
            param.put("upass", password);
            param.put("platform", "android");
            param.put("country", country);
            param.put("channelname", DeviceInfo.getInstance().getChannel());
            String blackbox = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
            System.out.println("" + blackbox);
            param.put("black_box", blackbox);
            // openId is set as a header param before the request; it is removed again on any
            // failure and kept after a successful registration.
            RequestHeaders.putParam("", openId);
            String json = HttpUtils.postForm(ApiUrls.PHONE_REGISTER_URL, param,
                    RequestHeaders.getHeaderString());
            try {
                JSONObject jObject = new JSONObject(json);
                int state_code = jObject.getInt("");
                String desc = jObject.getString("desc");
                // On success, openId is passed as saveUserInfo's fourth argument, so it lands
                // under user_info_p, and also goes into userInfo. A non-zero status passes desc to
                // the callback.
                if (state_code == 0) {
                    JSONObject user = jObject.getJSONObject("user");
                    String uname = user.getString("uname");
                    String figurl = user.getString("figureurl");
                    String uid = user.getString("");
                    String u = user.getString("");
                    saveUserInfo(uname, figurl, uid, u, openId);
                    userInfo = new UserAccount("", uname, figurl, uid, u, openId);
                    registerCallback.onResult(true, "");
                    fetchAccountInfo();
                } else {
                    RequestHeaders.removeParam("");
                    registerCallback.onResult(false, desc);
                }
            } catch (Exception e) {
                RequestHeaders.removeParam("");
                registerCallback.onResult(false, "");
            }
        }

        /**
         * Arguments arrive as user name, password, phone, country, phone code, picture code and
         * openId, so country comes before the codes, unlike the field order.
         */
        public RegisterThread(String s, String s1, String s2, String s3,
                String s4, String s5, String s6) {
            userName = "";
            password = "";
            phone = "";
            phoneCode = "";
            picCode = "";
            openId = "";
            country = "";
            userName = s;
            password = s1;
            phone = s2;
            country = s3;
            phoneCode = s4;
            picCode = s5;
            openId = s6;
        }

    }

    /**
     * Shared by the Weixin, Weibo and QQ logins, which differ only in the source and profile
     * values passed in.
     */
    class ThirdPartyLoginThread extends Thread {

        String openId = "";
        String from = "";
        String nickName = "";
        String figureUrl = "";
        String unionId = "";

        @Override
        public void run() {
            // Fails at once, without a request, when openId, source or nickname is empty.
            if (StringUtil.isEmpty(openId) || StringUtil.isEmpty(from)
                    || StringUtil.isEmpty(nickName)) {
                thirdPartyCallback.onResult(false, "");
                return;
            }
            Map params = new HashMap();
            params.put("openid", openId);
            params.put("from", from);
            params.put("nickname", nickName);
            params.put("figurl", figureUrl);
            params.put("platform", "android");
            params.put("channelname", DeviceInfo.getInstance().getChannel());
            String blackbox = FMAgent.onEvent(DeviceInfo.getInstance().getAppContext());
            System.out.println("------black_box----->" + blackbox);
            params.put("black_box", blackbox);
            if (StringUtil.isNotEmpty(unionId)) {
                params.put("unionid", unionId);
            }
            try {
                // Sent as a GET with the parameters; success handling matches PasswordLoginThread,
                // including the check that uid, u and p are non-empty.
                String json = HttpUtils.getRequest(ApiUrls.MOBILE_OPEN_LOGIN_URL, params);
                JSONObject jObject = new JSONObject(json);
                int state_code = jObject.getInt("");
                String desc = jObject.getString("desc");
                if (state_code == 0) {
                    JSONObject user = jObject.getJSONObject("user");
                    String uname = user.getString("uname");
                    String figurl = user.getString("figureurl");
                    String uid = user.getString("");
                    String u = user.getString("");
                    String p = user.getString("");
                    if (StringUtil.isNotEmpty(uid) && StringUtil.isNotEmpty(u)
                            && StringUtil.isNotEmpty(p)) {
                        userInfo = new UserAccount("", uname, figurl, uid, u, p);
                        saveUserInfo(uname, figurl, uid, u, p);
                        thirdPartyCallback.onResult(true, "");
                        FollowManager.getInstance().refresh();
                        System.out.println("----push----->third login");
                        fetchAccountInfo();
                        return;
                    }
                    thirdPartyCallback.onResult(false, "");
                } else {
                    thirdPartyCallback.onResult(false, desc);
                }
            } catch (Exception e) {
                thirdPartyCallback.onResult(false, "");
            }
        }

        public ThirdPartyLoginThread(String s, String s1, String s2,
                String s3, String s4) {
            openId = "";
            from = "";
            nickName = "";
            figureUrl = "";
            unionId = "";
            openId = s;
            from = s1;
            nickName = s2;
            figureUrl = s3;
            unionId = s4;
        }

    }

    public interface ThirdPartyCallback {
        void onResult(boolean success, String msg);
    }

    /**
     * Looks up the Weibo profile for the token and uid, then hands the id, name and large avatar
     * to a new ThirdPartyLoginThread, which reports the final result.
     */
    private class WeiboUserInfoThread extends Thread {

        String accessToken = "";
        String uid = "";

        @Override
        public void run() {
            Map params = new HashMap();
            params.put("access_token", accessToken);
            params.put("uid", uid);
            String json = HttpUtils.getRequest(WEIBO_USER_URL, params);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String openId = jsonObject.optString("");
                String nickName = jsonObject.optString("name");
                String figureUrl = jsonObject.optString("avatar_large");
                ThirdPartyLoginThread thirdPartyLoginThread = new ThirdPartyLoginThread(openId,
                        "androidwb", nickName, figureUrl, "");
                thirdPartyLoginThread.start();
            } catch (JSONException e) {
                thirdPartyCallback.onResult(false, "");
            }
        }

        public WeiboUserInfoThread(String s, String s1) {
            accessToken = "";
            uid = "";
            accessToken = s;
            uid = s1;
        }
    }

    class WeiboAuthListener implements WeiboAuthCallback {

        @Override
        public void onComplete(Bundle bundle) {
            // A valid session is saved through WeiboTokenStore before the profile lookup starts.
            // An invalid one only shows a toast, appending the returned code when there is one,
            // and never calls thirdPartyCallback.
            weiboToken = WeiboToken.fromBundle(bundle);
            if (weiboToken.isSessionValid()) {
                WeiboTokenStore.saveToken(DeviceInfo.getInstance().getAppContext(), weiboToken);
                String msgText = "";
                ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), msgText);
                WeiboUserInfoThread weiBoUserInfoThread = new WeiboUserInfoThread(
                        weiboToken.getAccessToken(), weiboToken.getUid());
                weiBoUserInfoThread.start();
            } else {
                String code = bundle.getString("code");
                String msgText = "";
                if (!TextUtils.isEmpty(code)) {
                    msgText += "\u6388\u6743\u5931\u8d25\nObtained the code: " + code;
                }
                ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), msgText);
            }
        }

        /**
         * onError and onCancel only show a toast; thirdPartyCallback is not called in these cases.
         */
        @Override
        public void onError(WeiboException e) {
            String msgText = e.getMessage();
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), msgText);
        }

        @Override
        public void onCancel() {
            String msgText = "";
            ToastUtil.showToast(DeviceInfo.getInstance().getAppContext(), msgText);
        }

        WeiboAuthListener() {
        }
    }

    /**
     * Same validation and parameters as ThirdPartyLoginThread, minus the channel and black_box,
     * posted with the request headers; status 0 reports success with the server's desc, and any
     * exception reports failure.
     */
    class BindWxThread extends Thread {

        String openId = "";
        String from = "";
        String nickName = "";
        String figureUrl = "";
        String unionId = "";

        @Override
        public void run() {
            System.out.println("------->bind wx mOpenID---->" + openId);
            System.out.println("------->bind wx mFrom---->" + from);
            System.out.println("------->bind wx mNickName---->" + nickName);
            System.out.println("------->bind wx mFigurl---->" + figureUrl);
            System.out.println("------->bind wx mUnionid---->" + unionId);
            if (StringUtil.isEmpty(openId) || StringUtil.isEmpty(from)
                    || StringUtil.isEmpty(nickName)) {
                bindCallback.onResult(false, "\u8fde\u63a5\u5230\u5fae\u4fe1\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                System.out.println("------->bind wx something null");
                return;
            }
            try {
                Map params = new HashMap();
                params.put("openid", openId);
                params.put("from", from);
                params.put("nickname", nickName);
                params.put("figurl", figureUrl);
                params.put("platform", "android");
                if (StringUtil.isNotEmpty(unionId)) {
                    params.put("unionid", unionId);
                }
                String json = HttpUtils.postForm(ApiUrls.WEIXIN_BIND_URL, params,
                        RequestHeaders.getHeaderString());
                System.out.println("------->bind wx request json---->" + json);
                JSONObject jObject = new JSONObject(json);
                int state_code = jObject.getInt("");
                String desc = jObject.getString("desc");
                if (0 == state_code) {
                    bindCallback.onResult(true, desc);
                } else {
                    bindCallback.onResult(false, desc);
                }
            } catch (Exception e) {
                bindCallback.onResult(false, "\u8fde\u63a5\u5230\u5fae\u4fe1\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
        }

        public BindWxThread(String s, String s1, String s2, String s3,
                String s4) {
            openId = "";
            from = "";
            nickName = "";
            figureUrl = "";
            unionId = "";
            openId = s;
            from = s1;
            nickName = s2;
            figureUrl = s3;
            unionId = s4;
        }
    }

}
