/*
 * Connects ContinueFeedback's etFeedback and adviceImg fields to views under a root view and
 * routes clicks on the picture, back and commit views to its click method. The three clicked views
 * are kept in fields so that unbind can detach their listeners and drop every reference; unbind
 * works once and throws if called a second time.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class ContinueFeedback_ViewBinding implements Unbinder {
    private ContinueFeedback target;

    private View view7f08004d;
    private View view7f080068;
    private View view7f08011c;

    /**
     * Uses the window's decor view as the root, so the content layout must already be set when
     * this is built.
     */
    public ContinueFeedback_ViewBinding(ContinueFeedback target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContinueFeedback_ViewBinding(final ContinueFeedback target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the root,
        // so every bound id must exist in the layout.
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.advice_img, "field 'adviceImg' and method 'click'");
        target.adviceImg = Utils.castView(view, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
        view7f08004d = view;
        // DebouncingOnClickListener ignores taps that arrive right after one already handled,
        // which helps prevent a double submission.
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
        ContinueFeedback target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the cleanup makes a repeated unbind hit the check above instead
        // of touching views that were already nulled.
        this.target = null;

        target.etFeedback = null;
        target.adviceImg = null;

        // Removing the listeners stops the views from holding the Activity through their anonymous
        // listener objects.
        view7f08004d.setOnClickListener(null);
        view7f08004d = null;
        view7f080068.setOnClickListener(null);
        view7f080068 = null;
        view7f08011c.setOnClickListener(null);
        view7f08011c = null;
    }
}
