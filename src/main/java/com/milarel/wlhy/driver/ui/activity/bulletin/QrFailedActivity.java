/*
 * Shows a screen with a fixed title that offers two actions: closing itself or opening
 * AboutActivity. The annotated field and click handler are wired by QrFailedActivity_ViewBinding,
 * and the screen supplies no presenter.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;

public class QrFailedActivity extends BaseActivity {
    @BindView(R.id.title) TextView tvTitle;

    @Override
    public int getContentLayout() {
        return R.layout.activity_qr_failed;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvTitle.setText("扫描结果");
    }

    @OnClick({R.id.back_btn, R.id.btn_genius})
    public void click(View view) {
        // Only back_btn and btn_genius are wired to this handler. Any other id falls through the
        // switch without effect.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.btn_genius:
                startActivity(getIntent(AboutActivity.class));
                break;
        }
    }
}
