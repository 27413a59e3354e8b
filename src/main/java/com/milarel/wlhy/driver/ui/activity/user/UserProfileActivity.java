/*
 * Shows the signed-in driver's profile and sends each row to the screen that edits it. BindView
 * registers with EventBus, shows a loading dialog and asks the presenter for the user profile; a
 * usable profile response then asks for driver info, and the driver-info response hides the
 * dialog. Two service calls, overdueCar and overdueDriver, are enqueued with NewMyCallback types
 * 10 and 11, and responseFail writes its tag into a label for each type. Edits made in other
 * screens come back through onActivityResult or a RefreshCompanyDetailEntity event, and these
 * trigger a reload. Logout clears the stored user and opens a login screen.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;
import com.milarel.wlhy.driver.db.eventbus.MainTabEntity;
import com.milarel.wlhy.driver.db.eventbus.RefreshCompanyDetailEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserProfilePresenter;
import com.milarel.wlhy.driver.ui.activity.LoginActivity;
import com.milarel.wlhy.driver.ui.activity.LoginBenjiActivity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserProfileView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 个人信息Activity
 */

public class UserProfileActivity extends BaseActivity implements IUserProfileView, MyCallBackListener{

    /**
     * 修改地址请求码
     */
    private final int REQUEST_CODE_ADDRESS = 200;
    /**
     * 修改负责区域请求码
     */
    private final int REQUEST_CODE_AREA = 300;

