/*
 * Checks the profile tab of the main screen: the header's driver, car and licence texts and their
 * refresh on pull, the daily sign-in, the verification label of a new account, and the screen each
 * menu entry starts. Server records are changed before a reload to show that the header reads them
 * from the server. Each launch is read with nextStarted right after its tap, so intents match the
 * tap that caused them.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milarel.wlhy.driver.db.eventbus.LoginEvent;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.activity.FeedbackActivity;
import com.milarel.wlhy.driver.ui.activity.HelpActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.OpenLocationServiceActivity;
import com.milarel.wlhy.driver.ui.activity.SoundSettingActivity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.activity.complain.CommentListActivity;
import com.milarel.wlhy.driver.ui.activity.complain.StartComplainActivity;
import com.milarel.wlhy.driver.ui.activity.esgin.EsignActivity;
import com.milarel.wlhy.driver.ui.activity.oil.OilHomeActivity;
import com.milarel.wlhy.driver.ui.activity.user.InvitActivity;
import com.milarel.wlhy.driver.ui.activity.user.MyCarsActivity;
import com.milarel.wlhy.driver.ui.activity.user.PaymentSetPwdActivity;
import com.milarel.wlhy.driver.ui.activity.user.SettingsActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBankCardListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserFollowOwnerActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserNotificationActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserProfileActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import de.greenrobot.event.EventBus;

public class ProfileTabTest extends ShellTestBase {

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheDriverAndRefreshesOnPull() throws Exception {
        // A licence validity that ends in the past yields the expiry warning checked below, while
        // the vehicle licence label stays empty.
        server.records("user").get(0).getJSONObject("driver").put("validPeriodTo", "2020-01-01");
        MainActivity main = main(3);
        assertEquals("张三", text(main, R.id.profile_menu_user_name));
        assertEquals("已认证", text(main, R.id.profile_menu_user_auth_status));
        // Car number, length and body type, joined with " | ".
        assertEquals("晋A12345 | 9.6 | 高栏", text(main, R.id.profile_driver_info));
        assertEquals("已开启", text(main, R.id.profile_menu_location_status));
        assertEquals("驾驶证已过期，请及时更新", text(main, R.id.user_profile_driver_photo));
        assertEquals("", text(main, R.id.user_profile_xingshi));

        server.records("car").get(0).put("carNo", "晋A54321");
        View header = main.findViewById(R.id.profile_driver_info);
        // Walks up from the header to the refresh layout that encloses it; this relies on the
        // header sitting inside one.
        while (!(header instanceof BGARefreshLayout)) {
            header = (View) header.getParent();
        }
        ((BGARefreshLayout) header).beginRefreshing();
        Launch.idle(2000);
        assertEquals("晋A54321 | 9.6 | 高栏", text(main, R.id.profile_driver_info));
    }

    @Test
    public void dailySignInIsTakenOnce() throws Exception {
        MainActivity main = main(3);
        click(main, R.id.profile_menu_user_signed_btn);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // After signing in, the button is disabled and the server stores the sign-in date.
        assertFalse(main.findViewById(R.id.profile_menu_user_signed_btn).isEnabled());
        assertNotNull(server.records("user").get(0).getString("signedDate"));
    }

    @Test
    public void aNewUnverifiedAccountGetsAStatusLabelItCanTap() throws Exception {
        MainActivity main = main(3);
        assertEquals("已认证", text(main, R.id.profile_menu_user_auth_status));
        // A verified account's label is disabled, so tapping it does nothing.
        assertFalse(main.findViewById(R.id.profile_menu_user_auth_status).isEnabled());

        logInNewPhone("13900000006");
        // The login event makes the main screen reload for the new, unverified account; the loop
        // polls for up to ten seconds of the app's clock until the label changes.
        EventBus.getDefault().post(new LoginEvent());
        for (int i = 0; i < 100 && !"未认证".equals(text(main, R.id.profile_menu_user_auth_status)); i++) {
            Launch.idle(100);
        }
        assertEquals("未认证", text(main, R.id.profile_menu_user_auth_status));
        assertTrue(main.findViewById(R.id.profile_menu_user_auth_status).isEnabled());
        // The login itself may also have sent the new account to the verification screen.
        click(main, R.id.profile_menu_user_auth_status);
        String started = "";
        // Drains every started intent, since the login may have queued its own verification launch
        // ahead of the tap's.
        for (Intent next = nextStarted(main); next != null; next = nextStarted(main)) {
            started += next.getComponent().getClassName() + "\n";
        }
        // The trailing newline keeps a class whose name merely starts with this one from matching.
        assertTrue(started, started.contains(VerifyDriverDetail1Activity.class.getName() + "\n"));
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        MainActivity main = main(3);
        // Pairs of entry id and the screen it must start; two entries lead to FeedbackActivity and
        // two to AboutActivity.
        Object[][] entries = {
                {R.id.profile_menu_delivery_order_btn, UserProfileActivity.class},
                {R.id.profile_menu_cars_btn, MyCarsActivity.class},
                {R.id.btn_qrcode, AboutActivity.class},
                {R.id.profile_menu_bills_btn, UserTotalListActivity.class},
                {R.id.profile_menu_bank_card_rellay, UserBankCardListActivity.class},
                {R.id.set_pay_pwd, PaymentSetPwdActivity.class},
                {R.id.profile_menu_follow_owner_rellay, UserFollowOwnerActivity.class},
                {R.id.profile_menu_invite_btn, InvitActivity.class},
                {R.id.profile_menu_location_btn, OpenLocationServiceActivity.class},
                {R.id.profile_menu_sound_btn, SoundSettingActivity.class},
                {R.id.profile_menu_settings_btn, SettingsActivity.class},
                {R.id.profile_menu_help_btn, HelpActivity.class},
                {R.id.profile_menu_feedback_btn, FeedbackActivity.class},
                {R.id.feedback, FeedbackActivity.class},
                {R.id.profile_menu_about_btn, AboutActivity.class},
                {R.id.profile_comment_btn, CommentListActivity.class},
                {R.id.start_complaint, StartComplainActivity.class},
                {R.id.news_center, UserNotificationActivity.class},
        };
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            Intent next = nextStarted(main);
            // The simple name labels the failure when a tap starts nothing.
            assertNotNull(((Class<?>) entry[1]).getSimpleName(), next);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        // E-contract and fuel first ask for the issuing shipper.
        for (Object[] entry : new Object[][]{{R.id.profile_contract_btn, EsignActivity.class},
                {R.id.profile_menu_oil_btn, OilHomeActivity.class}}) {
            click(main, (Integer) entry[0]);
            Dialog shippers = ShadowDialog.getLatestDialog();
            // Picks the shipper item in the dialog; its id m100 must reach the started screen as
            // shipperId.
            shippers.findViewById(R.id.select_item).performClick();
            Launch.idle(500);
            Intent next = nextStarted(main);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            assertEquals("m100", next.getStringExtra("shipperId"));
        }
    }
}
