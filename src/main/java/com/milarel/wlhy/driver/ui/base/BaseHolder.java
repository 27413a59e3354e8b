/*
 * RecyclerView holder that keeps its item view and context, binds the concrete subclass's
 * ButterKnife fields to that view, then calls the init() hook; setData only stores the item.
 */
package com.milarel.wlhy.driver.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected T mData;
    protected View mView;

    public View getView() {
        return this.mView;
    }

    public BaseHolder(View view) {
        super(view);
        this.mView = view;
        this.mContext = this.mView.getContext();
        // init() runs here, after binding but before subclass field initializers, so an override
        // can use bound views but not the subclass's own initialized fields.
        ButterKnife.bind(this, this.mView);
        init();
    }

    public void setData(T t) {
        this.mData = t;
    }

    public void setData(T t, Object obj) {
        this.mData = t;
    }

    public void init() {
    }
}
