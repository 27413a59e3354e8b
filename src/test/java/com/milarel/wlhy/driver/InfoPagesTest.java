/*
 * Drives the profile and services screens that show web pages, QR codes and invitation links, and
 * checks that each screen opened by a tap has the expected title and loaded URL. Each test starts
 * from the MainActivity returned by main(n). It taps a button with click, takes the intent that
 * the tap started from nextStarted, and builds that intent into an activity with open. The page
 * and title helpers read the URL a WebView was last asked to load and the text of a TextView. The
 * assertions therefore compare against what the screen requested, not against what a browser would
 * render.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.activity.HelpActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.activity.user.InvitDetailActivity;
import com.milarel.wlhy.driver.ui.activity.user.InvitIntroductActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserQRCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InfoPagesTest extends ShellTestBase {

    /**
     * Relies on Robolectric's WebView shadow, which records the URL of the last loadUrl call. The
     * view with this id must be a WebView, or the cast fails.
     */
    private static String page(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    private static String title(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteSharesMyQrCodeRecordsAndRules() throws Exception {
        MainActivity main = main(3);
        click(main, R.id.profile_menu_invite_btn);
        Activity invite = open(nextStarted(main));
        click(invite, R.id.share_btn);
        // The share sheet is taken as the latest shown dialog. Dismissing it and then running
        // Launch.idle(1000), ten 100 ms steps of app time, clears the way for the next tap on the
        // invite screen.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_wechat_btn).performClick();
        assertEquals("没有安装微信应用", ShadowToast.getTextOfLatestToast());
        share.dismiss();
        Launch.idle(1000);

        click(invite, R.id.btn_qrcode);
        Activity qr = open(nextStarted(invite));
        assertEquals(UserQRCodeActivity.class, qr.getClass());
        // Passes only if the image view holds a BitmapDrawable with a non-null bitmap, so the QR
        // code must have been drawn into a bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.user_qrcode_image)).getDrawable()).getBitmap());

        // Each following tap is made on the invite screen again, not on the page it just opened,
        // because that activity is still created and can start the next screen.
        click(invite, R.id.btn_invite);
        Activity download = open(nextStarted(invite));
        assertEquals("邀请好友", title(download, R.id.title));
        // The driver id u1 also appears in the records URL and the own-QR URL, so every invitation
        // page must carry the same id.
        assertEquals("http://portal.partner-site.example/static/driver/download.html?uid=u1", page(download, R.id.webview));

        click(invite, R.id.btn_detail);
        Activity records = open(nextStarted(invite));
        assertEquals(InvitDetailActivity.class, records.getClass());
        assertEquals("https://h5.app.example/account/recommandRecord?id=u1&isApp=1", page(records, R.id.active_content));
        click(invite, R.id.btn_rule);
        Activity rules = open(nextStarted(invite));
        assertEquals(InvitIntroductActivity.class, rules.getClass());
        assertEquals("活动规则", title(rules, R.id.tv_title));
    }

    @Test
    public void aboutMyQrHelpAndThePrivacyAndAgreementPages() throws Exception {
        MainActivity main = main(3);
        click(main, R.id.btn_qrcode);
        Activity myQr = open(nextStarted(main));
        assertEquals("我的二维码", title(myQr, R.id.title));
        assertEquals("https://testwechat.cargoportal.example/ownqrcode/index.html?id=u1", page(myQr, R.id.webview));

        click(main, R.id.profile_menu_help_btn);
        Activity help = open(nextStarted(main));
        assertEquals(HelpActivity.class, help.getClass());
        // Only checks that the help page loaded some URL, not which one.
        assertNotNull(page(help, R.id.webview));

        click(main, R.id.profile_menu_about_btn);
        Activity about = open(nextStarted(main));
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("联系我们", title(about, R.id.title));
        // Each pair is a button id and the type extra expected on the WebViewActivity intent it
        // starts. Type 6 must give the first title and type 7 the second, as the ternary below
        // picks.
        for (int[] link : new int[][]{{R.id.yinsi, 6}, {R.id.xieyi, 7}}) {
            click(about, link[0]);
            Intent web = nextStarted(about);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(link[1], web.getIntExtra("type", 0));
            Activity page = open(web);
            assertEquals(link[1] == 6 ? "隐私政策" : "用户协议", title(page, R.id.title));
            assertNotNull(page(page, R.id.webview));
        }
    }

    /** The policy page opened with the intent its code reads; the union from the services tab. */
    @Test
    public void policyAndUnionPagesCarryTheDriversIds() throws Exception {
        MainActivity main = main(2);
        // The intent is built directly with type 8 and a url extra pointing at the test server.
        // The WebView must then load that url unchanged.
        Activity policy = open(intent(WebViewActivity.class).putExtra("type", 8).putExtra("url", server.baseUrl() + "/driver/files/p1.pdf"));
        assertEquals("保单", title(policy, R.id.title));
        assertEquals(server.baseUrl() + "/driver/files/p1.pdf", page(policy, R.id.webview));

        click(main, R.id.service_union_btn);
        Activity union = open(nextStarted(main));
        // The loaded URL must carry the stored apiKey as the token parameter, followed by an rid
        // parameter. Only the part up to rid= is checked, so any rid value passes.
        assertTrue(page(union, R.id.webview).contains("gh_web/?token=" + UserSp.sharedInstance().apiKey + "&rid="));
    }
}
