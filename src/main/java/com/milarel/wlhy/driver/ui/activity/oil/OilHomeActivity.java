/*
 * Shows a paged, searchable list of oil or gas stations for one shipper, with the balance that
 * belongs to the selected tab, and opens the QR and detail screens from buttons. BindView sets up
 * the refresh layout and adapter and starts a refresh. Each refresh or load-more calls loadData,
 * and its reply comes back to responseSuccess or responseFail under a request code. The enabled
 * state of the two tab buttons is the tab state: the selected tab's button is disabled, and
 * loadData, the detail button and the balance display all read btnOilStation.isEnabled().
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.model.OilStationListEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalListActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.base.FooterRecyclerAdapter;
import com.milarel.wlhy.driver.ui.dialog.OilVcodeCheckDialog;
import com.milarel.wlhy.driver.ui.holder.OilStationListHolder;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class OilHomeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.user_account_listview)
    RecyclerView lvUserAccount;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.btn_oil_station)
    TextView btnOilStation;
    @BindView(R.id.btn_gas_station)
    TextView btnGasStation;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_oil_amount)
    TextView tvOilAmount;
    @BindView(R.id.oil_gas_query)
    TextView oilGasQuery;
    @BindView(R.id.oil_gas_name)
    EditText oilGasName;
    @BindView(R.id.btn_oil_qr)
    TextView btnOilQR;
    @BindView(R.id.btn_gas_qr)
    TextView btnGasQR;

    /**
     * Read from the launching intent, then sent with every station query and passed on to the
     * detail screen.
     */
    private String shipperId;

    private LinearLayoutManager mLayoutManager;
    private FooterRecyclerAdapter listAdapter;
    /**
     * Rows asked for per station page; the adapter's page index is also computed with it.
     */
    private        int pageSize = 50;
    /**
     * Request code for station pages. It starts at 100 and each tab switch adds one, so it never
     * equals the balance code 12. After two switches only replies tagged 102 are accepted.
     */
    private int stationTag = 100;
    Double balance = 0.00;
    /**
     * Latest balance reply, null until the first code 12 reply arrives; tab clicks read it to swap
     * the shown amount without a new request.
     */
    UserAccountEntity account;

    @Override
    public void BindView(Bundle savedInstanceState) {
        this.shipperId = getIntent().getStringExtra("shipperId");
        //下拉刷新上拉加载更多监听
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        //设置layoutManager
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvUserAccount.setLayoutManager(mLayoutManager);
        //设置自定义adapter
        listAdapter = new FooterRecyclerAdapter<>
                (R.layout.adapter_oil_station_list, OilStationListHolder.class);
        lvUserAccount.setAdapter(listAdapter);

        tvEmpty.setVisibility(View.GONE);
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which loads the first
        // page; the empty hint stays hidden until a reply shows an empty list.
        refreshLayout.beginRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so coming back from another screen refreshes the amount;
        // code 12 sends the reply to the balance branch of responseSuccess.
        CommonUtil.getService().getOilBalance().enqueue(new NewMyCallback<>(12, this));
    }

    private void loadData() {
        try {
            Map<String, String> map = new HashMap<>();
            // An enabled oil button means the other tab is selected and type 1 is sent; with the
            // oil tab selected, type 0 is sent.
            if (btnOilStation.isEnabled()) {
                map.put("type", "1");
            } else {
                map.put("type", "0");
            }
            map.put("shipperId", this.shipperId);

            // The box is read afresh for each page, so text edited without pressing query also
            // filters the next load-more page.
            if (oilGasName != null && oilGasName.getText() != null) {
                map.put("stationName", oilGasName.getText().toString().trim());
            }
            // Code 12 is the balance; station pages carry stationTag (100 and up), which a tab
            // switch moves on so that the old tab's page is dropped in responseSuccess.
            CommonUtil.getService().getStations(listAdapter.getPageIndex(pageSize), pageSize, map)
                    .enqueue(new NewMyCallback<>(stationTag, this));
        } catch (Exception e) {
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_oil_home;
    }

    @OnClick({R.id.back_btn, R.id.btn_detail, R.id.oil_gas_query, R.id.btn_oil_station, R.id.btn_gas_station, R.id.btn_oil_qr, R.id.btn_gas_qr})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_oil_qr:
                // The QR screen opens only from the dialog's confirm callback, which first closes
                // the dialog; type 0 here and 1 for the gas button tell the two buttons apart.
                new OilVcodeCheckDialog(mActivity).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        dialog.cancel();
                        Intent intent = getIntent(OilQRPaymentActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.btn_gas_qr:
                new OilVcodeCheckDialog(mActivity).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        dialog.cancel();
                        Intent intent = getIntent(OilQRPaymentActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.oil_gas_query:
                // Query reuses the refresh path, so the list is cleared and reloaded with the
                // current search text.
                refreshLayout.beginRefreshing();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_detail:
                Intent intent = getIntent(UserTotalListActivity.class);
                // Uses the same tab test as loadData: type 6 when the oil button is enabled, 3
                // when the oil tab is selected.
                if (btnOilStation.isEnabled()) {
                    intent.putExtra("type", 6);
                } else {
                    intent.putExtra("type", 3);
                }
                intent.putExtra("shipperId", this.shipperId);
                startActivity(intent);
                break;
            case R.id.btn_oil_station:
                // Disabling the tapped button marks its tab as selected, and enabling the other
                // one unselects it.
                v.setEnabled(false);
                oilGasName.setText("");
                btnGasStation.setEnabled(true);
                // A reply for the old tab that arrives later carries the old tag and is dropped in
                // responseSuccess.
                stationTag++;
                // Ending any running refresh first lets beginRefreshing start a new one, which
                // clears the list and loads the new tab.
                refreshLayout.endRefreshing();
                refreshLayout.beginRefreshing();
                // The amount is swapped from the cached balance; before any balance reply it is
                // left unchanged.
                if (account != null) {
                    tvOilAmount.setText(String.valueOf(account.balanceYf));
                }
                break;
            case R.id.btn_gas_station:
                v.setEnabled(false);
                oilGasName.setText("");
                btnOilStation.setEnabled(true);
                stationTag++;
                refreshLayout.endRefreshing();
                refreshLayout.beginRefreshing();
                if (account != null) {
                    tvOilAmount.setText(String.valueOf(account.balanceQf));
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes the first page replace the old rows instead of being appended to
        // them.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more runs only while the last page was non-empty; returning false tells the layout
        // that no loading is in progress.
        if (listAdapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Drops stale station replies: with stationTag at 101, a late reply coded 100 is at least
        // 100 and not 101, so it returns here. Code 12 is below 100 and passes.
        if (requestCode >= 100 && requestCode != stationTag)
            return;
        if (requestCode == stationTag) {
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            OilStationListEntity entity = (OilStationListEntity) response.data;
            // A null list leaves the rows, the load-more flag and the empty hint as they were,
            // though the spinners have already stopped.
            if (entity.list != null) {
                listAdapter.addAll(entity.list);
                // Only an empty page turns load-more off. Any non-empty page, even a short one,
                // keeps it on, so the end is found by one more request that returns nothing.
                listAdapter.isLoadEnable = entity.list.size() > 0 ? true :
                        false;

                // The count covers rows from earlier pages too, so the hint shows only when the
                // whole list is empty.
                tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
        if (requestCode == 12) {
            // The balance arrives in results, while station pages arrive in data.
            account = (UserAccountEntity) response.results;

            // Same mapping as the tab clicks: balanceYf when the oil tab is selected, balanceQf
            // otherwise.
            if (btnOilStation.isEnabled()) {
                tvOilAmount.setText(String.valueOf(account.balanceQf));
            } else {
                tvOilAmount.setText(String.valueOf(account.balanceYf));
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Failures for an old tag and for the balance request change nothing on screen.
        if (requestCode == stationTag) {
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; requests go straight through CommonUtil.getService().
        return null;
    }
}
