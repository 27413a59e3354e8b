/*
 * Binds the user to a company, searches for companies, and fetches the bound company's details,
 * each as one asynchronous model call. The bind request takes a caller-built string and returns
 * the raw ResponseEntity. The search builds its own JSON body from its single argument.
 * getBindCompanyList yields a single CompanyEntity. Every failure callback notifies an attached
 * view with null and then logs the throwable's message, whether or not a view is attached.
 */
package com.milarel.wlhy.driver.presenter;

import android.util.Log;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.UserBindCompanyModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserBindCompanyModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserBindCompanyView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBindCompanyPresenter extends BasePresenter<IUserBindCompanyView> {
    private IUserBindCompanyModel mIUserBindCompanyModel = new UserBindCompanyModel();

    /**
     * 绑定企业
     *
     * @param requestBody
     */
    public void BindCompany(String requestBody) {
        mIUserBindCompanyModel.BindCompany(requestBody, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseBindCompany(response.body());
                } else {
                    mView.responseBindCompany(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                // In this class, failure paths notify the view first and then log. A null message
                // from t.getMessage() is logged as the text null.
                if (mView != null) {
                    mView.responseBindCompany(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 搜索企业
     *
     * @param name
     */
    public void searchCompany(String name) {
        // escape backslashes and quotes so the value stays inside the JSON string
        String escaped = name == null ? null : name.replace("\\", "\\\\").replace("\"", "\\\"");
        // Backslashes must be replaced before quotes, or the backslashes added for quotes would be
        // doubled again. For example, a"b\c becomes a\"b\\c, and the body becomes
        // {"phone":"a\"b\\c"}, with the argument sent under the key phone. A null argument leaves
        // escaped as null, and string concatenation writes it as the four letters null, giving
        // {"phone":"null"}.
        String body = "{\"phone\":" + "\"" + escaped + "\"" + "}";
        mIUserBindCompanyModel.searchCompany(body, new Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Response<ResponseEntity<ResponseListEntity<CompanyEntity>>> response) {
                if (mView == null) return;
                // When Retrofit has no body, such as for a non-2xx status, the view gets null, the
                // same value a failure gives, so the view cannot tell the two cases apart.
                if (response.body() != null) {
                    mView.responseSearchCompany(response.body().results);
                } else {
                    mView.responseSearchCompany(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call, Throwable t) {
                if (mView != null) {
                    mView.responseSearchCompany(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * 获取绑定企业明细
     */
    public void getBindCompanyList() {
        mIUserBindCompanyModel.getBindCompanyList(new Callback<ResponseEntity<CompanyEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<CompanyEntity>> call, Response<ResponseEntity<CompanyEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Only the single CompanyEntity from results is passed on, so the reply's code
                    // never reaches the view.
                    mView.responseGetBindCompanyDetail(response.body().results);
                } else {
                    mView.responseGetBindCompanyDetail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<CompanyEntity>> call, Throwable t) {
                if (mView != null) {
                    mView.responseGetBindCompanyDetail(null);
                }
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }
}
