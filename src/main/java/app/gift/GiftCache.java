/*
 * Keeps gift animation GIFs on external storage in step with the server's animation list.
 * updateGifts starts a background thread that fetches the list and parses each entry into a
 * MediaItem. For each item it downloads <id>.gif when the file is missing, or when the URL
 * recorded in preferences for that id differs from the item's current URL. After a successful
 * download the URL is stored under that id, so the next run skips files that have not changed.
 */
package app.gift;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.common.DeviceInfo;
import app.common.HttpUtils;
import app.common.PrefsHelper;
import app.common.StringUtil;

import com.landeza.ApiUrls;

/**
 * 礼物动画缓存
 */
public class GiftCache {

    /**
     * Created lazily by getInstance; the constructor creates the cache directory if it does not
     * exist.
     */
    private static GiftCache instance = null;

    private final static String CACHE_DIR_NAME = "zytvGiftCache";

    private File cacheDir;

    public static GiftCache getInstance() {

        if (instance == null) {
            instance = new GiftCache();
        }

        return instance;
    }

    private GiftCache() {
        cacheDir = new File(Environment.getExternalStorageDirectory(), CACHE_DIR_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public void updateGifts() {
        new GiftListUpdater().start();
    }

    class GiftListUpdater extends Thread {

        @Override
        public void run() {
            // 获取礼物列表
            String giftList = HttpUtils.getRequest(ApiUrls.GiftPayUrls.ANIMATIONS_URL, null);

            System.out.println("-----giftList----->" + giftList);

            List<MediaItem> items = new ArrayList<MediaItem>();
            try {
                JSONArray jsonArray = new JSONArray(giftList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    MediaItem item = MediaItem.fromJson(jsonArray.getJSONObject(i));
                    if (item != null) {
                        items.add(item);
                    }
                }

                for (int i = 0; i < items.size(); i++) {
                    // Each item maps to one file named by its id, so every entry with the same id
                    // is checked against the same file and the same stored URL.
                    File file = new File(cacheDir, items.get(i).getId() + ".gif");

                    boolean fileExists = file.exists();

                    // True only when the URL stored for this id equals the item's URL, meaning the
                    // file on disk was downloaded from that URL.
                    boolean resultAnim = StringUtil.isEqual(items.get(i).getUrl(), PrefsHelper.getString(DeviceInfo.getInstance().getAppContext(), "gift_anim_data", items.get(i).getId(),""));
                    // 缓存中无gif
                    if (!fileExists) {
                        // Missing file: download it. The URL is recorded only on success, so a
                        // failed download is tried again on the next update.
                        boolean downloadResult = HttpUtils.downloadFile(items.get(i).getUrl(), file.getAbsolutePath());

                        System.out.println("-----gif download 文件不存在------>" + downloadResult);
                        if (downloadResult) {
                            PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "gift_anim_data", items.get(i).getId(), items.get(i).getUrl());
                        }
                    } else if (resultAnim == false) {
                        //更新缓存的gif
                        // 下载gif动画
                        file.delete();
                        // Stale file: delete it and download it again to the same path. As above,
                        // the URL is recorded only after a successful download.
                        File file1 = new File(cacheDir, items.get(i).getId() + ".gif");
                        boolean downloadResult = HttpUtils.downloadFile(items.get(i).getUrl(), file1.getAbsolutePath());

                        System.out.println("-----gif download 文件存在 尝试更新------>" + downloadResult);
                        if (downloadResult) {
                            PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "gift_anim_data", items.get(i).getId(), items.get(i).getUrl());
                        }
                    } else {
                        System.out.println("-----gif download 文件为最新版本------>");
                    }
                }

            } catch (JSONException e) {

            }

        }
    }

}
