/*
 * Holds one scheduled match with its two teams and the channels that carry it, read from a JSON
 * object. fromJson needs an _id, a playTime, at least one channel that Channel.fromJson accepts,
 * and exactly two teams. It drops programs whose tag is in LiveStore's game name collection.
 * playTime arrives in seconds and is stored in milliseconds, and each set refreshes the formatted
 * date strings through updateDisplayTimes. toJson writes a reduced object for one chosen channel.
 */
package app.model;

import app.common.StringUtil;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Program implements Serializable {

	private static final String PLAY_TIME_KEY = "playTime";
	private static final String LINKS_KEY = "links";
	private static final String TAGS_KEY = "tags";
	private static final String SNAPSHOT_URL_KEY = "zhangyuSnapshotUrl";
	private static final String TEAMS_KEY = "teams";
	private static final String TEAMS_ICON_KEY = "teamsIcon";
	private static final String ROUND_NAME_KEY = "roundName";
	private static final String IS_LIVE_KEY = "isLive";
	private static final String ID_KEY = "_id";
	private static final String TITLE_UP_KEY = "titleUp";
	private static final String TITLE_DOWN_KEY = "titleDown";

	private String programId = "";
	private String programTag;
	private List teams = new ArrayList();
	private List teamsIcon = new ArrayList();
	private boolean isPlaying;
	/**
	 * Milliseconds. setPlayTime and the constructor take seconds and multiply by 1000.
	 */
	private long playTime;
	private String roundName;
	private ArrayList channels = new ArrayList();
	private String coverImgUrl = "";
	private String titleUp = "";
	private String titleDown = "";

	/**
	 * Derived from playTime by updateDisplayTimes. Their own setters can overwrite them without
	 * touching playTime.
	 */
	private Date date = null;
	private String time_24_hour;
	private String time = "";
	private String day = "";

	/**
	 * playTime is divided by 1000 because setPlayTime expects seconds: 1,500,000,000,000 ms
	 * becomes 1,500,000,000 s, which is stored back as the same milliseconds. The teams and icon
	 * lists are shared with the source, and channels stay empty in the copy.
	 */
	public static Program copy(Program src) {
		String programTag = src.getProgramTag();
		String programId = src.getProgramId();
		List teams = src.getTeams();
		List teamsIcon = src.getTeamsIcon();
		boolean isPlaying = src.isPlaying();
		long playTime = src.getPlayTime() / 1000;
		String roundName = src.getRoundName();
		String coverImgUrl = src.getCoverImgUrl();
		String titleUp = src.getTitleUp();
		String titleDown = src.getTitleDown();

		Program dest = new Program();
		dest.setProgramTag(programTag);
		dest.setProgramId(programId);
		dest.setTeams(teams);
		dest.setTeamsIcon(teamsIcon);
		dest.setPlaying(isPlaying);
		dest.setPlayTime(playTime);
		dest.setRoundName(roundName);
		dest.setCoverImgUrl(coverImgUrl);
		dest.setTitleUp(titleUp);
		dest.setTitleDown(titleDown);

		return dest;
	}

	public Program() {
	}

	/**
	 * playTime is in seconds. It formats the display strings first and is then stored times 1000;
	 * an empty tag falls back to fixed default text.
	 */
	public Program(String programTag, List teams, List teamsIcon,
			long playTime, String roundName, ArrayList channels) {
		super();
		updateDisplayTimes(playTime);
		this.programTag = StringUtil.isNotEmpty(programTag) ? programTag
				: "其他";
		this.teams = teams;
		this.teamsIcon = teamsIcon;
		// stored in milliseconds
		this.playTime = playTime * 1000;
		this.roundName = roundName;
		this.channels = channels;
	}

	/**
	 * Expects seconds. For example, 90 becomes a Date at 90,000 ms. HH:mm uses the default locale
	 * and time zone, while day and time use short Chinese-locale formats; new formatters are built
	 * on every call.
	 */
	public void updateDisplayTimes(long playTime) {
		date = new Date(playTime * 1000);
		SimpleDateFormat dateFormat_time_24_hour = new SimpleDateFormat("HH:mm");
		time_24_hour = dateFormat_time_24_hour.format(date);
		DateFormat dateFormat_day = DateFormat.getDateInstance(DateFormat.SHORT,
				Locale.CHINESE);
		DateFormat dateFormat_time = DateFormat.getTimeInstance(DateFormat.SHORT,
				Locale.CHINESE);
		day = dateFormat_day.format(date);
		time = dateFormat_time.format(date);
	}

	/**
	 * Writes playTime in seconds, the first two teams and icons, and the one channel at index.
	 * Fewer than two teams or icons, a bad index or a null program throws inside the try, prints
	 * the trace and yields null.
	 */
	public static JSONObject toJson(Program program, int index) {
		JSONObject json = new JSONObject();
		try {
			json.put(ID_KEY, program.getProgramId());
			json.put(PLAY_TIME_KEY, program.getPlayTime() / 1000);
			json.put(TAGS_KEY, program.getProgramTag());
			// team
			JSONArray teams = new JSONArray();
			teams.put(program.getTeams().get(0));
			teams.put(program.getTeams().get(1));
			json.put(TEAMS_KEY, teams);
			JSONArray teamsIcon = new JSONArray();
			teamsIcon.put(program.getTeamsIcon().get(0));
			teamsIcon.put(program.getTeamsIcon().get(1));
			json.put(TEAMS_ICON_KEY, teamsIcon);
			// channels
			JSONArray links = new JSONArray();
			Channel channel = (Channel) program.getChannels().get(index);
			links.put(Channel.toJson(channel));
			json.put(LINKS_KEY, links);
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}

		return json;
	}

	/**
	 * Null input yields null. A missing _id, playTime or links array makes a get* call throw, and
	 * the catch turns that into null.
	 */
	public static Program fromJson(JSONObject jsonObject) {
		Program program = null;
		if (jsonObject == null) {
			return program;
		}
		program = new Program();
		try {
			program.setProgramId(jsonObject.getString(ID_KEY));
			program.setPlayTime(jsonObject.getLong(PLAY_TIME_KEY));
			// Channels
			JSONArray links_array = jsonObject.getJSONArray(LINKS_KEY);
			ArrayList channels = new ArrayList();
			// Links rejected by Channel.fromJson, including those filtered by cid, are skipped. If
			// none survive, the program is dropped.
			for (int j = 0; j < links_array.length(); j++) {
				Channel channel = Channel
						.fromJson(links_array.optJSONObject(j));
				if (channel != null) {
					channels.add(channel);
				}
			}
			if (channels.size() == 0) {
				program = null;
				return program;
			}
			program.setChannels(channels);

		} catch (Exception e) {
			program = null;
			return program;
		}
		// 运营信息过滤
		if (LiveStore.getInstance().getGameNames()
				.contains(jsonObject.optString(TAGS_KEY))) {
			// The tag check runs only after channels parse, and a listed tag discards even a
			// program with valid channels.
			program = null;
			return program;
		}

		// Missing strings become empty through optString; setTitleDown then swaps an empty
		// titleDown for default text.
		program.setProgramTag(jsonObject.optString(TAGS_KEY));
		program.setCoverImgUrl(jsonObject.optString(SNAPSHOT_URL_KEY));
		program.setTitleUp(jsonObject.optString(TITLE_UP_KEY));
		program.setTitleDown(jsonObject.optString(TITLE_DOWN_KEY));
		// teams
		List teams = new ArrayList();
		JSONArray teams_array = jsonObject.optJSONArray(TEAMS_KEY);
		// Exactly two teams are required, and toJson reads indexes 0 and 1 of this list; a missing
		// array or one of length 1 or 3 drops the program.
		if (teams_array == null || teams_array.length() != 2) {
			program = null;
			return program;
		}
		for (int j = 0; j < teams_array.length(); j++) {
			teams.add(teams_array.optString(j));
		}
		program.setTeams(teams);
		List teamsIcon = new ArrayList();
		JSONArray teamsIcon_array = jsonObject.optJSONArray(TEAMS_ICON_KEY);
		// Icons are optional. A missing array, or one not of length two, becomes two empty strings
		// so the list lines up with the teams.
		if (teamsIcon_array == null || teamsIcon_array.length() != 2) {
			teamsIcon.add("");
			teamsIcon.add("");
			program.setTeamsIcon(teamsIcon);
		} else {
			for (int j = 0; j < teamsIcon_array.length(); j++) {
				teamsIcon.add(teamsIcon_array.optString(j));
			}
			program.setTeamsIcon(teamsIcon);
		}
		// Without a default, a missing isLive reads as false.
		program.setPlaying(jsonObject.optBoolean(IS_LIVE_KEY));
		program.setRoundName(jsonObject.optString(ROUND_NAME_KEY));

		return program;
	}

	public String getProgramTag() {
		return programTag;
	}

	public void setProgramTag(String programTag) {
		this.programTag = programTag;
	}

	public List<String> getTeams() {
		return teams;
	}

	public void setTeams(List teams) {
		this.teams = teams;
	}

	public List<String> getTeamsIcon() {
		return teamsIcon;
	}

	public void setTeamsIcon(List teamsIcon) {
		this.teamsIcon = teamsIcon;
	}

	public long getPlayTime() {
		return playTime;
	}

	/**
	 * Takes seconds and stores milliseconds, so a value from getPlayTime must be divided by 1000
	 * before it is passed back in, as copy does.
	 */
	public void setPlayTime(long playTime) {
		updateDisplayTimes(playTime);
		this.playTime = playTime * 1000;
	}

	public String getRoundName() {
		return roundName;
	}

	public void setRoundName(String roundName) {
		this.roundName = StringUtil.nullToEmpty(roundName);
	}

	public ArrayList<Channel> getChannels() {
		return channels;
	}

	public void setChannels(ArrayList channels) {
		this.channels = channels;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getTime_24_hour() {
		return time_24_hour;
	}

	public void setTime_24_hour(String time_24_hour) {
		this.time_24_hour = time_24_hour;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getCoverImgUrl() {
		return coverImgUrl;
	}

	public void setCoverImgUrl(String coverImgUrl) {
		this.coverImgUrl = coverImgUrl;
	}

	public String getTitleUp() {
		return titleUp;
	}

	public void setTitleUp(String titleUp) {
		this.titleUp = titleUp;
	}

	public String getTitleDown() {
		return titleDown;
	}

	public void setTitleDown(String titleDown) {
		this.titleDown = StringUtil.isNotEmpty(titleDown) ? titleDown : "热播节目";
	}

	@Override
	public String toString() {
		return "ZYProgram [programId=" + programId + ", programTag="
				+ programTag + ", teams=" + teams + ", teamsIcon=" + teamsIcon
				+ ", isPlaying=" + isPlaying + ", playTime=" + playTime
				+ ", date=" + date + ", time_24_hour=" + time_24_hour
				+ ", time=" + time + ", day=" + day + ", roundName="
				+ roundName + ", channels=" + channels + ", coverImgURL="
				+ coverImgUrl + ", titleUp=" + titleUp + ", titleDown="
				+ titleDown + "]";
	}

}
