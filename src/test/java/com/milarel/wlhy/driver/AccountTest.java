/*
 * Drives the account screens through real clicks under Robolectric against the test server the
 * base class starts. Most tests reach a screen from the profile tab through fromProfile, then
 * click, type and follow each recorded start with nextStarted and open. Results are checked in
 * four places: the latest toast, the intents the screens start, the SystemSp and UserSp
 * singletons, and the server's "user" records. Because nextStarted pops one queued start per call,
 * every click that starts a screen is followed by exactly one read of that queue.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.activity.FeedbackActivity;
import com.milarel.wlhy.driver.ui.activity.HelpActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.OpenLocationServiceActivity;
import com.milarel.wlhy.driver.ui.activity.SoundSettingActivity;
import com.milarel.wlhy.driver.ui.activity.UnbindWxActivity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.activity.WxLoginActivity;
import com.milarel.wlhy.driver.ui.activity.user.BindWxActivity;
import com.milarel.wlhy.driver.ui.activity.user.ChangePhoneActivity;
import com.milarel.wlhy.driver.ui.activity.user.SettingsActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserPhoneActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserProfileActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserUnregisterActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserUpdatePwdActivity;
import com.milarel.wlhy.driver.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ShellTestBase {

    /** The screen a profile-tab entry opens. */
    private <T extends Activity> T fromProfile(int entry) throws Exception {
        // The entry is clicked on the MainActivity that main(3) returns; the start request that
        // click records is then launched with open, so the caller gets the screen behind that
        // entry.
        MainActivity main = main(3);
        click(main, entry);
        return open(nextStarted(main));
    }

    /**
     * Reads the target class of an explicit intent; an intent with only an action has no component
     * and would throw here.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Replaces the whole text of the field; the id must name an EditText or the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void settingsSwitchVoiceChecksForUpdateAndOpenEntries() throws Exception {
        Activity settings = fromProfile(R.id.profile_menu_settings_btn);
        assertEquals(SettingsActivity.class, settings.getClass());
        ((Switch) settings.findViewById(R.id.sound_setting_switchview)).performClick();
        // The switch starts on, so one click turns voice prompts off in the SystemSp singleton
        // that the base class drops before each test.
        assertFalse(SystemSp.sharedInstance().isSoundOpen);

        click(settings, R.id.settings_update);
        // The update check ends in a toast that says the installed version is already the newest.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Each row pairs a settings entry id with the screen that entry must start.
        Object[][] entries = {{R.id.settings_help, HelpActivity.class}, {R.id.settings_feek_back, FeedbackActivity.class},
                {R.id.settings_about_us, AboutActivity.class}, {R.id.settings_unregister, UserUnregisterActivity.class},
                {R.id.settings_update_pwd, UserUpdatePwdActivity.class}};
        for (Object[] entry : entries) {
            click(settings, (Integer) entry[0]);
            // Every click is matched with its own queued start, because nextStarted removes the
            // intent it returns.
            assertEquals(((Class<?>) entry[1]).getName(), started(nextStarted(settings)));
        }
    }

    @Test
    public void soundSettingTurnsVoicePromptsOff() throws Exception {
        Activity sound = fromProfile(R.id.profile_menu_sound_btn);
        assertEquals(SoundSettingActivity.class, sound.getClass());
        Switch toggle = sound.findViewById(R.id.sound_setting_switchview);
        // A fresh preference store has voice prompts on.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(SystemSp.sharedInstance().isSoundOpen);
    }

    @Test
    public void locationServiceTurnsOnWithPermissionAndGps() throws Exception {
        // Saving the flag as off first means the true value checked later can only have been
        // written by the app.
        SystemSp.sharedInstance().isLocationOpened = false;
        SystemSp.sharedInstance().saveToPreference();
        // Permission is granted but GPS is off, so both the profile tab and the location screen
        // must show 未开启 (not enabled).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        logIn();
        // Built through a controller rather than open so the test can pause and resume
        // MainActivity later and watch its label change.
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = tabs.get();
        click(main, R.id.main_tab_btn4);
        assertEquals("未开启", ((TextView) main.findViewById(R.id.profile_menu_location_status)).getText().toString());
        click(main, R.id.profile_menu_location_btn);
        ActivityController<OpenLocationServiceActivity> screen =
                Robolectric.buildActivity(OpenLocationServiceActivity.class, nextStarted(main)).setup();
        OpenLocationServiceActivity activity = screen.get();
        assertEquals("未开启", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());

        click(activity, R.id.commit_btn);
        // The commit button opens the system location settings; the test then turns GPS on in
        // their place.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(activity).getAction());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // After the resume the screen must see the enabled provider, store isLocationOpened as
        // true and change its label to 已开启.
        screen.pause().resume();
        assertTrue(SystemSp.sharedInstance().isLocationOpened);
        assertEquals("已开启", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        // The profile tab label changes as well, once MainActivity itself is resumed.
        tabs.pause().resume();
        assertEquals("已开启", ((TextView) main.findViewById(R.id.profile_menu_location_status)).getText().toString());
    }

    @Test
    public void profileShowsTheMaskedPhoneAndChangesIt() throws Exception {
        // The entry id profile_menu_delivery_order_btn is the one that opens UserProfileActivity,
        // as the assertion below checks.
        Activity profile = fromProfile(R.id.profile_menu_delivery_order_btn);
        assertEquals(UserProfileActivity.class, profile.getClass());
        // The seeded phone 13800000001 is shown masked: the first three digits 138, then ****,
        // then the last four 0001.
        assertEquals("138****0001", ((TextView) profile.findViewById(R.id.user_profile_user_phone)).getText().toString());
        // The seeded user has no WeChat binding, so the row reads 未绑定 (not bound).
        assertEquals("未绑定", ((TextView) profile.findViewById(R.id.user_profile_wx_name)).getText().toString());

        click(profile, R.id.user_profile_user_name_rellay);
        Intent edit = nextStarted(profile);
        assertEquals(VerifyDriverDetail1Activity.class.getName(), started(edit));
        // Editing the name reuses the driver-detail form with type 2; getIntExtra's default of 0
        // makes a missing extra fail this check.
        assertEquals(2, edit.getIntExtra("type", 0));

        click(profile, R.id.user_profile_change_phone);
        Activity phone = open(nextStarted(profile));
        assertEquals(UserPhoneActivity.class, phone.getClass());
        click(phone, R.id.commit_btn);
        Activity change = open(nextStarted(phone));
        assertEquals(ChangePhoneActivity.class, change.getClass());
        type(change, R.id.login_user_phone, "13900001111");
        click(change, R.id.login_send_vcode_btn);
        // The code is read from the server's SMS log for the new number, so the send click must
        // come before this lookup.
        type(change, R.id.login_user_vcode, server.lastSmsCode("13900001111"));
        click(change, R.id.commit_btn);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        // The first user record on the server now holds the new number, and the screen reports
        // RESULT_OK to whoever opened it.
        assertEquals("13900001111", server.records("user").get(0).getString("phone"));
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    @Test
    public void weChatBindingWithoutWeChatAndUnbindingWithACode() throws Exception {
        Activity profile = fromProfile(R.id.profile_menu_delivery_order_btn);
        click(profile, R.id.user_profile_uBind_wx);
        Activity bind = open(nextStarted(profile));
        assertEquals(BindWxActivity.class, bind.getClass());
        click(bind, R.id.commit_btn);
        // Robolectric has no WeChat installed, so the bind attempt stops at the "WeChat not
        // installed" toast.
        assertEquals("没有安装微信应用", ShadowToast.getTextOfLatestToast());
        // A granted answer delivered to WXEntryActivity is expected to end with the toast 微信授权未完成,
        // so no binding is made here.
        open(weChatAnswer("wx-bind-code"));
        assertEquals("微信授权未完成", ShadowToast.getTextOfLatestToast());

        // The binding is set directly in the server record; fluentPut returns the record, so the
        // nickname put can be chained onto it.
        server.records("user").get(0).fluentPut("isBindWx", 1).put("wxNickName", "老张");
        profile = open(intent(UserProfileActivity.class));
        assertEquals("老张", ((TextView) profile.findViewById(R.id.user_profile_wx_name)).getText().toString());
        click(profile, R.id.user_profile_uBind_wx);
        // With a binding present, the WeChat row opens a details screen whose commit button leads
        // on to UnbindWxActivity.
        Activity details = open(nextStarted(profile));
        click(details, R.id.commit_btn);
        Activity unbind = open(nextStarted(details));
        assertEquals(UnbindWxActivity.class, unbind.getClass());
        click(unbind, R.id.login_send_vcode_btn);
        // Unbinding is confirmed with a code sent to the seeded account's own phone, not to a new
        // number.
        type(unbind, R.id.login_user_vcode, server.lastSmsCode("13800000001"));
        click(unbind, R.id.commit_btn);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The server's isBindWx goes back to 0 after the unbind.
        assertEquals(0, server.records("user").get(0).getIntValue("isBindWx"));
    }

    @Test
    public void changedPasswordAsksToLogInAgain() throws Exception {
        Activity settings = fromProfile(R.id.profile_menu_settings_btn);
        click(settings, R.id.settings_update_pwd);
        Activity pwd = open(nextStarted(settings));
        // 123456 is the seeded password; the new password and its confirmation must be equal.
        type(pwd, R.id.update_pwd_pwd, "123456");
        type(pwd, R.id.update_pwd_newpwd, "654321");
        type(pwd, R.id.update_pwd_confirmpwd, "654321");
        click(pwd, R.id.commit_btn);
        // Only the end of the toast is checked: the success message must finish by asking the user
        // to log in again.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("请重新登录"));
        assertEquals("654321", server.records("user").get(0).getString("password"));
        assertFalse(UserSp.sharedInstance().isUserLogin());
        // The restart is read from the application's start queue rather than from any single
        // activity's queue.
        assertEquals(MainActivity.class.getName(), started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @Test
    public void unregisterAsksForAReasonThenDeletesTheAccountAndLeavesLoggedOut() throws Exception {
        Activity settings = fromProfile(R.id.profile_menu_settings_btn);
        click(settings, R.id.settings_unregister);
        Activity unregister = open(nextStarted(settings));
        click(unregister, R.id.btn_next);
        Activity reason = open(nextStarted(unregister));
        // Pressing the button before a reason is chosen only raises the 请选择注销原因 toast and deletes
        // nothing.
        click(reason, R.id.btn_unregist);
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        RadioGroup group = reason.findViewById(R.id.btn_group);
        ((RadioButton) group.getChildAt(2)).performClick();
        // After the third radio button (index 2) is chosen, the second press deletes the only user
        // record and logs out.
        click(reason, R.id.btn_unregist);
        assertTrue(server.records("user").isEmpty());
        assertFalse(UserSp.sharedInstance().isUserLogin());
        // Once the account is gone, the app moves on to the WeChat login screen.
        assertEquals(WxLoginActivity.class.getName(), started(nextStarted(reason)));
    }

    /** What WeChat sends back to the app's WXEntryActivity after the user allowed the sign-in. */
    private Intent weChatAnswer(String code) {
        // Packs a SendAuth.Resp with ERR_OK and the given code into a Bundle, which becomes the
        // extras of an explicit intent for WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // The content string, SDK version 0 and package name also go into the checksum call below,
        // so the extras and the checksum must use the same three values.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The remaining extras are set the way WeChat sends them, so handleIntent can read the
        // answer and pass it to onResp.
        return intent(WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"));
    }

    @Test
    public void weChatLoginWithoutWeChatAndWithTheCodeWeChatHandsBack() throws Exception {
        Activity login = open(intent(WxLoginActivity.class));
        // Without WeChat installed, the login button only shows the "not installed" toast.
        click(login, R.id.commit_btn);
        assertEquals("没有安装微信应用", ShadowToast.getTextOfLatestToast());

        Activity entry = open(weChatAnswer("wx-code"));
        // WXEntryActivity closes itself as soon as the answer is handled, because its onResp calls
        // finish on every path.
        assertTrue(entry.isFinishing());
        assertEquals("微信授权未完成", ShadowToast.getTextOfLatestToast());
    }
}
