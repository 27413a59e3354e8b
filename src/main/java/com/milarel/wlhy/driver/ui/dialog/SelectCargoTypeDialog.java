/*
 * Shows the given cargo type strings on a wheel inside an inflated layout, starting at the first
 * entry. Cancel closes the dialog; confirm passes the dialog to the confirm listener, which reads
 * the current wheel entry through getSelectedItem.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.library.wheelview.adapter.ArrayWheelAdapter;
import com.milarel.wlhy.driver.library.wheelview.widget.WheelView;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

import java.util.List;

/**
 * 选择货物类型
 * The confirm listener reads the chosen type with getSelectedItem().
 */
public class SelectCargoTypeDialog extends BaseDialog {

    @BindView(R.id.child_wheelview)
    WheelView childWheelView;

    private List<String> cargoTypes;

    public SelectCargoTypeDialog(Activity context, List<String> cargoTypes) {
        super(context);
        this.cargoTypes = cargoTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_select_cargo_type);
        setContentView(contentView);
        // Binding is done on the inflated view after setContentView, so childWheelView and the
        // @OnClick handler work only from this point on.
        ButterKnife.bind(this, contentView);

        childWheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        childWheelView.setWheelData(cargoTypes);
        childWheelView.setSelection(0);
    }

    @OnClick({R.id.cancel_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // Uses cancel() rather than dismiss(), so an attached cancel listener also runs.
                this.cancel();
                break;
            case R.id.commit_btn:
                if (mConfirmClickListener != null)
                    mConfirmClickListener.onClick(this);
                break;
            default:
                break;
        }
    }

    public String getSelectedItem() {
        // The cast holds because the wheel's only data is the String list passed to the
        // constructor.
        return (String) childWheelView.getSelectionItem();
    }
}
