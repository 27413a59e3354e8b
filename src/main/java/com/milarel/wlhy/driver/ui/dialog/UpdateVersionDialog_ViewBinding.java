/*
 * Binds UpdateVersionDialog's btnCommit and rellayForce fields and routes its commit, force-commit
 * and cancel buttons to click, all read from a source view. commit_btn is both a field and a click
 * source, so it is looked up once, cast to TextView and given its listener on that same view.
 * unbind clears both fields, detaches all three listeners and throws if called again.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
    private UpdateVersionDialog target;
    private View commitBtn;
    private View forceCommitBtn;
    private View cancelBtn;

    public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target) {
        // The decor view is searched, so the dialog's window must already contain the inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
        // castView fails, naming btnCommit, if the view at commit_btn is not a TextView.
        target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
        commitBtn = view;
        // Debouncing ignores rapid repeat taps, so a double tap triggers the confirm listener only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rellayForce = Utils.findRequiredViewAsType(source, R.id.force_rellay, "field 'rellayForce'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.force_commit_btn, "method 'click'");
        forceCommitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
        cancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateVersionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above reject any later call, before any field or
        // listener is touched.
        this.target = null;

        target.btnCommit = null;
        target.rellayForce = null;

        View view;
        view = commitBtn;
        commitBtn = null;
        view.setOnClickListener(null);
        view = forceCommitBtn;
        forceCommitBtn = null;
        view.setOnClickListener(null);
        view = cancelBtn;
        cancelBtn = null;
        view.setOnClickListener(null);
    }

}
