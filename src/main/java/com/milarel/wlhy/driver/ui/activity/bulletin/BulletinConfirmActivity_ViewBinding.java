/*
 * Connects BulletinConfirmActivity to its layout. The constructor looks up the price field and the
 * back and commit buttons inside the source view, then routes both buttons to the activity's click
 * method through debouncing listeners. The one-argument constructor uses the window's decor view
 * as the source. unbind undoes all of this.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class BulletinConfirmActivity_ViewBinding implements Unbinder {
  private BulletinConfirmActivity target;

  private View backBtnView;
  private View commitBtnView;

  public BulletinConfirmActivity_ViewBinding(BulletinConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BulletinConfirmActivity_ViewBinding(final BulletinConfirmActivity target, View source) {
    this.target = target;

    // Required lookups: if a view with this id is missing, the lookup fails with the quoted field
    // or method name.
    target.etOfferPrice = Utils.findRequiredViewAsType(source, R.id.set_offer_price_edittext, "field 'etOfferPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BulletinConfirmActivity target = this.target;
    // Binding can be cleared only once, because target is set to null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOfferPrice = null;

    // Removing the listeners and dropping the references stops the views from keeping the activity
    // reachable after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
