/*
 * Checks that AlipayOrderBuilder turns the server's order JSON into the pay-info string. The
 * fields come in a fixed order and each value is quoted, with the configured partner and seller
 * and fixed service, charset, payment type and timeout fields. Only notify_url and sign are
 * percent-encoded.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order the wallet's Alipay recharge gets from the server and hands on to the Alipay SDK (GotoPayProxy). */
@RunWith(RobolectricTestRunner.class)
public class AlipayOrderBuilderTest {

    @Test
    public void theServerOrderBecomesQuotedPayInfoWithSignAndNotifyUrlEncodedOnce() {
        AlipayOrderBuilder builder = AlipayOrderBuilder.getInstance();
        // The sign holds "+", "/" and "=" and the notify URL holds ":", "/", "?" and "=", so that
        // single encoding shows in both. "num" does not appear in the result.
        AlipayOrder order = builder.parseOrder("{\"tradeNo\":\"T1\",\"subject\":\"章鱼币\",\"body\":\"50 coins\","
                + "\"num\":\"50000\",\"fee\":\"50\",\"sign\":\"ab+c/d=\",\"notify_url\":\"http://pay.example/n?a=1\"}");
        assertEquals("partner=\"" + AlipayConfig.PARTNER + "\"&out_trade_no=\"T1\"&subject=\"章鱼币\"&body=\"50 coins\""
                + "&total_fee=\"50\"&notify_url=\"http%3A%2F%2Fpay.example%2Fn%3Fa%3D1\"&service=\"mobile.securitypay.pay\""
                + "&_input_charset=\"UTF-8\"&payment_type=\"1\"&seller_id=\"" + AlipayConfig.SELLER_EMAIL
                + "\"&it_b_pay=\"15d\"&sign=\"ab%2Bc%2Fd%3D\"&sign_type=\"RSA\"", builder.buildPayInfo(order));
        // a failed order request answers ""
        assertNull(builder.parseOrder(""));
    }
}
