/*
 * Shows one shop's details and its products. The shop arrives as a serialized extra under "shop";
 * getIntentValue reads it and initShopDetail draws it into the header. BindView then shows a
 * loading dialog and asks the ShopDetailPresenter for the product list. The answer comes back
 * through responseGetProductList, which hides the dialog and fills the list. Clicks can close the
 * screen, dial the shop's phone number or hand its coordinates to a map app.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopDetailEntity;
import com.milarel.wlhy.driver.db.entity.ShopProductEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.ShopDetailPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.ShopDetailFileListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IShopDetailView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

/**
 * 商铺详情
 */
public class ShopDetailActivity extends BaseActivity implements IShopDetailView {
    private ShopDetailEntity shopEntity;

    @BindView(R.id.other_product_btn_rellay)
    RelativeLayout rellayOtherProduct;

    @Override
    public BasePresenter getPresenter() {
        return new ShopDetailPresenter();
    }

    @BindView(R.id.shop_detail_listview)
    RecyclerView lvShopList;

    @BindView(R.id.shop_detail_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.shop_detail_name)
    TextView tvName;
    @BindView(R.id.shop_detail_address)
    TextView tvAddress;
    @BindView(R.id.shop_detail_distance)
    TextView tvDistance;
    @BindView(R.id.shop_detail_ratingbar)
    RatingBar ratingBar;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    @Override
    public void getIntentValue() {
        // Later steps read this field directly, so the screen depends on the launching intent
        // carrying the "shop" extra.
        shopEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shop");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvShopList.setLayoutManager(mLayoutManager);

        initShopDetail();
        // The dialog is shown before the request and hidden in responseGetProductList, even when
        // the response is empty. The request body is a hand-built JSON string that holds only the
        // shop id.
        showLoadingDialog();
        ((ShopDetailPresenter) mPresenter).getProductList("{\"shopId\":\"" + shopEntity.id + "\"}");
    }

    private void initShopDetail() {
        tvAddress.setText(shopEntity.address);
        tvName.setText(shopEntity.shopName);
        // The stored distance is divided by 1000 and given a "km" suffix, so it is shown in
        // kilometres.
        tvDistance.setText(shopEntity.distance.distance / 1000L + "km");

        // Only the first file is used as the icon, and only when its path is non-empty; otherwise
        // the view keeps whatever the layout shows.
        if (shopEntity.files != null && shopEntity.files.size() > 0) {
            if (!StringUtil.isNullOrEmpty(shopEntity.files.get(0).filePath)) {
                FrescoUtil.loadUrl(shopEntity.files.get(0).filePath, ivIcon);
            }
        }
    }

    @Override
    public void responseGetProductList(ResponseListEntity<ShopProductEntity> entity) {
        hideLoadingDialog();
        // An empty response leaves the list without an adapter; the dialog was already hidden
        // above.
        if (entity == null || entity.rows == null) {
            return;
        }

        listAdapter = new BaseRecyclerAdapter<ShopProductEntity>(entity.rows, R.layout.adapter_shop_detail_files, ShopDetailFileListHolder.class);
        lvShopList.setAdapter(listAdapter);

        // The row for other products appears only when more than two products come back: three
        // rows make it visible, while two leave it hidden.
        if(entity.rows.size() > 2){
            rellayOtherProduct.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_btn, 2131231769, R.id.navigation_btn, R.id.call_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.call_btn:
                CommonUtil.callNumber(shopEntity.phone,mActivity);
                break;
            case R.id.navigation_btn:
                if (shopEntity != null) {
                    try {// 尝试切换到地图导航
                        // A geo: URI made of the latitude, the longitude and the encoded shop name
                        // as query lets any installed map app accept the ACTION_VIEW intent. If no
                        // app can, ActivityNotFoundException leads to the toast asking the user to
                        // install a map app.
                        Uri mUri = Uri.parse("geo:" + shopEntity.latitude + "," + shopEntity.longitude + "?q=" + Uri.encode(shopEntity.shopName));
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                        startActivity(mIntent);
                    } catch (ActivityNotFoundException e) {// 无法到地图导航， 提示用户安装地图软件
                        ToastUtil.showToast("请安装地图软件");
                    }
                }
                break;
            default:
                break;
        }
    }
}
