/*
 * Holds one media entry made of id, platform and url, and builds it from JSON, keeping only
 * entries whose platform is "mobile".
 */
package app.gift;

import org.json.JSONObject;

import app.common.StringUtil;

public class MediaItem {

    /**
     * Fields default to empty strings, not null, for an item built with the no-argument
     * constructor.
     */
    String id = "";
    String platform = "";
    String url = "";

    public MediaItem() { }

    public MediaItem(String id, String platform, String url) {
        this.id = id;
        this.platform = platform;
        this.url = url;
    }

    /**
     * Returns null when "_id", "url" or "platform" is missing, because JSONObject.getString throws
     * and the exception is swallowed. It also returns null when platform is not "mobile", so
     * callers must check the result.
     */
    public static MediaItem fromJson(JSONObject json) {
        MediaItem item = null;
        MediaItem mediaItem = new MediaItem();
        try {
            mediaItem.setId(json.getString("_id"));
            mediaItem.setUrl(json.getString("url"));
            String platform = json.getString("platform");
            // The platform is checked only after id and url have been read, so a missing url fails
            // before the platform test runs.
            if (StringUtil.isNotEqual("mobile", platform)) {
                return null;
            }
            mediaItem.setPlatform(platform);
            // item is set only after every read and check succeeds, so an exception partway
            // through leaves it null.
            item = mediaItem;
        } catch (Exception e) { }
        return item;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getPlatform() {
        return platform;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

}
