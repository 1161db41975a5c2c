package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;

import org.json.JSONObject;

import com.landeza.ApiUrls;

/**
 * App update: checkUpdate reads VERSION_JSON_URL (versionCode, forceUpdate, reason, downloadUrl,
 * apkName) on a new thread and broadcasts action_apk_update with the tag_apk_* extras;
 * showUpdateDialog asks, download fetches the apk and opens the installer.
 */
public class UpdateManager {

    private static UpdateManager instance;

    Context context;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /** Nothing is broadcast when the version file cannot be read. */
    public void checkUpdate(Activity activity) {
        context = activity.getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(HttpUtils.getRequest(ApiUrls.MobileUrls.VERSION_JSON_URL, null));
                    boolean needUpdate = json.getInt("versionCode") > DeviceInfo.getInstance().getVersionCode();
                    Intent intent = new Intent(ApiUrls.BroadcastKeys.ACTION_APK_UPDATE);
                    intent.putExtra(ApiUrls.BroadcastKeys.TAG_APK_NEED_UPDATE, needUpdate);
                    intent.putExtra(ApiUrls.BroadcastKeys.TAG_APK_FORCE_UPDATE, needUpdate && json.optBoolean("forceUpdate"));
                    intent.putExtra(ApiUrls.BroadcastKeys.TAG_APK_UPDATE_REASON, json.optString("reason"));
                    intent.putExtra(ApiUrls.BroadcastKeys.TAG_APK_DOWNLOAD_URL, json.optString("downloadUrl"));
                    intent.putExtra(ApiUrls.BroadcastKeys.TAG_APK_NAME, json.optString("apkName"));
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    Logger.warn("Error while checking update");
                }
            }
        }.start();
    }

    /** cancelable false (forced update) keeps Back from closing the dialog. */
    public void showUpdateDialog(Activity activity, String reason, boolean cancelable, String url, String apkName) {
        context = activity.getApplicationContext();
        ToastUtil.showConfirmDialog(activity, "发现新版本", reason, "以后再说", "立即更新", cancelable,
                new DownloadCallback(this, url, apkName));
    }

    /** Downloads on a new thread, then opens the package installer. */
    public void download(final String url, final String name) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                File dir = context.getCacheDir();
                final File apk = new File(dir, StringUtil.isEmpty(name) ? "update.apk" : name.endsWith(".apk") ? name : name + ".apk");
                final boolean ok = HttpUtils.downloadFile(url, apk.getPath());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            ToastUtil.showToast(context, "下载失败,请稍后再试");
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // the installer reads the file through the app's FileProvider, as a file uri may not leave the app
                        intent.setDataAndType(FileProvider.getUriForFile(context, "com.landeza.fileprovider", apk),
                                "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }
                });
            }
        }.start();
    }
}
