/*
 * Checks AccountManager's login state: a stored session counts as logged in, and logout clears the
 * name, money and package list. Before each test it waits for the poll thread's first auto-login
 * check to finish and sleep. It also checks that a poll drops a session stored without account and
 * secret.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.PropSummary;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in state every authenticated screen checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    /**
     * The singleton is shared by every test in this JVM, so state left by one test is seen by the
     * next.
     */
    private final AccountManager am = AccountManager.getInstance();

    @Before
    public void pollAsleep() throws Exception {
        // the poll thread's first auto-login check runs at start-up and must be over before a login is stored
        while (am.pollThread.getState() != Thread.State.TIMED_WAITING) {
            // Polls every 10 ms until the poll thread sleeps in a timed wait.
            Thread.sleep(10);
        }
    }

    private static PropSummary prop(int total) throws Exception {
        // One package of the same type and id each time, with the given total.
        return PropSummary.fromJson(new JSONObject(
                "{\"type\":\"1\",\"propid\":\"key\",\"propName\":\"k\",\"total\":" + total + ",\"overdueTime\":0}"));
    }

    @Test
    public void theStoredSessionIsTheLoginUntilLogoutClearsIt() throws Exception {
        // login stores uname, figure, account name, secret, session
        am.saveUserInfo("nick", "fig", "acc", "secret", "");
        // An empty session string does not count as logged in.
        assertFalse(am.isLoggedIn());
        am.saveUserInfo("nick", "fig", "acc", "secret", "sess");
        assertTrue(am.isLoggedIn());
        assertEquals("acc", am.getAccountName());

        am.setMoney(120);
        am.addPackage(prop(2));
        // Packages with the same type and id merge into one entry: 2 + 3 gives a total of 5.
        am.addPackage(prop(3));
        assertEquals(1, am.getAccounts().size());
        assertEquals(5, ((PropSummary) am.getAccounts().get(0)).getTotal());

        am.logout();
        assertFalse(am.isLoggedIn());
        assertEquals("", am.getAccountName());
        assertEquals(0, am.getMoney());
        assertTrue(am.getAccounts().isEmpty());
    }

    @Test
    public void theAutoLoginPollDropsASessionStoredWithoutAccountAndSecret() {
        am.saveUserInfo("nick", "fig", "", "", "sess");
        assertTrue(am.isLoggedIn());
        // With no account name or secret, the poll returns -1 and drops the stored session.
        assertEquals(-1, ((AccountManager.PollThread) am.pollThread).pollStatus());
        assertFalse(am.isLoggedIn());
    }
}
