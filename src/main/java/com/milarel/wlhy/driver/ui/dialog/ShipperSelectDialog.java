/*
 * Shows a list of shippers in a dialog that has a cancel button. onCreate inflates the layout and
 * binds the RecyclerView and the cancel click. If a list was supplied, it then sets a vertical
 * layout manager, docks the window full-width at the bottom and attaches a BaseRecyclerAdapter.
 * That adapter renders each ShipperEntity with UserSelectShipperHolder.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ShipperEntity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserSelectShipperHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;

import java.util.List;

public class ShipperSelectDialog extends BaseDialog {

    private List<ShipperEntity> shippers; // 绑定货主
    @BindView(R.id.bank_list)
    RecyclerView list;

    /**
     * The constructor stores it, and onCreate uses it to inflate the layout and build the layout
     * manager.
     */
    public Context   context;
    BaseRecyclerAdapter adapter;

    public ShipperSelectDialog(Context context,List<ShipperEntity> shippers) {
        super(context);
        this.context=context;
        this.shippers=shippers;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView= LayoutUtil.inflate(context,R.layout.dialog_select_shipper);
        setContentView(contentView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ButterKnife.bind(this, contentView);

        // With a null list the dialog still opens and can be cancelled, but gets no layout
        // manager, no adapter and no bottom gravity or window size.
        if (shippers == null) return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        // The adapter takes the list held at this moment.
        adapter = new BaseRecyclerAdapter<ShipperEntity>(shippers, R.layout.adapter_select_shipper, UserSelectShipperHolder.class);
        list.setAdapter(adapter);
    }

    public void setDatas(List<ShipperEntity> shippers) {
        // Only the field changes and the adapter is not touched, so a new list reaches the screen
        // only if it is set before onCreate runs.
        this.shippers=shippers;
    }



    @OnClick(R.id.cancel_btn)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // cancel notifies any cancel listener and then dismisses.
                this.cancel();
                break;
            default:
                break;
        }
    }
}
