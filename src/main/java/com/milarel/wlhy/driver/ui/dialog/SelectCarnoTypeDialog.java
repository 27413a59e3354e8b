/*
 * Shows the province abbreviations for a licence plate as a grid of one-character cells pinned to
 * the bottom of the window. The RecyclerView is created in code and given the id that the
 * @BindView field expects, and is then bound, so the field and the local view are the same object.
 * The adapter takes each cell's text straight from PROVINCES by position.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.holder.SelectCarnoTypeHolder;

/**
 * 选择车牌省份简称
 * A grid of nine columns at the bottom of the screen. A tap is posted on the EventBus by
 * SelectCarnoTypeHolder; the screen sets the text and closes this dialog.
 */
public class SelectCarnoTypeDialog extends BaseDialog {

    /**
     * 31 characters, one per cell. With nine columns the grid has 4 rows, and the last row holds 4
     * cells.
     */
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

    @BindView(R.id.select_carno_type_listview)
    RecyclerView lvSelectCarnoType;

    public SelectCarnoTypeDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);

        RecyclerView listView = new RecyclerView(context);
        listView.setId(R.id.select_carno_type_listview);
        listView.setBackgroundColor(Color.WHITE);
        setContentView(listView);
        // Bound after setContentView. ButterKnife looks up select_carno_type_listview within
        // listView itself, so the id set above is required.
        ButterKnife.bind(this, listView);

        lvSelectCarnoType.setLayoutManager(new GridLayoutManager(context, 9));
        lvSelectCarnoType.setAdapter(new RecyclerView.Adapter<SelectCarnoTypeHolder>() {
            @Override
            public SelectCarnoTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The cell: rellay_item holding the centred verify_driver_detail_carno_type text.
                RelativeLayout item = new RelativeLayout(context);
                item.setId(R.id.rellay_item);
                TextView tvCarnoType = new TextView(context);
                tvCarnoType.setId(R.id.verify_driver_detail_carno_type);
                tvCarnoType.setTextColor(Color.BLACK);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                item.addView(tvCarnoType, params);
                return new SelectCarnoTypeHolder(item);
            }

            @Override
            public void onBindViewHolder(SelectCarnoTypeHolder holder, int position) {
                // Positions run from 0 to 30, and each maps to one character; e.g. position 9 is
                // the first cell of the second row.
                holder.setData(String.valueOf(PROVINCES.charAt(position)));
            }

            @Override
            public int getItemCount() {
                // The count is the string's length, so adding a character to PROVINCES adds a
                // cell.
                return PROVINCES.length();
            }
        });
    }
}
