/*
 * Shows the account entries in a vertical list. The adapter starts empty, using
 * UserAccountListHolder rows. A single request is sent on start, with a type filter of 4. The
 * response's rows are added to the adapter.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserWithDrawListPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserAccountListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserWithDrawListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserWithDrawListActivity extends BaseActivity implements IUserWithDrawListView {


    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    private BaseRecyclerAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public BasePresenter getPresenter() {
        return new UserWithDrawListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);
        // The adapter starts with an empty list and is only filled by responseAccountList.
        listAdapter = new BaseRecyclerAdapter(new ArrayList(), R.layout.adapter_user_account_list, UserAccountListHolder.class);
        lvUserAccount.setAdapter(listAdapter);
        showLoadingDialog();
        // The query map holds only the type filter, which the presenter passes on unchanged.
        Map map = new HashMap();
        map.put("type", 4);
        ((UserWithDrawListPresenter)mPresenter).accountList(map);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_withdraw_list;
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> model) {
        // Hides the loading dialog shown in BindView.
        hideLoadingDialog();
        if(model != null && model.rows != null){
            // addAll appends rows, so a second response would add to the rows already shown. A
            // null model or null rows leaves the list as it is.
            listAdapter.addAll(model.rows);
        }
    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
