/*
 * Shows an order's start and end addresses and opens either one in an external map app.
 * getIntentValue reads the order extra and builds both strings, BindView puts them on two texts
 * that share one click handler with the back button, and navigate sends the tapped address as a
 * map search. BindView shows whatever getIntentValue built, so it relies on that call coming
 * first.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.ToastUtil;

/**
 * 路线: the loading and unloading address of the "order" extra (null while the detail has not
 * loaded). Tapping one opens it in the phone's map app for navigation.
 */
public class OrderDetailMapActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Empty rather than null, so the texts show nothing and navigate returns early when the order
     * or its address is missing.
     */
    private String startAddress = "";
    private String endAddress = "";

    @Override
    public void getIntentValue() {
        DeliveryOrderEntity order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
        // Without an order both addresses stay empty.
        if (order != null) {
            startAddress = fullAddress(order.startArea, order.startAddress);
            endAddress = fullAddress(order.endArea, order.endAddress);
        }
    }

    private String fullAddress(AreaTreeEntity area, String address) {
        // The order's address already holds its area, as the detail screen shows it; the area stands in for a missing one.
        if (address != null && !address.isEmpty()) {
            return address;
        }
        // Example: an area fullAddress of "广东省 深圳市" becomes "广东省深圳市"; a null area or a null
        // fullAddress gives "".
        return area == null || area.fullAddress == null ? "" : area.fullAddress.replace(" ", "");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_detail_map;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        TextView tvStart = findViewById(R.id.delivery_order_detail_starting_point_area);
        TextView tvEnd = findViewById(R.id.delivery_order_detail_ending_point_area);
        tvStart.setText(startAddress);
        tvEnd.setText(endAddress);
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.delivery_order_detail_starting_point_area:
                navigate(startAddress);
                break;
            case R.id.delivery_order_detail_ending_point_area:
                navigate(endAddress);
                break;
        }
    }

    private void navigate(String address) {
        // An empty address opens nothing.
        if (address.isEmpty()) return;
        try {// 尝试切换到地图导航
            // The geo:0,0 URI asks for a search on q rather than a fixed point; encode escapes
            // spaces and non-ASCII characters so the query survives parsing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
        } catch (ActivityNotFoundException e) {// 无法到地图导航， 提示用户安装地图软件
            ToastUtil.showToast("请安装地图软件");
        }
    }
}
