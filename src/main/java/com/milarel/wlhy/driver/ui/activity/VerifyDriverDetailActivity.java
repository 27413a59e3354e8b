/*
 * Collects a driver's identity, licence and vehicle documents and submits them for review. Each
 * photo slot opens the image picker with its own request code, onActivityResult hands the chosen
 * file to the presenter for upload, and responseUploadImage stores the returned gallery id in
 * driverEntity. For most slots it then starts an OCR request. The OCR reply, in responseSuccess or
 * responseFail, fills form fields and turns the slot's label blue or red. requestNextPage checks
 * uploads, label states and visible fields in a fixed order, then posts driverEntity as filtered
 * JSON. driverEntity, idCardType and mEditText are state shared between the click handlers and the
 * asynchronous callbacks.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.app.MyApplication;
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
import com.milarel.wlhy.driver.ui.dialog.SelectCarnoTypeDialog;
import com.milarel.wlhy.driver.ui.dialog.UserSubmitReviewPromptDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IVerifyDriverDetail1View;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the view the presenter reports upload and commit results to, and as the listener
 * passed to MyCallback for the OCR and submit calls made directly here, so replies from both paths
 * end up in this activity.
 */
public class VerifyDriverDetailActivity extends BaseActivity implements IVerifyDriverDetail1View, MyCallBackListener {

