/*
 * Holds one chat-room message as a serializable value: sender, text, timing, avatar, gift details,
 * message type, and lucky-gift or reward values. The constructor sets the core sender and text
 * fields. The rest start at defaults and are filled through setters. chatType holds one of the
 * CHAT_TYPE constants and is normal unless set.
 */
package com.tortabex;

import java.io.Serializable;

public class ChatContent implements Serializable {

	public static final String CHAT_TYPE_NORMAL = "normal";
	public static final String CHAT_TYPE_LUCKY_GIFT_MONEY = "lucky_money";
	public static final String CHAT_TYPE_TRUMPET = "trumpet";
	public static final String CHAT_TYPE_GIFT = "gift";
	public static final String CHAT_TYPE_REWARD = "reward";//打赏消息

    private String nickName;
    /**
     * Typed as CharSequence, so styled text can be stored as well as plain strings.
     */
    private CharSequence chat;//内容
    private long publishTime;//发表时间
    private String timeLine;//通用格式后的时间
    private long sayTime;//说出来的时间
    private boolean isMyChat;//是不是你自己说的
	/**
	 * The empty default is overwritten by the constructor argument, which may itself be null.
	 */
	private String avatarUrl = "";//头像
	private String giftUrl = "";
	/**
	 * Kept as display text with its multiplier prefix, not as a number.
	 */
	private String giftNum = "x1";///点赞数/礼物数
	private boolean isTrumpetGlobal = false;//是不是全局广播
	private String chatType = CHAT_TYPE_NORMAL;//聊天类型
	private String chatLink = "";//聊天内容链接
	private String anchor_name = "";//主播名字
	private long lucky_rate = 0;//幸运礼物概率
	private long lucky_money = 0;//幸运礼物中奖金额
	private String uid = "";
	private long combo_num = 0;
	private String giftName = "";//礼物名字
	private String system_note = "";//系统消息
	private int level = 0;//彩蛋等级
	private int money = 0;//彩蛋奖励

	/**
	 * Only the exact empty string is replaced by the guest placeholder. A null nickName throws,
	 * and a blank one such as "  " is trimmed to "" rather than replaced. publishTime and sayTime
	 * start at 0.
	 */
	public ChatContent(String nickName, CharSequence chat, String timeLine, boolean isMyChat,String avatarUrl) {
        if (nickName.equals("")) {
            this.nickName = "游客";
        } else {
            this.nickName = nickName.trim();
        }
        this.chat = chat;
        this.timeLine = timeLine;
        this.isMyChat = isMyChat;
		this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Trims like the constructor but never substitutes the guest placeholder, and throws on null.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName.trim();
    }

    public CharSequence getChat() {
        return chat;
    }

    public void setChat(CharSequence chat) {
        this.chat = chat;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }

    public long getSayTime(){
        return sayTime;
    }

    public void setSayTime(long time){
        this.sayTime = time;
    }


    public boolean isMyChat() {
        return isMyChat;
    }

    public void setMyChat(boolean isMyChat) {
        this.isMyChat = isMyChat;
    }


	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

	public String getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(String giftNum) {
		this.giftNum = giftNum;
	}

	public String getChatType() {
		return chatType;
	}

	public void setChatType(String chatType) {
		this.chatType = chatType;
	}

	public boolean isTrumpetGlobal() {
		return isTrumpetGlobal;
	}

	public void setTrumpetGlobal(boolean isTrumpetGlobal) {
		this.isTrumpetGlobal = isTrumpetGlobal;
	}

	public String getChatLink() {
		return chatLink;
	}

	public void setChatLink(String chatLink) {
		this.chatLink = chatLink;
	}

	public String getAnchor_name() {
		return anchor_name;
	}

	public void setAnchor_name(String anchor_name) {
		this.anchor_name = anchor_name;
	}


	public long getLucky_money() {
		return lucky_money;
	}

	public void setLucky_money(long lucky_money) {
		this.lucky_money = lucky_money;
	}

	public long getLucky_rate() {
		return lucky_rate;
	}

	public void setLucky_rate(long lucky_rate) {
		this.lucky_rate = lucky_rate;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public long getCombo_num() {
		return combo_num;
	}

	public void setCombo_num(long combo_num) {
		this.combo_num = combo_num;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getSystem_note() {
		return system_note;
	}

	public void setSystem_note(String system_note) {
		this.system_note = system_note;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	/**
	 * Covers the fields up to anchor_name only; the lucky values, uid, combo count, gift name,
	 * system note, level and money are left out.
	 */
	@Override
	public String toString() {
		return "ChatContent{" +
				"nickName='" + nickName + '\'' +
				", chat=" + chat +
				", publishTime=" + publishTime +
				", timeLine='" + timeLine + '\'' +
				", sayTime=" + sayTime +
				", isMyChat=" + isMyChat +
				", avatarUrl='" + avatarUrl + '\'' +
				", giftUrl='" + giftUrl + '\'' +
				", giftNum='" + giftNum + '\'' +
				", isTrumpetGlobal=" + isTrumpetGlobal +
				", chatType='" + chatType + '\'' +
				", chatLink='" + chatLink + '\'' +
				", anchor_name='" + anchor_name + '\'' +
				'}';
	}
}
