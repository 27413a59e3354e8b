/*
 * Renders each area entry of a wheel picker as one text row showing its area name, reusing
 * inflated rows through a holder kept in the view's tag.
 */
package com.milarel.wlhy.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.library.wheelview.adapter.BaseWheelAdapter;

public class AreaWheelAdapter extends BaseWheelAdapter<AreaTreeEntity> {

    private Context mContext;

    public AreaWheelAdapter(Context context) {
        this.mContext = context;
    }

    static class ViewHolder {
        TextView textView;
    }

    @Override
    protected View BindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            //ui相关初始化
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_wheel_text, null);
            holder.textView = convertView.findViewById(R.id.wheel_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads the inherited list, so position must fall within its size.
        holder.textView.setText(mList.get(position).areaName);

        return convertView;
    }
}
