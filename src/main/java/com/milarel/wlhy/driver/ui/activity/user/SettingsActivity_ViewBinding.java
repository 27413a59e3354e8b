/*
 * Connects a SettingsActivity to its layout. The sound switch is stored in the activity's field.
 * Eight buttons each get a debounced click listener that calls click with the tapped view: back,
 * about, feedback, help, unregister, update, change password and logout. Every button view is kept
 * so that unbind can detach its listener. unbind clears target first, so a second call throws
 * IllegalStateException, then nulls the switch field and removes all eight listeners.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view7f080068;

  private View view7f080413;

  private View view7f080414;

  private View view7f080415;

  private View view7f080416;

  private View view7f080417;

  private View view7f080418;

  private View view7f0802d2;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes this throw with the field named in the
    // message.
    target.switchSoundSetting = Utils.findRequiredViewAsType(source, R.id.sound_setting_switchview, "field 'switchSoundSetting'", Switch.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080068 = view;
    // A debounced listener ignores any further click on a debounced view until a re-enable posted
    // to the main thread runs, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_us, "method 'click'");
    view7f080413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_feek_back, "method 'click'");
    view7f080414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_help, "method 'click'");
    view7f080415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_unregister, "method 'click'");
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_update, "method 'click'");
    view7f080417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_update_pwd, "method 'click'");
    view7f080418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Logout is bound like the rest. In click it shows the loading dialog and asks the presenter
    // to log out.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'click'");
    view7f0802d2 = view;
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
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSoundSetting = null;

    // Each kept view is detached from its listener, which holds the activity, before the reference
    // is dropped.
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080413.setOnClickListener(null);
    view7f080413 = null;
    view7f080414.setOnClickListener(null);
    view7f080414 = null;
    view7f080415.setOnClickListener(null);
    view7f080415 = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
    view7f080417.setOnClickListener(null);
    view7f080417 = null;
    view7f080418.setOnClickListener(null);
    view7f080418 = null;
    view7f0802d2.setOnClickListener(null);
    view7f0802d2 = null;
  }
}
