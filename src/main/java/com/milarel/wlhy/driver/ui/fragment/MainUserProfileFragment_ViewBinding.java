/*
 * Connects a MainUserProfileFragment to the views of its layout, and later disconnects it. The
 * constructor looks up each view under the given root and stores the display views straight into
 * the fragment's fields. It gives twenty-three views a debouncing click listener that passes the
 * tapped view to the fragment's single click method, and two of those views are also stored as
 * fields. Each clickable view is kept in a field of this class, so that unbind can null the
 * fragment's fields and remove every listener the constructor set.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

/**
 * Each instance serves one fragment and one root view, and cannot be reused once unbind has run.
 */
public class MainUserProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null here is the only sign that the
     * bindings were already cleared.
     */
    private MainUserProfileFragment target;

    /**
     * Each view field keeps one clickable view from the constructor so that unbind can take its
     * listener off again; only unbind reads these fields.
     */
    private View view7f080366;

    private View view7f080365;

    private View view7f080368;

    private View view7f08035b;

    private View view7f08035a;

    private View view7f08035d;

    private View view7f0806ca;

    private View view7f08035f;

    private View view7f08035e;

    private View view7f08035c;

    private View view7f080357;

    private View view7f080359;

    private View view7f080355;

    private View view7f080358;

    private View view7f080364;

    private View view7f0800b0;

    private View view7f080363;

    private View view7f080354;

    private View view7f0801eb;

    private View view7f080456;

    private View view7f0802f7;

    private View view7f080412;

    private View view7f080362;

    /**
     * source is the root that every lookup searches. If an id is absent, Butter Knife's
     * findRequiredView throws with the quoted description in its message, so a layout change that
     * drops one of these ids fails here at bind time rather than later with a null field.
     */
    public MainUserProfileFragment_ViewBinding(final MainUserProfileFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view between its lookup, its storage and its
        // listener setup.
        View view;
        // findRequiredViewAsType both finds and casts, so the layout view must really be a
        // SimpleDraweeView or binding fails.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.profile_menu_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.profile_menu_location_btn, "method 'click'");
        view7f080366 = view;
        // Butter Knife's debouncing listener shares one enabled flag among all its instances and
        // turns it back on with a post to the main thread. After a tap on any of these views, a
        // second tap in the same frame, on this view or another, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, so click has to tell the views apart by
                // the id of p0.
                target.click(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.profile_menu_user_name, "field 'tvUserName'", TextView.class);
        // Looked up once because the view is used twice: castView checks that it is a TextView for
        // the field, and the same object gets the click listener.
        view = Utils.findRequiredView(source, R.id.profile_menu_user_auth_status, "field 'tvVerifyStatus' and method 'click'");
        target.tvVerifyStatus = Utils.castView(view, R.id.profile_menu_user_auth_status, "field 'tvVerifyStatus'", TextView.class);
        view7f080365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvLocationOpenStatus = Utils.findRequiredViewAsType(source, R.id.profile_menu_location_status, "field 'tvLocationOpenStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.profile_menu_user_signed_btn, "field 'btnSigned' and method 'click'");
        // Same pattern as above, but the type checked for the field is ImageView.
        target.btnSigned = Utils.castView(view, R.id.profile_menu_user_signed_btn, "field 'btnSigned'", ImageView.class);
        view7f080368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These display-only views get a field and no listener, so unbind nulls them but has no
        // listener to remove from them.
        target.tvDriverInfo = Utils.findRequiredViewAsType(source, R.id.profile_driver_info, "field 'tvDriverInfo'", TextView.class);
        target.tvDriverPhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_driver_photo, "field 'tvDriverPhoto'", TextView.class);
        target.xingshi = Utils.findRequiredViewAsType(source, R.id.user_profile_xingshi, "field 'xingshi'", TextView.class);
        target.tvDriverPhotoStatus = Utils.findRequiredViewAsType(source, R.id.user_profile_driver_photo1, "field 'tvDriverPhotoStatus'", TextView.class);
        target.xingshiStatus = Utils.findRequiredViewAsType(source, R.id.user_profile_xingshi1, "field 'xingshiStatus'", TextView.class);
        // The refresh layout is only bound; nothing here wires its refresh callbacks.
        target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.find_delivery_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.profile_menu_delivery_order_btn, "method 'click'");
        view7f08035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_cars_btn, "method 'click'");
        view7f08035a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_follow_owner_rellay, "method 'click'");
        view7f08035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_bind_owner_btn, "method 'click'");
        view7f0806ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_invite_btn, "method 'click'");
        view7f08035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_help_btn, "method 'click'");
        view7f08035e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_feedback_btn, "method 'click'");
        view7f08035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_about_btn, "method 'click'");
        view7f080357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_bills_btn, "method 'click'");
        view7f080359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_contract_btn, "method 'click'");
        view7f080355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_bank_card_rellay, "method 'click'");
        view7f080358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_sound_btn, "method 'click'");
        view7f080364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qrcode, "method 'click'");
        view7f0800b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_menu_settings_btn, "method 'click'");
        view7f080363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_comment_btn, "method 'click'");
        view7f080354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // This id differs from the feedback button bound earlier, so click receives two separate
        // ids for those two views.
        view = Utils.findRequiredView(source, R.id.feedback, "method 'click'");
        view7f0801eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_complaint, "method 'click'");
        view7f080456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_center, "method 'click'");
        view7f0802f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_pay_pwd, "method 'click'");
        view7f080412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Last binding. Any view that should reach click needs a field here, a listener here and a
        // matching removal in unbind.
        view = Utils.findRequiredView(source, R.id.profile_menu_oil_btn, "method 'click'");
        view7f080362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Undoes the constructor: it clears target, nulls each field it stored in the fragment, then
     * removes each listener and drops each held view. A second call throws.
     */
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, because the field nulling below still
        // needs the fragment.
        MainUserProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeat call hits the check above even if a later step
        // in this call throws.
        this.target = null;

        // Nulling these leaves the fragment with no references to views of this layout once it is
        // unbound.
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvVerifyStatus = null;
        target.tvLocationOpenStatus = null;
        target.btnSigned = null;
        target.tvDriverInfo = null;
        target.tvDriverPhoto = null;
        target.xingshi = null;
        target.tvDriverPhotoStatus = null;
        target.xingshiStatus = null;
        target.refreshLayout2 = null;

        // Each anonymous listener captures the fragment, so a listener left on a view would keep
        // the fragment reachable from that view. For every clickable view from the constructor,
        // the listener is removed first and then the view reference is dropped.
        view7f080366.setOnClickListener(null);
        view7f080366 = null;
        view7f080365.setOnClickListener(null);
        view7f080365 = null;
        view7f080368.setOnClickListener(null);
        view7f080368 = null;
        view7f08035b.setOnClickListener(null);
        view7f08035b = null;
        view7f08035a.setOnClickListener(null);
        view7f08035a = null;
        view7f08035d.setOnClickListener(null);
        view7f08035d = null;
        view7f0806ca.setOnClickListener(null);
        view7f0806ca = null;
        view7f08035f.setOnClickListener(null);
        view7f08035f = null;
        view7f08035e.setOnClickListener(null);
        view7f08035e = null;
        view7f08035c.setOnClickListener(null);
        view7f08035c = null;
        view7f080357.setOnClickListener(null);
        view7f080357 = null;
        view7f080359.setOnClickListener(null);
        view7f080359 = null;
        view7f080355.setOnClickListener(null);
        view7f080355 = null;
        view7f080358.setOnClickListener(null);
        view7f080358 = null;
        view7f080364.setOnClickListener(null);
        view7f080364 = null;
        view7f0800b0.setOnClickListener(null);
        view7f0800b0 = null;
        view7f080363.setOnClickListener(null);
        view7f080363 = null;
        view7f080354.setOnClickListener(null);
        view7f080354 = null;
        view7f0801eb.setOnClickListener(null);
        view7f0801eb = null;
        view7f080456.setOnClickListener(null);
        view7f080456 = null;
        view7f0802f7.setOnClickListener(null);
        view7f0802f7 = null;
        view7f080412.setOnClickListener(null);
        view7f080412 = null;
        view7f080362.setOnClickListener(null);
        view7f080362 = null;
    }
}
