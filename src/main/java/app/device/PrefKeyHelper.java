package app.device;

import android.content.Context;

/**
 * Preference keys of PreferenceStore, made per application by the package name.
 */
public class PrefKeyHelper {

    public static String getKey(Context context, String key) {
        return key + "_" + context.getPackageName();
    }
}
