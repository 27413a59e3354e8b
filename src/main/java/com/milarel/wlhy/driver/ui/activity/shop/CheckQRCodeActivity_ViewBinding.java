/*
 * Wires the QR-check screen's views into its activity. The constructor finds five required views
 * by id and stores them in the activity's fields. It then attaches click listeners to the back and
 * photo buttons, and both forward to the activity's click method. The one-argument constructor
 * searches the window's decor view, while the two-argument form accepts any root view. unbind
 * reverses all of this and may run only once per binding, because it clears target first and
 * throws on a later call.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class CheckQRCodeActivity_ViewBinding implements Unbinder {
  private CheckQRCodeActivity target;

  /**
   * These views are kept here so that unbind can still detach their listeners after the activity's
   * own fields have been cleared.
   */
  private View backBtnView;
  private View btnPhotoView;

  public CheckQRCodeActivity_ViewBinding(CheckQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckQRCodeActivity_ViewBinding(CheckQRCodeActivity target, View source) {
    this.target = target;

    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    // The debouncing listener drops a second click that lands before the first one's handling has
    // returned to the main loop, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "method 'click'");
    btnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanPreview = null;
    target.scanCropView = null;
    target.scanContainer = null;
    target.tvRemark = null;
    target.ivCover = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnPhotoView.setOnClickListener(null);
    btnPhotoView = null;
  }
}
