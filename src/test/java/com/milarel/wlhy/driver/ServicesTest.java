/*
 * Drives the services tab and the screens it opens under Robolectric against the test server's
 * records. Tests seed or change records on `server`, open screens through `serviceTab`, `tap` or
 * `oilHome`, then check the shown text, the started intents and their extras. Many steps idle the
 * main looper for a fixed time so that network replies and screen starts can finish before
 * anything is read. The fuel-payment tests also mark orders paid on the server side with
 * `stationPays`. They count `Timer-` threads to check that closing the payment screen stops its
 * poll.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.milarel.wlhy.driver.db.entity.DistanceEntity;
import com.milarel.wlhy.driver.db.entity.ShopDetailEntity;
import com.milarel.wlhy.driver.db.eventbus.RefreshCompanyDetailEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.OilStationEntity;
import com.milarel.wlhy.driver.model.OilStationPriceEntity;
import com.milarel.wlhy.driver.presenter.ShopQRCodePresenter;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.SelectPaymentMethodActivity;
import com.milarel.wlhy.driver.ui.activity.oil.OilPaymentActivity;
import com.milarel.wlhy.driver.ui.activity.oil.OilQRPaymentActivity;
import com.milarel.wlhy.driver.ui.activity.oil.OilStationDetailActivity;
import com.milarel.wlhy.driver.ui.activity.shop.CheckQRCodeActivity;
import com.milarel.wlhy.driver.ui.activity.shop.ConfirmPaymentActivity;
import com.milarel.wlhy.driver.ui.activity.shop.MapActivity;
import com.milarel.wlhy.driver.ui.activity.shop.PaymentSuccessActivity;
import com.milarel.wlhy.driver.ui.activity.shop.ShopDetailActivity;
import com.milarel.wlhy.driver.ui.activity.shop.TransferPaymentActivity;
import com.milarel.wlhy.driver.ui.activity.shop.WebViewActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserTotalListActivity;
import com.milarel.wlhy.driver.ui.dialog.ComfirmPaymentDialog;
import com.milarel.wlhy.driver.ui.holder.SearchShopListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IShopQRCodeView;
import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** The services tab and what it opens: banner, shops, shop wallet and QR, points, fuel; and the profile tab's fuel entry. */
public class ServicesTest extends AppTestBase {

