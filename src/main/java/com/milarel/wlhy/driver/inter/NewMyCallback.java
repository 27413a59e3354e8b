/*
 * Adapts a Retrofit callback to MyCallBackListener. Each response or failure becomes one
 * responseSuccess or responseFail call carrying the int tag given at construction, so one listener
 * can tell several requests apart.
 */
package com.milarel.wlhy.driver.inter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.util.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMyCallback<T> implements Callback<ResponseEntity<T>> {

    /**
     * Passed back unchanged on every listener call to identify which request finished.
     */
    private int tag;
    private MyCallBackListener listener;

    public NewMyCallback(int tag, MyCallBackListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseEntity<T>> call, Response<ResponseEntity<T>> response) {
        if (response.body() != null) {
            // Only the code "10000" counts as success, and the whole body is handed on.
            if (response.body().code.equals("10000")) {
                listener.responseSuccess(tag, response.body());
            } else {
                try {
                    // The results field is used as the failure text only when it is a non-empty
                    // String. A non-String value makes the cast throw, and the catch then falls
                    // back to message.
                    if (!StringUtil.isNullOrEmpty((String) response.body().results)) {
                        String results = (String) response.body().results;
                        listener.responseFail(tag, response.body().code, results);
                    } else {
                        listener.responseFail(tag, response.body().code, response.body().message);
                    }
                } catch (Exception e) {
                    listener.responseFail(tag, response.body().code, response.body().message);
                }

            }
        } else {
            // Retrofit leaves the body null for non-success HTTP statuses. That case, like a
            // transport failure, reports the fixed code "00000".
            listener.responseFail(tag, "00000", "请求错误！");
        }
    }

    @Override
    public void onFailure(Call<ResponseEntity<T>> call, Throwable e) {
        listener.responseFail(tag, "00000", "请求错误！");
    }
}
