/*
 * Shows a pager of banner images from ScrollViewImageEntity entries, loading each through
 * FrescoUtil. When an entry's body is non-empty, tapping its image posts a WebViewEntity carrying
 * that body as its url on the default EventBus, so the page is opened by whichever subscriber
 * handles that event rather than by this adapter.
 */
package com.milarel.wlhy.driver.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ScrollViewImageEntity;
import com.milarel.wlhy.driver.db.eventbus.WebViewEntity;
import com.milarel.wlhy.driver.ui.base.BaseViewPagerAdapter;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class ShopViewpagerAdapter extends BaseViewPagerAdapter<ScrollViewImageEntity> {


    public ShopViewpagerAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.adapter_shop_scrollview, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Entries with no image URL skip loading.
        if (!StringUtil.isNullOrEmpty(getDataList().get(position).imgUrl)) {
            FrescoUtil.loadUrl(getDataList().get(position).imgUrl, holder.ivImage);
        }

        if (!StringUtil.isNullOrEmpty(getDataList().get(position).body)) {
            // The listener is attached only for entries with a non-empty body.
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewEntity entity = new WebViewEntity();
                    // Reads body from the list at tap time, using the position captured when the
                    // page was built.
                    entity.url = getDataList().get(position).body;
                    EventBus.getDefault().post(entity);

                }
            });
        }

        return convertView;
    }

    private class ViewHolder {
        public SimpleDraweeView ivImage;

        public ViewHolder(View view) {
            ivImage = view.findViewById(R.id.shop_scrollview_image);
            view.setTag(this);

        }
    }
}
