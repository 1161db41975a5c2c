/*
 * Pairs a prop id with its total count, parsed from the propid and total keys.
 */
package app.model;

import org.json.JSONObject;

public class PropCount {
	private String propId;

	private int total;// 总数

	public PropCount() {
		this.propId = "";
		this.total = 0;
	}

	/**
	 * Returns null for null input, for a missing key, or for a total that cannot be read as an
	 * int.
	 */
	public static PropCount fromJson(JSONObject jobj) {
		PropCount count = null;
		if (jobj != null) {
			count = new PropCount();
			try {
				count.setPropId(jobj.getString("propid"));
				count.setTotal(jobj.getInt("total"));
			} catch (Exception ex) {
				count = null;
			}
		}
		return count;
	}

	public String getPropId() {
		return propId;
	}

	public void setPropId(String propId) {
		this.propId = propId;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
