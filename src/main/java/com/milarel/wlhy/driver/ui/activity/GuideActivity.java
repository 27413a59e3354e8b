/*
 * Shows the onboarding pages in a ViewPager backed by SplashGuideAdapter and fades in the commit
 * button whenever a page is selected. Tapping the button records in SystemSp that the first load
 * is done, saves it and goes home with argument 0. The back key goes home with argument 1 and a
 * bottom slide animation, and does not change the flag.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.adapter.SplashGuideAdapter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.nineoldandroids.animation.ObjectAnimator;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_viewpager)
    ViewPager viewPager;

    @BindView(R.id.commit_btn)
    ImageView btnCommit;


    @Override
    public void BindView(Bundle savedInstanceState) {
        SplashGuideAdapter adapter = new SplashGuideAdapter(mActivity);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restarts a one-second fade from transparent to opaque on every page change,
                // including a return to an earlier page.
                ObjectAnimator.ofFloat(btnCommit, "alpha", 0, 1).setDuration(1000).start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                // The flag is set and saved before leaving, so the stored value is already updated
                // when home starts.
                SystemSp.sharedInstance().isFirstLoad = false;
                SystemSp.sharedInstance().saveToPreference();
                CommonUtil.jumpToHome(mActivity, 0);
        }
    }

    @Override
    public void onBackPressed() {
        CommonUtil.jumpToHome(mActivity, 1);
        overridePendingTransition(R.anim.page_in_from_bottom, R.anim.page_out_to_bottom);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
