/*
 * Robolectric tests that drive the driver app's money screens against the inherited local server:
 * wallet summary, withdrawal, pay passwords, bank cards, bills, deposit, recharge, transfer, a
 * WeChat pay answer and QR scanning. Each test logs in, opens an activity from an intent, clicks
 * views and follows each started activity with nextStarted or openNext, then checks shown text,
 * toasts, intent extras or the server's records read back through post. Robolectric only records
 * started activities, so results are handed back by hand with receiveResult. Answers arrive
 * asynchronously, so await keeps running the main looper before a toast or a started activity is
 * checked.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.ui.activity.ImageDetectActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.SelectPaymentMethodActivity;
import com.milarel.wlhy.driver.ui.activity.SetPwdActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.QrFailedActivity;
import com.milarel.wlhy.driver.ui.activity.shop.TransferPaymentActivity;
import com.milarel.wlhy.driver.ui.activity.user.PaymentSetPwdActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBankCardListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBindBankCardActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalDetailActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserWithDrawActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserWithDrawListActivity;
import com.milarel.wlhy.driver.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Every seeded value compared here comes from the inherited server's records, used through logIn,
 * open, click, nextStarted, intent, texts and server: the driver's balance 1200.50, paid total
 * 2592.50, one 中国农业银行 card and phone 13800000001.
 */
public class WalletTest extends AppTestBase {

    // region helpers

    /** Sends a request to the server stand-in as the logged-in driver and returns its answer. */
    private JSONObject post(String path, Object body) throws Exception {
        // The body is serialised with fastjson and passed on to the inherited overload that takes
        // a string.
        return post(path, JSON.toJSONString(body));
    }

    /** The main screen, logged in as the seeded driver, on the tab whose button is given. */
    private Activity mainTab(int tabButton) throws Exception {
        logIn();
        // logIn runs first so the main screen loads the seeded driver's data rather than a
        // logged-out state.
        Activity main = open(intent(MainActivity.class));
        click(main, tabButton);
        return main;
    }

