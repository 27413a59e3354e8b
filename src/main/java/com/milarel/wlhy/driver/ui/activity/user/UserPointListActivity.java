/*
 * Requests one batch of account records through UserTotalListPresenter as soon as the view is
 * bound, and shows them in a vertical RecyclerView. The presenter hands the data back through
 * responseAccountList, which closes the loading dialog and installs a new adapter. Apart from the
 * back button, the screen has no other actions.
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
import com.milarel.wlhy.driver.presenter.UserTotalListPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserPointListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserTotalListView;

import java.util.HashMap;
import java.util.Map;

public class UserPointListActivity extends BaseActivity implements IUserTotalListView{
    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    /**
     * A new adapter replaces this one on each response; it stays null until a usable response
     * arrives.
     */
    private BaseRecyclerAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public BasePresenter getPresenter() {
        return new UserTotalListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);
        // The dialog opened here is closed only in responseAccountList.
        showLoadingDialog();
        Map<String,Integer> params = new HashMap<>();
        // The filter type is fixed at 2, and the request passes the fixed arguments 1 and 100.
        // This single request is the only fetch, so the list shows only what it returns.
        params.put("type",2);
        ((UserTotalListPresenter)mPresenter).accountList(params,1,100);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_point_list;
    }
    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void responseAccountList(ResponseListEntity<AccountListEntity> response) {
        hideLoadingDialog();
        // A null response or null rows leaves the list without an adapter, so it shows nothing.
        if(response!=null&&response.rows!=null){
            listAdapter = new BaseRecyclerAdapter<>(response.rows, R.layout.adapter_user_point_list, UserPointListHolder.class);
            lvUserAccount.setAdapter(listAdapter);
        }

    }
}
