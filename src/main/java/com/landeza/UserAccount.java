/*
 * Holds one user's profile strings, each starting as "". Only the six-argument constructor touches
 * shared state: it puts uid and yId into RequestHeaders, which triggers two rebuilds. The setters,
 * including setUid and setYId, change only this object and leave the header string unchanged.
 */
package com.landeza;

public class UserAccount {
  private String token = "";
  private String nickname = "";
  private String email = "";
  private String uid = "";
  private String phone = "";
  private String yId = "";
  private String figureUrl = "";
  private String region = "";

  /**
   * Leaves RequestHeaders untouched.
   */
  public UserAccount() {}

  public UserAccount(String token, String nickname, String email, String uid,
                     String phone, String yId) {
    this.token = token;
    this.nickname = nickname;
    this.email = email;
    this.uid = uid;
    this.phone = phone;
    this.yId = yId;
    // USER_ID_KEY is "uid", the same as UID_KEY, so this replaces any existing "uid" entry. A null
    // uid becomes "uid=null" in the header string.
    RequestHeaders.putParam(ApiUrls.RequestParamKeys.USER_ID_KEY, uid);
    RequestHeaders.putParam(ApiUrls.RequestParamKeys.YY_ID_KEY, yId);
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getYId() {
    return yId;
  }

  public void setYId(String yId) {
    this.yId = yId;
  }

  public String getFigureUrl() {
    return figureUrl;
  }

  public void setFigureUrl(String figureUrl) {
    this.figureUrl = figureUrl;
  }

  public String getRegion() {
    return region;
  }

  public void setRegion(String region) {
    this.region = region;
  }
}
