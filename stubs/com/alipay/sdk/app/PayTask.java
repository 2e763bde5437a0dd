// Stand-in for the Alipay SDK's PayTask: there is no Alipay here, so pay answers "cancelled" (6001) unless a test sets result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** What pay returns; only tests change it. */
    public static String result = "resultStatus={6001};result={};memo={Alipay is not available}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return result;
    }
}
