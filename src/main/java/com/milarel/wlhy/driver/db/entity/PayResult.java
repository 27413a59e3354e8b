/*
 * Copies the two fields out of the SDK's map, and a null map or a missing key leaves the matching
 * field null.
 */
package com.milarel.wlhy.driver.db.entity;

import java.util.Map;

/**
 * The Alipay SDK's answer from PayTask.payV2; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
