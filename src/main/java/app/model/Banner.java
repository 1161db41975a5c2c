/*
 * Turns a banner JSON object into a bean with four string fields, and keeps it only when its type
 * is on a fixed list; the rest of the class is plain getters and setters.
 */
package app.model;

import java.util.ArrayList;

import org.json.JSONObject;

public class Banner {

	private String bannerName = "";
	private String imageUrl = "";
	private String type = "";
	private String redirectUrl = "";

	/**
	 * Returns null for a null object, or when bannerName, imageUrl or type is missing (getString
	 * throws and the catch nulls the banner), or when type is not an exact, case-sensitive match
	 * on the list. redirectUrl is optional and defaults to empty.
	 */
	public static Banner fromJson(JSONObject jsonObject) {
		Banner banner = null;
		ArrayList types = new ArrayList();
		types.add("store_regiest");
		types.add("play");
		types.add("mpage");
		types.add("pic_reveal");
		types.add("keepbody");
		types.add("csl");

		if (jsonObject == null) {
			return banner;
		}
		banner = new Banner();
		try {
			banner.setBannerName(jsonObject.getString("bannerName"));
			banner.setImageUrl(jsonObject.getString("imageUrl"));
			banner.setType(jsonObject.getString("type"));
			banner.setRedirectUrl(jsonObject.optString("redirectUrl", ""));
			if (!types.contains(banner.getType())) {
				banner = null;
			}
		} catch (Exception e) {
			banner = null;
			return banner;
		}
		return banner;
	}

	public String getBannerName() {
		return bannerName;
	}

	public void setBannerName(String bannerName) {
		this.bannerName = bannerName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

}
