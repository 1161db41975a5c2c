/*
 * Holds one payment order as plain strings, with quantity and fee kept as text rather than
 * numbers. parseOrder fills it from JSON through the full constructor, and buildPayInfo reads it
 * back through the getters to assemble the request string. The no-argument constructor with the
 * setters allows the same filling step by step, and any field never set stays null.
 */
package app.crypto;

public class AlipayOrder
{
    private String tradeNo;
    private String subject;
    private String body;
    private String num;                // 购买数量
    private String fee;
    /**
     * Expected to be URL-encoded already when it reaches buildPayInfo, which appends it unchanged;
     * parseOrder does that encoding.
     */
    private String sign;
    /**
     * Stored raw; buildPayInfo URL-encodes it only while building the request.
     */
    private String notifyUrl;

    public AlipayOrder()
    {
    }

    /**
     * Copies every argument as given, nulls included, without validating or trimming any of them.
     */
    public AlipayOrder(String tradeNo,
                       String subject,
                       String body,
                       String num,
                       String fee,
                       String sign,
                       String notifyUrl)
    {
        this.tradeNo = tradeNo;
        this.subject = subject;
        this.body = body;
        this.num = num;
        this.fee = fee;
        this.sign = sign;
        this.notifyUrl = notifyUrl;
    }

    public String getTradeNo()
    {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo)
    {
        this.tradeNo = tradeNo;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public String getNum()
    {
        return num;
    }

    public void setNum(String num)
    {
        this.num = num;
    }

    public String getFee()
    {
        return fee;
    }

    public void setFee(String fee)
    {
        this.fee = fee;
    }

    public String getSign()
    {
        return sign;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public String getNotifyUrl()
    {
        return notifyUrl;
    }

    public void setNotifyUrl(String notify_url)
    {
        this.notifyUrl = notify_url;
    }

    /**
     * Labels notifyUrl as notify_url, the same key parseOrder reads it from.
     */
    @Override
    public String toString()
    {
        return "AlipayOrder [tradeNo=" + tradeNo + ", subject=" + subject
               + ", body=" + body + ", num=" + num + ", fee=" + fee + ", sign="
               + sign + ", notify_url=" + notifyUrl + "]";
    }
}
