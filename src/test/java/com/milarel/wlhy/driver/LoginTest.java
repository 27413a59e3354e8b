/*
 * Exercises code login, password login, one-tap login, password reset and logout by filling
 * fields, ticking the agreement box and tapping buttons. It then checks the toasts, the shared
 * UserSp state and the screens started. Codes and reset passwords are read back from the test
 * server, so a code must be sent before it can be typed. The helpers build on each other:
 * openLoginActivity gives the code-login screen, sendCode types a phone and taps send on it, and
 * logOutFrom logs in first so the logout button has a session to end. UserSp.sharedInstance is the
 * store every test reads to decide whether the driver is logged in.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.milarel.wlhy.driver.db.eventbus.LoginEvent;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.activity.LoginActivity;
import com.milarel.wlhy.driver.ui.activity.LoginBenjiActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.ResetPasswordActivity;
import com.milarel.wlhy.driver.ui.activity.user.SettingsActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserProfileActivity;
import com.milarel.wlhy.driver.util.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import java.time.Duration;

import okhttp3.OkHttpClient;

/** Sending codes, logging in and out on the account screens, against the server stand-in. */
public class LoginTest extends AppTestBase {
    /**
     * The phone of an existing driver. Password login with it and 123456 succeeds, and it is given
     * as the recommender for the new phone 13900000009.
     */
    private static final String DRIVER = "13800000001";

    /** Counts the LoginEvents posted while registered. */
    public static class Logins {
        int count;

        public void onEvent(LoginEvent event) {
            count++;
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Writes isAmazing=true into the xiazhian preferences. commit writes synchronously, so the
     * value is stored before the next activity opens. The code-login test sets it and then expects
     * the first tab to open LoginActivity.
     */
    private static void flagLoginActivity() {
        RuntimeEnvironment.getApplication().getSharedPreferences("xiazhian", Context.MODE_PRIVATE)
                .edit().putBoolean("isAmazing", true).commit();
    }

    /** The code-login screen the way a logged-out tap opens it once one-tap login was ruled out. */
    private Activity openLoginActivity() throws Exception {
        Intent intent = intent(LoginActivity.class);
        // A status of -1 is the same extra that the one-tap screen puts on its handover intent, as
        // the permission-denied test asserts.
        intent.putExtra("status", -1);
        return open(intent);
    }

    private Activity sendCode(String phone) throws Exception {
        Activity login = openLoginActivity();
        type(login, R.id.login_user_phone, phone);
        // Returns right after the send tap with the countdown running, so the caller can read the
        // code from the server and type it next.
        click(login, R.id.login_send_vcode_btn);
        return login;
    }

    @Test
    public void sendingACodeStartsTheCountdownAndAsksANewDriverForARecommender() throws Exception {
        Activity login = sendCode("13900000009");

        // lastSmsCode is non-null only if the server received a send request for that phone.
        assertNotNull(server.lastSmsCode("13900000009"));
        TextView send = login.findViewById(R.id.login_send_vcode_btn);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s后重新发送"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(login, R.id.ll_recommand));
        // Advances the main looper by 60 s of app time in one step. By then the countdown must
        // have ended, re-enabling the button and restoring its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void codeLoginWithARecommenderFromTheMainScreenOpensTheLoggedInTabs() throws Exception {
        flagLoginActivity();
        Logins logins = new Logins();
        // Registers before MainActivity opens, so the LoginEvent posted by a successful login is
        // counted. The unregister right after the commit tap keeps the static default bus from
        // holding this object into later tests.
        EventBus.getDefault().register(logins);
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn1);
        Activity login = open(nextStarted(main));
        assertEquals(LoginActivity.class, login.getClass());

        type(login, R.id.login_user_phone, "13900000009");
        click(login, R.id.login_send_vcode_btn);
        // The code can only be read once the send tap above has reached the server.
        type(login, R.id.login_user_vcode, server.lastSmsCode("13900000009"));
        // The recommender row is shown for this phone, as the first test checks, so the field is
        // visible and can be filled.
        type(login, R.id.login_recommander_phone, DRIVER);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.commit_btn);
        EventBus.getDefault().unregister(logins);

        assertTrue(login.isFinishing());
        // Exactly one LoginEvent is expected, so posting it twice for one login fails the count.
        assertEquals(1, logins.count);
        UserSp userSp = UserSp.sharedInstance();
        assertEquals("13900000009", userSp.UserPhone);
        assertFalse(userSp.Token.isEmpty());
        assertTrue(userSp.isUserLogin());
        ViewPager pager = main.findViewById(R.id.main_content_viewpager);
        // Tab buttons 1, 3 and 4 must switch the pager to pages 0, 2 and 3 once logged in, rather
        // than opening a login screen.
        int[] tabs = {R.id.main_tab_btn1, R.id.main_tab_btn3, R.id.main_tab_btn4};
        int[] pages = {0, 2, 3};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // the recommender was kept: the next code for this phone asks for none
        assertFalse(shown(sendCode("13900000009"), R.id.ll_recommand));
    }