    /** The main screen, logged in, on the services tab. */
    private Activity serviceTab() throws Exception {
        logIn();
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn3);
        // The third tab button shows page index 2 of the main pager.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
        return main;
    }

    /** Taps the view and opens the screen it starts. */
    private <T extends Activity> T tap(Activity activity, View view) throws Exception {
        view.performClick();
        // The 1 s idle lets the click's loading and its screen start finish before the started
        // intent is read.
        Launch.idle(1000);
        return open(nextStarted(activity));
    }

    private View row(RecyclerView list, int position) {
        // The row must already be laid out; otherwise the view holder lookup returns null and this
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bannerOpensItsPage() throws Exception {
        // The banner entry is written into the server dictionary before `serviceTab` logs in and
        // loads the tab, so the tab picks up this single entry.
        server.dict().getJSONObject("contents").put("shop_index_scroll",
                "[{\"imgUrl\":\"\",\"index\":1,\"title\":\"司机之家\",\"type\":1,\"body\":\"https://m.example/home\"}]");
        Activity main = serviceTab();
        ViewPager banner = main.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.getChildAt(0).findViewById(R.id.shop_scrollview_image).performClick();
        Launch.idle(500);
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // A banner of type 1 opens the web screen with type 5, and its body is passed as the url.
        assertEquals(5, page.getIntExtra("type", 0));
        assertEquals("https://m.example/home", page.getStringExtra("url"));
    }

    @Test
    public void searchShopsAndOpenOneWithItsProductsCallAndNavigation() throws Exception {
        Activity main = serviceTab();
        Activity search = tap(main, main.findViewById(R.id.service_shop_btn));
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.search_shop_listview)).getAdapter().getItemCount());
        EditText q = search.findViewById(R.id.shop_search_edittext);
        q.setText("汽修");
        // Simulates the keyboard's search key, which runs the query.
        q.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Launch.idle(1000);
        assertTrue(texts(row(search.findViewById(R.id.search_shop_listview), 0)).contains("顺达汽修"));
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.search_shop_listview)).getAdapter().getItemCount());

        Activity shop = tap(search, row(search.findViewById(R.id.search_shop_listview), 0).findViewById(R.id.rellay_item));
        assertEquals(ShopDetailActivity.class, shop.getClass());
        // The product name and its price appear as adjacent text entries in the detail list.
        assertTrue(texts(shop.findViewById(R.id.shop_detail_listview)).contains("补胎\n300"));
        click(shop, R.id.call_btn);
        // The call button dials the shop's number, and navigation starts a geo: intent at the
        // shop's coordinates.
        assertEquals("tel:13900000007", nextStarted(shop).getData().toString());
        click(shop, R.id.navigation_btn);
        assertTrue(nextStarted(shop).getData().toString().startsWith("geo:38.05,114.53"));
        assertEquals(0x7f080419, R.id.share_btn);
    }

    @Test
    public void shopDistanceInMetresIsShownInKm() throws Exception {
        ShopDetailEntity shop = new ShopDetailEntity();
        shop.distance = new DistanceEntity();
        // 2500 metres is 2.5 km but is shown as "2km", so the holder drops the fraction instead of
        // rounding up.
        shop.distance.distance = 2500;
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.adapter_search_shop_list, null);
        new SearchShopListHolder(row).setData(shop);
        assertEquals("2km", ((TextView) row.findViewById(R.id.search_shop_list_distance)).getText().toString());
    }

    @Test
    public void shopQrCodeIsMyReceiptCode() throws Exception {
        Activity main = serviceTab();
        Activity qr = tap(main, main.findViewById(R.id.service_shop_qrcode_btn));
        SimpleDraweeView image = qr.findViewById(R.id.shop_qrcode_image);
        // Takes the image address out of the controller's string form, stopping lazily at the
        // first comma or closing brace after "uri=".
        Matcher address = Pattern.compile("uri=(\\S+?)[,}]").matcher(String.valueOf(image.getController()));
        assertTrue(address.find());
        // The receipt picture is requested with the driver's api key and type=1.
        assertEquals(server.baseUrl() + "/driver/pay/receipt?api-key=" + UserSp.sharedInstance().apiKey + "&type=1", address.group(1));

        // The picture is a QR code that the scanner opens as a transfer to this driver.
        BufferedImage picture = ImageIO.read(new URL(address.group(1)));
        // Reads every pixel row by row (scan width equals the image width). These pixels feed
        // ZXing's luminance source, binarizer and QR reader to recover the code's text.
        int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        // The decoded text is handed over as the scan result; the check screen forwards it to a
        // transfer payment to the logged-in driver.
        Activity scanner = open(intent(CheckQRCodeActivity.class).putExtra("result", code));
        Activity pay = open(nextStarted(scanner));
        assertEquals(TransferPaymentActivity.class, pay.getClass());
        String shown = texts(pay.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("交易对象：张三") && shown.contains("联系方式：13800000001"));

        // The receipt asked for through the presenter arrives as the same picture's bytes.
        byte[][] receipt = new byte[1][];
        ShopQRCodePresenter presenter = new ShopQRCodePresenter();
        presenter.attachView((IShopQRCodeView) data -> receipt[0] = data);
        presenter.payReceipt();
        // Waits at most 50 × 100 ms = 5 s for the presenter's callback.
        for (int i = 0; i < 50 && receipt[0] == null; i++) {
            Launch.idle(100);
        }
        assertNotNull(receipt[0]);
        // Only the width is compared, which is enough to show that the same picture came back.
        assertEquals(picture.getWidth(), ImageIO.read(new ByteArrayInputStream(receipt[0])).getWidth());
    }

    @Test
    public void shopWalletShowsThePointsAndReloadsThemOnAPaymentResult() throws Exception {
        Activity main = serviceTab();
        Activity wallet = tap(main, main.findViewById(R.id.service_shop_wallet_btn));
        TextView points = wallet.findViewById(R.id.shop_wallet_user_point);
        assertEquals("120.00", points.getText().toString());
        // Lowers the points on the server and then delivers a request-100 OK result; the wallet
        // must reload and show 80 with two decimals.
        server.records("user").get(0).put("points", 80);
        shadowOf(wallet).callOnActivityResult(100, Activity.RESULT_OK, null);
        Launch.idle(1000);
        assertEquals("80.00", points.getText().toString());
    }

    @Test
    public void shopOrderAndPaymentScreensShowTheirLayouts() throws Exception {
        Activity main = serviceTab();
        // Both order entries open a titled screen whose back button finishes it.
        for (int entry : new int[]{R.id.service_shop_order_btn, R.id.service_user_shop_order_btn}) {
            Activity screen = tap(main, main.findViewById(entry));
            assertTrue(texts(screen.getWindow().getDecorView()).contains(entry == R.id.service_shop_order_btn ? "商家订单" : "我的商城订单"));
            click(screen, R.id.back_btn);
            assertTrue(screen.isFinishing());
        }
        // Nothing in the app starts these; they show their layouts.
        assertTrue(texts(open(intent(ConfirmPaymentActivity.class)).findViewById(android.R.id.content)).contains("确认支付价格"));
        String success = texts(open(intent(PaymentSuccessActivity.class)).findViewById(android.R.id.content));
        assertTrue(success, success.contains("付款成功") && !success.contains("确认支付价格"));
        Activity map = open(intent(MapActivity.class));
        assertTrue(texts(map.findViewById(android.R.id.content)).contains("地图"));
        // The dialog is shown on the map screen only because it needs some live activity as its
        // owner.
        ComfirmPaymentDialog dialog = new ComfirmPaymentDialog(map, 0);
        dialog.show();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认支付"));
    }

    @Test
    public void pointsMenuShowsBalanceBuysRecordsRulesAndGoesSpending() throws Exception {
        Activity main = serviceTab();
        String rules = texts(tap(main, main.findViewById(R.id.service_point_text_btn)).findViewById(android.R.id.content));
        assertTrue(rules, rules.contains("积分说明") && rules.contains("签到") && rules.contains("充值") && rules.contains("转账"));
        Activity menu = tap(main, main.findViewById(R.id.service_point_btn));
        // The points balance is shown with two decimals, as in the wallet.
        assertEquals("120.00", ((TextView) menu.findViewById(R.id.user_wallet_point_text)).getText().toString());

        click(menu, R.id.user_point_menu1);
        Intent buy = nextStarted(menu);
        assertEquals(SelectPaymentMethodActivity.class.getName(), buy.getComponent().getClassName());
        // Buying points opens the payment-method screen with type 2, while `add_btn` opens it with
        // type 1.
        assertEquals(2, buy.getIntExtra("type", 0));
        click(menu, R.id.add_btn);
        assertEquals(1, nextStarted(menu).getIntExtra("type", 0));
        // The daily sign-in on the profile tab is a points record; freight income is none.
        click(main, R.id.main_tab_btn4);
        // Signs in on the profile tab first, so that the records screen opened next has a sign-in
        // entry to list.
        click(main, R.id.profile_menu_user_signed_btn);
        Activity records = tap(menu, menu.findViewById(R.id.user_point_menu4));
        String shown = texts(records.findViewById(R.id.user_account_listview));
        assertTrue(shown, shown.contains("签到") && !shown.contains("运费收入"));

        // The main screen behind is moved to another tab, so that the switch back shows.
        click(main, R.id.main_tab_btn2);
        click(menu, R.id.user_point_menu2);
        // The pager is back at index 2 after being moved to another tab, which shows that the menu
        // entry itself switched it; the menu screen then finishes.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
        assertTrue(menu.isFinishing());
    }

    /**
     * 加油 on the services tab, for the first shipper, after 我的合同 on the profile tab was opened
     * and cancelled: only the fuel home opens.
     */
    private Activity oilHome() throws Exception {
        Activity main = serviceTab();
        click(main, R.id.main_tab_btn4);
        click(main, R.id.profile_contract_btn);
        // Cancelling the contract dialog must not leave a screen start behind, which the null
        // check at the end of this helper confirms.
        ShadowDialog.getLatestDialog().cancel();
        click(main, R.id.main_tab_btn3);
        click(main, R.id.service_oil_btn);
        // The fuel button shows a shipper picker; its first row opens the fuel home for that
        // shipper.
        Activity oil = tap(main, row(ShadowDialog.getLatestDialog().findViewById(R.id.bank_list), 0).findViewById(R.id.select_item));
        assertNull(nextStarted(main));
        return oil;
    }

    private static String text(Activity activity, int id) {
        // Throws if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fuelHomeFromTheProfileTabListsSearchesStationsAndShowsBalanceAndLedger() throws Exception {
        logIn();
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn4);
        click(main, R.id.profile_menu_oil_btn);
        Dialog shippers = ShadowDialog.getLatestDialog();
        Activity oil = tap(main, row(shippers.findViewById(R.id.bank_list), 0).findViewById(R.id.select_item));
        // The first shipper in the picker has id m100, which is passed on as `shipperId`.
        assertEquals("m100", oil.getIntent().getStringExtra("shipperId"));
        assertEquals("500.0", text(oil, R.id.tv_oil_amount));
        assertTrue(texts(oil.findViewById(R.id.user_account_listview)).contains("小店加油站"));

        ((EditText) oil.findViewById(R.id.oil_gas_name)).setText("长安");
        click(oil, R.id.oil_gas_query);
        // Searching for a name that no fuel station has shows the empty view.
        assertEquals(View.VISIBLE, oil.findViewById(R.id.tv_empty).getVisibility());

        click(oil, R.id.btn_gas_station);
        // Switching to gas stations changes both the balance shown and the station list.
        assertEquals("200.0", text(oil, R.id.tv_oil_amount));
        assertTrue(texts(oil.findViewById(R.id.user_account_listview)).contains("长安加气站"));
        click(oil, R.id.btn_detail);
        Intent ledger = nextStarted(oil);
        assertEquals(UserTotalListActivity.class.getName(), ledger.getComponent().getClassName());
        // The ledger opens with type 6 for the same shipper, and it is empty for this user.
        assertEquals(6, ledger.getIntExtra("type", 0));
        assertEquals("m100", ledger.getStringExtra("shipperId"));
        assertEquals(View.VISIBLE, open(ledger).findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void fuelStationsLoadPageAfterPageOfFifty() throws Exception {
        // Adds 60 stations of type "0" so that the list needs more than one page.
        for (int i = 0; i < 60; i++) {
            server.records("station").add(JSON.parseObject("{\"id\":\"x" + i + "\",\"stationName\":\"站" + i
                    + "\",\"stationType\":\"0\",\"status\":\"1\",\"distance\":0,\"goodsList\":[]}"));
        }
        Activity oil = oilHome();
        RecyclerView list = oil.findViewById(R.id.user_account_listview);
        assertEquals(50, list.getAdapter().getItemCount());
        ((BGARefreshLayout.BGARefreshLayoutDelegate) oil).onBGARefreshLayoutBeginLoadingMore(oil.findViewById(R.id.refresh_layout));
        Launch.idle(1000);
        // The first page stops at 50, and the second page brings the total to 61.
        assertEquals(61, list.getAdapter().getItemCount());
    }

    @Test
    public void qrFuelPaymentNeedsTheSmsCode() throws Exception {
        Activity oil = oilHome();
        click(oil, R.id.btn_oil_qr);
        Dialog check = ShadowDialog.getLatestDialog();
        check.findViewById(R.id.login_send_vcode_btn).performClick();
        Launch.idle(1000);
        // The code field is taken as the first child of the send button's parent.
        EditText code = (EditText) ((ViewGroup) check.findViewById(R.id.login_send_vcode_btn).getParent()).getChildAt(0);
        // Picks a code that certainly differs from the one sent: "111111" if the server sent
        // "000000", otherwise "000000".
        code.setText("000000".equals(server.lastSmsCode("13800000001")) ? "111111" : "000000");
        check.findViewById(R.id.commit_btn).performClick();
        Launch.idle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code shows a toast and starts no screen.
        assertNull(nextStarted(oil));

        code.setText(server.lastSmsCode("13800000001"));
        check.findViewById(R.id.commit_btn).performClick();
        Launch.idle(1000);
        Intent qr = nextStarted(oil);
        assertEquals(OilQRPaymentActivity.class.getName(), qr.getComponent().getClassName());
        // The QR payment opened from the fuel home carries type 0, and the check dialog is
        // dismissed once it starts.
        assertEquals(0, qr.getIntExtra("type", -1));
        assertFalse(check.isShowing());
    }

    /** Marks the newest QR fuel order paid, as the station's scan would. */
    private void stationPays(double realMoney) {
        // Orders without a station id are the QR orders; the reduce keeps the last one, and `get`
        // throws if there is none.
        server.records("oilOrder").stream().filter(o -> !o.containsKey("stationId")).reduce((a, b) -> b).get()
                .fluentPut("status", "paid").put("realMoney", realMoney);
    }

    @Test
    public void qrFuelPaymentShowsTheWholeBalanceCodeUntilTheStationIsPaid() throws Exception {
        logIn();
        Activity qr = open(intent(OilQRPaymentActivity.class).putExtra("type", 1));
        // With type 1 the screen shows the gas balance and a PNG payment code.
        assertEquals("可用余额：200.0元", text(qr, R.id.tv_oil_amount));
        assertTrue(String.valueOf(((SimpleDraweeView) qr.findViewById(R.id.qr_image)).getController()).contains(".png"));
        // Six seconds of polling with an unpaid order must show no dialog.
        Launch.idle(6000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        stationPays(195.5);
        Launch.idle(6000);
        // After the order is marked paid, the next poll reports the amount that was actually
        // charged.
        assertEquals("支付成功：195.5元", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void fuelPaymentScreensCloseWhenTheBalanceIsEmpty() throws Exception {
        logIn();
        // Zeroes the balance the fuel screens read, so both screens should refuse to start.
        server.records("user").get(0).put("balanceQf", 0);
        Activity qr = open(intent(OilQRPaymentActivity.class).putExtra("type", 1));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(qr.isFinishing());

        // Makes a copy of the second station through a JSON round trip, so that it can be passed
        // as an extra.
        OilStationEntity gas = JSON.parseObject(server.records("station").get(1).toJSONString(), OilStationEntity.class);
        Activity pay = open(intent(OilPaymentActivity.class).putExtra("station", gas).putExtra("price", gas.goodsList.get(0)));
        assertTrue(pay.isFinishing());
        // Neither screen created a fuel order with the empty balance.
        assertTrue(server.records("oilOrder").isEmpty());
    }

    @Test
    public void stationDetailShowsPricesAndPaysOne() throws Exception {
        Activity oil = oilHome();
        Activity station = tap(oil, row(oil.findViewById(R.id.user_account_listview), 0));
        assertEquals(OilStationDetailActivity.class, station.getClass());
        String prices = texts(station.findViewById(R.id.select_price_listview));
        // Each fuel row shows its name and then two prices, one after the other.
        assertTrue(prices, prices.contains("0#柴油\n￥6.8\n￥7.2") && prices.contains("92#汽油"));
        View pay = row(station.findViewById(R.id.select_price_listview), 0).findViewById(R.id.btn_pay);
        // The pay button on the first price row opens the payment screen with that fuel and its
        // station.
        Intent payment = nextStartedAfter(station, pay);
        assertEquals(OilPaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("0#柴油", ((OilStationPriceEntity) payment.getSerializableExtra("price")).name);
        assertEquals("st1", ((OilStationEntity) payment.getSerializableExtra("station")).id);
    }

    private Intent nextStartedAfter(Activity activity, View view) throws Exception {
        view.performClick();
        // A shorter 500 ms idle, since only the screen start has to finish.
        Launch.idle(500);
        return nextStarted(activity);
    }

    private static int timerThreads() {
        // `java.util.Timer` threads are named "Timer-" plus a number by default, so this counts
        // the live timers.
        return (int) Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** The fuel payment screen for the first station and its first fuel, open and idle. */
    private ActivityController<OilPaymentActivity> oilPayment() throws Exception {
        logIn();
        OilStationEntity st = JSON.parseObject(server.records("station").get(0).toJSONString(), OilStationEntity.class);
        // Built through a controller so that the test can later drive pause, stop and destroy
        // itself.
        ActivityController<OilPaymentActivity> controller = Robolectric.buildActivity(OilPaymentActivity.class,
                intent(OilPaymentActivity.class).putExtra("station", st).putExtra("price", st.goodsList.get(0))).setup();
        Launch.idle(1000);
        return controller;
    }

    @Test
    public void fuelPaymentOrdersByAmountAndGunOrByQrWithPushPolling() throws Exception {
        ActivityController<OilPaymentActivity> controller = oilPayment();
        Activity pay = controller.get();
        ((EditText) pay.findViewById(R.id.pay_price_text)).setText("100");
        click(pay, R.id.btn_confirm);
        // Confirming without a gun selected is refused with a toast.
        assertEquals("请选择油枪号", ShadowToast.getTextOfLatestToast());
        // Row 1 of the list picks a gun number, after which confirming asks about the fuel and the
        // amount.
        row(pay.findViewById(R.id.select_price_listview), 1).performClick();
        click(pay, R.id.btn_confirm);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您将支付：0#柴油  100元", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(1000);
        // The server leaves the new order unpaid, so the screen reports the payment as not
        // finished.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());

        // QR mode shows the cover over the code area.
        click(pay, R.id.btn_qr_station);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.qr_cover).getVisibility());
        stationPays(480);
        RefreshCompanyDetailEntity push = new RefreshCompanyDetailEntity();
        // A push event of type 10 makes the screen check the order at once instead of waiting for
        // its timer.
        push.type = 10;
        EventBus.getDefault().post(push);
        Launch.idle(1000);
        // The success message carries the amount the station charged, 480, shown as 480.0.
        assertEquals("支付成功：0#柴油  480.0元", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        int timers = timerThreads();
        controller.pause().stop().destroy();
        // Waits up to 50 × 20 ms = 1 s for a timer thread to end after the screen is destroyed.
        for (int i = 0; i < 50 && timerThreads() >= timers; i++) {
            Thread.sleep(20);
        }
        // Exactly one timer, the screen's payment poll, must have stopped.
        assertEquals(timers - 1, timerThreads());
    }

    @Test
    public void confirmTappedInQrModeStillPaysAfterSwitchingToManual() throws Exception {
        ActivityController<OilPaymentActivity> controller = oilPayment();
        Activity pay = controller.get();
        click(pay, R.id.btn_qr_station);
        click(pay, R.id.btn_confirm);
        click(pay, R.id.btn_manual_station);
        // Switching back to manual mode leaves confirm enabled even after confirm was tapped in QR
        // mode.
        assertTrue(pay.findViewById(R.id.btn_confirm).isEnabled());
        // The QR answer started the payment poll; closing the screen stops it.
        controller.pause().stop().destroy();
    }

    @Test
    public void fuelFeeLedgerFromTheServicesTab() throws Exception {
        // Adds one type-7 flow for user u1 with a charge of -300.00, which the fuel-fee ledger
        // should list.
        server.records("flow").add(JSON.parseObject("{\"id\":\"f9\",\"memberId\":\"u1\",\"type\":7,\"status\":1,\"remark\":\"加油消费\","
                + "\"count\":\"-300.00\",\"totalCount\":200,\"payNo\":\"Y1\",\"createDt\":\"2024-06-01 08:00:00\"}"));
        Activity main = serviceTab();
        Activity ledger = tap(main, main.findViewById(R.id.service_oil_total_btn));
        assertEquals("油费明细", text(ledger, R.id.tv_title));
        // Each ledger row shows its remark and then the amount with a yuan suffix.
        assertTrue(texts(ledger.findViewById(R.id.user_account_listview)).contains("加油消费\n-300.00元"));
    }
}
