package com.milarel.wlhy.driver.ui.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用列表适配器
 * Each row is inflated from layoutId and handed to a new holder of the given class through its
 * (View) constructor. The list passed in is kept, not copied.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mData;
    private int mLayoutId;
    private Class<? extends BaseHolder<T>> mHolderClass;
    private SparseArray<Object> mTags = new SparseArray<>();

    public BaseRecyclerAdapter(List<T> data, int layoutId, Class<? extends BaseHolder<T>> holderClass) {
        this.mData = data;
        this.mLayoutId = layoutId;
        this.mHolderClass = holderClass;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(mLayoutId, viewGroup, false);
        // Tags go on the row before the holder is built, because holders read them in init().
        for (int k = 0; k < mTags.size(); k++) {
            view.setTag(mTags.keyAt(k), mTags.valueAt(k));
        }
        try {
            return mHolderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> baseHolder, int i) {
        // Holders override one form or the other; the second gets the position.
        baseHolder.setData(getItem(i));
        baseHolder.setData(getItem(i), i);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int i) {
        return mData.get(i);
    }

    public void addAll(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * The caller refreshes the list afterwards.
     */
    public void delete(T t) {
        mData.remove(t);
    }

    /**
     * 下一页的页码（从1开始）
     * A short last page counts as a whole page, so it is not requested again.
     */
    public int getPageIndex(int pageSize) {
        return (mData.size() + pageSize - 1) / pageSize + 1;
    }

    /**
     * Set on every row view created from now on.
     */
    public void setTag(int key, Object tag) {
        mTags.put(key, tag);
    }
}
