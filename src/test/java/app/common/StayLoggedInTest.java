/*
 * Checks AccountManager's auto-login poll after a WiFi connectivity broadcast faked through
 * Robolectric's ConnectivityManager shadow, against the backend TestHost starts. After a login
 * through LoginTest's helper, the poll must replace the session uid, stay logged in, send the
 * account-info broadcast and load the money and anchor flag. When the restarted backend no longer
 * knows the stored account, the poll must end the session.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.landeza.TestHost;
import com.landeza.receiver.ConnectionChangeReceiver;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Staying logged in: the auto-login poll, woken by WiFi, renews the session and the account info. */
@RunWith(RobolectricTestRunner.class)
public class StayLoggedInTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHost.startBackend();
        // Clears any account a previous test stored, so each test starts logged out.
        AccountManager.getInstance().logout();
    }

    private void wifiComesBack() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to connected WiFi before the broadcast, so whatever reacts to
        // it reads WiFi as up.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void wifiWakesTheAutoLoginWhichRenewsTheSessionAndBroadcastsTheAccount() {
        assertTrue(TestHost.waitFor(com.landeza.activity.LoginTest.login("demo", "123456")::isFinishing));
        // The uid before the poll; a renewed session shows as a different uid.
        String session = AccountManager.getInstance().getUid();
        AtomicInteger updates = new AtomicInteger();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.incrementAndGet();
            }
        }, new IntentFilter("action_zytv_user_account_info_updated"));

        wifiComesBack();
        // Both must hold: a new uid alone would also pass during a failed renewal if the check
        // left out isLoggedIn.
        assertTrue(TestHost.waitFor(() -> !session.equals(AccountManager.getInstance().getUid())
                && AccountManager.getInstance().isLoggedIn()));
        assertTrue(TestHost.waitFor(() -> updates.get() > 0));
        // The coin count and anchor flag come from the account info the poll fetched for demo.
        assertEquals(2000, AccountManager.getInstance().getMoney());
        assertTrue(AccountManager.getInstance().isAnchor());
    }

    @Test
    public void anUnknownOrMissingStoredAccountEndsTheSession() {
        assertTrue(TestHost.waitFor(com.landeza.activity.LoginTest.login("demo", "123456")::isFinishing));
        TestHost.startBackend(); // the server no longer knows the stored account
        wifiComesBack();
        assertTrue(TestHost.waitFor(() -> !AccountManager.getInstance().isLoggedIn()));

        // After logout the stored password is "", and the poll then has no account to send.
        AccountManager.getInstance().logout(); // nothing stored: the poll does not ask the server
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("", AccountManager.getInstance().getPassword());
    }
}
