/*
 * Checks the GET and POST helpers of HttpUtils against a local HttpServer that records each
 * request. The checks cover the default platform, version, device and deviceId parameters, caller
 * values overriding those defaults, parameter encoding, a Cookie header sent only when one is
 * passed, and "" returned on a 500. Each test sends two requests in order and reads them back from
 * `seen` by index. Query strings and bodies are decoded with `form` and compared through
 * `assertDefaults`.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Build;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request conventions of the legacy layer that every screen's call goes through. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * The server's reply has a line break after the first comma. The tests compare results with
     * this single-line form, so the helpers are expected to return the body with that line break
     * gone.
     */
    private static final String OK = "{\"ret\":0,\"desc\":\"ok\"}";
    private HttpServer server;
    private String base;
    // method, query, body, Cookie, Content-Type of each request
    private final List<String[]> seen = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context on "/" answers every path, so "/x", "/login" and "/fail" all reach this
        // handler.
        server.createContext("/", ex -> {
            // The body is read before answering; a GET arrives with no body, so it is recorded as
            // "".
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            seen.add(new String[] {ex.getRequestMethod(), ex.getRequestURI().getRawQuery(), body,
                    ex.getRequestHeaders().getFirst("Cookie"), ex.getRequestHeaders().getFirst("Content-Type")});
            byte[] reply = "{\"ret\":0,\n\"desc\":\"ok\"}".getBytes("UTF-8");
            // "/fail" gets status 500 with the same body, so the "" the tests expect comes from
            // the status and not from the content.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/fail") ? 500 : 200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        // The base URL uses the port actually bound, which differs from run to run.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // No delay on stop, so the next test's server starts on a fresh port.
        server.stop(0);
    }

    /**
     * Splits on "&" before decoding, so an encoded "&" inside a value such as "a b&c" stays part
     * of that value. A null string or a pair without "=" throws, so it must only be given a
     * recorded query or body.
     */
    private static Map<String, String> form(String s) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return m;
    }

    /**
     * A null version means the caller set none, so the app's own versionName is expected. A
     * non-null version is the caller's value, which must have won over the default.
     */
    private static void assertDefaults(Map<String, String> p, String platform, String version) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(platform, p.get("platform"));
        assertEquals(version != null ? version
                : app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, p.get("version"));
        assertEquals(Build.MODEL, p.get("device"));
        // Rules out an empty deviceId, which an empty uuid would otherwise pass through the
        // equality check below.
        assertFalse(p.get("deviceId").isEmpty());
        assertEquals(DeviceInfo.getInstance().getUuid(), p.get("deviceId"));
    }

    @Test
    public void getPutsTheDefaultsInTheQueryAndSendsACookieOnlyWhenGiven() throws Exception {
        Map params = new HashMap();
        // A space and an "&" in one value test that the query is encoded and not split at that
        // "&".
        params.put("cid", "a b&c");
        // The caller's platform must replace the default "android" in the query.
        params.put("platform", "ios");
        // The URL already carries "?stream=1"; the defaults and parameters must be added to that
        // query, not replace it.
        assertEquals(OK, HttpUtils.getRequest(base + "/x?stream=1", params));
        // Null parameters with a cookie string; the 500 from "/fail" makes the result "".
        assertEquals("", HttpUtils.getWithParams(base + "/fail", null, "uid=u;y_id=s", ""));

        String[] plain = seen.get(0);
        assertEquals("GET", plain[0]);
        Map<String, String> q = form(plain[1]);
        assertEquals("1", q.get("stream"));
        assertEquals("a b&c", q.get("cid"));
        assertDefaults(q, "ios", null);
        // No cookie was given, so no Cookie header may be sent.
        assertNull(plain[3]);

        String[] withCookie = seen.get(1);
        // Even with null parameters, the GET query carries the defaults, with the default
        // platform.
        assertDefaults(form(withCookie[1]), "android", null);
        assertEquals("uid=u;y_id=s", withCookie[3]);
    }

    @Test
    public void postSendsAFormBodyWithTheDefaultsAndACookieOnlyWhenGiven() throws Exception {
        Map params = new HashMap();
        // A non-ASCII name with a space checks that the form body is encoded as UTF-8.
        params.put("uname", "张 三");
        // The caller's version "9" must replace the app's versionName in the body.
        params.put("version", "9");
        assertEquals(OK, HttpUtils.postRequest(base + "/login", params));
        // the list and account-info calls post no map: no body, no defaults
        assertEquals("", HttpUtils.postForm(base + "/fail", null, "uid=u;y_id=s"));

        String[] plain = seen.get(0);
        assertEquals("POST", plain[0]);
        // POST parameters go only in the body, never in the query.
        assertNull(plain[1]);
        assertEquals("application/x-www-form-urlencoded;charset=UTF-8", plain[4]);
        Map<String, String> body = form(plain[2]);
        assertEquals("张 三", body.get("uname"));
        assertDefaults(body, "android", "9");
        assertNull(plain[3]);

        String[] withCookie = seen.get(1);
        // A null map sends an empty body.
        assertEquals("", withCookie[2]);
        assertEquals("uid=u;y_id=s", withCookie[3]);
    }
}
