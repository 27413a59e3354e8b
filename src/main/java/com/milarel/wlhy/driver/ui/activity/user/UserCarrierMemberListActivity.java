/*
 * Shows the carrier member list, lets the user filter it by keyword, and hands a chosen member
 * back to the calling screen. Every load goes through loadData, which posts a JSON body to
 * getCarrierMemberList with request code 10, and responseSuccess then replaces the whole adapter.
 * searchType is shared state: the value set before a load decides, when the reply comes, whether
 * an empty result is recorded in isEmpty, and isEmpty in turn picks the type for the next
 * load-more. A member is returned either from the add screen's result or from an EventBus event,
 * and both paths set RESULT_OK with the extra "carrier" and finish.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CarrierMemberEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserBankCardListPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.dialog.CustomAlertDialog;
import com.milarel.wlhy.driver.ui.holder.UserCarrierMemberListHolder;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserCarrierMemberListActivity extends BaseActivity implements MyCallBackListener, BGARefreshLayout.BGARefreshLayoutDelegate {
  @BindView(R.id.user_carrier_member_listview)
  RecyclerView lvUserCarrier;
  @BindView(R.id.btn_edit)
  TextView btnEdit;

  @BindView(R.id.et_keywords)
  EditText etKey;

  @BindView(R.id.all_carrier_member)
  TextView allCarrier;

  @BindView(R.id.carrier_member_query)
  TextView queryCarrier;

  @BindView(R.id.carrier_member_query_remove)
  TextView removeQuery;

  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.title_bar)
  TextView titleBar;

  private LinearLayoutManager mLayoutManager;
  private BaseRecyclerAdapter listAdapter;
  /**
   * Type sent with each load: starts at 1 for the initial listing and is set to 0 by the
   * all-members and query actions.
   */
  private int searchType = 1;

  /**
   * Set only when a type-1 load comes back with no rows; cleared by the remove-query action.
   */
  private boolean isEmpty = false;
  /**
   * False until the first list response arrives; while false, load-more is refused.
   */
  private boolean isLoading = false;

  @Override
  public BasePresenter getPresenter() {
    return new UserBankCardListPresenter();
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_carrier_member;
  }

  @Override
  public void getIntentValue() {

  }

  @Override
  public void BindView(Bundle savedInstanceState) {
    // Paired with the unregister in onDestroy; without this registration the onEventMainThread
    // delivery of a chosen member never reaches this screen.
    EventBus.getDefault().register(this);
    mLayoutManager = new LinearLayoutManager(mActivity);
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    lvUserCarrier.setLayoutManager(mLayoutManager);
    loadData(searchType);
  }

  @OnClick({R.id.back_btn, R.id.add_btn, R.id.all_carrier_member,
      R.id.carrier_member_query, R.id.carrier_member_query_remove})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.add_btn:
        // The add screen opens only when BtnClickUtil.isFastClick() returns true; its result comes
        // back to onActivityResult under request 100.
        if (BtnClickUtil.isFastClick()) {
          Intent intent = getIntent(UserCarrierMemberAddActivity.class);
          startActivityForResult(intent, 100);
        }
        break;
      case R.id.all_carrier_member: //所有车主
        searchType = 0;
        allCarrier.setVisibility(View.GONE);
        loadData(searchType);
        break;
      case R.id.carrier_member_query: //查询车主
        queryCarrierMember();
        break;
      case R.id.carrier_member_query_remove: //移除查询结果
        tvEmpty.setVisibility(View.GONE);
        allCarrier.setVisibility(View.GONE);
        isEmpty = false;
        // Clearing the keyword first means the reload below sends only the type; since isEmpty was
        // just set false, searchType becomes 1.
        etKey.setText("");
        if (isEmpty) {
          searchType = 0;
        } else {
          searchType = 1;
        }
        loadData(searchType);

        break;
    }
  }

  private void queryCarrierMember() {
    searchType = 0;
    loadData(searchType);
  }

  /**
   * Example: with "abc" in the keyword box and type 0, the body carries keywords "abc" and type 0;
   * with an empty box the keywords field is left out. The reply comes back through responseSuccess
   * or responseFail with request code 10.
   */
  public void loadData(int type) {
    JSONObject jsonObject = new JSONObject();

    if (!StringUtil.isNullOrEmpty(etKey.getText().toString())) {
      jsonObject.put("keywords", etKey.getText().toString());
    }

    jsonObject.put("type", type);

    CommonUtil.getService().getCarrierMemberList(jsonObject.toJSONString())
        .enqueue(new MyListCallback<>(10, this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 100 is the add screen; the new member arrives under the extra "carrier1" and is
    // forwarded to this screen's caller as "carrier".
    if (requestCode == 100 && resultCode == RESULT_OK) {
      CarrierMemberEntity entity = (CarrierMemberEntity) data.getSerializableExtra("carrier1");
      if (entity != null) {
        Intent intent = new Intent();
        intent.putExtra("carrier", entity);
        setResult(RESULT_OK, intent);
        finish();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Called on the main thread for each CarrierMemberEntity posted on the default EventBus while
   * this screen is registered; it ends the screen with that member as the result.
   */
  public void onEventMainThread(CarrierMemberEntity carrierMemberEntity) { //接受
    Intent intent = new Intent();
    intent.putExtra("carrier", carrierMemberEntity);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
    if (requestCode == 10) { //查询车主
      // From here on load-more is accepted, even if this response has no rows.
      isLoading = true;
        ResponseListEntity<CarrierMemberEntity> userCarrierMemberEntities = (ResponseListEntity<CarrierMemberEntity>) responseEntity.results;
        // Both branches rebuild the adapter from rows and toggle the empty label; only type 1
        // records an empty result in isEmpty, so a keyword query that finds nothing does not
        // change the type chosen by load-more.
        if (searchType == 1) {
          listAdapter = new BaseRecyclerAdapter<CarrierMemberEntity>(userCarrierMemberEntities.rows, R.layout.adapter_user_carrier_member_list, UserCarrierMemberListHolder.class);
          lvUserCarrier.setAdapter(listAdapter);

          tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
          if (listAdapter.getItemCount() == 0) {
            isEmpty = true;
          }
        } else {
          listAdapter = new BaseRecyclerAdapter<CarrierMemberEntity>(userCarrierMemberEntities.rows, R.layout.adapter_user_carrier_member_list, UserCarrierMemberListHolder.class);
          lvUserCarrier.setAdapter(listAdapter);
          tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
      }
    }

  @Override
  public void responseFail( int requestCode,String resultCode,String error) {
    // Only request code 20 gets a dialog; failures of the list request, code 10, fall through to a
    // toast with the error text.
    if (requestCode == 20) {
      new CustomAlertDialog(this)
          .setMessage(error)
          .setRid(R.drawable.ic_alert_failed)
          .setPositiveButton("关闭", null)
          .show();
      CommonUtil.getService().getBankCardList().enqueue(new MyListCallback<>(10, this));
    } else {
      ToastUtil.showToast(error);
    }
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    searchType = 1;
    loadData(searchType);
  }

  /**
   * Returning true tells the refresh layout a load has started. Example: after a type-1 load that
   * returned no rows, isEmpty is true, so load-more clears the keyword and requests type 0.
   */
  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    if (isLoading) {
      if (isEmpty) {
        searchType = 0;
      } else {
        searchType = 1;
      }
      etKey.setText("");
      loadData(searchType);
      return true;
    }
    return false;
  }
}
