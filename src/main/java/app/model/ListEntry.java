/*
 * Wraps either a match programme with two AnchorInfo sides or a single anchor stored in homeTeam,
 * and the type string tells the two apart. parseProgram and parseAnchor build entries from JSON
 * and return null on any failure, so callers only receive complete entries.
 */
package app.model;

import org.json.JSONObject;

public class ListEntry {
	/**
	 * After parsing, type holds one of these two constants; an entry built with the constructor
	 * has an empty type and null teams.
	 */
	public static final String TYPE_PROGRAM = "entry_type_program";
	public static final String TYPE_ANCHOR = "entry_type_anchor";

	private String title;
	private String type;
	private AnchorInfo homeTeam;
	private AnchorInfo awayTeam;

	public ListEntry() {
		this.title = "";
		this.type = "";
	}

	/**
	 * Needs title plus homeTeam and awayTeam objects that each parse through AnchorInfo.fromJson.
	 * A missing object throws and lands in the catch, while one that parses to null is caught by
	 * the explicit checks. Each failure path prints its own marker, 0 to 3, before returning null.
	 */
	public static ListEntry parseProgram(JSONObject jobect) {
		ListEntry entry = null;
		if (jobect == null)
			System.out.println("------>null 0");
		else {
			entry = new ListEntry();
			try {
				entry.setTitle(jobect.getString("title"));
				entry.setType(TYPE_PROGRAM);
				AnchorInfo homeTeam = AnchorInfo.fromJson(jobect
						.getJSONObject("homeTeam"));
				if (homeTeam == null) {
					System.out.println("------>null 1");
					entry = null;
				} else {
					entry.setHomeTeam(homeTeam);
					AnchorInfo awayTeam = AnchorInfo.fromJson(jobect
							.getJSONObject("awayTeam"));
					if (awayTeam == null) {
						System.out.println("------>null 2");
						entry = null;
					} else {
						entry.setAwayTeam(awayTeam);
					}
				}
			} catch (Exception e) {
				entry = null;
				System.out.println("------>null 3");
			}
		}
		return entry;
	}

	public static ListEntry parseAnchor(JSONObject jobect) {
		ListEntry entry = null;
		if (jobect != null) {
			entry = new ListEntry();
			entry.setType(TYPE_ANCHOR);
			entry.setTitle("中超主播");
			// The whole JSON object is the anchor record; awayTeam stays null for entries of this
			// type.
			AnchorInfo anchor = AnchorInfo.fromJson(jobect);
			if (anchor == null) {
				entry = null;
			} else
				entry.setHomeTeam(anchor);
		}
		return entry;
	}

	@Override
	public String toString() {
		return "CSLListEntry [title=" + title + ", type=" + type
				+ ", homeTeam=" + homeTeam + ", awayTeam=" + awayTeam + "]";
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public AnchorInfo getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(AnchorInfo homeTeam) {
		this.homeTeam = homeTeam;
	}

	public AnchorInfo getAwayTeam() {
		return awayTeam;
	}

	public void setAwayTeam(AnchorInfo awayTeam) {
		this.awayTeam = awayTeam;
	}

}
