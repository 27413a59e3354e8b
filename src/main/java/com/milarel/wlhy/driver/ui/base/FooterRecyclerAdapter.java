/*
 * Adapter that appends one "no more" footer row once isLoadEnable is false and the list is
 * non-empty. getItemCount adds that extra position, getItemViewType marks it as type 1,
 * onCreateViewHolder inflates the footer layout for it, and onBindViewHolder skips binding it. All
 * other positions go to BaseRecyclerAdapter.
 */
package com.milarel.wlhy.driver.ui.base;

import android.view.View;
import android.view.ViewGroup;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.util.LayoutUtil;

import java.util.ArrayList;

public class FooterRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public boolean isLoadEnable = true;

    public FooterRecyclerAdapter(int i, Class<? extends BaseHolder<T>> cls) {
        super(new ArrayList(), i, cls);
    }

    public BaseHolder<T> onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return super.onCreateViewHolder(viewGroup, i);
        }
        return new BaseHolder(LayoutUtil.inflate(viewGroup.getContext(), R.layout.public_recycler_no_more));
    }

    public int getItemViewType(int i) {
        // Example: 5 items with isLoadEnable false give a count of 6, so position 5 is type 1 and
        // positions 0–4 are type 0.
        if (isLoadEnable || i != getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    public int getItemCount() {
        // An empty list never shows the footer, even with loading disabled.
        if (super.getItemCount() == 0 || this.isLoadEnable) {
            return super.getItemCount();
        }
        return super.getItemCount() + 1;
    }

    public void onBindViewHolder(BaseHolder<T> baseHolder, int i) {
        if (getItemViewType(i) == 0) {
            super.onBindViewHolder(baseHolder, i);
        }
    }

    public void clear() {
        super.clear();
        // Clearing re-enables loading, so the footer stays hidden until a caller sets isLoadEnable
        // false again.
        this.isLoadEnable = true;
    }

    public boolean isEmpty() {
        // Counts data only, so the footer row never makes the list look non-empty.
        return super.getItemCount() == 0;
    }
}
