/*
 * Shows a confirmation screen after an order step, picking its title and tip text from the "type"
 * extra; for type 3 with a positive "reOrder" extra it also offers a button to take the same
 * bulletin again. That path runs in a fixed order: click checks GPS, location permission and the
 * location client, then starts a one-shot AMap fix prepared in BindView. onLocationChanged stores
 * the coordinates in UserSp and requests the driver's cars, and responseSuccess picks a car,
 * directly or through SelectCarDialog. requestCommit then sends the order confirmation through
 * DemandDetailPresenter, and responseOrderConfirm shows the server's dialog. The loading dialog
 * shown on click stays up across these steps until a failure branch or a response handler hides
 * it.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.DemandDetailPresenter;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBindBankCardActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.CustomAlertDialog;
import com.milarel.wlhy.driver.ui.dialog.RequestPermissionDialog;
import com.milarel.wlhy.driver.ui.dialog.SelectCarDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IDemandDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.List;

/**
 * Cars come back through MyCallBackListener with request code 10; the order confirmation comes
 * back through IDemandDetailView's responseOrderConfirm.
 */
public class OrderDetailTipsActivity extends BaseActivity implements IDemandDetailView, AMapLocationListener, MyCallBackListener {

    @BindView(R.id.order_detail_tips_text)
    TextView tvTipsText;
    @BindView(R.id.order_detail_tips_text2)
    TextView tvTipsText2;
    @BindView(R.id.order_detail_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.order_btn)
    TextView btnOrder;
    /**
     * 1, 2 and 3 each select a text set in BindView; any other value, including the default 0,
     * leaves the layout's own texts.
     */
    private int type;
    /**
     * Inserted as is into the type-3 payment text, so a missing extra prints as "null" by string
     * concatenation.
     */
    public String payTime;
    private String orderId;
    /**
     * Sent as demandId by requestCommit and set only on the re-order path in BindView.
     */
    private String bulletinId;

    /**
     * Stays null until startLocation creates it, and is null again after stopLocation; click
     * treats null as "position unavailable".
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
        payTime = getIntent().getStringExtra("payTime");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_detail_tips;
    }

    @Override
    public BasePresenter getPresenter() {
        return new DemandDetailPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        if (type == 1) {
            tvTipsTitle.setText("恭喜你 确认接单成功\n请按运单要求及时装货哦");
            tvTipsText.setText("温馨提示：请在运输过程中，保持网络机器GPS的开启状态！，下次接单会更顺利哦！");
        } else if (type == 2) {
            tvTipsTitle.setText("恭喜你 装货成功 祝你一路顺风\n记得到达卸货地点按卸货按钮哦");
            tvTipsText.setText("温馨提示：请在运输过程中，保持网络机器GPS的开启状态！，下次接单会更顺利哦！");
        } else if (type == 3) {
            tvTipsTitle.setText("上传成功");
            tvTipsText.setText("恭喜您完成运输任务，请耐心等待货主审核！");
            tvTipsText2.setText("运输费用『预计货主在" + payTime + "后』支付到您指定的银行卡，请耐心等待!");
            //再次接单
            orderId = getIntent().getStringExtra("orderId");
            // The button is shown and the location client is prepared only when reOrder is above
            // 0, so the other types never touch location.
            if (getIntent().getIntExtra("reOrder", 0) > 0) {
                btnOrder.setVisibility(View.VISIBLE);
                bulletinId = getIntent().getStringExtra("bulletinId");
                // The client is only configured here; the fix itself starts on the button click.
                startLocation();
            }

        }
    }

    @Override
    public void responseGetOrderDetail(ResponseEntity responseBean) {

    }

    @Override
    public void responseCheckBulletin(ResponseEntity responseBean) {

    }

    @Override
    public void responseOrderDetail(BulletinDetailEntity entity) {

    }

    //检查GPS
    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so a device with network location alone is treated as
        // having location off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    //检查定位权限
    private boolean initLocationPermission() {
        // Only coarse location is checked; fine location is not required for this path.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    private void showRequestPermission() {
        // Confirming the dialog opens the app's system settings page instead of a runtime
        // permission request, so the driver has to grant it there and tap the button again.
        RequestPermissionDialog dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    /**
     * 获取应用详情页面intent
     */
    private Intent getAppDetailSettingIntent() {

        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the application-details settings action with a "package:" URI for
        // this app; the other branch targets the settings app's component directly.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    private void requestCommit(String id) {
        // Shown again here because responseSuccess hid it before a car was chosen.
        showLoadingDialog();
        JSONObject param = new JSONObject();
        // Besides the bulletin and car ids, the other keys are fixed values sent unchanged on
        // every re-order.
        param.put("demandId", bulletinId);
        param.put("carId", id);
        param.put("weight", "0");
        param.put("price", "");
        param.put("standards", "");
        param.put("addOrderType", 1);
        ((DemandDetailPresenter) mPresenter).orderConfirm(param.toJSONString());
    }

