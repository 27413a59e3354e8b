/*
 * Looks up the offer-price EditText and both buttons under one root view, stores the EditText into
 * the activity and gives each button a listener that calls the activity. The buttons are also kept
 * here so that unbind() can detach their listeners. unbind() runs only once and clears the
 * activity's field.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

/**
 * Binds the offer price field and sends back_btn and commit_btn clicks to click().
 */
public class SetOfferPriceActivity_ViewBinding implements Unbinder {
  private SetOfferPriceActivity target;

  private View backBtnView;

  private View commitBtnView;

  public SetOfferPriceActivity_ViewBinding(SetOfferPriceActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetOfferPriceActivity_ViewBinding(final SetOfferPriceActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming etOfferPrice if the id is absent or the view is not an
    // EditText.
    target.etOfferPrice = Utils.findRequiredViewAsType(source, R.id.set_offer_price_edittext, "field 'etOfferPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run again,
    // so a fast double tap reaches click() once; click() must tell the two buttons apart by
    // p0.getId().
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
    SetOfferPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() fails the check above and throws.
    this.target = null;

    target.etOfferPrice = null;

    // Removing the listener drops the anonymous listener that refers to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
