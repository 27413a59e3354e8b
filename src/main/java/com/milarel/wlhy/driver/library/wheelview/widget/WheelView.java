/*
 * A ListView whose height is fixed at wheelSize rows. It wraps the BaseWheelAdapter in
 * mRowAdapter, which gives every row a height of 40 dp and styles it as selected or not. Changing
 * the adapter, data, skin, style or selection notifies mRowAdapter, so every visible row is
 * rebuilt and styled again. setWheelAdapter must be called before setWheelData.
 */
package com.milarel.wlhy.driver.library.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.library.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * 滚轮选择控件
 * A list showing wheelSize rows at a time. Tapping a row selects it; the selected row is drawn
 * in the selected text style (with a border for the Holo skin) and kept in the middle row when
 * set through setSelection.
 */
public class WheelView extends ListView {

    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public int backgroundColor = Color.WHITE;
        public int holoBorderColor = Color.LTGRAY;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        /**
         * 单位 sp
         */
        public int textSize = 14;
        public int selectedTextSize = 16;
    }

    /**
     * Null until setWheelAdapter is called; until then mRowAdapter reports no rows.
     */
    private BaseWheelAdapter mWheelAdapter;
    private WheelViewStyle mStyle = new WheelViewStyle();
    /**
     * Null means no skin, so the selected row gets no border.
     */
    private Skin mSkin;
    /**
     * With an odd size the selected row sits in the middle; with 3 rows there is one row above it.
     */
    private int mWheelSize = 3;
    /**
     * An adapter position; it is not checked against the data size.
     */
    private int mSelection;
    /**
     * 40 dp in pixels, used both for each row's height and for the wheel's total height.
     */
    private int mItemHeight;

    /**
     * Sizes and styles each row the wheel adapter builds.
     */
    private final BaseAdapter mRowAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mWheelAdapter == null ? 0 : mWheelAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mWheelAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = mWheelAdapter.getView(position, convertView, parent);
            // Fixing each row's height keeps the rows aligned with the measured height of
            // mItemHeight × mWheelSize.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            // Styling runs on every bind, so recycled rows lose the look of their previous
            // position.
            styleRow(row, position == mSelection);
            return row;
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        super.setAdapter(mRowAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap goes through this class's setSelection, so the tapped row is restyled and
                // scrolled to the middle.
                setSelection(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced with an exact size, for example 40 dp × 3 = 120 dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        mWheelAdapter = adapter;
        mRowAdapter.notifyDataSetChanged();
    }

    public void setWheelData(List list) {
        // Throws if no wheel adapter has been set yet.
        mWheelAdapter.setData(list);
        mRowAdapter.notifyDataSetChanged();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        // The measured height depends on mWheelSize, so a new layout pass is requested.
        requestLayout();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        mRowAdapter.notifyDataSetChanged();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        // The list itself gets the background colour too, not only the rows.
        setBackgroundColor(style.backgroundColor);
        mRowAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelection(int position) {
        mSelection = position;
        mRowAdapter.notifyDataSetChanged();
        // mWheelSize / 2 is integer division: 3 gives 1 row of offset, 5 gives 2, and 4 also gives
        // 2. This puts the selected row that many rows below the top.
        setSelectionFromTop(position, mItemHeight * (mWheelSize / 2));
    }

    /**
     * 当前选中的数据，没有数据时为null
     */
    public Object getSelectionItem() {
        // A selection past the end of the data returns null instead of throwing.
        return mSelection < mRowAdapter.getCount() ? mWheelAdapter.getItem(mSelection) : null;
    }

    private void styleRow(View row, boolean selected) {
        if (selected && mSkin == Skin.Holo) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(mStyle.backgroundColor);
            // The stroke width is in pixels, so the border is 1 px at any density.
            border.setStroke(1, mStyle.holoBorderColor);
            row.setBackground(border);
        } else {
            row.setBackgroundColor(mStyle.backgroundColor);
        }
        // A row that is not a TextView needs a child with id wheel_text; without one, its text is
        // not styled.
        TextView textView = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.wheel_text);
        if (textView != null) {
            textView.setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
            // setTextSize with a single number uses sp, which matches the sp unit of the style
            // fields.
            textView.setTextSize(selected ? mStyle.selectedTextSize : mStyle.textSize);
        }
    }
}
