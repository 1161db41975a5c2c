package app.award;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A red packet sent by an anchor (danmaku "award" message, redpacket/checkRedPacket list).
 */
public class Award implements Serializable {

    private String id = "";
    private String cid = "";
    private String title = "";
    private String figurl = "";
    // seconds left to open it
    private int expireTime = 0;

    /** Returns null when _id or cid is missing. */
    public static Award parse(JSONObject json) {
        try {
            Award award = new Award();
            award.id = json.getString("_id");
            award.cid = json.getString("cid");
            award.title = json.optString("title");
            award.figurl = json.optString("figurl");
            award.expireTime = json.optInt("expireTime");
            return award;
        } catch (Exception e) {
            return null;
        }
    }

    public static Award copy(Award src) {
        Award award = new Award();
        award.id = src.id;
        award.cid = src.cid;
        award.title = src.title;
        award.figurl = src.figurl;
        award.expireTime = src.expireTime;
        return award;
    }

    public String getId() {
        return id;
    }

    /** The red packet id sent as rpid when opening it. */
    public String getAwardid() {
        return id;
    }

    public String getRewardId() {
        return id;
    }

    /** The anchor's channel uid. */
    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getFigurl() {
        return figurl;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
}
