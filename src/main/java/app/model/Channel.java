/*
 * Holds one live channel read from a JSON object, with defaults for missing optional fields.
 * fromJson needs a cid and an _id, and drops any cid found in LiveStore's channel id collection.
 * toJson writes back only four fields, and copy clones a subset of them. Equality and hashing use
 * only uid, so two channels with the same _id but different cids count as one.
 */
package app.model;

import app.common.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class Channel implements Serializable {

	/**
	 * JSON keys for fromJson and toJson. toJson writes uid under the uname key and figurl under
	 * the imageUrl key, while fromJson reads those same keys into anchor and thumbUrl.
	 */
	private static String CID_KEY = "fengyuncid";
	private static String CNAME_KEY = "cname";
	private static String UNAME_KEY = "uname";
	private static String ONLINE_KEY = "online";
	private static String IMAGE_URL_KEY = "imageUrl";
	private static String ID_KEY = "_id";
	private static String MOBILE_STATUS_KEY = "mobileStatus";
	private static String FIGURL_KEY = "figurl";
	private static String NOTICE_KEY = "notice";
	private static String SYSTEM_CHANNEL_KEY = "systemChannel";
	private static String IS_NOTICE_KEY = "isnotice";
	private static String LAST_PLAY_TIME_KEY = "lastPlayTime";
	private static String FAVORITE_KEY = "favorite";
	private static String MATCH_TYPE_KEY = "matchtype";
	private static String SCREEN_MODE_KEY = "screenMode";
	private static String MOBILE_STATUS_SNAKE_KEY = "mobile_status";
	private static String DIALECT_KEY = "dialect";
	private static String IS_CLOSE_KEY = "isClose";
	private static String CLOSE_REASON_KEY = "closeReason";
	private static String CLOSE_UNTIL_KEY = "closeUntil";
	private static String COVER_URL_KEY = "coverUrl";
	private static String PLAY_STATUS_CODE_KEY = "playStatusCode";
	private static String VIP_PLAY_INFO_KEY = "vipPlayInfo";
	private static String TYPE_KEY = "type";
	private static String PLAYABLE_KEY = "playable";

	/**
	 * cname and anchor are never left empty by the constructor or setters; StringUtil.isNotEmpty
	 * decides when fixed default text replaces them.
	 */
	private String cname;
	private String anchor;
	private int online;
	private String thumbUrl;
	private String uid;
	private String cid;
	private String anchorNotice;
	private String figurl;
	private boolean playing;
	private boolean systemChannel = false;
	private boolean notice = false;
	private long lastPlayTime = 0;
	private int rank = 0;
	/**
	 * These initial values match the fallbacks fromJson passes to opt*, so a no-arg instance and a
	 * parsed object that lacks the keys read the same.
	 */
	private String category = "未知分类";
	private String screenMode = "land";
	private String dialect = "普通话";
	private String closeReason = "";
	private String coverUrl = "";
	private long closeUntil = 0;
	private boolean close = false;
	/**
	 * statusCode, playInfo and type have no setters; only fromJson assigns them, directly on the
	 * fields.
	 */
	private int statusCode = 0;
	private String playInfo = "";
	private int type = 0;
	private boolean playable = true;

	public Channel() {
		super();
	}

	/**
	 * Room name and anchor get the same default-text fallback as setCname and setAnchor; the other
	 * arguments are stored as given.
	 */
	public Channel(String cid, String roomName, String anchor, int online,
			String thumbURL, String uid, boolean isPlaying, String figurl) {
		super();
		this.cid = cid;
		this.cname = StringUtil.isNotEmpty(roomName) ? roomName : "热播节目";
		this.anchor = StringUtil.isNotEmpty(anchor) ? anchor : "热门主播";
		this.online = online;
		this.thumbUrl = thumbURL;
		this.uid = uid;
		this.playing = isPlaying;
		this.figurl = figurl;
	}

	/**
	 * Only cid, cname, uid and figurl are written, so the result is not a full record. A null
	 * channel throws inside the try, prints the trace and yields null.
	 */
	public static JSONObject toJson(Channel channel) {
		JSONObject json = new JSONObject();
		try {
			json.put(CID_KEY, channel.getCid());
			json.put(CNAME_KEY, channel.getCname());
			json.put(UNAME_KEY, channel.getUid());
			json.put(IMAGE_URL_KEY, channel.getFigurl());
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}

		return json;
	}

	/**
	 * Yields null when the source cid is empty. Otherwise it copies the basic fields, and rank,
	 * category, screenMode, dialect, close state, cover and the play status fields stay at their
	 * defaults. cname and anchor go through the setters, so empty values become default text.
	 */
	public static Channel copy(Channel src) {
		Channel des = new Channel();
		if (StringUtil.isEmpty(src.getCid())) {
			des = null;
		} else {
			des.setCid(src.getCid());
			des.setCname(src.getCname());
			des.setAnchor(src.getAnchor());
			des.setOnline(src.getOnline());
			des.setThumbUrl(src.getThumbUrl());
			des.setUid(src.getUid());
			des.setPlaying(src.isPlaying());
			des.setFigurl(src.getFigurl());
			des.setSystemChannel(src.isSystemChannel());
			des.setAnchorNotice(src.getAnchorNotice());
			des.setNotice(src.isNotice());
			des.setLastPlayTime(src.getLastPlayTime());
		}

		return des;
	}

	/**
	 * Null input, a missing cid or _id (getString throws), or a cid held in LiveStore's channel id
	 * collection yields null; every later field is optional.
	 */
	public static Channel fromJson(JSONObject jsonObject) {
		Channel channel = null;
		if (jsonObject == null) {
			return channel;
		}
		channel = new Channel();
		try {
			channel.setCid(jsonObject.getString(CID_KEY));
			// 运营信息过滤
			if (LiveStore.getInstance().getChannelIds()
					.contains(jsonObject.getString(CID_KEY))) {
				// The cid was already set, but the whole object is discarded, so this channel
				// never reaches callers.
				channel = null;
				return channel;
			}
			channel.setUid(jsonObject.getString(ID_KEY));
		} catch (Exception e) {
			channel = null;
			return channel;
		}

		// Missing keys take the defaults given here. optString without a default gives an empty
		// string, which setCname and setAnchor then replace with default text.
		channel.setAnchorNotice(jsonObject.optString(NOTICE_KEY, "暂无主播公告"));
		channel.setSystemChannel(jsonObject.optBoolean(SYSTEM_CHANNEL_KEY,
				false));
		channel.setScreenMode(jsonObject.optString(SCREEN_MODE_KEY, "land"));
		channel.setCname(jsonObject.optString(CNAME_KEY));
		channel.setAnchor(jsonObject.optString(UNAME_KEY));
		channel.setOnline(jsonObject.optInt(ONLINE_KEY, 0));
		channel.setThumbUrl(jsonObject.optString(IMAGE_URL_KEY));
		// With no default given, a missing mobileStatus key reads as false, so the channel counts
		// as not playing.
		channel.setPlaying(jsonObject.optBoolean(MOBILE_STATUS_KEY));
		channel.setFigurl(jsonObject.optString(FIGURL_KEY));
		channel.setNotice(jsonObject.optBoolean(IS_NOTICE_KEY, false));
		channel.setLastPlayTime(jsonObject.optLong(LAST_PLAY_TIME_KEY, 0));
		// rank comes from the favorite key.
		channel.setRank(jsonObject.optInt(FAVORITE_KEY, 0));
		channel.setCategory(jsonObject.optString(MATCH_TYPE_KEY, "未知分类"));
		channel.setDialect(jsonObject.optString(DIALECT_KEY, "普通话"));
		channel.setCloseReason(jsonObject.optString(CLOSE_REASON_KEY, ""));
		channel.setCloseUntil(jsonObject.optLong(CLOSE_UNTIL_KEY, 0));
		channel.setClose(jsonObject.optBoolean(IS_CLOSE_KEY, false));
		channel.setCoverUrl(jsonObject.optString(COVER_URL_KEY, ""));
		// channel/info only: play status (0 play, 903 banned, 905 not live ...) and the encrypted
		// play URLs of a non-system channel.
		channel.statusCode = jsonObject.optInt(PLAY_STATUS_CODE_KEY, 0);
		channel.playInfo = jsonObject.optString(VIP_PLAY_INFO_KEY, "");
		// type and playable feed isRestricted. A missing playable key counts as playable, so only
		// an explicit false restricts a channel.
		channel.type = jsonObject.optInt(TYPE_KEY, 0);
		channel.playable = jsonObject.optBoolean(PLAYABLE_KEY, true);
		return channel;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = StringUtil.isNotEmpty(cname) ? cname : "热播节目";
	}

	public String getAnchor() {
		return anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = StringUtil.isNotEmpty(anchor) ? anchor : "热门主播";
	}

	public int getOnline() {
		return online;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbURL) {
		this.thumbUrl = thumbURL;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean isPlaying) {
		this.playing = isPlaying;
	}

	public String getFigurl() {
		return figurl;
	}

	public void setFigurl(String figurl) {
		this.figurl = figurl;
	}

	public boolean isSystemChannel() {
		return systemChannel;
	}

	public void setSystemChannel(boolean isSystemChannel) {
		this.systemChannel = isSystemChannel;
	}

	public String getAnchorNotice() {
		return anchorNotice;
	}

	public void setAnchorNotice(String anchorNotice) {
		this.anchorNotice = anchorNotice;
	}

	public boolean isNotice() {
		return notice;
	}

	public void setNotice(boolean isNotice) {
		this.notice = isNotice;
	}

	public long getLastPlayTime() {
		return lastPlayTime;
	}

	public void setLastPlayTime(long lastPlayTime) {
		this.lastPlayTime = lastPlayTime;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getScreenMode() {
		return screenMode;
	}

	public void setScreenMode(String screenMode) {
		this.screenMode = screenMode;
	}

	public String getDialect() {
		return dialect;
	}

	public void setDialect(String dialect) {
		this.dialect = dialect;
	}

	public long getCloseUntil() {
		return closeUntil;
	}

	public void setCloseUntil(long closeUntil) {
		this.closeUntil = closeUntil;
	}

	public String getCloseReason() {
		return closeReason;
	}

	public void setCloseReason(String closeReason) {
		this.closeReason = closeReason;
	}

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean isClose) {
		this.close = isClose;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getPlayInfo() {
		return playInfo;
	}

	public int getType() {
		return type;
	}

	public boolean isPlayable() {
		return playable;
	}

	/** A type 1 channel that may not be played here. */
	public boolean isRestricted() {
		// Example: type 1 with playable false gives true; type 1 with the key absent, or type 0
		// with playable false, gives false.
		return type == 1 && !playable;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	@Override
	public String toString() {
		// Lists only the basic fields; rank, category, close state and the play status fields are
		// left out.
		return "ZYChannel [cid=" + cid + ", cname=" + cname + ", anchor="
				+ anchor + ", online=" + online + ", thumbURL=" + thumbUrl
				+ ", uid=" + uid + ", isPlaying=" + playing + ", figurl="
				+ figurl + ", isSystemChannel=" + systemChannel
				+ ", anchorNotice=" + anchorNotice + ", isNotice=" + notice
				+ ", lastPlayTime=" + lastPlayTime + ", dialect=" + dialect
				+ "]";
	}

	@Override
	public int hashCode() {
		// Built only from uid to stay consistent with equals. A null uid gives 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((uid == null) ? 0 : uid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal when uids match, whatever the cid or other fields; two null uids are equal.
		// Because getClass is compared, a subclass instance never equals a base instance.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Channel other = (Channel) obj;
		if (uid == null) {
			if (other.uid != null)
				return false;
		} else if (!uid.equals(other.uid))
			return false;
		return true;
	}
}
