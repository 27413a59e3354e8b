/*
 * Connects OilHomeActivity's annotated fields and its click method to the views of its layout, and
 * undoes that on unbind. The constructor looks up each view by id under a root view, casts it to
 * the field's type and assigns it. For the seven clickable ids it also keeps the view and sets a
 * debouncing listener that forwards to target.click. unbind may run only once, after which the
 * target and every stored view reference are null.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class OilHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as already cleared.
   */
  private OilHomeActivity target;

  /**
   * These seven views are kept only so unbind can remove their click listeners.
   */
  private View boundBtnOilStationView;
  private View boundBtnGasStationView;
  private View boundOilGasQueryView;
  private View boundBtnOilQRView;
  private View boundBtnGasQRView;
  private View boundBackBtnView;
  private View boundBtnDetailView;

  @UiThread
  public OilHomeActivity_ViewBinding(OilHomeActivity target) {
    // Uses the window's decor view as root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilHomeActivity_ViewBinding(final OilHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the description string
    // names the field in that error.
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    // One lookup serves both the field and the listener, and castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_oil_station, "field 'btnOilStation' and method 'click'");
    target.btnOilStation = Utils.castView(view, R.id.btn_oil_station, "field 'btnOilStation'", TextView.class);
    boundBtnOilStationView = view;
    // The debouncing listener suppresses rapid repeat taps and passes the tapped view on, so click
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gas_station, "field 'btnGasStation' and method 'click'");
    target.btnGasStation = Utils.castView(view, R.id.btn_gas_station, "field 'btnGasStation'", TextView.class);
    boundBtnGasStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvOilAmount = Utils.findRequiredViewAsType(source, R.id.tv_oil_amount, "field 'tvOilAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oil_gas_query, "field 'oilGasQuery' and method 'click'");
    target.oilGasQuery = Utils.castView(view, R.id.oil_gas_query, "field 'oilGasQuery'", TextView.class);
    boundOilGasQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.oilGasName = Utils.findRequiredViewAsType(source, R.id.oil_gas_name, "field 'oilGasName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_oil_qr, "field 'btnOilQR' and method 'click'");
    target.btnOilQR = Utils.castView(view, R.id.btn_oil_qr, "field 'btnOilQR'", TextView.class);
    boundBtnOilQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gas_qr, "field 'btnGasQR' and method 'click'");
    target.btnGasQR = Utils.castView(view, R.id.btn_gas_qr, "field 'btnGasQR'", TextView.class);
    boundBtnGasQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Back and detail have no field, only a listener, so unbind has nothing to clear on the target
    // for them but still removes their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    boundBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'click'");
    boundBtnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilHomeActivity target = this.target;
    // A second unbind fails here with a clear message instead of failing on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.lvUserAccount = null;
    target.refreshLayout = null;
    target.btnOilStation = null;
    target.btnGasStation = null;
    target.tvEmpty = null;
    target.tvOilAmount = null;
    target.oilGasQuery = null;
    target.oilGasName = null;
    target.btnOilQR = null;
    target.btnGasQR = null;

    // Removing the listeners stops later taps from reaching target.click, whose view fields are
    // now null.
    boundBtnOilStationView.setOnClickListener(null);
    boundBtnOilStationView = null;
    boundBtnGasStationView.setOnClickListener(null);
    boundBtnGasStationView = null;
    boundOilGasQueryView.setOnClickListener(null);
    boundOilGasQueryView = null;
    boundBtnOilQRView.setOnClickListener(null);
    boundBtnOilQRView = null;
    boundBtnGasQRView.setOnClickListener(null);
    boundBtnGasQRView = null;
    boundBackBtnView.setOnClickListener(null);
    boundBackBtnView = null;
    boundBtnDetailView.setOnClickListener(null);
    boundBtnDetailView = null;
  }
}
