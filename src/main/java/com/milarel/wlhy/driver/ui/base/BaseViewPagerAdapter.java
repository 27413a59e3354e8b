/*
 * PagerAdapter that uses each page's view as its own key: instantiateItem builds the view through
 * getView, adds it to the pager and returns it, and destroyItem removes it. isViewFromObject
 * compares by identity. The page count follows the list from getDataList, which callers fill
 * directly.
 */
package com.milarel.wlhy.driver.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用ViewPager适配器
 * Each page is the view that getView builds for its position.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    protected LayoutInflater inflater;
    private List<T> dataList = new ArrayList<>();

    public BaseViewPagerAdapter(Activity context) {
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // convertView is always null, so getView must build a fresh view each time; removed pages
        // are not reused.
        View view = getView(position, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
