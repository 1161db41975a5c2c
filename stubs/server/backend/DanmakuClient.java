// Stand-in for the native danmaku client (DanmakuManager's JNI methods in the app's native library): a Robolectric shadow, named in src/test/resources/robolectric.properties, that joins the room, sends and polls chats through the replacement backend's danmaku/* paths (Chat.java).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landeza.danmaku.DanmakuChat;
import com.landeza.danmaku.DanmakuManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DanmakuManager.class)
public class DanmakuClient {
    private String room = "", uid = "", cid = "";
    /** The backend's port when the client was made: a client left running by a closed player keeps to its own server. */
    private final String port = System.getProperty("http.proxyPort", "8089");
    private volatile boolean joined;
    private long seq;

    private JsonObject call(String path, String... kv) {
        try {
            StringBuilder q = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                q.append(q.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/danmaku/" + path).openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(7000);
            c.getOutputStream().write(q.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Implementation
    protected void initClient() {
    }

    @Implementation
    protected boolean setClientInfo(String room, String hotwordId, String uid, String cid, String name, boolean receiveNilMsg, boolean limitQPS) {
        this.room = room;
        this.uid = uid;
        this.cid = cid;
        JsonObject r = call("join", "room", room, "uid", uid, "cid", cid, "name", name);
        if (r != null && !joined) {
            seq = r.get("seq").getAsLong();
        }
        joined = r != null;
        return joined;
    }

    @Implementation
    protected void startClient() {
    }

    @Implementation
    protected void closeClient() {
        joined = false;
    }

    @Implementation
    protected void setMaxMessageSize(int size) {
    }

    @Implementation
    protected void exitAll() {
        if (joined) {
            call("exit", "room", room, "uid", uid);
        }
        joined = false;
    }

    @Implementation
    protected void restartClient() {
    }

    @Implementation
    protected void resetClient() {
        joined = false;
    }

    @Implementation
    protected boolean sendChat(String msg, int color, long showTime, String nickname, String icon, String extra) {
        JsonObject r = call("send", "room", room, "uid", uid, "cid", cid, "name", nickname, "msg", msg,
                "color", String.valueOf(color), "icon", icon, "extra", extra);
        return r != null && r.get("ret").getAsInt() == 0;
    }

    @Implementation
    protected int getChat(ArrayList chats, ArrayList messages, int max) {
        JsonObject r = call("poll", "room", room, "uid", uid, "since", String.valueOf(seq), "max", String.valueOf(max));
        if (r == null) {
            return 0;
        }
        seq = r.get("seq").getAsLong();
        for (JsonElement e : r.getAsJsonArray("chats")) {
            JsonObject o = e.getAsJsonObject();
            DanmakuChat chat = new DanmakuChat();
            chat.nickName = o.get("nickname").getAsString();
            chat.chatText = o.get("msg").getAsString();
            chat.textColor = o.get("color").getAsInt();
            chats.add(chat);
        }
        if (messages != null) {
            for (JsonElement e : r.getAsJsonArray("messages")) {
                messages.add(e.getAsString());
            }
        }
        return chats.size();
    }

    @Implementation
    protected int getChat(ArrayList chats, ArrayList messages) {
        return getChat(chats, messages, 50);
    }

    @Implementation
    protected int getChat(ArrayList chats, int max) {
        return getChat(chats, null, max);
    }

    @Implementation
    protected int getChat(ArrayList chats) {
        return getChat(chats, null, 50);
    }

    @Implementation
    protected boolean isClientAlive() {
        return joined;
    }

    @Implementation
    protected boolean isClientConnected() {
        return joined;
    }

    @Implementation
    protected boolean hasJoinedRoom() {
        return joined;
    }
}