    public static final String REGEX_CAR_NO = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))|[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1})$";

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.verify_driver_detail_name)
    EditText etUserName;
    /**
     * text1 to text5 are the labels under the ID front, ID back, driver licence, vehicle licence
     * front and vehicle licence back photos. The OCR callbacks rewrite their text, and
     * requestNextPage reads that text back to decide whether a photo was rejected.
     */
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    /**
     * llInformation, llInformation1 and llInformation2 hold the ID, driver licence and vehicle
     * fields. The code here only ever makes them visible, after a successful OCR of the matching
     * document, and requestNextPage checks their fields only while they are visible.
     */
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_information_1)
    LinearLayout llInformation1;
    @BindView(R.id.ll_information_2)
    LinearLayout llInformation2;
    @BindView(R.id.driver_type)
    EditText driverType;
    @BindView(R.id.car_kg)
    EditText carKg;
    @BindView(R.id.car_type)
    EditText carType;
    /**
     * Each SimpleDraweeView shows an uploaded photo through FrescoUtil and has a matching
     * failed-text view, which responseUploadImage hides once that slot's upload returns.
     */
    @BindView(R.id.verify_user_detail_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.verify_driver_detail_card1_failed_text)
    TextView tvCard1Failed;
    @BindView(R.id.verify_user_detail_id_card_image)
    SimpleDraweeView sdCard;
    @BindView(R.id.verify_driver_detail_id_card_failed_text)
    TextView tvIdCard;
    @BindView(R.id.verify_user_detail_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.verify_driver_detail_card3_failed_text)
    TextView tvCard3Failed;
    @BindView(R.id.verify_user_detail_card4_1_image)
    SimpleDraweeView ivCard4_1;
    @BindView(R.id.verify_driver_detail_card4_1_failed_text)
    TextView tvCard4_1Failed;

    @BindView(R.id.verify_user_detail_card4_image)
    SimpleDraweeView ivCard4;
    @BindView(R.id.verify_driver_detail_card4_failed_text)
    TextView tvCard4Failed;
    @BindView(R.id.verify_user_detail_card5_image)
    SimpleDraweeView ivCard5;
    @BindView(R.id.verify_driver_detail_card5_failed_text)
    TextView tvCard5Failed;

    /**
     * Holds the one-character province prefix of the plate. It is set by the location callback, by
     * the prefix dialog through EventBus, or from the OCR plate number. It is always joined with
     * etCarNo for validation and submission.
     */
    @BindView(R.id.verify_driver_detail_carno_type)
    TextView btnCarNoType;

    @BindView(R.id.verify_driver_detail_car_id)
    EditText etCarNo;
    @BindView(R.id.verify_driver_detail_id_card)
    EditText etUserIdCard;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.end_date)
    EditText endDate;

    /**
     * isYes/isNo mark the ID validity end as long-term or dated, and isDriverYes/isDriverNo do the
     * same for the driver licence. The selected one of each pair gets alera_btn_bg and white text,
     * the other gray1_btn_bg and dark text.
     */
    @BindView(R.id.date_no)
    TextView isNo;
    @BindView(R.id.date_yes)
    TextView isYes;
    @BindView(R.id.date_driver_no)
    TextView isDriverNo;
    @BindView(R.id.date_driver_yes)
    TextView isDriverYes;
    @BindView(R.id.end_driver_date)
    EditText endDriverDate;
    @BindView(R.id.start_drvier_date)
    EditText startDriverDate;
    @BindView(R.id.rl_time1)
    RelativeLayout rlTime1;
    @BindView(R.id.rl_time2)
    RelativeLayout rlTime2;
    @BindView(R.id.driver_vin)
    EditText driverVin;
    /**
     * time1 and time2 are the ID validity start and end, either as yyyy-MM-dd or as 长期. They are
     * written by the ID date clicks and by ID-back OCR.
     */
    public String time1, time2;
    /**
     * name is the name read by ID-front OCR. driverTime1 and driverTime2 are the driver licence
     * validity dates, written by the licence date clicks or by driver-licence OCR.
     */
    public String name, driverTime1, driverTime2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.verify_user_detail_qc_file_image)
    SimpleDraweeView sdQcFile;
    @BindView(R.id.verify_driver_detail_qc_file_failed_text)
    TextView tvQcFile;
    /**
     * ll1 to ll14 are the input rows that onCreate restyles.
     */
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
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.ll_13)
    LinearLayout ll13;
    @BindView(R.id.ll_7)
    LinearLayout ll7;

    /**
     * idValidTo keeps the raw ExpiryDate string from ID-back OCR. address and idCardNo come from
     * ID-front OCR, and requestNextPage sends idCardNo in preference to the typed ID number.
     */
    private String idValidTo;
    private String address;
    private String idCardNo;
    /**
     * Set just before the picker opens: 0 for ID front, 1 for ID back, 4 for driver licence. Both
     * ID sides use the same OCR type, so the OCR callbacks rely on this value to tell front from
     * back. The slots for codes 300, 400, 500 and 800 leave it unchanged.
     */
    private int idCardType;
    @BindView(R.id.ll_14)
    LinearLayout ll14;
    /**
     * The submission body, created in BindView and then filled piece by piece by uploads, OCR
     * replies and requestNextPage.
     */
    private DriverInfoEntity driverEntity;
    /**
     * carNoTypes and proinces are index-aligned, with 32 entries each, so a province name maps to
     * the prefix at the same index; for example, index 0 pairs 安徽省 with 皖.
     */
    private String[] carNoTypes = new String[]{"皖", "豫", "赣", "苏", "浙", "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "闽", "鲁", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "台"};
    private String[] proinces = new String[]{"安徽省", "河南省", "江西省", "江苏省", "浙江省", "北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市", "福建省", "山东省", "湖北省", "湖南省", "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省"};

    /**
     * Gives ll1 the white background and ll2 to ll14 the gray input background. ll1's padding is
     * read before its background changes and restored afterwards, because setting a drawable
     * background can replace a view's padding with the drawable's own. ll2 to ll14 instead get a
     * fixed left padding of 16 pixels and none on the other sides. The rows must already be bound
     * when super.onCreate returns, as they are dereferenced right after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        ll9.setBackgroundResource(R.drawable.gray_input_bg);
        ll10.setBackgroundResource(R.drawable.gray_input_bg);
        ll11.setBackgroundResource(R.drawable.gray_input_bg);
        ll12.setBackgroundResource(R.drawable.gray_input_bg);
        ll13.setBackgroundResource(R.drawable.gray_input_bg);
        ll14.setBackgroundResource(R.drawable.gray_input_bg);


        ll1.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        ll2.setPadding(16, 0, 0, 0);
        ll3.setPadding(16, 0, 0, 0);
        ll4.setPadding(16, 0, 0, 0);
        ll5.setPadding(16, 0, 0, 0);
        ll6.setPadding(16, 0, 0, 0);
        ll7.setPadding(16, 0, 0, 0);
        ll8.setPadding(16, 0, 0, 0);
        ll9.setPadding(16, 0, 0, 0);
        ll10.setPadding(16, 0, 0, 0);
        ll11.setPadding(16, 0, 0, 0);
        ll12.setPadding(16, 0, 0, 0);
        ll13.setPadding(16, 0, 0, 0);
        ll14.setPadding(16, 0, 0, 0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new VerifyDriverDetailPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Touching the scroll area moves focus to the touched view, taking it away from any
        // EditText. Returning false lets the ScrollView still handle the gesture as a scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        driverEntity = new DriverInfoEntity();
        etCarNo.setTransformationMethod(new Transformation());

        MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The lookup depends on the two arrays staying aligned by index; for example, a
                // reported province of 河南省 at index 1 yields 豫.
                if (aMapLocation != null) {
                    // Only an exact match between a listed name and getProvince() sets the prefix.
                    // A province that is not in the list leaves the button as it is, and so does a
                    // prefix already set.
                    for (int i = 0; i < proinces.length; i++) {
                        if (proinces[i].equals(aMapLocation.getProvince()) && btnCarNoType.getText().length() == 0) {
                            btnCarNoType.setText(carNoTypes[i]);
                        }
                    }
                }
            }
        });

    }

    /**
     * Opens a date picker for whichever field mEditText points at, so the click handler must set
     * mEditText first. The picker starts at the field's current date when the text parses as
     * yyyy-MM-dd. Empty text or 长期 throws ParseException, which is printed, and the picker then
     * opens at today's date.
     */
    protected void showDatePickDlg() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(mEditText.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DatePickerDialog DateDlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based, so one is added, and a month or day below 10
                // gets a leading zero. For example, month index 2 with day 5 gives -03-05, and
                // month index 10 with day 12 gives -11-12.
                if (monthOfYear + 1 < 10 && dayOfMonth >= 10) {
                    mEditText.setText(year + "-0" + (monthOfYear+1) + "-" + dayOfMonth);
                } else if (dayOfMonth < 10 && monthOfYear + 1 >= 10) {
                    mEditText.setText(year + "-" + (monthOfYear+1) + "-0" + dayOfMonth);

                } else if (monthOfYear + 1 < 10 && dayOfMonth < 10) {
                    mEditText.setText(year + "-0" + (monthOfYear+1) + "-0" + dayOfMonth);

                } else {
                    mEditText.setText(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);

                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DateDlg.show();
    }

    /**
     * The date field that the next picker result is written to; each date click replaces it.
     */
    private EditText mEditText;
    /**
     * Kept so onEventMainThread can close the dialog once a prefix is chosen.
     */
    private SelectCarnoTypeDialog selectCarnoTypeDialog;

    @OnClick({R.id.back_btn, R.id.verify_driver_detail_carno_type, R.id.commit_btn, R.id.start_date, R.id.end_date, R.id.start_drvier_date, R.id.end_driver_date, R.id.date_yes, R.id.date_no, R.id.date_driver_no, R.id.date_driver_yes, R.id.driver_type, R.id.verify_user_detail_id_card_image, R.id.verify_user_detail_card4_1_image, R.id.verify_user_detail_card3_image, R.id.verify_user_detail_qc_file_image, R.id.verify_user_detail_card1_image, R.id.verify_user_detail_card4_image, R.id.verify_user_detail_card5_image, R.id.btn_genius})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.commit_btn:
                if (BtnClickUtil.isFastClick())
                    requestNextPage();
                break;
            case R.id.verify_driver_detail_carno_type:
                showSelectCarnoTypeDialog();
                break;
            case R.id.start_date:
                // The ID date fields copy their current text into time1 or time2 before the picker
                // opens.
                mEditText = findViewById(R.id.start_date);
                if (!StringUtil.isNullOrEmpty(mEditText.getText().toString())) {
                    time1 = mEditText.getText().toString();
                }

                showDatePickDlg();
                break;

            case R.id.end_date:
                mEditText = findViewById(R.id.end_date);
                if (!StringUtil.isNullOrEmpty(mEditText.getText().toString())) {
                    time2 = mEditText.getText().toString();
                }

                showDatePickDlg();
                break;

            case R.id.start_drvier_date:
                mEditText = findViewById(R.id.start_drvier_date);
                // Here the picker is shown first. The dialog does not block, so the text read next
                // is still the value from before the pick.
                showDatePickDlg();
                if (!StringUtil.isNullOrEmpty(mEditText.getText().toString())) {
                    driverTime1 = mEditText.getText().toString();
                }
                break;

            case R.id.end_driver_date:
                mEditText = findViewById(R.id.end_driver_date);
                showDatePickDlg();
                if (!StringUtil.isNullOrEmpty(mEditText.getText().toString())) {
                    driverTime2 = mEditText.getText().toString();
                }
                break;

            // Choosing long-term writes 长期 into the end date and disables the field so it cannot
            // be edited. Choosing dated clears the field and re-enables it. The driver licence
            // pair below does the same on endDriverDate.
            case R.id.date_yes:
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
            case R.id.verify_user_detail_id_card_image:
                if (BtnClickUtil.isFastClick()) {
                    // The ID slots and the driver licence slot record which document is pending,
                    // so the shared ID OCR reply can be routed to the right label.
                    idCardType = 1;
                    showPicker(700);
                }

                break;
            case R.id.verify_user_detail_card1_image:
                if (BtnClickUtil.isFastClick()) {
                    idCardType = 0;
                    showPicker(600);
                }

                break;
            // The vehicle licence slots, the road permit slot and the certificate slot leave
            // idCardType as it was.
            case R.id.verify_user_detail_card4_1_image:
                if (BtnClickUtil.isFastClick())
                    showPicker(500);
                break;
            case R.id.verify_user_detail_card3_image:
                if (BtnClickUtil.isFastClick()) {
                    idCardType = 4;
                    showPicker(200);
                }

                break;
            case R.id.verify_user_detail_card4_image:
                if (BtnClickUtil.isFastClick())
                    showPicker(300);
                break;
            case R.id.verify_user_detail_card5_image:
                if (BtnClickUtil.isFastClick())
                    showPicker(400);
                break;
            case R.id.verify_user_detail_qc_file_image:
                showPicker(800);
                break;
            case R.id.btn_genius:
                // The help button opens AboutActivity.
                startActivity(getIntent(AboutActivity.class));
                break;
        }
    }

    /**
     * Opens the gallery for one image, with camera, preview, GIFs, compression and free-form crop
     * enabled. The result comes back to onActivityResult under requestCode.
     */
    private void showPicker(int requestCode) {
        PictureSelector.create(VerifyDriverDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .previewImage(true)
                .isGif(true)
                .isCamera(true)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .forResult(requestCode);
    }

    /**
     * A new dialog is built on each open. A CarNoTypeEntity event arriving in onEventMainThread
     * sets the prefix and closes it.
     */
    private void showSelectCarnoTypeDialog() {
        selectCarnoTypeDialog = new SelectCarnoTypeDialog(mActivity);
        selectCarnoTypeDialog.show();

    }

    /**
     * The five licence classes offered in the driver-type list.
     */
    private String[] driverArrType = new String[]{"A1", "A2", "A3", "B1", "B2"};
    private AlertDialog alertDialog;

    /**
     * The tapped index picks from driverArrType. alertDialog is kept in a field so that the item
     * listener, which runs only after create() has assigned it, can dismiss the dialog.
     */
    private void showSelectDriverTypeDialog() {
        AlertDialog.Builder list_dialog = new AlertDialog.Builder(this);
        list_dialog.setTitle("准驾类型");
        list_dialog.setItems(driverArrType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                driverType.setText(driverArrType[which]);
            }
        });
        alertDialog = list_dialog.create();
        alertDialog.show();
    }

    /**
     * Checks in screen order and stops at the first problem with a toast, plus focus or a scroll
     * to the card. Order: ID front and back uploads; name, ID number and ID dates while
     * llInformation is visible; driver licence upload; class and dates while llInformation1 is
     * visible; qualification certificate; vehicle licence front and back; then the plate. A photo
     * counts as rejected while its label shows the exact red warning text set by the OCR
     * callbacks.
     */
    private void requestNextPage() {
        if (StringUtil.isNullOrEmpty(driverEntity.posidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card1).getTop());
            ToastUtil.showToast("请上传本人身份证正面");
            return;
        }
        // This scroll runs even when the check passes, so the view moves down card by card as the
        // checks succeed.
        if (!StringUtil.isNullOrEmpty(driverEntity.posidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card1).getTop());
            if (text1.getText().toString().equals("请上传清晰的本人身份证正面")) {
                ToastUtil.showToast(text1.getText().toString());
                return;
            }

        }
        if (StringUtil.isNullOrEmpty(driverEntity.antiidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_id_card).getTop());
            ToastUtil.showToast("请上传本人身份证反面");
            return;
        }
        if (!StringUtil.isNullOrEmpty(driverEntity.antiidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_id_card).getTop());
            if (text2.getText().toString().equals("请上传清晰的本人身份证反面")) {
                ToastUtil.showToast(text2.getText().toString());
                return;
            }

        }
        // Checked only while llInformation is visible, so with the ID fields hidden, empty values
        // pass.
        if (StringUtil.isNullOrEmpty(etUserName.getText().toString()) && llInformation.getVisibility() == View.VISIBLE) {
            etUserName.requestFocus();
            ToastUtil.showToast("请输入姓名");
            return;
        }
        String idCard = etUserIdCard.getText().toString();
        if (StringUtil.isNullOrEmpty(idCard) && llInformation.getVisibility() == View.VISIBLE) {
            etUserIdCard.requestFocus();
            ToastUtil.showToast("请输入身份证号");
            return;
        }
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
        if (StringUtil.isNullOrEmpty(driverEntity.driverPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card2).getTop());
            ToastUtil.showToast("请上传驾驶证正副页");
            return;
        }
        if (!StringUtil.isNullOrEmpty(driverEntity.driverPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card2).getTop());
            if (text3.getText().toString().equals("请上传清晰的驾驶证正副页")) {
                ToastUtil.showToast(text3.getText().toString());
                return;
            }

        }
        // Same rule for the licence fields, gated by llInformation1.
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
        if (StringUtil.isNullOrEmpty(driverEntity.qualificationsFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card5).getTop());
            ToastUtil.showToast("请上传从业资格证");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.drivingPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card3).getTop());
            ToastUtil.showToast("请上传行驶证正页");
            return;
        }
        if (!StringUtil.isNullOrEmpty(driverEntity.drivingPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card3).getTop());
            if (text4.getText().toString().equals("请上传清晰的行驶证正页")) {
                ToastUtil.showToast(text4.getText().toString());
                return;
            }

        }
        if (StringUtil.isNullOrEmpty(driverEntity.antiDrivingPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card3).getTop());
            ToastUtil.showToast("请上传行驶证副页");
            return;
        }
        if (!StringUtil.isNullOrEmpty(driverEntity.antiDrivingPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card3).getTop());
            if (text5.getText().toString().equals("请上传清晰的行驶证副页")) {
                ToastUtil.showToast(text5.getText().toString());
                return;
            }

        }
        // Both the prefix and the trimmed plate must be non-empty, otherwise focus goes to the
        // plate field. The joined, upper-cased plate is checked for 挂 first: any plate containing
        // it, such as 皖A1234挂, stops with a prompt to upload the tractor's vehicle licence.
        // Otherwise the plate must match REGEX_CAR_NO before the remaining checks run.
        if (btnCarNoType.getText().toString().length() != 0 && etCarNo.getText().toString().trim().length() != 0) {
            if ((btnCarNoType.getText().toString() + etCarNo.getText().toString()).toUpperCase().indexOf("挂") != -1) {
                ToastUtil.showToast("请上传牵引车行驶证");
                return;
            } else {
                if (!(btnCarNoType.getText().toString() + etCarNo.getText().toString()).toUpperCase().matches(REGEX_CAR_NO)) {
                    ToastUtil.showToast("请输入正确的车牌号");
                    return;
                }else {
                    // The vehicle fields are required only while llInformation2 is visible, which
                    // the code here sets after a vehicle licence OCR succeeds.
                    if (StringUtil.isNullOrEmpty(driverVin.getText().toString())&& llInformation2.getVisibility() == View.VISIBLE) {
                        driverVin.requestFocus();
                        ToastUtil.showToast("请输入车架号");
                        return;
                    }
                    if (StringUtil.isNullOrEmpty(carType.getText().toString())&& llInformation2.getVisibility() == View.VISIBLE) {
                        carType.requestFocus();
                        ToastUtil.showToast("请输入车辆类型");
                        return;
                    }
                    if (StringUtil.isNullOrEmpty(carKg.getText().toString())&& llInformation2.getVisibility() == View.VISIBLE) {
                        carKg.requestFocus();
                        ToastUtil.showToast("请输入整备质量");
                        return;
                    }
                    // The road transport permit has no OCR, so only its upload id is checked.
                    if (StringUtil.isNullOrEmpty(driverEntity.roadLicenseFile)) {
                        scrollView.scrollTo(0, findViewById(R.id.rl_card4).getTop());
                        ToastUtil.showToast("请上传道路运输证(营运证)照片");
                        return;
                    }
                    // Form values go into driverEntity only when non-empty. A value stored earlier
                    // by OCR therefore remains if the user later cleared the field.
                    if (!StringUtil.isNullOrEmpty(driverVin.getText().toString())) {
                        driverEntity.vin = driverVin.getText().toString();
                    }

                    if (!StringUtil.isNullOrEmpty(startDate.getText().toString())) {
                        driverEntity.idValidFrom = startDate.getText().toString();
                    }
                    if (!StringUtil.isNullOrEmpty(endDate.getText().toString())) {
                        driverEntity.idValidTo = endDate.getText().toString();
                    }
                    if (!StringUtil.isNullOrEmpty(startDriverDate.getText().toString())) {
                        driverEntity.validPeriodFrom = startDriverDate.getText().toString();
                    }
                    if (!StringUtil.isNullOrEmpty(endDriverDate.getText().toString())) {
                        driverEntity.validPeriodTo = endDriverDate.getText().toString();
                    }
                    if (!StringUtil.isNullOrEmpty(driverType.getText().toString())) {
                        driverEntity.vehicleClass = driverType.getText().toString();
                    }
                    if (!StringUtil.isNullOrEmpty(carKg.getText().toString())) {
                        driverEntity.tonnage = carKg.getText().toString();
                    }
                    if (!StringUtil.isNullOrEmpty(carType.getText().toString())) {
                        driverEntity.licenseType = carType.getText().toString();
                    }
                    // The OCR-read ID number takes priority over the typed one. If OCR read a
                    // number and the user then edited the field, the OCR value is what gets sent.
                    if (!StringUtil.isNullOrEmpty(idCardNo)) {
                        driverEntity.idCard = idCardNo;
                    } else {
                        driverEntity.idCard = idCard;
                    }
                    // address is set only by a complete ID-front OCR. If it is still null, the
                    // filter leaves it out of the JSON.
                    driverEntity.idCardAddress = address;
                    driverEntity.carNo = (btnCarNoType.getText().toString() + etCarNo.getText().toString()).toUpperCase();
                    driverEntity.name = etUserName.getText().toString();
                    showLoadingDialog();
                    // Request code 10 sends the reply to the submit branch of responseSuccess. The
                    // body is driverEntity serialized through filter.
                    CommonUtil.getService().requestAuth(JSON.toJSONString(driverEntity, filter)).enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));

                }


            }
        } else {
            etCarNo.requestFocus();

            ToastUtil.showToast("请输入车牌号");
            return;
        }

    }

    /**
     * Uses only the first selected item and does nothing when the list is empty. Request code 100
     * goes to uploadImage and every other code to authUploadImage. The presenter gets the code,
     * and responseUploadImage switches on the same codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            // 已压缩且不是 GIF 时改用压缩后的图片
            String path = selectList.get(0).getPath();
            if (selectList.get(0).isCompressed() && !path.contains(".gif") && !path.contains(".GIF")) {
                path = selectList.get(0).getCompressPath();
            }
            // Hidden again in responseUploadImage.
            showLoadingDialog();
            if (requestCode == 100) {
                ((VerifyDriverDetailPresenter) mPresenter).uploadImage(100, path);
            } else {
                ((VerifyDriverDetailPresenter) mPresenter).authUploadImage(requestCode, path);

            }
        }
    }


    @Override
    public void responseRequestCommit(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity != null) {
            if (responseEntity.code.equals("10000")) {
                setResult(RESULT_OK);
            } else {
                ToastUtil.showToast(responseEntity.message);
            }
        } else {
            ToastUtil.showToast("认证提交失败");
        }
    }

    /**
     * Sends only the file name at the end of the uploaded image's URL to the OCR service. The OCR
     * type is also passed to MyCallback as the request code, so the reply comes back under that
     * type.
     */
    private void orcImage(String url, int type) {
        String substring = url.substring(url.lastIndexOf("/"));
        // The first substring keeps the leading slash and the second drops it; for example,
        // a/b/c.jpg gives /c.jpg and then c.jpg.
        CommonUtil.getService().orcImageUrl(String.valueOf(type), substring.substring(1, substring.length())).enqueue(new MyCallback(type, this, String.class));
    }

    @Override
    public void responseUploadImage(int requestCode, GalleryEntity galleryEntity) {
        hideLoadingDialog();
        Log.d("tag", "tag" + requestCode + "/" + "galleryList" + (galleryEntity == null));
        if (galleryEntity != null) {
            Log.d("tag", "id:" + galleryEntity.id + ";" + "url" + galleryEntity.url);
            if (requestCode == 200) {
                driverEntity.driverPhoto = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard3);
                orcImage(galleryEntity.url, OrcActivity.OrcDriverCard);
                tvCard3Failed.setVisibility(View.GONE);

            } else if (requestCode == 300) {
                driverEntity.drivingPhoto = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard4);
                orcImage(galleryEntity.url, OrcActivity.OrcCarCard);
                tvCard4Failed.setVisibility(View.GONE);

            } else if (requestCode == 400) {
                driverEntity.roadLicenseFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard5);
                tvCard5Failed.setVisibility(View.GONE);

            } else if (requestCode == 600) {
                driverEntity.posidCardFile = galleryEntity.id;
                driverEntity.avatarFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard1);
                // Front and back both use OrcIdCard, and responseSuccess tells them apart by
                // idCardType.
                orcImage(galleryEntity.url, OrcActivity.OrcIdCard);
                tvCard1Failed.setVisibility(View.GONE);

            } else if (requestCode == 700) {
                driverEntity.antiidCardFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, sdCard);
                orcImage(galleryEntity.url, OrcActivity.OrcIdCard);
                tvIdCard.setVisibility(View.GONE);

            } else if (requestCode == 900) {
                //提交审核
                requestNextPage();
            } else if (requestCode == 500) {
                driverEntity.antiDrivingPhoto = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, ivCard4_1);
                orcImage(galleryEntity.url, OrcActivity.OrcAntiCarCard);
                tvCard4_1Failed.setVisibility(View.GONE);

            } else if (requestCode == 800) {
                driverEntity.qualificationsFile = galleryEntity.id;
                FrescoUtil.loadUrl(galleryEntity.url, sdQcFile);
                tvQcFile.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers a posted CarNoTypeEntity here on the main thread. The method expects
     * showSelectCarnoTypeDialog to have run, since it cancels the dialog kept in that field.
     */
    public void onEventMainThread(CarNoTypeEntity entity) {
        btnCarNoType.setText(entity.carNoType);
        selectCarnoTypeDialog.cancel();
    }

    /**
     * Keeps a property only when its value is non-null and its text is neither empty nor 0. For
     * example, an int field left at 0, an empty String, or a String holding "0" are all left out
     * of the submitted JSON.
     */
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            if (value != null && !value.toString().equals("") && !value.toString().equals("0")) {
                return true;
            }
            return false;
        }
    };

    /**
     * For type 1 (no bank card on record), saves the name in UserSp, opens
     * UserBindBankCardActivity with the name and type 1, and dismisses the dialog. For any other
     * type, sets RESULT_OK. In both cases the activity then finishes.
     */
    private void showSubmitReview(final int type) {
        final UserSubmitReviewPromptDialog userSubmitReviewPromptDialog = new UserSubmitReviewPromptDialog(this);
        userSubmitReviewPromptDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                if (type == 1) {
                    UserSp.sharedInstance().RealName = etUserName.getText().toString();
                    Intent intent = getIntent(UserBindBankCardActivity.class);
                    intent.putExtra("name", etUserName.getText().toString());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    dialog.dismiss();
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        userSubmitReviewPromptDialog.show();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (requestCode == 10) {
            CommonUtil.playVoice(this, "info_submit_success");
            UserMessageCountEntitiy entity = (UserMessageCountEntitiy) responseEntity.results;
            // A bank card count of 0 or less leads to the bank-card prompt (type 1), and anything
            // higher to the plain confirmation.
            if (entity.dBankCardNum <= 0) {
                showSubmitReview(1);
            } else {
                showSubmitReview(0);
            }
        }
        if (requestCode == OrcActivity.OrcCarCard) {
            JSONObject jsonObject = JSON.parseObject((String) responseEntity.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                llInformation2.setVisibility(View.VISIBLE);
                // PlateNo is split into its first character for the prefix button and the rest for
                // the plate field; for example, 皖A12345 gives 皖 and A12345.
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("PlateNo"))) {
                    String plateno = jsonObject.getString("PlateNo");
                    if (plateno.length() > 0) {
                        btnCarNoType.setText(plateno.substring(0, 1));
                        etCarNo.setText(plateno.substring(1));
                    }
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("VIN"))) {
                    driverVin.setText(jsonObject.getString("VIN"));
                    driverEntity.vin = jsonObject.getString("VIN");
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("VType"))) {
                    carType.setText(jsonObject.getString("VType"));
                    driverEntity.licenseType = jsonObject.getString("VType");
                }
                text4.setText("行驶证（正页）");
                text4.setBackgroundResource(R.drawable.blue_view_bg);
                text4.setTextSize(14);
            } else {
                text4.setText("请上传清晰的行驶证正页");
                text4.setBackgroundResource(R.drawable.red_view_bg);
                text4.setTextSize(10);
            }

        }
        if (requestCode == OrcActivity.OrcAntiCarCard) {
            JSONObject jsonObject = JSON.parseObject((String) responseEntity.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                llInformation2.setVisibility(View.VISIBLE);

                text5.setText("行驶证（副页）");
                text5.setBackgroundResource(R.drawable.blue_view_bg);
                text5.setTextSize(14);
                // Both vehicle licence replies write licenseType, so whichever reply arrives last
                // sets it.
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("VType"))) {
                    carType.setText(jsonObject.getString("VType"));
                    driverEntity.licenseType = jsonObject.getString("VType");
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("UnladenMass"))) {
                    carKg.setText(jsonObject.getString("UnladenMass"));
                    driverEntity.tonnage = jsonObject.getString("UnladenMass");
                }
            } else {
                text5.setText("请上传清晰的行驶证副页");
                text5.setBackgroundResource(R.drawable.red_view_bg);
                text5.setTextSize(10);
            }

        }
        // Front and back replies both arrive here, and idCardType, set when the slot was tapped,
        // picks the branch. The front needs Name, Address and IDNum all present; otherwise it is
        // marked unclear even though ErrorCode is 0.
        if (requestCode == OrcActivity.OrcIdCard) {
            JSONObject jsonObject = JSON.parseObject((String) responseEntity.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                if (idCardType == 0) {
                    if (!StringUtil.isNullOrEmpty(jsonObject.getString("Name")) && !StringUtil.isNullOrEmpty(jsonObject.getString("Address")) && !StringUtil.isNullOrEmpty(jsonObject.getString("IDNum"))) {
                        etUserName.setText(jsonObject.getString("Name"));
                        name = jsonObject.getString("Name");
                        address = jsonObject.getString("Address");
                        driverEntity.idCard = jsonObject.getString("IDNum");
                        etUserIdCard.setText(idCardNo = jsonObject.getString("IDNum"));
                        llInformation.setVisibility(View.VISIBLE);
                        text1.setText("本人身份证正面");
                        text1.setBackgroundResource(R.drawable.blue_view_bg);
                        text1.setTextSize(14);

                    } else {
                        text1.setText("请上传清晰的本人身份证正面");
                        text1.setBackgroundResource(R.drawable.red_view_bg);
                        text1.setTextSize(10);
                    }
                } else if (idCardType == 1) {
                    // ExpiryDate is taken as two hyphen-joined parts, with the value null-null
                    // treated as missing. Each eight-digit part is cut after 4 and 6 characters
                    // into year, month and day and rejoined with hyphens; an end part of 长期 is
                    // kept as is. The toggles are disabled so the OCR result stands, and the
                    // matching one is highlighted.
                    if (!StringUtil.isNullOrEmpty(jsonObject.getString("ExpiryDate")) && !jsonObject.getString("ExpiryDate").equals("null-null")) {
                        idValidTo = jsonObject.getString("ExpiryDate");
                        isYes.setEnabled(false);
                        isNo.setEnabled(false);
                        llInformation.setVisibility(View.VISIBLE);
                        if (idValidTo.split("-")[1].equals("长期")) {
                            time2 = idValidTo.split("-")[1];
                            driverEntity.idValidTo = "长期";
                            isYes.setBackgroundResource(R.drawable.alera_btn_bg);
                            isYes.setTextColor(Color.parseColor("#FFFFFF"));
                            isNo.setTextColor(Color.parseColor("#333333"));
                            isNo.setBackgroundResource(R.drawable.gray1_btn_bg);
                        } else {
                            time2 = idValidTo.split("-")[1].substring(0, 4) + "-" + idValidTo.split("-")[1].substring(4, 6) + "-" + idValidTo.split("-")[1].substring(6);
                            driverEntity.idValidTo = time2;
                            isYes.setBackgroundResource(R.drawable.gray1_btn_bg);
                            isYes.setTextColor(Color.parseColor("#333333"));
                            isNo.setTextColor(Color.parseColor("#FFFFFF"));
                            isNo.setBackgroundResource(R.drawable.alera_btn_bg);
                        }
                        time1 = idValidTo.split("-")[0].substring(0, 4) + "-" + idValidTo.split("-")[0].substring(4, 6) + "-" + idValidTo.split("-")[0].substring(6);
                        driverEntity.idValidFrom = time1;
                        startDate.setText(time1);

                        endDate.setText(time2);
                        text2.setText("本人身份证反面");
                        text2.setBackgroundResource(R.drawable.blue_view_bg);
                        text2.setTextSize(14);


                    } else {
                        text2.setText("请上传清晰的本人身份证反面");
                        text2.setBackgroundResource(R.drawable.red_view_bg);
                        text2.setTextSize(10);
                    }
                }
            } else {
                // When ErrorCode is not 0, the warning goes to the side that matches idCardType,
                // and only if that side's upload id is set.
                if (!StringUtil.isNullOrEmpty(driverEntity.posidCardFile) && idCardType == 0) {
                    if (jsonObject.getIntValue("ErrorCode") != 0) {
                        text1.setText("请上传清晰的本人身份证正面");
                        text1.setBackgroundResource(R.drawable.red_view_bg);
                        text1.setTextSize(10);
                    }
                } else if (!StringUtil.isNullOrEmpty(driverEntity.antiidCardFile) && idCardType == 1) {
                    if (jsonObject.getIntValue("ErrorCode") != 0) {
                        text2.setText("请上传清晰的本人身份证反面");
                        text2.setBackgroundResource(R.drawable.red_view_bg);
                        text2.setTextSize(10);
                    }
                }


            }

        }
        if (requestCode == OrcActivity.OrcDriverCard) {
            JSONObject jsonObject = JSON.parseObject((String) responseEntity.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                llInformation1.setVisibility(View.VISIBLE);

                text3.setText("驾驶证正页和副页");
                text3.setBackgroundResource(R.drawable.blue_view_bg);
                text3.setTextSize(14);
                // ValidFrom and ValidTo are used as given, without reformatting. Authority goes
                // only into driverEntity and has no visible field.
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("ValidFrom"))) {
                    driverTime1 = jsonObject.getString("ValidFrom");
                    driverEntity.validPeriodFrom = driverTime1;
                    startDriverDate.setText(driverTime1);
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Authority"))) {
                    driverEntity.issuingOrganizations = jsonObject.getString("Authority");
                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("ValidTo"))) {
                    driverTime2 = jsonObject.getString("ValidTo");
                    // The licence toggles are disabled once OCR supplies an end date, and a
                    // ValidTo of 长期 selects the long-term one.
                    isDriverYes.setEnabled(false);
                    isDriverNo.setEnabled(false);
                    // 如果驾驶证有效期为长期，单选框默认选上
                    if (driverTime2.equals("长期")) {
                        driverEntity.validPeriodTo = "长期";
                        endDriverDate.setText(driverTime2);
                        isDriverYes.setBackgroundResource(R.drawable.alera_btn_bg);
                        isDriverYes.setTextColor(Color.parseColor("#FFFFFF"));
                        isDriverNo.setTextColor(Color.parseColor("#333333"));
                        isDriverNo.setBackgroundResource(R.drawable.gray1_btn_bg);
                    } else {
                        driverEntity.validPeriodTo = driverTime2;
                        isDriverYes.setBackgroundResource(R.drawable.gray1_btn_bg);
                        isDriverYes.setTextColor(Color.parseColor("#333333"));
                        isDriverNo.setTextColor(Color.parseColor("#FFFFFF"));
                        isDriverNo.setBackgroundResource(R.drawable.alera_btn_bg);

                        endDriverDate.setText(driverTime2);
                    }

                }
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Class"))) {
                    driverType.setText(jsonObject.getString("Class"));
                    driverEntity.vehicleClass = jsonObject.getString("Class");
                }
            } else {
                text3.setText("请上传清晰的驾驶证正副页");
                text3.setBackgroundResource(R.drawable.red_view_bg);
                text3.setTextSize(10);
            }

        }

    }

    @Override
    public void responseFail(int requestCode, String responseFlag, String errMsg) {
        hideLoadingDialog();
        ToastUtil.showToast(errMsg);
        if (requestCode == OrcActivity.OrcIdCard) {
            if (!StringUtil.isNullOrEmpty(driverEntity.antiidCardFile) && idCardType == 1) {
                if (errMsg.equals("OCR识别失败") || errMsg.equals("请求错误")) {
                    text2.setText("请上传清晰的本人身份证反面");
                    text2.setBackgroundResource(R.drawable.red_view_bg);
                    text2.setTextSize(10);
                }
            }
            if (!StringUtil.isNullOrEmpty(driverEntity.posidCardFile) && idCardType == 0) {
                if (errMsg.equals("OCR识别失败") || errMsg.equals("请求错误")) {
                    text1.setText("请上传清晰的本人身份证正面");
                    text1.setBackgroundResource(R.drawable.red_view_bg);
                    text1.setTextSize(10);
                }
            }
        }
        if (requestCode == OrcActivity.OrcDriverCard) {
            if (!StringUtil.isNullOrEmpty(driverEntity.driverPhoto) && idCardType == 4) {
                if (errMsg.equals("OCR识别失败") || errMsg.equals("请求失败")) {
                    text3.setText("请上传清晰的驾驶证正副页");
                    text3.setBackgroundResource(R.drawable.red_view_bg);
                    text3.setTextSize(10);
                }
            }
        }
        if (requestCode == OrcActivity.OrcCarCard) {
            if (!StringUtil.isNullOrEmpty(driverEntity.drivingPhoto)) {
                if (errMsg.equals("OCR识别失败") || errMsg.equals("请求失败")) {
                    text4.setText("请上传清晰的行驶证正页");
                    text4.setBackgroundResource(R.drawable.red_view_bg);
                    text4.setTextSize(10);
                }
            }
        }
        if (requestCode == OrcActivity.OrcAntiCarCard) {
            if (!StringUtil.isNullOrEmpty(driverEntity.antiDrivingPhoto)) {
                if (errMsg.equals("OCR识别失败") || errMsg.equals("请求失败")) {
                    text5.setText("请上传清晰的行驶证副页");
                    text5.setBackgroundResource(R.drawable.red_view_bg);
                    text5.setTextSize(10);
                }
            }
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail;
    }

}
