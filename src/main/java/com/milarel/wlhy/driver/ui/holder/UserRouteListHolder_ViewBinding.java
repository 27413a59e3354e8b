/*
 * Binds the views of one route list row to a UserRouteListHolder and later releases them. The
 * constructor finds each required child view in the row's root view by resource id and stores it,
 * cast to its widget type, in the matching holder field. unbind sets those same fields back to
 * null. The binding keeps the holder in its own field until unbind clears it, so unbind can
 * succeed only once after construction.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserRouteListHolder_ViewBinding implements Unbinder {
  private UserRouteListHolder target;

  public UserRouteListHolder_ViewBinding(UserRouteListHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view is not of
    // the given class, so the row layout must contain all nine ids.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'btnDelete'", TextView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.user_route_list_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.user_route_list_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.user_route_list_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.user_route_list_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvRouteDensity = Utils.findRequiredViewAsType(source, R.id.user_route_list_density, "field 'tvRouteDensity'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.user_route_list_order_count, "field 'tvOrderCount'", TextView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.btnOrderQuery = Utils.findRequiredViewAsType(source, R.id.user_route_list_order_query, "field 'btnOrderQuery'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRouteListHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the holder's
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvRouteDensity = null;
    target.tvOrderCount = null;
    target.rellayItem = null;
    target.btnOrderQuery = null;
  }
}
