/*
 * Contract with one call that sends a JSON string and gets a String reply.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import retrofit2.Callback;

public interface IFeedbackHistoryListModel extends BaseModel {
    void orderConfirm(String json, Callback<String> callback);
}
