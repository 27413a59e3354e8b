/*
 * Holds the wheel's data list and answers count, item and id from it, using the position as the
 * id. getView hands each row to the subclass's BindView. setData replaces the list and notifies
 * observers.
 */
package com.milarel.wlhy.driver.library.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮适配器基类，子类在BindView中生成每一行
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();

    public void setData(List<T> list) {
        // The list is kept by reference, not copied, and passing null makes the next getCount
        // throw.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return BindView(position, convertView, parent);
    }

    protected abstract View BindView(int position, View convertView, ViewGroup parent);
}
