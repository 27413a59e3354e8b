/*
 * Builds one centred TextView per wheel row, reusing convertView when one is passed in. Each row
 * shows String.valueOf of its item, so a null item shows as "null".
 */
package com.milarel.wlhy.driver.library.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字滚轮适配器：每一行显示数据的toString()
 */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {

    private Context mContext;

    public ArrayWheelAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected View BindView(int position, View convertView, ViewGroup parent) {
        // The cast assumes every recycled view is a TextView that this adapter created.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
        }
        textView.setText(String.valueOf(mList.get(position)));
        return textView;
    }
}
