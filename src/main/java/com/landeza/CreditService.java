/*
 * Client for VIP purchase, anchor application, Premier League team, gift ranking and gift sending
 * requests, behind one lazily created singleton. requestOrderInfo caches the VIP product id, price
 * text and order text in public fields. purchase(String, ...) reads vipProductId from that cache,
 * so it needs a successful requestOrderInfo first or it sends an empty product id. The two gift
 * calls share post, which adds a device black_box value before sending.
 */
package com.landeza;

import android.os.Build;

import com.alipay.sdk.app.PayTask;

import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.StringUtil;
import cn.tongdun.android.shell.FMAgent;
import model.RankUser;
import model.TeamModel;
import pay.AliPayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员购买、芝麻信用认证、英超球队、礼物和排行榜请求.
 * Every request runs on its own thread and its callback is called there, so callers post UI work
 * to the main thread themselves.
 */
public class CreditService {

    private static CreditService instance = null;

    /** Runtime permissions exist from Android 6.0 on. */
    public boolean enabled = Build.VERSION.SDK_INT >= 23;
    // 会员商品信息, filled by requestOrderInfo
    public String vipProductId = "";
    public String vipPriceText = "";
    public String orderInfo = "";

    public interface OrderCallback {
        void onResult(int ret, String msg);
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    public interface ResultListener {
        void onResult(List<RankUser> dayList, List<RankUser> weekList);
    }

    public interface RankResultListener extends ResultListener {
    }

    public interface TeamCallback {
        /** null when the request failed. */
        void onResult(List<TeamModel> teams);
    }

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized CreditService getInstance() {
        if (instance == null) {
            instance = new CreditService();
        }
        return instance;
    }

    /**
     * Alias of getInstance.
     */
    public static CreditService instance() {
        return getInstance();
    }

