/*
 * Reads a payment's status and result text out of the raw result map.
 */
package app.support;

import java.util.Map;

/**
 * The answer of a payment (PayTask.payV2): its status code ("9000" is paid) and its result text.
 */
public class PayResult {
    public String resultStatus;
    public String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and callers must handle that.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        // A missing key also gives null.
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
