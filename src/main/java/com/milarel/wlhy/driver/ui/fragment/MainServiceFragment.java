/*
 * Sends the service tab's entry buttons to their screens, requests the banner images and passes
 * this tab's visibility to the embedded wallet fragment. Most entries start an activity directly.
 * 加油 first fetches the shipper list and shows a ShipperSelectDialog; the pick arrives as an
 * EventBus ShipperEntity and opens OilHomeActivity with that shipper's id. The scan entry only
 * posts a MainTabEntity for the hosting screen.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ScrollViewImageEntity;
import com.milarel.wlhy.driver.db.entity.ShipperEntity;
import com.milarel.wlhy.driver.db.eventbus.MainTabEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.NewMyCallback;
import com.milarel.wlhy.driver.presenter.ShopFragmentPresenter;
import com.milarel.wlhy.driver.ui.activity.PointTextActivity;
import com.milarel.wlhy.driver.ui.activity.RechargeActivity;
import com.milarel.wlhy.driver.ui.activity.oil.OilHomeActivity;
import com.milarel.wlhy.driver.ui.activity.oil.OilTotalListActivity;
import com.milarel.wlhy.driver.ui.activity.oil.PaymentSetPwdActivity;
import com.milarel.wlhy.driver.ui.activity.shop.SearchShopActivity;
import com.milarel.wlhy.driver.ui.activity.shop.ShopOrderListActivity;
import com.milarel.wlhy.driver.ui.activity.shop.ShopQRCodeActivity;
import com.milarel.wlhy.driver.ui.activity.shop.ShopWalletActivity;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserDepositActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserPointMenuActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserShopOrderActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserTransferActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserUnionActiviy;
import com.milarel.wlhy.driver.ui.activity.user.UserWalletActivity;
import com.milarel.wlhy.driver.ui.adapter.ShopViewpagerAdapter;
import com.milarel.wlhy.driver.ui.base.BaseFragment;
import com.milarel.wlhy.driver.ui.dialog.ShipperSelectDialog;
import com.milarel.wlhy.driver.ui.viewInterface.IShopFragmentView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 服务 tab: the banner (a tap opens its page through MainActivity), the wallet summary
 * (MainWalletFragment) and one entry for each wallet, points, shop, fuel and card service and the
 * union (我的工会). Request tag 12 = shipper list for 加油.
 */
public class MainServiceFragment extends BaseFragment<ShopFragmentPresenter> implements IShopFragmentView, MyCallBackListener, View.OnClickListener {

    /**
     * Every id here gets this fragment as its click listener, so each one must exist in the
     * layout. An id without a case in onClick does nothing.
     */
    private static final int[] ENTRY_IDS = {R.id.service_wallet_btn, R.id.service_deposit_btn, R.id.service_recharge_btn,
            R.id.service_point_btn, R.id.service_point_text_btn, R.id.service_transfer_btn, R.id.service_shop_btn,
            R.id.service_shop_qrcode_btn, R.id.service_shop_wallet_btn, R.id.service_shop_order_btn,
            R.id.service_user_shop_order_btn, R.id.service_oil_btn, R.id.service_oil_total_btn, R.id.service_oil_pay_pwd_btn,
            R.id.service_oil_card_btn, R.id.service_etc_btn, R.id.service_union_btn, R.id.service_scan_btn};

