/*
 * Turns one JSON ranking row into a read-only value. parse fills every field with opt getters, so
 * a missing key gives 0 for the numbers and an empty string for the texts instead of throwing.
 */
package model;

import org.json.JSONObject;

/**
 * One row of a channel's day or week gift ranking.
 */
public class RankUser {

    private int rankNo;
    // 0 unchanged, 1 up, 2 down
    private int rankTrend;
    // "day" or "week"
    private String rankType = "";
    private String name = "";
    private String avatarUrl = "";
    private String rankValue = "";

    public static RankUser parse(JSONObject json, String rankType) {
        RankUser user = new RankUser();
        user.rankNo = json.optInt("rank");
        user.rankTrend = json.optInt("rankStatus");
        // The type comes from the caller, not from the JSON, so every row parsed for one list
        // carries the same type.
        user.rankType = rankType;
        user.name = json.optString("name");
        user.avatarUrl = json.optString("avatar");
        user.rankValue = json.optString("value");
        return user;
    }

    public int getRankNo() {
        return rankNo;
    }

    public int getRankTrend() {
        return rankTrend;
    }

    public String getRankType() {
        return rankType;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getRankValue() {
        return rankValue;
    }
}
