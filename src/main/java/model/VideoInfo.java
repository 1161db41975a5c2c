/*
 * Wraps one video entry from a JSON reply. fromJson accepts it only when both the videoId and
 * playUrl keys exist, so callers get either an id and URL or null.
 */
package model;

import org.json.JSONObject;

/**
 * A short video (videoApi.getNextVideo).
 */
public class VideoInfo {

    private String videoId;
    private String playUrl;
    private String videoType;

    /** Returns null when videoId or playUrl is missing. */
    public static VideoInfo fromJson(JSONObject json) {
        if (json == null || !json.has("videoId") || !json.has("playUrl")) {
            return null;
        }
        VideoInfo info = new VideoInfo();
        info.videoId = json.optString("videoId");
        info.playUrl = json.optString("playUrl");
        // A missing videoType becomes an empty string, not null.
        info.videoType = json.optString("videoType");
        return info;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getVideoType() {
        return videoType;
    }
}
