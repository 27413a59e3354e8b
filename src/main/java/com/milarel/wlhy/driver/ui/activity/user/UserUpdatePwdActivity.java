/*
 * Lets a logged-in user change their password. A commit click checks the three fields, then sends
 * an UpdatePwdEntity through the UserUpdatePwdPresenter that getPresenter creates;
 * responseUpdatePwd handles the reply. Two eye buttons switch the new and confirm fields between
 * masked and plain text, and the current-password field is left as the layout sets it. A loading
 * dialog is shown just before the request goes out and is hidden at the start of each response
 * callback.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UpdatePwdEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserUpdatePwdPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserUpdatePwdView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

public class UserUpdatePwdActivity extends BaseActivity implements IUserUpdatePwdView {

    @BindView(R.id.update_pwd_pwd)
    EditText etPwd;

    @BindView(R.id.update_pwd_newpwd) EditText etNewPwd;

    @BindView(R.id.update_pwd_confirmpwd)
    EditText etConfirmPwd;

    @Override
    public BasePresenter getPresenter() {
        return new UserUpdatePwdPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_update_pwd;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.btn_eye1, R.id.btn_eye2})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.commit_btn:
                requestUpdatePwd();
                break;
            case R.id.btn_eye1:
                // The button's selected flag holds the state: selected shows the new password as
                // plain text, and unselected masks it again.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_eye2:
                // Works the same way for the confirm field and is independent of the first eye
                // button.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    @Override
    public void responseSendVCode(boolean isSuccess) {
        hideLoadingDialog();
        if (!isSuccess) {
            ToastUtil.showToast("验证码发送失败!");
        } else {
            ToastUtil.showToast("验证码已发送");
        }
    }

    @Override
    public void responseUpdatePwd(ResponseEntity entity) {
        hideLoadingDialog();
        // A null entity means the request failed. Otherwise the code treats "10000" as success,
        // and any other code shows the server's message.
        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else if (entity.code.equals("10000")) {
            ToastUtil.showToast("密码修改成功,请重新登录");
            // On success the stored session is cleared and the user is sent home, which matches
            // the toast asking them to log in again.
            UserSp.sharedInstance().userLogout();
            CommonUtil.jumpToHome(mActivity, 0);
        } else {
            ToastUtil.showToast(entity.message);
        }
    }

    private void requestUpdatePwd() {
        String pwd = etPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        // Checks run in this order: current, new, confirm, then equality. The first failure shows
        // a toast and returns before the dialog or request. For example, new "abc1" with confirm
        // "abc2" stops at the equality check.
        if (StringUtil.isNullOrEmpty(pwd)) {
            ToastUtil.showToast("请输入当前登录密码");
            return;
        }
        if (StringUtil.isNullOrEmpty(newPwd)) {
            ToastUtil.showToast("请输入要修改的新密码");
            return;
        }
        if (StringUtil.isNullOrEmpty(confirmPwd)) {
            ToastUtil.showToast("请确认要修改的新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.showToast("两次密码输入不一致");
            return;
        }
        showLoadingDialog();
        UpdatePwdEntity entity = new UpdatePwdEntity();
        entity.confirmPwd = confirmPwd;
        entity.newPwd = newPwd;
        // The phone number comes from the stored user session, not from the form.
        entity.phone = UserSp.sharedInstance().UserPhone;
        entity.pwd = pwd;
        ((UserUpdatePwdPresenter)mPresenter).updatePwd(entity);
    }
}