    private ViewPager viewPager;
    private MainWalletFragment walletFragment;
    /**
     * The shipper picker from the latest 加油 tap; onEventMainThread acts only while it is showing.
     */
    private ShipperSelectDialog dialog;
    /**
     * Set only after a successful parse, so a failed or empty answer is requested again on the
     * next visible change.
     */
    private boolean bannerLoaded = false;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_main_service;
    }

    @Override
    public ShopFragmentPresenter getPresenter() {
        return new ShopFragmentPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The views are looked up in onViewCreated: BindView runs before the fragment holds its
        // root view.
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registers for ShipperEntity events; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        viewPager = view.findViewById(R.id.viewPager);
        for (int id : ENTRY_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // The wallet loads when it is told it is visible, which is forwarded from this tab.
        walletFragment = (MainWalletFragment) getChildFragmentManager().findFragmentById(R.id.fl_wallet);
        // A restored wallet child is reused; a new one is added and starts marked as hidden.
        if (walletFragment == null) {
            walletFragment = new MainWalletFragment();
            walletFragment.setUserVisibleHint(false);
            getChildFragmentManager().beginTransaction().add(R.id.fl_wallet, walletFragment).commit();
        }
        // Calls onFragmentVisibleChange when this tab is already the current one.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The wallet follows this tab's visibility directly, with no sub-tab check.
        walletFragment.setUserVisibleHint(isVisible);
        // The banner is requested on every visible change until bannerLoaded is set.
        if (isVisible && !bannerLoaded) {
            mPresenter.getShopScrollviewImage();
        }
    }

    @Override
    public void responseGetImageList(ResponseEntity<String> responseEntity) {
        // Success needs code "10000" and non-empty results text; anything else hides the banner
        // and leaves bannerLoaded false.
        if (responseEntity == null || !"10000".equals(responseEntity.code) || StringUtil.isNullOrEmpty(responseEntity.results)) {
            viewPager.setVisibility(View.GONE);
            return;
        }
        bannerLoaded = true;
        // results is a JSON array string, parsed here into image entities.
        List<ScrollViewImageEntity> images = JSON.parseArray(responseEntity.results, ScrollViewImageEntity.class);
        ShopViewpagerAdapter adapter = new ShopViewpagerAdapter(getActivity());
        adapter.getDataList().addAll(images);
        viewPager.setAdapter(adapter);
        // An empty array keeps the pager hidden but still counts as loaded.
        viewPager.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Stays null for 加油 and scan, which open no screen directly, so nothing is started for
        // them.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.service_wallet_btn:
                intent = getIntent(UserWalletActivity.class);
                break;
            case R.id.service_deposit_btn:
                intent = getIntent(UserDepositActivity.class);
                break;
            case R.id.service_recharge_btn:
                intent = getIntent(RechargeActivity.class);
                break;
            case R.id.service_point_btn:
                intent = getIntent(UserPointMenuActivity.class);
                break;
            case R.id.service_point_text_btn:
                intent = getIntent(PointTextActivity.class);
                break;
            case R.id.service_transfer_btn:
                intent = getIntent(UserTransferActivity.class);
                break;
            case R.id.service_shop_btn:
                intent = getIntent(SearchShopActivity.class);
                break;
            case R.id.service_shop_qrcode_btn:
                intent = getIntent(ShopQRCodeActivity.class);
                break;
            case R.id.service_shop_wallet_btn:
                intent = getIntent(ShopWalletActivity.class);
                break;
            case R.id.service_shop_order_btn:
                intent = getIntent(ShopOrderListActivity.class);
                break;
            case R.id.service_user_shop_order_btn:
                intent = getIntent(UserShopOrderActivity.class);
                break;
            case R.id.service_oil_btn:
                // 加油 is per shipper: the list is asked for first, then one is picked.
                showLoadingDialog();
                CommonUtil.getService().getShipperList().enqueue(new NewMyCallback<ResponseListEntity<ShipperEntity>>(12, this));
                break;
            case R.id.service_oil_total_btn:
                intent = getIntent(OilTotalListActivity.class);
                // Numeric type extras go to the target screens: 7 here, 2 for the card entry and 3
                // for ETC.
                intent.putExtra("type", 7);
                break;
            case R.id.service_oil_pay_pwd_btn:
                intent = getIntent(PaymentSetPwdActivity.class);
                break;
            case R.id.service_oil_card_btn:
                intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 2);
                break;
            case R.id.service_etc_btn:
                intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 3);
                break;
            case R.id.service_union_btn:
                intent = getIntent(UserUnionActiviy.class);
                break;
            case R.id.service_scan_btn:
                // MainActivity checks the camera permission and verification, then opens the scanner.
                EventBus.getDefault().post(new MainTabEntity(5));
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void responseSuccess(int tag, ResponseEntity entity) {
        // The loading dialog is hidden on every answer, whatever the tag.
        hideLoadingDialog();
        if (tag == 12) {
            List<ShipperEntity> shippers = ((ResponseListEntity<ShipperEntity>) entity.results).rows;
            // A null or empty list shows a toast and opens no dialog, leaving the dialog field as
            // it was.
            if (shippers == null || shippers.size() == 0) {
                ToastUtil.showToast("暂无出票方");
                return;
            }
            // Each successful load builds a new dialog and replaces the reference to the previous
            // one.
            dialog = new ShipperSelectDialog(getContext(), shippers);
            dialog.show();
        }
    }

    @Override
    public void responseFail(int tag, String code, String message) {
        hideLoadingDialog();
        // A failed shipper request shows the server's message and no dialog opens.
        ToastUtil.showToast(message);
    }

    // 选择出票方后进入加油页面
    public void onEventMainThread(ShipperEntity shipperEntity) {
        // The profile tab shows the same dialog; only a pick from this tab's dialog is handled.
        if (dialog == null || !dialog.isShowing()) return;
        // Dismissed before the activity starts, so the picker is not left open when the user comes
        // back.
        dialog.dismiss();
        Intent intent = getIntent(OilHomeActivity.class);
        intent.putExtra("shipperId", shipperEntity.id);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // EventBus refuses a second registration of the same subscriber, so this pairing with
        // onViewCreated matters when the view is recreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