    //定位
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location only hides the dialog; a location with a nonzero error code also shows a
        // toast.
        if (amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // Coordinates are written through saveToPreference before the car request, so they
                // stay stored after this screen closes.
                UserSp.sharedInstance().Latitude = amapLocation.getLatitude();
                UserSp.sharedInstance().Longitude = amapLocation.getLongitude();
                UserSp.sharedInstance().saveToPreference();
                //请求接单
                getCars();
            } else {
                hideLoadingDialog();
                ToastUtil.showToast("无法获取当前位置，请检查位置信息设置");
            }
        } else {
            hideLoadingDialog();
        }
        // Stopped after every callback, success or not, so each click yields at most one fix.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    //定位
    public void startLocation() {
        try {
            // If the constructor throws, the exception is swallowed and mlocationClient stays
            // null, which the click handler reports as "position unavailable".
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per startLocation call, so each click produces a single onLocationChanged.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {

        }

    }

    public void stopLocation() {
        // onDestroy releases the AMap client; nulling the field afterwards makes later clicks take
        // the null path.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void getCars() {
        JSONObject object = new JSONObject();
        // Request code 10 must match the branch in responseSuccess.
        object.put("type", "1");
        CommonUtil.getService().getDriverCars(object).enqueue(new MyListCallback<>(10, this));
    }

    @Override
    protected void onDestroy() {
        // Location is stopped before the base class is destroyed so no callback reaches a finished
        // activity.
        stopLocation();
        super.onDestroy();
    }

    @OnClick({R.id.back_btn, R.id.order_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                Intent intent = getIntent(MainActivity.class);
                intent.putExtra("orderIndex", 1);
                // CLEAR_TOP brings an existing MainActivity forward and drops the activities above
                // it; orderIndex 1 is passed for MainActivity to read.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.order_btn:
                // The checks run cheapest first: GPS, then permission, then the client; each
                // failure returns before the loading dialog is shown.
                if (!initGPS()) {
                    ToastUtil.showToast("请打开GPS定位");
                    return;
                }
                if (!initLocationPermission()) {
                    showRequestPermission();
                    return;
                }
                if (mlocationClient == null) {
                    ToastUtil.showToast("无法获取当前位置，请检查位置信息设置");
                    return;
                }
                showLoadingDialog();
                // With the client configured in startLocation, this triggers one fix delivered to
                // onLocationChanged.
                mlocationClient.startLocation();
                break;
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {

    }


    @Override
    public void responseSuccess(int type, ResponseEntity entity) {
        hideLoadingDialog();
        // Only the car list is handled here; other codes just close the loading dialog.
        if (type == 10) {
            // For example, one car is submitted at once, three cars open the selection dialog, and
            // zero cars show a toast.
            final List<DriverCarEntity> cars = ((ResponseListEntity<DriverCarEntity>) entity.results).rows;
            if (cars.size() > 0) {
                if (cars.size() == 1) {
                    requestCommit(cars.get(0).id);
                } else {
                    new SelectCarDialog(mActivity, cars).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog) {
                            DriverCarEntity car = ((SelectCarDialog) dialog).getSelectedItem();
                            requestCommit(car.id);
                            // The dialog is cancelled after requestCommit so the selection is sent
                            // first.
                            dialog.cancel();
                        }
                    }).show();
                }
            } else {
                ToastUtil.showToast("没有可接单的车辆");
            }
        }
    }

    @Override
    public void responseFail(int type, String statusCode, String msg) {
        hideLoadingDialog();
        // Used for every failed request, including the car list, and shows the server message.
        ToastUtil.showToast(msg);
    }

    @Override
    public void responseOrderConfirm(String str) {
        hideLoadingDialog();
        // The raw response string is parsed here; a null parse result shows a generic failure
        // toast.
        ResponseEntity entity = JSON.parseObject(str, ResponseEntity.class);
        if (entity != null) {
            // Only code "10000" leads to the dialog; any other code shows the entity's message.
            if (entity.code.equals("10000")) {
                CommonUtil.playVoice(this, "bulletin_driver_acceptance2");

                // results is read as a JSONObject with "content", "navigateBtn", optional
                // "positiveBtn" and "id".
                final JSONObject obj = (JSONObject) entity.results;
                CustomAlertDialog dialog = new CustomAlertDialog(this).setRid(R.drawable.ic_alert_cation)
                        .setMessage(obj.getString("content"))
                        .setTitle("温馨提示")
                        .setNegativeButton(obj.getString("navigateBtn"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The negative button returns to MainActivity and clears the
                                // activities above it.
                                Intent intent = getIntent(MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                // The positive button exists only when the server sends its key; its label picks
                // the target screen, and any other label just closes this screen.
                if (obj.containsKey("positiveBtn")) {
                    dialog.setPositiveButton(obj.getString("positiveBtn"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = null;
                            if (obj.getString("positiveBtn").equals("去绑定")) {
                                intent = getIntent(UserBindBankCardActivity.class);
                            } else if (obj.getString("positiveBtn").equals("去查看")) {
                                intent = getIntent(BulletinOrderDetailActivity.class);
                                intent.putExtra("orderId", obj.getString("id"));
                            }
                            if (intent != null)
                                startActivity(intent);
                            // finish runs whether or not a target screen was started.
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
