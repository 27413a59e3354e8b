/*
 * Shows each selected image in a pager page, loading it from its local path through FrescoUtil,
 * with pages reused through a holder stored in the view's tag.
 */
package com.milarel.wlhy.driver.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ImageEntity;
import com.milarel.wlhy.driver.ui.base.BaseViewPagerAdapter;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class ImagePreviewAdapter extends BaseViewPagerAdapter<ImageEntity> {

    public ImagePreviewAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.adapter_item_select_image_preview, null);
            // The holder constructor tags the view itself, so the getTag call below works for both
            // new and recycled views.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The prefix turns the entry's filesystem path into a file URI.
        FrescoUtil.loadUrl("file://" + getDataList().get(position).getPath(), holder.ivImage);
        return convertView;
    }

    private class ViewHolder {
        public SimpleDraweeView ivImage;

        public ViewHolder(View view) {
            ivImage = view.findViewById(R.id.list_item_image);
            view.setTag(this);
        }
    }
}
