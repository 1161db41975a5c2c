/*
 * Holds one purchasable gift for the gift window, built from a server JSON object by fromJson.
 */
package app.gift;

import org.json.JSONObject;

public class GiftItem {
	/**
	 * Possible values of type; fromJson falls back to TYPE_NORMAL when the JSON has no "type" key.
	 */
	public final static String TYPE_NORMAL = "normal";
	public final static String TYPE_REPAY = "repay";
	public final static String TYPE_LUCKY = "lucky";
	
	private String id, name, price, desc, picture, priceDiscount;
	private boolean discount = false;
	/**
	 * Not read from JSON; fromJson leaves it at 0.
	 */
	private int count;
	private boolean backRmb = false;
	private String type = TYPE_NORMAL;

	/**
	 * Returns null when any required key (_id, name, price, desc, picture) is missing or cannot be
	 * read; discount, priceDiscount, backRmb and type are optional and have defaults.
	 */
	public static GiftItem fromJson(JSONObject json) {
		GiftItem item = new GiftItem();
		try {
			item.setId(json.getString("_id"));
			item.setName(json.getString("name"));
			// The integer price is stored as display text with a 金币 suffix, so 50 becomes "50金币".
			// priceDiscount is formatted the same way and defaults to "0金币".
			item.setPrice(json.getInt("price") + "金币");
			item.setDesc(json.getString("desc"));
			item.setPicture(json.getString("picture").trim());
			item.setDiscount(json.optBoolean("isDisCount", false));
			item.setPriceDiscount(json.optInt("priceDiscount", 0) + "金币");
			item.setBackRmb(json.optBoolean("isBackRmb", false));
			item.setType(json.optString("type", TYPE_NORMAL));
		} catch (Exception e) {
			item = null;
		}

		return item;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getPriceDiscount() {
		return priceDiscount;
	}

	public void setPriceDiscount(String priceDiscount) {
		this.priceDiscount = priceDiscount;
	}

	public boolean isDiscount() {
		return discount;
	}

	public void setDiscount(boolean discount) {
		this.discount = discount;
	}

	public boolean isBackRmb() {
		return backRmb;
	}

	public void setBackRmb(boolean backRmb) {
		this.backRmb = backRmb;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
