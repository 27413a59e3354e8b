package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.StartPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IStartView;
import com.milarel.wlhy.driver.util.CommonUtil;

/**
 * 启动页 (launcher): after the splash the first start shows the guide, every later start goes
 * straight home.
 */
public class StartActivity extends BaseActivity implements IStartView {

    @Override
    public int getContentLayout() {
        return R.layout.activity_start;
    }

    @Override
    public BasePresenter getPresenter() {
        return new StartPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        ((StartPresenter) mPresenter).start();
    }

    @Override
    public void jumpToHome() {
        // GuideActivity clears isFirstLoad when its start button is tapped.
        if (SystemSp.sharedInstance().isFirstLoad) {
            startActivity(getIntent(GuideActivity.class));
        } else {
            CommonUtil.jumpToHome(this, 0);
        }
        finish();
    }
}
