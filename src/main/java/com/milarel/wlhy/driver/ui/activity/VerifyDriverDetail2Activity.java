/*
 * Collects a driver's vehicle documents for verification: photos of the vehicle licence front and
 * back pages and the road transport licence, plus the plate number (a province prefix plus the
 * rest), VIN, vehicle type and unladen mass. A chosen photo comes back through onActivityResult
 * and goes to the presenter for upload. responseUploadImage stores the returned gallery id in
 * driverCarEntity and, for the two licence pages, starts an OCR request. The OCR reply, in
 * responseSuccess or responseFail, fills the form fields and turns the text4/text5 labels into
 * either a normal title or an error prompt. requestNextPage checks the form, copies it into
 * driverCarEntity and posts it as filtered JSON; its reply comes back under request id 10. car is
 * the record passed in by the intent, and BindView picks the new-record or existing-record path by
 * whether it is null.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.db.eventbus.CarNoTypeEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.VerifyDriverDetail2Presenter;
import com.milarel.wlhy.driver.ui.activity.orc.OrcActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBindBankCardActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.SelectCarnoTypeDialog;
import com.milarel.wlhy.driver.ui.dialog.UserSubmitReviewPromptDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IVerifyDriverDetail2View;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.Transformation;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * <p>
 * 认证司机信息2--证件信息
 * 编辑页面
 */
public class VerifyDriverDetail2Activity extends BaseActivity implements IVerifyDriverDetail2View, OnDateSetListener, MyCallBackListener {

