// Stand-in for the app's backend: accounts (picture captcha, SMS codes, register, password/auto/open login, account info, bind/validate phone, bind WeChat, logout, parcel) and the WeChat OAuth / Weibo user sign-in services.
package backend;

import backend.Backend.Req;
import backend.Store.User;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.Backend.m;
import static backend.Backend.ret;

class Accounts {

    static final int NEED_LOGIN = 203;

    static void register(Backend b) {
        final Store s = b.store;
        final Map<String, String> wxTokens = new HashMap<String, String>();

        b.on("logins/getpiccode", r -> {
            String session = Store.token();
            String code = Integer.toString(1000 + Store.RND.nextInt(9000));
            synchronized (s) {
                s.captchas.put(session, code);
            }
            s.print("[captcha] y_id=" + session + " code=" + code);
            r.headers.add(new String[]{"Set-Cookie", "y_id=" + session + "; Path=/"});
            r.type = "image/png";
            return captcha(code);
        });
        b.on("logins/picphonecode", r -> {
            synchronized (s) {
                if (!captchaOk(s, r)) {
                    return ret(1, "图片验证码错误");
                }
                if (r.get("phone").isEmpty()) {
                    return ret(2, "请输入手机号");
                }
                if (s.userByName(r.get("phone")) != null) {
                    return ret(3, "该手机号已注册");
                }
            }
            return sendSms(s, r.get("phone"));
        });
        b.on("logins/code", r -> r.get("phone").isEmpty() ? ret(2, "请输入手机号") : sendSms(s, r.get("phone")));
        b.on("logins/phoneregist", r -> {
            synchronized (s) {
                String phone = r.get("phone"), uname = r.get("uname").trim();
                if (!captchaOk(s, r)) {
                    return ret(1, "图片验证码错误");
                }
                if (!smsOk(s, phone, r.get("phonecode"))) {
                    return ret(4, "短信验证码错误");
                }
                if (uname.isEmpty() || s.userByName(uname) != null) {
                    return ret(5, "用户名已存在");
                }
                if (s.userByName(phone) != null) {
                    return ret(3, "该手机号已注册");
                }
                if (r.get("upass").length() < 6) {
                    return ret(6, "密码至少6位");
                }
                User u = s.newUser(uname);
                u.upass = r.get("upass");
                u.phone = phone;
                u.country = r.get("country").isEmpty() ? "+86" : r.get("country");
                u.figureurl = "http://img.livestream.example/user/" + u.id + ".png";
                u.lastDevice = r.device();
                s.smsCodes.remove(phone);
                String captcha = captchaSession(r);
                s.captchas.remove(captcha);
                String token = s.login(u);
                s.sessions.put(r.cookies.get(""), u); // the app keeps the captcha session under the blank key as its y_id
                return loginReply(u, token, "注册成功");
            }
        });
        b.on("logins/login", r -> {
            synchronized (s) {
                User u = s.userByName(r.get("uname").trim());
                if (u == null || u.upass.isEmpty() || !u.upass.equals(r.get("upass"))) {
                    return ret(1, "用户名或密码错误");
                }
                String device = r.device();
                if (!u.lastDevice.isEmpty() && !u.lastDevice.equals(device) && !u.phone.isEmpty()) {
                    u.mustValidate = true;
                }
                if (!device.isEmpty()) {
                    u.lastDevice = device;
                }
                return loginReply(u, s.login(u), "登录成功");
            }
        });
        b.on("logins/autologin", r -> {
            synchronized (s) {
                User u = null;
                for (String t : new String[]{r.cookies.get(""), r.cookies.get("uid"), r.cookies.get("y_id"), r.get("uid")}) {
                    if (u == null && t != null) {
                        u = s.sessions.get(t);
                    }
                }
                if (u == null) {
                    return m("", -1, "ret", -1, "desc", "登录已失效,请重新登录");
                }
                return m("", s.login(u), "ret", 0, "desc", "登录成功");
            }
        });
        b.on("logins/mobileopenlogin", r -> {
            synchronized (s) {
                String openid = r.get("openid"), from = r.get("from");
                if (openid.isEmpty()) {
                    return ret(1, "登录失败");
                }
                User u = null;
                for (User x : s.users) {
                    if (x.openid.equals(openid) && x.openFrom.equals(from)
                            || "androidwx".equals(from) && x.openwxid.equals(openid)) {
                        u = x;
                    }
                }
                if (u == null) {
                    String nick = r.get("nickname").isEmpty() ? "用户" + Store.digits(6) : r.get("nickname");
                    String name = nick;
                    for (int k = 2; s.userByName(name) != null; k++) {
                        name = nick + k;
                    }
                    u = s.newUser(name);
                    u.openid = openid;
                    u.openFrom = from;
                    u.figureurl = r.get("figurl");
                    if ("androidwx".equals(from)) {
                        u.openwxid = openid;
                        u.unionid = r.get("unionid");
                    }
                }
                if (!r.device().isEmpty()) {
                    u.lastDevice = r.device();
                }
                return loginReply(u, s.login(u), "登录成功");
            }
        });
        b.on("logins/openweixinbind", r -> {
            User u = r.user();
            if (u == null) {
                return ret(NEED_LOGIN, "请先登录");
            }
            synchronized (s) {
                for (User x : s.users) {
                    if (x != u && x.openwxid.equals(r.get("openid")) && !x.openwxid.isEmpty()) {
                        return ret(2, "该微信已绑定其他帐号");
                    }
                }
                if (r.get("openid").isEmpty()) {
                    return ret(1, "绑定失败");
                }
                u.openwxid = r.get("openid");
                u.unionid = r.get("unionid");
            }
            return ret(0, "绑定成功");
        });
        b.on("logins/logout", r -> {
            s.logout(r.user());
            return ret(0, "已退出");
        });
        b.on("home/info", r -> {
            User u = r.user();
            if (u == null) {
                return m("ret", NEED_LOGIN, "desc", "请先登录");
            }
            synchronized (s) {
                return m("ret", 0, "money", u.money, "", u.balance, "openwxid", u.openwxid, "phone", u.phone,
                        "senddm", !u.phone.isEmpty(), "isanchor", u.isanchor, "coverUrl", u.coverUrl,
                        "applystatus", u.applystatus, "uname", u.uname, "figureurl", u.figureurl);
            }
        });
        b.on("home/bindphone", r -> {
            User u = r.user();
            if (u == null) {
                return ret(NEED_LOGIN, "请先登录");
            }
            synchronized (s) {
                String phone = r.get("phone");
                User other = s.userByName(phone);
                if (other != null && other != u) {
                    return ret(3, "该手机号已绑定其他帐号");
                }
                if (!smsOk(s, phone, r.get("code"))) {
                    return ret(4, "验证码错误");
                }
                s.smsCodes.remove(phone);
                u.phone = phone;
            }
            return ret(0, "绑定成功");
        });
        b.on("home/validphone", r -> {
            User u = r.user();
            if (u == null) {
                return ret(NEED_LOGIN, "请先登录");
            }
            synchronized (s) {
                if (u.phone.isEmpty() || !u.phone.equals(r.get("phone"))) {
                    return ret(3, "手机号与绑定的手机号不一致");
                }
                if (!smsOk(s, u.phone, r.get("code"))) {
                    return ret(4, "验证码错误");
                }
                s.smsCodes.remove(u.phone);
                u.mustValidate = false;
            }
            return ret(0, "验证成功");
        });
        b.on("zymanager/parcel/accept", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<Object>();
            if (u == null) {
                return out;
            }
            synchronized (s) {
                long now = System.currentTimeMillis();
                for (Map.Entry<String, Integer> e : u.parcel.entrySet()) {
                    long exp = u.parcelExpiry.getOrDefault(e.getKey(), 0L);
                    com.google.gson.JsonObject p = s.find("props", "propid", e.getKey());
                    if (e.getValue() > 0 && exp > now && p != null) {
                        out.add(m("type", Store.s(p, "type"), "propid", e.getKey(), "propName", Store.s(p, "propName"),
                                "pictureUrl", Store.s(p, "pictureUrl"), "total", e.getValue(), "overdueTime", exp));
                    }
                }
            }
            return out;
        });

