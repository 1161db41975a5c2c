// Stand-in for the app's backend: the anchor side (live permission, apply, channel type/cover/title, push source, stream status, anchor tasks, image upload) and the log, heartbeat, feedback and report collectors.
package backend;

import backend.Backend.Req;
import backend.Store.Ch;
import backend.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;
import static backend.Backend.ret;

class Anchor {

    static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");

    static void register(Backend b) {
        final Store s = b.store;
        final Map<String, String> bitrates = new HashMap<String, String>();

        b.on("channel/livepermission", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            if (!u.isanchor || u.channel == null) {
                return ret(1, "2".equals(u.applystatus) ? "您的主播申请正在审核中" : "您还不是主播,请先申请");
            }
            if (Store.closed(u.channel)) {
                return ret(903, "直播间已被封禁:" + u.channel.closeReason);
            }
            return ret(0, "");
        });
        b.on("channel/apply", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            synchronized (s) {
                if (u.isanchor) {
                    return ret(1, "您已经是主播了");
                }
                if ("2".equals(u.applystatus)) {
                    return ret(2, "您的申请正在审核中");
                }
                if (r.get("name").isEmpty() || !r.get("cardNo").matches("\\d{15}|\\d{17}[\\dXx]")) {
                    return ret(3, "请填写正确的姓名和身份证号");
                }
                if (r.get("img1").isEmpty() || r.get("img2").isEmpty() || r.get("img3").isEmpty()) {
                    return ret(4, "请上传身份证照片");
                }
                if (u.phone.isEmpty() && r.get("phone").isEmpty()) {
                    return ret(306, "请先绑定手机");
                }
                u.application = new LinkedHashMap<String, String>(r.p);
                u.applystatus = "2";
            }
            return ret(0, "申请已提交,请等待审核");
        });
        b.on("channel/certifyStatus", r -> {
            Map<String, Object> out = ret(r.get("params").isEmpty() || r.get("sign").isEmpty() ? 1 : 0, "");
            out.put("zhiMaCertifyStatus", false);
            return out;
        });
        b.on("channel/chooseTypeInfos", r -> {
            User u = Play.anchor(r);
            if (u == null) {
                return ret(1, "您还不是主播");
            }
            synchronized (s) {
                Ch c = u.channel;
                JsonObject cat = s.find("categories", "name", r.get("match"));
                if (!r.get("match").isEmpty()) {
                    c.matchtype = r.get("match");
                }
                if (cat != null) {
                    c.type = Store.s(cat, "id");
                }
                if (r.get("screenMode").matches("land|port")) {
                    c.screenMode = r.get("screenMode");
                }
                if (!r.get("coverUrl").isEmpty()) {
                    c.coverUrl = r.get("coverUrl");
                    c.imageUrl = r.get("coverUrl");
                    u.coverUrl = r.get("coverUrl");
                }
                c.mobileStatus = true;
                c.lastPlayTime = System.currentTimeMillis();
            }
            return ret(0, "");
        });
        b.on("channel/updatechannel", r -> {
            User u = Play.anchor(r);
            if (u == null) {
                return ret(1, "您还不是主播");
            }
            String cname = r.get("cname").trim();
            if (cname.isEmpty() || cname.length() > 30) {
                return ret(2, "标题不能为空且不超过30个字");
            }
            synchronized (s) {
                u.channel.cname = cname;
            }
            return ret(0, "修改成功");
        });
        b.on("channel/sendPlayEndSuggest", r -> {
            Ch c = s.channel(r.get("uid"));
            if (c == null) {
                return ret(1, "频道不存在");
            }
            synchronized (s) {
                c.mobileStatus = false;
                c.online = 0;
                c.lastPlayTime = System.currentTimeMillis();
            }
            b.chat.say(c.cid, m("msgtype", "playendsuggest"));
            return ret(0, "");
        });
        b.on("SourceManager/push", r -> s.obj("pushSource"));
        b.on("upload/caskinfo.html", r -> page(r, "酒桶说明", "主播开启酒桶后,观众赠送礼物填满酒桶即可获得钥匙:铜酒桶得铜钥匙,银酒桶得银钥匙,金酒桶得金钥匙。钥匙可在抽奖页面使用。"));
        b.on("activity/summer.html", r -> page(r, "夏日活动", "活动期间每日签到可领取金币。"));
        b.on("speedtest.html", r -> page(r, "测速", "推流节点测速页面"));
        b.on("SourceManager/status", r -> {
            Ch c = s.channel(r.get("cid"));
            synchronized (bitrates) {
                return m("ret", c == null ? 1 : 0, "canPlay", c != null && c.mobileStatus && !Store.closed(c), "status", "0",
                        "bitrate", c == null ? "0" : bitrates.getOrDefault(c.cid, "0"));
            }
        });
        b.on("zyrank/anchorTask/get", r -> s.arr("anchorTasks"));
        b.on("zyrank/anchorTaskRecord/level", r -> {
            Ch c = s.channel(r.get("uid"));
            if (c == null) {
                return m("status", "fail");
            }
            int income = 0;
            synchronized (s) {
                for (Map<String, Object> g : s.giftLog) {
                    if (c.id.equals(g.get("cid"))) {
                        income += (Integer) g.get("coins");
                    }
                }
            }
            JsonObject cur = null, next = null;
            for (JsonElement e : s.arr("anchorTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (income >= Store.i(t, "totalCoin")) {
                    cur = t;
                } else if (next == null) {
                    next = t;
                }
            }
            int from = cur == null ? 0 : Store.i(cur, "totalCoin"), to = next == null ? from : Store.i(next, "totalCoin");
            return m("status", next == null ? "success" : "running", "curLv", cur == null ? 0 : Store.i(cur, "level"), "nextLv",
                    next == null ? Store.i(cur, "level") : Store.i(next, "level"), "curReward", cur == null ? 0 : Store.i(cur, "rewardMoney"),
                    "nextReward", next == null ? 0 : Store.i(next, "rewardMoney"), "differ", Math.max(0, to - income),
                    "process", to == from ? 100 : (income - from) * 100 / (to - from), "income", income);
        });

        b.on("upload/multiuploadimage", r -> {
            List<String> urls = new ArrayList<String>();
            synchronized (s) {
                for (byte[] f : r.files.values()) {
                    String id = s.newId("img") + ".jpg";
                    s.uploads.put(id, f);
                    urls.add("http://" + (r.host.isEmpty() ? "upload.file.mediahost.example" : r.host) + "/upload/files/" + id);
                }
            }
            return urls;
        });
        b.on("upload/files/", r -> {
            byte[] f;
            synchronized (s) {
                f = s.uploads.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            }
            r.type = "image/jpeg";
            return f;
        });

        b.on("report.gif", r -> {
            String what = r.get("itemtype").isEmpty() ? r.get("app") : r.get("itemtype");
            s.count(r.host + " " + what + (r.get("itemid").isEmpty() ? "" : "/" + r.get("itemid")));
            if ("heartbeat".equals(r.get("itemid"))) {
                try {
                    JsonObject j = JsonParser.parseString(r.get("jsoninfo")).getAsJsonObject();
                    synchronized (bitrates) {
                        bitrates.put(Store.s(j, "fengyun_cid"), Store.s(j, "bitrate"));
                    }
                } catch (Exception ignored) {
                }
            }
            r.type = "image/gif";
            return GIF;
        });
        Backend.Handler logged = r -> {
            s.count(r.host + " " + r.path);
            return ret(0, "");
        };
        b.on("report/log.php", logged);
        b.on("MobileConfig/keylog", logged);
        b.on("cidserver/ask", logged);
        b.on("cidserver/heartbeat", logged);
        b.on("channelmanager/pc/status", logged);
        b.on("datamonitor/feedbackUpdate", r -> {
            synchronized (s) {
                Map<String, String> f = new LinkedHashMap<String, String>(r.p);
                User u = r.user();
                f.put("user", u == null ? "" : u.id);
                s.feedback.add(f);
            }
            s.count(r.host + " feedback " + r.get("app"));
            return ret(0, "提交成功");
        });
    }

    static String page(Req r, String title, String text) {
        r.type = "text/html;charset=UTF-8";
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }
}
