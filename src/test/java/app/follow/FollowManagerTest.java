/*
 * Checks FollowManager's list sync, follow and unfollow, and alert switches, with push tags read
 * by reflection from PushManager. A local HttpServer is set as the JVM's default HTTP proxy, so
 * requests to the app's API host reach it. It records path, body and Cookie in `seen`, answering
 * the follow-list path with `list` and other paths with `reply`; tests swap these fields to steer
 * the outcome. Callbacks write `ok + msg` into `done`, which `answer` collects while idling the
 * main looper.
 */
package app.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.common.AccountManager;
import app.model.Channel;
import com.igexin.sdk.PushManager;
import com.landeza.RequestHeaders;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow list, go-live alerts and push tags. */
@RunWith(RobolectricTestRunner.class)
public class FollowManagerTest {

    private final FollowManager fm = FollowManager.getInstance();
    private HttpServer server;
    private ProxySelector oldSelector;
    /**
     * Volatile because the server's handler thread reads these while the test thread changes them.
     */
    private volatile String list = "[]";
    private volatile String reply = "{\"ret\":0,\"desc\":\"\"}";
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Null until a callback runs; `answer` returns it and resets it.
     */
    private String done;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The "path &body& cookie" format lets `sent` match on "path ", and it wraps the body
            // in "&", so a parameter can be matched as "&name=value&" at any position. An empty
            // body shows as "&&".
            seen.add(path + " &" + new String(ex.getRequestBody().readAllBytes(), "UTF-8") + "& "
                    + ex.getRequestHeaders().getFirst("Cookie"));
            // Matched on the path's end, so any prefix before the follow-list path still gets
            // `list`.
            byte[] b = (path.endsWith("/favorite/myv2") ? list : reply).getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        // the app's API host is answered by this server, as its HTTP proxy
        Proxy proxy = new Proxy(Proxy.Type.HTTP, server.getAddress());
        // Kept so `stop` can restore it and later tests don't route through a stopped server.
        oldSelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                // Every URI is sent to the local server, whatever its host.
                return Collections.singletonList(proxy);
            }

            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        AccountManager am = AccountManager.getInstance();
        // Spins until the poll thread sits in a timed wait before the user is saved. The loop
        // never ends if the thread never reaches that state.
        while (am.pollThread.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        // Logs in as uid "me", which the self-follow check at the end relies on.
        am.saveUserInfo("me", "", "me", "secret", "sess");
    }

    @After
    public void stop() {
        ProxySelector.setDefault(oldSelector);
        server.stop(0);
        // Logout before the next test, which also clears the follow list and sets the "notag" tag
        // as the first test checks.
        AccountManager.getInstance().logout();
    }

    private static Channel channel(String uid) throws Exception {
        // The cid is the uid prefixed with "c", for example "f1" gives cid "cf1".
        return Channel.fromJson(new JSONObject("{\"fengyuncid\":\"c" + uid + "\",\"_id\":\"" + uid + "\"}"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> tags() throws Exception {
        Field f = PushManager.class.getDeclaredField("tags");
        f.setAccessible(true);
        // Copies the private list, so later tag changes don't alter what the test holds.
        return new ArrayList<>((List<String>) f.get(PushManager.getInstance()));
    }

    private String sent(String prefix) {
        for (String s : seen) {
            if (s.startsWith(prefix)) {
                return s;
            }
        }
        // "" when no request matches, so assertEquals("", sent(...)) shows nothing was sent.
        return "";
    }

    private String answer() throws Exception {
        // At most 500 rounds of 10 ms, about 5 s; returns null if no callback ran.
        for (int i = 0; i < 500 && done == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String d = done;
        // Reset so the next call waits for a new callback and not this one.
        done = null;
        return d;
    }

    @Test
    public void syncListsTheFollowedTheirAlertsAndTagsTheHundredLastPlayed() throws Exception {
        // A system channel with alerts on, a channel with no alert flag, and an entry without _id
        // come first. Then 101 channels u0..u100 follow, each with alerts on and lastPlayTime
        // equal to its index.
        StringBuilder json = new StringBuilder("[{\"fengyuncid\":\"s\",\"_id\":\"sys\",\"isnotice\":true,"
                + "\"systemChannel\":true},{\"fengyuncid\":\"q\",\"_id\":\"quiet\"},{\"fengyuncid\":\"x\"}");
        for (int i = 0; i <= 100; i++) {
            json.append(",{\"fengyuncid\":\"c").append(i).append("\",\"_id\":\"u").append(i)
                    .append("\",\"isnotice\":true,\"lastPlayTime\":").append(i).append('}');
        }
        list = json.append(']').toString();
        fm.refresh();
        // Tagging finishes after refresh returns, so the test waits, up to about 5 s, for 100
        // tags.
        for (int i = 0; i < 500 && tags().size() != 100; i++) {
            Thread.sleep(10);
        }

        ArrayList follow = fm.getFollowList();
        // 2 + 101 = 103 of the 104 entries.
        assertEquals(103, follow.size()); // the entry without _id is dropped
        assertEquals("sys", ((Channel) follow.get(0)).getUid());
        assertEquals("quiet", ((Channel) follow.get(1)).getUid());
        ArrayList alerts = fm.getAlertList();
        // Alerts hold u0..u100 only: the system channel and the channel without an alert flag are
        // left out.
        assertEquals(101, alerts.size());
        assertFalse(alerts.contains(follow.get(0)) || alerts.contains(follow.get(1)));
        List<String> tags = tags();
        // Tags go by lastPlayTime, newest first, capped at 100: u100 comes first, u1 is the 100th,
        // and u0 is left out.
        assertEquals("u100", tags.get(0));
        assertEquals("u1", tags.get(99));
        // The list request has an empty body and sends RequestHeaders' header string as its
        // Cookie.
        assertTrue(sent("/favorite/myv2 ").endsWith("&& " + RequestHeaders.getHeaderString()));

        AccountManager.getInstance().logout();
        assertTrue(fm.getFollowList().isEmpty());
        assertEquals(Collections.singletonList("notag"), tags());
    }

    @Test
    public void followAndAlertSwitchesKeepBothListsAndTheFollowedFlagInStep() throws Exception {
        Channel ch = channel("f1");
        // The callback's success flag and message are joined, for example "true" plus the follow
        // message.
        fm.follow(ch, (ok, msg) -> done = ok + msg);
        assertEquals("true关注成功", answer());
        assertTrue(sent("/favorite/like ").contains("&cid=f1&"));
        assertTrue(fm.getFollowList().contains(ch) && fm.getAlertList().contains(ch) && ch.isNotice());

        // another screen's copy of the same channel
        fm.closeAlert(channel("f1"), (ok, msg) -> done = ok + msg);
        assertEquals("true关闭开播提醒成功", answer());
        assertFalse(fm.getAlertList().contains(ch) || ch.isNotice());
        // With no alert left, the tags fall back to the single "notag".
        assertEquals(Collections.singletonList("notag"), tags()); // no alert left: no channel's pushes
        fm.openAlert(channel("f1"), (ok, msg) -> done = ok + msg);
        assertEquals("true打开开播提醒成功", answer());
        assertTrue(fm.getAlertList().contains(ch) && ch.isNotice());

        // ret 1 makes the callback report false with the server's desc, and the follow list stays
        // unchanged.
        reply = "{\"ret\":1,\"desc\":\"busy\"}";
        fm.unfollow(ch, (ok, msg) -> done = ok + msg);
        assertEquals("falsebusy", answer());
        assertTrue(fm.getFollowList().contains(ch));
        reply = "{\"ret\":0,\"desc\":\"\"}";
        fm.unfollow(ch, (ok, msg) -> done = ok + msg);
        assertEquals("true取消关注成功", answer());
        assertFalse(fm.getFollowList().contains(ch) || fm.getAlertList().contains(ch));

        // Cleared so `sent` can show that the refused follow sent no request.
        seen.clear();
        // The channel's uid "me" equals the logged-in uid, so the follow is refused without
        // calling the server.
        fm.follow(channel("me"), (ok, msg) -> done = ok + msg);
        assertEquals("false不能关注你自己", answer());
        assertEquals("", sent("/favorite/like "));
    }
}
