/*
 * Forwards a Retrofit response, whose body the converter has already built as ResponseEntity<T>,
 * to a MyCallBackListener under the constructor's tag. Unlike MyCallback, it does no re-parsing.
 * Success needs a non-null body with code "10000". A null body, as on a non-2xx status, or a
 * transport failure reports code "00000".
 */
package com.milarel.wlhy.driver.inter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyListCallback<T> implements Callback<ResponseEntity<T>> {
    private MyCallBackListener listener;
    private int tag;

    @Override
    public void onResponse(Call<ResponseEntity<T>> call, Response<ResponseEntity<T>> response) {
        // Results arrive already typed as T, so they are passed on untouched.
        ResponseEntity entity = response.body();
        if (entity == null) {
            listener.responseFail(tag, "00000", "请求错误！");
        } else {
            if (entity.code.equals("10000")) {
                listener.responseSuccess(tag, entity);
            } else {
                listener.responseFail(tag, entity.code, entity.message);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseEntity<T>> call, Throwable t) {
        listener.responseFail(tag, "00000", "请求错误");
    }

    public MyListCallback(int tag, MyCallBackListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

}
