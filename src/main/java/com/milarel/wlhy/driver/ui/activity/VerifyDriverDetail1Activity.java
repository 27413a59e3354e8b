/*
 * Drives the first step of driver verification: the driver picks photos of both sides of an ID
 * card, the driving licence and a qualification document, and each picture is uploaded. The front,
 * back and licence images are then sent to OCR so the name, card number, vehicle class and
 * validity dates can be filled in. When an existing DriverInfoEntity arrives in the intent, its
 * images and fields are shown locked, and each item's review status decides what can be replaced
 * until the edit button unlocks them. Uploaded file ids and OCR results build up in
 * driverInfoEntity. requestNextPage checks them against the form, serializes them through the
 * filter and posts them with request code 10. Results return through responseUploadImage,
 * responseSuccess and responseFail, keyed by the request code that started each step.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.db.eventbus.CarNoTypeEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.VerifyDriverDetailPresenter;
import com.milarel.wlhy.driver.ui.activity.orc.OrcActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBindBankCardActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.UserSubmitReviewPromptDialog;
import com.milarel.wlhy.driver.ui.dialog.UserSubmitReviewPromptDialog2;
import com.milarel.wlhy.driver.ui.viewInterface.IVerifyDriverDetail1View;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 认证司机详情
 */
public class VerifyDriverDetail1Activity extends BaseActivity implements IVerifyDriverDetail1View, OnDateSetListener,
        MyCallBackListener {

    /**
     * Restyles the form rows. The views must already be bound when super.onCreate returns, because
     * ll1 and the others are used right after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ll1's padding is read before its background changes, because setting a background
        // drawable can replace a view's padding with the drawable's own. The saved values are put
        // back below.
        int paddingBottom = ll1.getPaddingBottom();
        int paddingTop = ll1.getPaddingTop();
        int paddingRight = ll1.getPaddingRight();
        int paddingLeft = ll1.getPaddingLeft();
        ll1.setBackgroundResource(R.drawable.white_view_bg);
        ll2.setBackgroundResource(R.drawable.gray_input_bg);
        ll3.setBackgroundResource(R.drawable.gray_input_bg);
        ll4.setBackgroundResource(R.drawable.gray_input_bg);
        ll5.setBackgroundResource(R.drawable.gray_input_bg);
        ll6.setBackgroundResource(R.drawable.gray_input_bg);
        ll7.setBackgroundResource(R.drawable.gray_input_bg);
        ll8.setBackgroundResource(R.drawable.gray_input_bg);
        ll13.setBackgroundResource(R.drawable.gray_input_bg);
        ll1.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The gray rows get a fixed left inset of 16 pixels and no other padding; setPadding takes
        // pixels, not dp. ll12 gets the inset without a new background.
        ll2.setPadding(16, 0, 0, 0);
        ll3.setPadding(16, 0, 0, 0);
        ll4.setPadding(16, 0, 0, 0);
        ll5.setPadding(16, 0, 0, 0);
        ll6.setPadding(16, 0, 0, 0);
        ll7.setPadding(16, 0, 0, 0);
        ll8.setPadding(16, 0, 0, 0);
        ll12.setPadding(16, 0, 0, 0);
        ll13.setPadding(16, 0, 0, 0);
    }

    /**
     * onActivityResult casts mPresenter to VerifyDriverDetailPresenter, so the presenter returned
     * here must be of that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new VerifyDriverDetailPresenter();
    }

    /**
     * Registers for EventBus events, which onDestroy balances with an unregister. It then fills
     * the form from the intent's driver and creates the empty entity that collects this session's
     * uploads and OCR results.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Tapping the scroll area moves focus off any edit field. Returning false leaves the event
        // unconsumed, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        initDriverData();
        // driverInfoEntity starts empty rather than as a copy of driver. Only values set during
        // this session, or copied from the form in requestNextPage, reach the request, and the
        // filter drops fields that stay null.
        driverInfoEntity = new DriverInfoEntity();
    }

    /**
     * Toggles the form between editing and the review-locked state. Editing enables every image
     * and field and relabels each image caption to 重新上传. Locking reapplies checkStatus, so only
     * rejected (-1) images stay tappable, and the name stays editable only if the name itself was
     * rejected. The locked branch reads driver.validate; its only caller's button, btnEdit, is
     * made visible only when driver is non-null.
     */
    private void setEditable(boolean isEditable) {

        if (isEditable) {
            btnEdit.setText("取消");
            tvCard1Failed.setVisibility(View.VISIBLE);
            tvCard1Failed.setText("重新上传");
            ivCard1.setEnabled(true);
            tvCard3Failed.setVisibility(View.VISIBLE);
            tvCard3Failed.setText("重新上传");
            tvIdCard.setText("重新上传");
            tvIdCard.setVisibility(View.VISIBLE);
            tvQcFile.setText("重新上传");
            tvQcFile.setVisibility(View.VISIBLE);
            sdQcFile.setEnabled(true);
            sdCard.setEnabled(true);
            ivCard3.setEnabled(true);
            etUserName.setEnabled(true);
            etUserIdCard.setEnabled(true);
            endDate.setEnabled(true);
            isYes.setEnabled(true);
            isNo.setEnabled(true);
            isDriverYes.setEnabled(true);
            isDriverNo.setEnabled(true);
            startDate.setEnabled(true);
            startDriverDate.setEnabled(true);
            endDriverDate.setEnabled(true);
            driverType.setEnabled(true);
        } else {
            btnEdit.setText("编辑");
            checkStatus(driver.validate.posidCardFile.status, ivCard1, tvCard1Failed);
            checkStatus(driver.validate.driverPhoto.status, ivCard3, tvCard3Failed);
            checkStatus(driver.validate.antiidCardFile.status, sdCard, tvIdCard);
            checkStatus(driver.validate.qualificationsFile.status, sdQcFile, tvQcFile);
            etUserName.setEnabled(driver.validate.name.status.equals("-1"));
            etUserIdCard.setEnabled(false);
            endDate.setEnabled(false);
            startDate.setEnabled(false);
            startDriverDate.setEnabled(false);
            endDriverDate.setEnabled(false);
            driverType.setEnabled(false);

            isYes.setEnabled(false);
            isNo.setEnabled(false);
            isDriverYes.setEnabled(false);
            isDriverNo.setEnabled(false);
        }
    }

    /**
     * With an existing driver, this loads each stored image that has a URL, copies the text
     * fields, shows both information blocks and locks the form the same way setEditable(false)
     * does. Without one, goType becomes 1 and the edit button and both information blocks stay
     * hidden until OCR reveals them. In both cases the commit button starts disabled and every
     * text field gets a watcher.
     */
    private void initDriverData() {

        if (driver != null) {
            if (!StringUtil.isNullOrEmpty(driver.posidCardFile))
                FrescoUtil.loadUrl(driver.posidCardFile, ivCard1);
            if (!StringUtil.isNullOrEmpty(driver.driverPhoto))
                FrescoUtil.loadUrl(driver.driverPhoto, ivCard3);
            if (!StringUtil.isNullOrEmpty(driver.antiidCardFile))
                FrescoUtil.loadUrl(driver.antiidCardFile, sdCard);
            if (!StringUtil.isNullOrEmpty(driver.qualificationsFile))
                FrescoUtil.loadUrl(driver.qualificationsFile, sdQcFile);

            etUserName.setText(driver.name);
            driverName = driver.name;
            etUserIdCard.setText(driver.idCard);
            startDate.setText(driver.idValidFrom);
            endDate.setText(driver.idValidTo);
            startDriverDate.setText(driver.validPeriodFrom);
            endDriverDate.setText(driver.validPeriodTo);
            driverType.setText(driver.vehicleClass);
            // With both blocks visible, requestNextPage requires the ID and licence dates and the
            // vehicle class.
            llInformation.setVisibility(View.VISIBLE);
            llInformation1.setVisibility(View.VISIBLE);
            checkStatus(driver.validate.posidCardFile.status, ivCard1, tvCard1Failed);
            checkStatus(driver.validate.driverPhoto.status, ivCard3, tvCard3Failed);
            checkStatus(driver.validate.antiidCardFile.status, sdCard, tvIdCard);
            checkStatus(driver.validate.qualificationsFile.status, sdQcFile, tvQcFile);
            etUserName.setEnabled(driver.validate.name.status.equals("-1"));
            etUserIdCard.setEnabled(false);
            btnEdit.setVisibility(View.VISIBLE);
            endDate.setEnabled(false);
            startDate.setEnabled(false);
            startDriverDate.setEnabled(false);
            endDriverDate.setEnabled(false);
            driverType.setEnabled(false);

            isYes.setEnabled(false);
            isNo.setEnabled(false);
            isDriverYes.setEnabled(false);
            isDriverNo.setEnabled(false);
        } else {
            goType = 1;
            btnEdit.setVisibility(View.GONE);
            llInformation1.setVisibility(View.GONE);
            llInformation.setVisibility(View.GONE);
        }
        // The texts above are set before the watchers are attached, so loading existing data does
        // not enable the commit button.
        btnCommit.setEnabled(false);
        EditTextWatcher(etUserName);
        EditTextWatcher(etUserIdCard);
        EditTextWatcher(startDate);
        EditTextWatcher(endDate);
        EditTextWatcher(startDriverDate);
        EditTextWatcher(endDriverDate);
        EditTextWatcher(driverType);
    }

    /**
     * The watcher's only effect is calling checkBtn after each change. That includes setText calls
     * made in code, such as OCR filling a field or the 长期 buttons.
     */
    private void EditTextWatcher(EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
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
     * Maps a review status string onto an image and its caption. -1 shows 审核未通过 and keeps the
     * image tappable for a new upload; 0 shows 审核中 with the image locked; 1 hides the caption with
     * the image locked. Any other value leaves the image disabled and the caption unchanged. code
     * must be non-null, because equals is called on it.
     */
    private void checkStatus(String code, SimpleDraweeView sd, TextView failedText) {

        sd.setEnabled(false);
        if (code.equals("-1")) {
            failedText.setVisibility(View.VISIBLE);
            failedText.setText("审核未通过");
            sd.setEnabled(true);
        } else if (code.equals("0")) {
            failedText.setVisibility(View.VISIBLE);
            failedText.setText("审核中");
        } else if (code.equals("1")) {
            failedText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail1;
    }

    @Override
    public void getIntentValue() {

        // No "driver" extra, or an entity with an empty id, is treated as no driver, meaning a new
        // registration.
        driver = (DriverInfoEntity) getIntent().getSerializableExtra("driver");
        if (driver != null && StringUtil.isNullOrEmpty(driver.id)) driver = null;
    }

    private AlertDialog alertDialog;
    /**
     * Vehicle classes offered by showSelectDriverTypeDialog. The index of the tapped item picks
     * the text written into driverType.
     */
    private String[] driverArrType = {"A1", "A2", "A3", "B1", "B2"};

    @OnClick({
            R.id.back_btn, R.id.verify_user_detail_id_card_image, R.id.verify_user_detail_card3_image
            , R.id.end_driver_date, R.id.commit_btn, R.id.end_date, R.id.start_date
            , R.id.verify_user_detail_card1_image, R.id.verify_user_detail_qc_file_image
            , R.id.start_drvier_date, R.id.btn_edit, R.id.date_no
            , R.id.date_yes, R.id.date_driver_no, R.id.date_driver_yes, R.id.driver_type
            , R.id.btn_genius
    })
    public void click(View view) {
        // One handler serves every bound button. Each image case sets idCardType before picking,
        // so the OCR callbacks know which document a reply belongs to. It also passes a request
        // code that returns in onActivityResult and responseUploadImage: 600 is the ID front, 700
        // the back, 200 the licence and 800 the qualification file.
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.btn_edit:
                // The selected state doubles as the edit toggle: the first tap edits and the
                // second locks again. goType 0 marks the submission as an edit, so responseSuccess
                // offers bank-card binding.
                view.setSelected(!view.isSelected());
                setEditable(view.isSelected());
                goType = 0;
                break;
            case R.id.verify_user_detail_card1_image://身份证正面
                // The pick only proceeds when BtnClickUtil.isFastClick returns true. The
                // qualification case below has no such check and leaves idCardType unchanged,
                // since 800 uploads are never sent to OCR.
                if (BtnClickUtil.isFastClick()) {
                    idCardType = 0;
                    showPicker(600);
                }
                break;
            case R.id.verify_user_detail_id_card_image://身份证反面
                if (BtnClickUtil.isFastClick()) {
                    idCardType = 1;
                    showPicker(700);
                }
                break;
            case R.id.verify_user_detail_card3_image: //准驾证
                if (BtnClickUtil.isFastClick()) {
                    idCardType = 4;
                    showPicker(200);
                }
                break;
            case R.id.verify_user_detail_qc_file_image:
                showPicker(800);
                break;
            case R.id.start_drvier_date://驾驶证开始时间
                // mEditText is the shared field the date dialog writes into, so it must be set
                // before showDatePickDlg. The dialog is asynchronous, so reading the text right
                // after showing it still gets the value from before the pick.
                mEditText = findViewById(R.id.start_drvier_date);
                showDatePickDlg();
                if (!StringUtil.isNullOrEmpty(mEditText.getText().toString())) {
                    driverTime1 = mEditText.getText().toString();
                }
                break;
            case R.id.end_driver_date://驾驶证结束时间
                mEditText = findViewById(R.id.end_driver_date);
                showDatePickDlg();
                if (!StringUtil.isNullOrEmpty(mEditText.getText().toString())) {
                    driverTime2 = mEditText.getText().toString();
                }
                break;
            case R.id.start_date://身份证开始时间
                mEditText = findViewById(R.id.start_date);
                // time1 and time2 record the previous text before the dialog opens. The
                // licence-date cases above record it after opening, which yields the same pre-pick
                // value.
                if (!StringUtil.isNullOrEmpty(mEditText.getText().toString()))
                    time1 = mEditText.getText().toString();
                showDatePickDlg();
                break;
            case R.id.end_date://身份证结束时间
                mEditText = findViewById(R.id.end_date);
                if (!StringUtil.isNullOrEmpty(mEditText.getText().toString()))
                    time2 = mEditText.getText().toString();
                showDatePickDlg();
                break;
            case R.id.date_yes:
                // Yes means the ID card never expires: the end date becomes 长期 and is locked. No
                // clears the end date and unlocks it for the date picker. The selected button gets
                // the highlight drawable and white text, and the other gets the gray drawable and
                // dark text.
                isYes.setBackgroundResource(R.drawable.alera_btn_bg);
                isYes.setTextColor(Color.parseColor("#FFFFFF"));
                isNo.setTextColor(Color.parseColor("#333333"));
                endDate.setText("长期");
                endDate.setEnabled(false);
                isNo.setBackgroundResource(R.drawable.gray1_btn_bg);
                break;
            case R.id.date_no:
                isYes.setBackgroundResource(R.drawable.gray1_btn_bg);
                isYes.setTextColor(Color.parseColor("#333333"));
                isNo.setTextColor(Color.parseColor("#FFFFFF"));
                endDate.setText("");
                endDate.setEnabled(true);
                isNo.setBackgroundResource(R.drawable.alera_btn_bg);
                break;
            case R.id.date_driver_yes:
                // The same 长期 toggle as above, applied to the driving-licence end date.
                isDriverYes.setBackgroundResource(R.drawable.alera_btn_bg);
                isDriverYes.setTextColor(Color.parseColor("#FFFFFF"));
                isDriverNo.setTextColor(Color.parseColor("#333333"));
                endDriverDate.setText("长期");
                endDriverDate.setEnabled(false);
                isDriverNo.setBackgroundResource(R.drawable.gray1_btn_bg);
                break;
            case R.id.date_driver_no:
                isDriverYes.setBackgroundResource(R.drawable.gray1_btn_bg);
                isDriverYes.setTextColor(Color.parseColor("#333333"));
                isDriverNo.setTextColor(Color.parseColor("#FFFFFF"));
                endDriverDate.setText("");
                endDriverDate.setEnabled(true);
                isDriverNo.setBackgroundResource(R.drawable.alera_btn_bg);
                break;
            case R.id.driver_type:
                showSelectDriverTypeDialog();
                break;
            case R.id.commit_btn:
                // Submission goes through the same isFastClick gate as the image picks.
                if (BtnClickUtil.isFastClick()) {
                    requestNextPage();
                }
                break;
            case R.id.btn_genius:
                startActivity(getIntent(AboutActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery for one image, with camera capture, compression and free-form cropping.
     * type becomes the request code that onActivityResult receives, which is how the upload gets
     * routed.
     */
    private void showPicker(int type) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isGif(true)
                .isCamera(true)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .forResult(type);
    }

    // 展示选择日期的对话框
    public String time1, time2;
    /**
     * The date field the next dialog result is written to. click sets it just before
     * showDatePickDlg, and all four date fields share it. time1/time2 and driverTime1/driverTime2
     * hold the ID and licence dates, captured from the fields or from OCR.
     */
    private EditText mEditText;

    /**
     * Opens the platform date picker at the date already in mEditText, parsed as yyyy-MM-dd. Text
     * that does not parse, such as an empty field or 长期, throws ParseException; the exception is
     * printed and the calendar stays at the current date. The chosen date is written back as
     * yyyy-MM-dd with month and day zero-padded.
     */
    protected void showDatePickDlg() {
        // 初始化Calendar
        Calendar calendar = Calendar.getInstance();
        // 用来格式化日期
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 将原本 时间对象转换格式并存入Calendar
            calendar.setTime(df.parse(mEditText.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based, like the picker's month argument, so the parsed date
        // passes through unchanged.
        new DatePickerDialog(VerifyDriverDetail1Activity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // month is zero-based; pad month and day to two digits
                        if (month + 1 < 10 && day >= 10) {
                            // Example: picker month 2 and day 5 reach the third branch and yield
                            // the suffix -03-05. Month 10 and day 15 fall through to the last
                            // branch and yield -11-15.
                            mEditText.setText(year + "-0" + (month + 1) + "-" + day);
                        } else if (day < 10 && month + 1 >= 10) {
                            mEditText.setText(year + "-" + (month + 1) + "-0" + day);
                        } else if (month + 1 < 10 && day < 10) {
                            mEditText.setText(year + "-0" + (month + 1) + "-0" + day);
                        } else {
                            mEditText.setText(year + "-" + (month + 1) + "-" + day);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows driverArrType in a plain list dialog. The dialog is stored in the alertDialog field
     * before it is shown, which lets the item listener dismiss it. The chosen class is written
     * into driverType, which fires its watcher.
     */
    private void showSelectDriverTypeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置Title
        builder.setTitle("准驾类型");
        builder.setItems(driverArrType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                driverType.setText(driverArrType[which]);
            }
        });
        //将消息框的创建后显示
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Checks the form top to bottom and stops at the first problem with a toast, scrolling to or
     * focusing the item concerned. It then copies the form into driverInfoEntity and posts it. A
     * new registration (driver null) must have uploaded the ID front, the ID back and the licence
     * photo in this session; an existing driver may keep the stored images.
     */
    private void requestNextPage() {
        if (driver == null && StringUtil.isNullOrEmpty(driverInfoEntity.posidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card1).getTop());
            ToastUtil.showToast("请上传本人身份证正面");
            return;
        }
        // A freshly uploaded front image is refused while its caption still shows the red prompt
        // that the OCR handlers set on failed recognition. The scroll happens even when this check
        // passes.
        if (!StringUtil.isNullOrEmpty(driverInfoEntity.posidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card1).getTop());
            if (text1.getText().toString().equals("请上传清晰的本人身份证正面")) {
                ToastUtil.showToast(text1.getText().toString());
                return;
            }
        }

        if (driver == null && StringUtil.isNullOrEmpty(driverInfoEntity.antiidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_id_card).getTop());
            ToastUtil.showToast("请上传本人身份证反面");
            return;
        }
        if (!StringUtil.isNullOrEmpty(driverInfoEntity.antiidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_id_card).getTop());
            if (text2.getText().toString().equals("请上传清晰的本人身份证反面")) {
                ToastUtil.showToast(text2.getText().toString());
                return;
            }
        }

        if (StringUtil.isNullOrEmpty(etUserName.getText().toString())) {
            etUserName.requestFocus();
            ToastUtil.showToast("请输入姓名");
            return;
        }

        String cardNo = etUserIdCard.getText().toString();
        if (StringUtil.isNullOrEmpty(cardNo)) {
            etUserIdCard.requestFocus();
            ToastUtil.showToast("请输入身份证号");
            return;
        }

        // The ID dates are only required once llInformation is visible. That happens for an
        // existing driver or after a successful front-side OCR.
        if (StringUtil.isNullOrEmpty(startDate.getText().toString()) && llInformation.getVisibility() == View.VISIBLE) {
            startDate.requestFocus();
            ToastUtil.showToast("请选择身份证有效期开始时间");
            return;
        }
        if (StringUtil.isNullOrEmpty(endDate.getText().toString()) && llInformation.getVisibility() == View.VISIBLE) {
            endDate.requestFocus();
            ToastUtil.showToast("请选择身份证有效期结束时间");
            return;
        }
        if (driver == null && StringUtil.isNullOrEmpty(driverInfoEntity.driverPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card2).getTop());
            ToastUtil.showToast("请上传驾驶证正副页");
            return;
        }
        if (!StringUtil.isNullOrEmpty(driverInfoEntity.driverPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card2).getTop());
            if (text3.getText().toString().equals("请上传清晰的驾驶证正副页")) {
                ToastUtil.showToast(text3.getText().toString());
                return;
            }
        }

        // The vehicle class and licence dates are required only when llInformation1 is visible.
        // That is after licence OCR succeeds or when an existing driver is being edited.
        if (StringUtil.isNullOrEmpty(driverType.getText().toString()) && llInformation1.getVisibility() == View.VISIBLE) {
            driverType.requestFocus();
            ToastUtil.showToast("请选择准驾车型");
            return;
        }
        if (StringUtil.isNullOrEmpty(startDriverDate.getText().toString()) && llInformation1.getVisibility() == View.VISIBLE) {
            startDriverDate.requestFocus();
            ToastUtil.showToast("请选择驾驶证有效期开始时间");
            return;
        }

        if (StringUtil.isNullOrEmpty(endDriverDate.getText().toString()) && llInformation1.getVisibility() == View.VISIBLE) {
            endDriverDate.requestFocus();
            ToastUtil.showToast("请选择驾驶证有效期结束时间");
            return;
        }

        // Only non-empty field texts overwrite the entity, so values that OCR set stay in place
        // when a field is blank.
        if (!StringUtil.isNullOrEmpty(startDate.getText().toString()))
            driverInfoEntity.idValidFrom = startDate.getText().toString();
        if (!StringUtil.isNullOrEmpty(endDate.getText().toString()))
            driverInfoEntity.idValidTo = endDate.getText().toString();
        if (!StringUtil.isNullOrEmpty(startDriverDate.getText().toString()))
            driverInfoEntity.validPeriodFrom = startDriverDate.getText().toString();
        if (!StringUtil.isNullOrEmpty(driverType.getText().toString()))
            driverInfoEntity.vehicleClass = driverType.getText().toString();
        if (!StringUtil.isNullOrEmpty(endDriverDate.getText().toString()))
            driverInfoEntity.validPeriodTo = endDriverDate.getText().toString();

        // The number read by OCR takes priority over the typed one. If the ID field is edited
        // after a successful OCR, the OCR value is still the one sent.
        if (!StringUtil.isNullOrEmpty(idCardNo)) {
            driverInfoEntity.idCard = idCardNo;
        } else {
            driverInfoEntity.idCard = cardNo;
        }

        driverInfoEntity.name = etUserName.getText().toString();
        // address is set only by front-side OCR and stays null otherwise, in which case the filter
        // omits it.
        driverInfoEntity.idCardAddress = address;
        showLoadingDialog();
        // The entity is serialized with the filter below, so null, empty and "0" values are left
        // out. responseSuccess handles request code 10 by reading the result as
        // UserMessageCountEntitiy, the type passed here.
        CommonUtil.getService()
                .requestAuthDriver(JSON.toJSONString(driverInfoEntity, filter))
                .enqueue(new MyCallback(10, this,
                        UserMessageCountEntitiy.class)
                );
    }

    private String driverName;
    /**
     * goType 1 marks a new registration and is set in initDriverData when no driver came in; 0
     * marks an edit of an existing one. It defaults to 0, and the edit button sets it back to 0.
     */
    public int goType;
    public String driverTime1, driverTime2;

    /**
     * Takes the first picked image and prefers its compressed copy unless the path contains .gif
     * or .GIF. It hands the image to the presenter with the picker's request code: code 100 goes
     * through uploadImage and every other code through authUploadImage. When the list is empty, no
     * upload starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias.size() > 0) {
            String path = medias.get(0).getPath();
            if (medias.get(0).isCompressed() && !path.contains(".gif") && !path.contains(".GIF")) {
                path = medias.get(0).getCompressPath();
            }
            // responseUploadImage hides this loader again.
            showLoadingDialog();
            if (requestCode == 100) {
                ((VerifyDriverDetailPresenter) mPresenter).uploadImage(100, path);
            } else {
                ((VerifyDriverDetailPresenter) mPresenter).authUploadImage(requestCode, path);
            }
        }
    }

    /**
     * Only ever enables the commit button; nothing in this class disables it after initDriverData.
     * One edit or upload is therefore enough to allow a tap, and requestNextPage does the actual
     * checks.
     */
    private void checkBtn() {

        btnCommit.setEnabled(true);
    }

    /**
     * A response code of "10000" counts as success and sets RESULT_OK without finishing. Any other
     * code shows the server's message, and a null response shows a generic failure toast.
     */
    @Override
    public void responseRequestCommit(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            if (response.code.equals("10000")) {
                setResult(RESULT_OK);
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("认证提交失败");
        }
    }


    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.verify_user_detail_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.verify_user_detail_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.verify_driver_detail_card1_failed_text)
    TextView tvCard1Failed;
    @BindView(R.id.verify_driver_detail_card3_failed_text)
    TextView tvCard3Failed;
    @BindView(R.id.verify_driver_detail_name)
    EditText etUserName;
    @BindView(R.id.verify_driver_detail_id_card)
    EditText etUserIdCard;

    @BindView(R.id.verify_user_detail_id_card_image)
    SimpleDraweeView sdCard;
    @BindView(R.id.verify_user_detail_qc_file_image)
    SimpleDraweeView sdQcFile;
    @BindView(R.id.verify_driver_detail_id_card_failed_text)
    TextView tvIdCard;
    @BindView(R.id.verify_driver_detail_qc_file_failed_text)
    TextView tvQcFile;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.start_drvier_date)
    EditText startDriverDate;
    @BindView(R.id.end_driver_date)
    EditText endDriverDate;
    @BindView(R.id.driver_type)
    EditText driverType;
    @BindView(R.id.date_yes)
    TextView isYes;
    @BindView(R.id.date_no)
    TextView isNo;
    @BindView(R.id.date_driver_yes)
    TextView isDriverYes;
    @BindView(R.id.date_driver_no)
    TextView isDriverNo;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.ll_13)
    LinearLayout ll13;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_information_1)
    LinearLayout llInformation1;
    @BindView(R.id.rl_time1)
    RelativeLayout rlTime1;
    @BindView(R.id.rl_time2)
    RelativeLayout rlTime2;
    /**
     * driver is the record passed in, or null for a new registration; it is only read, never
     * reassigned after getIntentValue. driverInfoEntity is what gets submitted.
     */
    private DriverInfoEntity driver;
    private DriverInfoEntity driverInfoEntity;
    /**
     * idCardNo and address come from front-side OCR. idCardType is the document picked last (0
     * front, 1 back, 4 licence) and tells the OCR callbacks how to read a reply. idValidTo holds
     * the raw ExpiryDate string from back-side OCR.
     */
    private String idCardNo;
    private String address;
    private int idCardType;
    private String idValidTo;

    /**
     * Handles replies by request code. 10 is the submission. OrcActivity.OrcIdCard and
     * OrcActivity.OrcDriverCard are OCR replies whose results field is a JSON string, matching the
     * String type orcImage requests. In those replies, an ErrorCode of 0 is treated as recognized.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();

        if (requestCode == 10) {
            // With no bank card on record, the user is sent on: an edit plays the success sound
            // and offers bank-card binding, and a new registration offers the second verification
            // page. With at least one card, the screen sets RESULT_OK and closes.
            if (((UserMessageCountEntitiy) response.results).dBankCardNum <= 0) {
                if (goType == 0) {//修改司机详情
                    CommonUtil.playVoice(this, "info_submit_success");
                    showSubmitReview();
                } else {
                    showSubmitReview2();
                }
            } else {
                CommonUtil.playVoice(this, "info_submit_success");
                setResult(RESULT_OK);
                finish();
            }

        }
        if (requestCode == OrcActivity.OrcIdCard) {
            JSONObject jsonObject = JSON.parseObject((String) response.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                // idCardType 0 is the front side. Name, Address and IDNum must all be present;
                // otherwise the caption turns into the red prompt that requestNextPage checks for.
                if (idCardType == 0) {
                    if (StringUtil.isNullOrEmpty(jsonObject.getString("Name")) || StringUtil.isNullOrEmpty(jsonObject.getString("Address"))
                            || StringUtil.isNullOrEmpty(jsonObject.getString("IDNum"))) {
                        //不是身份证
                        text1.setText("请上传清晰的本人身份证正面");
                        text1.setBackgroundResource(R.drawable.red_view_bg);
                        text1.setTextSize(10);
                    } else {
                        // Setting the name and ID text fires their watchers, which enables the
                        // commit button.
                        etUserName.setText(jsonObject.getString("Name"));
                        address = jsonObject.getString("Address");
                        driverInfoEntity.idCard = jsonObject.getString("IDNum");
                        idCardNo = jsonObject.getString("IDNum");
                        llInformation.setVisibility(View.VISIBLE);
                        etUserIdCard.setText(idCardNo);
                        text1.setText("本人身份证正面");
                        text1.setBackgroundResource(R.drawable.blue_view_bg);
                        text1.setTextSize(14);
                    }
                } else if (idCardType == 1) {
                    // ExpiryDate is read as two parts joined by a dash: an eight-digit start, then
                    // either an eight-digit end or 长期. The literal null-null is treated like a
                    // missing value. The Yes/No buttons are locked so the recognized choice stays
                    // as read.
                    if (!StringUtil.isNullOrEmpty(jsonObject.getString("ExpiryDate")) && !jsonObject.getString("ExpiryDate").equals("null-null")) {
                        idValidTo = jsonObject.getString("ExpiryDate");
                        isYes.setEnabled(false);
                        isNo.setEnabled(false);
                        if (idValidTo.split("-")[1].equals("长期")) {
                            driverInfoEntity.idValidTo = "长期";
                            time2 = idValidTo.split("-")[1];
                            isYes.setBackgroundResource(R.drawable.alera_btn_bg);
                            isYes.setTextColor(Color.parseColor("#FFFFFF"));
                            isNo.setTextColor(Color.parseColor("#333333"));
                            isNo.setBackgroundResource(R.drawable.gray1_btn_bg);
                        } else {
                            // Each eight-digit part is cut into 4+2+2 digits and rejoined with
                            // dashes, so 12345678 becomes 1234-56-78. That is the yyyy-MM-dd shape
                            // the date picker parses.
                            driverInfoEntity.idValidTo = idValidTo.split("-")[1].substring(0, 4) + "-" + idValidTo.split("-")[1].substring(4, 6) + "-" + idValidTo.split("-")[1].substring(6);
                            time2 = driverInfoEntity.idValidTo;
                            isYes.setBackgroundResource(R.drawable.gray1_btn_bg);
                            isYes.setTextColor(Color.parseColor("#333333"));
                            isNo.setTextColor(Color.parseColor("#FFFFFF"));
                            isNo.setBackgroundResource(R.drawable.alera_btn_bg);
                        }
                        // The start date always comes from the first part and is handled after the
                        // end date has been settled.
                        driverInfoEntity.idValidFrom = idValidTo.split("-")[0].substring(0, 4) + "-" + idValidTo.split("-")[0].substring(4, 6) + "-" + idValidTo.split("-")[0].substring(6);
                        time1 = driverInfoEntity.idValidFrom;
                        startDate.setText(time1);
                        endDate.setText(time2);
                        text2.setText("本人身份证反面");
                        text2.setBackgroundResource(R.drawable.blue_view_bg);
                        text2.setTextSize(14);
                    } else {
                        //身份证反面
                        text2.setText("请上传清晰的本人身份证反面");
                        text2.setBackgroundResource(R.drawable.red_view_bg);
                        text2.setTextSize(10);
                    }


                }
            } else {
                // On an OCR error, idCardType decides which side's label changes.
                if (!StringUtil.isNullOrEmpty(driverInfoEntity.posidCardFile) && idCardType == 0 && jsonObject.getIntValue("ErrorCode")  != 0) {
                    //不是身份证
                    text1.setText("请上传清晰的本人身份证正面");
                    text1.setBackgroundResource(R.drawable.red_view_bg);
                    text1.setTextSize(10);
                } else if (!StringUtil.isNullOrEmpty(driverInfoEntity.antiidCardFile) && idCardType == 1 && jsonObject.getIntValue("ErrorCode")  != 0) {
                    text2.setText("请上传清晰的本人身份证反面");
                    text2.setBackgroundResource(R.drawable.red_view_bg);
                    text2.setTextSize(10);
                }
            }
        }


        if (requestCode == OrcActivity.OrcDriverCard) {
            // On success, llInformation1 becomes visible, so requestNextPage starts requiring the
            // licence fields.
            JSONObject jsonObject = JSON.parseObject((String) response.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                llInformation1.setVisibility(View.VISIBLE);
                text3.setText("驾驶证正页和副页");
                text3.setBackgroundResource(R.drawable.blue_view_bg);
                text3.setTextSize(14);
                // ValidFrom and ValidTo are stored exactly as returned, without the reformatting
                // applied to the ID-card dates. A ValidTo of 长期 selects the Yes button; any other
                // value selects No.
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("ValidFrom"))) {
                    driverInfoEntity.validPeriodFrom = jsonObject.getString("ValidFrom");
                    driverTime1 = driverInfoEntity.validPeriodFrom;
                    startDriverDate.setText(driverTime1);
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("ValidTo"))) {
                    isDriverYes.setEnabled(false);
                    isDriverNo.setEnabled(false);
                    driverTime2 = jsonObject.getString("ValidTo");
                    if (driverTime2.equals("长期")) {
                        driverInfoEntity.validPeriodTo = "长期";
                        endDriverDate.setText(driverTime2);
                        isDriverYes.setBackgroundResource(R.drawable.alera_btn_bg);
                        isDriverYes.setTextColor(Color.parseColor("#FFFFFF"));
                        isDriverNo.setTextColor(Color.parseColor("#333333"));
                        isDriverNo.setBackgroundResource(R.drawable.gray1_btn_bg);
                    } else {
                        driverInfoEntity.validPeriodTo = driverTime2;
                        isDriverYes.setBackgroundResource(R.drawable.gray1_btn_bg);
                        isDriverYes.setTextColor(Color.parseColor("#333333"));
                        isDriverNo.setTextColor(Color.parseColor("#FFFFFF"));
                        isDriverNo.setBackgroundResource(R.drawable.alera_btn_bg);
                        endDriverDate.setText(driverTime2);
                    }
                }
                // The issuing authority has no field on screen and is only sent as part of the
                // entity.
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Authority")))
                    driverInfoEntity.issuingOrganizations = jsonObject.getString("Authority");
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Class"))) {
                    driverType.setText(jsonObject.getString("Class"));
                    driverInfoEntity.vehicleClass = jsonObject.getString("Class");
                }
            } else {
                // On failure, this branch turns the caption's text color red instead of swapping
                // its background. The caption text is what requestNextPage compares.
                text3.setText("请上传清晰的驾驶证正副页");
                text3.setTextColor(Color.parseColor("#E62228"));
                text3.setTextSize(10);
            }
        }
    }

    /**
     * Always hides the loader and shows the error message. For OCR requests, the matching caption
     * turns into the red re-upload prompt. That happens only for the error messages compared below
     * and only when the side named by idCardType was actually uploaded.
     */
    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        hideLoadingDialog();
        ToastUtil.showToast(errorMsg);
        if (requestCode == OrcActivity.OrcIdCard) {
            if (!StringUtil.isNullOrEmpty(driverInfoEntity.antiidCardFile) && idCardType == 1) {
                if (errorMsg.equals("OCR识别失败") || errorMsg.equals("请求错误")) {
                    text2.setText("请上传清晰的本人身份证反面");
                    text2.setBackgroundResource(R.drawable.red_view_bg);
                    text2.setTextSize(10);
                }
            }

            if (!StringUtil.isNullOrEmpty(driverInfoEntity.posidCardFile) && idCardType == 0) {
                if (errorMsg.equals("OCR识别失败") || errorMsg.equals("请求错误")) {
                    text1.setText("请上传清晰的本人身份证正面");
                    text1.setBackgroundResource(R.drawable.red_view_bg);
                    text1.setTextSize(10);
                }
            }

        }
        if (requestCode == OrcActivity.OrcDriverCard) {
            if (!StringUtil.isNullOrEmpty(driverInfoEntity.driverPhoto) && idCardType == 4) {

                // The licence branch matches OCR识别失败 or 请求失败; any other message leaves text3
                // unchanged.
                if (errorMsg.equals("OCR识别失败") || errorMsg.equals("请求失败")) {
                    text3.setText("请上传清晰的驾驶证正副页");
                    text3.setBackgroundResource(R.drawable.red_view_bg);
                    text3.setTextSize(10);
                }
            }
        }
    }

    /**
     * Stores the uploaded file's id in the matching entity field, shows the image from its URL,
     * hides the status caption and enables commit. Front, back and licence uploads are also sent
     * to OCR; the qualification file is not. A null galleryList or any other request code changes
     * nothing beyond hiding the loader.
     */
    @Override
    public void responseUploadImage(int requestCode, GalleryEntity galleryList) {
        hideLoadingDialog();
        Log.d("tag", "tag" + requestCode + "/galleryList" + (galleryList == null));
        if (galleryList != null) {
            Log.d("tag", "id:" + galleryList.id + ";url" + galleryList.url);
            if (requestCode == 200) {
                //司机照片
                driverInfoEntity.driverPhoto = galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, ivCard3);
                orcImage(galleryList.url, OrcActivity.OrcDriverCard);
                tvCard3Failed.setVisibility(View.GONE);
                checkBtn();
            } else if (requestCode == 600) {
                //身份证正面
                driverInfoEntity.posidCardFile = galleryList.id;
                // The ID front's file id is also used as the avatar file.
                driverInfoEntity.avatarFile = galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, ivCard1);
                orcImage(galleryList.url, OrcActivity.OrcIdCard);
                tvCard1Failed.setVisibility(View.GONE);
                checkBtn();
            } else if (requestCode == 700) {
                //身份证反面
                driverInfoEntity.antiidCardFile = galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, sdCard);
                // Both ID sides use the same OCR type. idCardType, set when the image was picked,
                // tells responseSuccess which side came back.
                orcImage(galleryList.url, OrcActivity.OrcIdCard);
                tvIdCard.setVisibility(View.GONE);
                checkBtn();
            } else if (requestCode == 800) {
                //从业资格件
                driverInfoEntity.qualificationsFile = galleryList.id;
                FrescoUtil.loadUrl(galleryList.url, sdQcFile);
                tvQcFile.setVisibility(View.GONE);
                checkBtn();
            }
        }
    }

    /**
     * Sends only the file name, the text after the URL's last slash, so a URL ending in /abc.jpg
     * sends abc.jpg. The URL must contain a slash; otherwise substring(-1) throws. The reply
     * returns with type as its request code and String results.
     */
    private void orcImage(String value, int type) {
        String imagePath = value.substring(value.lastIndexOf("/"));
        CommonUtil.getService().orcImageUrl(String.valueOf(type), imagePath.substring(1, imagePath.length()))
                .enqueue(new MyCallback(type, this, String.class)
                );
    }

    /**
     * Closes without setting a result, so the caller gets RESULT_CANCELED unless a successful
     * submission set RESULT_OK earlier.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Unregisters from EventBus to balance the register in BindView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by OnDateSetListener. The dates here come from the platform DatePickerDialog, so
     * this callback does nothing.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
    }

    /**
     * EventBus delivers posted CarNoTypeEntity events here on the main thread while the activity
     * is registered; the body ignores them.
     */
    public void onEventMainThread(CarNoTypeEntity event) {
    }

    /**
     * Shown after an edit. Confirming stores the entered name as RealName in UserSp and opens
     * bank-card binding with that name and type 1, leaving this screen open underneath.
     */
    private void showSubmitReview() {
        UserSubmitReviewPromptDialog dialog = new UserSubmitReviewPromptDialog(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dlg) {
                UserSp.sharedInstance().RealName = etUserName.getText().toString();
                Intent intent = getIntent(UserBindBankCardActivity.class);
                intent.putExtra("name", etUserName.getText().toString());
                intent.putExtra("type", 1);
                startActivity(intent);
                dlg.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shown after a new registration. Confirming opens the second verification step with type 1.
     */
    private void showSubmitReview2() {
        UserSubmitReviewPromptDialog2 dialog = new UserSubmitReviewPromptDialog2(this);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dlg) {
                Intent intent = getIntent(VerifyDriverDetail2Activity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                dlg.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Keeps a property in the JSON only when its value is non-null and its string form is neither
     * empty nor "0". A numeric 0 and the string "0" are both dropped, while false is kept.
     */
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            if (value == null || value.toString().equals("") || value.toString().equals("0"))
                return false;
            return true;
        }
    };
}
