/*
 * Shows a receipt QR code. BindView builds a gateway URL from the API key held in UserSp with type
 * 1, and FrescoUtil loads the image at that URL into the drawee view. payReceipt() shows a loading
 * dialog and asks ShopQRCodePresenter for the receipt; responsePayReceipt() only hides that
 * dialog. Back closes the screen.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.ShopQRCodePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IShopQRCodeView;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class ShopQRCodeActivity extends BaseActivity implements IShopQRCodeView {

    @BindView(R.id.shop_qrcode_image)
    SimpleDraweeView ivQRCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_qrcode;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ShopQRCodePresenter();
    }

    @Override
    public void BindView(Bundle mSavedInstanceState) {
        // The image is fetched from the server rather than drawn locally, so the key must already
        // be set in UserSp; Java string concatenation would insert the text null for a null key.
        String url = "https://gateway.freight-app.example/driver/pay/receipt?api-key=" + UserSp.sharedInstance().apiKey + "&type=1";
        FrescoUtil.loadUrl(url, ivQRCode);
    }

    private void payReceipt() {
        // The dialog is hidden only in responsePayReceipt, so it stays shown until the presenter
        // calls back.
        showLoadingDialog();
        ((ShopQRCodePresenter) mPresenter).payReceipt();
    }

    @Override
    public void responsePayReceipt(byte[] data) {
        hideLoadingDialog();
    }

    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
