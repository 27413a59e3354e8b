/*
 * Binds a SelectCarnoTypeDialog's RecyclerView field from the given source view and clears it
 * again on unbind. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class SelectCarnoTypeDialog_ViewBinding implements Unbinder {
    private SelectCarnoTypeDialog target;

    public SelectCarnoTypeDialog_ViewBinding(SelectCarnoTypeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCarnoTypeDialog_ViewBinding(SelectCarnoTypeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the field name in its message if the id is absent or
        // the view is not a RecyclerView.
        target.lvSelectCarnoType = Utils.findRequiredViewAsType(source, R.id.select_carno_type_listview, "field 'lvSelectCarnoType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCarnoTypeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvSelectCarnoType = null;
    }

}
