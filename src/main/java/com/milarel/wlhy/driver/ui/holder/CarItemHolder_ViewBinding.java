/*
 * Looks up the seven views of a vehicle row in source and assigns them to the matching
 * CarItemHolder fields, throwing if any is missing or of the wrong type. unbind nulls those fields
 * again and may be called only once. No listeners are attached here, since CarItemHolder sets its
 * own in setData.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class CarItemHolder_ViewBinding implements Unbinder {
  private CarItemHolder target;

  public CarItemHolder_ViewBinding(CarItemHolder target, View source) {
    this.target = target;

    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvRecieveAble = Utils.findRequiredViewAsType(source, R.id.tv_recieve_able, "field 'tvRecieveAble'", TextView.class);
    target.tvCreateDt = Utils.findRequiredViewAsType(source, R.id.tv_create_dt, "field 'tvCreateDt'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarItemHolder target = this.target;
    // target doubles as the bound flag: once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNo = null;
    target.tvCarInfo = null;
    target.tvCarStatus = null;
    target.tvRecieveAble = null;
    target.tvCreateDt = null;
    target.radio = null;
    target.btnDelete = null;
  }
}
