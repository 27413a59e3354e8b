/*
 * Drives the app's start-up under Robolectric by opening the package's launcher intent and
 * following the activity that each screen starts next. The first test walks through the guide and
 * checks that confirming it clears SystemSp's first-load flag. It then checks that the main screen
 * comes up on pager index 1. The second test sets that flag false and saves it beforehand, so
 * start-up goes straight to MainActivity. The third test, with nobody logged in, taps three tabs
 * and expects each one to start the login screen.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.ui.activity.GuideActivity;
import com.milarel.wlhy.driver.ui.activity.LoginBenjiActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    /**
     * Asks the package manager for the launch intent of this package, so the test starts whichever
     * activity the manifest marks as the launcher.
     */
    private Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstStartShowsTheGuideThenTheFindCargoTab() throws Exception {
        Activity start = open(launcher());
        Intent guideIntent = nextStarted(start);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = open(guideIntent);
        click(guide, R.id.commit_btn);
        assertFalse(SystemSp.sharedInstance().isFirstLoad);

        Activity main = open(nextStarted(guide));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() throws Exception {
        // The flag is both set and saved before the launcher activity is opened, so it is already
        // in place when start-up runs.
        SystemSp.sharedInstance().isFirstLoad = false;
        SystemSp.sharedInstance().saveToPreference();

        Activity start = open(launcher());
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void loginGatedTabsOpenTheLoginScreenWhenLoggedOut() throws Exception {
        Activity main = open(intent(MainActivity.class));
        ViewPager pager = main.findViewById(R.id.main_content_viewpager);
        // These are the three tabs other than tab 2; each one is expected to be refused without a
        // login.
        for (int tab : new int[]{R.id.main_tab_btn1, R.id.main_tab_btn3, R.id.main_tab_btn4}) {
            click(main, tab);
            assertEquals(LoginBenjiActivity.class.getName(), nextStarted(main).getComponent().getClassName());
            // Index 1 is the page the first test reaches after the guide, and tapping a gated tab
            // must leave the pager on it.
            assertEquals(1, pager.getCurrentItem());
        }
    }
}
