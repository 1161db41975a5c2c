package util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up, called before setContentView.
 */
public class ScreenUtils {

    /** No title bar; the status bar stays (StatusBarStyle may colour it). */
    public static void setupWindow(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Full-screen camera screens: no title bar, no status bar. */
    public static void init(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