    @Test
    public void passwordLogin() throws Exception {
        Activity login = openLoginActivity();
        // Password mode uses its own phone field, login_user_phone_password, not the
        // login_user_phone field of code mode.
        click(login, R.id.login_type_btn_password);
        type(login, R.id.login_user_phone_password, DRIVER);
        type(login, R.id.login_user_password, "123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.commit_btn);

        assertTrue(login.isFinishing());
        assertEquals(DRIVER, UserSp.sharedInstance().UserPhone);
        assertEquals("张三", UserSp.sharedInstance().RealName);
    }

    @Test
    public void leavingTheLoginScreenBeforeTheAnswerDoesNotCrash() throws Exception {
        // Built with an ActivityController instead of open, so the test can pause, stop and
        // destroy the screen while the login request is still running.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                intent(LoginActivity.class).putExtra("status", -1)).setup();
        Launch.idle(3000);
        Activity login = controller.get();
        click(login, R.id.login_type_btn_password);
        type(login, R.id.login_user_phone_password, DRIVER);
        type(login, R.id.login_user_password, "123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The tap is made with performClick and the screen is torn down right after, so the login
        // answer can only arrive once the activity is destroyed.
        login.findViewById(R.id.commit_btn).performClick();
        controller.pause().stop().destroy();
        // the answer is posted to the paused main looper once the call is done
        OkHttpClient client = ReflectionHelpers.getStaticField(CommonUtil.class, "sClient");
        // Waits up to 500 × 10 ms = 5 s of real time for the dispatcher to have no running calls,
        // and stops as soon as the count is zero.
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        // Lets the answer posted to the main looper run against the destroyed activity. The test
        // fails if that throws or if the activity is not destroyed.
        Launch.idle(1000);
        assertTrue(login.isDestroyed());
    }

    @Test
    public void anEmptyPhoneOrAWrongCodeOrPasswordIsRefused() throws Exception {
        Activity login = openLoginActivity();
        // Tapping send with an empty phone must show a toast and leave the button enabled, meaning
        // no countdown started.
        click(login, R.id.login_send_vcode_btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_send_vcode_btn).isEnabled());

        type(login, R.id.login_user_phone, DRIVER);
        click(login, R.id.login_send_vcode_btn);
        // Picks a code sure to differ from the one sent: if the server's code is 000000 the test
        // types 111111, otherwise it types 000000.
        type(login, R.id.login_user_vcode, "000000".equals(server.lastSmsCode(DRIVER)) ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.commit_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        click(login, R.id.login_type_btn_password);
        // 654321 differs from the 123456 that logs this driver in elsewhere, so the password login
        // must be refused.
        type(login, R.id.login_user_password, "654321");
        click(login, R.id.commit_btn);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // After both refusals the screen must stay open, and UserSp must not report a login.
        assertFalse(login.isFinishing());
        assertFalse(UserSp.sharedInstance().isUserLogin());
    }

    @Test
    public void theOptionalPasswordSetInCodeModeLogsInLater() throws Exception {
        Activity login = sendCode("13900000009");
        type(login, R.id.login_user_vcode, server.lastSmsCode("13900000009"));
        // The optional password is typed during code login. The later password login with abc123
        // only works if the code login stored it for this phone.
        type(login, R.id.et_origin_pwd, "abc123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.commit_btn);
        // Ends the session from the code login, so the second LoginActivity starts logged out.
        UserSp.sharedInstance().userLogout();

        login = openLoginActivity();
        click(login, R.id.login_type_btn_password);
        type(login, R.id.login_user_phone_password, "13900000009");
        type(login, R.id.login_user_password, "abc123");
        click(login, R.id.commit_btn);
        assertTrue(login.isFinishing());
        assertTrue(UserSp.sharedInstance().isUserLogin());
    }

    @Test
    public void oneTapLoginUsesThisPhonesNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both phone permissions and sets the line number, with the +86 prefix, before
        // MainActivity opens, so the one-tap screen can read the number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+86" + DRIVER);
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn4);
        Activity benji = open(nextStarted(main));
        assertEquals(LoginBenjiActivity.class, benji.getClass());
        // The number is shown without +86 and with its middle four digits masked: 13800000001
        // becomes 138, then ****, then 0001.
        assertEquals("138****0001", ((TextView) benji.findViewById(R.id.tv_phone)).getText().toString());

        ((CheckBox) benji.findViewById(R.id.cb_agree)).setChecked(true);
        click(benji, R.id.commit_btn);
        assertTrue(benji.isFinishing());
        assertEquals(DRIVER, UserSp.sharedInstance().UserPhone);
        click(main, R.id.main_tab_btn4);
        // Once logged in, tab 4 switches the pager to page 3 instead of starting a login screen.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
    }

    @Test
    public void withoutANumberOneTapLoginHandsOverToLoginActivityForGood() throws Exception {
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn1);
        Activity benji = open(nextStarted(main));
        // the person denies the phone permissions the screen asks for
        benji.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = nextStarted(benji);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-1, next.getIntExtra("status", 0));
        assertTrue(benji.isFinishing());

