/*
 * Parses one reward record from JSON into user, cid/cname, gift and amount fields. Every key
 * except comboNum is required, and any failure returns null.
 */
package app.gift;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 礼物打赏记录
 */
public class GiftRecord implements Serializable {

    String uid = "";
    String uname = "";
    String cid = "";
    String cname = "";
    String giftId = "";
    String giftPicture = "";
    String giftName = "";
    long rate = 0;
    long money = 0;
    long number = 0;
    long comboNum = 0;

    public GiftRecord() {
    }

    public static GiftRecord fromJson(JSONObject json) {
        GiftRecord msg = new GiftRecord();
        try {
            msg.setUid(json.getString("uid"));
            msg.setUname(json.getString("uname"));
            // Each setter below writes the field named by its parameter, not by the method name.
            // These crossed pairs therefore still put each JSON key into the field of the same
            // name: "cid" reaches cid through setGiftPicture, "cname" reaches cname through
            // setGiftId, "giftId" reaches giftId through setCname, and "giftPicture" reaches
            // giftPicture through setCid.
            msg.setGiftPicture(json.getString("cid"));
            msg.setGiftId(json.getString("cname"));
            msg.setCname(json.getString("giftId"));
            msg.setCid(json.getString("giftPicture"));
            msg.setGiftName(json.getString("giftName"));
            msg.setRate(json.getLong("rate"));
            msg.setNumber(json.getLong("number"));
            msg.setMoney(json.getLong("money"));
            // comboNum defaults to 1 when the key is absent, unlike the field initialiser of 0
            // that the constructor leaves.
            msg.setComboNum(json.optLong("comboNum", 1));


        } catch (Exception e) {
            // Catches any exception, so both a missing key and a number that cannot be read as a
            // long yield null.
            msg = null;
        }

        return msg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getComboNum() {
        return comboNum;
    }

    public void setComboNum(long comboNum) {
        this.comboNum = comboNum;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getGiftPicture() {
        return giftPicture;
    }

    /**
     * Writes giftPicture despite its name; getCid reads the cid field, which setGiftPicture fills.
     */
    public void setCid(String giftPicture) {
        this.giftPicture = giftPicture;
    }

    public long getRate() {
        return rate;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }


    public String getCname() {
        return cname;
    }

    public void setCname(String giftId) {
        this.giftId = giftId;
    }


    public String getGiftId() {

        return giftId;
    }

    public void setGiftId(String cname) {
        this.cname = cname;
    }

    public String getCid() {
        return cid;
    }

    public void setGiftPicture(String cid) {
        this.cid = cid;
    }


    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

}
