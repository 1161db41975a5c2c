/*
 * Holds server data parsed from JSON in static fields: programs with an id map, home-page channel
 * lists, hot and playing users, categories, a description, an ad picture, config flags and filter
 * lists. Each parse method builds a fresh collection and then swaps the field's reference,
 * skipping entries whose fromJson result is null. The list getters return clones taken while
 * holding the field's monitor, so callers never change the stored list itself. Until the matching
 * parse method has run, getters return empty lists, null, an empty string or false.
 */
package app.model;

import android.util.Log;

import app.common.StringUtil;

import videoad.VideoAdCache;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStore {

	private LiveStore() {
	}

	private static LiveStore instance;

	/**
	 * Lazily creates the one shared instance; since the data fields are static, every caller reads
	 * the same lists.
	 */
	public static LiveStore getInstance() {
		if (instance == null) {
			instance = new LiveStore();
		}
		return instance;
	}

	private static ArrayList programList = new ArrayList();
	private static ArrayList unusedList = new ArrayList();
	private static ArrayList suggestList = new ArrayList();
	private static ArrayList suggestUserList = new ArrayList();
	private static ArrayList liveChannels = new ArrayList();
	private static ArrayList hotUsers = new ArrayList();
	private static ArrayList playingUsers = new ArrayList();
	private static HashMap programsById = new HashMap();

	private static String description = "";

	/**
	 * Invalid JSON or a missing desc key resets the description to an empty string instead of
	 * keeping the previous value.
	 */
	public void parseDescription(String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			description = json.getString("desc");
		} catch (Exception e) {
			description = "";
		}
	}

	private static ArrayList channelItems = new ArrayList();

	public void parseChannelItems(String jsonString) {
		ArrayList listCopy = new ArrayList();
		try {
			JSONArray array = new JSONArray(jsonString);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					ProgramClassify channelItem = ProgramClassify
							.fromJson(array.getJSONObject(i));
					if (channelItem != null) {
						listCopy.add(channelItem);
					}
				}
			}
		} catch (Exception e) {
			// On a failure partway through, the list is cleared here but then replaced below by
			// the items collected before the failure; text that is not an array yields an empty
			// list.
			synchronized (channelItems) {
				channelItems = new ArrayList();
			}
		}
		synchronized (channelItems) {
			channelItems = listCopy;
		}
	}

	public ArrayList getChannelItems() {
		synchronized (channelItems) {
			// ArrayList.clone is shallow: the caller gets its own list but shares the item objects
			// with the store.
			return (ArrayList) (channelItems.clone());
		}
	}

	/**
	 * Returns true only when programInfos was read and both structures were replaced; on any
	 * exception the previous list and map stay and false is returned.
	 */
	public boolean parsePrograms(String jsonString) {
		boolean success = false;
		ArrayList listCopy = new ArrayList();
		HashMap play_node_tag = new HashMap();
		try {
			JSONObject json = new JSONObject(jsonString);
			JSONArray programInfos = json.getJSONArray("programInfos");

			for (int i = 0; i < programInfos.length(); i++) {
				Program program = Program.fromJson(programInfos
						.optJSONObject(i));
				if (program != null) {
					// Duplicate program ids keep the first occurrence: ids A, B, A yield the list
					// [A, B] and a two-entry map.
					if (!play_node_tag.containsKey(program.getProgramId())) {
						play_node_tag.put(program.getProgramId(), program);
						listCopy.add(program);
					}
				}
			}
			synchronized (programList) {
				programList = listCopy;
			}
			synchronized (programsById) {
				programsById = play_node_tag;
			}
			success = true;
		} catch (Exception e) {
		}
		return success;
	}

	public Program getProgramById(String id) {
		// Looks in the map from the last successful parsePrograms; before one has run, or for an
		// unknown id, the result is null.
		if (programsById.containsKey(id)) {
			return (Program) programsById.get(id);
		} else {
			return null;
		}

	}

	// Returns a copy of the program that holds only the channel of the given user.
	public Program findUserProgram(String id, String uid) {
		System.out.println("----programId--->" + id);
		System.out.println("----uid--->" + uid);
		// Null when the program id is unknown or no channel's uid matches under
		// StringUtil.isEqual; otherwise the first matching channel is the only one set on the
		// result.
		Program program = getProgramById(id);
		if (program != null) {
			ArrayList channels = program.getChannels();
			for (int i = 0; i < channels.size(); i++) {
				String userUid = ((Channel) channels.get(i)).getUid();
				if (StringUtil.isEqual(userUid, uid)) {
					Program newProgram = Program.copy(program);
					ArrayList newChannels = new ArrayList();
					newChannels.add(Channel
							.copy((Channel) channels.get(i)));
					newProgram.setChannels(newChannels);
					return newProgram;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	public String getDescription() {
		return description;
	}

	/**
	 * All false until parseConfig reads a JSON object; after that, any key that is absent sets its
	 * flag back to false.
	 */
	private static boolean canFastPlay = false;
	private static boolean canShowPlayerAd = false;
	private static boolean canShowMainPageAd = false;
	private static boolean canShowFyzbAd = false;
	private static boolean canShowDx = false;

	public boolean isCanFastPlay() {
		return canFastPlay;
	}

	public boolean isCanShowPlayerAd() {
		return canShowPlayerAd;
	}

	public boolean isCanShowMainPageAd() {
		return canShowMainPageAd;
	}

	public boolean isCanShowFyzbAd() {
		return canShowFyzbAd;
	}

	public boolean isCanShowDx() {
		return canShowDx;
	}

	public void parseConfig(String jsonString) {
		JSONObject json = null;
		try {
			// Unparseable text leaves json null; the two filter lists are then emptied while the
			// ad-cache config and the flags keep their earlier values.
			json = new JSONObject(jsonString);
		} catch (Exception e) {
			LiveStore.channelIds = new ArrayList();
			LiveStore.gameNames = new ArrayList();
		}

		if (json != null) {
			try {
				// The zytp object goes to VideoAdCache; any failure there is swallowed, so the
				// flags and lists are still read.
				if (json.has("zytp")) {
					VideoAdCache.getInstance().loadConfig(
							json.getJSONObject("zytp"));
				}
			} catch (Exception e) {
			}
			canFastPlay = json.optBoolean("canUseFastPlay", false);
			canShowPlayerAd = json.optBoolean("canZYTVShowPlayerAD", false);
			canShowMainPageAd = json.optBoolean("canZYTVShowMainPageAD", false);
			canShowFyzbAd = json.optBoolean("canZYTVShowFromFYZBAD", false);
			canShowDx = json.optBoolean("zhangyu_show_dx", false);
			try {
				JSONArray fcidsData = json.getJSONArray("fcids");
				ArrayList cidList = new ArrayList();
				for (int i = 0; i < fcidsData.length(); i++) {
					JSONObject obj = fcidsData.getJSONObject(i);
					// Entries that are null or lack cid are skipped. A missing type or a
					// non-object entry throws JSONException, which empties channelIds.
					if (obj != null && !obj.isNull("cid")) {
						int type = obj.getInt("type");
						// Only even types keep their cid. Types 0, 1, 2 keep the cids of the first
						// and third entries, and -2 also counts as even.
						if (type % 2 == 0) {
							cidList.add(obj.getString("cid"));
						}
					}
				}
				LiveStore.channelIds = cidList;
			} catch (JSONException e) {
				LiveStore.channelIds = new ArrayList();
			}
			try {
				JSONArray fGames = json.getJSONArray("fgames");
				ArrayList gameList = new ArrayList();
				for (int i = 0; i < fGames.length(); i++) {
					// Empty names are dropped; a missing fgames array throws and leaves gameNames
					// empty.
					String name = fGames.optString(i, "");
					if (StringUtil.isNotEmpty(name)) {
						gameList.add(name);
					}
				}
				LiveStore.gameNames = gameList;
			} catch (Exception e) {
				LiveStore.gameNames = new ArrayList();
			}
		} else {
			LiveStore.channelIds = new ArrayList();
			LiveStore.gameNames = new ArrayList();
		}
	}

	private static ArrayList channelIds = new ArrayList();
	private static ArrayList gameNames = new ArrayList();

	public ArrayList getChannelIds() {
		synchronized (channelIds) {
			return (ArrayList) channelIds.clone();
		}
	}

	public ArrayList getGameNames() {
		synchronized (gameNames) {
			return (ArrayList) gameNames.clone();
		}
	}

	public ArrayList getProgramList() {
		synchronized (programList) {
			return (ArrayList) programList.clone();
		}
	}

	/**
	 * Returns false only if the text is not a JSON object or a sub-parser throws. A missing array
	 * just empties that list, and a missing ad clears adInfo.
	 */
	public boolean parseHome(String jsonString) {
		System.out.println("------jsonString--->" + jsonString);
		boolean success = false;
		try {
			JSONObject json = new JSONObject(jsonString);
			parseLiveChannels(json.optJSONArray("liveChannelInfos"));
			parseSuggestList(json.optJSONArray("suggestList"));
			parseSuggestUsers(json.optJSONArray("suggestUserList"));

			JSONObject adJson = json.optJSONObject("ad");
			if (adJson != null) {
				adInfo = TypePicture.fromJson(adJson);		
			}else{
				adInfo = null;
			}
			
			success = true;
		} catch (Exception e) {
		}
		return success;
	}

	private static TypePicture adInfo = null;
	public TypePicture getAdInfo() {
		return adInfo;
	}
	
	/**
	 * A null array leaves the list empty, and entries for which Channel.fromJson returns null are
	 * left out; the stored list is replaced either way.
	 */
	public void parseSuggestUsers(JSONArray suggestUsers) {
		ArrayList listCopy = new ArrayList();
		if (suggestUsers != null) {
			for (int i = 0; i < suggestUsers.length(); i++) {
				Channel channel = Channel.fromJson(suggestUsers.optJSONObject(i));
				if (channel != null) {
					listCopy.add(channel);
				}
			}
		}
		synchronized (suggestUserList) {
			suggestUserList = listCopy;
		}
	}

	public ArrayList getSuggestUsers() {
		synchronized (suggestUserList) {
			return (ArrayList) (suggestUserList.clone());
		}
	}

	public ArrayList getSuggestList() {
		synchronized (suggestList) {
			return (ArrayList) (suggestList.clone());
		}
	}

	private void parseSuggestList(JSONArray array) {
		ArrayList listCopy = new ArrayList();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				Channel suggestChannel = Channel.fromJson(array
						.optJSONObject(i));
				if (suggestChannel != null) {
					listCopy.add(suggestChannel);
				}
			}
		}
		synchronized (suggestList) {
			suggestList = listCopy;
		}
	}

	/**
	 * Only channels whose isPlaying is true are kept, so a channel that is listed but not playing
	 * never reaches getLiveChannels.
	 */
	private void parseLiveChannels(JSONArray liveChannelInfos) {
		ArrayList listCopy = new ArrayList();
		if (liveChannelInfos != null) {
			for (int i = 0; i < liveChannelInfos.length(); i++) {
				Channel channel = Channel.fromJson(liveChannelInfos
						.optJSONObject(i));
				if (channel != null) {
					if (channel.isPlaying()) {
						listCopy.add(channel);
					}
				}
			}
		}
		synchronized (liveChannels) {
			liveChannels = listCopy;
		}
	}

	public ArrayList getLiveChannels() {
		synchronized (liveChannels) {
			return (ArrayList) (liveChannels.clone());
		}
	}

	/**
	 * If the text is not a JSON array, hotUsers becomes empty; otherwise it holds only the playing
	 * channels, as in parsePlayingUsers.
	 */
	public void parseHotUsers(String jsonString) {
		ArrayList listCopy = new ArrayList();
		try {
			JSONArray array = new JSONArray(jsonString);
			for (int i = 0; i < array.length(); i++) {
				Channel channel = Channel.fromJson(array.optJSONObject(i));
				if (channel != null) {
					if (channel.isPlaying()) {
						listCopy.add(channel);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		synchronized (hotUsers) {
			hotUsers = listCopy;
		}
	}

	public ArrayList getHotUsers() {
		synchronized (hotUsers) {
			return (ArrayList) (hotUsers.clone());
		}
	}

	public void parsePlayingUsers(String jsonString) {
		Log.i("liveapp", jsonString);
		ArrayList listCopy = new ArrayList();
		try {
			JSONArray array = new JSONArray(jsonString);
			for (int i = 0; i < array.length(); i++) {
				Channel channel = Channel.fromJson(array.optJSONObject(i));
				if (channel != null) {
					if (channel.isPlaying()) {
						listCopy.add(channel);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		synchronized (playingUsers) {
			playingUsers = listCopy;
		}
	}

	public ArrayList getPlayingUsers() {
		synchronized (playingUsers) {
			return (ArrayList) (playingUsers.clone());
		}
	}

	/**
	 * Unlike the rest of the state, this is an instance field, shared only because getInstance
	 * hands out one object.
	 */
	private boolean flag = false;
	
	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
