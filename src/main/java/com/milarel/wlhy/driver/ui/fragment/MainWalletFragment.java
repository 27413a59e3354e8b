/*
 * Shows wallet figures and two switchable summary panels, and sends taps on to other screens. Each
 * time the fragment becomes visible it sends two requests, and their replies come back through
 * responseSuccess under request codes 10 and 20. Code 10 fills the views and stores the balance in
 * UserSp, and code 20 saves the user detail there. The withdrawal tap reads its extras back from
 * UserSp. btnTab's selected state picks which panel set refreshView shows.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.eventbus.MainTabEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.user.InvitActivity;
import com.milarel.wlhy.driver.ui.activity.user.InvitDetailActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBankCardListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserWithDrawActivity;
import com.milarel.wlhy.driver.ui.base.BaseFragment;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class MainWalletFragment extends BaseFragment implements MyCallBackListener {
    /**
     * True only until the fragment first becomes visible, so only the first load shows the loading
     * dialog and later refreshes update silently.
     */
    private boolean firstLoad = true;

    @BindView(R.id.tv_recommand_authed)
    TextView tvAuthed;
    @BindView(R.id.tv_recommand_unauth)
    TextView tvUnauth;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_week2)
    TextView tvWeek2;
    @BindView(R.id.tv_recommand)
    TextView tvRecommand;
    @BindView(R.id.tv_amount_payed)
    TextView tvPayed;
    @BindView(R.id.tv_amount_pending)
    TextView tvPaying;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.btn_recommand_gift)
    SimpleDraweeView ivRecommand;

    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;

    @BindView(R.id.rl_recommand_detail)
    RelativeLayout rlRecommandDetail;
    @BindView(R.id.rl_order_list)
    RelativeLayout rlOrderList;
    @BindView(R.id.btn_tab)
    ImageView btnTab;
    @BindView(R.id.rl_bill_detail)
    RelativeLayout rlBillDetail;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_wallet;
    }

    /**
     * There is no presenter; the requests go straight through CommonUtil.getService.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Sends both requests each time the fragment becomes visible and does not check for requests
     * still in flight. Each reply hides the loading dialog, so the first of the two replies closes
     * it.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if(isVisible) {
            if(firstLoad){
                showLoadingDialog();
            }
            firstLoad = false;
            // The numbers 10 and 20 given to MyCallback are the request codes that responseSuccess
            // switches on. The class argument is the type that the reply's results are cast to
            // there.
            CommonUtil.getService().userWallet().enqueue(new MyCallback(10,this, JSONObject.class));
            // The user detail says whether a withdrawal password is set, which 提现 passes on.
            CommonUtil.getService().rechargeDetail().enqueue(new MyCallback(20,this, UserDetailEntity.class));
        }
    }

    /**
     * Starts with btnTab unselected, so refreshView shows the first panel set before any data
     * arrives.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        btnTab.setSelected(false);
        refreshView();
    }

    /**
     * The cases that only toggle or post an event leave intent null, and only a set intent starts
     * an activity.
     */
    @OnClick({R.id.btn_tab, R.id.rl_order_list,R.id.rl_bill_detail,R.id.btn_detail,R.id.rl_bank_card,R.id.btn_chargeout, R.id.rl_recommand_detail, R.id.btn_recommand_gift,R.id.ll_recommand,R.id.ll_pending,R.id.ll_paying,R.id.ll_payed})
    public void btnClicked(View view){
        Intent intent = null;
        switch (view.getId()){
            case R.id.btn_tab:
                btnTab.setSelected(!btnTab.isSelected());
                refreshView();
                break;
            case R.id.rl_order_list:
                // Posts on the default EventBus instead of starting an activity; ll_pending below
                // posts the same type with an extra argument of 1.
                EventBus.getDefault().post(new MainTabEntity(0));
                break;
            // Falls through, so both ids open the same list with type 1.
            case R.id.rl_bill_detail:
            case R.id.btn_detail:
                intent = getIntent(UserTotalListActivity.class).putExtra("type", 1);
                break;
            case R.id.rl_bank_card:
                intent = getIntent(UserBankCardListActivity.class);
                break;
            case R.id.btn_chargeout:
                // balance is the value stored by the last code 10 reply; before any such reply it
                // is whatever UserSp already held.
                intent = getIntent(UserWithDrawActivity.class).putExtra("totalAmount", UserSp.sharedInstance().balance)
                        .putExtra("hasExtractPwd", UserSp.sharedInstance().hasExtractPwd);
                break;
            case R.id.rl_recommand_detail:
            case R.id.ll_payed:
            case R.id.ll_paying:
            case R.id.ll_recommand:
                intent = getIntent(InvitDetailActivity.class);
                break;
            case R.id.btn_recommand_gift:
                intent = getIntent(InvitActivity.class);
                break;
            case R.id.ll_pending:
                EventBus.getDefault().post(new MainTabEntity(0,1));
                break;
        }
        if(intent != null){
            startActivity(intent);
        }
    }
    /**
     * Each pair follows btnTab's selected state, so exactly one of each pair is visible. Selected
     * shows llTab2, tvWeek2, ivArrow2 and rlRecommandDetail; unselected shows llTab1, tvWeek,
     * ivArrow and rlOrderList.
     */
    private void refreshView() {
        llTab1.setVisibility(btnTab.isSelected() ? View.GONE : View.VISIBLE);
        llTab2.setVisibility(btnTab.isSelected() ? View.VISIBLE : View.GONE);
        tvWeek.setVisibility(btnTab.isSelected() ? View.GONE : View.VISIBLE);
        ivArrow.setVisibility(btnTab.isSelected() ? View.GONE : View.VISIBLE);
        tvWeek2.setVisibility(btnTab.isSelected() ? View.VISIBLE : View.GONE);
        ivArrow2.setVisibility(btnTab.isSelected() ? View.VISIBLE : View.GONE);
        rlRecommandDetail.setVisibility(btnTab.isSelected() ? View.VISIBLE : View.GONE);
        rlOrderList.setVisibility(btnTab.isSelected() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        hideLoadingDialog();
        switch (requestCode){
            case 20:
                // The cast holds because request 20 was parsed as UserDetailEntity.
                UserSp.sharedInstance().saveUserEntity(((UserDetailEntity) result.results).detail);
                break;
            case 10:
                JSONObject data = (JSONObject) result.results;
                tvPayed.setText(data.getString("payed"));
                tvPaying.setText(data.getString("paying"));
                tvBalance.setText(data.getString("balance"));
                // Stored as a number for the withdrawal extra, separately from the displayed
                // string.
                UserSp.sharedInstance().balance = data.getDoubleValue("balance");

                // fastjson's getIntValue gives 0 for a missing key, so a missing count shows 0.
                tvAuthed.setText(String.valueOf(data.getIntValue("recommandAuthedUser")));
                tvUnauth.setText(String.valueOf(data.getIntValue("recommandUnauthUser")));

                tvWeek.setText(data.getString("week"));
                tvRecommand.setText(data.getString("recommand"));

                // Compares the numbers, not the shown text. lastWeek 120 with week 80 gives the
                // down arrow, and 80 with 120 gives the up arrow. Equal values clear the arrow,
                // and that includes both keys missing, since each is then read as 0.
                double lastweek = data.getDoubleValue("lastWeek");
                double week = data.getDoubleValue("week");
                if(lastweek > week) {//本周小于上周
                    ivArrow.setImageResource(R.drawable.wallet_week_arrow_down);
                }else if(lastweek < week) {//本周大于上周
                    ivArrow.setImageResource(R.drawable.wallet_week_arrow_up);
                }else {
                    ivArrow.setImageResource(R.drawable.background_transparent);
                }

                tvWeek2.setText(data.getString("weekIn"));

                double lastweek2 = data.getDoubleValue("lastWeekIn");
                double week2 = data.getDoubleValue("weekIn");
                if(lastweek2 > week2) {//本周小于上周
                    ivArrow2.setImageResource(R.drawable.wallet_week_arrow_down);
                }else if(lastweek2 < week2) {//本周大于上周
                    ivArrow2.setImageResource(R.drawable.wallet_week_arrow_up);
                }else {
                    ivArrow2.setImageResource(R.drawable.background_transparent);
                }

                FrescoUtil.loadUrl(data.getString("recommand_pic"),ivRecommand);
                break;
        }
    }

    /**
     * A failed request only hides the dialog; the views keep what the last successful reply set.
     */
    @Override
    public void responseFail(int requestCode, String code, String message) {
        hideLoadingDialog();
    }
}
