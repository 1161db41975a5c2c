package util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * The player's ad popup helper. Nothing in the app gives it an ad to open (no caller shows one
 * and no ad source reaches it), so Back always leaves the player and release has nothing to free.
 */
public class AdPopupUtil {

    public interface onAdPopupUtilListener {
        void onJump();

        void onShow();
    }

    private final Activity activity;

    private AdPopupUtil(Activity activity) {
        this.activity = activity;
    }

    public static AdPopupUtil create(Activity activity, TextView anchor, View mask, onAdPopupUtilListener listener) {
        return new AdPopupUtil(activity);
    }

    public void handleBack() {
        activity.finish();
    }

    public void release() {
    }
}
