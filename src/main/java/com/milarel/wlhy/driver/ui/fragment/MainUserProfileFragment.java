/*
 * Runs the driver's profile tab. It shows the name, sign-in state, verification status, vehicle
 * summary and licence warnings, and sends each menu tap to its screen. Loading starts when the tab
 * resumes or a login event arrives. Starting a refresh sends the presenter's driver-info request
 * plus three service calls, whose answers come back through responseGetDriverInfo and the numbered
 * responseSuccess and responseFail callbacks. Cached fields such as driverInfoEntity,
 * shipperEntityList and isSigned, filled by those callbacks, decide what later taps do. The
 * isBindCompany flag and the type field carry a tap's purpose across an asynchronous round trip.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShipperEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;
import com.milarel.wlhy.driver.db.eventbus.DriverInfoEvent;
import com.milarel.wlhy.driver.db.eventbus.LoginEvent;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.UserProfileFragmentPresenter;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.activity.FeedbackActivity;
import com.milarel.wlhy.driver.ui.activity.HelpActivity;
import com.milarel.wlhy.driver.ui.activity.OpenLocationServiceActivity;
import com.milarel.wlhy.driver.ui.activity.SoundSettingActivity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.activity.complain.CommentListActivity;
import com.milarel.wlhy.driver.ui.activity.complain.StartComplainActivity;
import com.milarel.wlhy.driver.ui.activity.esgin.EsignActivity;
import com.milarel.wlhy.driver.ui.activity.oil.OilHomeActivity;
import com.milarel.wlhy.driver.ui.activity.user.InvitActivity;
import com.milarel.wlhy.driver.ui.activity.user.MyCarsActivity;
import com.milarel.wlhy.driver.ui.activity.user.PaymentSetPwdActivity;
import com.milarel.wlhy.driver.ui.activity.user.SettingsActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBankCardListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBindCompanyActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserFollowOwnerActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserNotificationActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserProfileActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalListActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.base.BaseFragment;
import com.milarel.wlhy.driver.ui.dialog.ConfirmVerifyDialog;
import com.milarel.wlhy.driver.ui.dialog.ShipperSelectDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IUserProfileFragmentView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Serves as the presenter's view and as the refresh layout's delegate. It also takes results of
 * direct service calls through MyCallBackListener, told apart by the request codes 10, 11 and 12
 * given to NewMyCallback in the refresh handler.
 */
public class MainUserProfileFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, IUserProfileFragmentView, MyCallBackListener {

    @BindView(R.id.profile_menu_user_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.profile_menu_user_name)
    TextView tvUserName;
    @BindView(R.id.profile_menu_user_signed_btn)
    ImageView btnSigned;
    @BindView(R.id.profile_menu_location_status)
    TextView tvLocationOpenStatus;
    @BindView(R.id.profile_menu_user_auth_status)
    TextView tvVerifyStatus;

    @BindView(R.id.user_profile_driver_photo1)
    TextView tvDriverPhotoStatus;

    @BindView(R.id.user_profile_driver_photo)
    TextView tvDriverPhoto;

    @BindView(R.id.user_profile_xingshi1)
    TextView xingshiStatus;

    @BindView(R.id.user_profile_xingshi)
    TextView xingshi;

    @BindView(R.id.profile_driver_info)
    TextView tvDriverInfo;

    /**
     * Latest profile detail; initUserData reads its niceName for the name label.
     */
    private UserEntity userEntity;
    /**
     * Account part of the latest profile response; its balance is copied into UserSp.
     */
    private UserAccountEntity accountEntity;
    /**
     * Cached driver record read later by the verify-label tap and by the verify dialog. It stays
     * null until a non-null driver-info answer arrives.
     */
    private DriverInfoEntity driverInfoEntity;
    /**
     * Shipper rows from request 12 of the last refresh. While null, showSelectDialog shows a toast
     * instead of a dialog.
     */
    private List<ShipperEntity> shipperEntityList;
    /**
     * Sign-in flag from the profile response: 0 enables the sign-in button, and any other value
     * locks it.
     */
    private int isSigned;
    /**
     * Set before the bind tap's request and cleared in responseGetDriverInfo, so exactly one
     * driver-info answer is handled as a bind check.
     */
    private boolean isBindCompany;  // 是否点击了绑定