    /** Runs the main looper until the condition holds (a slow answer of a busy machine), or gives up. */
    private static void await(BooleanSupplier condition) throws Exception {
        // Gives up after 300 rounds of Launch.idle(100) without failing, so callers must still
        // assert the condition themselves to get a readable failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Launch.idle(100);
        }
    }

    private static void assertToast(String expected) throws Exception {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // await alone never fails, so this assertion reports the latest toast actually shown when
        // the wait ran out.
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private <T extends Activity> T openNext(Activity from, Class<T> type) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so nextStarted below can still take
        // it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = nextStarted(from);
        // The target class is checked before opening, so a wrong route fails here rather than in a
        // later view lookup.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void clickRow(Activity activity, int listId, int row, int viewId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Without a measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition gives null; the 5000-pixel height leaves room for
        // several rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
        // Lets the click's request and any screen change finish before the caller looks.
        Launch.idle(1000);
    }

    // endregion

    @Test
    public void servicesTabShowsTheWalletSummaryAndItsLinks() throws Exception {
        Activity main = mainTab(R.id.main_tab_btn3);
        assertEquals("1200.50", text(main, R.id.tv_balance));
        assertEquals("2592.50", text(main, R.id.tv_amount_payed));

        click(main, R.id.btn_detail);
        // The detail button opens the bills list with type 1, the same extra the wallet's menu
        // sends.
        assertEquals(1, nextStarted(main).getIntExtra("type", 0));
        click(main, R.id.btn_chargeout);
        Intent withdraw = nextStarted(main);
        // The withdrawal screen gets the balance as a double and hasExtractPwd 1 because the
        // seeded driver already has a pay password.
        assertEquals(1200.5, withdraw.getDoubleExtra("totalAmount", 0), 0.001);
        assertEquals(1, withdraw.getIntExtra("hasExtractPwd", 0));
        click(main, R.id.rl_bank_card);
        assertEquals(UserBankCardListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void walletShowsTheBalanceAndWithdrawsToTheFirstCard() throws Exception {
        Activity main = mainTab(R.id.main_tab_btn3);
        click(main, R.id.service_wallet_btn);
        Activity wallet = openNext(main, com.milarel.wlhy.driver.ui.activity.user.UserWalletActivity.class);
        assertEquals("1200.50", text(wallet, R.id.user_wallet_point_text));
        click(wallet, R.id.user_wallet_menu4);
        assertEquals(1, nextStarted(wallet).getIntExtra("type", 0));

        click(wallet, R.id.user_wallet_menu3);
        Activity withdraw = openNext(wallet, UserWithDrawActivity.class);
        // The default card is shown as its last four digits and holder name.
        assertEquals("尾号8901 张三", text(withdraw, R.id.user_bank_cardno));
        assertEquals("2", text(withdraw, R.id.tv_withdraw_fee));
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.withdraw_fee_info).getVisibility());

        // The driver has a pay password: it is asked for at once.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.rl_pwd).getVisibility());
        type(withdraw, R.id.user_withdraw_price, "200");
        type(withdraw, R.id.user_withdraw_pwd, "666666");
        click(withdraw, R.id.commit_btn);
        assertToast("转账成功!预计24小时内到帐");
        assertTrue(withdraw.isFinishing());
        // Withdrawing 200 from 1200.50 leaves 1000.50 on the server; the fee of 2 shown earlier is
        // not taken from the balance.
        assertEquals(1000.5, post("user/total", new JSONObject()).getJSONObject("results").getDoubleValue("balance"), 0.001);
    }

    @Test
    public void aBareDecimalPointIsRefusedAsAWithdrawalAmount() throws Exception {
        logIn();
        // Opened straight from an intent carrying the extras the wallet would pass, so only the
        // amount check is exercised.
        Activity withdraw = open(intent(UserWithDrawActivity.class).putExtra("totalAmount", 1200.5).putExtra("hasExtractPwd", 1));
        type(withdraw, R.id.user_withdraw_price, ".");
        type(withdraw, R.id.user_withdraw_pwd, "666666");
        click(withdraw, R.id.commit_btn);
        assertToast("请输入正确的金额");
        assertTrue(!withdraw.isFinishing());
        // The balance is unchanged at 1200.50, proving no request reached the server.
        assertEquals(1200.5, post("user/total", new JSONObject()).getJSONObject("results").getDoubleValue("balance"), 0.001);
    }

    @Test
    public void withdrawRecordsListTheWithdrawals() throws Exception {
        logIn();
        Activity withdraw = open(intent(UserWithDrawActivity.class));
        click(withdraw, R.id.withdraw_list_btn);
        Activity records = openNext(withdraw, UserWithDrawListActivity.class);
        String shown = screen(records);
        // Only withdrawals are listed: the 1392.00 payout shows, the 2592.50 income does not.
        assertTrue(shown, shown.contains("-1392.00"));
        assertTrue(shown, !shown.contains("2592.50"));
    }

    @Test
    public void withdrawWithoutAPayPasswordOnTheServerLeadsToSettingOne() throws Exception {
        // A fresh phone has no pay password on the server, whatever flag the intent carries.
        logInNewPhone("13800000009");
        // The wallet card row passes the flag as the user profile last had it.
        Activity withdraw = open(intent(UserWithDrawActivity.class).putExtra("hasExtractPwd", 1));
        // The dialog's OK button starts the card picker, whose intent is taken before the picker
        // is opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Intent pickIntent = nextStarted(withdraw);
        JSONObject card = new JSONObject();
        card.put("cardNo", "6222020000000009");
        card.put("cardName", "新司机");
        card.put("bankName", "中国工商银行");
        // The card is saved after the picker's intent is taken but before it opens, so the
        // picker's list loads it as row 0.
        post("member/bank/save", card);
        Activity pick = open(pickIntent);
        clickRow(pick, R.id.list_recyclerview, 0, R.id.rellay_item);
        // The picker's result intent is passed back to the withdrawal screen, as the system would
        // on return.
        shadowOf(withdraw).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("尾号0009 新司机", text(withdraw, R.id.user_bank_cardno));
        // Even with an amount of 0 the answer is the missing pay password, which then leads on to
        // SetPwdActivity.
        type(withdraw, R.id.user_withdraw_price, "0");
        type(withdraw, R.id.user_withdraw_pwd, "123456");
        click(withdraw, R.id.commit_btn);
        assertToast("支付密码未设置");

        Activity setPwd = openNext(withdraw, SetPwdActivity.class);
        click(setPwd, R.id.btn_get_code);
        // The SMS code is read back from the server for this phone, so no real message is needed.
        type(setPwd, R.id.et_vcode, server.lastSmsCode("13800000009"));
        type(setPwd, R.id.et_password, "135790");
        click(setPwd, R.id.btn_confirm);
        assertToast("设置成功");
        JSONObject check = new JSONObject();
        check.put("payPwd", "135790");
        // Code 10000 is what the check answers when the stored password matches.
        assertEquals("10000", post("account/PayPwdCheck", check).getString("code"));
    }

    @Test
    public void billsListByTypeAndOpenOneEntryWithItsOrder() throws Exception {
        Activity main = mainTab(R.id.main_tab_btn4);
        click(main, R.id.profile_menu_bills_btn);
        Activity bills = openNext(main, UserTotalListActivity.class);
        String shown = screen(bills);
        // The bills list shows both the 2592.50 income and the 1392.00 payout, unlike the
        // withdrawal records.
        assertTrue(shown, shown.contains("2592.50") && shown.contains("-1392.00"));

        // Row 1 is the entry tied to payment P240520001 and waybill YD240001.
        clickRow(bills, R.id.user_account_listview, 1, R.id.rellay_item);
        Activity detail = openNext(bills, UserTotalDetailActivity.class);
        shown = screen(detail);
        assertTrue(shown, shown.contains("P240520001") && shown.contains("YD240001"));
        click(detail, R.id.tv_order_no);
        // Tapping the order number opens its order with id w1.
        assertEquals("w1", nextStarted(detail).getStringExtra("orderId"));
    }

    @Test
    public void profileChangesThePayPassword() throws Exception {
        Activity main = mainTab(R.id.main_tab_btn4);
        click(main, R.id.set_pay_pwd);
        Activity setPwd = openNext(main, PaymentSetPwdActivity.class);
        // The seeded driver already has 666666, so this screen asks for the old password and then
        // the new one twice.
        assertEquals("修改提现密码", text(setPwd, R.id.tv_title));
        type(setPwd, R.id.et_old_pwd, "666666");
        type(setPwd, R.id.et_password, "246810");
        type(setPwd, R.id.et_old_again_pwd, "246810");
        click(setPwd, R.id.btn_confirm);
        assertToast("设置成功");
        JSONObject check = new JSONObject();
        check.put("payPwd", "246810");
        assertEquals("10000", post("account/PayPwdCheck", check).getString("code"));
    }

    @Test
    public void oilPaymentPasswordIsSetWithAnSmsCode() throws Exception {
        Activity main = mainTab(R.id.main_tab_btn3);
        click(main, R.id.service_oil_pay_pwd_btn);
        // This is the oil-payment screen in the oil package, not the user one above, and it sets
        // the password by SMS code instead of the old password.
        Activity setPwd = openNext(main, com.milarel.wlhy.driver.ui.activity.oil.PaymentSetPwdActivity.class);
        click(setPwd, R.id.btn_get_code);
        // 13800000001 is the seeded driver's phone, where the code is sent.
        type(setPwd, R.id.et_vcode, server.lastSmsCode("13800000001"));
        type(setPwd, R.id.et_password, "112233");
        click(setPwd, R.id.btn_confirm);
        assertToast("设置成功");
        JSONObject check = new JSONObject();
        check.put("payPwd", "112233");
        assertEquals("10000", post("account/PayPwdCheck", check).getString("code"));
    }

    @Test
    public void bankCardsAreAddedEditedDeletedAndPicked() throws Exception {
        Activity main = mainTab(R.id.main_tab_btn4);
        click(main, R.id.profile_menu_bank_card_rellay);
        Activity cards = openNext(main, UserBankCardListActivity.class);
        assertTrue(screen(cards).contains("中国农业银行"));

        click(cards, R.id.add_btn);
        Intent addIntent = nextStarted(cards);
        Activity add = open(addIntent);
        type(add, R.id.user_bind_bank_number, "6217000012345678");
        ((EditText) add.findViewById(R.id.user_bind_bank_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launch.idle(1000);
        assertEquals("中国建设银行", text(add, R.id.user_bind_bank_name));
        click(add, R.id.commit_btn);
        assertToast("银行卡绑定成功");
        // The add screen's result carries no data; the list reloads and now shows the new card.
        shadowOf(cards).receiveResult(addIntent, Activity.RESULT_OK, null);
        Launch.idle(1000);
        assertTrue(screen(cards).contains("中国建设银行"));

        // Row 1 is the card just added, after the seeded card in row 0.
        clickRow(cards, R.id.list_recyclerview, 1, R.id.btn_edit);
        Activity edit = open(nextStarted(cards));
        assertEquals("修改银行卡", text(edit, R.id.tv_title));
        type(edit, R.id.user_bind_bank_phone, "13800000001");
        click(edit, R.id.commit_btn);
        // The phone typed on the edit screen is stored by the server under bankNo.
        assertEquals("13800000001", post("member/bank/list", new JSONObject()).getJSONObject("results")
                .getJSONArray("rows").getJSONObject(1).getString("bankNo"));

        clickRow(cards, R.id.list_recyclerview, 0, R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Launch.idle(1000);
        assertToast("删除成功");
        // Deleting the seeded card leaves only the new one.
        assertEquals(1, post("member/bank/list", new JSONObject()).getJSONObject("results").getJSONArray("rows").size());

        // Type 1 opens the list as a picker: tapping a row finishes with the card in the bankcard
        // extra instead of opening it.
        Activity pick = open(intent(UserBankCardListActivity.class).putExtra("type", 1));
        clickRow(pick, R.id.list_recyclerview, 0, R.id.rellay_item);
        UserBankCardEntity picked = (UserBankCardEntity) shadowOf(pick).getResultIntent().getSerializableExtra("bankcard");
        // Only the 6217000012345678 card is left, so row 0 is it.
        assertEquals("6217000012345678", picked.cardNo);
    }

    @Test
    public void aCardHeldBySomeoneElseWaitsForTheHoldersIdPhotosToBeRead() throws Exception {
        logIn();
        Activity cards = open(intent(UserBankCardListActivity.class));
        click(cards, R.id.add_btn);
        Activity add = openNext(cards, UserBindBankCardActivity.class);
        // A card number whose holder is not the driver, so the holder's name and ID number are
        // typed below.
        type(add, R.id.user_bind_bank_number, "6222020000000001");
        ((EditText) add.findViewById(R.id.user_bind_bank_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launch.idle(1000);
        type(add, R.id.user_bind_bank_owner, "李四");
        type(add, R.id.user_bind_bank_owner_idcardNo, "140105199202021234");
        click(add, R.id.commit_btn);
        // Without ID photos the first thing asked for is the front side.
        assertToast("请上传收款人身份证正面");

        for (int side : new int[]{R.id.carrier_member_post_id_card_image, R.id.carrier_member_anti_id_card_image}) {
            click(add, side);
            LocalMedia photo = new LocalMedia();
            photo.setPath(File.createTempFile("idcard", ".jpg").getPath());
            // PictureSelector.putIntentResult builds the result intent the picker library would
            // return; the temp file is empty.
            shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo))));
            Launch.idle(1000);
            // The picker ignores a second start within 800 ms of the wall clock.
            Thread.sleep(800);
        }
        // The recogniser stand-in reads nothing, so both photos count as unclear and nothing is bound.
        assertEquals("请上传清晰的身份证反面", text(add, R.id.text2));
        click(add, R.id.commit_btn);
        assertToast("请上传清晰的身份证正面");
        // Still only the seeded card, so the bind request never succeeded.
        assertEquals(1, post("member/bank/list", new JSONObject()).getJSONObject("results").getJSONArray("rows").size());
    }

    @Test
    public void depositShowsTheMarginAndTopUpsStayUnpaid() throws Exception {
        // A margin paid in by bank transfer, as the platform books it.
        server.records("user").get(0).put("margin", 500);
        server.records("flow").add(JSON.parseObject("{\"id\":\"f8\",\"memberId\":\"u1\",\"type\":3,\"status\":1,\"remark\":\"保证金充值\","
                + "\"count\":\"500.00\",\"totalCount\":500,\"payNo\":\"B240601001\",\"createDt\":\"2024-06-01 08:00:00\"}"));
        Activity main = mainTab(R.id.main_tab_btn3);
        click(main, R.id.service_deposit_btn);
        Activity deposit = openNext(main, com.milarel.wlhy.driver.ui.activity.user.UserDepositActivity.class);
        assertEquals("500.00", text(deposit, R.id.user_deposit_point_text));
        RecyclerView records = deposit.findViewById(R.id.user_deposit_list_listview);
        // The records list must be measured and laid out before its rows exist to be read.
        records.measure(0, 0);
        records.layout(0, 0, 1000, 2000);
        assertTrue(texts(records).contains("保证金充值"));

        click(deposit, R.id.user_deposit_recharge_btn);
        Activity pay = openNext(deposit, SelectPaymentMethodActivity.class);
        type(pay, R.id.select_payment2_price, "50");
        click(pay, R.id.select_payment_method_weixin_rellay);
        // The Robolectric device has no WeChat installed, so the WeChat option stops with a toast.
        assertToast("没有安装微信应用");
        click(pay, R.id.select_payment_method_alipay_rellay);
        Launch.idle(3000);
        // The Alipay path leaves the pay screen open: nothing completes the payment within the
        // idle.
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void failedRequestsLeaveTheMoneyScreensOpen() throws Exception {
        logIn();
        // Port 0 picks a free port; the socket closes at the end of this block, so nothing listens
        // there afterwards.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Set before any screen opens, so every request from the screens below goes to the
            // closed port.
            System.setProperty("wlhy.api.host", "http://127.0.0.1:" + closed.getLocalPort());
        }
        Activity deposit = open(intent(com.milarel.wlhy.driver.ui.activity.user.UserDepositActivity.class));
        Activity withdraw = open(intent(UserWithDrawActivity.class));
        Activity pay = open(intent(SelectPaymentMethodActivity.class).putExtra("type", 3));
        type(pay, R.id.select_payment2_price, "50");
        for (int method : new int[]{R.id.select_payment_method_alipay_rellay, R.id.select_payment_method_weixin_rellay}) {
            // Clearing toasts makes each method's 请求错误 its own rather than one left from the
            // previous click.
            ShadowToast.reset();
            click(pay, method);
            assertToast("请求错误");
        }
        assertTrue(!deposit.isFinishing() && !withdraw.isFinishing() && !pay.isFinishing());
    }

    @Test
    public void rechargeShowsAndCopiesTheCollectionAccount() throws Exception {
        Activity main = mainTab(R.id.main_tab_btn3);
        click(main, R.id.service_recharge_btn);
        Activity recharge = openNext(main, com.milarel.wlhy.driver.ui.activity.RechargeActivity.class);
        // The recharge screen shows the collection account number, and the copy button puts
        // exactly that text on the clipboard.
        assertEquals("621613800000001", text(recharge, R.id.kh));
        click(recharge, R.id.copy_kh);
        ClipboardManager clipboard = (ClipboardManager) recharge.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("621613800000001", clipboard.getText().toString());
    }

    @Test
    public void transferFindsThePayeeByPhoneAndThePaymentStaysUnpaid() throws Exception {
        Activity main = mainTab(R.id.main_tab_btn3);
        click(main, R.id.service_transfer_btn);
        Activity transfer = openNext(main, com.milarel.wlhy.driver.ui.activity.user.UserTransferActivity.class);
        type(transfer, R.id.user_transfer_edittext, "13900000002");
        click(transfer, R.id.commit_btn);
        Activity pay = openNext(transfer, TransferPaymentActivity.class);
        // The payee is looked up by the phone 13900000002 and shown as 王经理.
        assertTrue(screen(pay).contains("交易对象：王经理"));
        type(pay, R.id.transfer_payment_price, "30");
        click(pay, R.id.commit_btn);
        // Submitting 30 ends with 支付未完成, and the test checks no finished payment.
        assertToast("支付未完成");
    }

    @Test
    public void weChatsPayResponseCompletesTheTopUp() throws Exception {
        logIn();
        // The pay screen is set up and paused so the later resume is when it picks up the WeChat
        // result.
        ActivityController<SelectPaymentMethodActivity> pay = Robolectric.buildActivity(SelectPaymentMethodActivity.class,
                intent(SelectPaymentMethodActivity.class).putExtra("type", 3)).setup().pause();
        // WeChat answers through the SDK's channel, from its own package, to the app's entry activity.
        PayResp resp = new PayResp();
        // ERR_OK marks the payment as succeeded.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The WeChat SDK's receiving side checks this token key before handling the bundle.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // MMessageActV2.send builds the start intent from this context, which here reports
        // WeChat's package name.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The entry activity hands the response on and finishes at once.
        Activity entry = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(entry.isFinishing());

        // Resuming the paused pay screen is what shows 充值成功 and closes it.
        pay.resume();
        assertToast("充值成功");
        assertTrue(pay.get().isFinishing());
    }

    /** The QR code in a picture the gallery hands back, as a file the test writes. */
    private Intent picture(String content) throws Exception {
        // The content is encoded as a 300 by 300 QR matrix with one cell per pixel.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set cells become black pixels and clear cells white, giving a plain image a
                // decoder can read.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        // The file's URI goes in the intent's data, as a gallery pick returns it.
        return new Intent().setData(Uri.fromFile(file));
    }

    private Intent scan(String content) throws Exception {
        // Each call opens a fresh scanner screen in photo mode, so calls do not share state.
        Activity scanner = open(intent(com.milarel.wlhy.driver.ui.activity.shop.CheckQRCodeActivity.class).putExtra("type", 1));
        click(scanner, R.id.btn_photo);
        Intent gallery = nextStarted(scanner);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery's answer is the written QR picture.
        shadowOf(scanner).receiveResult(gallery, Activity.RESULT_OK, picture(content));
        // The picture is read on ImageDetectActivity, which hands the code to a scanner of its own.
        Activity detect = open(nextStarted(scanner));
        assertEquals(ImageDetectActivity.class, detect.getClass());
        // The screen ImageDetectActivity starts is the one that routes the decoded text.
        Activity routing = open(nextStarted(detect));
        await(() -> shadowOf(routing).peekNextStartedActivity() != null);
        // Returns the intent the routing screen starts, whose target and extras tell where the
        // code led.
        return nextStarted(routing);
    }

    @Test
    public void scannerReadsAPhotoAndRoutesTheCode() throws Exception {
        // Camera permission is granted before the scanner is reached from the services tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity main = mainTab(R.id.main_tab_btn3);
        click(main, R.id.service_scan_btn);
        assertEquals(com.milarel.wlhy.driver.ui.activity.shop.CheckQRCodeActivity.class.getName(),
                nextStarted(main).getComponent().getClassName());

        // A company link carries its id through as the companyId extra.
        assertEquals("co1", scan("https://app.example/company?companyId=co1").getStringExtra("companyId"));
        assertEquals(DemandDetailActivity.class.getName(), scan("https://app.example/demand?id=b1").getComponent().getClassName());
        // A demand id the server does not know routes to the failure screen instead of the detail.
        assertEquals(QrFailedActivity.class.getName(), scan("https://app.example/demand?id=nope").getComponent().getClassName());
        // JSON with the owner role and a phone routes to paying that person.
        Intent pay = scan("{\"sources\":\"ROLE_OWNER\",\"phone\":\"13900000002\",\"name\":\"王经理\",\"type\":\"1\",\"memberId\":\"m100\"}");
        assertEquals(TransferPaymentActivity.class.getName(), pay.getComponent().getClassName());
    }
}
