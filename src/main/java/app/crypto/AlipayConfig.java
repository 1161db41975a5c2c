/*
 * Fixed merchant settings for the payment request: buildPayInfo copies PARTNER into the partner
 * field and SELLER_EMAIL into seller_id, and a public key string is kept alongside them.
 */
package app.crypto;

public final class AlipayConfig
{
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";  // 合作身份者id

    public static final String SELLER_EMAIL = "seller@payments.example";// 支付宝账号

    // 支付宝公钥
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";
}
