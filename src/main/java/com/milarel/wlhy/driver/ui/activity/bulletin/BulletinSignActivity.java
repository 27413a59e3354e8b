/*
 * Runs the screen where a driver uploads an order's unloading and loading document photos and
 * submits them with a payee, a car and a load weight. Intent extras are read first, and the button
 * state in BindView depends on them; loadOrder then fills the views and requests the order detail,
 * which sets payType and the bank card. Each picked image goes to the presenter for upload, and
 * the returned gallery id is kept in receiptPath or ckPath. requestSign checks the documents, the
 * payee, GPS and the location permission. It then sends everything by one of three routes chosen
 * by orderType, and the response callbacks decide where the screen goes next. Selected ids live as
 * tags on tvCardName, tvCarrierName and tvCarNo, and those tags are read back when the request is
 * built.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.CarrierMemberEntity;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.BulletinSignPresenter;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.OrderDetailTipsActivity;
import com.milarel.wlhy.driver.ui.activity.esgin.CollectionActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBankCardListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserCarrierMemberListActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.ConfirmDaiShouBindDialog;
import com.milarel.wlhy.driver.ui.dialog.RequestPermissionDialog;
import com.milarel.wlhy.driver.ui.dialog.SelectCarDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IBulletinSignView;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 上传单据
 */
public class BulletinSignActivity extends BaseActivity implements IBulletinSignView, MyCallBackListener {
    @BindView(R.id.nav_title)
    TextView navTitle;

    @BindView(R.id.user_sign_name_image1)
    SimpleDraweeView ivName1;

    @BindView(R.id.user_sign_name_image2)
    SimpleDraweeView ivName2;

