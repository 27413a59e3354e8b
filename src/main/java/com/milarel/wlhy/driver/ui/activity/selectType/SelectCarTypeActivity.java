/*
 * Fills the freight-list filter form. The three text fields are prefilled from the incoming
 * filter. Car lengths and car shapes are loaded through SelectCarTypePresenter into two
 * four-column grids, each headed by a 不限 entry with an empty value. Car length is a single choice
 * held in selLength; a CarLengthEntity posted on the EventBus (registered in BindView,
 * unregistered in onDestroy) replaces it and rebuilds that grid. Shapes can be multi-selected
 * inside CarTypeListAdapter. On commit every field is written back into the same filter object,
 * which is returned as the "filter" extra.
 */
package com.milarel.wlhy.driver.ui.activity.selectType;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CarLengthEntity;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.SelectCarTypePresenter;
import com.milarel.wlhy.driver.ui.adapter.CarTypeListAdapter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.SelectCarLengthHolder;
import com.milarel.wlhy.driver.ui.holder.SelectCarTypeHolder;
import com.milarel.wlhy.driver.ui.viewInterface.ISelectCarTypeView;
import com.milarel.wlhy.driver.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 更多筛选 of the freight list: keyword, goods type, price, one car length and any number of car
 * shapes (lengths and shapes from the server dictionaries, 不限 first). Takes the "filter" extra
 * and returns it changed with RESULT_OK.
 */
public class SelectCarTypeActivity extends BaseActivity implements ISelectCarTypeView, View.OnClickListener {

    private EditText etKeyword;
    private EditText etGoodsType;
    private EditText etPrice;
    private RecyclerView lvCarLength;
    private RecyclerView lvCarType;
    private CarTypeListAdapter carTypeAdapter;
    /**
     * Length rows in display order, 不限 first; null until the server list arrives.
     */
    private List<CarLengthEntity> carLengthList;
    /**
     * Chosen length; null until the length list arrives.
     */
    private CarLengthEntity selLength;
    /**
     * The caller's filter, changed in place and sent back whole; a missing extra gives an empty
     * filter.
     */
    private FindOrderFilterEntity filter;

    @Override
    public void getIntentValue() {
        filter = (FindOrderFilterEntity) getIntent().getSerializableExtra("filter");
        if (filter == null) {
            filter = new FindOrderFilterEntity();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_car_type;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SelectCarTypePresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // onEventMainThread only receives length choices while this registration holds; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        etKeyword = findViewById(R.id.et_keywords);
        etGoodsType = findViewById(R.id.et_goods_type);
        etPrice = findViewById(R.id.et_price);
        etKeyword.setText(filter.keyword);
        etGoodsType.setText(filter.goodsType);
        etPrice.setText(filter.price);
        lvCarLength = findViewById(R.id.car_length_listview);
        lvCarLength.setLayoutManager(new GridLayoutManager(this, 4));
        lvCarType = findViewById(R.id.car_type_listview);
        lvCarType.setLayoutManager(new GridLayoutManager(this, 4));
        carTypeAdapter = new CarTypeListAdapter(R.layout.adapter_select_car_type, SelectCarTypeHolder.class);
        // Lets several shape rows be checked at once; on commit, getSelStr turns the checked rows
        // into filter.carShape.
        carTypeAdapter.isMuti = true;
        lvCarType.setAdapter(carTypeAdapter);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.commit_btn).setOnClickListener(this);
        // One dialog covers both requests, and each response hides it, so it closes on whichever
        // reply comes first.
        showLoadingDialog();
        ((SelectCarTypePresenter) mPresenter).getCarLengthList();
        ((SelectCarTypePresenter) mPresenter).getCarTypeList();
    }

    @Override
    public void responseCarLengthList(List<CarLengthEntity> list) {
        hideLoadingDialog();
        carLengthList = new ArrayList<>();
        // 不限 stays chosen unless a server entry's fieldValue equals filter.carLength, so an empty
        // or unmatched filter length shows 不限.
        selLength = new CarLengthEntity();
        selLength.fieldName = "不限";
        selLength.fieldValue = "";
        carLengthList.add(selLength);
        if (list != null) {
            for (CarLengthEntity entity : list) {
                carLengthList.add(entity);
                // If several entries share the value, the last one wins.
                if (entity.fieldValue != null && entity.fieldValue.equals(filter.carLength)) {
                    selLength = entity;
                }
            }
        }
        showCarLength();
    }

    /**
     * SelectCarLengthHolder reads the chosen length from tag_first when a row is created, so a new
     * choice needs a new adapter.
     */
    private void showCarLength() {
        BaseRecyclerAdapter<CarLengthEntity> adapter = new BaseRecyclerAdapter<>(carLengthList, R.layout.adapter_select_car_type, SelectCarLengthHolder.class);
        adapter.setTag(R.id.tag_first, selLength);
        lvCarLength.setAdapter(adapter);
    }

    /**
     * Runs on the main thread for each CarLengthEntity posted to the default EventBus; the grid is
     * rebuilt so every row redraws against the new choice.
     */
    public void onEventMainThread(CarLengthEntity entity) {
        selLength = entity;
        showCarLength();
    }

    @Override
    public void responseCarTypeList(List<CarTypeEntity> list) {
        hideLoadingDialog();
        List<CarTypeEntity> types = new ArrayList<>();
        CarTypeEntity all = new CarTypeEntity();
        all.fieldName = "不限";
        all.fieldValue = "";
        types.add(all);
        if (list != null) {
            types.addAll(list);
        }
        // carShape is a comma list of shape names (fieldName, not fieldValue): "A,B" checks the
        // rows named A and B.
        List<String> selected = StringUtil.isNullOrEmpty(filter.carShape) ? new ArrayList<String>() : Arrays.asList(filter.carShape.split(","));
        boolean any = false;
        // Starts at 1 to skip 不限, whose state follows from the others: it is checked only when no
        // real shape is.
        for (int i = 1; i < types.size(); i++) {
            types.get(i).checked = selected.contains(types.get(i).fieldName);
            any = any || types.get(i).checked;
        }
        all.checked = !any;
        carTypeAdapter.addAll(types);
        carTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                filter.keyword = etKeyword.getText().toString().trim();
                filter.goodsType = etGoodsType.getText().toString().trim();
                filter.price = etPrice.getText().toString().trim();
                // selLength is null only if the length list never arrived; the car length is then
                // cleared.
                filter.carLength = selLength == null ? "" : selLength.fieldValue;
                filter.carShape = carTypeAdapter.getSelStr();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("filter", filter);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in BindView; without it the bus would keep delivering
        // events to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
