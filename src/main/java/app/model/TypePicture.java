/*
 * Pairs a type string with a picture string, parsed from JSON keys of the same names.
 */
package app.model;

import org.json.JSONObject;

public class TypePicture {
	private String type;
	private String picture;

	public TypePicture() {
		this.type = "";
		this.picture = "";
	}

	public TypePicture(String type, String picture) {
		super();
		this.type = type;
		this.picture = picture;
	}

	/**
	 * There is no null check: a null argument throws on the first getString, and the catch returns
	 * null, as it does for any missing key.
	 */
	public static TypePicture fromJson(JSONObject jobect) {
		TypePicture typePicture = new TypePicture();
		try {
			typePicture.setType(jobect.getString("type"));
			typePicture.setPicture(jobect.getString("picture"));
		} catch (Exception e) {
			typePicture = null;
		}
		return typePicture;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
