/*
 * Lets a driver confirm delivery of an order by checking an agree box, drawing a signature,
 * choosing a payout bank card, rating, and optionally attaching up to three receipt photos.
 * Receipt photos go from showPicker through onActivityResult to the presenter's upload, and each
 * reply comes back to responseUploadImage, which records the returned id per slot. Commit runs
 * requestSign, which saves and uploads the signature image under code 100. That reply builds the
 * sign JSON from the order, card tag, rating and receipt ids. responseSign then closes the screen
 * with RESULT_OK on success.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserSignPresenter;
import com.milarel.wlhy.driver.ui.activity.user.UserBankCardListActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserSignView;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.FileUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.milarel.wlhy.driver.util.fresco.MyBitmapUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserSignActivity extends BaseActivity implements IUserSignView {
    /**
     * Order passed in under the "order" extra; its id is read when the sign JSON is built after
     * the signature upload.
     */
    private DeliveryOrderEntity order;
    /**
     * Becomes true at the first stroke on the pad and is set nowhere else in this class;
     * requestSign refuses to submit while it is false.
     */
    private boolean isSigned=false;
    @BindView(R.id.user_sign_agree_checkbox)
    CheckBox cbAgree;
    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @BindView(R.id.user_sign_review_driver_rating)
    RatingBar ratingBar;
    @BindView(R.id.user_sign_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.user_sign_card1_btn)
    ImageButton btnCard1;
    @BindView(R.id.user_sign_card2_image)
    SimpleDraweeView ivCard2;
    @BindView(R.id.user_sign_card2_btn)
    ImageButton btnCard2;
    @BindView(R.id.user_sign_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.user_sign_card3_btn)
    ImageButton btnCard3;
    @BindView(R.id.add_user_sign_card_btn)
    TextView btnAddCard;
    @BindView(R.id.user_sign_card1_image_rellay)
    RelativeLayout rellayCard1;
    @BindView(R.id.user_sign_card2_image_rellay)
    RelativeLayout rellayCard2;
    @BindView(R.id.user_sign_card3_image_rellay)
    RelativeLayout rellayCard3;
    /**
     * The tag, not the text, carries the chosen bank card id: it stays null until a card comes
     * back from the list screen, and requestSign stops while it is null.
     */
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    /**
     * Number of receipt slots shown: 1 at start, raised to 2 and then 3 by the add button.
     */
    private int cardCount=1;
    /**
     * Holds the uploaded receipt ids (entity.id), not URLs, one per slot, in the order the uploads
     * finish.
     */
    private List<String> cardUrlList;
    /**
     * The casts to UserSignPresenter on mPresenter elsewhere in this class rely on this returning
     * that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new UserSignPresenter();
    }

    @Override
    public void getIntentValue() {
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        cardUrlList=new ArrayList<>();
        // Starts the driver rating at 5 stars; the value is read only when the sign request is
        // built.
        ratingBar.setRating(5.0f);
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                isSigned=true;
            }

            @Override
            public void onClear() {

            }

            @Override
            public void onSigned() {

            }
        });
    }
    /**
     * Opens the picker for one image, with camera, compression and free-form crop. The chosen file
     * returns to onActivityResult under the same requestCode (200, 300 or 400), which then tags
     * the upload to its slot.
     */
    private void showPicker(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isGif(true)
                .isCamera(true)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .forResult(requestCode);
    }
    @OnClick({R.id.back_btn,R.id.commit_btn,R.id.user_sign_card1_btn,R.id.user_sign_card2_btn,R.id.user_sign_card3_btn,R.id.add_user_sign_card_btn,R.id.rl_bank_card})
    public void click(View v){
        // A click is handled only when isFastClick returns true; otherwise the tap is dropped.
        if (!BtnClickUtil.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestSign();
                break;
            case R.id.user_sign_card1_btn:
                showPicker(200);
                break;
            case R.id.user_sign_card2_btn:
                showPicker(300);
                break;
            case R.id.user_sign_card3_btn:
                showPicker(400);
                break;
            case R.id.add_user_sign_card_btn:
                // Reveals slots in order: from 1 a tap shows slot 2; from 2 it shows slot 3 and
                // hides the add button, so cardCount never passes 3.
                if (cardCount==1){
                    cardCount++;
                    rellayCard2.setVisibility(View.VISIBLE);
                }else if (cardCount==2){
                    cardCount++;
                    rellayCard3.setVisibility(View.VISIBLE);
                    btnAddCard.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_bank_card:
                // Type 1 is sent to the card list; its pick returns under request code 100 and is
                // read in onActivityResult.
                Intent intent=getIntent(UserBankCardListActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,100);
                break;
            default:
                break;
        }
    }

    /**
     * Checks, in order, the agree box, the signature and the bank card tag, and at the first that
     * fails shows a toast and stops. It then writes the pad bitmap to a fixed file under the data
     * path and uploads it with code 100; that reply in responseUploadImage sends the sign request.
     */
    private void requestSign(){
        if (!cbAgree.isChecked()){
            ToastUtil.showToast("请确认货物已送达");
            return;
        }
        if (!isSigned){
            ToastUtil.showToast("请确认货物送达签名");
            return;
        }
        if (tvCardNo.getTag()==null){
            ToastUtil.showToast("请设置收款银行卡");
            return;
        }
        showLoadingDialog();
        Bitmap bitmap=mSignaturePad.getSignatureBitmap();
        File signFile = new File(FileUtil.getDataPath()+ "sign/" + "userSignImage");
        try {
            // A failure to create the folder is only printed; saving and uploading still go ahead.
            FileUtil.createParentFolder(signFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyBitmapUtils.saveBitmap(bitmap,signFile);
        ((UserSignPresenter)mPresenter).uploadImage(100,FileUtil.getDataPath()+ "sign/" + "userSignImage");
    }
    /**
     * A code of "10000" counts as success: the result is set to RESULT_OK and the screen closes.
     * Any other code shows the server message, and a null reply shows a generic error.
     */
    @Override
    public void responseSign(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity!=null){
            if (entity.code.equals("10000")){
                ToastUtil.showToast("确认收货成功");
                setResult(RESULT_OK);
                finish();
            }else {
                ToastUtil.showToast(entity.message);
            }
        }else {
            ToastUtil.showToast("请求错误");
        }

    }

    /**
     * Every upload reply lands here. A null entity or empty id ends with an error toast, so after
     * a failed signature upload no sign request is sent.
     */
    @Override
    public void responseUploadImage(int requestCode,GalleryEntity entity) {
        hideLoadingDialog();
        if (entity==null|| StringUtil.isNullOrEmpty(entity.id)){
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
            return;
        }
        // 100: signature image uploaded, submit the sign request; 200/300/400: receipt images
        if (requestCode==100){
            // The JSON is built by hand: the rating is a bare number, e.g. 4.5 gives
            // "eval_driver":4.5. receiptPaths is fastjson's array of collected ids, e.g.
            // ["a","b"], or [] when no receipt was uploaded.
            float star=ratingBar.getRating();
            ((UserSignPresenter)mPresenter).sign("{\"orderId\":\""+order.id+"\",\"bankCard\":\""+tvCardNo.getTag().toString()+"\",\"signPath\":\""+entity.id+"\",\"eval_driver\":"+
                    star+",\"receiptPaths\":"+ JSON.toJSONString(cardUrlList)+"}");

        }else if (requestCode==200){
            // The slot shows the image from its URL, while its tag and the list keep the id.
            FrescoUtil.loadUrl(entity.url,ivCard1);
            replaceCard(ivCard1,entity.id);
        }else if (requestCode==300){
            FrescoUtil.loadUrl(entity.url,ivCard2);
            replaceCard(ivCard2,entity.id);
        }else if (requestCode==400){
            FrescoUtil.loadUrl(entity.url,ivCard3);
            replaceCard(ivCard3,entity.id);
        }


    }

    /**
     * A slot picked again replaces its earlier receipt id; the view's tag holds the slot's id.
     */
    private void replaceCard(View card,String id){
        // On a slot's first upload the tag is null and nothing is removed. Example: slot 1 gets a
        // and slot 2 gets b, giving [a, b]; slot 1 picked again with c removes a, giving [b, c].
        cardUrlList.remove(card.getTag());
        card.setTag(id);
        cardUrlList.add(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result passes through here, the bank card pick included; a non-empty
        // selection starts an upload tagged with the same requestCode.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            String path = media.getPath();
            // The compressed copy is used unless the path names a GIF: a compressed photo.jpg
            // uploads its compress path, while anim.gif uploads the original.
            String imagePath = media.isCompressed()&&!path.contains(".gif")&&!path.contains(".GIF") ? media.getCompressPath() : path;
            showLoadingDialog();
            ((UserSignPresenter)mPresenter).uploadImage(requestCode,imagePath);

        }
        // A card picked in the list screen fills the name and number texts and stores its id in
        // tvCardNo's tag, which requestSign checks and the sign JSON sends.
        if (resultCode==RESULT_OK&&requestCode==100){
            UserBankCardEntity cardEntity=(UserBankCardEntity) data.getSerializableExtra("bankcard");
            if(cardEntity!=null){
                tvCardName.setVisibility(View.VISIBLE);
                tvCardNo.setText(cardEntity.cardNo);
                tvCardName.setText("开户人："+cardEntity.cardName);
                tvCardNo.setTag(cardEntity.id);
            }

        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_sign;
    }
}
