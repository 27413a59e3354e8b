/*
 * Presents a phone-number login screen with two modes: loginType 1 uses an SMS code and loginType
 * 2 uses a password, and each mode has its own phone field. The submit button dispatches by mode.
 * It validates the inputs and the agreement checkbox, builds a LoginEntity and hands it to
 * LoginPresenter. The presenter answers through the ILoginView callbacks, which on code "10000"
 * store credentials in UserSp, post a LoginEvent and close the screen. A successful code request
 * through responseGetVCode starts a 60-second resend countdown, and the handler fills the code
 * field from MSG_RECEIVE_CODE messages.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.eventbus.LoginEvent;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.LoginPresenter;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.MessageContentObserver;
import com.milarel.wlhy.driver.ui.viewInterface.ILoginView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity implements ILoginView {
  @BindView(R.id.login_user_phone)
  EditText etUserName;
  @BindView(R.id.login_user_phone_password)
  EditText etUserName2;
  @BindView(R.id.login_user_password)
  EditText etUserPassword;
  @BindView(R.id.login_user_vcode)
  EditText etVCode;
  @BindView(R.id.et_origin_pwd)
  EditText etOriginPwd;
  @BindView(R.id.login_recommander_phone)
  EditText etRecommandPhone;
  @BindView(R.id.login_send_vcode_btn)
  public TextView btnSendVCode;
  @BindView(R.id.login_user_icon)
  public SimpleDraweeView ivUserIcon;
  @BindView(R.id.login_user_vcode_linlay)
  public LinearLayout linlayLoginVCode;
  @BindView(R.id.login_user_password_linlay)
  public LinearLayout linlayLoginPassword;
  @BindView(R.id.login_type_btn_vcode)
  public TextView btnLoginVCode;
  @BindView(R.id.login_type_btn_password)
  public TextView btnLoginPassword;
  @BindView(R.id.reset_password_btn)
  public TextView btnResetPwd;
  @BindView(R.id.commit_btn)
  TextView btnCommit;
  @BindView(R.id.ll_recommand)
  LinearLayout llRecommand;
  @BindView(R.id.login_type_benji)
  TextView benji;
  @BindView(R.id.cb_agree)
  CheckBox cbAgree;

  //登录类型
  private int loginType = 1;//1是动态密码登录，2是登录密码登录
  /**
   * Read from the "status" intent extra, defaulting to 0 when absent; onCreate compares it with
   * -1.
   */
  private int status;
  private MessageContentObserver messageContentObserver;
  /**
   * Message.what value that the handler treats as a received code; messages with any other what
   * are ignored.
   */
  public static final int MSG_RECEIVE_CODE = 1;

  @Override
  public void getIntentValue() {
    status = getIntent().getIntExtra("status", 0);
  }

  @Override
  public BasePresenter getPresenter() {
    return new LoginPresenter();
  }

  /**
   * Holds the latest resend countdown so onDestroy can cancel it; stays null until
   * responseGetVCode reports success.
   */
  private CountDownTimer countDownTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A status of -1 hides the button that switches to LoginBenjiActivity.
    if (status == -1) {
      benji.setVisibility(View.GONE);
    }
    // The observer is given the same handler that writes into etVCode, so codes it posts land in
    // the code field.
    messageContentObserver = new MessageContentObserver(this, handler);

    //android 6.0及以上需要动态获取权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int smsPermission = checkSelfPermission(Manifest.permission.READ_SMS);
      // Without READ_SMS on API 23+, onCreate only requests the permission and returns before
      // registering the observer. This class registers it nowhere else, so the code field is not
      // auto-filled for this activity instance.
      if (smsPermission != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(new String[] { Manifest.permission.READ_SMS },
            REQUEST_CODE_ASK_PERMISSIONS);
        return;
      }
    }
    // Passing true also reports changes on descendant URIs of the SMS provider, not only the root
    // URI.
    getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
        messageContentObserver);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Cancelling stops onTick and onFinish from touching the send button after the screen is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    getContentResolver().unregisterContentObserver(messageContentObserver);
  }

  @Override
  public void BindView(Bundle savedInstanceState) {
    // The agreement checkbox starts from the saved UserSp flag, so a user who agreed once does not
    // tick it again.
    cbAgree.setChecked(UserSp.sharedInstance().isAgree);
    changeLoginType(1);
    // The commit button starts disabled because the watcher only re-evaluates after a text change,
    // and both phone fields start empty.
    btnCommit.setEnabled(false);
    // One watcher serves all four fields and recomputes from every field, so editing any of them
    // refreshes the button for the current mode.
    etUserName.addTextChangedListener(watcher);
    etVCode.addTextChangedListener(watcher);
    etUserName2.addTextChangedListener(watcher);
    etUserPassword.addTextChangedListener(watcher);
  }

  @OnClick({
      R.id.back_btn, R.id.login_type_btn_vcode, R.id.login_type_btn_password,
      R.id.reset_password_btn, R.id.commit_btn, R.id.login_send_vcode_btn, R.id.login_type_benji,
      R.id.btn_protocol, R.id.btn_private
  })
  public void click(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.login_type_btn_vcode:
        changeLoginType(1);
        break;
      case R.id.login_type_btn_password:
        changeLoginType(2);
        break;
      case R.id.reset_password_btn://重置密码，跳转到重置密码界面
        startActivity(getIntent(ResetPasswordActivity.class));
        break;
      case R.id.commit_btn:
        // The commit button follows the mode last set by changeLoginType.
        if (loginType == 1) {//动态密码登录
          requestLoginVCode();
        } else {//用户名密码登录
          requestLoginPassword();
        }
        break;
      case R.id.login_send_vcode_btn:
        requestSendVCode();
        break;
      case R.id.login_type_benji:
        // finish removes this screen, so Back from LoginBenjiActivity does not return here.
        startActivity(getIntent(LoginBenjiActivity.class));
        finish();
        break;
      case R.id.btn_protocol:
        Intent intent = getIntent(WebViewActivity.class);
        // Both agreement links open WebViewActivity and differ only in the "type" extra, 7 here
        // and 6 for the privacy button.
        intent.putExtra("type", 7);
        startActivity(intent);
        break;
      case R.id.btn_private:
        Intent intent1 = getIntent(WebViewActivity.class);
        intent1.putExtra("type", 6);
        startActivity(intent1);
        break;
    }
  }

  /**
   * Request code passed with the READ_SMS request in onCreate.
   */
  private final int REQUEST_CODE_ASK_PERMISSIONS = 123;

  private void getPhone() {
    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    int readSms = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
    int readPhoneNumbers = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS);
    int readPhoneState = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
    if (readSms != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_SMS }, REQUEST_CODE_ASK_PERMISSIONS);
    }
    if (readPhoneNumbers != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_NUMBERS }, 2);
    }
    if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE }, 3);
    }
    if (readSms == PackageManager.PERMISSION_DENIED && readPhoneNumbers == PackageManager.PERMISSION_DENIED && readPhoneState == PackageManager.PERMISSION_DENIED) {
      Toast.makeText(this, "暂无权限获取手机号", Toast.LENGTH_LONG).show();
      return;
    }
    if (telephonyManager.getLine1Number().length() > 0) {
      try {
        etUserName.setText(telephonyManager.getLine1Number().substring(3));
      } catch (NullPointerException e) {
      }
    } else {
      if (telephonyManager.getSimSerialNumber().length() > 0) {
        etUserName.setText(telephonyManager.getSimSerialNumber());
      }
    }
  }

  //切换登录模式
  private void changeLoginType(int type) {
    // loginType is set before setText because setText fires the watcher, which must evaluate the
    // commit button for the new mode.
    loginType = type;
    if (type == 1) {//动态验证码登录
      // The phone number carries over between modes. For example, "13812345678" typed in password
      // mode is copied into etUserName when switching to code mode, and back the other way.
      String phoneNum = etUserName2.getText().toString();
      etUserName.setText(phoneNum);
      btnLoginVCode.setVisibility(View.GONE);
      btnLoginPassword.setVisibility(View.VISIBLE);
      linlayLoginVCode.setVisibility(View.VISIBLE);
      linlayLoginPassword.setVisibility(View.GONE);
      btnResetPwd.setVisibility(View.GONE);
    } else {//用户名密码登录
      String phoneNum = etUserName.getText().toString();
      etUserName2.setText(phoneNum);
      btnLoginVCode.setVisibility(View.VISIBLE);
      btnLoginPassword.setVisibility(View.GONE);
      linlayLoginVCode.setVisibility(View.GONE);
      linlayLoginPassword.setVisibility(View.VISIBLE);
      btnResetPwd.setVisibility(View.VISIBLE);
    }
  }

  //倒计时效果
  private void startVCodeCountDown() {
    // The button stays disabled for the whole countdown so another code cannot be requested until
    // it ends.
    btnSendVCode.setEnabled(false);
    // Runs for 60 s with 1 s ticks. Each tick shows the whole seconds left, for example 59500 ms
    // gives "59s…", and onFinish re-enables the button and restores its label.
    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
      }

      @Override
      public void onFinish() {
        btnSendVCode.setEnabled(true);
        btnSendVCode.setText("获取验证码");
      }
    }.start();
  }

  //动态验证码登录
  private void requestLoginVCode() {
    String username = etUserName.getText().toString();
    String vcode = etVCode.getText().toString();

    // The checks run in order: phone, code, agreement, then optional password. The first failure
    // shows its toast and stops without calling the presenter.
    if (StringUtil.isNullOrEmpty(username)) {
      ToastUtil.showToast("请输入手机号码");
      return;
    }
    if (StringUtil.isNullOrEmpty(vcode)) {
      ToastUtil.showToast("请输入验证码");
      return;
    }
    if (!cbAgree.isChecked()) {
      ToastUtil.showToast("请同意软件使用协议");
      return;
    }
    String password = etOriginPwd.getText().toString();
    // The password is optional in code mode. An empty value passes, 1–5 characters are rejected,
    // and 6 or more are sent along with the code.
    if (password.length() > 0 && password.length() < 6) {
      ToastUtil.showToast("密码不能少于6位");
      return;
    }
    // Agreement is persisted only once every check has passed, just before the request is sent.
    UserSp.sharedInstance().isAgree = true;
    UserSp.sharedInstance().saveToPreference();
    showLoadingDialog();
    LoginEntity loginEntity = new LoginEntity();
    loginEntity.phone = username;
    loginEntity.validateCode = vcode;
    loginEntity.password = password;
    // Code-mode requests also carry the stored apiKey and the recommender phone, which may be an
    // empty string.
    loginEntity.apiKey = UserSp.sharedInstance().apiKey;
    loginEntity.recommanderNo = etRecommandPhone.getText().toString();
    LoginPresenter presenter = (LoginPresenter) mPresenter;
    presenter.login(loginEntity);
  }

  //用户名密码登录
  private void requestLoginPassword() {
    // Password mode reads etUserName2, the phone field inside the password panel, not etUserName.
    String username = etUserName2.getText().toString();
    String password = etUserPassword.getText().toString();

    if (StringUtil.isNullOrEmpty(username)) {
      ToastUtil.showToast("请输入手机号码");
      return;
    }
    if (StringUtil.isNullOrEmpty(password)) {
      ToastUtil.showToast("请输入密码");
      return;
    }
    if (!cbAgree.isChecked()) {
      ToastUtil.showToast("请同意软件使用协议");
      return;
    }
    UserSp.sharedInstance().isAgree = true;
    showLoadingDialog();
    LoginEntity loginEntity = new LoginEntity();
    loginEntity.phone = username;
    loginEntity.password = password;
    LoginPresenter presenter = (LoginPresenter) mPresenter;
    presenter.login(loginEntity);
  }

  //获取验证码
  private void requestSendVCode() {
    final String phoneNumber = etUserName.getText().toString();
    if (StringUtil.isNullOrEmpty(phoneNumber)) {
      ToastUtil.showToast("请输入手机号码");
      return;
    }
    // Disabled before the request to block repeated taps. Only a failure callback enables it
    // again; on success it stays off until a countdown ends.
    btnSendVCode.setEnabled(false);
    // The request body is a JSON object built by concatenation. For example, phone 13812345678
    // gives {"phone":"13812345678"}.
    final String data = "{\"phone\":\"" + phoneNumber + "\"}";
    LoginPresenter presenter = (LoginPresenter) mPresenter;
    presenter.sendVCode(data);
  }

  @Override
  public void responseLogin(ResponseEntity responseEntity) {
    // A null response or null results counts as a failed login, and the loading dialog is closed
    // so the user can retry.
    if (responseEntity == null || responseEntity.results == null) {
      ToastUtil.showToast("登录失败");
      hideLoadingDialog();
    } else {
      if (responseEntity.code.equals("10000")) {
        // On success the results hold a LoginEntity. Its keys, uid, refresh token, phone and real
        // name are written to UserSp and saved before the event is posted.
        LoginEntity loginEntity = (LoginEntity) responseEntity.results;
        UserSp userSp = UserSp.sharedInstance();
        userSp.apiKey = loginEntity.apiKey;
        userSp.apiSecurity = loginEntity.apiSecurity;
        userSp.uid = loginEntity.uid;
        userSp.Token = loginEntity.refreshToken;
        userSp.UserPhone = loginEntity.phone;
        userSp.RealName = loginEntity.realName;
        userSp.saveToPreference();
        // The event is posted before finish so that subscribers can react to the new login state.
        EventBus.getDefault().post(new LoginEvent());
        finish();
      } else {
        // The error text depends on the results. If they print as "{}", the server message is
        // shown; otherwise the results text itself is shown.
        if (responseEntity.results.toString().equals("{}")) {
          ToastUtil.showToast(responseEntity.message);
        } else {
          ToastUtil.showToast(responseEntity.results.toString());
        }
        hideLoadingDialog();
      }
    }
  }

  @Override
  public void responseSendVCode(boolean success) {
    // This callback does not start a countdown. On success the send button stays disabled as set
    // in requestSendVCode.
    hideLoadingDialog();
    if (!success) {
      btnSendVCode.setEnabled(true);
      ToastUtil.showToast("验证码发送失败!");
    } else {
      ToastUtil.showToast("验证码已发送");
    }
  }

  @Override
  public void responseGetVCode(boolean success, boolean hasRecommander) {
    hideLoadingDialog();
    if (!success) {
      btnSendVCode.setEnabled(true);
      ToastUtil.showToast("验证码发送失败!");
    } else {
      startVCodeCountDown();
      ToastUtil.showToast("验证码已发送");
      // The recommender phone row is shown only when the response says no recommender exists yet.
      // Otherwise it stays hidden and etRecommandPhone is sent as typed.
      llRecommand.setVisibility(hasRecommander ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_login;
  }

  /**
   * Created during construction with the no-argument constructor, so it is bound to the looper of
   * the thread that creates the activity. setText on etVCode runs on that thread.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg == null) {
        return;
      }
      switch (msg.what) {
        case MSG_RECEIVE_CODE:
          // A message without obj leaves the code field unchanged.
          if (msg.obj != null) {
            etVCode.setText(msg.obj.toString());
          }
          break;
      }
    }
  };

  private TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // The button is enabled only when both fields of the active mode are non-empty. For example,
      // in mode 1 with phone "138" and an empty code it is disabled, and typing one code digit
      // enables it.
      btnCommit.setEnabled((loginType == 1 && etVCode.getText().length() > 0 && etUserName.getText().length() > 0) || (loginType == 2 && etUserName2.getText().length() > 0 && etUserPassword.getText().length() > 0));
    }
  };
}
