// Stand-in for the app's backend: browsing (config, home data, schedule, categories, rooms, dialects, keep-fit, banners, CSL, search, all channels, update file, placeholder images).
package backend;

import backend.Backend.Req;
import backend.Store.Ch;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static backend.Backend.m;

class Browse {

    static void register(Backend b) {
        final Store s = b.store;
        b.on("MobileConfig/config", r -> s.obj("config"));
        b.on("mobile/getHomeData", r -> {
            User u = r.user();
            List<Ch> live = pick(s, c -> c.mobileStatus && !Store.closed(c));
            live.sort(Comparator.comparingInt((Ch c) -> -c.online));
            return m("liveChannelInfos", s.list(live, u), "suggestList", s.list(pick(s, c -> c.hot), u),
                    "suggestUserList", s.list(pick(s, c -> c.superAnchor), u), "ad", s.obj("homeAd"));
        });
        b.on("mobile/getFuturePrograms", r -> m("programInfos", programs(s, r.user())));
        b.on("channel/getmatchtypes", r -> {
            if (r.get("from").isEmpty()) {
                return s.arr("categories");
            }
            List<Object> out = new ArrayList<Object>();
            for (JsonElement e : s.arr("matchTypes")) {
                JsonObject o = e.getAsJsonObject();
                out.add(m("name", Store.s(o, "name"), "id", Store.s(o, "id"), "matchdetails", o.get("matchdetails")));
            }
            return out;
        });
        b.on("channel/getfeatured", r -> s.list(pick(s, c -> c.featured), r.user()));
        b.on("dialect/dialectlist", r -> s.arr("dialects"));
        b.on("dialect/dialecttype", r -> {
            String d = r.get("dialect");
            List<Ch> cs = pick(s, c -> !c.dialectId.isEmpty() && ("all".equals(d) || d.isEmpty() || c.dialectId.equals(d)));
            cs.sort(Comparator.comparing((Ch c) -> !c.mobileStatus).thenComparingInt(c -> -c.online));
            int n = r.num("num", cs.size());
            return s.list(cs.subList(0, Math.min(n, cs.size())), r.user());
        });
        b.on("channel/getchannelbytype/", r -> {
            String type = r.path.substring(r.path.lastIndexOf('/') + 1);
            return s.list(pick(s, c -> c.type.equals(type)), r.user());
        });
        b.on("zymanager/keepbody/keepbodyslist", r -> {
            List<Object> out = new ArrayList<Object>();
            for (Ch c : pick(s, c -> c.type.equals("keepbody"))) {
                Map<String, Object> j = s.json(c, r.user());
                j.put("name", c.name);
                j.put("desc", c.desc);
                j.put("play", c.mobileStatus);
                j.put("mobileimg", c.mobileimg);
                j.put("info", c.info);
                out.add(j);
            }
            return out;
        });
        b.on("channel/keepbodyOther", r -> s.list(pick(s, c -> c.type.equals("keepbody")), r.user()));
        b.on("banner/accept", r -> s.arr("banners"));
        b.on("search/search/query", r -> {
            String k = r.get("keyword").trim().toLowerCase();
            List<Ch> hits = pick(s, c -> !k.isEmpty() && (c.cname.toLowerCase().contains(k) || c.uname.toLowerCase().contains(k)));
            int num = Math.max(1, r.num("num", 50)), from = (Math.max(1, r.num("page", 1)) - 1) * num;
            return m("items", s.list(hits.subList(Math.min(from, hits.size()), Math.min(from + num, hits.size())), r.user()),
                    "total", hits.size());
        });
        b.on("mobile/getAllChannels", r -> s.list(pick(s, c -> true), r.user()));
        b.on("zymanager/csltopic/getcsltopic", r -> {
            List<Object> out = new ArrayList<Object>();
            for (JsonElement e : s.obj("csl").getAsJsonArray("topics")) {
                JsonObject o = e.getAsJsonObject();
                out.add(m("title", Store.s(o, "title"), "homeTeam", anchor(s, o.getAsJsonObject("home")),
                        "awayTeam", anchor(s, o.getAsJsonObject("away"))));
            }
            return out;
        });
        b.on("zymanager/cslbigman/getcslbigman", r -> {
            List<Object> out = new ArrayList<Object>();
            for (JsonElement e : s.obj("csl").getAsJsonArray("bigman")) {
                out.add(anchor(s, e.getAsJsonObject()));
            }
            return out;
        });
        b.on("rechargeActivity/desc", r -> m("desc", s.seed.get("rechargeDesc").getAsString()));
        b.on("rechargeActivity/get", r -> s.arr("rechargeTiers"));
        b.on("download/version.json", r -> s.obj("version"));
        b.on("download/", r -> { // the published apk only
            if (!r.path.equals("download/" + Store.s(s.obj("version"), "apkName"))) {
                return null;
            }
            r.type = "application/vnd.android.package-archive";
            return ("apk " + Store.s(s.obj("version"), "versionCode")).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        b.on("MobileConfig/zsconfig", r -> {
            JsonObject v = s.obj("version");
            return m("isOutDate", older(r.get("version"), Store.s(v, "minVersion")), "downloadUrl", Store.s(v, "downloadUrl"),
                    "msg", "当前版本过低,请更新到最新版本");
        });
        b.on("SrcManager/roominfo", r -> {
            Ch c = s.channel(r.get("cid"));
            return c == null ? Backend.ret(1, "频道不存在") : m("_id", String.valueOf(c.hotwordId), "cid", c.cid);
        });
        b.on("animation/getAllAnimations", r -> {
            List<Object> out = new ArrayList<Object>();
            for (JsonElement e : s.arr("gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (!Store.s(g, "animation").isEmpty()) {
                    out.add(m("_id", Store.s(g, "_id"), "url", Store.s(g, "animation"), "platform", "mobile"));
                }
            }
            return out;
        });
        b.on("yingchao/teams", r -> {
            List<Object> out = new ArrayList<Object>();
            for (JsonElement e : s.arr("teams")) {
                JsonObject t = e.getAsJsonObject();
                out.add(m("name", Store.s(t, "name"), "teamId", Store.s(t, "teamId"), "iconUrl", Store.s(t, "iconUrl"),
                        "checked", false));
            }
            return m("ret", 0, "teams", out);
        });
        b.on("img.livestream.example/*", Browse::image);
        b.on("video/next", r -> {
            JsonArray vs = s.arr("videos");
            int at = 0;
            for (int k = 0; k < vs.size(); k++) {
                if (Store.s(vs.get(k).getAsJsonObject(), "videoId").equals(r.get("videoId"))) {
                    at = k + 1;
                }
            }
            return vs.get(at % vs.size());
        });
    }

    static List<Ch> pick(Store s, Predicate<Ch> p) {
        List<Ch> out = new ArrayList<Ch>();
        synchronized (s) {
            for (Ch c : s.channels) {
                if (p.test(c)) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    static List<Object> programs(Store s, User u) {
        List<Object> out = new ArrayList<Object>();
        long now = System.currentTimeMillis();
        for (JsonElement e : s.arr("programs")) {
            JsonObject o = e.getAsJsonObject();
            long start = now / 60000 * 60000 + Store.i(o, "startsInMinutes") * 60000L;
            long end = start + Store.i(o, "minutes") * 60000L;
            List<Object> links = new ArrayList<Object>();
            boolean live = false;
            for (JsonElement cid : o.getAsJsonArray("cids")) {
                Ch c = s.channel(cid.getAsString());
                if (c != null) {
                    links.add(s.json(c, u));
                    live |= c.mobileStatus;
                }
            }
            out.add(m("_id", Store.s(o, "_id"), "playTime", start / 1000, "links", links, "teams", o.get("teams"),
                    "teamsIcon", o.get("teamsIcon"), "tags", Store.s(o, "tags"), "zhangyuSnapshotUrl",
                    Store.s(o, "zhangyuSnapshotUrl"), "titleUp", Store.s(o, "titleUp"), "titleDown", Store.s(o, "titleDown"),
                    "isLive", live && start <= now && now < end, "roundName", Store.s(o, "roundName")));
        }
        return out;
    }

    static Map<String, Object> anchor(Store s, JsonObject o) {
        Ch c = s.channel(Store.s(o, "cid"));
        return m("uid", c.cid, "mobileimg", c.imageUrl, "upic", c.figurl, "desc", Store.s(o, "desc"), "name", c.uname,
                "isplay", c.mobileStatus && !Store.closed(c), "cname", c.cname, "hot", c.online,
                "teamImg", Store.s(o, "teamImg"), "teamName", Store.s(o, "teamName"));
    }

    static boolean older(String v, String min) {
        String[] a = v.split("\\."), b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /** A small picture drawn from the path (gif, jpg or png by its ending), for every picture URL the seed names. */
    static Object image(Req r) throws Exception {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x40 + (r.path.hashCode() & 0x7f), 0x60, 0xa0));
        g.fillRect(0, 0, 160, 90);
        g.setColor(Color.WHITE);
        g.drawString(r.path.substring(r.path.lastIndexOf('/') + 1), 8, 50);
        g.dispose();
        String ext = r.path.replaceAll(".*\\.", "").toLowerCase();
        String format = ext.equals("gif") ? "gif" : ext.matches("jpe?g") ? "jpeg" : "png";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        r.type = "image/" + format;
        return out.toByteArray();
    }
}
