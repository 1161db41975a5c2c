// Stand-in for the app's backend: gifts and money (gift list and sending, props, lottery with keys, tasks, cash records, withdrawal, rankings, egg game) and billing (recharge and VIP orders are created and stay unpaid).
package backend;

import backend.Backend.Req;
import backend.Store.Ch;
import backend.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;
import static backend.Backend.ret;

class Money {

    static void register(Backend b) {
        final Store s = b.store;

        b.on("gift/askGiflList", r -> {
            List<Object> out = new ArrayList<Object>();
            for (JsonElement e : s.arr("gifts")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.remove("animation");
                out.add(g);
            }
            return m("ret", 0, "giftList", out);
        });
        b.on("gift/sendGift", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            Ch c = s.channel(r.get("uid"));
            if (c == null) {
                c = s.channel(r.get("cid"));
            }
            JsonObject g = s.find("gifts", "_id", r.get("gid"));
            int n = Math.max(1, r.num("number", 1));
            synchronized (s) {
                Map<String, Object> out;
                if (u.frozen) {
                    out = ret(323, "您的帐号已被冻结");
                } else if (u.phone.isEmpty()) {
                    out = ret(306, "请先绑定手机");
                } else if (u.mustValidate) {
                    out = ret(354, "您的帐号登录异常,请验证手机");
                } else if (c == null || g == null) {
                    out = ret(1, "礼物或主播不存在");
                } else if ("true".equals(r.get("discount")) && !g.get("isDisCount").getAsBoolean()) {
                    out = ret(315, "礼物价格已变化,请重新选择");
                } else {
                    int price = "true".equals(r.get("discount")) ? g.get("priceDiscount").getAsInt() : g.get("price").getAsInt();
                    int cost = price * n;
                    if (cost > u.money) {
                        out = ret(304, "金币不足,请充值");
                    } else {
                        u.money -= cost;
                        gave(s, u, c, cost);
                        s.giftLog.add(m("uid", u.id, "uname", u.uname, "avatar", u.figureurl, "cid", c.id,
                                "gid", Store.s(g, "_id"), "number", n, "coins", cost, "time", System.currentTimeMillis()));
                        // the room sees the gift (players match cid to the channel id); the anchor's own screen
                        // matches cid to its account name, so it gets the message once for each of its sessions
                        Map<String, Object> said = m("msgtype", "sendgift", "upic", u.figureurl, "uname", u.uname,
                                "giftId", Store.s(g, "_id"), "gpic", Store.s(g, "picture"), "gname", Store.s(g, "name"),
                                "number", n, "runame", c.uname, "price", cost, "cid", c.id,
                                "aid_mobile", Store.s(g, "animation").isEmpty() ? "" : Store.s(g, "_id"));
                        s.chat.say(c.cid, said);
                        for (Map.Entry<String, User> e : s.sessions.entrySet()) {
                            if (e.getValue().id.equals(c.owner)) {
                                Map<String, Object> own = new LinkedHashMap<String, Object>(said);
                                own.put("cid", e.getKey());
                                s.chat.sayTo(c.cid, c.owner, own);
                            }
                        }
                        out = ret(0, "赠送成功");
                        if (g.get("isBackRmb").getAsBoolean() && Store.RND.nextInt(5) == 0) {
                            s.rmb(u, cost * 5 / 10.0, "幸运礼物" + Store.s(g, "name") + "中奖");
                            out.put("desc", "赠送成功,幸运礼物中奖5倍返现");
                        }
                    }
                }
                out.put("money", u.money);
                return out;
            }
        });
        b.on("zymanager/parcel/use", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            Ch c = s.channel(r.get("cid"));
            String id = r.get("propid");
            int n = Math.max(1, r.num("num", 1));
            JsonObject p = s.find("props", "propid", id);
            synchronized (s) {
                if (p == null || u.parcel.getOrDefault(id, 0) < n
                        || u.parcelExpiry.getOrDefault(id, 0L) < System.currentTimeMillis()) {
                    return ret(1, "道具数量不足");
                }
                if ("key".equals(Store.s(p, "type"))) {
                    return ret(2, "钥匙请在抽奖页面使用");
                }
                if (c == null) {
                    return ret(3, "主播不存在");
                }
                u.parcel.put(id, u.parcel.get(id) - n);
                c.popularity += n * Store.i(p, "value");
                used(s, u, p, n, "used");
            }
            return ret(0, "赠送成功");
        });
        b.on("zymanager/parcel/list", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<Object>();
            if (u != null) {
                synchronized (s) {
                    long now = System.currentTimeMillis();
                    for (Map.Entry<String, Integer> e : u.parcel.entrySet()) {
                        JsonObject p = s.find("props", "propid", e.getKey());
                        if (e.getValue() > 0 && u.parcelExpiry.getOrDefault(e.getKey(), 0L) < now && p != null) {
                            used(s, u, p, e.getValue(), "overdue");
                            e.setValue(0);
                        }
                    }
                    out.addAll(u.usedProps.subList(0, Math.min(r.num("limit", 100), u.usedProps.size())));
                }
            }
            return m("ret", 0, "data", out);
        });

        b.on("lottery/lottery/getTableInfos", r -> {
            User u = r.user();
            List<Object> keys = new ArrayList<Object>();
            for (JsonElement e : s.arr("lotteryTables")) {
                String key = Store.s(e.getAsJsonObject(), "key");
                keys.add(m("propid", key, "total", u == null ? 0 : u.parcel.getOrDefault(key, 0), "tableid",
                        Store.s(e.getAsJsonObject(), "tableid")));
            }
            return m("ret", 0, "keyInfo", keys);
        });
        b.on("lottery/lottery/turntableMibile", r -> {
            JsonObject t = s.find("lotteryTables", "tableid", r.path.replaceAll(".*turntableMibile", ""));
            if (t == null) {
                return null;
            }
            StringBuilder li = new StringBuilder();
            int k = 0;
            for (JsonElement e : t.getAsJsonArray("awards")) {
                JsonObject a = e.getAsJsonObject();
                li.append("<li id='a").append(k++).append("'><img src='").append(Store.s(a, "awardpic")).append("'/>")
                        .append(Store.s(a, "awardname")).append(" X").append(Store.s(a, "awardvalue")).append("</li>");
            }
            r.type = "text/html;charset=UTF-8";
            return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>turntable</title><style>"
                    + "li{display:inline-block;margin:4px;padding:4px;border:1px solid #ccc}li.on{background:#fc0}</style>"
                    + "</head><body><ul>" + li + "</ul><button id='go' onclick='jsObject.onWheelSurfBtnClick()'>抽奖</button>"
                    + "<script>function startWheelSurf(i){var n=" + k + ",s=0,t=2*n+parseInt(i,10);"
                    + "var h=setInterval(function(){for(var j=0;j<n;j++)document.getElementById('a'+j).className='';"
                    + "document.getElementById('a'+(s%n)).className='on';if(s++>=t){clearInterval(h);jsObject.onWheelSurfStop();}},60);}"
                    + "</script></body></html>";
        });
        b.on("lottery/lottery/getLottery", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            synchronized (s) {
                List<Map<String, Object>> won = draw(s, u, r.get("tableid"), 1);
                if (won == null) {
                    return ret(1, "钥匙不足");
                }
                Map<String, Object> out = ret(0, "恭喜获得" + won.get(0).get("awardname"));
                out.putAll(won.get(0));
                return out;
            }
        });
        b.on("lottery/lottery/getLotterys", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            synchronized (s) {
                List<Map<String, Object>> won = draw(s, u, r.get("tableid"), Math.max(1, r.num("num", 1)));
                if (won == null) {
                    return ret(1, "钥匙不足");
                }
                Map<String, Object> out = ret(0, "抽奖成功");
                out.put("data", won);
                return out;
            }
        });
        b.on("lottery/lottery/getrecord", r -> {
            synchronized (s) {
                int n = Math.min(r.num("num", 10), s.lotteryLog.size());
                return new ArrayList<Object>(s.lotteryLog.subList(0, n));
            }
        });

        b.on("task/list", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<Object>();
            for (JsonElement e : s.arr("tasks")) {
                JsonObject t = e.getAsJsonObject();
                out.add(m("type", Store.s(t, "type"), "status", u == null ? 0 : taskStatus(s, u, t), "desc", Store.s(t, "desc")));
            }
            return out;
        });
        b.on("task/getMoney", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            JsonObject t = s.find("tasks", "type", r.get("type"));
            synchronized (s) {
                if (t == null || taskStatus(s, u, t) != 1) {
                    return ret(1, t != null && taskStatus(s, u, t) == 2 ? "奖励已领取" : "任务未完成");
                }
                u.tasksClaimed.put(Store.s(t, "type"), today());
                u.money += Store.i(t, "reward");
            }
            return ret(0, "领取成功,获得" + Store.i(t, "reward") + "金币");
        });

        b.on("rmbRecord/showRMBRecordByPagingForApp", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<Object>();
            if (u != null) {
                long before = r.p.containsKey("lasttime") && !r.get("lasttime").isEmpty() ? Long.parseLong(r.get("lasttime")) : Long.MAX_VALUE;
                int n = r.num("n", 20);
                synchronized (s) {
                    for (Map<String, Object> rec : u.rmbRecords) {
                        if ((Long) rec.get("ctime") < before && out.size() < n) {
                            out.add(rec);
                        }
                    }
                }
            }
            return out;
        });
        JsonObject wd = s.obj("withdraw");
        b.on("redpacket/getmoneyconfig", r -> m("ret", 0, "min", Store.i(wd, "min"), "max", Store.i(wd, "max")));
        b.on("money/reflect", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            int num = r.num("num", 0);
            synchronized (s) {
                double todayOut = 0;
                for (Map<String, Object> rec : u.rmbRecords) {
                    if ((Long) rec.get("money") < 0 && today().equals(new SimpleDateFormat("yyyyMMdd").format(new Date((Long) rec.get("ctime"))))) {
                        todayOut -= (Long) rec.get("money");
                    }
                }
                if (u.frozen) {
                    return ret(323, "您的帐号已被冻结");
                }
                if (u.openwxid.isEmpty()) {
                    return ret(2, "请先绑定微信");
                }
                if (u.phone.isEmpty()) {
                    return ret(306, "请先绑定手机");
                }
                if (num < Store.i(wd, "min") || todayOut + num > Store.i(wd, "max")) {
                    return ret(3, "提现金额需在" + Store.i(wd, "min") / 100 + "元到每日" + Store.i(wd, "max") / 100 + "元之间");
                }
                if (num > u.balance) {
                    return ret(4, "余额不足");
                }
                s.rmb(u, -num, "提现到微信");
            }
            return ret(0, "提现申请已提交");
        });

        b.on("pay/payToAliByApp", r -> {
            User u = r.user();
            int fee = r.num("fee", 0);
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            if (fee < 5 || fee > 100000) {
                return ret(1, "充值金额需在5到100000元之间");
            }
            Map<String, Object> o = order(s, u, "alipay", fee, fee * 1000, "金币充值");
            return m("ret", 0, "tradeNo", o.get("_id"), "subject", o.get("subject"), "body", fee * 1000 + "金币",
                    "num", String.valueOf(fee * 1000), "fee", String.valueOf(fee), "sign", Accounts.hash(o.get("_id") + "" + fee),
                    "notify_url", "http://www.livestream.example/pay/alipayNotify");
        });
        b.on("wechatpay/app", r -> {
            User u = r.user();
            int fee = r.num("fee", 0);
            if (u == null || fee < 5 || fee > 100000) {
                return m("flag", "fail", "desc", u == null ? "请先登录" : "充值金额需在5到100000元之间");
            }
            Map<String, Object> o = order(s, u, "wechat", fee, fee * 1000, "金币充值");
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            return m("flag", "success", "data", m("appid", "", "partnerid", "", "prepayid", "wx" + o.get("_id"),
                    "packageName", "Sign=WXPay", "noncestr", Store.digits(16), "timestamp", ts,
                    "sign", Accounts.hash(o.get("_id") + ts)));
        });
        b.on("pay/showPayRecordByPagingForApp", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<Object>();
            synchronized (s) {
                for (Map<String, Object> o : s.orders) {
                    if (u != null && u.id.equals(o.get("uid")) && out.size() < r.num("n", 10000)) {
                        Map<String, Object> v = new LinkedHashMap<String, Object>(o);
                        v.remove("uid");
                        out.add(v);
                    }
                }
            }
            return out;
        });
        JsonObject vip = s.obj("vip");
        b.on("vip/orderinfo", r -> m("ret", 0, "desc", "", "productId", Store.s(vip, "productId"),
                "priceText", Store.s(vip, "priceText"), "orderInfo", Store.s(vip, "orderInfo")));
        b.on("vip/order", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            if (!Store.s(vip, "productId").equals(r.get("productId"))) {
                return ret(1, "会员商品不存在");
            }
            Map<String, Object> o = order(s, u, "vip", 30, 0, Store.s(vip, "orderInfo"));
            Map<String, Object> out = ret(0, "");
            out.put("tradeNo", o.get("_id"));
            out.put("payInfo", "out_trade_no=\"" + o.get("_id") + "\"&subject=\"" + o.get("subject") + "\"&total_fee=\"30\"");
            return out;
        });

        b.on("rank/channel", r -> {
            Ch c = s.channel(r.get("cid"));
            long now = System.currentTimeMillis();
            return m("ret", 0, "day", rank(s, c, now - 86400000L), "week", rank(s, c, now - 7 * 86400000L));
        });
        final Map<String, Long> eggs = new HashMap<String, Long>();
        b.on("egg/break", r -> {
            User u = r.user();
            Ch c = s.channel(r.get("cid"));
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            if (c == null) {
                return ret(1, "主播不存在");
            }
            synchronized (s) {
                Long last = eggs.get(u.id + "/" + c.id);
                if (last != null && System.currentTimeMillis() - last < 300000) {
                    return ret(2, "这一轮您已经砸过蛋了");
                }
                eggs.put(u.id + "/" + c.id, System.currentTimeMillis());
                JsonObject prize = weighted(s.arr("eggPrizes"));
                u.money += Store.i(prize, "coins");
                return ret(0, Store.i(prize, "coins") > 0 ? "恭喜获得" + Store.s(prize, "name") : Store.s(prize, "name"));
            }
        });
    }

    /** Coins given to a channel: the anchor's income and the running cask. */
    static void gave(Store s, User u, Ch c, int coins) {
        User owner = s.userById(c.owner);
        if (owner != null) {
            s.rmb(owner, coins / 10.0, "收到礼物");
        }
        Play.fillCask(s, c, u, coins);
    }

    static void used(Store s, User u, JsonObject p, int n, String status) {
        long now = System.currentTimeMillis();
        u.usedProps.add(0, m("propid", Store.s(p, "propid"), "type", Store.s(p, "type"), "propName", Store.s(p, "propName"),
                "status", status, "usedTime", now, "overdueTime", u.parcelExpiry.getOrDefault(Store.s(p, "propid"), now),
                "pictureUrl", Store.s(p, "pictureUrl"), "propNumber", n, "remark", Store.s(p, "remark")));
    }

    static List<Map<String, Object>> draw(Store s, User u, String tableid, int times) {
        JsonObject t = s.find("lotteryTables", "tableid", tableid);
        if (t == null) {
            return null;
        }
        String key = Store.s(t, "key");
        if (u.parcel.getOrDefault(key, 0) < times || u.parcelExpiry.getOrDefault(key, 0L) < System.currentTimeMillis()) {
            return null;
        }
        u.parcel.put(key, u.parcel.get(key) - times);
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (int k = 0; k < times; k++) {
            JsonObject a = weighted(t.getAsJsonArray("awards"));
            int value = Store.i(a, "awardvalue");
            if (a.has("prop")) {
                s.addProp(u, Store.s(a, "prop"), value);
            } else {
                u.money += value;
            }
            out.add(m("awardpic", Store.s(a, "awardpic"), "awardname", Store.s(a, "awardname"), "awardvalue", value,
                    "position", t.getAsJsonArray("awards").asList().indexOf(a)));
            s.lotteryLog.add(0, m("uname", u.uname, "prizeName", Store.s(a, "awardname"), "prizePic", Store.s(a, "awardpic"),
                    "pirzeValue", value, "ctime", System.currentTimeMillis()));
        }
        return out;
    }

    static JsonObject weighted(Iterable<JsonElement> items) {
        int total = 0;
        for (JsonElement e : items) {
            total += Store.i(e.getAsJsonObject(), "weight");
        }
        int pick = Store.RND.nextInt(total);
        for (JsonElement e : items) {
            pick -= Store.i(e.getAsJsonObject(), "weight");
            if (pick < 0) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** 0 to do, 1 claimable, 2 done. */
    static int taskStatus(Store s, User u, JsonObject t) {
        String type = Store.s(t, "type"), claimed = u.tasksClaimed.get(type);
        if (claimed != null && (!Store.b(t, "daily") || claimed.equals(today()))) {
            return 2;
        }
        boolean done = "regist".equals(type) || "sign".equals(type) || "bindphone".equals(type) && !u.phone.isEmpty()
                || "follow".equals(type) && !u.follows.isEmpty();
        return done ? 1 : 0;
    }

    static Map<String, Object> order(Store s, User u, String payType, int fee, int coins, String subject) {
        synchronized (s) {
            Map<String, Object> o = m("_id", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId(""),
                    "subject", subject, "total_fee", String.valueOf(fee), "payType", payType, "num", coins,
                    "ctime", System.currentTimeMillis(), "alipayStatus", "no", "gameStatus", "no", "uid", u.id);
            s.orders.add(0, o);
            return o;
        }
    }

    static List<Object> rank(Store s, Ch c, long since) {
        Map<String, Object[]> sums = new LinkedHashMap<String, Object[]>();
        synchronized (s) {
            for (Map<String, Object> g : s.giftLog) {
                if (c != null && c.id.equals(g.get("cid")) && (Long) g.get("time") >= since) {
                    Object[] v = sums.computeIfAbsent((String) g.get("uid"), k -> new Object[]{g.get("uname"), g.get("avatar"), 0});
                    v[2] = (Integer) v[2] + (Integer) g.get("coins");
                }
            }
        }
        List<Object[]> rows = new ArrayList<Object[]>(sums.values());
        rows.sort((x, y) -> (Integer) y[2] - (Integer) x[2]);
        List<Object> out = new ArrayList<Object>();
        for (int k = 0; k < rows.size() && k < 10; k++) {
            out.add(m("rank", k + 1, "rankStatus", 0, "name", rows.get(k)[0], "avatar", rows.get(k)[1], "value", String.valueOf(rows.get(k)[2])));
        }
        return out;
    }
}
