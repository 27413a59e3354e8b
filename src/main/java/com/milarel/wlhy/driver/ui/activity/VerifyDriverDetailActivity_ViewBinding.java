/*
 * Looks up the widgets of a driver-verification screen in a given view hierarchy and stores them
 * in the activity's fields. It also registers the activity's single click(View) handler on twenty
 * of those views. Each clickable view is kept in a private field so that unbind() can later detach
 * its listener. The constructor must run once the screen's layout is present in the source
 * hierarchy. unbind() then reverses both steps: it nulls the activity fields and removes the
 * listeners, and it may be called at most once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as an Unbinder and
 * release every binding through unbind() without knowing the individual fields.
 */
public class VerifyDriverDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind(), which uses a
   * null value here to detect a second call.
   */
  private VerifyDriverDetailActivity target;

  /**
   * The views that received a click listener are kept here, separately from the activity's typed
   * fields. unbind() can then remove each listener even for views that have no activity field,
   * such as the back and genius buttons.
   */
  private View sdCardView;

  private View startDateView;

  private View endDateView;

  private View startDriverDateView;

  private View endDriverDateView;

  private View ivCard3View;

  private View btnCarNoTypeView;

  private View ivCard1View;

  private View ivCard4View;

  private View ivCard4_1View;

  private View ivCard5View;

  private View sdQcFileView;

  private View isYesView;

  private View isNoView;

  private View isDriverYesView;

  private View isDriverNoView;

  private View btnCommitView;

  private View driverTypeView;

  private View backBtnView;

  private View geniusBtnView;

  /**
   * Convenience form that searches the window's decor view. The activity's content view must
   * already be set, or the required lookups below find nothing and throw.
   */
  public VerifyDriverDetailActivity_ViewBinding(VerifyDriverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: plain fields are looked up and cast in one step, while clickable views
   * are found, cast, remembered, and given a listener. Any missing id or wrong widget type makes
   * ButterKnife throw while the constructor is still running, so a partly bound activity is never
   * returned.
   */
  public VerifyDriverDetailActivity_ViewBinding(final VerifyDriverDetailActivity target,
      View source) {
    this.target = target;

    // One local is reused for every clickable view, so the same instance ends up in the activity
    // field, in the private field and as the listener's host.
    View view;
    // findRequiredViewAsType searches source by id and casts the result. The quoted text is only
    // used in the exception message, for example naming etUserName if verify_driver_detail_name is
    // absent or is not an EditText.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_name, "field 'etUserName'", EditText.class);
    target.etUserIdCard = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_id_card, "field 'etUserIdCard'", EditText.class);
    // Lookup and cast are split here because the raw View is also needed for the listener and for
    // unbind(). The description names both the field and the click method, so an error message
    // shows both uses of this id.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_id_card_image, "field 'sdCard' and method 'click'");
    // castView checks the found view against SimpleDraweeView and throws with the given
    // description on a mismatch. A layout change that swaps this widget type therefore fails right
    // at bind time.
    target.sdCard = Utils.castView(view, R.id.verify_user_detail_id_card_image, "field 'sdCard'", SimpleDraweeView.class);
    sdCardView = view;
    // ButterKnife's DebouncingOnClickListener uses one enable flag shared by all its instances.
    // After a click on any of these views, further debounced clicks on any of them are ignored
    // until a re-enable task posted to the view runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here forwards to this one method with the clicked view. The
        // activity has to tell the views apart by v.getId(); for example, tapping the start_date
        // field arrives with v.getId() == R.id.start_date.
        target.click(v);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_id_card_failed_text, "field 'tvIdCard'", TextView.class);
    // The date fields are EditText widgets that also take clicks. Tapping one goes through
    // click(v) like the image views do, rather than only giving the field keyboard focus.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'click'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", EditText.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'click'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", EditText.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_drvier_date, "field 'startDriverDate' and method 'click'");
    target.startDriverDate = Utils.castView(view, R.id.start_drvier_date, "field 'startDriverDate'", EditText.class);
    startDriverDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_driver_date, "field 'endDriverDate' and method 'click'");
    target.endDriverDate = Utils.castView(view, R.id.end_driver_date, "field 'endDriverDate'", EditText.class);
    endDriverDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Bound as plain fields with no listener, so unbind() only nulls these and has no view
    // reference to release for them.
    target.carKg = Utils.findRequiredViewAsType(source, R.id.car_kg, "field 'carKg'", EditText.class);
    target.driverVin = Utils.findRequiredViewAsType(source, R.id.driver_vin, "field 'driverVin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card3_image, "field 'ivCard3' and method 'click'");
    target.ivCard3 = Utils.castView(view, R.id.verify_user_detail_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    ivCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCard3Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card3_failed_text, "field 'tvCard3Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType' and method 'click'");
    target.btnCarNoType = Utils.castView(view, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType'", TextView.class);
    btnCarNoTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_id, "field 'etCarNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card1_image, "field 'ivCard1' and method 'click'");
    target.ivCard1 = Utils.castView(view, R.id.verify_user_detail_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    ivCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCard1Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card1_failed_text, "field 'tvCard1Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card4_image, "field 'ivCard4' and method 'click'");
    target.ivCard4 = Utils.castView(view, R.id.verify_user_detail_card4_image, "field 'ivCard4'", SimpleDraweeView.class);
    ivCard4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // ivCard4_1 follows the same find, cast, remember and listen steps as ivCard4. Both ids reach
    // click(v) and are told apart only by their distinct ids.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card4_1_image, "field 'ivCard4_1' and method 'click'");
    target.ivCard4_1 = Utils.castView(view, R.id.verify_user_detail_card4_1_image, "field 'ivCard4_1'", SimpleDraweeView.class);
    ivCard4_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCard4_1Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card4_1_failed_text, "field 'tvCard4_1Failed'", TextView.class);
    target.tvCard4Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card4_failed_text, "field 'tvCard4Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card5_image, "field 'ivCard5' and method 'click'");
    target.ivCard5 = Utils.castView(view, R.id.verify_user_detail_card5_image, "field 'ivCard5'", SimpleDraweeView.class);
    ivCard5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCard5Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card5_failed_text, "field 'tvCard5Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_qc_file_image, "field 'sdQcFile' and method 'click'");
    target.sdQcFile = Utils.castView(view, R.id.verify_user_detail_qc_file_image, "field 'sdQcFile'", SimpleDraweeView.class);
    sdQcFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvQcFile = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_qc_file_failed_text, "field 'tvQcFile'", TextView.class);
    // These layout containers and the scroll view are only looked up. Any of them missing from the
    // layout still fails the whole bind, because every lookup in this constructor is a required
    // one.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll7'", LinearLayout.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll_8, "field 'll8'", LinearLayout.class);
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.ll_9, "field 'll9'", LinearLayout.class);
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll_10, "field 'll10'", LinearLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll12'", LinearLayout.class);
    target.ll13 = Utils.findRequiredViewAsType(source, R.id.ll_13, "field 'll13'", LinearLayout.class);
    target.ll14 = Utils.findRequiredViewAsType(source, R.id.ll_14, "field 'll14'", LinearLayout.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.llInformation1 = Utils.findRequiredViewAsType(source, R.id.ll_information_1, "field 'llInformation1'", LinearLayout.class);
    target.llInformation2 = Utils.findRequiredViewAsType(source, R.id.ll_information_2, "field 'llInformation2'", LinearLayout.class);
    // The four yes/no choices below each get their own listener, yet all four reach the same
    // click(v).
    view = Utils.findRequiredView(source, R.id.date_yes, "field 'isYes' and method 'click'");
    target.isYes = Utils.castView(view, R.id.date_yes, "field 'isYes'", TextView.class);
    isYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_no, "field 'isNo' and method 'click'");
    target.isNo = Utils.castView(view, R.id.date_no, "field 'isNo'", TextView.class);
    isNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_driver_yes, "field 'isDriverYes' and method 'click'");
    target.isDriverYes = Utils.castView(view, R.id.date_driver_yes, "field 'isDriverYes'", TextView.class);
    isDriverYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_driver_no, "field 'isDriverNo' and method 'click'");
    target.isDriverNo = Utils.castView(view, R.id.date_driver_no, "field 'isDriverNo'", TextView.class);
    isDriverNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // btnCommit is bound as a TextView, so a commit button declared as a Button, which extends
    // TextView, would also pass this cast.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // text1 to text5 are display-only fields with no listener.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // driverType is an EditText that also gets a click listener, unlike carType just below, which
    // is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.driver_type, "field 'driverType' and method 'click'");
    target.driverType = Utils.castView(view, R.id.driver_type, "field 'driverType'", EditText.class);
    driverTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", EditText.class);
    target.rlTime1 = Utils.findRequiredViewAsType(source, R.id.rl_time1, "field 'rlTime1'", RelativeLayout.class);
    target.rlTime2 = Utils.findRequiredViewAsType(source, R.id.rl_time2, "field 'rlTime2'", RelativeLayout.class);
    // The description names only the method, because the back button has no activity field.
    // backBtnView is therefore the only reference through which its listener can later be removed.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Same pattern as the back button. btn_genius is reachable only through geniusBtnView and
    // click(v).
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    geniusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound. Activity fields are nulled first, then each
   * listener is detached and its view reference dropped. A second call throws instead of repeating
   * the work.
   */
  @Override
  public void unbind() {
    // The field is read into a local so that it can be nulled before the clearing starts, while
    // the local is still used to clear the activity's view fields.
    VerifyDriverDetailActivity target = this.target;
    // A null target means unbind() already ran. Calling it twice is treated as a caller error
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before anything else makes any later unbind() call hit the check above,
    // even if one of the steps below throws.
    this.target = null;

    // The activity's widget fields become null here, so activity code that touches them after
    // unbind() gets a NullPointerException instead of reaching views of a torn-down layout.
    target.etUserName = null;
    target.etUserIdCard = null;
    target.sdCard = null;
    target.tvIdCard = null;
    target.startDate = null;
    target.endDate = null;
    target.startDriverDate = null;
    target.endDriverDate = null;
    target.carKg = null;
    target.driverVin = null;
    target.ivCard3 = null;
    target.tvCard3Failed = null;
    target.btnCarNoType = null;
    target.etCarNo = null;
    target.ivCard1 = null;
    target.tvCard1Failed = null;
    target.ivCard4 = null;
    target.ivCard4_1 = null;
    target.tvCard4_1Failed = null;
    target.tvCard4Failed = null;
    target.ivCard5 = null;
    target.tvCard5Failed = null;
    target.sdQcFile = null;
    target.tvQcFile = null;
    target.scrollView = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll9 = null;
    target.ll10 = null;
    target.ll11 = null;
    target.ll12 = null;
    target.ll13 = null;
    target.ll14 = null;
    target.llInformation = null;
    target.llInformation1 = null;
    target.llInformation2 = null;
    target.isYes = null;
    target.isNo = null;
    target.isDriverYes = null;
    target.isDriverNo = null;
    target.btnCommit = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.driverType = null;
    target.carType = null;
    target.rlTime1 = null;
    target.rlTime2 = null;

    // Removing the listeners matters because each anonymous listener captured the final target
    // parameter. A view still holding one would keep the whole activity reachable.
    sdCardView.setOnClickListener(null);
    sdCardView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    startDriverDateView.setOnClickListener(null);
    startDriverDateView = null;
    endDriverDateView.setOnClickListener(null);
    endDriverDateView = null;
    ivCard3View.setOnClickListener(null);
    ivCard3View = null;
    btnCarNoTypeView.setOnClickListener(null);
    btnCarNoTypeView = null;
    ivCard1View.setOnClickListener(null);
    ivCard1View = null;
    ivCard4View.setOnClickListener(null);
    ivCard4View = null;
    ivCard4_1View.setOnClickListener(null);
    ivCard4_1View = null;
    ivCard5View.setOnClickListener(null);
    ivCard5View = null;
    sdQcFileView.setOnClickListener(null);
    sdQcFileView = null;
    isYesView.setOnClickListener(null);
    isYesView = null;
    isNoView.setOnClickListener(null);
    isNoView = null;
    isDriverYesView.setOnClickListener(null);
    isDriverYesView = null;
    isDriverNoView.setOnClickListener(null);
    isDriverNoView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    driverTypeView.setOnClickListener(null);
    driverTypeView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    // The genius button is the last listener removed. After this, the binding holds no reference
    // to the activity or to any view.
    geniusBtnView.setOnClickListener(null);
    geniusBtnView = null;
  }
}
