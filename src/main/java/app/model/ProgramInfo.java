/*
 * Holds one programme's listing data, built from JSON through fromJson, which returns null
 * whenever a read fails.
 */
package app.model;

import org.json.JSONObject;

public class ProgramInfo {
	private String id;
	private String name;
	private String desc;
	private String info;
	private boolean play;
	private int online;
	private String mobileImg;// 手机端封面url

	/**
	 * Defaults play to true, while AnchorInfo defaults its own play flag to false.
	 */
	public ProgramInfo() {
		this.id = "";
		this.name = "";
		this.desc = "";
		this.info = "";
		this.play = true;
		this.online = 0;
		this.mobileImg = "";
	}

	/**
	 * The parameter order differs from the field order: info comes last, after mobileImg.
	 */
	public ProgramInfo(String id, String name, String desc, boolean play,
			int online, String mobileImg, String info) {
		super();
		this.id = id;
		this.name = name;
		this.desc = desc;
		this.play = play;
		this.online = online;
		this.mobileImg = mobileImg;
		this.info = info;
	}

	/**
	 * Unlike the other parsers here, there is no null check: a null argument throws
	 * NullPointerException on the first getString, and the catch turns that into a null result.
	 * online is the one optional key and falls back to 0; _id, name, desc, play, mobileimg and
	 * info are all required.
	 */
	public static ProgramInfo fromJson(JSONObject jobect) {
		ProgramInfo programInfo = new ProgramInfo();
		try {
			programInfo.setId(jobect.getString("_id"));
			programInfo.setName(jobect.getString("name"));
			programInfo.setDesc(jobect.getString("desc"));
			programInfo.setPlay(jobect.getBoolean("play"));
			programInfo.setOnline(jobect.optInt("online", 0));
			programInfo.setMobileImg(jobect.getString("mobileimg"));
			programInfo.setInfo(jobect.getString("info"));
		} catch (Exception e) {
			programInfo = null;
		}
		return programInfo;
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public boolean isPlay() {
		return play;
	}

	public void setPlay(boolean play) {
		this.play = play;
	}

	public int getOnline() {
		return online;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public String getMobileImg() {
		return mobileImg;
	}

	public void setMobileImg(String mobileImg) {
		this.mobileImg = mobileImg;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

}
