/*
 * Collects a payer's phone number, looks the user up through UserTransferPresenter, and opens
 * TransferPaymentActivity for the first match. The data travels as a JSON-like qrCode extra. The
 * flow is requestCommit, then the presenter call, then responseFindDriver. When the payment screen
 * returns RESULT_OK under request code 100, this screen passes that result back and closes.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserTransferPresenter;
import com.milarel.wlhy.driver.ui.activity.shop.TransferPaymentActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserTransferView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

public class UserTransferActivity extends BaseActivity implements IUserTransferView {

    @Override
    public BasePresenter getPresenter() {
        return new UserTransferPresenter();
    }

    @BindView(R.id.user_transfer_edittext)
    EditText etTransferId;

    /**
     * Comes from the Intent with a default of 1, and is written unquoted as a number into the
     * qrCode string.
     */
    private int type;

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestCommit();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_transfer;
    }

    @Override
    public void getIntentValue() {
        // Only the type extra is read here; BindView has no setup of its own.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    /**
     * 提交
     */
    public void requestCommit() {
        String phone = etTransferId.getText().toString();
        // An empty field stops here with a toast, before the loading dialog shows, so the dialog
        // is never left open.
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入付款方手机号码");
            return;
        }
        // The query body is built by string concatenation; for example, phone 13800000000 gives
        // {"phone":"13800000000"}.
        showLoadingDialog();
        ((UserTransferPresenter) mPresenter).findUserByPhone("{\"phone\":\"" + phone + "\"}");
    }

    @Override
    public void responseFindDriver(ResponseListEntity<CompanyEntity> data) {
        // The dialog is hidden before the result is checked, so every outcome closes it.
        hideLoadingDialog();
        // A null response, a null rows list and an empty rows list all count as no user found.
        if (data == null || data.rows == null || data.rows.size() <= 0) {
            ToastUtil.showToast("未搜索到该用户");
        } else {
            // Only the first match is used, even when several rows come back.
            CompanyEntity entity = data.rows.get(0);
            // The payload fixes sources to ROLE_OWNER and takes phone, name and memberId from the
            // matched entity; type is the value read from the Intent.
            String qrCode = "{\"sources\":\"ROLE_OWNER\",\"phone\":\"" + entity.contactPhone + "\"" + ",\"name\":\"" + entity.contactName + "\",\"type\":" + type + ",\"memberId\":\"" + entity.memberId + "\"}";
            Intent i = getIntent(TransferPaymentActivity.class);
            i.putExtra("qrCode", qrCode);
            // Request code 100 has to match the check in onActivityResult.
            startActivityForResult(i, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result leaves this screen open so another number can be tried.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
