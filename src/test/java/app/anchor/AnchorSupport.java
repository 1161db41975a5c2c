package app.anchor;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.common.AccountManager;
import com.landeza.TestHost;

/** Shared steps of the anchor tests: logging in through the app's own login path, finding a view by its words. */
public final class AnchorSupport {
    private AnchorSupport() {}

    public static void login(String name, String password) {
        AccountManager am = AccountManager.getInstance();
        // the poll thread's first auto-login check runs at start-up and must be over before a login is stored
        while (am.pollThread.getState() != Thread.State.TIMED_WAITING) {
            Thread.yield();
        }
        am.logout();
        am.loginWithPassword(name, password, (ok, desc) -> { });
        assertTrue(TestHost.waitFor(() -> am.isLoggedIn() && !am.isFetchingAccountInfo() && am.getMoney() > 0));
    }

    /** A person's tap: the screens drop taps that come within 500 ms of the last one. */
    public static void tap(View v) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        v.performClick();
    }

    /** The view with this id in the newest window (the prompts are popup windows). */
    public static View inTopWindow(int id) {
        java.util.List<View> views = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int k = views.size() - 1; k >= 0; k--) {
            View v = views.get(k).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Picks a picture from the album for the screen's photo dialog (opened by the tap before) and crops it. */
    public static void pickAndCrop(android.app.Activity screen, java.io.File picture) {
        com.landeza.TestHost.idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.landeza.R.id.btn_albums).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(album.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        com.landeza.activity.ZYTVCropActivity cropper = org.robolectric.Robolectric
                .buildActivity(com.landeza.activity.ZYTVCropActivity.class, crop.intent).setup().get();
        assertTrue(TestHost.waitFor(() -> cropper.findViewById(com.landeza.R.id.loading).getVisibility() == View.GONE));
        tap(withText(cropper.getWindow().getDecorView(), "确定"));
        assertTrue(TestHost.waitFor(cropper::isFinishing));
        shadow.receiveResult(crop.intent, org.robolectric.Shadows.shadowOf(cropper).getResultCode(),
                org.robolectric.Shadows.shadowOf(cropper).getResultIntent());
    }

    /** A JPEG picture file, as the album would hold. */
    public static java.io.File picture() throws java.io.IOException {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pic.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
