/*
 * Opens the web-link transfer screen on various links and checks which player it starts. open
 * wraps a link in a VIEW intent and builds the screen on it. The link's cid is passed on to the
 * player and its orientation chooses the portrait or the video player; a link with an unknown
 * orientation or without the startApp path starts nothing. Two tests resolve intents through the
 * manifest: a browsable share link reaches the transfer screen, and the player's action reaches
 * the video player.
 */
package com.landeza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import com.landeza.R;
import com.landeza.TestHost;
import com.tortabex.ZYTVPortraitPlayerActivity;
import com.tortabex.ZYTVVideoPlayerActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web link's cid and orientation open the right player; other apps reach the player by its action. */
@RunWith(RobolectricTestRunner.class)
public class WapJumpAppTransferActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @org.junit.Before
    public void setUp() {
        TestHost.startBackend();
    }

    private WapJumpAppTransferActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(WapJumpAppTransferActivity.class, intent).setup().get();
    }

    @Test
    public void aPortraitLinkOpensThePortraitPlayerOnItsChannel() {
        // Both the cid and a fromPage marker are passed to the player, and the transfer screen
        // finishes once it has started it.
        WapJumpAppTransferActivity a = open("http://m.livestream.example/startApp?cid=1002&orientation=portrait");
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVPortraitPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1002", player.getStringExtra("cid"));
        assertEquals("from_outside_wap", player.getStringExtra("fromPage"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void landscapeLinksOpenTheVideoPlayerAndOtherLinksOpenNothing() {
        // A startApp path under another directory works too, and the orientation is matched
        // regardless of case.
        open("http://m.livestream.example/app/startApp?cid=1001&orientation=LANDSCAPE");
        assertEquals(ZYTVVideoPlayerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An unknown orientation, or a path other than startApp, leaves the screen open and starts
        // no activity.
        assertFalse(open("http://m.livestream.example/startApp?cid=1001&orientation=square").isFinishing());
        assertFalse(open("http://m.livestream.example/home?cid=1001&orientation=portrait").isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aShareLinkFromTheWebReachesThisScreenAndOpensThePlayer() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.livestream.example/share/startApp?cid=1001&orientation=landscape"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolved by the manifest's filters, with the browsable category a link from a web page
        // carries.
        ResolveInfo found = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(WapJumpAppTransferActivity.class.getName(), found.activityInfo.name);
        // The resolved class is set on the intent so the screen is built exactly as the system
        // would start it.
        Robolectric.buildActivity(WapJumpAppTransferActivity.class, link.setClassName(app, found.activityInfo.name)).setup();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1001", player.getStringExtra("cid"));
    }

    @Test
    public void anotherAppOpensTheVideoPlayerByItsAction() {
        Intent external = new Intent("com.landeza.activity.callzytvplayer").putExtra("cid", "1001");
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(external, 0);
        // Exactly one activity answers the player's action, so another app cannot get a chooser.
        assertEquals(1, found.size());
        assertEquals(ZYTVVideoPlayerActivity.class.getName(), found.get(0).activityInfo.name);

        external.setClassName(app, found.get(0).activityInfo.name);
        ZYTVVideoPlayerActivity player = Robolectric.buildActivity(ZYTVVideoPlayerActivity.class, external).setup().get();
        player.onBackPressed(); // a player opened from outside asks the viewer to stay
        // The prompt is shown in a popup window, not a dialog, so it is read from the latest
        // popup.
        TextView prompt = (TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_message);
        assertEquals("亲,要留在章鱼TV么?", prompt.getText().toString());
    }
}
