// Stand-in for the app's danmaku server (its address and wire protocol are inside the native client): rooms by channel cid; join, send (muted users refused), poll from a sequence number with a heartbeat; other areas post the room messages the client parses with say()/sayTo(). The store is never locked while this is.
package backend;

import backend.Backend.Req;
import backend.Store.Ch;
import backend.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.m;
import static backend.Backend.ret;

public class Chat {
    private final Store s;
    private final Map<String, List<Map<String, Object>>> rooms = new HashMap<String, List<Map<String, Object>>>();
    private final Map<String, Set<String>> members = new HashMap<String, Set<String>>();
    private long seq;

    Chat(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        final Chat c = b.chat;
        b.on("danmaku/join", r -> m("ret", 0, "seq", c.member(c.key(r.get("cid")), r.get("uid"), true)));
        b.on("danmaku/exit", r -> m("ret", 0, "seq", c.member(c.key(r.get("room").replaceFirst("^global#", "")), r.get("uid"), false)));
        b.on("danmaku/send", r -> {
            User u = c.user(r.get("uid"));
            Ch ch = c.s.channel(r.get("cid"));
            synchronized (c.s) {
                if (ch != null && u != null && ch.muted.contains(u.id)) {
                    return ret(1, "您已被禁言");
                }
            }
            c.post(r.get("cid"), r.get("uid"), r.get("name"), r.get("msg"), r.num("color", -1));
            return ret(0, "");
        });
        b.on("danmaku/poll", r -> {
            User u = c.user(r.get("uid"));
            return c.poll(c.key(r.get("room").replaceFirst("^global#", "")), r.get("uid"), u == null ? "" : u.id, r.num("since", 0));
        });
    }

    private User user(String uid) {
        String acct = uid.startsWith("z") ? uid.substring(1) : uid;
        synchronized (s) {
            return s.sessions.get(acct);
        }
    }

    /** A room is named by the channel's play cid (the channel's id names the same room). */
    private String key(String cid) {
        Ch ch = s.channel(cid);
        return ch == null ? cid : ch.cid;
    }

    private synchronized List<Map<String, Object>> room(String key) {
        rooms.putIfAbsent(key, new ArrayList<Map<String, Object>>());
        return rooms.get(key);
    }

    private synchronized long member(String key, String uid, boolean in) {
        members.putIfAbsent(key, new HashSet<String>());
        if (in) {
            members.get(key).add(uid);
        } else {
            members.get(key).remove(uid);
        }
        return seq;
    }

    /** Whether the user id ("z" + account name, "" for a guest) is in the room. */
    public boolean inRoom(String cid, String uid) {
        String key = key(cid);
        synchronized (this) {
            return members.containsKey(key) && members.get(key).contains(uid);
        }
    }

    /** A chat line from a member of the room. */
    public void post(String cid, String uid, String nickname, String msg, int color) {
        String key = key(cid);
        synchronized (this) {
            room(key).add(m("seq", ++seq, "uid", uid, "nickname", nickname, "msg", msg, "color", color));
        }
    }

    /** A room message: one of the JSON objects (msgtype ...) the client parses. */
    public void say(String cid, Map<String, Object> message) {
        sayTo(cid, null, message);
    }

    /** A room message for one user only (by user id), as Cask_GetKey; null for everyone. */
    public void sayTo(String cid, String userId, Map<String, Object> message) {
        String key = key(cid);
        synchronized (this) {
            room(key).add(m("seq", ++seq, "message", Backend.GSON.toJson(message), "to", userId));
        }
    }

    /** The room's chats from others and its messages after "since", and a heartbeat. */
    private synchronized Map<String, Object> poll(String key, String uid, String userId, long since) {
        List<Object> chats = new ArrayList<Object>();
        List<Object> messages = new ArrayList<Object>();
        messages.add("heartbeat");
        for (Map<String, Object> line : room(key)) {
            if ((Long) line.get("seq") <= since || line.get("to") != null && !line.get("to").equals(userId)) {
                continue;
            }
            if (line.containsKey("message")) {
                messages.add(line.get("message"));
            } else if (!uid.equals(line.get("uid")) || uid.isEmpty()) {
                chats.add(line);
            }
        }
        return m("seq", seq, "chats", chats, "messages", messages);
    }

    /** The room's anchor mutes an account: its chats are refused and the room is told (bancomment). */
    public void ban(String cid, String account) {
        User u;
        synchronized (s) {
            u = s.sessions.get(account);
            s.channel(cid).muted.add(u.id);
        }
        say(cid, m("msgtype", "bancomment", "uid", account, "uname", u.uname));
    }

    /** The chat lines the room holds, as "nickname: text". */
    public List<String> lines(String cid) {
        String key = key(cid);
        List<String> out = new ArrayList<String>();
        synchronized (this) {
            for (Map<String, Object> line : room(key)) {
                if (!line.containsKey("message")) {
                    out.add(line.get("nickname") + ": " + line.get("msg"));
                }
            }
        }
        return out;
    }
}
