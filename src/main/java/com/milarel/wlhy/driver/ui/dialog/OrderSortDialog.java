package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.holder.SortOrderItemHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源排序方式
 * One row per sort rule; the current rule is shown disabled. Choosing a row sets selValue and
 * closes the dialog, and the caller applies the rule in its OnDismissListener.
 */
public class OrderSortDialog extends BaseDialog {

    /**
     * fieldValue of the chosen rule, null until a row is chosen.
     */
    public String selValue;
    private String selText;
    private List<CarTypeEntity> datas = new ArrayList<>();
    private LinearLayout llItems;

    public OrderSortDialog(Activity context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP);
        llItems = new LinearLayout(context);
        llItems.setOrientation(LinearLayout.VERTICAL);
        llItems.setBackgroundColor(Color.WHITE);
        setContentView(llItems);
        showDatas();
    }

    public void setDatas(List<CarTypeEntity> datas) {
        this.datas = datas;
        if (llItems != null) {
            showDatas();
        }
    }

    public String getSelText() {
        return selText;
    }

    private void showDatas() {
        llItems.removeAllViews();
        int padding = LayoutUtil.dip2px(context, 12);
        ColorStateList textColor = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{LayoutUtil.getColor(R.color.blue_68), Color.BLACK});
        for (final CarTypeEntity entity : datas) {
            // A single tv_value view is the whole row, so the holder binds to it directly.
            TextView tvValue = new TextView(context);
            tvValue.setId(R.id.tv_value);
            tvValue.setPadding(padding, padding, padding, padding);
            tvValue.setTextColor(textColor);
            new SortOrderItemHolder(tvValue).setData(entity);
            tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (CarTypeEntity item : datas) {
                        item.setChecked(entity.fieldValue);
                    }
                    selValue = entity.fieldValue;
                    selText = entity.fieldName;
                    showDatas();
                    dismiss();
                }
            });
            llItems.addView(tvValue);
        }
    }
}
