package com.milarel.wlhy.driver.presenter;

import android.os.Handler;
import android.os.Looper;

import com.milarel.wlhy.driver.ui.viewInterface.IStartView;

/**
 * 启动页：停留片刻后进入首页
 * Does nothing on construction or attach (UserQRCodeActivity uses it as an idle presenter); the
 * start screen calls start().
 */
public class StartPresenter extends BasePresenter<IStartView> {

    private static final long SPLASH_DELAY = 1500;

    public void start() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen may have been closed during the delay.
                if (mView != null) {
                    mView.jumpToHome();
                }
            }
        }, SPLASH_DELAY);
    }
}
