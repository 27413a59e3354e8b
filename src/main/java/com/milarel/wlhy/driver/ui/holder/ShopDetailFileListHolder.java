/*
 * Renders one shop product row: a fixed-height item with the product name, its points and an icon
 * taken from the product's first file. setData resizes the row, fills both texts and then loads or
 * clears the icon through Fresco. Every bound view is rewritten on each bind.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ShopProductEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class ShopDetailFileListHolder extends BaseHolder<ShopProductEntity> {

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    @BindView(R.id.shop_detail_file_icon)
    SimpleDraweeView ivIcon;


    @BindView(R.id.shop_detail_file_name)
    TextView tvFileName;

    @BindView(R.id.shop_detail_file_price)
    TextView tvFilePrice;


    public ShopDetailFileListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(ShopProductEntity mData) {

        // Full screen width by 77 dp, converted to pixels by LayoutUtil.dip2px. The new params
        // replace those from the layout file, so any margins set there are lost.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 77));
        rellayItem.setLayoutParams(layoutParams);

        tvFileName.setText(mData.productName);
        // Appending an empty string turns points into text, so a value of 120 shows as "120"
        // through the text overload of setText.
        tvFilePrice.setText(mData.points + "");
        // Only the first file serves as the icon. With no files, or an empty first path, the icon
        // is cleared.
        ivIcon.setImageURI((Uri) null);
        // The reset above comes first because the holder is reused. Without it, a row whose
        // product has no usable file would keep the previous product's icon.
        if (mData.files != null && mData.files.size() > 0) {
            if (!StringUtil.isNullOrEmpty(mData.files.get(0).filePath)) {
                FrescoUtil.loadUrl(mData.files.get(0).filePath, ivIcon);
            }
        }


    }
}
