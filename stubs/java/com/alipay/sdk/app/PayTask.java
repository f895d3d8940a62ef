/*
 * A stand-in for the Alipay SDK's PayTask (a billing service; no registry serves the SDK). It takes
 * no payment, so payV2 answers that the order was not paid (resultStatus "4000"). Only a test's
 * own call of payNextOrder() makes the next payV2 answer paid ("9000"), once.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean payNext;
    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the next order is answered as paid. */
    public static synchronized void payNextOrder() {
        payNext = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = payNext;
        payNext = false;
        return paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        boolean paid = takePaid();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "no payment was made");
        return result;
    }
}
