/*
 * Turns one owned-prop JSON record into display fields, using the status to choose which timestamp
 * to show and which fixed state label to use. fromJson is the only path that fills the derived
 * timeText and stateText; the setters allow direct edits.
 */
package app.model;

import app.common.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class UserProp {
	private String propId;// 道具id

	private String type;// 道具类型

	private String propName;// 道具名字

	private String timeText;// 日期文本

	private String status;

	private String stateText;

	private int number;

	private String pictureUrl;

	private String remark;

	public UserProp() {
		this.propId = "";
		this.type = "";
		this.propName = "";
		this.timeText = "";
		this.status = "";
		this.stateText = "";
		this.number = 0;
		this.pictureUrl = "";
		this.remark = "";
	}

	public static UserProp fromJson(JSONObject jobj) {
		UserProp prop = null;
		if (jobj != null) {
			prop = new UserProp();
			try {
				prop.setPropId(jobj.getString("propid"));
				prop.setType(jobj.getString("type"));
				prop.setPropName(jobj.getString("propName"));
				// status is read first because it decides which timestamp key is required below: a
				// used prop must carry usedTime, and any other prop must carry overdueTime.
				String status = jobj.getString("status");
				prop.setStatus(status);
				// 日期
				SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
				// Any status other than "used", including an unexpected value, takes the
				// overdueTime branch and gets the expired label.
				if (StringUtil.isEqual(status, "used")) {
					// usedTime is read as epoch milliseconds and formatted in the default time
					// zone.
					prop.setTimeText(format
							.format(new Date(jobj.getLong("usedTime"))));
					prop.setStateText("已使用");
				} else {
					prop.setTimeText(format.format(new Date(jobj
							.getLong("overdueTime"))));
					prop.setStateText("已过期");
				}
				prop.setNumber(jobj.getInt("propNumber"));
				// Unlike PropSummary, pictureUrl is required here, so a record without it is
				// discarded.
				prop.setPictureUrl(jobj.getString("pictureUrl"));
				// A missing remark gets a fixed default text instead of failing.
				prop.setRemark(jobj.optString("remark", "暂无道具信息"));

			} catch (Exception ex) {
				prop = null;
			}
		}
		return prop;
	}

	public String getPropId() {
		return propId;
	}

	public void setPropId(String propId) {
		this.propId = propId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public String getTimeText() {
		return timeText;
	}

	public void setTimeText(String timeText) {
		this.timeText = timeText;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getStateText() {
		return stateText;
	}

	public void setStateText(String stateText) {
		this.stateText = stateText;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
}
