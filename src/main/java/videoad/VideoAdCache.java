/*
 * Keeps a singleton on-disk cache of video ads, driven by a JSON config, and hands out one ready
 * video at a time. loadConfig starts a ConfigLoadThread, which runs parseConfig and then
 * syncVideos. parseConfig builds a key-to-VideoEntry map and restores each entry's state from
 * shared preferences. syncVideos deletes files the config no longer lists and downloads entries
 * that are not yet ready. getNextVideo picks at random among ready videos still under the daily
 * limit, and VideoAdView.show calls recordDisplay to count each showing. cacheLock guards the map
 * and listLock guards the current key; when both are held, cacheLock is taken first.
 */
package videoad;

import android.app.Activity;
import android.content.Context;

import app.common.StringUtil;

import app.common.DeviceInfo;
import app.common.Logger;
import app.common.PrefsHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoAdCache {
    private static VideoAdCache instance = null;
    /**
     * Guards loadThread, so at most one config load runs at a time.
     */
    final Object threadLock;
    /**
     * Non-null while a config load is running; ConfigLoadThread sets it back to null when it
     * finishes.
     */
    Thread loadThread;
    private File cacheDir;
    /**
     * Set by parseConfig. While false, getNextVideo returns null and syncVideos does nothing.
     */
    private boolean enabled;
    private Object cacheLock;
    /**
     * Key last handed out by getNextVideo. syncVideos keeps its file until resetCurrentVideo
     * clears the key.
     */
    private String currentVideoKey;
    /**
     * A ready video that has already been shown this many times today is skipped by getNextVideo.
     */
    private int displayTimePerDay;
    private Object listLock;
    /**
     * Maps each key to its VideoEntry in config order. parseConfig replaces the whole map rather
     * than editing it.
     */
    private LinkedHashMap videoMap;
    private static String cacheDirName = "";
    private static String fileSuffix = "";
    private static String keyPrefix = "";
    /**
     * Used before any config is parsed and when the config has no displayTimePerDay.
     */
    private static int defaultDisplayTimes = 1;

    private VideoAdCache() {
        this.enabled = false;
        this.cacheLock = new Object();
        this.loadThread = null;
        this.threadLock = new Object();
        this.currentVideoKey = null;
        this.listLock = new Object();
        this.videoMap = new LinkedHashMap();
        this.displayTimePerDay = defaultDisplayTimes;


        // The cache directory sits under the app's private files directory and is created if it is
        // missing.
        this.cacheDir = new File(DeviceInfo.getInstance().getAppContext().getFilesDir().getAbsoluteFile(), cacheDirName);
        if (!this.cacheDir.exists())
            this.cacheDir.mkdir();
    }

    /**
     * Creates the cache, and with it the cache directory, on the first call.
     */
    public static VideoAdCache getInstance() {
        if (instance == null) {
            instance = new VideoAdCache();
        }
        return instance;
    }

    /**
     * A call made while a load thread is still running is dropped, not queued, so the JSON it
     * passes is never parsed.
     */
    public void loadConfig(JSONObject json) {
        synchronized (this.threadLock) {
            if (this.loadThread == null) {
                this.loadThread = new ConfigLoadThread(this, json);
                this.loadThread.start();
            }
        }
    }

    /**
     * Returns null when the cache is disabled or when no video is both downloaded and under
     * today's display limit.
     */
    public CachedVideo getNextVideo() {
        if (!this.enabled)
            return null;

        synchronized (this.cacheLock) {
            synchronized (this.listLock) {
                Iterator it = this.videoMap.values().iterator();
                ArrayList readyList = new ArrayList();
                while (it.hasNext()) {
                    VideoEntry ve = (VideoEntry) it.next();
                    if ((!ve.state.isReady) || (ve.state.displayNum >= this.displayTimePerDay)) continue;
                    readyList.add(ve);
                }
                //候选池为空
                if (readyList.isEmpty()) {
                    return null;
                }

                // Math.random() lies in [0,1), so the index lies in [0,size); with 3 candidates,
                // 0.7 gives 2.1, which truncates to index 2.
                VideoEntry chosenEntry = (VideoEntry) readyList.get((int) (readyList.size() * Math.random()));
                CachedVideo videoInfo = new CachedVideo();

                videoInfo.key = chosenEntry.key;
                // syncVideos keeps the file of the video shown last, even when it is dropped.
                this.currentVideoKey = chosenEntry.key;

                // The same path that downloadVideo writes to.
                videoInfo.filePath = new File(this.cacheDir, chosenEntry.key + fileSuffix).getAbsolutePath();

                return videoInfo;
            }
        }
    }

    /**
     * Stamps the display time and increments the count, then persists the state. getDisplayCount
     * restores it on the next config load and zeroes it when the stored time falls on a different
     * day.
     */
    public void recordDisplay(String key) {
        synchronized (this.cacheLock) {
            VideoEntry ve = (VideoEntry) this.videoMap.get(key);
            // a config reload may have dropped the video that is being shown
            if (ve == null) {
                return;
            }
            ve.state.lastDisplayTime = System.currentTimeMillis();
            ve.state.displayNum += 1;
            PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "fytpad", keyPrefix + ve.key, ve.state.toJson());
        }
    }

    public VideoAdView createAdView(Activity context, CachedVideo ad) {
        return new VideoAdView(context, ad);
    }

    /**
     * Runs after parseConfig on the load thread. The first pass removes unlisted files; the second
     * pass downloads unready entries one at a time.
     */
    void syncVideos() {
        if (!this.enabled) {
            return;
        }

        File[] files = this.cacheDir.listFiles();

        synchronized (this.cacheLock) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];

                // The key is the file name up to its last dot, so a file named abc.tmp gives the
                // key abc.
                String key = file.getName().substring(0, file.getName().lastIndexOf("."));
                if (this.videoMap.containsKey(key))
                    continue;
                synchronized (this.listLock) {
                    // The file of the video handed out last is kept. Every other unlisted file is
                    // deleted, and its stored state is removed with it.
                    if (!StringUtil.isEqual(key, this.currentVideoKey)) {
                        deleteFile(file);

                        PrefsHelper.removeKey(DeviceInfo.getInstance().getAppContext(), "fytpad", keyPrefix + key);
                    }
                }
            }
        }

        files = this.cacheDir.listFiles();
        int tryCount = 0;
        // Each pass takes the first entry that is not ready, and a success marks it ready. A
        // failing entry is therefore picked again until three failures in total end the loop, for
        // example A fails, A fails, A fails.
        do {
            VideoEntry dlEntry = null;
            synchronized (this.cacheLock) {
                Iterator it = this.videoMap.values().iterator();
                while (it.hasNext()) {
                    VideoEntry ve = (VideoEntry) it.next();
                    if (ve.state.isReady) continue;
                    dlEntry = ve;
                    break;
                }
            }
            if (dlEntry == null) {
                break;
            }
            // downloads run outside the lock; give up after three failures
            if (!downloadVideo(dlEntry)) {
                ++tryCount;
            }
        }
        while (tryCount < 3);
    }

    /**
     * Replaces any older copy at the path getNextVideo reads from. On success it marks the entry
     * ready, with its count and time reset, and persists that state.
     */
    private boolean downloadVideo(VideoEntry ve) {
        boolean result = false;
        File tmpFile = new File(this.cacheDir, ve.key + fileSuffix);
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        result = downloadFile(ve.url, tmpFile);
        if (result) {
            try {
                // Sets read and write permission for owner, group and others through a shell
                // command; an IOException from starting the command is ignored.
                Runtime.getRuntime().exec(new StringBuilder("chmod 666 ").append(tmpFile.getAbsolutePath()).toString());
            } catch (IOException e) {
            }
            ve.state.isReady = true;
            ve.state.displayNum = 0;
            ve.state.lastDisplayTime = 0;
            PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "fytpad", keyPrefix + ve.key, ve.state.toJson());
        }

        return result;
    }


    /**
     * Streams the URL into toFile with a 5-second connect timeout. It returns true only when the
     * number of bytes written equals the announced content length.
     */
    private boolean downloadFile(String fromUrl, File toFile) {
        BufferedInputStream bis = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        boolean result = false;

        try {
            URL url = new URL(fromUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.connect();
            // getContentLength returns -1 when the response carries no length, and -1 never equals
            // a byte count, so such a download is treated as a failure.
            int size = conn.getContentLength();

            is = conn.getInputStream();
            bis = new BufferedInputStream(is);

            fos = new FileOutputStream(toFile);
            byte[] b = new byte[1024];
            int total = 0;
            int n = 0;
            while (-1 != (n = bis.read(b))) {
                fos.write(b, 0, n);
                total += n;
            }
            // only a download of the announced length counts as complete
            if (size == total) {
                result = true;
            }
        } catch (Exception e) {
            if (toFile.exists()) {
                toFile.delete();
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    Logger.error("Error while closing inputstream");
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e2) {
                    Logger.error("Error while closing bis");
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e3) {
                    Logger.error("Error while closing fos");
                }
            }
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    Logger.error("Error while disconnect HttpURLConnection");
                }
            }
        }
        return result;
    }

    /**
     * Loads the stored state into entry.state and returns today's display count. parseConfig calls
     * it for that side effect. The count is zeroed and persisted when the last display fell on
     * another day of the year: last shown on day 40 and checked on day 41 gives 0.
     */
    private int getDisplayCount(VideoEntry entry) {
        Context context = DeviceInfo.getInstance().getAppContext();
        entry.state = CacheState.fromJson( PrefsHelper.getString(context, "fytpad", keyPrefix + entry.key, null));

        Calendar today = Calendar.getInstance();
        int curDay = today.get(Calendar.DAY_OF_YEAR);
        today.setTimeInMillis(entry.state.lastDisplayTime);
        if (curDay != today.get(Calendar.DAY_OF_YEAR)) {
            entry.state.displayNum = 0;
            PrefsHelper.putString(context, "fytpad", keyPrefix + entry.key, entry.state.toJson());
            return 0;
        }

        return entry.state.displayNum;
    }

    private void deleteFile(File file) {
        if ((file != null) && (file.exists()))
            file.delete();
    }

    /**
     * Compares canonical paths, so the entry is skipped whenever key plus suffix resolves to a
     * path outside the cache directory. The separator is appended so that a sibling directory
     * whose name starts with the same text, such as v2 next to v, does not pass the prefix test.
     */
    private boolean isInCacheDir(String key) {
        try {
            String base = this.cacheDir.getCanonicalPath();
            String path = new File(this.cacheDir, key + fileSuffix).getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns false on any exception. In that case it disables the cache and clears the map, and
     * ConfigLoadThread then skips syncVideos.
     */
    boolean parseConfig(JSONObject config) {
        boolean result = true;
        try {
            // getBoolean throws when the field is missing, which rejects the whole config.
            this.enabled = config.getBoolean("enabled");
            this.displayTimePerDay = config.optInt("displayTimePerDay", defaultDisplayTimes);
            // A disabled config leaves the previous map in place; syncVideos then returns at once.
            if (this.enabled) {
                JSONArray videos = config.getJSONArray("");
                LinkedHashMap map = new LinkedHashMap();
                for (int i = 0; i < videos.length(); ++i) {
                    JSONObject current = videos.getJSONObject(i);
                    String key = current.optString("", null);
                    String url = current.optString("videoUrl", null);
                    // Entries that lack a key or a video URL are skipped without an error.
                    if ((StringUtil.isEmpty(key)) || (StringUtil.isEmpty(url))) {
                        continue;
                    }
                    if (!isInCacheDir(key)) {
                        continue;
                    }
                    VideoEntry ve = new VideoEntry(key, url);
                    getDisplayCount(ve);
                    map.put(key, ve);
                }

                // The map is built outside the lock and swapped in under cacheLock, so readers see
                // either the old map or the complete new one.
                synchronized (this.cacheLock) {
                    this.videoMap = map;
                }
            }

        } catch (Exception e) {
            this.enabled = false;
            this.videoMap.clear();
            result = false;
        }

        return result;
    }

    /**
     * Once the key is cleared, the next syncVideos may delete the last shown file if the config no
     * longer lists it.
     */
    public void resetCurrentVideo() {
        synchronized (this.listLock) {
            this.currentVideoKey = null;
        }
    }


    /**
     * Per-video download and display state, stored as a JSON string in preferences under keyPrefix
     * plus the key.
     */
    static class CacheState {
        boolean isReady;
        long lastDisplayTime;
        int displayNum;

        /**
         * Returns null if a put fails.
         */
        String toJson() {
            JSONObject json = new JSONObject();

            String result = null;
            try {
                json.put("isReady", this.isReady);
                json.put("lastDisplayTime", this.lastDisplayTime);
                json.put("DisplayNum", this.displayNum);
                result = json.toString();
            } catch (JSONException e) {
            }

            return result;
        }


        /**
         * Any exception while parsing leaves the remaining fields at their defaults: not ready,
         * time 0, count 0. A video without stored state is therefore downloaded again by
         * syncVideos.
         */
        static CacheState fromJson(String jsonString) {
            CacheState result = new CacheState();
            JSONObject json;
            try {
                json = new JSONObject(jsonString);
                result.isReady = json.optBoolean("isReady", false);
                result.lastDisplayTime = json.optLong("lastDisplayTime", 0L);
                result.displayNum = json.optInt("DisplayNum", 0);
            } catch (Exception ex) {

            }

            return result;
        }
    }

    /**
     * What getNextVideo hands to VideoAdView: the key that recordDisplay uses and the absolute
     * path of the file to play.
     */
    public class CachedVideo {
        public String key;
        public String filePath;

        public CachedVideo() {
        }
    }


    /**
     * state is null until getDisplayCount fills it, which parseConfig does before putting the
     * entry in the map.
     */
    public class VideoEntry {
        String key;
        String url;
        CacheState state;

        public VideoEntry(String key, String url) {
            this.key = key;
            this.url = url;
        }
    }
}
