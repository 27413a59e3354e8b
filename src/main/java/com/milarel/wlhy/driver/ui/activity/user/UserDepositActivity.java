/*
 * Shows the user's deposit amount and a list of account entries, and opens the payment-method
 * screen for a recharge. On bind it shows a loading dialog and asks UserDepositPresenter for the
 * total and for the account list with type 3. The presenter answers through the two
 * IUserDepositView callbacks, and each of them hides the dialog.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserDepositPresenter;
import com.milarel.wlhy.driver.ui.activity.SelectPaymentMethodActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserAccountListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserDepositView;
import com.milarel.wlhy.driver.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UserDepositActivity extends BaseActivity implements IUserDepositView {

  @BindView(R.id.user_deposit_point_text)
  TextView tvUserDeposit;
  @BindView(R.id.user_deposit_list_listview)
  RecyclerView lvUserAccount;

  private LinearLayoutManager mLayoutManager;
  private BaseRecyclerAdapter listAdapter;

  @Override
  public BasePresenter getPresenter() {
    return new UserDepositPresenter();
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_user_deposit;
  }

  @Override
  public void BindView(Bundle savedInstanceState) {
    // One dialog covers two requests, so it is hidden by whichever response arrives first.
    showLoadingDialog();
    ((UserDepositPresenter) mPresenter).getUserTotal();
    Map<String, Integer> param = new HashMap<String, Integer>();
    // Type 3 is the same value passed to the payment screen on recharge, so the list and the
    // recharge use one type value.
    param.put("type", 3);
    ((UserDepositPresenter) mPresenter).getAccountList(param);
  }

  @OnClick({R.id.back_btn, R.id.user_deposit_recharge_btn})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.user_deposit_recharge_btn:
        Intent intent = getIntent(SelectPaymentMethodActivity.class);
        intent.putExtra("type", 3);
        startActivityForResult(intent, 100);
        break;
    }
  }

  @Override
  public void responseGetAccountList(ResponseListEntity<AccountListEntity> accountListEntity) {
    hideLoadingDialog();
    // A null list still hides the dialog above but leaves any adapter already set in place.
    if (accountListEntity == null) return;
    listAdapter = new BaseRecyclerAdapter<AccountListEntity>(accountListEntity.rows, R.layout.adapter_user_account_list, UserAccountListHolder.class);
    lvUserAccount.setAdapter(listAdapter);
  }

  @Override
  public void responseGetUserTotal(UserAccountEntity userAccountEntity) {
    hideLoadingDialog();
    if (userAccountEntity != null) {
      // Only margin is shown from the account entity, formatted with 2 as the digits argument; a
      // null entity leaves the label's current text.
      tvUserDeposit.setText(StringUtil.getFormattedDouble(userAccountEntity.margin, 2));
    }
  }
}
