/*
 * ButterKnife binder that assigns the progressDeterminate view to ApkDownloadDialog.mProgress. It
 * throws if that id is missing or is not a ProgressBar, and unbind clears the field; a second
 * unbind throws.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ApkDownloadDialog_ViewBinding implements Unbinder {
    private ApkDownloadDialog target;

    public ApkDownloadDialog_ViewBinding(ApkDownloadDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    public ApkDownloadDialog_ViewBinding(ApkDownloadDialog target, View source) {
        this.target = target;
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressDeterminate, "field 'mProgress'", ProgressBar.class);
    }

    public void unbind() {
        ApkDownloadDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mProgress = null;
    }
}