    @BindView(R.id.user_profile_user_name)
    TextView tvUserName;
    @BindView(R.id.user_profile_user_idcard)
    TextView tvUserIdCard;
    @BindView(R.id.user_profile_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.user_profile_driver_photo)
    TextView tvDriverPhoto;
    @BindView(R.id.user_profile_recommander)
    RelativeLayout rlRecommander;
    @BindView(R.id.tv_recommander)
    TextView tvRecommander;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.user_profile_user_name_rellay)
    RelativeLayout rellayUserName;
    @BindView(R.id.user_profile_user_idcard_rellay)
    RelativeLayout rellayUserIdCard;
    @BindView(R.id.delivery_order_detail_publish_issuer_icon_rellay)
    RelativeLayout rellayUserIcon;
    @BindView(R.id.user_profile_driver_photo_rellay)
    RelativeLayout rellayDriverPhoto;
    @BindView(R.id.user_profile_icon_status)
    TextView tvUserIconStatus;
    @BindView(R.id.user_profile_wx_name)
    TextView tvWxName;
    @BindView(R.id.user_profile_xingshi)
    TextView xingshi;


    /**
     * Set by responseGetUserProfile and null until the first usable profile arrives; the WeChat
     * and phone rows check for null before reading it.
     */
    private UserEntity userEntity;
    /**
     * Set only by a non-null driver-info response; the four verify rows pass it as the "driver"
     * extra even while it is still null.
     */
    private DriverInfoEntity driverInfoEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserProfilePresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; onEventMainThread receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
        // The dialog is hidden by responseGetDriverInfo, or by responseGetUserProfile when the
        // data is bad, so one dialog spans both chained requests.
        showLoadingDialog();
        ((UserProfilePresenter) mPresenter).getUserProfile();
        // Types 10 and 11 tag these two calls; responseFail uses the type to choose the label that
        // receives the tag text.
        CommonUtil.getService().overdueCar().enqueue(new NewMyCallback(10, this));
        CommonUtil.getService().overdueDriver().enqueue(new NewMyCallback(11, this));
    }

    /**
     * 初始化用户信息
     */
    private void initUserData() {
        if (userEntity != null) {
            // The phone number passes through StringUtil.getMaskPhoneStr before it is displayed.
            tvUserPhone.setText(StringUtil.getMaskPhoneStr(userEntity.phone));
            tvUserName.setText(userEntity.niceName);
            // An isBindWx value above zero counts as bound; zero or a negative value shows the
            // unbound text.
            if(userEntity.isBindWx > 0){
                tvWxName.setText(userEntity.wxNickName);
            }else{
                tvWxName.setText("未绑定");
            }
        }
    }

    /**
     * 初始化司机信息
     */
    private void initDriverData() {
        // Resets the four label colours to black before driver data is applied. Driver info
        // arrives after the profile, so the name set below replaces the nickname that initUserData
        // wrote, but only when validate is non-null.
        initDefaultView();
        if (driverInfoEntity != null) {
            if(driverInfoEntity.validate != null) {
                tvUserName.setText(driverInfoEntity.name);
            }
        }
    }

    /**
     * 初始化
     *
     */
    private void initDefaultView() {
        tvUserIconStatus.setTextColor(getResources().getColor(R.color.black));
        tvUserIdCard.setTextColor(getResources().getColor(R.color.black));
        tvUserName.setTextColor(getResources().getColor(R.color.black));
        tvDriverPhoto.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick({R.id.logout_btn, R.id.back_btn, R.id.user_profile_user_name_rellay
            , R.id.user_profile_user_idcard_rellay, R.id.delivery_order_detail_publish_issuer_icon_rellay
            , R.id.user_profile_driver_photo_rellay, R.id.user_profile_uBind_wx, R.id.user_profile_update_pwd
            , R.id.user_profile_unregister, R.id.user_profile_my_cars, R.id.user_profile_change_phone})
    public void click(View v){
        // Every id in the @OnClick list reaches this switch; the four verify rows share one
        // branch.
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.logout_btn:
                // The dialog stays up until responseLogout hides it.
                showLoadingDialog();
                ((UserProfilePresenter) mPresenter).logout();
                break;
            case R.id.user_profile_my_cars:
                startActivity(getIntent(MyCarsActivity.class));
                break;
            // This branch reads userEntity, so a tap before the profile response has arrived does
            // nothing. Both branches use request code 400, and onActivityResult reloads the profile when
            // either returns RESULT_OK.
            case R.id.user_profile_uBind_wx:
                if(userEntity == null){
                    break;
                }
                if(userEntity.isBindWx > 0){
                    Intent i = getIntent(UserPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", userEntity);
                    i.putExtras(bundle);
                    i.putExtra("type", 1);
                    startActivityForResult(i, 400);
                }else{
                    startActivityForResult(getIntent(BindWxActivity.class), 400);
                }
                break;
            case R.id.user_profile_change_phone:
                if(userEntity == null){
                    break;
                }
                Intent phone = getIntent(UserPhoneActivity.class);
                Bundle user = new Bundle();
                user.putSerializable("user", userEntity);
                phone.putExtras(user);
                phone.putExtra("type", 0);
                startActivityForResult(phone, 400);
                break;
            case R.id.user_profile_unregister:
                startActivity(getIntent(UserUnregisterActivity.class));
                break;
            case R.id.user_profile_update_pwd:
                startActivity(getIntent(UserUpdatePwdActivity.class));
                break;
            case R.id.user_profile_user_name_rellay:
            case R.id.user_profile_user_idcard_rellay:
            case R.id.delivery_order_detail_publish_issuer_icon_rellay:
            case R.id.user_profile_driver_photo_rellay:
                // Request code 100 is matched in onActivityResult, which reloads driver info on
                // RESULT_OK.
                Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                intent.putExtra("type", 2);
                intent.putExtra("driver", driverInfoEntity);
                startActivityForResult(intent, 100);
                break;
        }
    }


    @Override
    public void responseLogout(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if(responseEntity == null){
            ToastUtil.showToast("请求错误");
        }else{
            // Codes "10000" and "40001" both clear the stored user, open a login screen and post
            // MainTabEntity(1) before finishing; only "10000" also logs out of ChatClient. Any
            // other code shows the server's message and leaves the stored user in place.
            if(responseEntity.code.equals("10000")){
                UserSp.sharedInstance().userLogout();
                SharedPreferences sharedPreferences = getSharedPreferences("xiazhian",
                        Context.MODE_PRIVATE);
                // The "isAmazing" flag in the "xiazhian" preferences picks the login screen: true
                // opens LoginActivity with status -1, and false, the default, opens
                // LoginBenjiActivity.
                boolean isAmazing = sharedPreferences.getBoolean("isAmazing", false);
                if (isAmazing) {
                    Intent i = getIntent(LoginActivity.class);
                    i.putExtra("status", -1);
                    startActivity(i);
                } else {
                    startActivity(getIntent(LoginBenjiActivity.class));
                }
                EventBus.getDefault().post(new MainTabEntity(1));
                // The chat logout completes on its own; finish() below does not wait for it, and
                // only the success path resets the notifier.
                ChatClient.getInstance().logout(true, new Callback() {
                    @Override
                    public void onSuccess() {
                        UIProvider.getInstance().getNotifier().reset();
                        Log.d("tag", "环信退出成功！");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("tag", "环信退出失败！"+ s);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        Log.d("tag", "环信退出中！");
                    }
                });
                finish();
            }else if(responseEntity.code.equals("40001")){
                UserSp.sharedInstance().userLogout();
                SharedPreferences sharedPreferences = getSharedPreferences("xiazhian",
                        Context.MODE_PRIVATE);
                boolean isAmazing = sharedPreferences.getBoolean("isAmazing", false);
                if (isAmazing) {
                    Intent i = getIntent(LoginActivity.class);
                    i.putExtra("status", -1);
                    startActivity(i);
                } else {
                    startActivity(getIntent(LoginBenjiActivity.class));
                }
                EventBus.getDefault().post(new MainTabEntity(1));
                finish();
            }else {
                ToastUtil.showToast(responseEntity.message);
            }
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity userDetailEntity) {
        // Driver info is requested only after a usable profile, so a failed profile leaves the
        // driver fields untouched and hides the dialog here instead.
        if (userDetailEntity != null && userDetailEntity.detail != null) {
            ((UserProfilePresenter) mPresenter).getDriverInfo();
            this.userEntity = userDetailEntity.detail;
            // The row is hidden first so that a reload with no recommender clears one shown
            // earlier; a non-empty name such as "A" shows as "A-" followed by the masked phone.
            rlRecommander.setVisibility(View.GONE);
            if(!StringUtil.isNullOrEmpty(userDetailEntity.recommander)){
                rlRecommander.setVisibility(View.VISIBLE);
                tvRecommander.setText(userDetailEntity.recommander + "-" + StringUtil.getMaskPhoneStr(userDetailEntity.recommanderPhone));
            }
            initUserData();
        } else {
            hideLoadingDialog();
            ToastUtil.showToast("用户信息错误");
        }
    }

    @Override
    public void responseUpdateUserProfile(UserEntity userEntity) {
        // A non-null update reloads through getUserProfile, which keeps the dialog up through the
        // chained driver-info request; a null result only hides the dialog.
        if (userEntity != null) {
            ((UserProfilePresenter) mPresenter).getUserProfile();
        } else {
            hideLoadingDialog();
        }
    }





    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {
        // Hides the dialog before the null check so a failed driver request does not leave the
        // screen blocked; the earlier driverInfoEntity is kept in that case.
        hideLoadingDialog();
        if (driverInfoEntity == null) {
            return;
        }
        this.driverInfoEntity = driverInfoEntity;
        initDriverData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK; other request codes and cancelled results are
        // ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                showLoadingDialog();
                ((UserProfilePresenter) mPresenter).getDriverInfo();
            }
        } else if (requestCode == REQUEST_CODE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // A missing or empty address ends handling with no request; otherwise
                // JSONObject.quote escapes it into a one-key object, e.g. {"address":"Main St"}.
                String address = data.getStringExtra("address");
                if (StringUtil.isNullOrEmpty(address)) {
                    return;
                }
                showLoadingDialog();
                ((UserProfilePresenter) mPresenter).updateUserProfile("{\"address\":" + JSONObject.quote(address) + "}");
            }
        } else if (requestCode == REQUEST_CODE_AREA) {
            if (resultCode == RESULT_OK) {
                // Only the areaCode of the returned AreaTreeEntity is sent, as
                // {"areaCode":"<code>"}; a missing extra ends handling with no request.
                AreaTreeEntity areaTreeEntity = (AreaTreeEntity) data.getSerializableExtra("area");
                if (areaTreeEntity == null) {
                    return;
                }
                showLoadingDialog();
                ((UserProfilePresenter) mPresenter).updateUserProfile("{\"areaCode\":\"" + areaTreeEntity.areaCode + "\"}");
            }
        }else if(requestCode == 400){
            // No loading dialog is shown for this reload, unlike the branches above.
            if(resultCode == RESULT_OK){
                ((UserProfilePresenter) mPresenter).getUserProfile();
            }
        }
    }

    @Override
    public void responseFail(int type,String msg, String tag) {
        // The two checks are independent, and types other than 10 and 11 change nothing.
        if(type == 10){
            xingshi.setText(tag);
        }
        if(type == 11){
            tvDriverPhoto.setText(tag);
        }
    }

    /**
     * Success results change nothing for any type, so the two labels are written only through
     * responseFail.
     */
    @Override
    public void responseSuccess(int type, ResponseEntity method) {

    }

    /**
     * EventBus calls this on the main thread for each posted RefreshCompanyDetailEntity; only type
     * 3 reloads driver info.
     */
    public void onEventMainThread(RefreshCompanyDetailEntity entity) {
        if(entity.type == 3){
            showLoadingDialog();
            ((UserProfilePresenter) mPresenter).getDriverInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in BindView so that EventBus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
