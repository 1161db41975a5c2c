// Stand-in for the app's backend: the in-memory state (users, sessions, channels, gifts, props, casks, red packets, orders, records), seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    static final SecureRandom RND = new SecureRandom();

    final JsonObject seed;
    final List<User> users = new ArrayList<User>();
    final List<Ch> channels = new ArrayList<Ch>();
    final Map<String, User> sessions = new HashMap<String, User>();
    final Map<String, String> captchas = new HashMap<String, String>();
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final List<String> issuedCodes = new ArrayList<String>();
    final List<Map<String, Object>> giftLog = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> lotteryLog = new ArrayList<Map<String, Object>>();
    final List<RedPacket> redPackets = new ArrayList<RedPacket>();
    final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
    final List<Map<String, String>> feedback = new ArrayList<Map<String, String>>();
    final Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();
    final Map<String, Integer> logCounts = new LinkedHashMap<String, Integer>();
    Chat chat;
    int nextId = 1;

    static class User {
        String id, uname, upass = "", phone = "", country = "+86", figureurl = "", openid = "", openFrom = "";
        String openwxid = "", unionid = "", coverUrl = "", applystatus = "", lastDevice = "";
        int money;
        double balance;
        boolean isanchor, frozen, mustValidate;
        Ch channel;
        final Set<String> follows = new LinkedHashSet<String>();
        final Set<String> alerts = new LinkedHashSet<String>();
        final Map<String, Integer> parcel = new LinkedHashMap<String, Integer>();
        final Map<String, Long> parcelExpiry = new HashMap<String, Long>();
        final List<Map<String, Object>> usedProps = new ArrayList<Map<String, Object>>();
        final List<Map<String, Object>> rmbRecords = new ArrayList<Map<String, Object>>();
        final Map<String, String> tasksClaimed = new HashMap<String, String>();
        Map<String, String> application;
        int freeGifts;
        long freeGiftAt;
        String rpDay = "";
        int rpSentToday, thanksPending;
    }

    static class Ch {
        String id, cid, cname, uname, imageUrl, coverUrl, figurl, screenMode = "land", matchtype = "", type = "";
        String dialect = "", dialectId = "", notice = "", closeReason = "", streamCode = "", owner = "";
        String name = "", desc = "", info = "", mobileimg = "";
        int online, favorite, popularity;
        long lastPlayTime, closeUntil, hotwordId;
        boolean mobileStatus, systemChannel, isClose, vip, hot, superAnchor, featured;
        final Set<String> muted = new LinkedHashSet<String>();
        final Map<String, Cask> casks = new LinkedHashMap<String, Cask>();
        String caskRunning = "";
    }

    static class Cask {
        String caskId, caskName, status = "noopen", key;
        int caskLevel, totalNumber, currentNumber;
        long ctime, etime;
        final Set<String> contributors = new LinkedHashSet<String>();
    }

    static class RedPacket {
        String id, cid, title, figurl, sender;
        int moneyLeft, countLeft;
        long expireTime;
        final Set<String> openers = new LinkedHashSet<String>();
    }

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            JsonObject o = e.getAsJsonObject();
            Ch c = new Ch();
            c.id = s(o, "_id");
            c.cid = s(o, "fengyuncid");
            c.cname = s(o, "cname");
            c.uname = s(o, "uname");
            c.imageUrl = s(o, "imageUrl");
            c.coverUrl = s(o, "coverUrl");
            c.figurl = s(o, "figurl");
            c.screenMode = s(o, "screenMode");
            c.matchtype = s(o, "matchtype");
            c.type = s(o, "type");
            c.dialect = s(o, "dialect");
            c.dialectId = s(o, "dialectId");
            c.notice = s(o, "notice");
            c.closeReason = s(o, "closeReason");
            c.name = s(o, "name");
            c.desc = s(o, "desc");
            c.info = s(o, "info");
            c.mobileimg = s(o, "mobileimg");
            c.online = i(o, "online");
            c.favorite = i(o, "favorite");
            c.mobileStatus = b(o, "mobileStatus");
            c.systemChannel = b(o, "systemChannel");
            c.isClose = b(o, "isClose");
            c.vip = b(o, "vip");
            c.hot = b(o, "hot");
            c.superAnchor = b(o, "superAnchor");
            c.featured = b(o, "featured");
            long now = System.currentTimeMillis();
            c.closeUntil = c.isClose ? now + i(o, "closeHours") * 3600000L : 0;
            c.lastPlayTime = now - i(o, "lastPlayMinutesAgo") * 60000L;
            c.hotwordId = 5000 + channels.size();
            c.streamCode = "s" + c.cid;
            for (JsonElement ce : seed.getAsJsonArray("casks")) {
                JsonObject co = ce.getAsJsonObject();
                Cask k = new Cask();
                k.caskId = s(co, "caskId");
                k.caskName = s(co, "caskName");
                k.caskLevel = i(co, "caskLevel");
                k.totalNumber = i(co, "totalNumber");
                k.key = s(co, "key");
                c.casks.put(k.caskId, k);
            }
            Cask run = c.casks.get(s(o, "caskRunning"));
            if (run != null) {
                run.status = "running";
                run.ctime = now;
                run.etime = now + seed.get("caskMinutes").getAsInt() * 60000L;
                c.caskRunning = run.caskId;
            }
            channels.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(s(o, "uname"));
            u.upass = s(o, "upass");
            u.phone = s(o, "phone");
            u.figureurl = s(o, "figureurl");
            u.money = i(o, "money");
            u.balance = i(o, "balance");
            u.freeGifts = i(o, "freeGifts");
            u.openwxid = s(o, "openwxid");
            u.isanchor = b(o, "isanchor");
            u.frozen = b(o, "frozen");
            u.channel = channel(s(o, "channel"));
            if (u.channel != null) {
                u.channel.owner = u.id;
                u.coverUrl = u.channel.coverUrl;
            }
            if (o.has("parcel")) {
                for (Map.Entry<String, JsonElement> pe : o.getAsJsonObject("parcel").entrySet()) {
                    addProp(u, pe.getKey(), pe.getValue().getAsInt());
                }
            }
            if (o.has("follows")) {
                for (JsonElement fe : o.getAsJsonArray("follows")) {
                    u.follows.add(fe.getAsString());
                }
            }
        }
        for (JsonElement e : seed.has("redPackets") ? seed.getAsJsonArray("redPackets") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            RedPacket p = new RedPacket();
            p.id = s(o, "_id");
            p.cid = s(o, "cid");
            p.title = s(o, "title");
            p.sender = s(o, "sender");
            Ch c = channel(p.cid);
            p.figurl = c == null ? "" : c.figurl;
            p.moneyLeft = i(o, "money");
            p.countLeft = i(o, "count");
            p.expireTime = System.currentTimeMillis() + i(o, "minutes") * 60000L;
            redPackets.add(p);
        }
    }

    static Store seeded() throws Exception {
        InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8);
        try {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } finally {
            in.close();
        }
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int i(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    static boolean b(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    JsonArray arr(String k) {
        return seed.getAsJsonArray(k);
    }

    JsonObject obj(String k) {
        return seed.getAsJsonObject(k);
    }

    /** Seed entry of a list whose field k equals v. */
    JsonObject find(String list, String k, String v) {
        for (JsonElement e : arr(list)) {
            if (s(e.getAsJsonObject(), k).equals(v)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** A token that also reads as the int 0 (the app reads the login code and the session under one blank key). */
    static String token() {
        StringBuilder sb = new StringBuilder("0.");
        for (int k = 0; k < 15; k++) {
            sb.append(RND.nextInt(10));
        }
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(RND.nextInt(10));
        }
        return sb.toString();
    }

    void print(String line) {
        synchronized (issuedCodes) {
            issuedCodes.add(line);
        }
        System.out.println(line);
    }

    /** Every captcha and SMS code issued so far, as printed on the console. */
    public List<String> issuedCodes() {
        synchronized (issuedCodes) {
            return new ArrayList<String>(issuedCodes);
        }
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String captchaCode(String session) {
        return captchas.get(session);
    }

    synchronized User newUser(String uname) {
        User u = new User();
        u.id = "u" + (10000 + users.size() + 1);
        u.uname = uname;
        users.add(u);
        return u;
    }

    synchronized User userByName(String name) {
        for (User u : users) {
            if (u.uname.equals(name) || (!u.phone.isEmpty() && u.phone.equals(name))) {
                return u;
            }
        }
        return null;
    }

    synchronized User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    synchronized String login(User u) {
        String t = token();
        sessions.put(t, u);
        return t;
    }

    synchronized void logout(User u) {
        sessions.values().removeIf(x -> x == u);
    }

    /**
     * The user every session token the app sends names; none when one is unknown or names another.
     * The cookie must name the account too (uid, or the uname of the anchor's authorize call):
     * the app's logout drops uid and the blank key but leaves y_id in its cookie.
     */
    synchronized User userFor(boolean named, String... tokens) {
        User u = null;
        for (String t : tokens) {
            if (t != null && !t.isEmpty()) {
                if (!sessions.containsKey(t) || u != null && sessions.get(t) != u) {
                    return null;
                }
                u = sessions.get(t);
            }
        }
        return named ? u : null;
    }

    /** A channel by play cid, channel id, or (for an anchor) the account token or user id of its owner. */
    synchronized Ch channel(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (Ch c : channels) {
            if (c.cid.equals(id) || c.id.equals(id)) {
                return c;
            }
        }
        User u = sessions.containsKey(id) ? sessions.get(id) : userById(id);
        return u == null ? null : u.channel;
    }

    synchronized void addProp(User u, String propid, int n) {
        u.parcel.put(propid, u.parcel.getOrDefault(propid, 0) + n);
        JsonObject p = find("props", "propid", propid);
        int days = p == null ? 30 : i(p, "days");
        u.parcelExpiry.put(propid, System.currentTimeMillis() + days * 86400000L);
    }

    synchronized void rmb(User u, double cents, String desc) {
        u.balance += cents;
        u.rmbRecords.add(0, Backend.m("money", (long) cents, "ctime", System.currentTimeMillis(), "desc", desc));
    }

    /** A new release on the download server: version.json offers it from then on. */
    public synchronized void publishVersion(int versionCode, boolean forceUpdate, String reason, String apkName) {
        JsonObject v = obj("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("forceUpdate", forceUpdate);
        v.addProperty("reason", reason);
        v.addProperty("apkName", apkName);
        v.addProperty("downloadUrl", "http://apk.livestream.example/download/" + apkName);
    }

    /** The feedback and reports stored so far. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<Map<String, String>>(feedback);
    }

    void count(String what) {
        synchronized (logCounts) {
            logCounts.put(what, logCounts.getOrDefault(what, 0) + 1);
        }
    }

    public int logCount(String what) {
        synchronized (logCounts) {
            return logCounts.getOrDefault(what, 0);
        }
    }

    /** The channel as the app's Channel.fromJson reads it, with isnotice for the viewer. */
    Map<String, Object> json(Ch c, User viewer) {
        Map<String, Object> m = Backend.m("_id", c.id, "fengyuncid", c.cid, "cname", c.cname, "uname", c.uname,
                "online", c.online, "imageUrl", c.imageUrl, "coverUrl", c.coverUrl, "mobileStatus", c.mobileStatus,
                "mobile_status", c.mobileStatus, "figurl", c.figurl, "notice", c.notice.isEmpty() ? null : c.notice,
                "isnotice", viewer != null && viewer.alerts.contains(c.id), "systemChannel", c.systemChannel,
                "screenMode", c.screenMode, "lastPlayTime", c.lastPlayTime, "favorite", c.favorite,
                "matchtype", c.matchtype, "dialect", c.dialect, "isClose", closed(c), "closeReason", c.closeReason,
                "closeUntil", closed(c) ? c.closeUntil : 0L, "type", 0, "playable", true);
        return m;
    }

    static boolean closed(Ch c) {
        return c.isClose && c.closeUntil > System.currentTimeMillis();
    }

    List<Object> list(Iterable<Ch> cs, User viewer) {
        List<Object> out = new ArrayList<Object>();
        for (Ch c : cs) {
            out.add(json(c, viewer));
        }
        return out;
    }
}
