/*
 * Routes ShareDialog's click method from its cancel, WeChat and WeChat Moments buttons, found in a
 * source view. Each button is kept so that unbind can remove its listener later. No view fields of
 * the dialog are assigned, so unbind only drops the target and the three listeners; calling it
 * twice throws IllegalStateException.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;
    private View cancelBtn;
    private View shareWechatBtn;
    private View shareWechatMomentsBtn;

    public ShareDialog_ViewBinding(ShareDialog target) {
        // The decor view is searched, so the dialog's window must exist and hold the inflated
        // content before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
        cancelBtn = view;
        // Debouncing ignores rapid repeat taps, so one double tap cannot send two share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wechat_btn, "method 'click'");
        shareWechatBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wechat_moments_btn, "method 'click'");
        shareWechatMomentsBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what lets the check above reject any later call.
        this.target = null;


        View view;
        view = cancelBtn;
        cancelBtn = null;
        view.setOnClickListener(null);
        view = shareWechatBtn;
        shareWechatBtn = null;
        view.setOnClickListener(null);
        view = shareWechatMomentsBtn;
        shareWechatMomentsBtn = null;
        view.setOnClickListener(null);
    }

}
