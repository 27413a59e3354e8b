/*
 * Shows a dialog where the user picks one of four radio-button reasons for cancelling a delivery
 * order, or types a reason after choosing the fourth. onCreate inflates the layout, fixes its
 * size, binds the views with ButterKnife and only then calls init, which attaches the radio
 * listener to the bound fields. The listener keeps the chosen preset label in reason and enables
 * the text box only for the fourth option. OK passes the dialog to BaseDialog's
 * mConfirmClickListener, which can read getReason; Cancel closes the dialog.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

public class UserCancelDeliveryOrderDialog extends BaseDialog {
    @BindView(R.id.cancel_delivery_order_reason_checkbox1)
    RadioButton btnReason1;
    @BindView(R.id.cancel_delivery_order_reason_checkbox2)
    RadioButton btnReason2;
    @BindView(R.id.cancel_delivery_order_reason_checkbox3)
    RadioButton btnReason3;
    @BindView(R.id.cancel_delivery_order_reason_checkbox4)
    RadioButton btnReason4;
    @BindView(R.id.cancel_delivery_order_reason_edittext)
    EditText etReason;
    @BindView(R.id.cancel_delivery_order_reason_radiogroup)
    RadioGroup radioGroup;

    //原因
    private String reason = "";

    public UserCancelDeliveryOrderDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // context comes from BaseDialog; the layout is inflated here rather than by id so that
        // root can be sized and bound below.
        View root = LayoutUtil.inflate(context, R.layout.dialog_cancel_delivery_order);
        setContentView(root);
        // Set layout params
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 330),
                LayoutUtil.dip2px(context, 430));
        // Fixed 330 by 430 dp box, converted to pixels by LayoutUtil.dip2px; setting it after
        // setContentView replaces the params the root received when attached.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        root.setLayoutParams(params);
        // Must come before init, which dereferences radioGroup and the buttons.
        ButterKnife.bind(this, root);

        init();
    }

    private void init() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: checking the second button stores its label and disables the text box;
                // checking the fourth clears reason so getReason reads whatever is typed.
                switch (checkedId) {
                    case R.id.cancel_delivery_order_reason_checkbox1:
                        reason = btnReason1.getText().toString();
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox2:
                        reason = btnReason2.getText().toString();
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox3:
                        reason = btnReason3.getText().toString();
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox4:
                        // Empty reason is the signal getReason uses to fall back to the text box.
                        reason = "";
                        etReason.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                cancel();
                break;
            case R.id.ok_btn:
                // With no listener set, OK does nothing and the dialog stays open.
                if (mConfirmClickListener != null) mConfirmClickListener.onClick(this);
                break;
        }
    }

    /**
     * Returns the preset label if one is stored, otherwise the text box contents, which may be
     * empty.
     */
    public String getReason() {
        if (reason.equals("")) {
            return etReason.getText().toString();
        } else {
            return reason;
        }
    }
}
