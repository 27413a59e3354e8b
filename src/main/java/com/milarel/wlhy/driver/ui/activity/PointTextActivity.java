/*
 * A screen that shows a fixed layout with no presenter and no setup; its back button closes it.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;

public class PointTextActivity extends BaseActivity{

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_point_text;
    }

    /**
     * Only back_btn is wired to this method, so any other id falls to the default branch and does
     * nothing.
     */
    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn://返回
                finish();
                break;
            default:
                break;
        }
    }
}
