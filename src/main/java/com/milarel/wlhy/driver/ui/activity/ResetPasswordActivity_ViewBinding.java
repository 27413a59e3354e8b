/*
 * Connects ResetPasswordActivity to its layout with ButterKnife. It fills the two input fields and
 * the send-code button, and it sends clicks on the send, back and commit buttons to the activity's
 * click method. unbind reverses this by clearing the activity's view fields and the listeners, and
 * it may run only once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    private View view7f0802c7;
    private View view7f080068;
    private View view7f08011c;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // The decor view is the lookup root, so the activity's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.login_user_phone, "field 'etUserName'", EditText.class);
        target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
        // The send-code button is both a bound field and a click source, so one lookup feeds both,
        // and castView checks that it is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'click'");
        target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
        view7f0802c7 = view;
        // Debouncing drops clicks that arrive before the previous one has been let through on the
        // main thread, which keeps a double tap from firing click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view7f080068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
        view7f08011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etVCode = null;
        target.btnSendVCode = null;

        view7f0802c7.setOnClickListener(null);
        view7f0802c7 = null;
        view7f080068.setOnClickListener(null);
        view7f080068 = null;
        view7f08011c.setOnClickListener(null);
        view7f08011c = null;
    }
}