    @BindView(R.id.user_sign_agree_checkbox)
    CheckBox cbAgree;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;

    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_carrier_name)
    TextView tvCarrierName;
    @BindView(R.id.tv_carrier_no)
    TextView tvCarrierNo;
    @BindView(R.id.tv_carrier_id)
    TextView tvCarierId;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.ll_info)
    RelativeLayout infoMessage;

    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.rl_carrier_member)
    RelativeLayout rlCarrierMember;

    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;

    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;

    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;

    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;

    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;

    @BindView(R.id.tv_car_no)
    TextView tvCarNo;

    /**
     * Shown only while the order's reject remark names the unloading document; responseUploadImage
     * hides it after a new receipt upload, and requestSign blocks submission while it is still
     * visible.
     */
    @BindView(R.id.verify_sign1_detail_card1_failed_text)
    TextView tvSignFailed;

    /**
     * The loading-document counterpart of tvSignFailed; it is hidden again by a new upload for
     * request code 500.
     */
    @BindView(R.id.verify_sign2_detail_card1_failed_text)
    TextView tvSign2Failed;

    @BindView(R.id.chuku)
    LinearLayout chuku;
    @BindView(R.id.ck_isSubmit)
    LinearLayout ckIsSubmit;

    @BindView(R.id.img_title)
    TextView imgTitle;

    @BindView(R.id.img_title_ck)
    TextView tvCkTitle;

    @BindView(R.id.et_load_weight)
    EditText etLoadWeight;

    /**
     * Its enabled state is first set in BindView. It is turned on again by a successful image
     * upload, by picking a car or by picking a carrier member.
     */
    @BindView(R.id.commit_btn)
    TextView btnCommit;

    String orderId;
    String bulletinId;
    int reOrder;
    /**
     * When 1, the unloading document (receiptPath or the order's existing receiptPath) must exist
     * before requestSign submits.
     */
    public int receiptMust;//卸货单据
    /**
     * Filled from the detail's company pay cycle and forwarded to the tips screen after a
     * successful sign.
     */
    public String payTime;
    public int orderType; //订单类型：0一次上报，1修改上报，2二次上传装货单
    /**
     * 0 means payment goes to a bank card, and any other value means a carrier member; it comes
     * from responseOrderDetail and stays 0 until that arrives.
     */
    private int payType;
    /**
     * Compared with the user's stored real name in requestSign to decide whether to show the
     * proxy-collection confirmation.
     */
    public String cardName;// 名字  银行卡 或者代收款人
    public String carrierName;
    private CarrierMemberEntity carrierMemberEntity;
    private BulletinOrderEntity order;
    public int carrierType;
    /**
     * When 1, the loading document must exist before requestSign submits.
     */
    private int twoPics;//矿单
    /**
     * Gallery id of the newly uploaded unloading image. It stays empty until an upload succeeds,
     * so an empty value means the order's existing path is used instead.
     */
    String receiptPath = "";
    /**
     * Gallery id of the newly uploaded loading image, with the same empty-means-none rule as
     * receiptPath.
     */
    String ckPath = "";
    private boolean isSigned = false;
    /**
     * Starts at 800 and is replaced by the server's "compress_quantity" value when the type 400
     * callback returns.
     */
    private int compressQuantity = 800;
    /**
     * Kept as a field so onResume can close the prompt once the permission has been granted in
     * settings.
     */
    public RequestPermissionDialog dialog; //定位权限
    private boolean isLading = false;

    //获得订单司机接单的车辆信息
    private void getCars() {
        // Asks for the driver's cars with type "1"; the reply comes back to responseSuccess under
        // code 10, which opens the car picker.
        JSONObject params = new JSONObject();
        params.put("type", "1");
        CommonUtil.getService().getDriverCars(params).enqueue(new MyListCallback<>(10, this));
    }

    @Override
    public BasePresenter getPresenter() {
        return new BulletinSignPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the return from the app settings page: if the permission is now granted while the
        // prompt is still open, the prompt closes and location starts. Without a granted
        // permission nothing changes.
        if (initLocationPermission() && dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                //有定位权限，开启定位服务
                MyApplication.getInstance().requestLocation();
            }
        }
    }

    //获得传参信息
    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
        bulletinId = getIntent().getStringExtra("bulletinId");
        reOrder = getIntent().getIntExtra("reOrder", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        twoPics = getIntent().getIntExtra("twoPics", 0);
        carrierType = getIntent().getIntExtra("carrierType", 0);
        receiptMust = getIntent().getIntExtra("receiptMust", 0);

        order = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
        carrierMemberEntity = (CarrierMemberEntity) getIntent().getSerializableExtra("carrier1");
        // isLading is only touched for special orders (isSpecial == 1): true when the order has no
        // lading path yet, false otherwise.
        if (order != null && order.isSpecial == 1) {
            if (StringUtil.isNullOrEmpty(order.ladingPath)) {
                isLading = true;
            } else {
                isLading = false;
            }
        }
    }

    //加载订单
    private void loadOrder() {
        // Every view update below is skipped when no order extra was passed, but the compress
        // setting request at the end is still made.
        if (order != null) {
            ((BulletinSignPresenter) mPresenter).getBulletinOrderDetail("{\"orderId\":\"" + order.id + "\"}");

            // The detail request above runs asynchronously, so these fields are filled at once
            // from the order passed in and refined later in responseOrderDetail.
            tvStartingPointArea.setText(order.startTag);
            tvEndingPointArea.setText(order.endTag);
            tvStartingPointCity.setText(order.startArea.getProvince());
            tvEndingPointCity.setText(order.endArea.getProvince());
            tvDensity.setText(
                    CommonUtil.getColorStr(1, R.color.gray_9e, (float) 0.8,
                            new String[]{String.valueOf(order.unitPrice), "元/" + order.specs}));

            tvCarNo.setText(order.driverCarNo);
            if (!StringUtil.isNullOrEmpty(order.cardName)) {
                cardName = order.cardName;
            }
            // Masks the id card by keeping the first 5 and last 4 characters, e.g.
            // "ABCDEFGHIJKLMNOPQR" becomes "ABCDE*****OPQR"; this assumes the id has at least five
            // characters.
            if (carrierMemberEntity != null) {
                tvCarrierNo.setVisibility(View.GONE);
                cardName = carrierMemberEntity.name;
                tvCarrierName.setTag(carrierMemberEntity.memberId);
                tvCarrierName.setText("收款人：" + carrierMemberEntity.name);
                tvCarrierName.setTextColor(Color.BLACK);
                tvCarierId.setText(carrierMemberEntity.idCard.substring(0, 5) + "*****" + carrierMemberEntity.idCard.substring(carrierMemberEntity.idCard.length() - 4));
            }

            // Runs after the carrier1 extra, so a payee name, id card or member id stored on the
            // order overrides what that extra set.
            if (!StringUtil.isNullOrEmpty(order.carrierName)) {
                tvCarrierNo.setVisibility(View.GONE);
                carrierName = order.carrierName;
                tvCarrierName.setText("收款人：" + order.carrierName);
                tvCarrierName.setTextColor(Color.BLACK);
            }

            if (!StringUtil.isNullOrEmpty(order.carrierIdCard)) {
                tvCarierId.setText(order.carrierIdCard.substring(0, 5) + "*****" + order.carrierIdCard.substring(order.carrierIdCard.length() - 4));
            }

            if (!StringUtil.isNullOrEmpty(order.carrierMemberId)) {
                tvCarrierName.setTag(order.carrierMemberId);
            }

            if (!StringUtil.isNullOrEmpty(order.receiptPath)) {
                FrescoUtil.loadUrl(order.receiptPath, ivName1);
            }
            if (!StringUtil.isNullOrEmpty(order.ladingPath)) {
                FrescoUtil.loadUrl(order.ladingPath, ivName2);
            }
            if (receiptMust == 1) {
                imgTitle.setText("上传卸货单据(必填)");
            } else {
                imgTitle.setText("上传卸货单据(非必填)");
            }
            if (twoPics == 1) {
                tvCkTitle.setText("上传装货单据(必填)");
            } else {
                tvCkTitle.setText("上传装货单据(非必填)");
            }

            // For a first report of an order in status 3, both upload areas are shown and the
            // payee block is hidden. A reject remark mentioning "装货单据" (loading document) or
            // "卸货单据" (unloading document) then shows under the matching image, or under both if it
            // mentions both.
            if (orderType == 0) {//一次上报
                btnCommit.setText("上传回单");
                if (order.status == 3) {
                    ckIsSubmit.setVisibility(View.VISIBLE);
                    chuku.setVisibility(View.VISIBLE);
                    infoMessage.setVisibility(View.GONE);
                    if (!StringUtil.isNullOrEmpty(order.rejectRemark)) {
                        if (order.rejectRemark.indexOf("装货单据") != -1 && order.status == 3) {
                            tvSign2Failed.setText(order.rejectRemark);
                            tvSign2Failed.setVisibility(View.VISIBLE);
                        }
                        if (order.rejectRemark.indexOf("卸货单据") != -1) {
                            tvSignFailed.setText(order.rejectRemark);
                            tvSignFailed.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    infoMessage.setVisibility(View.VISIBLE);
                }
            } else if (orderType == 2) {//二次上传，上传装货单
                rlBankCard.setVisibility(View.GONE);
                chuku.setVisibility(View.GONE);
                navTitle.setText("上传提货单");
                btnCommit.setText("重新上传提货单");
                ckIsSubmit.setVisibility(View.VISIBLE);

                infoMessage.setVisibility(View.GONE);
            } else if (orderType == 1) {//修改上报
                infoMessage.setVisibility(View.GONE);
                chuku.setVisibility(View.VISIBLE);
                ckIsSubmit.setVisibility(View.GONE);
                btnCommit.setText("重新上传回单");
            } else {
                infoMessage.setVisibility(View.GONE);
            }


            // For report types 0 and 1, the bank-card row shows only when carrierType is 0.
            // responseOrderDetail sets these rows again from payType when the detail arrives.
            if (orderType == 0 || orderType == 1) {
                if (carrierType == 0) {
                    rlBankCard.setVisibility(View.VISIBLE);
                } else {
                    rlBankCard.setVisibility(View.GONE);
                }
            }
        }
        // Fetched whether or not an order was passed; the reply is handled in responseSuccess
        // under code 400.
        CommonUtil.getService().getContentValue("compress_quantity").enqueue(new MyCallback(400, this, String.class));
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Reads orderType, order and the required flags, so it needs getIntentValue to have run,
        // and it assumes order is not null. Example: orderType 0, status 2, receiptMust 1 leaves
        // the button disabled until an upload or a selection enables it. With status 3 it stays
        // enabled only when neither document is required.
        if (orderType == 0) {
            if (order.status == 3) {
                if (receiptMust == 0 && twoPics == 0) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            } else {
                if (receiptMust == 0) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            }
        } else {
            btnCommit.setEnabled(true);
        }

        loadOrder();
    }

    /**
     * Offered when a carrier-member payee is needed but none is shown; the confirm button opens
     * the member list with request code 100, handled in onActivityResult.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.drawable.carrier_member);
        normalDialog.setTitle("收款人");
        normalDialog.setMessage("请设置收款人！");
        normalDialog.setPositiveButton("确定",
                (dialog, which) -> {
                    Intent intent = getIntent(UserCarrierMemberListActivity.class);
                    startActivityForResult(intent, 100);
                });
        normalDialog.setNegativeButton("关闭",
                (dialog, which) -> {
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Offered when a bank-card payee is needed but none is chosen; it opens the card list in
     * selection mode (type 1) with request code 200.
     */
    private void showNormalDialog1() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.drawable.profile_menu_bind_owner_btn);
        normalDialog.setTitle("银行卡");
        normalDialog.setMessage("请设置收款银行卡！");
        normalDialog.setPositiveButton("确定",
                (dialog, which) -> {
                    Intent cardListIntent = getIntent(UserBankCardListActivity.class);
                    cardListIntent.putExtra("type", 1);
                    startActivityForResult(cardListIntent, 200);
                });
        normalDialog.setNegativeButton("关闭",
                (dialog, which) -> {
                });
        // 显示
        normalDialog.show();
    }


    /**
     * 0 until the proxy-collection confirmation has been shown once; after that requestSign no
     * longer stops for a card name that differs from the user's real name.
     */
    public int click = 0;

    public void showDaiShouModal() {

        // Confirming calls requestSign again. Because click was already set to 1 before this modal
        // appeared, the name check is passed and the flow goes on to the GPS and permission
        // checks.
        ConfirmDaiShouBindDialog daiShouBindDialog = new ConfirmDaiShouBindDialog(this);
        daiShouBindDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                requestSign();
                dialog.dismiss();
            }
        });
        daiShouBindDialog.show();

    }

    private void requestSign() {
        // For a rejected order (status 3), a required document whose failure note is still visible
        // blocks submission; uploading a new image hides the note. Other statuses check for
        // presence: an existing path on the order or a new upload id is enough.
        if (order.status == 3) {
            if (twoPics == 1 && tvSign2Failed.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请重新上传出矿磅单！");
                return;
            }
            if (receiptMust == 1 && tvSignFailed.getVisibility() == View.VISIBLE) {
                ToastUtil.showToast("请重新上传卸货磅单！");
                return;
            }
        } else {
            // orderType 2 checks only the loading document and orderType 1 only the unloading
            // document; any other type checks both, each only when its flag is 1.
            if (orderType == 2) {
                if (twoPics == 1) {
                    if (order != null && StringUtil.isNullOrEmpty(order.ladingPath) && StringUtil.isNullOrEmpty(ckPath)) {
                        ToastUtil.showToast("请上传出矿磅单！");
                        return;
                    }
                }
            } else if (orderType == 1) {
                if (receiptMust == 1) {
                    if (order != null && StringUtil.isNullOrEmpty(order.receiptPath) && StringUtil.isNullOrEmpty(receiptPath)) {
                        ToastUtil.showToast("请上传卸货磅单！");
                        return;
                    }
                }
            } else {
                if (twoPics == 1) {
                    if (order != null && StringUtil.isNullOrEmpty(order.ladingPath) && StringUtil.isNullOrEmpty(ckPath)) {
                        ToastUtil.showToast("请上传出矿磅单！");
                        return;
                    }
                }
                if (receiptMust == 1) {
                    if (order != null && StringUtil.isNullOrEmpty(order.receiptPath) && StringUtil.isNullOrEmpty(receiptPath)) {
                        ToastUtil.showToast("请上传卸货磅单！");
                        return;
                    }
                }
            }
        }

        // The payee is checked only for report types 0 and 1. payType 1 needs a carrier name in
        // the view, and any other payType needs a chosen bank card.
        if (orderType == 0 || orderType == 1) {
            if (payType == 1) {
                if (StringUtil.isNullOrEmpty(tvCarrierName.getText().toString())) {
                    showNormalDialog();
                    return;
                }
            } else {
                // A card is chosen once its id sits on tvCardName's tag, with cardName set beside it.
                if (tvCardName.getTag() == null) {
                    showNormalDialog1();
                    return;
                } else {
                    if (!cardName.trim().equals(UserSp.sharedInstance().RealName.trim()) && click == 0) {
                        showDaiShouModal();
                        click = 1;
                        return;
                    }
                }
            }
        }

        // GPS is checked before the permission, so a driver with GPS off sees only the toast. A
        // missing permission opens the settings prompt whose state onResume watches.
        if (!initGPS()) {
            ToastUtil.showToast("请打开GPS定位");
            return;
        }
        if (!initLocationPermission()) {
            showRequestPermission();
            return;
        }
        showLoadingDialog();
        JSONObject json = new JSONObject();
        json.put("orderId", orderId);
        // Sent as the raw field text, so it may be empty.
        json.put("loadWeight", etLoadWeight.getText().toString());
        if (tvCarrierName.getTag() != null) {
            json.put("carrierMemberId", tvCarrierName.getTag().toString());
        }
        if (tvCardName.getTag() != null)
            json.put("bankCard", tvCardName.getTag().toString());

        // A first report (type 0) sends the gallery ids under ladingPath/receiptPath, and types 1
        // and 2 send them under ladingId/receiptId. Empty ids are left out, so the server keeps
        // the order's existing document.
        if (orderType != 0) {
            if (!StringUtil.isNullOrEmpty(ckPath))
                json.put("ladingId", ckPath);
            if (!StringUtil.isNullOrEmpty(receiptPath))
                json.put("receiptId", receiptPath);
        } else {
            if (!StringUtil.isNullOrEmpty(ckPath))
                json.put("ladingPath", ckPath);
            if (!StringUtil.isNullOrEmpty(receiptPath))
                json.put("receiptPath", receiptPath);
        }

        if (tvCarNo.getTag() != null)
            json.put("carId", tvCarNo.getTag().toString());

        // Type 0 goes through the presenter's sign (reply in responseAcceptance) and type 1
        // through edit. Any other type calls reuploadPath directly, with the reply in
        // responseSuccess under code 20 or in responseFail.
        if (orderType == 0) {
            ((BulletinSignPresenter) mPresenter).sign(json.toJSONString());
        } else if (orderType == 1) {
            ((BulletinSignPresenter) mPresenter).edit(json);
        } else {
            CommonUtil.getService().reuploadPath(json).enqueue(new NewMyCallback(20, this));
        }
    }


    private void showPicker(int resultCode) {
        // Single-image selection with camera, compression and free cropping. The argument is used
        // as the request code (200 for the unloading image, 500 for the loading image), which
        // onActivityResult passes on to the upload.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isGif(true)
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .forResult(resultCode);
    }

    //是否有定位权限
    private boolean initLocationPermission() {
        // Only coarse location is checked, so a grant of that permission alone counts as having
        // permission.
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    //GPS是否打开
    private boolean initGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; a network-only location setting counts as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    //提示开启定位权限，确认后跳转到应用设置页
    private void showRequestPermission() {
        dialog = new RequestPermissionDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                startActivity(getAppDetailSettingIntent());
            }
        });
        dialog.show();
    }

    //应用详情设置页
    private Intent getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above open the app's details page through a package: URI. Older levels use the
        // legacy settings component with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }


    /**
     * Every branch except the two image areas goes through BtnClickUtil.isFastClick, and its
     * action runs only when that returns true.
     */
    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_sign_name_image1, R.id.user_sign_name_image2, R.id.rl_car, R.id.rl_bank_card, R.id.rl_carrier_member})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                if (BtnClickUtil.isFastClick()) {
                    requestSign();
                }
                break;
            case R.id.rl_car:
                if (BtnClickUtil.isFastClick()) {
                    getCars();//调接口查找车辆信息
                }
                break;
            case R.id.rl_bank_card:
                if (BtnClickUtil.isFastClick()) {//银行卡
                    Intent cardListIntent = getIntent(UserBankCardListActivity.class);
                    cardListIntent.putExtra("type", 1);
                    startActivityForResult(cardListIntent, 200);
                }
                break;
            case R.id.rl_carrier_member:
                if (BtnClickUtil.isFastClick()) {
                    Intent intent = getIntent(UserCarrierMemberListActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.user_sign_name_image1:
                showPicker(200);
                break;
            case R.id.user_sign_name_image2:
                showPicker(500);
                break;
            case R.id.back_btn:
                if (BtnClickUtil.isFastClick())
                    finish();
                break;
        }
    }

    @Override
    public void responseUploadLading(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            // "10000" is the success code: the app returns to MainActivity with CLEAR_TOP, so
            // screens above it on the back stack are closed.
            if (response.code.equals("10000")) {
                ToastUtil.showToast("上传出矿磅单成功");
                Intent intent = getIntent(MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }


    }

    @Override
    public void responseAcceptance(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            // On success the tips screen opens with type 3 and the order context, this screen
            // finishes, and the vehicle location is reported for the order. Code "10002" opens
            // CollectionActivity with request 400, and a RESULT_OK from there makes
            // onActivityResult submit again.
            if (response.code.equals("10000")) {
                ToastUtil.showToast("上传卸货磅单成功");
                Intent intent = getIntent(OrderDetailTipsActivity.class);
                intent.putExtra("payTime", payTime);
                intent.putExtra("type", 3);
                intent.putExtra("orderId", orderId);
                intent.putExtra("bulletinId", bulletinId);
                intent.putExtra("reOrder", reOrder);
                startActivity(intent);
                finish();
                CommonUtil.locationAction(orderId, 3);//上报车辆信息
            } else if (response.code.equals("10002")) {
                Intent intent = getIntent(CollectionActivity.class);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 400);
            } else if (response.code.equals("20021")) {
                ToastUtil.showToast(response.results.toString());
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseReuploadPath(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            // Success sets RESULT_OK before finishing, so the caller can refresh; "20021" shows
            // the server's results text instead of its message.
            if (response.code.equals("10000")) {
                setResult(RESULT_OK);
                ToastUtil.showToast("修改回单照片成功");
                finish();
            } else if (response.code.equals("20021")) {
                ToastUtil.showToast(response.results.toString());
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseUploadImage(int type, GalleryEntity gallery) {
        hideLoadingDialog();
        // An upload counts only when the returned gallery has an id. The type is compared against
        // the same 200/500 codes used to open the picker, so 200 fills the unloading image and 500
        // the loading image.
        if (gallery != null && !StringUtil.isNullOrEmpty(gallery.id)) {
            btnCommit.setEnabled(true);
            if (type == 200) {
                FrescoUtil.loadUrl(gallery.url, ivName1);
                receiptPath = gallery.id;
                tvSignFailed.setVisibility(View.GONE);
                Log.d("tag", "path：" + receiptPath);
            } else if (type == 500) {
                FrescoUtil.loadUrl(gallery.url, ivName2);
                ckPath = gallery.id;
                Log.d("tag", "path：" + ckPath);
                tvSign2Failed.setVisibility(View.GONE);


            }

        } else {
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseOrderDetail(BulletinDetailEntity order) {
        hideLoadingDialog();
        // A null detail returns before anything else changes, so payType keeps its earlier value.
        if (order != null) {
            if (order.company != null) {
                payTime = order.company.payCycle;
            }

        } else {
            return;
        }

        // A null detail object returns above. Only the null check above covers
        // the company field.
        if (!StringUtil.isNullOrEmpty(order.order.carrierIdCard)) {
            tvCarierId.setText(order.order.carrierIdCard.substring(0, 5) + "*****" + order.order.carrierIdCard.substring(order.order.carrierIdCard.length() - 4));
        }
        payType = order.payType;
        // With payType 0 the card row replaces the carrier row. If the detail's order carries no
        // card, the card list is fetched (reply under code 300); otherwise its card is
        // preselected.
        if (payType == 0) {
            rlBankCard.setVisibility(View.VISIBLE);
            rlCarrierMember.setVisibility(View.GONE);

            if (StringUtil.isNullOrEmpty(order.order.getCardStr())) {
                CommonUtil.getService().getBankCardList().enqueue(new MyListCallback<>(300, this));
            } else {
                cardName = order.order.cardName;
                tvCardName.setTag(order.order.bankCardId);
                tvCardName.setText(order.order.getCardStr());
                tvCardName.setTextColor(Color.BLACK);
            }
        } else {
            rlBankCard.setVisibility(View.GONE);
            rlCarrierMember.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is shared by the bank-card list and the unloading-image picker. The
        // card branch acts only when a "bankcard" extra is present, and the upload below runs only
        // when the picker result list is not empty.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                btnCommit.setEnabled(true);
                carrierMemberEntity = (CarrierMemberEntity) data.getSerializableExtra("carrier");
                if (carrierMemberEntity != null) {
                    tvCarrierNo.setVisibility(View.GONE);
                    cardName = carrierMemberEntity.name;
                    tvCarrierName.setTag(carrierMemberEntity.memberId);
                    tvCarrierName.setText("收款人：" + carrierMemberEntity.name);
                    tvCarrierName.setTextColor(Color.BLACK);
                    tvCarierId.setText(carrierMemberEntity.idCard.substring(0, 5) + "*****" + carrierMemberEntity.idCard.substring(carrierMemberEntity.idCard.length() - 4));
                }
            } else if (requestCode == 200) {
                UserBankCardEntity card = (UserBankCardEntity) data.getSerializableExtra("bankcard");
                if (card != null) {
                    cardName = card.cardName;
                    tvCardName.setTag(card.id);
                    tvCardName.setText(card.getCardStr());
                    tvCardName.setTextColor(Color.BLACK);
                }
            } else if (requestCode == 400) {
                // Returning with RESULT_OK from CollectionActivity, opened after a "10002" reply,
                // submits the same request again.
                requestSign();
            }
        }
        // This check runs for every result code, not only RESULT_OK.
        if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                String filePath = selectList.get(0).getPath();
                // The compressed copy is used only when compression happened and the path has no
                // .gif/.GIF, e.g. "a.jpg" gives its compress path while "a.gif" keeps the
                // original.
                if (selectList.get(0).isCompressed()) {
                    if (!filePath.contains(".gif") && !filePath.contains(".GIF"))
                        filePath = selectList.get(0).getCompressPath();
                }
                showLoadingDialog();
                ((BulletinSignPresenter) mPresenter).uploadImage(requestCode, filePath);
            }
        }
    }

    @Override
    public void responseSuccess(int type, ResponseEntity response) {
        hideLoadingDialog();
        // The type codes match the callbacks created in this class: 10 for cars, 20 for reupload,
        // 300 for bank cards and 400 for the compress setting.
        if (type == 10) {
            List<DriverCarEntity> cars = ((ResponseListEntity<DriverCarEntity>) response.results).rows;
            if (cars.size() > 0) {
                new SelectCarDialog(mActivity, cars)
                        .setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog) {
                                btnCommit.setEnabled(true);
                                DriverCarEntity car = ((SelectCarDialog) dialog).getSelectedItem();
                                tvCarNo.setText(car.carNo);
                                tvCarNo.setTag(car.id);
                                dialog.cancel();
                            }
                        }).show();
            } else {
                ToastUtil.showToast("没有可接单的车辆");
            }
        }
        if (type == 20) {
            setResult(RESULT_OK);
            ToastUtil.showToast("修改装货单据照片成功！！");
            finish();
        }
        if (type == 300) {
            List<UserBankCardEntity> cardEntities = ((ResponseListEntity<UserBankCardEntity>) response.results).rows;
            // A card is chosen automatically only when exactly one is returned; with zero or
            // several, the user must pick one through the card list.
            if (cardEntities != null && cardEntities.size() == 1) {
                cardName = cardEntities.get(0).cardName;
                tvCardName.setTag(cardEntities.get(0).id);
                tvCardName.setText(cardEntities.get(0).getCardStr());
                tvCardName.setTextColor(Color.BLACK);
            }
        }
        if (type == 400) {
            if (response.results != null) {
                // The server value is parsed as a decimal integer string, and a non-numeric value
                // throws NumberFormatException.
                compressQuantity = Integer.parseInt((String) response.results);
            }
        }
    }

    @Override
    public void responseFail(int type, String code, String msg) {
        // Every failed request shows the server's message and closes the loading dialog; nothing
        // else on the screen is reset.
        ToastUtil.showToast(msg);
        hideLoadingDialog();
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_sign;
    }
}