        b.on("api.weixin.qq.com/sns/oauth2/access_token", r -> {
            if (r.get("code").isEmpty()) {
                return m("errcode", 40029, "errmsg", "invalid code");
            }
            String basis = r.device().isEmpty() ? r.get("code") : r.device();
            String openid = "wx" + hash(basis).substring(0, 26);
            String token = Store.token().substring(2) + Store.digits(8);
            synchronized (wxTokens) {
                wxTokens.put(token, openid);
            }
            return m("access_token", token, "expires_in", 7200, "refresh_token", Store.digits(20), "openid", openid,
                    "scope", "snsapi_userinfo", "unionid", "un" + openid.substring(2));
        });
        b.on("api.weixin.qq.com/sns/userinfo", r -> {
            String openid;
            synchronized (wxTokens) {
                openid = wxTokens.get(r.get("access_token"));
            }
            if (openid == null || !openid.equals(r.get("openid"))) {
                return m("errcode", 40003, "errmsg", "invalid openid");
            }
            return m("openid", openid, "nickname", "微信用户" + openid.substring(2, 8), "sex", 1,
                    "headimgurl", "http://img.livestream.example/user/" + openid + ".png", "unionid", "un" + openid.substring(2));
        });
        b.on("api.weibo.com/2/users/show.json", r -> {
            String uid = r.get("uid");
            if (uid.isEmpty() || r.get("access_token").isEmpty()) {
                return m("error", "invalid_access_token", "error_code", 21332);
            }
            return m("", uid, "id", uid, "idstr", uid, "name", "微博用户" + uid.substring(Math.max(0, uid.length() - 6)),
                    "avatar_large", "http://img.livestream.example/user/wb" + uid + ".png");
        });
    }

    static Map<String, Object> loginReply(User u, String token, String desc) {
        return m("", 0, "ret", 0, "desc", desc, "user", m("uname", u.uname, "figureurl", u.figureurl, "", token));
    }

    static Map<String, Object> sendSms(Store s, String phone) {
        String code = Store.digits(6);
        synchronized (s) {
            s.smsCodes.put(phone, code);
        }
        s.print("[sms] phone=" + phone + " code=" + code);
        return ret(0, "验证码已发送");
    }

    static boolean smsOk(Store s, String phone, String code) {
        return !phone.isEmpty() && !code.isEmpty() && code.equals(s.smsCodes.get(phone));
    }

    static String captchaSession(Req r) {
        String y = r.cookies.get("y_id");
        return y != null && !y.isEmpty() ? y : r.cookies.getOrDefault("", "");
    }

    static boolean captchaOk(Store s, Req r) {
        String code = s.captchas.get(captchaSession(r));
        return code != null && code.equalsIgnoreCase(r.get("piccode").trim());
    }

    static byte[] captcha(String code) throws Exception {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xf0f0e0));
        g.fillRect(0, 0, 100, 40);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        for (int k = 0; k < code.length(); k++) {
            g.setColor(new Color(Store.RND.nextInt(120), Store.RND.nextInt(120), Store.RND.nextInt(120)));
            g.drawString(code.substring(k, k + 1), 12 + k * 21, 28 + Store.RND.nextInt(6) - 3);
        }
        for (int k = 0; k < 4; k++) {
            g.setColor(Color.GRAY);
            g.drawLine(Store.RND.nextInt(100), Store.RND.nextInt(40), Store.RND.nextInt(100), Store.RND.nextInt(40));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String hash(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