        // After the denial, a logged-out tap on tab 3 goes straight to LoginActivity, and that
        // screen hides the one-tap option login_type_benji.
        click(main, R.id.main_tab_btn3);
        next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(shown(open(next), R.id.login_type_benji));

        // granted, but the SIM gives no number
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS);
        // With the permissions granted but no line number set, LoginBenjiActivity opened directly
        // must start LoginActivity as soon as it is created.
        benji = open(intent(LoginBenjiActivity.class));
        assertEquals(LoginActivity.class.getName(), nextStarted(benji).getComponent().getClassName());
    }

    @Test
    public void aResetPasswordArrivesBySmsAndLogsIn() throws Exception {
        Activity login = openLoginActivity();
        click(login, R.id.login_type_btn_password);
        click(login, R.id.reset_password_btn);
        // The reset screen is started from the login screen in password mode. The login screen
        // stays open underneath and is used again once the reset screen finishes.
        Activity reset = open(nextStarted(login));
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        type(reset, R.id.login_user_phone, DRIVER);
        click(reset, R.id.login_send_vcode_btn);
        type(reset, R.id.login_user_vcode, server.lastSmsCode(DRIVER));
        click(reset, R.id.commit_btn);
        assertEquals("密码重置成功,新密码会以短信形式发送到您的手机", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());

        type(login, R.id.login_user_phone_password, DRIVER);
        // The new password is read from the server's last SMS to this phone.
        type(login, R.id.login_user_password, server.lastSmsPassword(DRIVER));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.commit_btn);
        assertTrue(UserSp.sharedInstance().isUserLogin());
    }

    /** Logs out on the screen the profile tab opens with the button, and checks where it lands. */
    private void logOutFrom(int menuButton, Class<? extends Activity> screen) throws Exception {
        logIn();
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn4);
        click(main, menuButton);
        Activity opened = open(nextStarted(main));
        assertEquals(screen, opened.getClass());
        click(opened, R.id.logout_btn);

        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertTrue(opened.isFinishing());
        // The screen that logged out must start LoginBenjiActivity, and MainActivity's pager must
        // be on page 1.
        assertEquals(LoginBenjiActivity.class.getName(), nextStarted(opened).getComponent().getClassName());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
    }

    @Test
    public void logOutFromSettingsLandsOnTheFindCargoTab() throws Exception {
        logOutFrom(R.id.profile_menu_settings_btn, SettingsActivity.class);
    }

    @Test
    public void logOutFromTheProfileLandsOnTheFindCargoTab() throws Exception {
        logOutFrom(R.id.profile_menu_delivery_order_btn, UserProfileActivity.class);
    }

    @Test
    public void anExpiredTokenSendsTheDriverHomeLoggedOut() throws Exception {
        logIn();
        // saveToPreference stores the changed apiKey, so the profile screen's request sends the
        // value expired.
        UserSp.sharedInstance().apiKey = "expired";
        UserSp.sharedInstance().saveToPreference();
        open(intent(UserProfileActivity.class));

        assertFalse(UserSp.sharedInstance().isUserLogin());
        // Read from the application's shadow rather than the profile activity's, which also
        // catches starts made through the application context.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Opening the home intent must show pager page 1.
        assertEquals(1, ((ViewPager) open(home).findViewById(R.id.main_content_viewpager)).getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theFindCargoTabListsTheSeededOffers() throws Exception {
        // The @Config gives a 2000 dp tall screen, leaving the list room to lay out more rows.
        Activity main = open(intent(MainActivity.class));
        // the list loads on a location fix, or when the person pulls it down
        View pulled = main.findViewById(R.id.find_delivery_list_refreshlayout2);
        // Sends a downward drag at x 100 with event times of 0: the finger goes down at y 10, then
        // moves and lifts at y 800. This 790-pixel pull is what triggers the refresh layout's
        // load.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 800, 0));
        }
        // Two seconds of app time, twenty 100 ms steps, let the list request answer and the rows
        // bind.
        Launch.idle(2000);
        String shown = texts(main.findViewById(R.id.find_delivery_list_listview2));
        for (String goods : new String[]{"小店区煤场", "小店区焦化厂", "东胜区选矿厂"}) {
            assertTrue(goods, shown.contains(goods));
        }
    }
}
