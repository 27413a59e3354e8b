/*
 * Shows an oil station and its fuel prices. It first shows the station passed by the list, when
 * there is one, and then the getStationDetail reply, which replaces station and redraws through
 * showStation. Each price row is bound with the station's open flag. Any OilStationPriceEntity
 * posted on the EventBus while the screen is registered opens OilPaymentActivity with that price
 * and the current station. The registration in BindView and the unregistration in onDestroy bound
 * that window.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.model.OilStationEntity;
import com.milarel.wlhy.driver.model.OilStationPriceEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.OilPriceListHolder;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 油站详情: the station from the list ("oilStation", "stationId") with its fuels and prices,
 * refreshed from the server. Paying for a fuel opens OilPaymentActivity; that is possible only
 * while the station is open (status "1"). Request tag 10 = getStationDetail.
 */
public class OilStationDetailActivity extends BaseActivity implements MyCallBackListener {

    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvPhone;
    private TextView tvStop;
    private RecyclerView lvPrice;
    /**
     * Starts as the list's copy, which may be null, and is replaced by the server reply; the
     * payment screen gets whichever is current.
     */
    private OilStationEntity station;
    /**
     * The only request parameter. The detail request is made even when a station was passed in.
     */
    private String stationId;

    @Override
    public void getIntentValue() {
        station = (OilStationEntity) getIntent().getSerializableExtra("oilStation");
        stationId = getIntent().getStringExtra("stationId");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_oil_station_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle = findViewById(R.id.tv_title);
        tvAddress = findViewById(R.id.tv_address);
        tvPhone = findViewById(R.id.tv_phone);
        tvStop = findViewById(R.id.tv_stop);
        lvPrice = findViewById(R.id.select_price_listview);
        lvPrice.setLayoutManager(new LinearLayoutManager(mActivity));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Showing the passed station first fills the page while the request runs.
        if (station != null) {
            showStation();
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("stationId", stationId);
        CommonUtil.getService().getStationDetail(params).enqueue(new NewMyCallback<OilStationEntity>(10, this));
    }

    private void showStation() {
        tvTitle.setText(station.stationName);
        tvAddress.setText(station.fullAddress);
        tvPhone.setText("联系电话：" + (StringUtil.isNullOrEmpty(station.linkMobile) ? "暂无" : station.linkMobile));
        // Any status other than "1", null included, counts as closed; "0" or "2" both show tvStop.
        // The final copy lets the adapter below use it.
        final String isOpen = "1".equals(station.status) ? "1" : "0";
        tvStop.setVisibility("1".equals(isOpen) ? View.GONE : View.VISIBLE);
        // Without a goods list no adapter is set, so any list shown earlier stays on screen.
        if (station.goodsList == null) return;
        lvPrice.setAdapter(new BaseRecyclerAdapter<OilStationPriceEntity>(station.goodsList, R.layout.adapter_oil_price_list, OilPriceListHolder.class) {
            @Override
            public void onBindViewHolder(BaseHolder<OilStationPriceEntity> holder, int i) {
                // OilPriceListHolder enables its pay button only for "1".
                holder.setData(getItem(i), isOpen);
            }
        });
    }

    /**
     * Each posted price opens a payment screen carrying the station as it was last shown.
     */
    public void onEventMainThread(OilStationPriceEntity price) {
        Intent intent = getIntent(OilPaymentActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("station", station);
        startActivity(intent);
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        hideLoadingDialog();
        // A reply without results keeps the station already on screen.
        if (tag == 10 && entity.results != null) {
            station = (OilStationEntity) entity.results;
            showStation();
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        hideLoadingDialog();
        // The station passed by the list, if any, stays shown after a failure.
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
