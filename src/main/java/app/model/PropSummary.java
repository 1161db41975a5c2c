/*
 * Describes one held prop type with its count and a preformatted expiry text, all parsed from JSON
 * in one step.
 */
package app.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class PropSummary {
	private String type;

	private String propId;

	private String propName;

	private String pictureUrl;

	private int total;

	private String expireText;

	public PropSummary() {
		this.type = "";
		this.propId = "";
		this.propName = "";
		this.pictureUrl = "";
		this.total = 0;
		this.expireText = "";
	}

	/**
	 * type, propid, propName, total and overdueTime are required; only pictureUrl may be absent,
	 * and then it stays empty.
	 */
	public static PropSummary fromJson(JSONObject jobj) {
		PropSummary summary = null;
		if (jobj != null) {
			summary = new PropSummary();
			try {
				summary.setType(jobj.getString("type"));
				summary.setPropId(jobj.getString("propid"));
				summary.setPropName(jobj.getString("propName"));
				summary.setPictureUrl(jobj.optString("pictureUrl", ""));
				summary.setTotal(jobj.getInt("total"));
				// overdueTime is read as epoch milliseconds and formatted in the device's default
				// time zone as year, month, day, hour and minute. A new SimpleDateFormat is
				// created on each call, so no formatter is shared between threads.
				summary.setExpireText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm")
						.format(new Date(jobj.getLong("overdueTime"))));
			} catch (Exception ex) {
				summary = null;
			}
		}
		return summary;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPropId() {
		return propId;
	}

	public void setPropId(String propId) {
		this.propId = propId;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getExpireText() {
		return expireText;
	}

	public void setExpireText(String expireText) {
		this.expireText = expireText;
	}

}
