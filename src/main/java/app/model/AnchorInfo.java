/*
 * Holds one anchor or team record read from a JSON object, with string fields starting as empty
 * text, play as false and favorite as 0. The static fromJson fills every field from a fixed JSON
 * key. ListEntry calls it for both sides of a match and for single anchor rows, and a null result
 * there makes the whole entry null. Instances stay mutable through plain setters.
 */
package app.model;

import org.json.JSONObject;

public class AnchorInfo {
	private String uid;
	private String imgUrl;
	private String figUrl;
	private String desc;
	private String name;
	private boolean play;
	private String cname;
	private String teamImg;
	private String teamName;
	private int favorite;

	public AnchorInfo() {
		this.uid = "";
		this.imgUrl = "";
		this.figUrl = "";
		this.desc = "";
		this.name = "";
		this.play = false;
		this.cname = "";
		this.teamImg = "";
		this.teamName = "";
		this.favorite = 0;
	}

	/**
	 * Returns null for null input, or when any of the ten keys is missing or cannot be read as the
	 * requested type. The catch discards the half-filled object, so a partial record is never
	 * returned. Several keys differ from the field names: mobileimg fills imgUrl, upic fills
	 * figUrl, isplay fills play and hot fills favorite.
	 */
	public static AnchorInfo fromJson(JSONObject jobect) {
		AnchorInfo cslChannel = null;
		if (jobect != null) {
			cslChannel = new AnchorInfo();
			try {
				cslChannel.setUid(jobect.getString("uid"));
				cslChannel.setImgUrl(jobect.getString("mobileimg"));
				cslChannel.setFigUrl(jobect.getString("upic"));
				cslChannel.setDesc(jobect.getString("desc"));
				cslChannel.setName(jobect.getString("name"));
				cslChannel.setPlay(jobect.getBoolean("isplay"));
				cslChannel.setCname(jobect.getString("cname"));
				cslChannel.setFavorite(jobect.getInt("hot"));
				cslChannel.setTeamImg(jobect.getString("teamImg"));
				cslChannel.setTeamName(jobect.getString("teamName"));				
				
			} catch (Exception e) {
				cslChannel = null;
			}
		}
		return cslChannel;
	}
	@Override
	public String toString() {
		// Labels such as img_url, uname and isPlay differ from the field names, so log output must
		// be searched by these labels rather than by the getter names.
		return "CSLChannel [uid=" + uid + ", img_url=" + imgUrl + ", figurl="
				+ figUrl + ", desc=" + desc + ", uname=" + name + ", isPlay="
				+ play + ", cname=" + cname + ", teamImg=" + teamImg
				+ ", teamName=" + teamName + ", favorite=" + favorite + "]";
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getFigUrl() {
		return figUrl;
	}

	public void setFigUrl(String figUrl) {
		this.figUrl = figUrl;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isPlay() {
		return play;
	}

	public void setPlay(boolean play) {
		this.play = play;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getTeamImg() {
		return teamImg;
	}

	public void setTeamImg(String teamImg) {
		this.teamImg = teamImg;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

}
