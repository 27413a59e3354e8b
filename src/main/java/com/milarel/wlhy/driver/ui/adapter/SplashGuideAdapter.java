/*
 * Shows the splash guide pager as a fixed single page holding a drawable resource.
 */
package com.milarel.wlhy.driver.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseViewPagerAdapter;

public class SplashGuideAdapter extends BaseViewPagerAdapter<Void> {
    /**
     * Drawables shown by page index.
     */
    private int [] drawableResources = {R.drawable.splash_guide_image1};

    public SplashGuideAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public int getCount() {
        // A fixed count, independent of the data list and of the drawable array's length.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.adapter_splash_guide_viewpager, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder)convertView.getTag();
        // With more than one drawable each page shows the one at its own index; with one, every
        // page shows entry 0.
        if (drawableResources.length > 1) {
            holder.ivImage.setImageResource(drawableResources[position]);
        } else {
            holder.ivImage.setImageResource(drawableResources[0]);
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView ivImage;

        public ViewHolder(View view) {
            ivImage = view.findViewById(R.id.splash_guide_image);
            view.setTag(this);
        }
    }
}
