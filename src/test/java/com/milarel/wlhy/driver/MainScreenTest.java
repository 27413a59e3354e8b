/*
 * Checks what the main screen does when it opens and when it is tapped. This covers tab switching,
 * login prompts while logged out, the unread dot and message center, and the prompts raised by the
 * driver, vehicle and waybill records. It also covers the banner event, the notification-settings
 * prompt and the forced update download. Many tests change a server record first, then log in and
 * open MainActivity, because the screen reads those records while it opens; the prompt helper
 * keeps that order. Dialogs are read through ShadowDialog, which keeps the latest dialog and all
 * shown dialogs, and started screens come from nextStarted or the application's shadow.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.eventbus.WebViewEntity;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.activity.LoginBenjiActivity;
import com.milarel.wlhy.driver.ui.dialog.DriverWarningDialog;
import com.milarel.wlhy.driver.ui.dialog.UpdateVersionDialog;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.activity.user.MessageCenterActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserNotificationActivity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail2Activity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetailActivity;

import org.junit.Test;

import java.io.File;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

public class MainScreenTest extends ShellTestBase {

    /**
     * Returns the component class name of an explicit intent. It throws on an intent without a
     * component.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchWhenLoggedInAndScanAndMessagesAskForLoginWhenNot() throws Exception {
        // While logged out, the scan tap and the message tap both start LoginBenjiActivity instead
        // of their own screens.
        Activity out = open(intent(MainActivity.class));
        click(out, R.id.main_tab_scan);
        assertEquals(LoginBenjiActivity.class.getName(), started(nextStarted(out)));
        click(out, R.id.btn_message);
        assertEquals(LoginBenjiActivity.class.getName(), started(nextStarted(out)));

        MainActivity main = main(2);
        ViewPager pager = main.findViewById(R.id.main_content_viewpager);
        assertEquals(2, pager.getCurrentItem());
        // With page 2 selected, the button of that same tab must be disabled.
        assertFalse(main.findViewById(R.id.main_tab_btn3).isEnabled());
        click(main, R.id.main_tab_btn4);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void unreadDotAndMessageCenterRowsOpenTheirCategory() throws Exception {
        // Adds an unread message (status 1, infoType m1) for driver u1 before the main screen
        // loads, so the dot on the message button should show.
        server.records("message").add(JSONObject.parseObject("{\"id\":\"n2\",\"memberId\":\"u1\",\"infoType\":\"m1\","
                + "\"title\":\"运单状态\",\"content\":\"运单YD240001已完成\",\"status\":1,\"createDt\":\"2024-05-02 08:00:00\"}"));
        MainActivity main = main(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_dot).getVisibility());

        click(main, R.id.btn_message);
        Activity center = open(nextStarted(main));
        assertEquals(MessageCenterActivity.class, center.getClass());
        assertTrue(texts(center.findViewById(R.id.tv_content3)).contains("欢迎使用司机端"));
        // Row 3's dot must show while row 1's stays hidden, so dots are set per row.
        assertEquals(View.VISIBLE, center.findViewById(R.id.v_dot3).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.v_dot1).getVisibility());

        click(center, R.id.btn_genius);
        assertEquals(AboutActivity.class.getName(), started(nextStarted(center)));
        click(center, R.id.btn_order_message);
        Activity list = open(nextStarted(center));
        assertEquals(UserNotificationActivity.class, list.getClass());
        String shown = texts(list.findViewById(R.id.user_notification_listview));
        // The order-message list must show the added message and not the welcome text, so each
        // category lists only its own messages.
        assertTrue(shown, shown.contains("运单YD240001已完成"));
        assertFalse(shown, shown.contains("欢迎使用司机端"));
    }

    /** Opens the main screen with the driver's record changed and returns the prompt it shows. */
    private Dialog prompt(String kind, String key, int value) throws Exception {
        // Changes the first record of the kind before logging in and opening MainActivity, since
        // the screen reads it on open. Changing it afterwards would not affect the prompt.
        server.records(kind).get(0).put(key, value);
        logIn();
        open(intent(MainActivity.class));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void returnedLicencePromptsOnceAndLeadsToVerification() throws Exception {
        // The driver's status sits inside the user record.
        server.records("user").get(0).getJSONObject("driver").put("status", -1);
        logIn();
        MainActivity main = open(intent(MainActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("司机认证被打回"));
        // While the prompt is up, the pager is on page 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
        dialog.findViewById(R.id.commit_btn).performClick();
        Intent verify = nextStarted(main);
        assertEquals(VerifyDriverDetail1Activity.class.getName(), started(verify));
        // The intent must carry the driver record as a Serializable extra for the first
        // verification step.
        assertNotNull(verify.getSerializableExtra("driver"));

        // Clearing the recorded dialogs lets the loop below see only dialogs from the second
        // opening. None of them may be a DriverWarningDialog, so the prompt shows just once.
        ShadowDialog.reset();
        open(intent(MainActivity.class));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof DriverWarningDialog);
        }
    }

    @Test
    public void returnedVehiclePromptLeadsToVehicleVerification() throws Exception {
        Dialog dialog = prompt("car", "status", -1);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("车辆认证被打回"));
        dialog.findViewById(R.id.commit_btn).performClick();
        Intent verify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyDriverDetail2Activity.class.getName(), started(verify));
        assertNotNull(verify.getSerializableExtra("driverCar"));
    }

    @Test
    public void rejectedOrderPromptOpensTheOrder() throws Exception {
        // A waybill status of 3 raises a prompt confirmed with commit_btn, while status 1 below
        // uses btn_confirm2. Both must open the order w1.
        Dialog dialog = prompt("waybill", "status", 3);
        dialog.findViewById(R.id.commit_btn).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), started(order));
        assertEquals("w1", order.getStringExtra("orderId"));
    }

    @Test
    public void orderInProgressPromptOpensTheOrder() throws Exception {
        Dialog dialog = prompt("waybill", "status", 1);
        dialog.findViewById(R.id.btn_confirm2).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), started(order));
        assertEquals("w1", order.getStringExtra("orderId"));
    }

    @Test
    public void newDriverWithoutRecordIsSentToTheFirstVerification() throws Exception {
        // Removing the driver object from the user record makes the main screen start the first
        // verification step on open.
        server.records("user").get(0).remove("driver");
        logIn();
        MainActivity main = open(intent(MainActivity.class));
        assertEquals(VerifyDriverDetailActivity.class.getName(), started(nextStarted(main)));
    }

    @Test
    public void bannerPageOpensInTheWebView() throws Exception {
        MainActivity main = main(1);
        // Posting a WebViewEntity with only its url set on the default EventBus must make the main
        // screen start WebViewActivity with type 5.
        WebViewEntity banner = new WebViewEntity();
        banner.url = "http://127.0.0.1/banner.html";
        EventBus.getDefault().post(banner);
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), started(web));
        assertEquals(5, web.getIntExtra("type", 0));
        Activity page = open(web);
        // The page loads the banner URL with a token query appended. The separator is ? because
        // the banner URL has no query of its own.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()
                .startsWith("http://127.0.0.1/banner.html?token="));
    }

    @Test
    public void notificationsOffPromptLeadsToTheAppsNotificationSettings() throws Exception {
        // Turns the app's notifications off before MainActivity opens, so the screen shows the
        // alert.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        open(intent(MainActivity.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A single 100 ms step lets the button's handler start the settings screen.
        Launch.idle(100);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // These are the values of Android's Settings.ACTION_APP_NOTIFICATION_SETTINGS and
        // Settings.EXTRA_APP_PACKAGE, so the settings page opens for this app.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void forcedUpdateOfferDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        // fluentPut returns the same JSONObject, so is_force is also put on the version object.
        // Version 1.1 with is_force 1 makes the offer a forced update.
        server.dict().getJSONObject("version").fluentPut("version", "1.1").put("is_force", "1");
        MainActivity main = open(intent(MainActivity.class));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof UpdateVersionDialog);
        // In the forced offer, force_rellay must be hidden.
        assertEquals(View.GONE, offer.findViewById(R.id.force_rellay).getVisibility());
        offer.findViewById(R.id.commit_btn).performClick();
        // Two seconds of app time for the download. The progress bar is then read from the latest
        // dialog and must be past 90.
        Launch.idle(2000);
        ProgressBar progress = ShadowDialog.getLatestDialog().findViewById(R.id.progressDeterminate);
        assertTrue(progress.getProgress() > 90);
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // 20 * 1024 = 20480 bytes: the package written to the cache directory must have exactly
        // this size.
        assertEquals(20 * 1024, new File(main.getCacheDir(), "wuliuss_driver.apk").length());
    }
}
