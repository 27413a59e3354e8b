/*
 * Runs the settings screen. It has a sound switch saved straight to SystemSp, buttons that open
 * the help, feedback, about, unregister and change-password screens, a logout flow and a check for
 * a newer app version. Logout goes through UserProfilePresenter and reports back through
 * responseLogout. The version check calls the service directly and comes back through
 * responseSuccess under tag 30. Both flows show the loading dialog before the request and hide it
 * when a reply or failure arrives.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;
import com.milarel.wlhy.driver.db.eventbus.MainTabEntity;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserProfilePresenter;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.activity.FeedbackActivity;
import com.milarel.wlhy.driver.ui.activity.HelpActivity;
import com.milarel.wlhy.driver.ui.activity.LoginActivity;
import com.milarel.wlhy.driver.ui.activity.LoginBenjiActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.ApkDownloadDialog;
import com.milarel.wlhy.driver.ui.dialog.UpdateVersionDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IUserProfileView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class SettingsActivity extends BaseActivity implements IUserProfileView, MyCallBackListener {


    @BindView(R.id.sound_setting_switchview)
    Switch switchSoundSetting;
    /**
     * Holds the isAmazing preference value read in the 10000 logout branch, where it picks which
     * login screen to open.
     */
    private boolean isAmazing=false;

    @Override
    public BasePresenter getPresenter() {
        // The logout handler casts mPresenter to UserProfilePresenter, so the type returned here
        // has to stay that presenter.
        return new UserProfilePresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Sets the switch before the listener is attached, so this starting state is not written
        // back to SystemSp.
        if (SystemSp.sharedInstance().isSoundOpen) {
            switchSoundSetting.setChecked(true);
        } else {
            switchSoundSetting.setChecked(false);
        }

        switchSoundSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved right away; there is no separate save step.
                SystemSp.sharedInstance().isSoundOpen = isChecked;
                SystemSp.sharedInstance().saveToPreference();
            }
        });

    }

    @OnClick({R.id.back_btn, R.id.settings_help, R.id.settings_feek_back, R.id.settings_about_us, R.id.settings_unregister, R.id.logout_btn,R.id.settings_update_pwd,R.id.settings_update})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.logout_btn:
                showLoadingDialog();
                ((UserProfilePresenter)mPresenter).logout();
                break;

            case R.id.back_btn:
                finish();
                break;

            case R.id.settings_help:
                startActivity(getIntent(HelpActivity.class));
                break;

            case R.id.settings_feek_back:
                startActivity(getIntent(FeedbackActivity.class));
                break;

            case R.id.settings_about_us:
                startActivity(getIntent(AboutActivity.class));
                break;

            case R.id.settings_unregister:
                startActivity(getIntent(UserUnregisterActivity.class));
                break;

            case R.id.settings_update:
                //获取最新版本信息
                showLoadingDialog();
                // The tag-30 reply is read for its version field in responseSuccess. A failure
                // only hides the dialog.
                CommonUtil.getService().getEnums("carLength").enqueue(new MyListCallback<>(30,this));
                break;

            case R.id.settings_update_pwd:
                startActivity(getIntent(UserUpdatePwdActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_settings;
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity entity) {

    }

    @Override
    public void responseLogout(ResponseEntity responseEntity) {
        //退出
        hideLoadingDialog();
        // A null reply counts as a request error, and the screen stays open.
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");

        } else if (responseEntity.code.equals ("10000")) {
            UserSp.sharedInstance().userLogout();
            //需要到登录先输入手机号的页面
            SharedPreferences sharedPreferences=getSharedPreferences ("xiazhian",MODE_PRIVATE);
            isAmazing = sharedPreferences.getBoolean("isAmazing", false);
            if (isAmazing){
                Intent intent = getIntent(LoginActivity.class);
                intent.putExtra("status", -1);
                startActivity (intent);
            }else{
                startActivity(getIntent(LoginBenjiActivity.class));
            }
            // Posts MainTabEntity(1) on the default EventBus so any subscriber can react, then
            // closes this screen.
            EventBus.getDefault().post (new MainTabEntity(1));
            finish();
        }
        else if (responseEntity.code.equals ("40001")) {
            // Same steps as the 10000 branch, except the flag is read inline instead of into
            // isAmazing.
            UserSp.sharedInstance().userLogout();
            //需要到登录先输入手机号的页面
            SharedPreferences sharedPreferences=getSharedPreferences ("xiazhian",MODE_PRIVATE);
            if (sharedPreferences.getBoolean("isAmazing", false)){
                Intent intent = getIntent(LoginActivity.class);
                intent.putExtra("status", -1);
                startActivity (intent);
            }else{
                startActivity(getIntent(LoginBenjiActivity.class));
            }
            EventBus.getDefault().post (new MainTabEntity(1));
            finish();
        }else {
            ToastUtil.showToast(responseEntity.message);
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity entity) {

    }

    @Override
    public void responseUpdateUserProfile(UserEntity entity) {

    }



    private void showUpdateVersionDialog(final ResponseEntity<String> versionInfoEntity){
        // Passes is_force to the dialog. Only its confirm action is wired here: it dismisses the
        // dialog and opens the download dialog for the version's download URL.
        final UpdateVersionDialog dialog = new UpdateVersionDialog(this, versionInfoEntity.version.is_force);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog) {
                baseDialog.dismiss();
                showApkDownloadDialog(versionInfoEntity.version.download);
            }
        });
        dialog.show();
    }

    private void showApkDownloadDialog(String url){
        new ApkDownloadDialog(this, url).show();
    }

    @Override
    public void responseSuccess(int requestTag, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestTag == 30) {//获取最新版本
            //当用做获取最新版本的接口
            if (responseEntity.version!=null && !StringUtil.isNullOrEmpty (responseEntity.version.version) && !(CommonUtil.getVersion (this).equals (responseEntity.version.version))) {
                showUpdateVersionDialog(responseEntity);
            }else{
                ToastUtil.showToast("当前已是最新版本");

            }



        }
    }


    @Override
    public void responseFail(int requestTag, String code, String msg) {
        // A failure only hides the dialog; the user sees no message.
        hideLoadingDialog();
    }
}
