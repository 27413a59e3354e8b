/*
 * Performs login and requests verification codes for an ILoginView through one LoginModel. The
 * login body comes back as raw text and is parsed in two passes, typed only when code is "10000".
 * The code request judges success by category "info". Each callback does nothing while mView is
 * null, and failures are logged under the tag "response".
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.LoginModel;
import com.milarel.wlhy.driver.model.modelInterface.ILoginModel;
import com.milarel.wlhy.driver.ui.viewInterface.ILoginView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<ILoginView>
{
    private ILoginModel mILoginModel;

    public LoginPresenter()
    {
        mILoginModel = new LoginModel();
    }

    /**
     * The same LoginEntity type is used both for the request sent and for the typed results read
     * back on success.
     */
    public void login(LoginEntity loginEntity)
    {
        mILoginModel.login(loginEntity, new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                if (mView == null) return;
                if (response.body() != null)
                {
                    // The first parse is untyped and only reads code to choose the branch.
                    ResponseEntity responseEntity = JSON.parseObject(response.body(), ResponseEntity.class);
                    if (responseEntity.code.equals("10000"))
                    {
                        // Only on code "10000" is the text parsed again with a TypeReference, so
                        // that results becomes a LoginEntity.
                        responseEntity = JSON.parseObject(response.body(), new TypeReference<ResponseEntity<LoginEntity>>(){});
                        mView.responseLogin(responseEntity);
                    }
                    else
                    {
                        // Any other code reaches the view as the untyped parse, whose results is
                        // not a LoginEntity. The view must check code before reading results.
                        mView.responseLogin(responseEntity);
                    }
                }
                else
                {
                    mView.responseLogin(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                // The view is told before the error is logged; logging happens whether or not the
                // view is still present.
                if (mView != null) mView.responseLogin(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The first argument of responseGetVCode tells success and the second carries the server's
     * Boolean results.
     */
    public void sendVCode(String mobileNum)
    {
        mILoginModel.getVcode(mobileNum, new Callback<ResponseEntity<Boolean>>()
        {
            @Override
            public void onResponse(Call<ResponseEntity<Boolean>> call, Response<ResponseEntity<Boolean>> response)
            {
                if (mView == null) return;
                // Success needs both a body and category "info". For example, a body with category
                // "error" goes to the else branch.
                if (response.body() != null && response.body().category.equals("info"))
                {
                    mView.responseGetVCode(true, response.body().results);
                }
                else
                {
                    // A failed request and a non-"info" reply look the same to the view: both send
                    // false for success and false for results.
                    mView.responseGetVCode(false, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<Boolean>> call, Throwable t)
            {
                if (mView != null) mView.responseGetVCode(false, false);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
