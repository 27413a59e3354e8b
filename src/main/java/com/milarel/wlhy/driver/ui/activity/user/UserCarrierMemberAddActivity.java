/*
 * Adds a payee ("收款人") in two stages. First the user searches by ID-card number: a valid number is
 * sent as a list query, and the first match, if any, is returned to the caller as the result. When
 * there is no match, the form is shown. Each ID-card photo then goes from the picker, to the
 * presenter's upload, to a server OCR call, and the OCR result fills the name and ID fields and
 * recolours the status labels. Upload file ids collect in carrierMemberEntity, and idCardType
 * records which side is being read. requestNextPage reads the label text as validation state
 * before posting the entity.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CarrierMemberEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.eventbus.CarNoTypeEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.CarrierMemberPresenter;
import com.milarel.wlhy.driver.ui.activity.orc.OrcActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.ICarrierMemberView;
import com.milarel.wlhy.driver.util.BtnClickUtil;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.Transformation;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

// 添加收款人
public class UserCarrierMemberAddActivity extends BaseActivity implements
		MyCallBackListener, ICarrierMemberView {

	@BindView(R.id.carrier_member_post_id_card_image)
	SimpleDraweeView postIdImage;
	@BindView(R.id.carrier_member_anti_id_card_image)
	SimpleDraweeView antiIdImage;
	@BindView(R.id.carrier_member_name)
	EditText etUserName;
	@BindView(R.id.carrier_member_id_card)
	EditText etUserIdCard;
	@BindView(R.id.carrier_member_phone)
	EditText etPhone;
	@BindView(R.id.carrier_search_id_card)
	EditText etSearchIdCard;
	/**
	 * text1 and text2 are status labels for the front and back photos. Their exact strings are
	 * compared in requestNextPage, so changing any literal here or in the OCR handlers changes
	 * what the commit accepts.
	 */
	@BindView(R.id.text1)
	TextView text1;
	@BindView(R.id.text2)
	TextView text2;
	@BindView(R.id.ll_information)
	LinearLayout llInformation;
	@BindView(R.id.llybotton)
	LinearLayout llyBotton;
	@BindView(R.id.ll_1)
	LinearLayout ll1;
	@BindView(R.id.ll_2)
	LinearLayout ll2;
	@BindView(R.id.ll_3)
	LinearLayout ll3;
	@BindView(R.id.commit_btn)
	TextView btnCommit;

	private String idCardNo;
	/**
	 * Created in BindView. Upload callbacks fill posidCardFile and antiidCardFile, OCR can set
	 * idCard, and requestNextPage copies in name, ID and phone before serialising it through
	 * filter.
	 */
	private CarrierMemberEntity carrierMemberEntity;
	/**
	 * Set to 0 for the front and 1 for the back when a photo is tapped. The OCR success and
	 * failure handlers read it to decide which label to update, because both sides send the same
	 * OCR type.
	 */
	public int idCardType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The padding is read before setBackgroundResource, which can replace a view's padding
		// with the drawable's own padding. The saved values are written back afterwards.
		int paddingBottom = ll1.getPaddingBottom();
		int paddingTop = ll1.getPaddingTop();
		int paddingRight = ll1.getPaddingRight();
		int paddingLeft = ll1.getPaddingLeft();
		ll1.setBackgroundResource(R.drawable.white_view_bg);
		ll2.setBackgroundResource(R.drawable.gray_input_bg);
		ll3.setBackgroundResource(R.drawable.gray_input_bg);
		ll1.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		// setPadding takes raw pixels, so this 16 is not scaled for screen density.
		ll2.setPadding(16, 0, 0, 0);
		ll3.setPadding(16, 0, 0, 0);
	}

	@Override
	public BasePresenter getPresenter() {
		return new CarrierMemberPresenter();
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_add_carrier_member;
	}

	@Override
	public void BindView(Bundle saveInstanceState) {
		// Each call starts a fresh entity, so file ids from an earlier binding do not carry over.
		carrierMemberEntity = new CarrierMemberEntity();
		etUserIdCard.setTransformationMethod(new Transformation());
		etSearchIdCard.setTransformationMethod(new Transformation());
		////// 身份证输入框输入事件
		etSearchIdCard.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The search field is compared only when the form's ID field already has text.
				// Before OCR or manual entry, typing a search leaves the front label untouched.
				if (!StringUtil.isNullOrEmpty(etUserIdCard.getText().toString())) {
					if (!s.toString().equals(etUserIdCard.getText().toString())) {
						text1.setText("身份证正面与搜索不符");
						text1.setBackgroundResource(R.drawable.red_view_bg);
						text1.setTextSize(10);
					} else {
						text1.setText("收款人身份证正面");
						text1.setBackgroundResource(R.drawable.blue_view_bg);
						text1.setTextSize(14);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// The check runs on every edit, including etUserIdCard.setText from the OCR handler. For
		// example, OCR sets "123…" while the search holds "123…": the label turns blue. Any
		// mismatch sets the text that requestNextPage rejects.
		etUserIdCard.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().equals(etSearchIdCard.getText().toString())) {
					text1.setText("收款人身份证正面");
					text1.setBackgroundResource(R.drawable.blue_view_bg);
					text1.setTextSize(14);
				}else{
					text1.setText("身份证正面与搜索不符");
					text1.setBackgroundResource(R.drawable.red_view_bg);
					text1.setTextSize(10);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Checks format only. After upper-casing, a lowercase trailing x is accepted, so 17 digits
	 * plus "x" passes, and so do exactly 15 digits. No checksum is checked.
	 */
	public static boolean isLegalId(String id) {
		if (id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"))
			return true;
		else
			return false;
	}

	/**
	 * The number must be 11 digits starting with 1, with the second and third digits from the
	 * listed sets. For example, "13812345678" passes, while "14012345678" fails because 4 may only
	 * be followed by 1, 5, 7 or 9.
	 */
	public static boolean isPhone(String phone) {
		String reg = "(^1((3[0-9])|(4[1579])|(5[0-9])|(6[6])|(7[0-9])|(8[0-9])|(9[0-9]))\\d{8}$)";
		return phone.matches(reg);
	}

	@OnClick({ R.id.back_btn, R.id.carrier_search_go,
			R.id.carrier_member_post_id_card_image, R.id.commit_btn,
			R.id.carrier_member_anti_id_card_image })
	public void click(View view) {
		switch (view.getId()) {
		case R.id.carrier_search_go:// 搜索
			if (StringUtil.isNullOrEmpty(etSearchIdCard.getText().toString())) {
				etSearchIdCard.requestFocus();
				ToastUtil.showToast("身份证号不能为空");
				break;
			}

			// The format is checked before the request, so a malformed number never reaches the
			// server. Request code 20 carries the reply to the search branch of responseSuccess.
			if (!isLegalId(etSearchIdCard.getText().toString())) {
				etSearchIdCard.requestFocus();
				ToastUtil.showToast("请输入正确的身份证号再进行搜索");
				break;
			}
			showLoadingDialog();
			JSONObject args = new JSONObject();
			if (!StringUtil.isNullOrEmpty(etSearchIdCard.getText().toString()))
				args.put("keywords", etSearchIdCard.getText().toString());
			args.put("type", 0);
			CommonUtil.getService()
					.getCarrierMemberList(args.toJSONString())
					.enqueue(new MyListCallback<>(20, this));
			break;
		case R.id.commit_btn:// 确认添加
			// The commit runs only when BtnClickUtil.isFastClick() returns true. The same gate
			// guards both photo taps.
			if (BtnClickUtil.isFastClick())
				requestNextPage();
			break;
		case R.id.back_btn:
			this.onBackPressed();
			break;
		case R.id.carrier_member_post_id_card_image:// 正面身份证
			if (BtnClickUtil.isFastClick()) {
				// The side is recorded before the picker opens. The picker's request code (600 or
				// 700) then comes back through onActivityResult and the upload, and decides which
				// image and file id are set.
				idCardType = 0;
				showPicker(600);
			}

			break;
		case R.id.carrier_member_anti_id_card_image:// 反面身份证
			if (BtnClickUtil.isFastClick()) {
				idCardType = 1;
				showPicker(700);
			}

			break;
		}
	}

	/**
	 * Opens a single-image gallery with camera, preview, compression and free-form crop. mode
	 * becomes the activity request code, which onActivityResult passes on unchanged to the
	 * presenter.
	 */
	private void showPicker(int mode) {
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.selectionMode(PictureConfig.SINGLE)// 单选 or 多选
				.previewImage(true)// 是否可预览图片
				.isGif(true)// 是否显示gif图片
				.isCamera(true)// 显示拍照按钮
				.compress(true)// 是否压缩
				.enableCrop(true)// 是否裁剪
				.freeStyleCropEnabled(true).forResult(mode);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		// Permission request codes 1 and 2 share this path. When the first permission is granted,
		// OrcActivity opens in bank-card mode with request code 100.
		case 1:
		case 2:
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent intent = getIntent(OrcActivity.class);
				intent.putExtra("pid", OrcActivity.OrcBankCard);
				startActivityForResult(intent, 100);

			}
			break;
		}
	}

	/**
	 * The checks run in a fixed order: phone, front upload, front clarity, back upload, back
	 * clarity, name, ID, then the ID/search match. The first failure toasts and returns, so only
	 * one problem is reported per tap. On success the entity is posted under request code 10.
	 */
	private void requestNextPage() {
		if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
			etPhone.requestFocus();
			ToastUtil.showToast("请输入收款人联系方式");
			return;
		}
		if (!isPhone(etPhone.getText().toString())) {
			etPhone.requestFocus();
			ToastUtil.showToast("请输入正确的联系方式");
			return;
		}
		if (StringUtil.isNullOrEmpty(carrierMemberEntity.posidCardFile)) {
			ToastUtil.showToast("请上传本人身份证正面");
			return;
		}
		// Clarity is judged only from the label text that the OCR handlers set. A photo with no
		// OCR reply yet passes this check.
		if (!StringUtil.isNullOrEmpty(carrierMemberEntity.posidCardFile)
				&& text1.getText().toString().equals("请上传清晰的收款人身份证正面")) {
			ToastUtil.showToast(text1.getText().toString());
			return;
		}
		if (StringUtil.isNullOrEmpty(carrierMemberEntity.antiidCardFile)) {
			ToastUtil.showToast("请上传本人身份证反面");
			return;
		}
		if (!StringUtil.isNullOrEmpty(carrierMemberEntity.antiidCardFile)
				&& text2.getText().toString().equals("请上传清晰的收款人身份证反面")) {
			ToastUtil.showToast(text2.getText().toString());
			return;
		}
		if (StringUtil.isNullOrEmpty(etUserName.getText().toString())) {
			etUserName.requestFocus();
			ToastUtil.showToast("请输入姓名");
			return;
		}
		String idCardNum = etUserIdCard.getText().toString();
		if (StringUtil.isNullOrEmpty(idCardNum)) {
			etUserIdCard.requestFocus();
			ToastUtil.showToast("请输入身份证号");
			return;
		}
		// This text is set by the two watchers and the front OCR handler whenever the form ID
		// differs from the search field.
		if (text1.getText().toString().equals("身份证正面与搜索不符")) {
			ToastUtil.showToast("输入的身份证号与上传的身份证照片不一致,请重新提交");
			return;
		}
		carrierMemberEntity.idCard = idCardNum;
		carrierMemberEntity.name = etUserName.getText().toString();
		carrierMemberEntity.phone = etPhone.getText().toString();
		showLoadingDialog();
		CommonUtil
				.getService()
				.carrierMemberAdd(
						JSON.toJSONString(carrierMemberEntity, filter))
				.enqueue(new NewMyCallback<>(10, this));
	}

	/**
	 * Serialises only properties whose value is non-null, not "", and not "0". For example, an int
	 * field holding 0 or a string "0" is left out of the posted JSON entirely.
	 */
	private SerializeFilter filter = new PropertyFilter() {
		public boolean apply(Object object, String name, Object value) {
			if (value != null && !value.toString().equals("")
					&& !value.toString().equals("0"))
				return true;
			return false;
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 图片、视频、音频选择结果回调
			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			// Only the first selected item is used. For non-GIF images the compressed path is
			// uploaded when compression happened, otherwise the original path. The file name is
			// tested in both letter cases.
			if (selectList.size() > 0) {
				LocalMedia localMedia = selectList.get(0);
				String path = localMedia.getPath();
				// 已压缩且不是gif时取压缩路径，否则取原图路径
				String cPath = path;
				if (localMedia.isCompressed() && !path.contains(".gif")
						&& !path.contains(".GIF")) {
					cPath = localMedia.getCompressPath();
				}
				showLoadingDialog();
				((CarrierMemberPresenter) mPresenter).authUploadImage(requestCode,
						cPath);
			}
		}
	}

	private void orcImage(String imgUrl, int ocrType) {
		showLoadingDialog();
		// Sends only the last path segment. For example, "a/b/abc.jpg" gives "/abc.jpg" from
		// lastIndexOf, then "abc.jpg" after dropping the slash.
		String name = imgUrl.substring(imgUrl.lastIndexOf("/"));
		imgUrl = name.substring(1, name.length());

		// ocrType is also the callback's request code, so the reply arrives in the
		// OrcActivity.OrcIdCard branch of responseSuccess or responseFail.
		CommonUtil.getService().orcImageUrl(String.valueOf(ocrType), imgUrl)
				.enqueue(new MyCallback(ocrType, this, String.class));
	}

	/**
	 * Only 600 and 700 are handled, and any other request code is ignored. The gallery id becomes
	 * the file id that requestNextPage requires, and both sides start the same ID-card OCR.
	 */
	@Override
	public void responseUploadImage(int requestCode, GalleryEntity galleryEntity) {
		hideLoadingDialog();
		Log.d("tag", "tag" + requestCode + "/" + "galleryList" + (galleryEntity == null));
		if (galleryEntity != null) {
			Log.d("tag", "id:" + galleryEntity.id + ";url" + galleryEntity.url);
			if (requestCode == 600) {
				carrierMemberEntity.posidCardFile = galleryEntity.id;
				FrescoUtil.loadUrl(galleryEntity.url, postIdImage);
				orcImage(galleryEntity.url, OrcActivity.OrcIdCard);
			} else if (requestCode == 700) {
				carrierMemberEntity.antiidCardFile = galleryEntity.id;
				FrescoUtil.loadUrl(galleryEntity.url, antiIdImage);
				orcImage(galleryEntity.url, OrcActivity.OrcIdCard);
			}
		}
	}

	/**
	 * Finishes without setResult, so the caller receives RESULT_CANCELED.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void responseSuccess(int requestCode, ResponseEntity results) {
		hideLoadingDialog();
		// Request code 10 is the commit reply. The server's returned entity goes back to the
		// caller under "carrier1".
		if (requestCode == 10) {
			ToastUtil.showToast("添加成功");
			Intent initIntent = new Intent();
			initIntent.putExtra("carrier1", (CarrierMemberEntity) (results.results));
			setResult(RESULT_OK, initIntent);
			finish();
		}
		// Request code 20 is the search reply. A hit returns the first row under the same
		// "carrier1" key and closes the screen. An empty list reveals the form so the payee can be
		// added manually.
		if (requestCode == 20) {
			hideLoadingDialog();
			ResponseListEntity list = (ResponseListEntity) results.results;
			if (list != null && list.rows.size() > 0) {
				ll1.setVisibility(View.GONE);
				llyBotton.setVisibility(View.GONE);
				llInformation.setVisibility(View.GONE);
				Intent initIntent = new Intent();
				initIntent.putExtra("carrier1",
						(Serializable) list.rows.get(0));
				setResult(RESULT_OK, initIntent);
				finish();
			} else {
				ll1.setVisibility(View.VISIBLE);
				llyBotton.setVisibility(View.VISIBLE);
				llInformation.setVisibility(View.VISIBLE);
			}
		}

		// The OCR reply is a JSON string, and ErrorCode 0 means the read worked. Front: both Name
		// and IDNum must be present. They fill the form, and IDNum is then compared with the
		// search field. Back: ExpiryDate must be non-empty and not "null-null".
		if (requestCode == OrcActivity.OrcIdCard) {
			JSONObject obj = JSON.parseObject((String) results.results);
			if (obj.getIntValue("ErrorCode") == 0) {
				llInformation.setVisibility(View.VISIBLE);
				switch (idCardType) {
				case 0:
					if (!StringUtil.isNullOrEmpty(obj.getString("Name"))
							&& !StringUtil.isNullOrEmpty(obj.getString("IDNum"))) {
						etUserName.setText(obj.getString("Name"));
						carrierMemberEntity.idCard = obj.getString("IDNum");
						// Setting the text fires the ID-field watcher first. The explicit
						// comparison below then sets the final label state.
						etUserIdCard.setText(obj.getString("IDNum"));
						text1.setText("收款人身份证正面");
						text1.setBackgroundResource(R.drawable.blue_view_bg);
						text1.setTextSize(14);
						if (!obj.getString("IDNum").equals(
								etSearchIdCard.getText().toString())) {
							text1.setText("身份证正面与搜索不符");
							text1.setBackgroundResource(R.drawable.red_view_bg);
							text1.setTextSize(10);
						}

						hideLoadingDialog();
					} else {
						text1.setText("请上传清晰的收款人身份证正面");
						text1.setBackgroundResource(R.drawable.red_view_bg);
						text1.setTextSize(10);
						hideLoadingDialog();
					}
					break;
				case 1:
					if (!StringUtil.isNullOrEmpty(obj.getString("ExpiryDate"))
							&& !"null-null".equals(obj.getString("ExpiryDate"))) {
						text2.setText("收款人身份证反面");
						text2.setBackgroundResource(R.drawable.blue_view_bg);
						text2.setTextSize(14);
						hideLoadingDialog();
					} else {
						text2.setText("请上传清晰的收款人身份证反面");
						text2.setBackgroundResource(R.drawable.red_view_bg);
						text2.setTextSize(10);
						hideLoadingDialog();
					}
					break;
				}
			}
			else if (idCardType == 0 && !StringUtil.isNullOrEmpty(carrierMemberEntity.posidCardFile)
					&& obj.getIntValue("ErrorCode") != 0) {
				text1.setText("请上传清晰的收款人身份证正面");
				text1.setBackgroundResource(R.drawable.red_view_bg);
				text1.setTextSize(10);
			} else if (idCardType == 1 && !StringUtil.isNullOrEmpty(carrierMemberEntity.antiidCardFile)
					&& obj.getIntValue("ErrorCode") != 0) {
				text2.setText("请上传清晰的收款人身份证反面");
				text2.setBackgroundResource(R.drawable.red_view_bg);
				text2.setTextSize(10);
			}

		}
	}

	@Override
	public void responseFail(int requestCode, String errCode, String errMsg) {
		// The dialog is hidden and the server message shown for every failed request, including
		// search and commit.
		hideLoadingDialog();
		ToastUtil.showToast(errMsg);
		// For the ID-card OCR request (OrcActivity.OrcIdCard), only these two error messages mark the
		// image of the side last tapped as unclear; other messages just show the toast.
		if (requestCode == OrcActivity.OrcIdCard && !StringUtil.isNullOrEmpty(carrierMemberEntity.antiidCardFile) &&
				( idCardType== 1))
			if(errMsg.equals("OCR识别失败")||errMsg.equals("请求错误"))
			{
				text2.setText("请上传清晰的收款人身份证反面");
				text2.setBackgroundResource(R.drawable.red_view_bg);
				text2.setTextSize(10);
			}
		if (requestCode == OrcActivity.OrcIdCard && !StringUtil.isNullOrEmpty(carrierMemberEntity.posidCardFile) &&(idCardType==0) )
			if(errMsg.equals("OCR识别失败")||errMsg.equals("请求错误")) {
				text1.setText("请上传清晰的收款人身份证正面");
				text1.setBackgroundResource(R.drawable.red_view_bg);
				text1.setTextSize(10);
			}
		}
	@Override
	public void responseRequestCommit(ResponseEntity results) {

	}

	public void onEventMainThread(CarNoTypeEntity entity) {

	}

}
