/*
 * Binds the cancel dialog's six view fields from a source view and routes both button clicks to
 * the dialog's click method; unbind undoes this. Each findRequired lookup fails with an exception
 * naming the quoted field or method when the id is absent from the source. The two button views
 * are kept only so unbind can detach their listeners. DebouncingOnClickListener suppresses rapid
 * repeated clicks.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserCancelDeliveryOrderDialog_ViewBinding implements Unbinder {
  private UserCancelDeliveryOrderDialog target;

  private View cancelBtnView;
  private View okBtnView;

  public UserCancelDeliveryOrderDialog_ViewBinding(UserCancelDeliveryOrderDialog target) {
    // Uses the window's decor view as the source, so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public UserCancelDeliveryOrderDialog_ViewBinding(final UserCancelDeliveryOrderDialog target,
                                                   View source) {
    this.target = target;

    View view;
    target.btnReason1 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox1, "field 'btnReason1'", RadioButton.class);
    target.btnReason2 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox2, "field 'btnReason2'", RadioButton.class);
    target.btnReason3 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox3, "field 'btnReason3'", RadioButton.class);
    target.btnReason4 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox4, "field 'btnReason4'", RadioButton.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_edittext, "field 'etReason'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_radiogroup, "field 'radioGroup'", RadioGroup.class);
    // The quoted text appears only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCancelDeliveryOrderDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReason1 = null;
    target.btnReason2 = null;
    target.btnReason3 = null;
    target.btnReason4 = null;
    target.etReason = null;
    target.radioGroup = null;

    // Detaching listeners drops their references to the dialog along with the cleared fields.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