    /** Loads the VIP product: id, price text and order description. */
    public void requestOrderInfo(final OrderCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = HttpUtils.getWithParams(ApiUrls.apiBaseUrl + "vip/orderinfo", null,
                        RequestHeaders.getHeaderString(), null);
                // These defaults survive any parse failure, so an empty or invalid reply yields
                // ret -1 with the fixed failure message.
                int ret = -1;
                String msg = "获取会员信息失败,请稍后再试";
                try {
                    JSONObject json = new JSONObject(response);
                    ret = json.optInt("ret", -1);
                    // Once the reply parses, the server's desc replaces the fixed message,
                    // whatever ret is.
                    msg = json.optString("desc");
                    // The cache changes only on ret 0; a failed reply keeps the previous values.
                    if (ret == 0) {
                        vipProductId = json.optString("productId");
                        vipPriceText = json.optString("priceText");
                        orderInfo = json.optString("orderInfo");
                    }
                } catch (Exception e) {
                }
                if (callback != null) {
                    callback.onResult(ret, msg);
                }
            }
        }).start();
    }

    /** Drops the cached VIP product and loads it again. */
    public void clearOrder(OrderCallback callback) {
        // Cleared before the request, so until it succeeds purchase(String, ...) sends an empty
        // product id rather than a stale one.
        vipProductId = "";
        vipPriceText = "";
        orderInfo = "";
        requestOrderInfo(callback);
    }

    /** Buys the VIP product for a channel. */
    public void purchase(String channelId, OrderCallback callback) {
        Map params = new HashMap();
        params.put("cid", channelId);
        // Read from the cache at call time, not when the order thread runs.
        params.put("productId", vipProductId);
        order(params, callback);
    }

    public void purchase(long productId, OrderCallback callback) {
        Map params = new HashMap();
        // Concatenation turns the long id into the text the form carries.
        params.put("productId", "" + productId);
        order(params, callback);
    }

    /**
     * Creates the order on the server, then pays it through Alipay's PayTask. ret 0 only when the
     * payment answers 9000.
     */
    private void order(final Map params, final OrderCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = HttpUtils.postForm(ApiUrls.apiBaseUrl + "vip/order", params,
                        RequestHeaders.getHeaderString());
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.optInt("ret", -1);
                    // A non-zero ret from the order call ends here with the server's desc, and
                    // payment is not attempted.
                    if (ret != 0) {
                        callback.onResult(ret, json.optString("desc"));
                        return;
                    }
                    String result = new PayTask(null).pay(json.optString("payInfo"));
                    if (StringUtil.isEqual(new AliPayResult(result).getResultStatus(), "9000")) {
                        callback.onResult(0, "");
                    } else {
                        callback.onResult(-1, "支付未完成");
                    }
                } catch (Exception e) {
                    // A parse error in the order reply and any exception from the payment both
                    // land here as -1.
                    callback.onResult(-1, "购买失败,请稍后再试");
                }
            }
        }).start();
    }

    /** 芝麻信用之后提交主播申请 (channel/apply). */
    public void submitCredit(String name, String userId, String cardNo, String bankCard, String img1, String img2,
                             String img3, String desc, String category, final OrderCallback callback) {
        final Map params = new HashMap();
        params.put("name", name);
        params.put("uid", userId);
        params.put("cardNo", cardNo);
        // bankCard is left out of the form when empty; the other fields are put as given.
        if (StringUtil.isNotEmpty(bankCard)) {
            params.put("bankCard", bankCard);
        }
        params.put("img1", img1);
        params.put("img2", img2);
        params.put("img3", img3);
        params.put("desc", desc);
        params.put("category", category);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = HttpUtils.postForm(ApiUrls.CHANNEL_APPLY_URL, params, RequestHeaders.getHeaderString());
                try {
                    JSONObject json = new JSONObject(response);
                    // ret and desc pass through as the server sent them; only an unparsable reply
                    // becomes -1 with the fixed apply-failure message.
                    callback.onResult(json.optInt("ret", -1), json.optString("desc"));
                } catch (Exception e) {
                    callback.onResult(-1, "申请失败,请稍后重试");
                }
            }
        }).start();
    }

    /** 英超球队列表; checked marks the teams the user follows. */
    public void loadTeams(final TeamCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<TeamModel> teams = null;
                try {
                    JSONObject json = new JSONObject(HttpUtils.getWithParams(ApiUrls.apiBaseUrl + "yingchao/teams", null,
                            RequestHeaders.getHeaderString(), null));
                    // getJSONArray throws when teams is missing, which reports null; an empty
                    // array gives an empty list.
                    JSONArray array = json.getJSONArray("teams");
                    teams = new ArrayList<TeamModel>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        TeamModel team = new TeamModel(item.optString("name"), item.optString("teamId"));
                        team.iconUrl = item.optString("iconUrl");
                        // optBoolean leaves checked false when the field is absent.
                        team.checked = item.optBoolean("checked");
                        teams.add(team);
                    }
                } catch (Exception e) {
                    // Reset so a failure midway never hands over a partly filled list.
                    teams = null;
                }
                callback.onResult(teams);
            }
        }).start();
    }

    /** Day and week gift rankings of a channel; both null when the request failed. */
    public void getRankList(final String channelId, final ResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map params = new HashMap();
                params.put("cid", channelId);
                List<RankUser> dayList = null;
                List<RankUser> weekList = null;
                try {
                    JSONObject json = new JSONObject(HttpUtils.getRequest(ApiUrls.apiBaseUrl + "rank/channel", params));
                    // If day parses and week fails, dayList stays filled and weekList null, so a
                    // listener can receive one list without the other.
                    dayList = parseRank(json.getJSONArray("day"), "day");
                    weekList = parseRank(json.getJSONArray("week"), "week");
                } catch (Exception e) {
                }
                listener.onResult(dayList, weekList);
            }
        }).start();
    }

    /**
     * getJSONObject throws on a non-object element, which aborts this whole list in the caller.
     */
    private static List<RankUser> parseRank(JSONArray array, String type) throws Exception {
        List<RankUser> list = new ArrayList<RankUser>();
        for (int i = 0; i < array.length(); i++) {
            list.add(RankUser.parse(array.getJSONObject(i), type));
        }
        return list;
    }

    /** Same request as GiftWindow's; the raw reply goes to the callback ("" on failure). */
    public void sendGift(String nickname, String uid, String giftId, String roomId, boolean discount, int number,
                         ResultCallback callback) {
        Map params = new HashMap();
        params.put("uid", uid);
        params.put("gid", giftId);
        params.put("cid", roomId);
        // Booleans and counts are sent as strings, e.g. true and 3 become "true" and "3".
        params.put("discount", discount + "");
        params.put("number", number + "");
        post(ApiUrls.GiftPayUrls.SEND_GIFT_URL, params, callback);
    }

    /** Uses a package item (prop), as GiftWindow's usePropItem. */
    public void sendPackageGift(String userId, String cid, String propId, int number, ResultCallback callback) {
        Map params = new HashMap();
        params.put("uid", userId);
        params.put("propid", propId);
        params.put("cid", cid);
        params.put("num", number + "");
        post(ApiUrls.ParcelLotteryUrls.USE_PARCEL_URL, params, callback);
    }

    private void post(final String url, final Map params, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Added inside the thread, so FMAgent.onEvent runs off the caller's thread, and
                // the map passed in gains this entry.
                params.put("black_box", FMAgent.onEvent(DeviceInfo.getInstance().getAppContext()));
                // The raw reply goes straight to the callback without parsing.
                callback.onResult(HttpUtils.postForm(url, params, RequestHeaders.getHeaderString()));
            }
        }).start();
    }
}
