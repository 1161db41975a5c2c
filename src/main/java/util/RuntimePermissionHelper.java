/*
 * Checks the camera and microphone permissions and asks only for the missing ones, through a
 * fragment with no view. check collects the missing names and hands them, with the callback, to a
 * RequestFragment added to the activity. The fragment requests them in onCreate, then removes
 * itself and reports in onRequestPermissionsResult.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera and microphone permissions for broadcasting:
 * RuntimePermissionHelper.with(activity).check(callback). Missing ones are asked for through a
 * headless fragment that reports the answer and removes itself.
 */
public class RuntimePermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private final Activity activity;

    private RuntimePermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static RuntimePermissionHelper with(Activity activity) {
        return new RuntimePermissionHelper(activity);
    }

    public void check(PermissionCallback callback) {
        List<String> missing = new ArrayList<String>();
        // Before Android 6.0 nothing counts as missing, so onGranted runs at once and
        // requestPermissions, which needs 6.0, is never reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : PERMISSIONS) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[missing.size()]);
        fragment.callback = callback;
        // Committing this way does not throw if the activity has already saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are plain members and are not saved, so a fragment recreated by the
            // framework finds null here and removes itself without calling back.
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // Granted only if there is at least one result and every result is granted; an empty
            // array counts as denied. Example: camera granted and audio denied gives onDenied.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
