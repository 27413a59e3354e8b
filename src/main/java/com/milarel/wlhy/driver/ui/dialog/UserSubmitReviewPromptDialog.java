/*
 * Shows a fixed notice after certification is submitted, over the dialog_user_certification_after
 * layout with one confirm button. init replaces the layout's texts with a label to go bind a bank
 * card and a message that staff review within one to two working days, that orders can still be
 * taken, and that missing materials should be added if rejected. Back closes it but touching
 * outside does not; confirm only calls BaseDialog's mConfirmClickListener.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

public class UserSubmitReviewPromptDialog extends BaseDialog {

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.textView2)
    TextView textView2;

    public UserSubmitReviewPromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        View root = LayoutUtil.inflate(context, R.layout.dialog_user_certification_after);
        setContentView(root);

        ButterKnife.bind(this, root);

        init();
    }

    private void init() {
        // Text is set in code after binding, so the same layout can carry different wording in
        // other prompts.
        btnConfirm.setText("去绑定银行卡");
        textView2.setText("工作人员将会在1-2个工作日审核，您可以继续接单啦！\n若资料审核不通过，请及时补充相关材料！");
    }

    @OnClick(R.id.btn_confirm)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The dialog is not dismissed here; closing is left to the listener.
                if (mConfirmClickListener != null) mConfirmClickListener.onClick(this);
                break;
            default:
                break;
        }
    }
}