    @BindView(R.id.find_delivery_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;

    /**
     * Kept so the shipper-selection handler can check that it is open and dismiss it.
     */
    private ShipperSelectDialog dialog;

    // 0 进电子合同 1 加油
    private int type=0;


    /**
     * The presenter calls below cast mPresenter to UserProfileFragmentPresenter, so the type
     * returned here must stay that class.
     */
    @Override
    public UserProfileFragmentPresenter getPresenter() {
        return new UserProfileFragmentPresenter();
    }

    /**
     * Blanks the licence, name and verification labels before reloading, so values from an earlier
     * session don't show while the requests run. beginRefreshing then leads to
     * onBGARefreshLayoutBeginRefreshing, which refills them.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvDriverPhotoStatus.setText("");
        xingshiStatus.setText("");
        tvDriverPhoto.setText("");
        xingshi.setText("");
        tvUserName.setText("");
        tvVerifyStatus.setText("");
        // The location label follows the flag cached in SystemSp and shows either the opened or
        // the not-opened text.
        if (SystemSp.sharedInstance().isLocationOpened) {
            tvLocationOpenStatus.setText("已开启");
        } else {
            tvLocationOpenStatus.setText("未开启");
        }
        refreshLayout2.beginRefreshing();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_user_profile;
    }

    /**
     * The profile (nickname, balance, sign-in state) is fetched only when the tab becomes visible.
     * A pull-to-refresh does not reload it.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        Log.d("tag", "我：" + isVisibleToUser);
        if (isVisibleToUser) {
            ((UserProfileFragmentPresenter) mPresenter).getUserProfile();
        }
    }

    /**
     * Registering here and unregistering in onDestroy makes the onEventMainThread handlers receive
     * events between those two points. EventBus picks those handlers by their method name and runs
     * them on the main thread.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        refreshLayout2.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshLayout2.setRefreshViewHolder(refreshViewHolder);
        refreshLayout2.setIsShowLoadingMoreView(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Without this the bus would keep delivering events to a destroyed fragment and keep it
        // referenced.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录事件
     */
    public void onEventMainThread(LoginEvent event) {
        if (UserSp.sharedInstance().isUserLogin()) {
            refreshLayout2.beginRefreshing();
            ((UserProfileFragmentPresenter) mPresenter).getUserProfile();
        } else {
            tvDriverPhoto.setText("");
            tvDriverPhotoStatus.setText("");
            xingshiStatus.setText("");
            xingshi.setText("");
            tvUserName.setText("");
            tvVerifyStatus.setText("");
            FrescoUtil.loadUrl("", ivUserIcon);
        }
    }


    // 选择出票方后进入电子合同或加油页面
    public void onEventMainThread(ShipperEntity shipperEntity){
        // The selection event comes from the dialog built in showSelectDialog. The type stored
        // there picks the destination: 0 opens e-contract, anything else opens oil. The services
        // tab shows the same dialog; only a pick from this tab's dialog is handled.
        if (dialog == null || !dialog.isShowing()) return;
        dialog.dismiss();
        // This blank intent is always replaced by one of the two branches below.
        Intent i = new Intent();
        if(type == 0){
            i = getIntent(EsignActivity.class);
        }else{
            i = getIntent(OilHomeActivity.class);
        }
        // Both destinations receive the chosen shipper's id under the key shipperId.
        i.putExtra("shipperId", shipperEntity.id);
        startActivity(i);
    }


    /**
     * Reads the status cached in UserSp.authStatus, unlike responseGetDriverInfo, which reads the
     * response. Re-enabling first undoes a lock left by an earlier status 1. Status 1 shows
     * verified and disables the label, 2 shows under review, -1 shows not passed, and any other
     * value shows not verified.
     */
    public void onEventMainThread(DriverInfoEvent event) {
        tvVerifyStatus.setEnabled(true);
        if (UserSp.sharedInstance().authStatus == 1) {
            tvVerifyStatus.setText("已认证");
            tvVerifyStatus.setEnabled(false);
        } else if (UserSp.sharedInstance().authStatus == 2) {
            tvVerifyStatus.setText("审核中");
        } else if (UserSp.sharedInstance().authStatus == -1) {
            tvVerifyStatus.setText("认证未通过");
        } else {
            tvVerifyStatus.setText("未认证");
        }
    }

    /**
     * The answer arrives in responseGetDriverInfo, and how it is handled depends on isBindCompany
     * at that moment.
     */
    public void getDriverInfo(){
        ((UserProfileFragmentPresenter) mPresenter).getDriverInfo();
    }

    /**
     * The name is overwritten only when niceName is non-empty. Otherwise the label keeps its
     * current text, for example a driver name already set by responseGetDriverInfo.
     */
    private void initUserData() {

        if (userEntity != null && !StringUtil.isNullOrEmpty(userEntity.niceName)) {
            tvUserName.setText(userEntity.niceName);
        }

        if (accountEntity != null) {
            // Persists the balance so that other code reading UserSp sees the figure from this
            // response.
            UserSp.sharedInstance().balance = accountEntity.balance;
            UserSp.sharedInstance().saveToPreference();
        }

        // Example: isSigned 0 shows the normal image and allows a tap, while 1 shows the pressed
        // image and blocks a second sign-in request.
        if(isSigned==0){
            btnSigned.setImageResource(R.drawable.user_signed_btn);
            btnSigned.setEnabled(true);
        }else{
            btnSigned.setImageResource(R.drawable.user_signed_btn_pressed);
            btnSigned.setEnabled(false);
        }
    }

    /**
     * Shown when a bind tap finds the driver not at status 1. On confirm, a cached record with a
     * validate block goes to the profile screen if CommonUtil.verifyUserStatus accepts it, and
     * otherwise to the first verification screen. The id, type 2 and the record are attached only
     * when the id is non-empty. Without such a record, the first verification screen opens with no
     * extras.
     */
    private void showVerifyDialog() {
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(getActivity());
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                if(driverInfoEntity != null && driverInfoEntity.validate != null){
                    Intent intent;
                    if(CommonUtil.verifyUserStatus(driverInfoEntity)){
                        intent = getIntent(UserProfileActivity.class);
                    }else{
                        intent = getIntent(VerifyDriverDetail1Activity.class);
                    }

                    if (intent != null) {
                        if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                            intent.putExtra("id", driverInfoEntity.id);
                            intent.putExtra("type", 2);
                            intent.putExtra("driver", driverInfoEntity);
                        }

                        startActivity(intent);
                    }
                    dialog.dismiss();
                }else{
                    Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @OnClick({R.id.profile_menu_about_btn, R.id.profile_menu_delivery_order_btn,
            R.id.profile_menu_location_btn, R.id.profile_menu_user_signed_btn,
            R.id.profile_menu_settings_btn, R.id.profile_menu_help_btn,
            R.id.profile_menu_feedback_btn, R.id.profile_menu_cars_btn,
            R.id.profile_menu_sound_btn, R.id.profile_menu_user_auth_status,
            R.id.profile_menu_bills_btn, R.id.profile_menu_bank_card_rellay,
            R.id.profile_menu_follow_owner_rellay, R.id.profile_menu_bind_owner_btn, R.id.profile_menu_oil_btn,
            R.id.profile_contract_btn, R.id.profile_menu_invite_btn,
            R.id.set_pay_pwd, R.id.profile_comment_btn, R.id.start_complaint,
            R.id.news_center, R.id.btn_qrcode, R.id.feedback})
    public void click(View v) {
        // The QR code and cars entries require UserSp.checkAuth to return true; on false the tap
        // ends here without navigating.
        if (v.getId() == R.id.btn_qrcode || v.getId() == R.id.profile_menu_cars_btn) {
            if (!UserSp.sharedInstance().checkAuth()) {
                return;
            }
        }

        Intent intent;
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(getIntent(FeedbackActivity.class));
                break;
            case R.id.profile_menu_user_auth_status:
                // With no cached record, or one without a validate block, verification starts
                // fresh with no extras.
                if (driverInfoEntity == null || driverInfoEntity.validate == null) {
                    intent = getIntent(VerifyDriverDetail1Activity.class);
                    startActivity(intent);
                } else {
                    // A record that verifyUserStatus accepts makes this tap do nothing.
                    if(CommonUtil.verifyUserStatus(driverInfoEntity)){
                        return;
                    }
                    intent = getIntent(VerifyDriverDetail1Activity.class);
                    if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                        intent.putExtra("id", driverInfoEntity.id);
                        intent.putExtra("type", 2);
                        intent.putExtra("driver", driverInfoEntity);
                    }

                    // Request code 500 makes onActivityResult reload driver info on return,
                    // whatever the result code.
                    startActivityForResult(intent, 500);
                }
                break;

            case R.id.profile_comment_btn:
                intent = getIntent(CommentListActivity.class);
                startActivity(intent);
                break;
            case R.id.profile_contract_btn:
                // Type 0 sends the later shipper pick to the e-contract screen; the oil entry
                // below passes 1 for the oil screen.
                showSelectDialog(0);
                break;
            case R.id.profile_menu_about_btn:// 关于
                startActivity(getIntent(AboutActivity.class));
                break;
            case R.id.profile_menu_bank_card_rellay: // 我的银行卡
                startActivity(getIntent(UserBankCardListActivity.class));
                break;
            case R.id.profile_menu_bills_btn:// 账单
                intent = getIntent(UserTotalListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.profile_menu_cars_btn:// 车辆
                startActivity(getIntent(MyCarsActivity.class));
                break;
            case R.id.profile_menu_delivery_order_btn:// 个人信息修改
                // Request code 100 falls in onActivityResult's branch that does nothing on return.
                startActivityForResult(getIntent(UserProfileActivity.class), 100);
                break;
            case R.id.profile_menu_feedback_btn:// 意见反馈
                startActivity(getIntent(FeedbackActivity.class));
                break;

            case R.id.set_pay_pwd:// 设置支付密码
                startActivity(getIntent(PaymentSetPwdActivity.class));
                break;
            case R.id.start_complaint:// 发起申诉
                startActivity(getIntent(StartComplainActivity.class));
                break;

            case R.id.news_center://消息中心
                startActivity(getIntent(UserNotificationActivity.class));
                break;

            case R.id.profile_menu_follow_owner_rellay:// 关注货主
                startActivity(getIntent(UserFollowOwnerActivity.class));
                break;
            case R.id.profile_menu_bind_owner_btn:// 绑定企业
                // The flag must be set before the request so that its answer goes to the bind
                // check. The loading dialog is hidden again in responseGetDriverInfo.
                isBindCompany = true;
                showLoadingDialog();
                getDriverInfo();
                break;
            case R.id.profile_menu_help_btn: // 帮助
                startActivity(getIntent(HelpActivity.class));
                break;
            case R.id.profile_menu_invite_btn: // 邀请有奖
                startActivity(getIntent(InvitActivity.class));
                break;
            case R.id.profile_menu_location_btn: // 开启位置服务
                startActivity(getIntent(OpenLocationServiceActivity.class));
                break;
            case R.id.profile_menu_oil_btn: // 加油
               showSelectDialog(1);
                break;
            case R.id.profile_menu_settings_btn:// 设置
                startActivity(getIntent(SettingsActivity.class));
                break;
            case R.id.profile_menu_sound_btn:  // 声音设置
                startActivity(getIntent(SoundSettingActivity.class));
                break;
            case R.id.btn_qrcode:  // 我的二维码
                // The QR code entry reuses AboutActivity, marked with the extra type 1.
                intent = getIntent(AboutActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.profile_menu_user_signed_btn:  // 签到
                // The loading dialog is hidden in responseUserSigned, whatever the outcome.
                showLoadingDialog();
                ((UserProfileFragmentPresenter) mPresenter).userSigned();
                break;
        }
    }

    /**
     * Stores type before anything else so the ShipperEntity handler knows where to go. A new
     * dialog is built from the cached rows on each call. A null list, meaning no successful
     * request 12 yet, only shows a toast, while an empty non-null list still opens the dialog.
     */
    public void showSelectDialog(int type){
        this.type = type;
        if(shipperEntityList != null){
            dialog = new ShipperSelectDialog(getContext(), shipperEntityList);
            dialog.show();
        }else{
            ToastUtil.showToast("暂无出票方");
        }
    }

    /**
     * A null response or detail returns without touching any state. Otherwise it first asks for
     * driver info, so every profile load also refreshes the verification label, then saves the
     * detail to UserSp and redraws through initUserData.
     */
    @Override
    public void responseGetUserProfile(UserDetailEntity userDetailEntity) {
        if (userDetailEntity == null || userDetailEntity.detail == null) {
            return;
        }
        ((UserProfileFragmentPresenter) mPresenter).getDriverInfo();
        userEntity = userDetailEntity.detail;
        UserSp.sharedInstance().saveUserEntity(userEntity);
        accountEntity = userDetailEntity.account;
        isSigned = userDetailEntity.isSigned;
        initUserData();
    }


    @Override
    public void responseUserSigned(ResponseEntity<UserAccountEntity> result) {
        hideLoadingDialog();
        if(result == null){
            ToastUtil.showToast("请求错误");
            return;
        }
        if(result.code.equals("10000")){
            ToastUtil.showToast("签到成功");
            isSigned=1;
            btnSigned.setImageResource(R.drawable.user_signed_btn_pressed);
            btnSigned.setEnabled(false);
        }else{
            ToastUtil.showToast(result.message);
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {
        hideLoadingDialog();

        if(isBindCompany){  // 是添加进入的回调，不需要跟新头部数据
            isBindCompany = false;
            // Binding opens only for status 1. A null answer or any other status leads to the
            // verify dialog instead.
            if(driverInfoEntity == null || driverInfoEntity.status != 1){
                showVerifyDialog();
            }else{
                startActivity(getIntent(UserBindCompanyActivity.class));
            }
            return;
        }


        // Re-enabled first because an earlier status 1 may have disabled the label.
        tvVerifyStatus.setEnabled(true);
        if(driverInfoEntity == null || driverInfoEntity.validate == null){
            tvVerifyStatus.setText("未认证");
            tvDriverInfo.setVisibility(View.GONE);
            // An answer without a validate block (an account with no driver record) replaces the
            // cached entity, so the label's tap opens the verification for this account.
            if (driverInfoEntity != null) {
                this.driverInfoEntity = driverInfoEntity;
            }
            return;
        }

        // Example: carNo "A1", carLength "4.2" and an empty carShape give "A1 | 4.2". With no
        // carNo the summary stays blank even if length and shape are set.
        String driverInfo = "";
        if (!StringUtil.isNullOrEmpty(driverInfoEntity.carNo)) {
            driverInfo = driverInfoEntity.carNo;
            if (!StringUtil.isNullOrEmpty(driverInfoEntity.carLength)) {
                driverInfo += " | " + driverInfoEntity.carLength;
            }
            if (!StringUtil.isNullOrEmpty(driverInfoEntity.carShape)) {
                driverInfo += " | " + driverInfoEntity.carShape;
            }
        }
        tvDriverInfo.setText(driverInfo);
        // A non-empty driver name replaces the profile nickname shown by initUserData.
        if (!StringUtil.isNullOrEmpty(driverInfoEntity.name)) {
            tvUserName.setText(driverInfoEntity.name);
        }
        // The entity is cached here or, without a validate block, above. A null response leaves
        // any earlier cached entity in place, and the click handlers keep using it.
        this.driverInfoEntity = driverInfoEntity;

        // Status -1 marks the driver photo as sent back, and carStatus -1 below does the same for
        // xingshiStatus. Any other value clears the mark.
        if (driverInfoEntity.status == -1) {
            tvDriverPhotoStatus.setText("已打回");
        } else {
            tvDriverPhotoStatus.setText("");
        }
        if (driverInfoEntity.carStatus == -1) {
            xingshiStatus.setText("已打回");
        } else {
            xingshiStatus.setText("");
        }

        // Same label mapping as the DriverInfoEvent handler, but taken from this response rather
        // than from UserSp.
        if (driverInfoEntity.status == 1) {
            tvVerifyStatus.setText("已认证");
            tvVerifyStatus.setEnabled(false);
        } else if (driverInfoEntity.status == 2) {
            tvVerifyStatus.setText("审核中");
        } else if (driverInfoEntity.status == -1) {
            tvVerifyStatus.setText("认证未通过");
        } else {
            tvVerifyStatus.setText("未认证");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100 || requestCode == 200){
        }else if(requestCode == 300){
            if(resultCode == Activity.RESULT_OK){
                ((UserProfileFragmentPresenter) mPresenter).getUserProfile();
            }
        }else if(requestCode == 400){

        }else if(requestCode == 500){
            showLoadingDialog();
            ((UserProfileFragmentPresenter) mPresenter).getDriverInfo();
        }else if(requestCode == 600){
            if(resultCode == Activity.RESULT_OK){
                ((UserProfileFragmentPresenter) mPresenter).getUserProfile();
            }
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();

        if(requestCode == 10){
            xingshi.setText("");
        }
        if(requestCode == 11){
            tvDriverPhoto.setText("");
        }
        if(requestCode == 12){
            shipperEntityList = ((ResponseListEntity)entity.results).rows;
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();

        if(requestCode == 10){
            xingshi.setText(message);
        }
        if(requestCode == 11){
            tvDriverPhoto.setText(message);
        }
        if(requestCode == 12){
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 检查行驶证驾驶证
        getDriverInfo();
        // The three calls run in parallel with the driver-info request, and their results are told
        // apart only by the codes 10, 11 and 12.
        CommonUtil.getService().overdueCar().enqueue(new NewMyCallback(10, this));

        CommonUtil.getService().overdueDriver().enqueue(new NewMyCallback(11, this));

        CommonUtil.getService().getShipperList().enqueue(new NewMyCallback<>(12, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
