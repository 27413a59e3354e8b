package com.milarel.wlhy.driver;

import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.util.BtnClickUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;

import java.lang.reflect.Field;

/** The shell screens' tests: a logged-in driver and the main screen on a tab. */
abstract class ShellTestBase extends AppTestBase {

    /**
     * ButterKnife re-enables clicks through a runnable on the main looper; one left queued when an
     * earlier test ended is dropped with that looper, which would swallow every later click.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The same for the fast-click guard, which keeps the last click time across tests.
        Field last = BtnClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, -1000L);
    }

    /** The main screen, logged in, on the given tab. */
    MainActivity main(int tab) throws Exception {
        logIn();
        MainActivity main = open(intent(MainActivity.class));
        click(main, new int[]{R.id.main_tab_btn1, R.id.main_tab_btn2, R.id.main_tab_btn3, R.id.main_tab_btn4}[tab]);
        return main;
    }
}
