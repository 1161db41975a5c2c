/*
 * Reads a tip holding an integer number and a string desc, and yields null when either is missing
 * or cannot be converted, or when the object is null, since the throw lands inside the try.
 */
package app.model;

import org.json.JSONObject;

public class Tip {

	private int number = 0;
	private String desc = "";

	public static Tip fromJson(JSONObject object) {
		Tip tip = new Tip();
		try {
			tip.setNumber(object.getInt("number"));
			tip.setDesc(object.getString("desc"));
		} catch (Exception e) {
			tip = null;
		}
		return tip;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
