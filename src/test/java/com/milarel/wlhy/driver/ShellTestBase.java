package com.milarel.wlhy.driver;

import com.milarel.wlhy.driver.ui.activity.MainActivity;

/** The shell screens' tests: a logged-in driver and the main screen on a tab. */
abstract class ShellTestBase extends AppTestBase {

    /** The main screen, logged in, on the given tab. */
    MainActivity main(int tab) throws Exception {
        logIn();
        MainActivity main = open(intent(MainActivity.class));
        click(main, new int[]{R.id.main_tab_btn1, R.id.main_tab_btn2, R.id.main_tab_btn3, R.id.main_tab_btn4}[tab]);
        return main;
    }
}
