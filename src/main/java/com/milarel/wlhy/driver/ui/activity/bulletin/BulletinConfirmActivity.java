/*
 * Lets a driver confirm taking a posted bulletin order. The commit button first asks the
 * application for a location fix, and only a non-null fix leads to a confirm request carrying the
 * order id taken from the launching intent. The presenter delivers its answer to
 * responseOrderConfirm. That method parses the answer, shows a toast on failure, and on code
 * "10000" shows a dialog whose text and buttons all come from the response. The negative button
 * returns to the main screen, while an optional positive button chooses its target by its label.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.BulletinConfirmPresenter;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBindBankCardActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.dialog.CustomAlertDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinConfirmView;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

/**
 * 公开招标确认界面
 */
public class BulletinConfirmActivity extends BaseActivity implements IBulletinConfirmView {

    @BindView(R.id.set_offer_price_edittext)
    EditText etOfferPrice;

    /**
     * Set from the "orderId" intent extra in getIntentValue and placed into the confirm request
     * body. It is null when the extra is absent.
     */
    private String orderId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        // A new presenter is returned here, and requestCommit casts mPresenter back to
        // BulletinConfirmPresenter, so the two types must stay in step.
        return new BulletinConfirmPresenter();
    }

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_confirm;
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        // Taps that BtnClickUtil rejects as too fast are dropped, so repeated presses do not start
        // several location requests or confirmations.
        if (!BtnClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.commit_btn:
                // Confirmation waits on this callback. A null location only shows a toast saying
                // that taking orders is distance-limited, and no request is sent.
                MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        //成功
                        if (aMapLocation != null) {
                            requestCommit();

                        } else {
                            ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
                        }
                    }
                });
                break;
        }
    }


    private void requestCommit() {
        // The loading dialog opened here is closed first thing in responseOrderConfirm. The
        // request body is built by concatenation, so an order id "A1" gives
        // {"demandId":"A1","weight":"0"}.
        showLoadingDialog();
        ((BulletinConfirmPresenter) mPresenter).orderConfirm("{\"demandId\":\"" + orderId + "\",\"weight\":\"0\"}");
    }

    @Override
    public void responseOrderConfirm(String result) {
        hideLoadingDialog();
        // A null parse result shows the generic "请求失败" toast, and any code other than "10000"
        // shows the server's own message.
        ResponseEntity entity = JSON.parseObject(result, ResponseEntity.class);
        if (entity != null) {
            if (entity.code.equals("10000")) {
                ToastUtil.showToast("接单成功");
                CommonUtil.playVoice(this, "bulletin_driver_acceptance2");
                // The results field is cast to a JSON object that supplies content, navigateBtn,
                // an optional positiveBtn and id.
                JSONObject jsonObject = (JSONObject) entity.results;
                CustomAlertDialog dialog = new CustomAlertDialog(this).setRid(R.drawable.ic_alert_cation)
                        .setMessage(jsonObject.getString("content")).setTitle("温馨提示")
                        .setNegativeButton(jsonObject.getString("navigateBtn"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = getIntent(MainActivity.class);
                                // CLEAR_TOP brings an existing MainActivity forward and removes
                                // the activities above it, including this one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                // The positive button is added only when the response has the positiveBtn key.
                // Otherwise the dialog offers just the navigation button.
                if (jsonObject.containsKey("positiveBtn")) {
                    dialog.setPositiveButton(jsonObject.getString("positiveBtn"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = null;
                            // The choice depends on the exact label. "去绑定" opens bank-card
                            // binding, "去查看" opens order details with the response id, and any
                            // other label opens nothing.
                            if (jsonObject.getString("positiveBtn").equals("去绑定")) {
                                intent = getIntent(UserBindBankCardActivity.class);
                            } else if (jsonObject.getString("positiveBtn").equals("去查看")) {
                                intent = getIntent(BulletinOrderDetailActivity.class);
                                intent.putExtra("orderId", jsonObject.getString("id"));
                            }
                            if (intent != null)
                                startActivity(intent);
                            // This activity finishes whichever branch ran, even when no activity
                            // was started.
                            finish();
                        }
                    });
                }
                dialog.show();
            } else {
                ToastUtil.showToast(entity.message);
            }
        } else {
            ToastUtil.showToast("请求失败");
        }
    }
}
