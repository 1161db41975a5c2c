/*
 * Turns an order into a key="value" request string for a mobile payment call, and parses orders
 * out of JSON. parseOrder builds an AlipayOrder from the server's JSON and URL-encodes the sign on
 * the way in. buildPayInfo then joins config constants, order fields and fixed service parameters
 * into one string that ends with the sign and sign type. getInstance hands out a single shared
 * builder.
 */
package app.crypto;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayOrderBuilder
{
    private static AlipayOrderBuilder instance = null;

    private AlipayOrderBuilder()
    {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AlipayOrderBuilder getInstance()
    {
        if (instance == null)
        {
            instance = new AlipayOrderBuilder();
        }

        return instance;
    }

    /**
     * Each pair is written as key="value" and pairs are joined by &. Only notify_url is
     * URL-encoded here; the other order fields go in as stored, and a null field appears as the
     * text null.
     */
    public String buildPayInfo(AlipayOrder order)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("partner=\"");
        builder.append(AlipayConfig.PARTNER);
        builder.append("\"&out_trade_no=\"");
        builder.append(order.getTradeNo());
        builder.append("\"&subject=\"");
        builder.append(order.getSubject());
        builder.append("\"&body=\"");
        builder.append(order.getBody());
        builder.append("\"&total_fee=\"");
        builder.append(order.getFee());
        builder.append("\"&notify_url=\"");
        // URLEncoder.encode without a charset argument uses the platform default encoding.
        builder.append(URLEncoder.encode(order.getNotifyUrl()));
        builder.append("\"&service=\"mobile.securitypay.pay");
        builder.append("\"&_input_charset=\"UTF-8");
        builder.append("\"&payment_type=\"1");
        builder.append("\"&seller_id=\"");
        builder.append(AlipayConfig.SELLER_EMAIL);
        builder.append("\"&it_b_pay=\"15d");
        builder.append("\"&sign=\"");
        builder.append(order.getSign());
        // The & after the sign value is the separator before sign_type, so sign_type is always the
        // last pair.
        builder.append("\"&");
        builder.append(signTypeParam());
        return builder.toString();
    }

    private String signTypeParam()
    {
        return "sign_type=\"RSA\"";
    }

    public AlipayOrder parseOrder(String json)
    {
        // Stays null when the JSON cannot be parsed, so callers get null rather than an exception.
        AlipayOrder aliOrder = null;
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            // the sign is URL-encoded before use
            String sign=URLEncoder.encode(jsonObject.optString("sign"));
            // optString turns missing keys into empty strings; the URL field is read from the key
            // notify_url, not notifyUrl.
            aliOrder = new AlipayOrder( jsonObject.optString("tradeNo"),
                                        jsonObject.optString("subject"),
                                        jsonObject.optString("body"),
                                        jsonObject.optString("num"),
                                        jsonObject.optString("fee"),
                                        sign,
                                        jsonObject.optString("notify_url"));
        }
        catch (JSONException je)
        {
        }

        return aliOrder;
    }
}
