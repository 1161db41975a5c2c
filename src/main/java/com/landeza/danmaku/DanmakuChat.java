/*
 * Describes one chat message for danmaku display: sender and room identifiers, text and styling,
 * and layout values such as size and position. measure hands the object to a DanmakuRenderer, and
 * toString gives a one-line text summary.
 */
package com.landeza.danmaku;

import android.graphics.Bitmap;

public class DanmakuChat {

    /**
     * These priority and type values are public, static and not final; the instance defaults below
     * read them when each object is built.
     */
    public static int SHOW_PRIORITY_TYPE_NON_ESSENTIAL = 0;//非必要展示
    public static int SHOW_PRIORITY_TYPE_ESSENTIAL = 1;//必要展示
    public static String DANMAKU_CHAT_TYPE_NORMAL = "danmaku_chat_type_normal";
    public static String DANMAKU_CHAT_TYPE_HEAD_IMG = "danmaku_chat_type_trumpet";


    private String channelId;
    private String userId;
    private String avatarUrl;
    private String ip;
    private String roomId;
    private int gender;

    /**
     * Public fields are read and written directly; chatText, textColor, nickName and playerTime
     * also have accessors over the same fields.
     */
    public int danmakuChatImg = 0;
    public String danmakuChatType = DanmakuChat.DANMAKU_CHAT_TYPE_NORMAL;
    public String danmakuLink = "";
    /**
     * sex is separate from the private gender; setGender leaves sex alone and toString reports
     * only gender.
     */
    public int sex = 0;
    public long playerTime = 0;
    public float speed = 1.0f;
    public int ShowPriority = DanmakuChat.SHOW_PRIORITY_TYPE_NON_ESSENTIAL;
    public String chatText;

    /**
     * Passes this object to the renderer's measureChat; the class measures nothing itself.
     */
    public void measure(DanmakuRenderer danmakuRenderer) {
        danmakuRenderer.measureChat(this);
    }

    @Override
    public String toString() {
        // textColor is printed as its raw int value.
        return "text=" + chatText + ",color=" + textColor + ",nickname=" + nickName + ",time=" + playerTime
                + ",rid=" + roomId + ",cid=" + channelId + ",uid=" + userId + ",avatar=" + avatarUrl + ",gender=" + gender;
    }

    public int textSize = 12;
    public int textColor;
    public String nickName;

    /**
     * nameWidth, width and height start at -1 and x, y at 0 until something assigns them.
     */
    public float nameWidth = -1;
    public float width = -1;
    public float height = -1;
    public float x = 0;
    public float y = 0;

    public Bitmap drawingCache = null;

    public String getChatText() {
        return chatText;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(long playerTime) {
        this.playerTime = playerTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
