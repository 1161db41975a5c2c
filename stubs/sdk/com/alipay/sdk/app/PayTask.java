// Stand-in for the Alipay SDK (com.alipay.sdk.app): PayTask.pay(String) is billing and always answers unpaid: resultStatus 6001 (cancelled), never 9000.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={};result={}";
    }
}
