/*
 * Holds one gift send for display. create copies the gift and sender fields and stamps the current
 * time. number and time stay settable, so a repeated send of the same gift can be folded into an
 * existing record by raising its count and moving its time forward. The class is Serializable, so
 * a record can travel in a Bundle or Intent.
 */
package model;

import java.io.Serializable;

/**
 * A gift the user just sent, shown in the left-side gift combo queue.
 */
public class GiftRecord implements Serializable {

    private String giftId;
    private String giftName;
    private int number;
    private String giftImageUrl;
    private String uid;
    private String nickname;
    private String avatarUrl;
    // when it was sent, ms; sends of the same gift within 10 s are merged
    private long time;

    public static GiftRecord create(String giftId, String giftName, int number, String giftImageUrl,
                                    String uid, String nickname, String avatarUrl) {
        GiftRecord record = new GiftRecord();
        record.giftId = giftId;
        record.giftName = giftName;
        record.number = number;
        record.giftImageUrl = giftImageUrl;
        record.uid = uid;
        record.nickname = nickname;
        record.avatarUrl = avatarUrl;
        // The time comes from the device clock, not from the server.
        record.time = System.currentTimeMillis();
        return record;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
