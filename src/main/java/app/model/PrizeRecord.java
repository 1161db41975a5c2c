/*
 * Turns one prize-win JSON object into display-ready strings, formatting the value and the time
 * while parsing rather than when shown.
 */
package app.model;

import app.common.NetworkUtil;

import org.json.JSONObject;

public class PrizeRecord {
	private String userName;

	private String prizeName;

	private String prizePic;

	private String value;// 值

	private String time;

	public PrizeRecord() {
		this.userName = "";
		this.prizeName = "";
		this.prizePic = "";
		this.value = "";
		this.time = "";
	}

	/**
	 * Every key except prizePic is required; if one is missing, the result is null. ctime is read
	 * as a long and passed to NetworkUtil.formatTimeAgo.
	 */
	public static PrizeRecord fromJson(JSONObject jobj) {
		PrizeRecord rc = null;
		if (jobj != null) {
			rc = new PrizeRecord();
			try {
				rc.setUserName(jobj.getString("uname"));
				rc.setPrizeName(jobj.getString("prizeName"));
				rc.setPrizePic(jobj.optString("prizePic", ""));
				// Prefixes the integer with an X, so 3 becomes "X3"; a value that cannot be read
				// as an int throws and discards the whole record.
				rc.setValue("X" + jobj.getInt("pirzeValue"));
				// The relative time text is computed once here, so it does not change as the
				// record ages after parsing.
				rc.setTime(NetworkUtil
						.formatTimeAgo(jobj.getLong("ctime")));
			} catch (Exception e) {
				rc = null;
			}
		}
		return rc;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public String getPrizePic() {
		return prizePic;
	}

	public void setPrizePic(String prizePic) {
		this.prizePic = prizePic;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
