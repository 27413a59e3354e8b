/*
 * Shows a cancellable wheel picker with a title over a list of items of any type. onCreate
 * inflates the cargo-type layout, binds views and click handling with ButterKnife, then fills the
 * wheel with the first item selected. Commit hands the dialog to BaseDialog's confirm listener,
 * which can then read the chosen item through getSelectedItem. Cancel closes the dialog.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.library.wheelview.adapter.ArrayWheelAdapter;
import com.milarel.wlhy.driver.library.wheelview.widget.WheelView;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

import java.util.List;

public class SelectItemDialog<T> extends BaseDialog {

    @BindView(R.id.child_wheelview)
    WheelView   childWheelView;
    @BindView(R.id.tv_title)
    TextView    tvTitle;

    List<T>   cars;
    String    title;


    public SelectItemDialog(Activity context,List<T> cars,String title) {
        super(context);
        this.cars=cars;
        this.title=title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View contentView= LayoutUtil.inflate(context,R.layout.dialog_select_cargo_type);
        setContentView(contentView);
        // Binding must come before init, because init reads tvTitle and childWheelView.
        ButterKnife.bind(this, contentView);
        init();
    }

    // Sets up the wheel view with the items to pick from
    private void init() {
        tvTitle.setText(title);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        // The style is built first but applied only at the end of init, after the adapter, skin,
        // row count and data are set.
        wheelViewStyle.backgroundColor = Color.WHITE;
        wheelViewStyle.textColor = Color.BLACK;
        wheelViewStyle.selectedTextSize = 16;
        wheelViewStyle.textSize = 14;
        wheelViewStyle.holoBorderColor = Color.parseColor("#d6d6d6");
        wheelViewStyle.selectedTextColor = Color.parseColor("#FF5213");
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(context);
        childWheelView.setWheelAdapter(arrayWheelAdapter);
        childWheelView.setSkin(WheelView.Skin.Holo);
        // Three rows are visible at once, and selection 0 starts on the first item in cars.
        childWheelView.setWheelSize(3);
        childWheelView.setWheelData(cars);
        childWheelView.setSelection(0);
        childWheelView.setStyle(wheelViewStyle);
    }

    @OnClick({R.id.cancel_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                this.cancel();
                break;
            case R.id.commit_btn:
                // Without a confirm listener the commit button does nothing and the dialog stays
                // open.
                if (mConfirmClickListener != null)
                    mConfirmClickListener.onClick(this);
                break;
            default:
                break;
        }
    }

    public T getSelectedItem(){
        // The item is cast to T without a runtime check, so a mismatched element type only shows
        // up where the caller uses the result.
        return  (T) childWheelView.getSelectionItem();
    }
}
