/*
 * Attaches CropImageActivity's crop view field to the view under a root view and routes clicks on
 * the rotate-left, rotate-right and done buttons to its click method. The buttons are held in
 * fields only so that unbind can remove their listeners. unbind clears everything once and throws
 * if it is called again.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.library.cropView.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
    private CropImageActivity target;

    private View view7f0800cc;
    private View view7f0800cd;
    private View view7f0800ca;

    /**
     * Takes the decor view as the root, so the content layout must be in place before binding.
     */
    public CropImageActivity_ViewBinding(CropImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
        this.target = target;

        View view;
        // Binding fails with the quoted description if cropImageView is missing or is not a
        // CropImageView.
        target.mCropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropView'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.buttonRotateLeft, "method 'click'");
        view7f0800cc = view;
        // The debouncing listener drops a tap that comes right after one already handled, which
        // helps keep a quick double tap on done from starting two crops.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonRotateRight, "method 'click'");
        view7f0800cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonDone, "method 'click'");
        view7f0800ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CropImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the cleanup makes a second unbind throw instead of touching views
        // that were already nulled.
        this.target = null;

        target.mCropView = null;

        // Detaching the listeners drops their hold on the Activity.
        view7f0800cc.setOnClickListener(null);
        view7f0800cc = null;
        view7f0800cd.setOnClickListener(null);
        view7f0800cd = null;
        view7f0800ca.setOnClickListener(null);
        view7f0800ca = null;
    }
}
