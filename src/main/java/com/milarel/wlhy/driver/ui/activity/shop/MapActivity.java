/*
 * Hosts the map screen on the activity_map layout with no presenter. Its only wired control is the
 * back button, which finishes the activity.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;

/**
 * 地图页面
 */
public class MapActivity extends BaseActivity {
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_map;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back_btn})
    public void click(View view){
        // Switching on the view id lets further buttons share this handler; any id not listed
        // falls through and does nothing.
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
