/*
 * Models one gift or text message for the track and parses it from JSON. fromJson reads the type
 * first and branches on it: "sendgift" messages carry the picture, count, sender and receiver, and
 * every other type carries content and styleContent. Both kinds must also carry isGlobal,
 * currentTime and lastTime, from which the display time and the duration are derived. The
 * remaining keys are optional and keep their defaults. If any required key is missing, fromJson
 * returns null.
 */
package app.gift;

import app.common.StringUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftMessage implements Serializable {
	/**
	 * These initialisers apply to messages built with the constructor: empty strings, zero counts,
	 * "land" screen mode and both highlight flags off.
	 */
	private String type = "";
	private String time = "";
	private int duration = 0;
	private String content = "";
	private String styleContent = "";
	private boolean global;
	private String cid = "";
	private String screenMode = "land";
	private String giftPicture = "";
	private int giftNumber = 0;
	private String uname = "";
	private String receiveName = "";
	private String giftName = "";
	private String userImage = "";
	private String prizeName = "";
	private int luckyNum = 0;
	private int price = 0;
	private int giftPopular = 0;
	private boolean highlight = false;
	private boolean nextHighlight = false;

	public GiftMessage() {
	}

	public static GiftMessage fromJson(JSONObject json) {
		GiftMessage msg = new GiftMessage();
		try {
			String type = json.getString("type");
			
			msg.setType(type);
			// Only the fields of the matching branch are read; the other branch's fields keep
			// their empty defaults.
			if(StringUtil.isEqual("sendgift", type)){//对象为礼物信息
				msg.setGiftPicture(json.getString("giftPicture"));
				msg.setGiftNumber(json.getInt("giftNumber"));
				msg.setUname(json.getString("uname"));
				msg.setReceiveName(json.getString("receiveName"));
			}else{//对象为其他信息
				msg.setContent(json.getString("content"));
				msg.setStyleContent(json.getString("styleContent"));
			}
			
			msg.setGlobal(json.getBoolean("isGlobal"));
			
			long currentTimeMillis = json.getLong("currentTime");
			Date currentDate = new Date(currentTimeMillis);
			// Formats currentTime, given in epoch milliseconds, as hour and minute in the device's
			// default time zone; a moment at 14:05 local time gives "14:05".
			String timeStr = new SimpleDateFormat("HH:mm").format(currentDate);
			msg.setTime(timeStr);
			
			long lastTimeMillis = json.getLong("lastTime");
			// The duration is in whole seconds, truncated toward zero. currentTime 1000 and
			// lastTime 6500 give 5500 ms, so the duration is 5. A lastTime earlier than
			// currentTime gives a negative value.
			long duration_millis = lastTimeMillis - currentTimeMillis;
			
			msg.setDuration(new Long(duration_millis / 1000).intValue());

			// From here on every key is optional; each opt* default matches the field's
			// initialiser.
			msg.setCid(json.optString("cid", ""));

			msg.setScreenMode(json.optString("screenMode", "land"));
			msg.giftName = json.optString("giftName", "");
			msg.userImage = json.optString("userImage", "");
			msg.prizeName = json.optString("prizeName", "");
			msg.luckyNum = json.optInt("luckyNum", 0);
			msg.price = json.optInt("price", 0);
			msg.giftPopular = json.optInt("giftPopular", 0);
			msg.highlight = json.optBoolean("highlight", false);
			msg.nextHighlight = json.optBoolean("nextHighlight", false);
		} catch (JSONException e) {
			// Only JSONException is caught. When it occurs, the partly filled message is discarded
			// and null is returned.
			msg = null;
		}

		return msg;
	}
		
	
	public String getGiftPicture() {
		return giftPicture;
	}

	public void setGiftPicture(String giftPicture) {
		this.giftPicture = giftPicture;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isGlobal() {
		return global;
	}

	public void setGlobal(boolean global) {
		this.global = global;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public int getGiftNumber() {
		return giftNumber;
	}

	public void setGiftNumber(int giftNumber) {
		this.giftNumber = giftNumber;
	}

	public String getStyleContent() {
		return styleContent;
	}

	public void setStyleContent(String styleContent) {
		this.styleContent = styleContent;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getScreenMode() {
		return screenMode;
	}

	public void setScreenMode(String screenMode) {
		this.screenMode = screenMode;
	}	
	
	/** 是否为送礼物的跑道 */
	public boolean isGift() {
		// Matches the same "sendgift" type that fromJson uses to choose the gift branch.
		return StringUtil.isEqual("sendgift", type);
	}

	public String getGiftName() {
		return giftName;
	}

	public String getUserImage() {
		return userImage;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public int getLuckyNum() {
		return luckyNum;
	}

	public int getPrice() {
		return price;
	}

	public int getGiftPopular() {
		return giftPopular;
	}

	public boolean isHighlight() {
		return highlight;
	}

	public boolean isNextHighlight() {
		return nextHighlight;
	}
}
