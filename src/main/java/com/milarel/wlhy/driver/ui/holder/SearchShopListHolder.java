/*
 * Fills one shop search result row with the shop's name, address, distance and first image.
 * Tapping the row posts the ShopDetailEntity on the default EventBus. The row width is forced to
 * the screen width, and row backgrounds alternate by adapter position.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ShopDetailEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class SearchShopListHolder extends BaseHolder<ShopDetailEntity> {
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.search_shop_list_icon)
    SimpleDraweeView ivShopIcon;
    @BindView(R.id.search_shop_list_name)
    TextView tvShopName;
    @BindView(R.id.search_shop_list_address)
    TextView tvShopAddress;
    @BindView(R.id.search_shop_list_distance)
    TextView tvShopDistance;

    public SearchShopListHolder(View view) {
        super(view);
    }

    public void init(){
        super.init();
    }

    @Override
    public void setData(final ShopDetailEntity mData){
        // The height is a fixed 80, converted through LayoutUtil.dip2px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(layoutParams);
        // Odd positions get green_ed and even ones get white. A holder with no position gets -1,
        // and -1 % 2 is -1 in Java, so it falls to white.
        if (getAdapterPosition() % 2 == 1){
            rellayItem.setBackgroundResource(R.color.green_ed);
        }else {
            rellayItem.setBackgroundResource(R.color.white);
        }
        tvShopAddress.setText(mData.address);
        // Distance comes from the nested distance object in metres, shown as whole km.
        tvShopDistance.setText(mData.distance.distance / 1000 + "km");
        tvShopName.setText(mData.shopName);
        // The icon loads only when the first file has a path. Otherwise the view's image is
        // cleared.
        if (mData.files != null && mData.files.size() > 0
                && !StringUtil.isNullOrEmpty(mData.files.get(0).filePath)){
            FrescoUtil.loadUrl(mData.files.get(0).filePath, ivShopIcon);
        } else {
            // Clearing the image here keeps a reused row from showing an earlier shop's icon.
            ivShopIcon.setImageURI((Uri) null);
        }

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers receive the whole entity; this handler does not navigate anywhere
                // itself.
                EventBus.getDefault().post(mData);
            }
        });
    }
}
