/*
 * Holds a user's reward level, coin total and reward amount, updated in place from JSON rather
 * than built as a new object.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class RewardInfo
  implements Serializable
{
  private int level;
  private int totalCoin;
  private int rewardMoney;
  private boolean display;

  /**
   * Fields are set in order and any exception is swallowed, so a missing key leaves the earlier
   * fields updated and the later ones unchanged. For example, without rewardMoney, level and
   * totalCoin change but display keeps its old value.
   */
  public void updateFromJson(JSONObject jsonObj)
  {
    try
    {
      setLevel(jsonObj.getInt("level"));
      setTotalCoin(jsonObj.getInt("totalCoin"));
      setRewardMoney(jsonObj.getInt("rewardMoney"));
      setDisplay(jsonObj.getBoolean("display"));
    } catch (Exception ie) {
    }
  }

  public void setLevel(int level) { this.level = level; }

  public void setTotalCoin(int totalCoin)
  {
    this.totalCoin = totalCoin;
  }

  public void setRewardMoney(int rewardMoney) {
    this.rewardMoney = rewardMoney;
  }

  public void setDisplay(boolean display) {
    this.display = display;
  }

  public int getLevel() {
    return this.level;
  }

  public int getTotalCoin() {
    return this.totalCoin;
  }

  // rewardMoney is stored in hundredths; format it without trailing decimals when whole
  public String getRewardMoneyText()
  {
    // 1500 passes this test and gives "15"; 150 fails it, goes through float division and gives
    // "1.5".
    if (this.rewardMoney % 100 == 0)
    {
      return this.rewardMoney / 100 + "";
    }
    float temp = Float.parseFloat(this.rewardMoney + "") / 100.0F;
    return temp + "";
  }

  public boolean isDisplay()
  {
    return this.display;
  }
}
