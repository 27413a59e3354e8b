/*
 * Adapts a Retrofit callback into MyCallBackListener calls. onResponse turns the body into text
 * and parses it with fastjson, and only code "10000" counts as success. Results are then re-typed
 * with Gson into the constructor's class. Transport failures, unparseable bodies and thrown
 * exceptions all end in responseFail with code "00000", under the tag given at construction, so
 * one listener can serve several requests.
 */
package com.milarel.wlhy.driver.inter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCallback implements Callback {
    private MyCallBackListener listener;
    private int tag;
    private Class mClass;

    @Override
    public void onResponse(Call call, Response response) {
        // A null body, as on a non-2xx status, becomes the text "null" here instead of throwing.
        String str = String.valueOf(response.body());
        try {
            ResponseEntity entity = JSON.parseObject(str, ResponseEntity.class);
            if (entity == null) {
                listener.responseFail(tag, "00000", "请求错误！");
            } else {
                // A null code throws here and is caught by the outer handler as a failure.
                if (entity.code.equals("10000")) {
                    if (entity.results != null) {
                        try {
                            entity.results = new Gson().fromJson(entity.results.toString(), mClass);
                        } catch (Exception e) {
                            // On a Gson failure the results keep their string form rather than
                            // aborting the success path.
                            entity.results = entity.results.toString();
                        }
                    }
                    listener.responseSuccess(tag, entity);
                } else {
                    listener.responseFail(tag, entity.code, entity.message);
                }
            }
        } catch (Exception e) {
            // This catch also wraps the listener calls, so an exception thrown inside
            // responseSuccess leads to a second callback, responseFail.
            listener.responseFail(tag, "00000", "请求错误");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e("tag", String.valueOf(t.getMessage()));
        listener.responseFail(tag, "00000", "请求错误");
    }


    public MyCallback(int tag, MyCallBackListener listener, Class mClass) {
        this.tag = tag;
        this.listener = listener;
        this.mClass = mClass;
    }
}
