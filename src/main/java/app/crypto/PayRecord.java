/*
 * Holds one recharge record as display-ready strings and builds it from a server JSON object.
 * fromJson starts from the field defaults and fills each field, with a fallback for missing keys.
 * It also formats the creation time and folds two status flags into one readable state. Getters
 * and setters give plain access, and toString lists every field.
 */
package app.crypto;

import app.common.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Class PayRecord
 * 支付记录.
 */
public class PayRecord
{
    // 订单号
    private String orderNum = "";

    // 标题,摘要
    private String subject = "章鱼TV钱包充值";

    // 充值金额
    private String fee = "";

    // 充值数量
    private String num = "";

    // 支付状态
    private String payState = "等待付款";

    // 支付类型
    private String from = "android";

    // 创建时间
    private String createTime = "";

    /**
     * Keeps every field initializer, so a new record already has the default subject, the
     * awaiting-payment state and the android source.
     */
    public PayRecord()
    {
    }

    /**
     * Overwrites every field, defaults included, with whatever is passed, null too.
     */
    public PayRecord(String orderNum,
                     String subject,
                     String fee,
                     String num,
                     String payState,
                     String from,
                     String createTime)
    {
        this.orderNum = orderNum;
        this.subject = subject;
        this.fee = fee;
        this.num = num;
        this.payState = payState;
        this.from = from;
        this.createTime = createTime;
    }

    /**
     * Any exception while reading leaves the fields set so far plus defaults for the rest, and the
     * record is still returned; a null jsonObject therefore yields a default record.
     */
    public static PayRecord fromJson(JSONObject jsonObject)
    {
        PayRecord payRecord = new PayRecord();
        try
        {
            payRecord.setOrderNum(jsonObject.optString("_id", "未知订单号"));
            payRecord.setSubject(jsonObject.optString("subject", "章鱼TV钱包充值"));
            // The fee gets a yuan suffix, so "12.5" becomes "12.5元" and a missing value becomes
            // "0元".
            payRecord.setFee(jsonObject.optString("total_fee", "0") + "元");
            payRecord.setFrom(jsonObject.optString("payType", "android"));
            // optInt turns a missing or non-numeric num into 0 before it is stored as text.
            payRecord.setNum(jsonObject.optInt("num", 0) + "");
            // ctime is read as epoch milliseconds and formatted in the default time zone; without
            // it, the current time is shown.
            payRecord.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(jsonObject.optLong("ctime", System.currentTimeMillis()))));
            // Both flags default to "no", so a record without them reads as awaiting payment.
            String aliPayStatus = jsonObject.optString("alipayStatus", "no");
            String myPayStatus = jsonObject.optString("gameStatus", "no");
            // ok/ok means recharge succeeded, no/no means awaiting payment, and ok/no means
            // recharge in progress; no/ok or any other value maps to system error.
            if (StringUtil.isEqual(aliPayStatus, "ok") && StringUtil.isEqual(myPayStatus, "ok"))
            {
                payRecord.setPayState("充值成功");
            }
            else if (StringUtil.isEqual(aliPayStatus, "no") && StringUtil.isEqual(myPayStatus, "no"))
            {
                payRecord.setPayState("等待付款");
            }
            else if (StringUtil.isEqual(aliPayStatus, "ok") && StringUtil.isEqual(myPayStatus, "no"))
            {
                payRecord.setPayState("正在充值");
            }
            else
            {
                payRecord.setPayState("系统异常");
            }
        }
        catch (Exception e)
        {
        }

        return payRecord;
    }

    public String getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(String orderNum)
    {
        this.orderNum = orderNum;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getFee()
    {
        return fee;
    }

    public void setFee(String fee)
    {
        this.fee = fee;
    }

    public String getNum()
    {
        return num;
    }

    public void setNum(String num)
    {
        this.num = num;
    }

    public String getPayState()
    {
        return payState;
    }

    public void setPayState(String payState)
    {
        this.payState = payState;
    }

    public String getFrom()
    {
        return from;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    @Override
    public String toString()
    {
        return "PayRecord [orderNum=" + orderNum + ", subject=" + subject
               + ", fee=" + fee + ", num=" + num + ", payState=" + payState
               + ", from=" + from + ", creatTime=" + createTime + "]";
    }
}
