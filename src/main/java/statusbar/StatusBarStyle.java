/*
 * Tints the status bar. alpha and color only store values for apply, and with neither set the bar
 * is painted black.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * Status bar colour: StatusBarStyle.builder().alpha(75).color(c).apply(activity) sets c darkened
 * by alpha/255 of black (Android 5.0 and later).
 */
public class StatusBarStyle {

    private int alpha = 0;
    private int color = Color.BLACK;

    public static StatusBarStyle builder() {
        return new StatusBarStyle();
    }

    public StatusBarStyle alpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public StatusBarStyle color(int color) {
        this.color = color;
        return this;
    }

    public void apply(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Example: alpha 75 gives keep = 180/255, so colour 0x336699 (51, 102, 153) becomes (36,
        // 72, 108). The +0.5 rounds each channel, and Color.rgb makes the result opaque whatever
        // alpha the input colour had.
        float keep = 1 - alpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
        // The translucent flag must be off and the bar-background flag on, or setStatusBarColor
        // has no visible effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(shaded);
    }
}