    /**
     * Index-aligned with proinces: entry i is the plate prefix for province i, so "安徽省" at index 0
     * maps to "皖". Both arrays hold 32 entries and must stay in the same order.
     */
    private String[] carNoTypes = {"皖", "豫", "赣", "苏", "浙", "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "闽", "鲁", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "台"};

    /**
     * Full province names compared for exact equality with AMapLocation.getProvince() in BindView,
     * so spelling must match what that service returns.
     */
    private String[] proinces = {"安徽省", "河南省", "江西省", "江苏省", "浙江省", "北京市", "天津市", "河北省", "山西省",
            "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市", "福建省", "山东省", "湖北省", "湖南省", "广东省", "广西壮族自治区",
            "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区"
            , "台湾省"};
    @BindView(R.id.verify_driver_detail_carno_type)
    TextView btnCarNoType;
    @BindView(R.id.verify_driver_detail_car_id)
    EditText etCarNo;
    @BindView(R.id.car_kg)
    EditText carKg;
    @BindView(R.id.car_type)
    EditText carType;
    @BindView(R.id.driver_vin)
    EditText driverVin;
    /**
     * Front page of the vehicle licence; its picks use request code 300.
     */
    @BindView(R.id.verify_user_detail_card4_image)
    SimpleDraweeView ivCard4;
    /**
     * Back page of the vehicle licence; its picks use request code 500.
     */
    @BindView(R.id.verify_user_detail_card4_1_image)
    SimpleDraweeView ivCard4_1;
    /**
     * Front-page label. Its text also works as the OCR result flag, because requestNextPage
     * refuses to submit while it reads the error prompt.
     */
    @BindView(R.id.text4)
    TextView text4;
    /**
     * Back-page label, used as an OCR flag in the same way as text4.
     */
    @BindView(R.id.text5)
    TextView text5;
    /**
     * Road transport licence photo; its picks use request code 400.
     */
    @BindView(R.id.verify_user_detail_card5_image)
    SimpleDraweeView ivCard5;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.verify_driver_detail_card4_failed_text)
    TextView tvCard4Failed;
    @BindView(R.id.verify_driver_detail_card4_1_failed_text)
    TextView tvCard4_1Failed;
    @BindView(R.id.verify_driver_detail_card5_failed_text)
    TextView tvCard5Failed;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_14)
    LinearLayout ll14;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Block holding the VIN, type and mass fields. Those three fields are required in
     * requestNextPage only while this block is visible. It is made visible by an existing record
     * or by a successful OCR.
     */
    @BindView(R.id.ll_information_2)
    LinearLayout llInformation2;
    private int idCardType;
    public static final String REGEX_CAR_NO = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))|[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1})$";
    private SelectCarnoTypeDialog selectCarnoTypeDialog;
    /**
     * Submission payload built up across uploads, OCR replies and the form. Only non-null,
     * non-empty, non-"0" fields reach the JSON, because of filter.
     */
    private DriverCarEntity driverCarEntity;//司机车辆图片和信息
    /**
     * Intent extra "type", default 0. The value 1 sends a successful submit to MainActivity
     * instead of returning a result.
     */
    public int driverType;//进入页面类型
    /**
     * Set only when the fetched driver info has a non-empty name.
     */
    public String driverName;
    public String carNo;
    /**
     * Existing vehicle record from the intent extra "driverCar". It is null when nothing was filed
     * before, and then all three photos become mandatory in requestNextPage.
     */
    private DriverCarEntity car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The padding is read before the background is changed, because setting a drawable
        // background can replace a view's padding with the drawable's. Restoring it afterwards
        // keeps ll1's original spacing.
        int paddingBottom = ll1.getPaddingBottom();
        int paddingTop = ll1.getPaddingTop();
        int paddingRight = ll1.getPaddingRight();
        int paddingLeft = ll1.getPaddingLeft();
        ll1.setBackgroundResource(R.drawable.white_view_bg);
        ll9.setBackgroundResource(R.drawable.gray_input_bg);
        ll10.setBackgroundResource(R.drawable.gray_input_bg);
        ll11.setBackgroundResource(R.drawable.gray_input_bg);
        ll14.setBackgroundResource(R.drawable.gray_input_bg);
        ll1.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // setPadding takes pixels, so this left inset is 16 px whatever the screen density.
        ll9.setPadding(16, 0, 0, 0);
        ll10.setPadding(16, 0, 0, 0);
        ll11.setPadding(16, 0, 0, 0);
        ll14.setPadding(16, 0, 0, 0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail2;
    }


    @Override
    public void getIntentValue() {
        // getSerializableExtra returns null when the extra is absent, which selects the new-record
        // path in BindView.
        car = (DriverCarEntity) getIntent().getSerializableExtra("driverCar");
        driverType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new VerifyDriverDetail2Presenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);
        //获取司机信息
        ((VerifyDriverDetail2Presenter) mPresenter).getDriverInfo();
        // Touching the scroll area asks it to take focus away from the edit fields. Returning
        // false leaves the touch unconsumed, so the ScrollView still scrolls.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        // getText() still returns the raw typed text whatever this transformation method shows,
        // and requestNextPage reads it that way.
        etCarNo.setTransformationMethod(new Transformation());
        // A fresh payload is made on every bind. From an existing record only the id is copied;
        // its other fields stay null until an upload, an OCR reply or the form sets them.
        driverCarEntity = new DriverCarEntity();
        if (car == null) {
            //未填写车辆信息，按定位省份预选车牌简称
            MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // The prefix is filled only while the prefix button is still empty, so a later
                    // location fix never overwrites a choice. For example, "江苏省" matches index 3
                    // and gives "苏".
                    if (amapLocation != null) {
                        for (int i = 0; i < proinces.length; i++) {
                            if (proinces[i].equals(amapLocation.getProvince()) && btnCarNoType.getText().length() == 0) {
                                btnCarNoType.setText(carNoTypes[i]);
                            }
                        }
                    }
                }
            });
            //隐藏编辑按钮
            btnEdit.setVisibility(View.GONE);
        } else {
            //已填写车辆信息
            driverCarEntity.id = car.id;
            // initCarData runs before the watchers below are attached, so its setText calls do not
            // enable the commit button.
            initCarData(this.car);
        }
        // The button stays disabled until a watched field changes, a prefix is picked, or a
        // front-page or road-licence upload completes.
        btnCommit.setEnabled(false);
        EditTextWatcher(etCarNo);
        EditTextWatcher(carKg);
        EditTextWatcher(carType);
        EditTextWatcher(driverVin);
    }

    /**
     * Any text change in the given field enables commit. No content is checked here; all
     * validation happens in requestNextPage.
     */
    private void EditTextWatcher(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtn();
            }
        });
    }
    /**
     * 设置当前是否为可编辑状态
     *
     * @param hasEditable 是否可编辑
     */
    private void setEditable(boolean hasEditable) {
        // In edit mode all three photos can be re-uploaded and every text field can be typed in,
        // whatever their review status.
        if (hasEditable) {
            //设置可编辑状态
            btnEdit.setText("取消");
            tvCard4Failed.setVisibility(View.VISIBLE);
            tvCard4Failed.setText("重新上传");
            tvCard4_1Failed.setVisibility(View.VISIBLE);
            tvCard4_1Failed.setText("重新上传");
            ivCard4.setEnabled(true);
            ivCard4_1.setEnabled(true);
            tvCard5Failed.setVisibility(View.VISIBLE);
            tvCard5Failed.setText("重新上传");
            ivCard5.setEnabled(true);
            etCarNo.setEnabled(true);
            carKg.setEnabled(true);
            carType.setEnabled(true);
            driverVin.setEnabled(true);
        } else {
            //取消可编辑状态
            btnEdit.setText("编辑");
            //检查过审状态
            checkStatus(car.validateMap.drivingPhoto.status, ivCard4, tvCard4Failed);
            if (!StringUtil.isNullOrEmpty(car.antiDrivingPhoto)) {
                checkStatus(car.validateMap.antiDrivingPhoto.status, ivCard4_1, tvCard4_1Failed);
            } else {
                tvCard4_1Failed.setVisibility(View.GONE);
                tvCard4_1Failed.setText("");
                ivCard4_1.setEnabled(false);
            }
            checkStatus(car.validateMap.roadLicenseFile.status, ivCard5, tvCard5Failed);
            // This overrides what checkStatus set, so after cancelling, the road licence image
            // stays unclickable even when its status is "-1".
            ivCard5.setEnabled(false);
            // The plate stays editable only when its review status is "-1".
            etCarNo.setEnabled((car != null) && (car.validateMap.carNo.status.equals("-1")));
            carKg.setEnabled(false);
            carType.setEnabled(false);
            driverVin.setEnabled(false);
        }
    }

    /**
     * requestId comes back as requestCode in onActivityResult and is then passed on as the upload
     * type. The picker allows a single image, with the camera, compression and a freely resizable
     * crop.
     */
    private void showPicker(int requestId) {
        PictureSelector.create(VerifyDriverDetail2Activity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
                .selectionMode(1)//单选
                .previewImage(true)// true or false
                .isGif(true)// true or false
                .isCamera(true)// true or false
                .compress(true)// true or false
                .enableCrop(true)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .forResult(requestId);//结果回调onActivityResult code

    }

    /**
     * 显示车辆信息
     * 初始化
     *
     * @param car
     */
    private void initCarData(DriverCarEntity car) {
        //显示编辑按钮
        btnEdit.setVisibility(View.VISIBLE);
        //车辆照片
        if (!StringUtil.isNullOrEmpty(car.drivingPhoto))
            FrescoUtil.loadUrl(StringUtil.getImageUrl(car.drivingPhoto), ivCard4);
        // The back page is optional, so it may be absent from an existing record.
        if (!StringUtil.isNullOrEmpty(car.antiDrivingPhoto))
            FrescoUtil.loadUrl(StringUtil.getImageUrl(car.antiDrivingPhoto), ivCard4_1);
        if (!StringUtil.isNullOrEmpty(car.roadLicenseFile))
            FrescoUtil.loadUrl(StringUtil.getImageUrl(car.roadLicenseFile), ivCard5);

        //车辆信息
        if (car.carNo.length() > 0) {
            carNo = car.carNo;
            etCarNo.setText(car.carNo.substring(1));
            btnCarNoType.setText(car.carNo.substring(0, 1));
        }
        if (!StringUtil.isNullOrEmpty(car.tonnage))
            carKg.setText(car.tonnage);
        if (!StringUtil.isNullOrEmpty(car.licenseTypeText))
            carType.setText(car.licenseTypeText);
        if (!StringUtil.isNullOrEmpty(car.vin))
            driverVin.setText(car.vin);
        // For an existing record the VIN/type/mass block is shown, which makes those fields
        // required on submit.
        if (car != null) {
            llInformation2.setVisibility(View.VISIBLE);
        }

        //检查过审状态
        checkStatus(car.validateMap.drivingPhoto.status, ivCard4, tvCard4Failed);
        // With no back-page photo on file, its label is cleared and hidden and its image is not
        // clickable.
        if (!StringUtil.isNullOrEmpty(car.antiDrivingPhoto)) {
            checkStatus(car.validateMap.antiDrivingPhoto.status, ivCard4_1, tvCard4_1Failed);
        } else {
            tvCard4_1Failed.setVisibility(View.GONE);
            tvCard4_1Failed.setText("");
            ivCard4_1.setEnabled(false);
        }
        checkStatus(car.validateMap.roadLicenseFile.status, ivCard5, tvCard5Failed);
        etCarNo.setEnabled((car != null) && (car.validateMap.carNo.status.equals("-1")));
        carKg.setEnabled(false);
        carType.setEnabled(false);
        driverVin.setEnabled(false);
        //车牌号输入框
        etCarNo.setEnabled(car.validateMap.carNo.status.equals("-1"));
    }

    /**
     * "-1" means rejected: the label is shown and the image becomes clickable for a re-upload. "0"
     * means pending: the label is shown and the image stays disabled. "1" hides the label. Any
     * other value leaves the image disabled and the label as it was. status must be non-null.
     */
    private void checkStatus(String status, SimpleDraweeView imageView, TextView failedText) {
        imageView.setEnabled(false);
        if (status.equals("-1")) {
            failedText.setVisibility(View.VISIBLE);
            failedText.setText("审核未通过");
            imageView.setEnabled(true);
        } else if (status.equals("0")) {
            failedText.setVisibility(View.VISIBLE);
            failedText.setText("审核中");
        } else if (status.equals("1")) {
            failedText.setVisibility(View.GONE);
        }
    }

    /**
     * Every action except edit runs only when BtnClickUtil.isFastClick() returns true. Edit
     * toggles the view's selected state and uses it as the edit flag.
     */
    @OnClick({R.id.btn_edit, R.id.verify_user_detail_card4_image, R.id.verify_user_detail_card4_1_image, R.id.verify_user_detail_card5_image, R.id.commit_btn, R.id.back_btn, R.id.verify_driver_detail_carno_type, R.id.btn_genius})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                //修改编辑状态
                view.setSelected(!view.isSelected());
                //设置字段是否可编辑
                setEditable(view.isSelected());
                break;
            case R.id.verify_user_detail_card4_image:
                if (BtnClickUtil.isFastClick()) {
                    showPicker(300);
                }
                break;
            case R.id.verify_user_detail_card4_1_image://添加副页
                if (BtnClickUtil.isFastClick()) {
                    showPicker(500);
                }
                break;
            case R.id.verify_user_detail_card5_image:
                if (BtnClickUtil.isFastClick()) {
                    showPicker(400);
                }
                break;
            case R.id.commit_btn:
                if (BtnClickUtil.isFastClick()) {
                    requestNextPage();
                }
                break;
            case R.id.back_btn:
                if (BtnClickUtil.isFastClick())
                    onBackPressed();
                break;
            case R.id.verify_driver_detail_carno_type:
                if (BtnClickUtil.isFastClick())
                    showSelectCarnoTypeDialog();
                break;
            case R.id.btn_genius:
                if (BtnClickUtil.isFastClick())
                    startActivity(getIntent(AboutActivity.class));
                break;
        }
    }


    /**
     * 设置下一步按钮的状态
     */
    private void checkBtn() {
        btnCommit.setEnabled(true);
    }

    /**
     * A new dialog is built on each tap, and the field keeps only the latest one so that
     * onEventMainThread can cancel it.
     */
    private void showSelectCarnoTypeDialog() {
        selectCarnoTypeDialog = new SelectCarnoTypeDialog(mActivity);
        selectCarnoTypeDialog.show();
    }

    /**
     * 下一步
     */
    private void requestNextPage() {
        if (car == null && StringUtil.isNullOrEmpty(driverCarEntity.drivingPhoto)) {
            ToastUtil.showToast("请上传行驶证正页");
            return;
        }
        if(!(StringUtil.isNullOrEmpty(driverCarEntity.drivingPhoto))){
            // The view scrolls to the card before the label check, so a failing toast appears with
            // the offending photo in view.
            scrollView.scrollTo(0,findViewById(R.id.rl_card3).getTop());
            if(text4.getText().toString().equals("请上传清晰的行驶证正页")){
                ToastUtil.showToast(text4.getText().toString());
                return;
            }
        }
        if (car == null && StringUtil.isNullOrEmpty(driverCarEntity.antiDrivingPhoto)) {
            ToastUtil.showToast("请上传行驶证副页");
            return;
        }
        if(!(StringUtil.isNullOrEmpty(driverCarEntity.antiDrivingPhoto))){
            scrollView.scrollTo(0,findViewById(R.id.rl_card3_1).getTop());
            if(text5.getText().toString().equals("请上传清晰的行驶证副页")){
                ToastUtil.showToast(text5.getText().toString());
                return;
            }
        }
        if(btnCarNoType.getText().toString().length()==0 || etCarNo.getText().toString().trim().length()==0){
            ToastUtil.showToast("请输入车牌号");
            return;
        }
        // For example, prefix "苏" plus typed "a12345" gives "苏A12345", which passes REGEX_CAR_NO.
        String result = (btnCarNoType.getText().toString() + etCarNo.getText().toString()).toUpperCase();
        if(result.indexOf("挂")!=-1){
            ToastUtil.showToast("请上传牵引车行驶证");
            return;
        }
        if(!result.matches(REGEX_CAR_NO)){
            ToastUtil.showToast("请输入正确的车牌号");
            return;
        }
        if(StringUtil.isNullOrEmpty(driverVin.getText().toString())&&llInformation2.getVisibility()==View.VISIBLE) {
            driverVin.requestFocus();
            ToastUtil.showToast("请输入车架号");
            return;
        }
        if(StringUtil.isNullOrEmpty(carType.getText().toString())&&llInformation2.getVisibility()==View.VISIBLE) {
            carType.requestFocus();
            ToastUtil.showToast("请输入车辆类型");
            return;
        }
        if(StringUtil.isNullOrEmpty(carKg.getText().toString())&&llInformation2.getVisibility()==View.VISIBLE) {
            carKg.requestFocus();
            ToastUtil.showToast("请输入整备质量");
            return;
        }
        if(car == null && StringUtil.isNullOrEmpty(driverCarEntity.roadLicenseFile)){
            scrollView.scrollTo(0,findViewById(R.id.rl_card4).getTop());
            ToastUtil.showToast("请上传道路运输证(营运证)照片");
            return;
        }
        //上传运输证相关证件
        if(!StringUtil.isNullOrEmpty(driverVin.getText().toString()))
            driverCarEntity.vin = driverVin.getText().toString();
        if(!StringUtil.isNullOrEmpty(carKg.getText().toString()))
            driverCarEntity.tonnage = carKg.getText().toString();
        if(!StringUtil.isNullOrEmpty(carType.getText().toString()))
            driverCarEntity.licenseType = carType.getText().toString();
        // The plate is always written, uppercased the same way as the string that was validated.
        driverCarEntity.carNo = (btnCarNoType.getText().toString() + etCarNo.getText().toString()).toUpperCase();
        showLoadingDialog();
        // Request id 10 sends the reply to the first branch of responseSuccess, with results
        // parsed as UserMessageCountEntitiy. The empty feature array adds no serializer features.
        CommonUtil.getService().requestAuthCar(JSON.toJSONString(driverCarEntity, filter, new SerializerFeature[0])).enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));
    }

    //过滤空值、空串和"0"的字段
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            return value != null && !value.toString().equals("") && !value.toString().equals("0");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            String addressPath = selectList.get(0).getPath();
            // The compressed file is preferred except for GIFs. A path such as "/x/a.GIF" keeps
            // the original file.
            if (selectList.get(0).isCompressed() && !addressPath.contains(".gif") && !addressPath.contains(".GIF")) {
                addressPath = selectList.get(0).getCompressPath();
            }
            // The loading dialog is hidden again in responseUploadImage or responseFail.
            showLoadingDialog();
            // Codes 300, 400 and 500 come from showPicker and are the ones responseUploadImage
            // handles.
            if (requestCode == 100) {
                ((VerifyDriverDetail2Presenter) mPresenter).uploadImage(100, addressPath);
            } else {
                //上传认证信息
                ((VerifyDriverDetail2Presenter) mPresenter).authUploadImage(requestCode, addressPath);
            }
        }
    }


    @Override
    public void responseRequestCommit(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity != null) {
            // On "10000" a result is set, but the activity stays open.
            if (responseEntity.code.equals("10000")) {
                setResult(RESULT_OK);
            } else {
                ToastUtil.showToast(responseEntity.message);
            }
        } else {
            ToastUtil.showToast("认证提交失败");
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfo) {
        if (driverInfo != null && !StringUtil.isNullOrEmpty(driverInfo.name)) {
            driverName = driverInfo.name;
        }
    }

    /**
     * ocrType is sent as the OCR kind and also used as the callback request id, so the reply
     * reaches responseSuccess or responseFail under OrcActivity.OrcCarCard or
     * OrcActivity.OrcAntiCarCard.
     */
    private void orcImage(String url, int ocrType) {
        // Only the file name after the last slash is sent: "a/b/c.jpg" gives "c.jpg".
        String imageName = url.substring(url.lastIndexOf("/") + 1);
        CommonUtil.getService().orcImageUrl(String.valueOf(ocrType), imageName).enqueue(new MyCallback(ocrType, this, String.class));
    }


    /**
     * The payload stores the gallery id, while the url is used for display and for OCR. The road
     * licence gets no OCR. A back-page upload does not call checkBtn.
     */
    @Override
    public void responseUploadImage(int type, GalleryEntity galleryEntity) {
        hideLoadingDialog();
        Log.d("tag", "tag" + type + "/galleryList" + (galleryEntity == null));
        if (galleryEntity != null) {
            Log.d("tag", "id:" + galleryEntity.id + ";url" + galleryEntity.url);
            if (type == 300) {
                //认证司机行驶证正面
                driverCarEntity.drivingPhoto = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard4);
                orcImage(galleryEntity.url, OrcActivity.OrcCarCard);
                tvCard4Failed.setVisibility(View.GONE);
                checkBtn();
            } else if (type == 400) {
                //认证司机道路运输证
                driverCarEntity.roadLicenseFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard5);
                tvCard5Failed.setVisibility(View.GONE);
                checkBtn();
            } else if (type == 500) {
                //认证司机行驶证副页
                driverCarEntity.antiDrivingPhoto = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard4_1);
                orcImage(galleryEntity.url, OrcActivity.OrcAntiCarCard);
                tvCard4_1Failed.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long l) {

    }

    /**
     * Finishes without setting a result, unlike a successful submit.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in BindView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param carNoTypeEntity 选中的车牌简称
     */
    public void onEventMainThread(CarNoTypeEntity carNoTypeEntity) {
        btnCarNoType.setText(carNoTypeEntity.carNoType);
        selectCarnoTypeDialog.cancel();
        checkBtn();
    }

    /**
     * 显示提交过审弹出框
     */
    private void showSubmitReview() {
        UserSubmitReviewPromptDialog dialog = new UserSubmitReviewPromptDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                Intent intent = getIntent(UserBindBankCardActivity.class);
                intent.putExtra("name", UserSp.sharedInstance().RealName);
                intent.putExtra("type", 1);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three request ids are handled: 10 for the submit, and the two OCR constants for the licence
     * pages.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestCode == 10) {
            CommonUtil.playVoice(this, "info_submit_success");
            UserMessageCountEntitiy userMessageCountEntitiy = (UserMessageCountEntitiy) responseEntity.results;
            // A bank-card count of zero or less triggers the bank-card prompt. Otherwise, a type-1
            // entry opens MainActivity and any other type returns RESULT_OK and finishes.
            if (userMessageCountEntitiy.dBankCardNum <= 0) {
                //提示去填写银行卡
                showSubmitReview();
            } else {
                if (driverType == 1) {
                    startActivity(getIntent(MainActivity.class));
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
        //orc行驶证正页识别
        if (requestCode == OrcActivity.OrcCarCard) {
            // results arrives as a JSON string. fastjson's getIntValue returns 0 for a missing
            // key, so a reply without ErrorCode counts as success.
            JSONObject results = JSON.parseObject((String) responseEntity.results);
            if (0 == results.getIntValue("ErrorCode")) {
                llInformation2.setVisibility(View.VISIBLE);
                if (!StringUtil.isNullOrEmpty(results.getString("PlateNo"))) {
                    String carNo = results.getString("PlateNo");
                    if (carNo.length() > 0) {
                        // The recognised plate is split at its first character, the same way as in
                        // initCarData. These setText calls fire the watchers and so enable commit.
                        btnCarNoType.setText(carNo.substring(0, 1));
                        etCarNo.setText(carNo.substring(1));
                    }
                }
                if (!StringUtil.isNullOrEmpty(results.getString("VIN"))) {
                    driverVin.setText(results.getString("VIN"));
                    driverCarEntity.vin = results.getString("VIN");
                }
                if (!StringUtil.isNullOrEmpty(results.getString("VType"))) {
                    carType.setText(results.getString("VType"));
                    driverCarEntity.licenseType = results.getString("VType");
                }
                // The normal title at size 14 clears the error state. The red size-10 prompt in
                // the else branch must match exactly the string requestNextPage compares against.
                text4.setText("行驶证（正页）");
                text4.setBackgroundResource(R.drawable.blue_view_bg);
                text4.setTextSize(14);
            }else{
                text4.setText("请上传清晰的行驶证正页");
                text4.setBackgroundResource(R.drawable.red_view_bg);
                text4.setTextSize(10);
            }
        }
        //orc行驶证副页识别
        if (requestCode == OrcActivity.OrcAntiCarCard) {
            // Same success test as the front page. This side fills vehicle type and unladen mass,
            // and its VType overwrites any type set from the front page.
            JSONObject results = JSON.parseObject((String) responseEntity.results);
            if (0 == results.getIntValue("ErrorCode")) {
                llInformation2.setVisibility(View.VISIBLE);
                text5.setText("行驶证（副页）");
                text5.setBackgroundResource(R.drawable.blue_view_bg);
                text5.setTextSize(14);
                if (!StringUtil.isNullOrEmpty(results.getString("VType"))) {
                    carType.setText(results.getString("VType"));
                    driverCarEntity.licenseType = results.getString("VType");
                }
                if (!StringUtil.isNullOrEmpty(results.getString("UnladenMass"))) {
                    carKg.setText(results.getString("UnladenMass"));
                    driverCarEntity.tonnage = results.getString("UnladenMass");
                }
            }else{
                text5.setText("请上传清晰的行驶证副页");
                text5.setBackgroundResource(R.drawable.red_view_bg);
                text5.setTextSize(10);
            }
        }
    }

    @Override
    public void responseFail(int apiId, String errorCode, String msg) {
        // Every failing request shows its message and closes the loading dialog, whatever the id.
        ToastUtil.showToast(msg);
        hideLoadingDialog();
        // OrcActivity.OrcCarCard marks the front-page label and OrcActivity.OrcAntiCarCard the
        // back-page label. This happens only when that photo was uploaded and msg equals one of
        // the two exact texts.
        if(apiId == OrcActivity.OrcCarCard){
            if(!StringUtil.isNullOrEmpty(driverCarEntity.drivingPhoto)
                    && (msg.equals("OCR识别失败")||msg.equals("请求失败"))){
                text4.setText("请上传清晰的行驶证正页");
                text4.setBackgroundResource(R.drawable.red_view_bg);
                text4.setTextSize(10);
            }
        }

        if(apiId == OrcActivity.OrcAntiCarCard){
            if(!StringUtil.isNullOrEmpty(driverCarEntity.antiDrivingPhoto)
                    && (msg.equals("OCR识别失败")||msg.equals("请求失败"))){
                text5.setText("请上传清晰的行驶证副页");
                text5.setBackgroundResource(R.drawable.red_view_bg);
                text5.setTextSize(10);
            }
        }
    }
}
