/*
 * Prompts about a new app version in a view fixed at 290 by 120 dp. When is_force is anything
 * other than "1", including null or empty, the commit button is hidden and the force_rellay group
 * is shown instead. With "1" the layout stays as inflated. Either commit button calls the confirm
 * listener, and cancel dismisses.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;

public class UpdateVersionDialog extends BaseDialog {

    private String is_force;

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.force_rellay)
    RelativeLayout rellayForce;

    public UpdateVersionDialog(Activity context, String is_force) {
        super(context);
        this.is_force = is_force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View mView = LayoutUtil.inflate(context, R.layout.dialog_update_version);
        setContentView(mView);
        // The size is given in dp and converted with LayoutUtil.dip2px, then the view is centred
        // horizontally through FrameLayout params.
        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams( LayoutUtil.dip2px(context,290.0F), LayoutUtil.dip2px(context,120.0F));
        params.gravity= Gravity.CENTER_HORIZONTAL;
        mView.setLayoutParams(params);
        // Binding must come before init, which reads btnCommit and rellayForce.
        ButterKnife.bind(this, mView);


        init();

    }

    private void init() {
        // For example, "0" hides commit and shows rellayForce, while "1" leaves both views
        // unchanged.
        if (StringUtil.isNullOrEmpty(is_force) || !is_force.equals("1")) {
            btnCommit.setVisibility(View.GONE);
            rellayForce.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({R.id.commit_btn,R.id.force_commit_btn,R.id.cancel_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                if (mConfirmClickListener != null)
                    mConfirmClickListener.onClick(this);
                break;
            case R.id.force_commit_btn:
                // Both commit buttons end in the same listener call; without a listener they do
                // nothing.
                if (mConfirmClickListener != null)
                    mConfirmClickListener.onClick(this);
                break;
            case R.id.cancel_btn:
                // dismiss closes the dialog without calling a cancel listener.
                dismiss();
                break;
            default:
                break;
        }
    }
}
