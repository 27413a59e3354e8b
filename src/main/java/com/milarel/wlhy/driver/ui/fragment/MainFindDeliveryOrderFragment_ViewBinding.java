/*
 * Connects MainFindDeliveryOrderFragment's annotated fields and its click method to views found in
 * a source view, using ButterKnife's Utils helpers, and undoes this in unbind. The constructor
 * looks up each required view, casts it to its field's type, and keeps the five clickable views in
 * view2 to view6 so unbind can detach their listeners. All five clicks are forwarded to
 * target.click. Binding happens once per instance, and unbind may run only once.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class MainFindDeliveryOrderFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private MainFindDeliveryOrderFragment target;

    public MainFindDeliveryOrderFragment_ViewBinding(MainFindDeliveryOrderFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is missing or its
        // view has the wrong type.
        target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.find_delivery_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
        target.lvOrderList2 = Utils.findRequiredViewAsType(source, R.id.find_delivery_list_listview2, "field 'lvOrderList2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn1, "field 'btnFilterType1' and method 'click'");
        target.btnFilterType1 = Utils.castView(view, R.id.find_delivery_filter_type_btn1, "field 'btnFilterType1'", TextView.class);
        // Kept so unbind can remove this listener later.
        view2 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding them to the
        // fragment's click method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn2, "field 'btnFilterType2' and method 'click'");
        target.btnFilterType2 = Utils.castView(view, R.id.find_delivery_filter_type_btn2, "field 'btnFilterType2'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn3, "field 'btnFilterType3' and method 'click'");
        target.btnFilterType3 = Utils.castView(view, R.id.find_delivery_filter_type_btn3, "field 'btnFilterType3'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn4, "field 'btnFilterType4' and method 'click'");
        target.btnFilterType4 = Utils.castView(view, R.id.find_delivery_filter_type_btn4, "field 'btnFilterType4'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filters_conatiner, "field 'llFilterContainer'", LinearLayout.class);
        target.llFilters = Utils.findRequiredViewAsType(source, R.id.ll_filters, "field 'llFilters'", LinearLayout.class);
        // Bound as a plain View, so no cast is needed.
        target.dialogCover = Utils.findRequiredView(source, R.id.dialog_cover, "field 'dialogCover'");
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The clear button has no field and is bound only for its click, so view6 is its sole
        // reference.
        view = Utils.findRequiredView(source, R.id.btn_clear, "method 'click'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainFindDeliveryOrderFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views after unbinding.
        target.refreshLayout2 = null;
        target.lvOrderList2 = null;
        target.btnFilterType1 = null;
        target.btnFilterType2 = null;
        target.btnFilterType3 = null;
        target.btnFilterType4 = null;
        target.llFilterContainer = null;
        target.llFilters = null;
        target.dialogCover = null;
        target.tvEmpty = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through
        // target.click.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }

    /**
     * The clickable views in binding order: filter buttons one to four, then the clear button.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
}
