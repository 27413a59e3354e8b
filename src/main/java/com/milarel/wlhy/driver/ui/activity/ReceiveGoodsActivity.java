/*
 * Lets a driver confirm loading of a freight order, or re-upload its loading document, from one
 * screen. The order and a mode flag come in through the intent, and on open the user's bank cards
 * are fetched so a single card can be filled in automatically. A picked image is compressed,
 * uploaded through the presenter, and its returned id kept as the document to send. Submitting
 * checks GPS and location permission, then posts the order id, document id, load weight and card
 * to one of two service calls. The request code chosen there decides whether success reports
 * location and returns a result or just closes the screen.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.BulletinReceivePresenter;
import com.milarel.wlhy.driver.ui.activity.user.UserBankCardListActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.RequestPermissionDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinReceiveView;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 装货
 */
public class ReceiveGoodsActivity extends BaseActivity implements MyCallBackListener, IBulletinReceiveView, AMapLocationListener {

    /**
     * Starts checked; it is enforced only when the order requires documents (twoPics == 1).
     */
    @BindView(R.id.user_sign_agree_checkbox)
    CheckBox cbAgree;

    @BindView(R.id.user_sign_card1_image)
    SimpleDraweeView ivCard1;

    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_info1)
    TextView tvInfo;
    @BindView(R.id.img_title)
    TextView tvTitle;
    @BindView(R.id.et_load_weight)
    EditText etLoadWeight;


    /**
     * Read from the "order" extra. BindView reads it, so it must be set before BindView runs;
     * onDestroy clears it.
     */
    private BulletinOrderEntity order;
    /**
     * Holds the server id of the uploaded image, not a file path; null or empty means nothing has
     * been uploaded yet.
     */
    private String ladingPath;
    public double longitude;//经度
    public double latitude;//纬度
    /**
     * Kept so onResume can tell whether the permission dialog is still open when the user returns
     * from settings.
     */
    public RequestPermissionDialog dialog;
    /**
     * Selects which service call requestReceive uses and which branch of responseSuccess runs.
     */
    private int orderType;//0装货，其他为重新上传装货单据
    @Override
    public BasePresenter getPresenter() {
        return new BulletinReceivePresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Request code 300 tags this call; responseSuccess matches on it to fill in the card.
        CommonUtil.getService().getBankCardList().enqueue(new MyListCallback<>(300, this));
        cbAgree.setChecked(true);
        // twoPics == 1 is the same condition requestReceive uses to demand the checkbox and an
        // uploaded document, so the title and the check agree.
        if (order.twoPics == 1) {
            tvTitle.setText("上传装货单据(必填)");
        } else {
            tvTitle.setText("上传装货单据(非必填)");
        }
        // Mode 0 is MODE_PRIVATE. The whole "orderSendAbout" store is emptied each time this
        // screen is set up, and commit writes it synchronously.
        SharedPreferences sp = getSharedPreferences("orderSendAbout", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        tvInfo.setText(Html.fromHtml("单据必须是<font color='#f03636'>本人驾驶</font>车辆的运输单据，若未按照要求上传单据，导致运费支付异常的责任由<font color='#f03636'>本人承担</font>! "));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is closed and a location fix requested only when permission is now granted
        // and the dialog is still showing, which is the case when the user comes back from app
        // settings after enabling it.
        if (initLocationPermission()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                //权限已开启，开始定位
                MyApplication.getInstance().requestLocation();
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_receive_goods;
    }

    @Override
    public void getIntentValue() {
        order = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
        // orderType defaults to 0, so an intent without the extra loads the goods rather than
        // re-uploading.
        orderType = getIntent().getIntExtra("orderType",0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        order = null;
    }

    /**
     * The request code passed in comes back in onActivityResult and is forwarded to the upload, so
     * responseUploadImage can tell which image slot the result belongs to.
     */
    private void showPicker( int req) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//单选
                .previewImage(true)//是否可预览图片
                .isGif(true)//是否显示gif图片
                .isCamera(true)//是否显示拍照按钮
                .compress(true)//是否压缩
                .enableCrop(true)//是否裁剪
                .freeStyleCropEnabled(true)
                .forResult(req);
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_sign_card1_image, R.id.rl_bank_card})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn://返回
                // These buttons add a fast-click check on top of the listener's debouncing; the
                // image slot relies on debouncing alone.
                if (BtnClickUtil.isFastClick()) {
                    finish();
                }
                break;
            case R.id.commit_btn://提交
                if (BtnClickUtil.isFastClick()) {
                    // Checks run in order: GPS provider on, then coarse location permission, and
                    // only then the request. A missing permission opens the settings dialog
                    // instead of sending anything.
                    if (!initGPS()) {
                        ToastUtil.showToast("请打开GPS定位");
                    } else {
                        if (!initLocationPermission()) {
                            showRequestPermission();
                        } else {
                            //请求验证是否装货
                            requestReceive();
                        }
                    }
                }
                break;
            case R.id.user_sign_card1_image://装货单据
                this.showPicker(200);
                break;
            case R.id.rl_bank_card://银行卡
                if (BtnClickUtil.isFastClick()) {
                    // type 1 is passed to the card list, and the chosen card comes back under
                    // request code 100.
                    Intent intent1 = this.getIntent(UserBankCardListActivity.class);
                    intent1.putExtra("type", 1);
                    this.startActivityForResult(intent1, 100);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求装货
     */
    private void requestReceive() {
        // The loading dialog is shown first, so each early return below must hide it again.
        showLoadingDialog();
        // Only orders with twoPics == 1 require the confirmation and an uploaded document; other
        // orders can submit with neither.
        if (order.twoPics == 1) {
            if (!cbAgree.isChecked()) {
                ToastUtil.showToast("请确认货物已接收");
                hideLoadingDialog();
                return;
            }
            if (StringUtil.isNullOrEmpty(ladingPath)) {
                ToastUtil.showToast("请上传出矿磅单");
                hideLoadingDialog();
                return;
            }
        }

        JSONObject object = new JSONObject();
        object.put("orderId", order.id);
        if (!StringUtil.isNullOrEmpty(ladingPath)) {
            object.put("ladingPath", ladingPath);
        }
        // The weight is sent as raw text, so an empty field sends an empty string.
        object.put("loadWeight",etLoadWeight.getText().toString());
        // The card chosen or preselected on this screen is kept on tvCardNo's tag.
        if (tvCardNo.getTag() != null)
            object.put("bankCard", tvCardNo.getTag().toString());
        // Codes 10 and 20 tell responseSuccess whether to run startLocation or just close the
        // screen.
        if(orderType == 0){
            CommonUtil.getService().orderReceive(object).enqueue(new NewMyCallback(10, this));
        }else {
            CommonUtil.getService().reuploadPath(object).enqueue(new NewMyCallback(20, this));
        }


    }

    /**
     * 判断是否开启定位权限
     */
    private boolean initLocationPermission() {
        // Only coarse location is checked here.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * 判断是否开启GPS定位
     */
    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Network-based location does not count; only an enabled GPS provider passes this check.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 显示申请权限弹窗
     */
    private void showRequestPermission() {
        // A new dialog is created on each submit that lacks permission. Its confirm button opens
        // this app's system settings page, and returning from it leads back through onResume.
        dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    /**
     * 应用信息界面
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings page open as its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            // On API 9 and later the standard app-details action is used, with a package: URI
            // built from this app's package name.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's list is read before the request code is checked; only a non-empty list
        // starts an upload, tagged with the same request code.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            String newPath = selectList.get(0).getPath();
            //如果已压缩，上传压缩图，否则上传源图
            if (selectList.get(0).isCompressed() && !newPath.contains(".gif") && !newPath.contains(".GIF")) {
                newPath = selectList.get(0).getCompressPath();
            }
            this.showLoadingDialog();
            ((BulletinReceivePresenter) mPresenter).uploadImage(requestCode, newPath);
        }
        // Request 100 is the bank card list. A returned card replaces any card filled in from the
        // initial fetch, and its id goes on tvCardNo's tag for submission.
        if (resultCode == RESULT_OK && requestCode == 100) {
            final UserBankCardEntity bankCard = (UserBankCardEntity) data.getSerializableExtra("bankcard");
            if (bankCard != null) {
                tvCardName.setVisibility(View.VISIBLE);
                tvCardNo.setText(bankCard.cardNo);
                tvCardName.setText("开户人：" + bankCard.cardName);
                tvCardNo.setTag(bankCard.id);
            }
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        // Only an account with exactly one card is filled in automatically; with none or several,
        // the user must pick one.
        if (requestCode == 300) {//获取银行卡信息
            ResponseListEntity<UserBankCardEntity> listData = (ResponseListEntity) responseEntity.results;
            if (listData.rows != null && listData.rows.size() == 1) {
                tvCardName.setVisibility(View.VISIBLE);
                tvCardNo.setText(listData.rows.get(0).cardNo);
                tvCardName.setText("开户人：" + listData.rows.get(0).cardName);
                tvCardNo.setTag(listData.rows.get(0).id);
            }
        } else if (requestCode == 10) {//装货
            //装货成功/开启定位
            startLocation();
        }else if(requestCode == 20){//修改装货单据
            // Re-upload mode ends here without reporting location or setting a result.
            ToastUtil.showToast("修改装货单据照片成功！！");
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // Every failure, whatever its request code, closes the loading dialog and shows the
        // returned message.
        hideLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }

    /**
     * 上传地址
     */
    public void startLocation() {
        // Runs after a successful load (code 10). It reports location for order.id with 1, posts
        // "order_assigned_text" on EventBus so other screens can refresh, and returns RESULT_OK to
        // the caller before closing.
        hideLoadingDialog();
        if (order!=null) {
            CommonUtil.locationAction(order.id, 1);
            ToastUtil.showToast("接货成功！！");
            //通知发布页面刷新数据
            EventBus.getDefault().post("order_assigned_text");
            setResult(RESULT_OK);
            finish();
            // The jump to MainActivity happens only when responseEntity2 is set; CLEAR_TOP brings
            // an existing MainActivity forward and closes the screens above it.
            if (responseEntity2 != null) {
                Intent intent = getIntent(MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void responseOrderDetail(BulletinDetailEntity response) {
        hideLoadingDialog();
    }

    //定位值改变回调此方法
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 marks a successful AMap fix; a failed fix leaves the previous
            // coordinates in place.
            if (location.getErrorCode() == 0) {
                longitude = location.getLongitude();//获取经度
                latitude = location.getLatitude();//获取纬度
            }
        }
    }

    /**
     * Read by startLocation to decide whether to return to MainActivity.
     */
    ResponseEntity<JSONObject> responseEntity2;

    @Override
    public void responseOrderConfirm(String response) {

    }

    @Override
    public void responseUploadImage(int requestCode, GalleryEntity result) {
        hideLoadingDialog();
        // A result counts only if it carries a non-empty id. Request 200 is the loading-document
        // slot: the image is shown from its url, while its id is stored for requestReceive.
        if (result != null && !StringUtil.isNullOrEmpty(result.id)) {
            if (requestCode == 200) {
                FrescoUtil.loadUrl(result.url, ivCard1);
                ladingPath = result.id;
            }
        } else {
            this.hideLoadingDialog();
            ToastUtil.showToast("请求错误");
        }
    }
}
