/*
 * Item decoration that gives every RecyclerView row a top gap equal to the divider_8dp dimension
 * in whole pixels; the other sides are left untouched.
 */
package com.milarel.wlhy.driver.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milarel.wlhy.driver.R;

public class FindDeliveryDecoration extends RecyclerView.ItemDecoration {

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        recyclerView.getChildAdapterPosition(view);
        // The first row gets the gap as well, so the list starts with that space above its first
        // item.
        rect.top = recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_8dp);
    }
}
