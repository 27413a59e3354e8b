/*
 * Lists the driver's cars in a pull-to-refresh RecyclerView. It also handles set-default and
 * delete requests that arrive as DriverCarEvent on the default EventBus. A refresh clears the
 * adapter and fetches the list under request code 100; responseSuccess appends the returned rows,
 * and both success and failure end the refresh animation. A refresh starts in BindView, on every
 * resume, and after the add-car screen returns RESULT_OK. Load-more is refused, so no further
 * pages are fetched.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.eventbus.DriverCarEvent;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail2Activity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.decoration.OrderListDecoration;
import com.milarel.wlhy.driver.ui.dialog.CustomAlertDialog;
import com.milarel.wlhy.driver.ui.holder.CarItemHolder;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCarsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        refreshLayout.setDelegate(this);
        // The second argument true turns on the load-more view, but
        // onBGARefreshLayoutBeginLoadingMore still refuses to load more.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts empty and builds each row from adapter_car_list_item using
        // CarItemHolder.
        adapter = new BaseRecyclerAdapter(new ArrayList(), R.layout.adapter_car_list_item, CarItemHolder.class);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new OrderListDecoration());

        // beginRefreshing calls back into onBGARefreshLayoutBeginRefreshing, which performs the
        // actual fetch.
        refreshLayout.beginRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.beginRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by name. Type 0 marks event.car as default on the server. Type 1 asks
     * for confirmation and then deletes the car. Any other type does nothing.
     */
    public void onEvent(DriverCarEvent event) {
        if(event.type == 0){
            showLoadingDialog();
            JSONObject params = new JSONObject();
            // Only the car's id is sent, and the reply is parsed from the raw string body.
            params.put("id", event.car.id);
            CommonUtil.getService().setDefaultCar(params).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Runs only when the server answers with the success code, and leaves only
                    // event.car marked as default. The change shows in the list only if event.car
                    // is the same object the adapter holds.
                    ResponseEntity res = JSONObject.parseObject(response.body(), ResponseEntity.class);
                    // If the body does not parse or the code is not 10000, only the dialog closes
                    // and every isDefault flag stays as it was.
                    if (res == null || !"10000".equals(res.code)) {
                        hideLoadingDialog();
                        return;
                    }
                    // Each item is cast to DriverCarEntity, so the adapter must hold only car
                    // entities.
                    for (int i=0; i<adapter.getItemCount(); i++) {
                        DriverCarEntity item = (DriverCarEntity) adapter.getItem(i);
                        item.isDefault = 0;
                    }
                    event.car.isDefault = 1;
                    adapter.notifyDataSetChanged();
                    hideLoadingDialog();
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure closes the dialog with no message and leaves the list
                    // unchanged.
                    hideLoadingDialog();
                }
            });
        }
        else if (event.type == 1) {
            // In this dialog the negative button carries the confirm text and performs the delete.
            // The positive button has no listener of its own.
            new CustomAlertDialog(this)
                    .setRid(R.drawable.ic_alert_cation)
                    .setMessage("确认要删除车辆" + event.car.carNo)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoadingDialog();
                            JSONObject params = new JSONObject();
                            params.put("id", event.car.id);
                            CommonUtil.getService().deleteCar(params).enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    // The dialog closes before parsing, so it also closes when the
                                    // server returns an error code.
                                    hideLoadingDialog();
                                    ResponseEntity res = JSONObject.parseObject(response.body(), ResponseEntity.class);
                                    if (res != null && "10000".equals(res.code)) {
                                        // The car is removed locally only after code 10000.
                                        // Another code shows the server's message, and an
                                        // unparsable body shows nothing.
                                        adapter.delete(event.car);
                                        adapter.notifyDataSetChanged();
                                    } else if (res != null) {
                                        ToastUtil.showToast(res.message);
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    hideLoadingDialog();
                                }
                            });
                        }
                    }).setPositiveButton("取消", null)
                    .show();
        }
    }

    @OnClick({R.id.back_btn, R.id.btn_add})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_add:
                Intent i = getIntent(VerifyDriverDetail2Activity.class);
                // type 0 goes to VerifyDriverDetail2Activity. Request code 100 lets
                // onActivityResult refresh the list after a RESULT_OK; it is separate from the 100
                // used for the list callback.
                i.putExtra("type", 0);
                startActivityForResult(i, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, or any other request code, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                refreshLayout.beginRefreshing();
            }
        }
    }

    @BindView(R.id.list_recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.list_refreshlayout)
    public BGARefreshLayout refreshLayout;

    /**
     * Shared by the refresh, set-default and delete paths; it holds DriverCarEntity items.
     */
    private BaseRecyclerAdapter adapter;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that nothing more is loading, so a pull-up fetches no
        // further pages.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request empties the list while it loads; if the request fails, the
        // list stays empty.
        adapter.clear();
        JSONObject params = new JSONObject();
        // An empty params object is sent, and MyListCallback reports back under request code 100.
        CommonUtil.getService().getDriverCars(params).enqueue(new MyListCallback<>(100, this));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        // The refresh ends before the code check, so the animation stops for any request code.
        refreshLayout.endRefreshing();
        if (requestCode == 100) {
            // Rows are appended rather than replacing the list; the clear at the start of each
            // refresh keeps them from stacking up.
            ResponseListEntity<DriverCarEntity> responseListEntity = (ResponseListEntity<DriverCarEntity>) responseEntity.results;
            this.adapter.addAll(responseListEntity.rows);
        }
    }

    @Override
    public void responseFail(int requestCode, String error, String desc) {
        refreshLayout.endRefreshing();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_cars;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}
