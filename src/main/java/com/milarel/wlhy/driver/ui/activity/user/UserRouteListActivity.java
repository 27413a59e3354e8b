/*
 * Lists the driver's saved routes in a RecyclerView, with a no-data panel when the list is empty.
 * BindView registers with EventBus, sets a vertical layout and asks UserRouteListPresenter for the
 * list; the presenter answers through responseGetRouteList. Row events arrive over the bus:
 * UpdateRouteEntity opens RouteMatchOrderActivity, and DeleteRouteEntity sends a delete whose
 * success reloads the list. Returning from AddRouteActivity with RESULT_OK under request code 100
 * also reloads.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.eventbus.DeleteRouteEntity;
import com.milarel.wlhy.driver.db.eventbus.UpdateRouteEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserRouteListPresenter;
import com.milarel.wlhy.driver.ui.activity.AddRouteActivity;
import com.milarel.wlhy.driver.ui.activity.RouteMatchOrderActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserRouteListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserRouteListView;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserRouteListActivity extends BaseActivity implements IUserRouteListView {

    @BindView(R.id.user_route_listview)
    RecyclerView lvRouteList;
    @BindView(R.id.no_data_rellay)
    RelativeLayout rellayNoData;

    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced with a new adapter on every successful list response rather than updated in place.
     */
    private BaseRecyclerAdapter listAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_route_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserRouteListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registration lets the onEvent methods receive bus events. It is paired with the
        // unregister in onDestroy so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        // The panel stays hidden until the first response shows whether the list is empty.
        rellayNoData.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvRouteList.setLayoutManager(mLayoutManager);
        // The loading dialog is closed in responseGetRouteList.
        showLoadingDialog();
        ((UserRouteListPresenter) mPresenter).getRouteList();
    }

    @OnClick({ R.id.back_btn, R.id.add_btn, R.id.add_route_btn })
    public void click(View v){
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                // Both add buttons use request code 100, which onActivityResult matches in order
                // to reload.
                startActivityForResult(getIntent(AddRouteActivity.class), 100);
                break;
            case R.id.add_route_btn:
                startActivityForResult(getIntent(AddRouteActivity.class), 100);
                break;
        }
    }

    /**
     * The bus picks this handler by its parameter type; the whole event object is passed on as the
     * "route" extra.
     */
    public void onEvent(UpdateRouteEntity event){
        Intent intent = getIntent(RouteMatchOrderActivity.class);
        intent.putExtra("route", event);
        startActivity(intent);
    }

    public void onEvent(DeleteRouteEntity event){
        showLoadingDialog();
        // The request body is built by concatenation; for example, routeId 42 gives {"id":"42"}.
        String data = "{\"id\":\"" + event.routeId + "\"}";
        ((UserRouteListPresenter) mPresenter).deleteRoute(data);
    }

    //****************************************************presenter part*************************************
    @Override
    public void responseGetRouteList(List<RouteListEntity> routeList) {
        hideLoadingDialog();
        // A null list means the request failed, so a toast is shown and the current adapter and
        // panel are left as they were.
        if (routeList == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        // An empty list shows the panel, but an empty adapter is still set, so stale rows
        // disappear.
        if (routeList == null || routeList.size() == 0) {
            rellayNoData.setVisibility(View.VISIBLE);
        } else {
            rellayNoData.setVisibility(View.GONE);
        }
        listAdapter = new BaseRecyclerAdapter(routeList, R.layout.adapter_user_route_list, UserRouteListHolder.class);
        lvRouteList.setAdapter(listAdapter);

    }

    @Override
    public void responseRouteSetUsed(ResponseEntity responseEntity) {
    }

    @Override
    public void responseDeleteRoute(ResponseEntity response) {
        hideLoadingDialog();
        if (response == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        // Code "10000" counts as success and triggers a reload without a loading dialog; any other
        // code shows the server's message.
        if (response.code.equals("10000")) {
                ((UserRouteListPresenter) mPresenter).getRouteList();
        } else {
            ToastUtil.showToast(response.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen reloads; a cancelled add leaves the list
        // unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoadingDialog();
            ((UserRouteListPresenter) mPresenter).getRouteList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy ends event delivery; without it the bus would keep
        // calling this instance.
        EventBus.getDefault().unregister(this);
    }
}
