/*
 * Lets a driver add or edit a bank card through a form that checks the card number with the server
 * before it accepts it. Card details come from typing, from a camera OCR screen, or from a server
 * lookup. A lookup runs when the number field loses focus or the keyboard action fires, and the
 * result is kept in cardEntity. When the owner name differs from the stored real name, the form
 * also asks for an ID number and, for cards with no stored record, front and back ID photos. Each
 * photo is uploaded and then sent for OCR, and the OCR result sets a status label that the submit
 * check reads. Network replies come back through the view-interface methods and the numbered
 * responseSuccess and responseFail callbacks.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BankCardEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.db.entity.VerifyBankCardEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserBindBankCardPresenter;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.orc.OrcActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserBindBankCardView;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the view for UserBindBankCardPresenter and as the MyCallBackListener for direct upload
 * and OCR calls. Those calls are told apart only by the integer request code passed to MyCallback.
 */
public class UserBindBankCardActivity extends BaseActivity implements IUserBindBankCardView, MyCallBackListener {
    @BindView(R.id.user_bind_bank_owner_idcardNo)
    EditText etIdCard;
    @BindView(R.id.user_bind_bank_number)
    EditText etCardNumber;
    @BindView(R.id.user_bind_bank_owner)
    EditText etCardOwner;
    @BindView(R.id.user_bind_bank_name)
    TextView tvBankName;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.btn_genius)
    TextView btnGenius;
    @BindView(R.id.carrier_member_post_id_card_image)
    SimpleDraweeView postIdImage;
    @BindView(R.id.carrier_member_anti_id_card_image)
    SimpleDraweeView antiIdImage;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdCard;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_idcard)
    RelativeLayout reIdCard;
    @BindView(R.id.text1)
    TextView tvText1;
    @BindView(R.id.text2)
    TextView tvText2;
    @BindView(R.id.user_bind_bank_phone)
    EditText etCardPhone;

    /**
     * Collects the uploaded ID image ids and, after a lookup finds an existing card, that card's
     * id; requestAddCard reads all three.
     */
    private BankCardEntity bankCardEntity = new BankCardEntity();
    /**
     * Result of the last successful card-number lookup; null means the current number is
     * unverified, and requestAddCard refuses to submit while it is null.
     */
    private VerifyBankCardEntity cardEntity;
    /**
     * Card passed in for editing; null means a new card is being added.
     */
    private UserBankCardEntity card;
    /**
     * Launch mode read from the intent; 1 makes a successful save open MainActivity instead of
     * returning RESULT_OK.
     */
    private int type;

    @Override
    public void getIntentValue() {
        card = (UserBankCardEntity) getIntent().getSerializableExtra("card");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserBindBankCardPresenter();
    }

    /**
     * Needs card and type already read by getIntentValue, because it branches on card to choose
     * between edit and add mode.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        if (card != null) {
            tvBankName.setText(card.bankName);
            etCardNumber.setText(card.cardNo);
            etCardOwner.setText(card.cardName);
            // The ID-number row is shown only when the card owner is not the registered real name,
            // matching the rule the shared watcher applies later.
            if (!card.cardName.equals(UserSp.sharedInstance().RealName)) {
                reIdCard.setVisibility(View.VISIBLE);
                etIdCard.setText(card.idCard);
            } else {
                reIdCard.setVisibility(View.GONE);
                etIdCard.setText("");
            }
            tvTitle.setText("修改银行卡");
            btnCommit.setText("确认修改");
            // Seeds cardEntity from the card being edited so the unchanged card counts as
            // verified. This works because the number text is set before the clearing watcher is
            // attached below.
            cardEntity = new VerifyBankCardEntity();
            cardEntity.bank = card.bankName;
            cardEntity.logo = card.bankLogo;
        } else {
            // In add mode the owner defaults to the registered real name, which keeps the
            // ID-number rows hidden unless the user changes it.
            if (UserSp.sharedInstance().RealName != null) {
                etCardOwner.setText(UserSp.sharedInstance().RealName);
            }
            String specialText = getString(R.string.txt_bind_bank);
            SpannableString spannableString = new SpannableString(specialText);
            // Makes the five characters just before the last one clickable. For example, with a
            // 20-character string the span runs from index 14 up to 19, leaving the final
            // character plain.
            int start = specialText.length() - 6;
            int end = specialText.length() - 1;
            // Tapping the span opens AboutActivity, and the span is drawn in the app's blue color.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = getIntent(AboutActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.blue_19));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            btnGenius.setText(spannableString);
            // 使点击事件有效,高亮显示
            btnGenius.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Prefilled texts were set before the watchers were attached, so commit stays disabled
        // until a later edit of a watched field runs the shared watcher.
        btnCommit.setEnabled(false);
        // Runs a lookup on the send or done IME action, or on an Enter key-down. Returning false
        // leaves the default handling, such as closing the keyboard, in place.
        etCardNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    verifyBankCard();
                    return false;
                }
                return false;
            }
        });
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the card number invalidates the previous lookup. Code that sets
                // the number and then calls verifyBankCard, such as the OCR result path, first
                // clears cardEntity and then fills it again.
                cardEntity = null;
            }
        });
        // The shared watcher is a field initializer, so it already exists here even though it is
        // declared after this method.
        etCardNumber.addTextChangedListener(watcher);
        etCardOwner.addTextChangedListener(watcher);
        tvBankName.addTextChangedListener(watcher);
    }


    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Compares the owner text with the registered real name on every change to number,
            // owner or bank name.
            if (!etCardOwner.getText().toString().equals(UserSp.sharedInstance().RealName)) {
                reIdCard.setVisibility(View.VISIBLE);
                // The photo-upload row appears only when no lookup has happened yet or the lookup
                // found no stored card record.
                if (cardEntity == null || cardEntity.bankCard == null)
                    llIdCard.setVisibility(View.VISIBLE);
            } else {
                reIdCard.setVisibility(View.GONE);
                llIdCard.setVisibility(View.GONE);
                etIdCard.setText("");

            }
            // Commit is enabled once number, bank name and owner are all non-empty; the remaining
            // rules are checked in requestAddCard.
            btnCommit.setEnabled(etCardNumber.getText().length() > 0
                    && tvBankName.getText().length() > 0
                    && etCardOwner.getText().length() > 0);
        }
    };

    @OnClick({R.id.back_btn, R.id.btn_camera, R.id.commit_btn, R.id.carrier_member_post_id_card_image, R.id.carrier_member_anti_id_card_image})
    public void click(View view) {
        // Clicks go through only when BtnClickUtil.isFastClick returns true; otherwise the tap is
        // ignored.
        if (!BtnClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_camera:
                initPermission();
                break;
            case R.id.carrier_member_post_id_card_image:
                // 600 and 700 are request codes that carry through selection, upload and
                // responseSuccess to tell the front image from the back image.
                showPicker(600);
                break;
            case R.id.carrier_member_anti_id_card_image:
                showPicker(700);
                break;
            case R.id.commit_btn:
                requestAddCard();
        }
    }

    /**
     * Opens a single-image picker with camera, compression and free cropping. The chosen image
     * comes back in onActivityResult under the given request code.
     */
    private void showPicker(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//单选or多选
                .previewImage(true)//是否可预览图片
                .isGif(true)//是否显示gif图片
                .isCamera(true)//是否显示拍照按钮
                .compress(true)   //是否压缩
                .enableCrop(true)//是否裁剪 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .forResult(requestCode);



    }


    /*检查权限*/
    private void initPermission() {
        // Opens the OCR screen in bank-card mode at once if camera permission is granted.
        // Otherwise it asks for permission with request code 1, or shows a rationale dialog first.
        String permissions[] = {Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(this, permissions[0])
                != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, the system request is left to the dialog's confirm button.
            if (shouldRequest()) {
                return;
            }
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            //有权限，调用照相机拍照
            Intent intent = getIntent(OrcActivity.class);
            intent.putExtra("pid", OrcActivity.OrcBankCard);
            startActivityForResult(intent, 100);
        }
    }

    //是否因为之前曾经请求过权限而没有允许，所以需要给用户做出解释
    private boolean shouldRequest() {
        // Returns true, after showing the dialog, only when the system says a rationale should be
        // shown for the camera permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            explainDialog();
            return true;
        }
        return false;
    }


    /**
     * Confirming requests the camera permission again with code 1, and cancelling just closes the
     * dialog.
     */
    private void explainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("应用需要获取您的相机权限,是否授权？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String permissions[] = {Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(UserBindBankCardActivity.this,
                        permissions, 1);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, launches the same OCR screen as initPermission with request code 100. A
        // denial does nothing.
        if ((requestCode == 1) || (requestCode == 2)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = getIntent(OrcActivity.class);
                intent.putExtra("pid", OrcActivity.OrcBankCard);
                startActivityForResult(intent, 100);
            }
        }
    }

    /**
     * Handles only RESULT_OK results: 100 is the OCR screen, and 600 and 700 are the ID image
     * picks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 100:
                    JSONObject jsonObject = JSONObject.parseObject(data.getStringExtra("result"));
                    // This local holds the OCR result format and hides the activity's launch-type
                    // field. Format 1 gives cardNo and bankName keys, and any other format gives
                    // CardNum.
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        etCardNumber.setText(jsonObject.getString("cardNo"));
                        tvBankName.setText(jsonObject.getString("bankName"));
                        verifyBankCard();
                    } else {
                        // With a non-1 format the number is filled and verified only if OCR found
                        // one; the bank name then comes from the lookup.
                        if (jsonObject.getString("CardNum") != null) {
                            etCardNumber.setText(jsonObject.getString("CardNum"));
                            verifyBankCard();
                        }
                    }
                    break;
                case 600:
                case 700:
                    // Only the first selected image is used, and an empty selection uploads
                    // nothing.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        String path = selectList.get(0).getPath();
                        // Sends the compressed file when the picker produced one, or the original
                        // path otherwise.
                        if (selectList.get(0).isCompressed()) {
                            path = selectList.get(0).getCompressPath();
                        }
                        File file = new File(path);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                        // Passes the pick's request code to MyCallback so responseSuccess knows
                        // which side of the ID was uploaded.
                        CommonUtil.getService().uploadImage(part).enqueue(new MyCallback(requestCode, this, GalleryEntity.class));
                    }
            }
        }
    }

    /**
     * Validation stops at the first failing rule with a toast, in this order: phone, ID number, ID
     * photos and their OCR status, card number, owner name, then lookup.
     */
    private void requestAddCard() {
        String name = etCardOwner.getText().toString();
        String cardNumber = etCardNumber.getText().toString();
        String bankName = tvBankName.getText().toString();
        String cardPhone = etCardPhone.getText().toString();

        // The reserved phone is optional, but any value given must pass StringUtil.isPhoneStr.
        if (!StringUtil.isNullOrEmpty(cardPhone)) {
            if (!StringUtil.isPhoneStr(cardPhone)) {
                ToastUtil.showToast("请填写正确的预留电话");
                return;
            }
        }

        String idNumber = "";
        // idNumber stays empty when the ID row is hidden, so the request then sends an empty
        // idCard.
        if (reIdCard.getVisibility() == View.VISIBLE) {
            idNumber = etIdCard.getText().toString();
            if (StringUtil.isNullOrEmpty(idNumber)) {
                ToastUtil.showToast("请填写该银行卡户主身份证号");
                return;
            }

        }
        // Both upload ids must be present, and neither status label may show the failure text set
        // by responseSuccess or responseFail. The exact-text comparison means a label that has not
        // yet received an OCR result still passes.
        if (llIdCard.getVisibility() == View.VISIBLE) {
            if (StringUtil.isNullOrEmpty(bankCardEntity.posIdCard)) {
                ToastUtil.showToast("请上传收款人身份证正面");
                return;
            }

            if (StringUtil.isNullOrEmpty(bankCardEntity.antiIdCard)) {
                ToastUtil.showToast("请上传收款人身份证反面");
                return;
            }

            if (tvText1.getText().equals("请上传清晰的身份证正面")) {
                ToastUtil.showToast("请上传清晰的身份证正面");
                return;
            }

            if (tvText2.getText().equals("请上传清晰的身份证反面")) {
                ToastUtil.showToast("请上传清晰的身份证反面");
                return;
            }

        }

        if (StringUtil.isNullOrEmpty(cardNumber)) {
            ToastUtil.showToast("请填写银行卡号");
            return;
        }

        if (StringUtil.isNullOrEmpty(name)) {
            ToastUtil.showToast("请填写开户人姓名");
            return;
        }

        // Submitting needs a lookup for the current number; editing the number after a lookup
        // forces a new one.
        if (cardEntity == null) {
            ToastUtil.showToast("银行卡开户行未验证");
            return;
        }

        JSONObject paramsStr = new JSONObject();
        // When editing, the card's id is sent. A later bankCardEntity.id from a lookup that
        // matched a stored card overwrites it.
        if (card != null && !StringUtil.isNullOrEmpty(card.id)) {
            paramsStr.put("id", card.id);
        }
        if (cardEntity == null) {
            paramsStr.put("bankLogo", "");
            paramsStr.put("bankName", bankName);
        } else {
            paramsStr.put("bankLogo", cardEntity.logo);
            paramsStr.put("bankName", cardEntity.bank);
        }
        paramsStr.put("cardNo", cardNumber);
        paramsStr.put("idCard", idNumber);
        paramsStr.put("cardName", name);

        if (!StringUtil.isNullOrEmpty(bankCardEntity.posIdCard)) {
            paramsStr.put("posIdCard", bankCardEntity.posIdCard);
        }
        if (!StringUtil.isNullOrEmpty(bankCardEntity.antiIdCard)) {
            paramsStr.put("antiIdCard", bankCardEntity.antiIdCard);
        }
        if (!StringUtil.isNullOrEmpty(bankCardEntity.id)) {
            paramsStr.put("id", bankCardEntity.id);
        }
        // The reserved phone value is sent under the bankNo key.
        paramsStr.put("bankNo", cardPhone);

        showLoadingDialog();
        ((UserBindBankCardPresenter) mPresenter).addBankCard(paramsStr.toJSONString());

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bind_bank_card;
    }

    @Override
    public void responseAddBankCard(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            // Only code "10000" counts as success; any other code shows the server message, and a
            // null entity shows a generic failure toast.
            if (entity.code.equals("10000")) {
                ToastUtil.showToast("银行卡绑定成功");
                // Launch type 1 opens MainActivity without finishing this screen. Other launches
                // return RESULT_OK to the caller and close.
                if (type == 1) {
                    startActivity(getIntent(MainActivity.class));
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else
                ToastUtil.showToast(entity.message);
        } else {
            ToastUtil.showToast("添加失败");
        }
    }

    /**
     * A null entity means the lookup failed and leaves cardEntity null, so submit stays blocked.
     */
    @Override
    public void responseVerifyBankCard(VerifyBankCardEntity entity) {
        hideLoadingDialog();
        if (entity != null) {
            cardEntity = entity;
            // When the server already holds this card, its bank, owner and ID number fill the form
            // and its id is kept for the add request. Setting the owner runs the shared watcher
            // again.
            if (cardEntity.bankCard != null) {
                tvBankName.setText(cardEntity.bankCard.bankName);
                etCardOwner.setText(cardEntity.bankCard.cardName);
                etIdCard.setText(cardEntity.bankCard.idCard);
                bankCardEntity.id = cardEntity.bankCard.id;
                ToastUtil.showToast("该银行卡片已存在，可直接添加！");
            } else {
                // Clears any id from an earlier matched lookup so a new card is not sent with a
                // stale id.
                bankCardEntity.id = null;
                tvBankName.setText(cardEntity.bank);
            }
        } else
            ToastUtil.showToast("银行卡号有误");

    }

    private void verifyBankCard() {
        // A blank or whitespace-only number sends no request and shows no loading dialog. The
        // untrimmed text is what gets sent.
        if (etCardNumber.getText().toString().trim().length() > 0) {
            showLoadingDialog();
            JSONObject params = new JSONObject();
            params.put("bank_card", etCardNumber.getText().toString());
            ((UserBindBankCardPresenter) mPresenter).verifyBankCard(params.toJSONString());
        }
    }

    /**
     * On each touch-down, if the card number field has focus and CommonUtil.isShouldHideKeyboard
     * agrees for this event, focus is dropped and a lookup starts. The event is then dispatched
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {

                if (view.getId() == R.id.user_bind_bank_number
                        && CommonUtil.isShouldHideKeyboard(view, ev)) {
                    view.clearFocus();
                    verifyBankCard();
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Routes by request code. 600 and 700 are finished uploads, which start OCR replies coded 500
     * for the front and 400 for the back. Those replies set the status labels that requestAddCard
     * checks.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // Stores the uploaded image id on bankCardEntity and shows the image before OCR is
        // requested.
        if (requestCode == 600 || requestCode == 700) {
            GalleryEntity uploaded = (GalleryEntity) entity.results;
            if (requestCode == 600) {
                ///身份证添加
                bankCardEntity.posIdCard = uploaded.id;
                FrescoUtil.loadUrl(uploaded.url, postIdImage);
                CommonUtil.getService().orcImageUrl(String.valueOf(OrcActivity.OrcIdCard), uploaded.getImageUrlId(uploaded.url)).enqueue(new MyCallback(500, this, String.class));
            } else {
                bankCardEntity.antiIdCard = uploaded.id;
                FrescoUtil.loadUrl(uploaded.url, antiIdImage);
                CommonUtil.getService().orcImageUrl(String.valueOf(OrcActivity.OrcIdCard), uploaded.getImageUrlId(uploaded.url)).enqueue(new MyCallback(400, this, String.class));
            }
        }

        // On front OCR success (ErrorCode 0) the recognised name and ID number replace the form
        // values. Setting the owner name runs the shared watcher again.
        if (requestCode == 500) {
            JSONObject jsonObject = JSON.parseObject((String) entity.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                etCardOwner.setText(jsonObject.getString("Name"));
                etIdCard.setText(jsonObject.getString("IDNum"));
                tvText1.setText("身份证正面上传成功");
                tvText1.setBackgroundResource(R.drawable.blue_view_bg);
            } else {
                tvText1.setText("请上传清晰的身份证正面");
                tvText1.setBackgroundResource(R.drawable.red_view_bg);
            }

        }
        if (requestCode == 400) {
            JSONObject jsonObject = JSON.parseObject((String) entity.results);
            if (jsonObject.getIntValue("ErrorCode") == 0) {
                tvText2.setText("身份证反面上传成功");
                tvText2.setBackgroundResource(R.drawable.blue_view_bg);
            } else {
                tvText2.setText("请上传清晰的身份证反面");
                tvText2.setBackgroundResource(R.drawable.red_view_bg);
            }

        }

    }

    /**
     * A failed OCR call sets the same failure text as an unreadable image, so requestAddCard
     * blocks until a new image is uploaded. Failed uploads (600, 700) only log.
     */
    @Override
    public void responseFail(int requestCode, String code, String errorStr) {
        Log.d(code, requestCode + errorStr);
        if (requestCode == 500){
            tvText1.setText("请上传清晰的身份证正面");
            tvText1.setBackgroundResource(R.drawable.red_view_bg);
        }

        if (requestCode == 400){
            tvText2.setText("请上传清晰的身份证反面");
            tvText2.setBackgroundResource(R.drawable.red_view_bg);
        }
    }
}
