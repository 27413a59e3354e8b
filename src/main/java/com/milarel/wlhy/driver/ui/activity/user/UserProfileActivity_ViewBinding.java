/*
 * Connects UserProfileActivity to its layout: fourteen activity fields receive views looked up by
 * id. Eleven views get a debouncing click listener that forwards to the activity's click(View)
 * method. Four of those, the name, id card, icon and driver photo rows, are also cast to
 * RelativeLayout and stored in activity fields. Every clickable view is kept in a private field so
 * that unbind() can clear its listener along with the activity's fields; unbind() throws if it is
 * called again.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private UserProfileActivity target;

  private View view2131232085;

  private View view2131232078;

  private View view2131232081;

  private View view2131232082;

  private View view2131232087;

  private View view2131232086;

  private View view2131232089;

  private View view2131232091;

  private View view2131232088;

  private View view2131232080;

  private View view2131232079;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Searches from the decor view, so this is valid only after the activity has set its content
    // layout; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent or the view has a different type, so
    // layout mismatches surface when the binding is made.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_profile_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIdCard = Utils.findRequiredViewAsType(source, R.id.user_profile_user_idcard, "field 'tvUserIdCard'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.user_profile_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvDriverPhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_driver_photo, "field 'tvDriverPhoto'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    // One lookup serves both the field and the listener: the row is fetched once, castView checks
    // that it is a RelativeLayout, and the same view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.user_profile_user_name_rellay, "field 'rellayUserName' and method 'click'");
    target.rellayUserName = Utils.castView(view, R.id.user_profile_user_name_rellay, "field 'rellayUserName'", RelativeLayout.class);
    view2131232085 = view;
    // All eleven listeners call the same click(View), so the activity's switch on the view id
    // decides what each tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_user_idcard_rellay, "field 'rellayUserIdCard' and method 'click'");
    target.rellayUserIdCard = Utils.castView(view, R.id.user_profile_user_idcard_rellay, "field 'rellayUserIdCard'", RelativeLayout.class);
    view2131232078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_publish_issuer_icon_rellay, "field 'rellayUserIcon' and method 'click'");
    target.rellayUserIcon = Utils.castView(view, R.id.delivery_order_detail_publish_issuer_icon_rellay, "field 'rellayUserIcon'", RelativeLayout.class);
    view2131232081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_driver_photo_rellay, "field 'rellayDriverPhoto' and method 'click'");
    target.rellayDriverPhoto = Utils.castView(view, R.id.user_profile_driver_photo_rellay, "field 'rellayDriverPhoto'", RelativeLayout.class);
    view2131232082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvUserIconStatus = Utils.findRequiredViewAsType(source, R.id.user_profile_icon_status, "field 'tvUserIconStatus'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.user_profile_wx_name, "field 'tvWxName'", TextView.class);
    target.rlRecommander = Utils.findRequiredViewAsType(source, R.id.user_profile_recommander, "field 'rlRecommander'", RelativeLayout.class);
    target.tvRecommander = Utils.findRequiredViewAsType(source, R.id.tv_recommander, "field 'tvRecommander'", TextView.class);
    target.xingshi = Utils.findRequiredViewAsType(source, R.id.user_profile_xingshi, "field 'xingshi'", TextView.class);
    // Buttons bound only to click(View) get no activity field; their view is kept here only so
    // unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'click'");
    view2131232089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131232091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_uBind_wx, "method 'click'");
    view2131232088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_change_phone, "method 'click'");
    view2131232080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_update_pwd, "method 'click'");
    view2131232086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_unregister, "method 'click'");
    view2131232087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_my_cars, "method 'click'");
    view2131232079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that reads them after
    // unbinding would throw a NullPointerException.
    target.tvUserName = null;
    target.tvUserIdCard = null;
    target.tvUserPhone = null;
    target.tvDriverPhoto = null;
    target.ivUserIcon = null;
    target.rellayUserName = null;
    target.rellayUserIdCard = null;
    target.rellayUserIcon = null;
    target.rellayDriverPhoto = null;
    target.tvUserIconStatus = null;
    target.tvWxName = null;
    target.rlRecommander = null;
    target.tvRecommander = null;
    target.xingshi = null;

    // Removing each listener drops that listener's captured reference to the activity, so the
    // views no longer keep it reachable.
    view2131232085.setOnClickListener(null);
    view2131232085 = null;
    view2131232078.setOnClickListener(null);
    view2131232078 = null;
    view2131232081.setOnClickListener(null);
    view2131232081 = null;
    view2131232082.setOnClickListener(null);
    view2131232082 = null;
    view2131232089.setOnClickListener(null);
    view2131232089 = null;
    view2131232091.setOnClickListener(null);
    view2131232091 = null;
    view2131232088.setOnClickListener(null);
    view2131232088 = null;
    view2131232080.setOnClickListener(null);
    view2131232080 = null;
    view2131232086.setOnClickListener(null);
    view2131232086 = null;
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
    view2131232079.setOnClickListener(null);
    view2131232079 = null;
  }
}
