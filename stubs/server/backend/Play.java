// Stand-in for the app's backend: playing (channel info and play codes, enter, end-of-play suggestions, forbid info, free gifts, red packets, casks) and following.
package backend;

import backend.Backend.Req;
import backend.Store.Cask;
import backend.Store.Ch;
import backend.Store.RedPacket;
import backend.Store.User;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Backend.m;
import static backend.Backend.ret;

class Play {

    static void register(Backend b) {
        final Store s = b.store;

        b.on("channel/info", r -> {
            User u = r.user();
            if ("1".equals(r.get("stream"))) {
                if (u == null) {
                    return ret(Accounts.NEED_LOGIN, "请先登录");
                }
                if (!u.isanchor || u.channel == null) {
                    return ret(1, "您还不是主播");
                }
                return m("ret", 0, "fengyuncid", u.channel.cid, "streamCode", u.channel.streamCode, "cname", u.channel.cname);
            }
            Ch c = r.get("cid").isEmpty() ? (u == null ? null : u.channel) : s.channel(r.get("cid"));
            if (c == null) {
                Map<String, Object> out = ret(1, "频道不存在");
                out.put("playStatusCode", 404);
                return out;
            }
            synchronized (s) {
                Map<String, Object> out = s.json(c, u);
                int code = Store.closed(c) ? 903 : !c.mobileStatus ? 905 : c.vip ? (u == null ? 203 : u.phone.isEmpty() ? 907 : 901) : 0;
                out.put("ret", 0);
                out.put("playStatusCode", code);
                if (code == 0 && !c.systemChannel) {
                    String base = "http://pull.livestream.example/live/" + c.streamCode;
                    out.put("vipPlayInfo", Backend.GSON.toJson(m("origin", base + ".flv", "high", base + "_high.flv",
                            "medium", base + "_medium.flv")));
                }
                return out;
            }
        });
        b.on("ad.livestream.example/*", r -> {
            r.type = "video/mp4";
            return (r.path + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        b.on("channel/enter", r -> {
            Ch c = s.channel(r.get("cid"));
            if (c == null) {
                return ret(1, "频道不存在");
            }
            synchronized (s) {
                c.online++;
            }
            return ret(0, "");
        });
        b.on("channel/getPlayEndSuggest", r -> {
            Ch self = s.channel(r.get("uid"));
            String type = self == null ? "" : self.type;
            List<Ch> same = Browse.pick(s, c -> c != self && c.mobileStatus && !Store.closed(c) && c.type.equals(type));
            List<Ch> diff = Browse.pick(s, c -> c != self && c.mobileStatus && !Store.closed(c) && !c.type.equals(type));
            same.sort(Comparator.comparingInt((Ch c) -> -c.online));
            diff.sort(Comparator.comparingInt((Ch c) -> -c.online));
            return m("ret", 0, "sameTypeSuggest", s.list(same.subList(0, Math.min(4, same.size())), r.user()),
                    "diffTypeSuggest", s.list(diff.subList(0, Math.min(4, diff.size())), r.user()));
        });
        b.on("forbid/forbidinfo", r -> {
            User u = r.user();
            Ch c = s.channel(r.get("fengyuncid"));
            synchronized (s) {
                return m("ret", 0, "isForbid", u != null && c != null && c.muted.contains(u.id));
            }
        });

        JsonObject fg = s.obj("freeGift");
        long cool = fg.get("cooldownMs").getAsLong();
        int max = fg.get("max").getAsInt();
        b.on("freegift/freegift/getfreegiftinfo", r -> m("ret", 0, "freegiftpicurl", Store.s(fg, "picurl")));
        b.on("freegift/freegift/getfreegift", r -> {
            User u = r.user();
            long now = System.currentTimeMillis();
            if (u == null) {
                return m("ret", 605, "desc", "请先登录", "freegiftnum", 0, "freegiftmaxcolddown", cool,
                        "freegiftxepiretime", now, "servertime", now);
            }
            synchronized (s) {
                accrue(u, now, cool, max);
                return m("ret", u.freeGifts >= max ? 601 : 0, "freegiftnum", u.freeGifts, "freegiftmaxcolddown", cool,
                        "freegiftxepiretime", u.freeGifts >= max ? now : u.freeGiftAt + cool, "servertime", now);
            }
        });
        b.on("freegift/freegift/sendfreegift", r -> {
            User u = r.user();
            Ch c = s.channel(r.get("cid"));
            long now = System.currentTimeMillis();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            synchronized (s) {
                accrue(u, now, cool, max);
                Map<String, Object> out;
                if (c == null) {
                    out = ret(1, "频道不存在");
                } else if (u.freeGifts <= 0) {
                    out = ret(602, "免费礼物还在冷却中");
                } else {
                    if (u.freeGifts >= max) {
                        u.freeGiftAt = now;
                    }
                    u.freeGifts--;
                    c.popularity++;
                    out = ret(0, "赠送成功");
                    out.put("freegiftpopularity", c.popularity);
                }
                out.put("freegiftnum", u.freeGifts);
                out.put("freegiftmaxcolddown", cool);
                out.put("freegiftxepiretime", u.freeGiftAt + cool);
                out.put("servertime", now);
                return out;
            }
        });
        b.on("freegift/freegift/getfreegiftpopularity", r -> {
            Ch c = s.channel(r.get("cid").isEmpty() ? r.get("") : r.get("cid"));
            return m("ret", c == null ? 1 : 0, "freegiftpopularity", c == null ? 0 : c.popularity);
        });

        JsonObject rp = s.obj("redPacket");
        b.on("redpacket/checkRedPacket", r -> {
            User u = r.user();
            Ch c = s.channel(r.get("cid").isEmpty() ? r.get("") : r.get("cid"));
            List<Object> out = new ArrayList<Object>();
            long now = System.currentTimeMillis();
            synchronized (s) {
                for (RedPacket p : s.redPackets) {
                    if (c != null && p.cid.equals(c.id) && p.countLeft > 0 && p.expireTime > now
                            && (u == null || !p.openers.contains(u.id))) {
                        out.add(m("_id", p.id, "cid", p.cid, "title", p.title, "figurl", p.figurl,
                                "expireTime", (int) ((p.expireTime - now) / 1000)));
                    }
                }
            }
            return out;
        });
        b.on("redpacket/openRedPacket", r -> {
            User u = r.user();
            if (u == null) {
                return ret(Accounts.NEED_LOGIN, "请先登录");
            }
            synchronized (s) {
                RedPacket p = null;
                for (RedPacket x : s.redPackets) {
                    if (x.id.equals(r.get("rpid"))) {
                        p = x;
                    }
                }
                if (p == null || p.expireTime < System.currentTimeMillis()) {
                    return ret(4, "红包已过期");
                }
                if (p.openers.contains(u.id)) {
                    return ret(2, "您已经领过这个红包了");
                }
                if (p.countLeft <= 0) {
                    return ret(3, "手慢了,红包已被抢完");
                }
                int award = p.countLeft == 1 ? p.moneyLeft
                        : Math.max(1, Math.min(p.moneyLeft - (p.countLeft - 1), 1 + Store.RND.nextInt(Math.max(1, 2 * p.moneyLeft / p.countLeft))));
                p.moneyLeft -= award;
                p.countLeft--;
                p.openers.add(u.id);
                s.rmb(u, award, "领取红包 " + p.title);
                User sender = s.userById(p.sender);
                if (sender != null) {
                    sender.thanksPending++;
                }
                Ch c = s.channel(p.cid);
                if (c != null) {
                    b.chat.say(c.cid, m("msgtype", "getaward", "cid", p.cid, "uname", u.uname, "upic", u.figureurl, "money", award, "dx", false));
                }
                Map<String, Object> out = ret(0, "恭喜您抢到红包");
                out.put("award", award);
                return out;
            }
        });
        b.on("redpacket/sendRandomRedPacket", r -> {
            User u = anchor(r);
            if (u == null) {
                return ret(1, "您还不是主播");
            }
            int money = r.num("money", 0), count = r.num("count", 0);
            if (money < 1 || money > 5000) {
                return ret(2, "红包金额需在1到5000元之间");
            }
            if (count < 10 || count > money * 100) {
                return ret(3, "红包个数不能少于10个");
            }
            synchronized (s) {
                dayReset(u);
                if (u.rpSentToday >= rp.get("perDay").getAsInt()) {
                    return ret(4, "今天的红包已经发完了");
                }
                RedPacket p = new RedPacket();
                p.id = s.newId("rp");
                p.cid = u.channel.id;
                p.title = r.get("title").isEmpty() ? u.channel.cname + "的红包" : r.get("title");
                p.figurl = u.figureurl;
                p.sender = u.id;
                p.moneyLeft = money * 100;
                p.countLeft = count;
                p.expireTime = System.currentTimeMillis() + rp.get("minutes").getAsInt() * 60000L;
                s.redPackets.add(p);
                u.rpSentToday++;
                b.chat.say(u.channel.cid, m("msgtype", "award", "_id", p.id, "cid", p.cid, "title", p.title, "figurl", p.figurl,
                        "expireTime", rp.get("minutes").getAsInt() * 60));
            }
            return ret(0, "红包已发出");
        });
        b.on("readpacket/daycount", r -> {
            User u = anchor(r);
            synchronized (s) {
                if (u != null) {
                    dayReset(u);
                }
                return m("ret", u == null ? 1 : 0, "directorSendCount", u == null ? 0 : u.rpSentToday);
            }
        });
        b.on("redpacket/getthankinfo", r -> {
            User u = anchor(r);
            return m("ret", u == null ? 1 : 0, "rebackNumber", u == null ? 0 : u.thanksPending);
        });
        b.on("redpacket/thankuser", r -> {
            User u = anchor(r);
            synchronized (s) {
                if (u == null || u.thanksPending == 0) {
                    return ret(1, "暂时没有需要感谢的粉丝");
                }
                u.thanksPending = 0;
            }
            return ret(0, "感谢已发送");
        });

        b.on("lottery/cask/getCurrentCask", r -> {
            Ch c = s.channel(r.get("cid"));
            if (c == null) {
                User u = r.user();
                c = u == null ? null : u.channel;
            }
            if (c == null) {
                return ret(1, "频道不存在");
            }
            synchronized (s) {
                Cask k = current(s, c);
                return caskJson(s, c, k);
            }
        });
        b.on("lottery/cask/getCurrentAllCask", r -> {
            Ch c = s.channel(r.get("cid"));
            List<Object> out = new ArrayList<Object>();
            if (c != null) {
                synchronized (s) {
                    current(s, c);
                    for (Cask k : c.casks.values()) {
                        out.add(m("caskId", k.caskId, "caskName", k.caskName, "totalNumber", k.totalNumber,
                                "currentNumber", k.currentNumber, "status", k.status));
                    }
                }
            }
            return out;
        });
        b.on("lottery/cask/openCask", r -> {
            User u = anchor(r);
            if (u == null) {
                return ret(1, "您还不是主播");
            }
            synchronized (s) {
                Ch c = u.channel;
                if (current(s, c) != null) {
                    return ret(2, "已有进行中的酒桶");
                }
                for (Cask k : c.casks.values()) {
                    if (!"success".equals(k.status)) {
                        long now = System.currentTimeMillis();
                        k.status = "running";
                        k.currentNumber = 0;
                        k.contributors.clear();
                        k.ctime = now;
                        k.etime = now + s.seed.get("caskMinutes").getAsInt() * 60000L;
                        c.caskRunning = k.caskId;
                        s.chat.say(c.cid, m("msgtype", "Cask_Open", "caskId", k.caskId, "caskName", k.caskName, "totalNumber",
                                k.totalNumber, "currentNumber", 0, "etime", k.etime, "servertime", now));
                        return ret(0, k.caskName + "已开启");
                    }
                }
            }
            return ret(3, "今天的酒桶都已完成");
        });

        b.on("favorite/myv2", r -> {
            User u = r.user();
            if (u == null) {
                return new ArrayList<Object>();
            }
            List<Ch> cs = Browse.pick(s, c -> u.follows.contains(c.id));
            cs.sort(Comparator.comparing((Ch c) -> !c.mobileStatus).thenComparingLong(c -> -c.lastPlayTime));
            return s.list(cs, u);
        });
        b.on("favorite/like", r -> follow(s, r, 1));
        b.on("favorite/unlike", r -> follow(s, r, 2));
        b.on("favorite/notice", r -> follow(s, r, 3));
        b.on("favorite/unnotice", r -> follow(s, r, 4));
    }

    static Object follow(Store s, Req r, int op) {
        User u = r.user();
        if (u == null) {
            return ret(Accounts.NEED_LOGIN, "请先登录");
        }
        Ch c = s.channel(r.get("cid"));
        if (c == null) {
            return ret(1, "主播不存在");
        }
        synchronized (s) {
            if (op == 1 || op == 3) {
                if (u.follows.add(c.id)) {
                    c.favorite++;
                }
                u.alerts.add(c.id); // a follow turns the go-live alert on too
            } else if (op == 2) {
                if (u.follows.remove(c.id)) {
                    c.favorite = Math.max(0, c.favorite - 1);
                }
                u.alerts.remove(c.id);
            } else {
                u.alerts.remove(c.id);
            }
        }
        return ret(0, new String[]{"", "关注成功", "已取消关注", "已开启开播提醒", "已关闭开播提醒"}[op]);
    }

    static User anchor(Req r) {
        User u = r.user();
        return u != null && u.isanchor && u.channel != null ? u : null;
    }

    static void accrue(User u, long now, long cool, int max) {
        if (u.freeGiftAt == 0) {
            u.freeGiftAt = now;
        }
        while (u.freeGifts < max && now >= u.freeGiftAt + cool) {
            u.freeGifts++;
            u.freeGiftAt += cool;
        }
        if (u.freeGifts >= max) {
            u.freeGiftAt = now;
        }
    }

    static void dayReset(User u) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!day.equals(u.rpDay)) {
            u.rpDay = day;
            u.rpSentToday = 0;
        }
    }

    /** The running cask of a channel; a running one past its end time fails. */
    static Cask current(Store s, Ch c) {
        Cask k = c.casks.get(c.caskRunning);
        if (k != null && "running".equals(k.status) && k.etime < System.currentTimeMillis()) {
            k.status = "failed";
            c.caskRunning = "";
            s.chat.say(c.cid, m("msgtype", "Cask_Failed"));
            return null;
        }
        return k != null && "running".equals(k.status) ? k : null;
    }

    static Map<String, Object> caskJson(Store s, Ch c, Cask k) {
        long now = System.currentTimeMillis();
        if (k == null) {
            for (Cask x : c.casks.values()) {
                if (k == null || x.ctime > k.ctime) {
                    k = x;
                }
            }
        }
        boolean idle = k.ctime == 0;
        return m("ret", 0, "_id", c.id + "_" + k.caskId, "uid", c.id, "uname", c.uname,
                "date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(idle ? now : k.ctime)), "ctime", k.ctime,
                "etime", k.etime, "expireTime", k.etime, "servertime", now, "caskId", k.caskId, "caskName", k.caskName,
                "totalNumber", k.totalNumber, "currentNumber", k.currentNumber, "caskLevel", k.caskLevel,
                "status", idle ? "noopen" : k.status);
    }

    /** Coins given to a channel fill its running cask; a full cask gives each giver one key. */
    static void fillCask(Store s, Ch c, User giver, int coins) {
        Cask k = current(s, c);
        if (k == null) {
            return;
        }
        k.currentNumber = Math.min(k.totalNumber, k.currentNumber + coins);
        k.contributors.add(giver.id);
        if (k.currentNumber >= k.totalNumber) {
            k.status = "success";
            c.caskRunning = "";
            s.chat.say(c.cid, m("msgtype", "Cask_Finish", "caskId", k.caskId, "uname", c.uname, "totalNumber", k.totalNumber,
                    "currentNumber", k.currentNumber));
            JsonObject prop = s.find("props", "propid", k.key);
            for (String id : k.contributors) {
                User x = s.userById(id);
                if (x != null) {
                    s.addProp(x, k.key, 1);
                    s.chat.sayTo(c.cid, id, m("msgtype", "Cask_GetKey", "keyName", prop == null ? k.key : Store.s(prop, "propName"),
                            "keyNum", 1, "keyUrl", prop == null ? "" : Store.s(prop, "pictureUrl")));
                }
            }
        } else {
            s.chat.say(c.cid, m("msgtype", "Cask_Update", "caskId", k.caskId, "totalNumber", k.totalNumber, "currentNumber",
                    k.currentNumber, "etime", k.etime, "servertime", System.currentTimeMillis()));
        }
    }
}
