/*
 * Exercises the delivery-order flow reached from home_delivery_order_count: the order list,
 * OrderDetailActivity, the bid screen, the signing screen and the map. Tests open screens by
 * intent or by tapping, and pass back the results of screens started for a result by hand with
 * receiveResult. Each check of an order's state calls the api helper on order/detail, so it sees
 * what the screen's requests changed. Orders o2, o3 and o4 start in different states, and the
 * state decides which buttons each detail shows.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.OrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.OrderDetailMapActivity;
import com.milarel.wlhy.driver.ui.activity.OrderDetailTipsActivity;
import com.milarel.wlhy.driver.ui.activity.SetOfferPriceActivity;
import com.milarel.wlhy.driver.ui.activity.UserSignActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBankCardListActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserOrderListActivity;
import com.milarel.wlhy.driver.ui.dialog.RequestPermissionDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The legacy delivery orders reached from the home page of the orders tab. */
public class DeliveryOrderTest extends OrderAreaTestBase {

    @Test
    public void anAssignedOrderIsAcceptedPickedUpCalledAndMapped() throws Exception {
        logIn();
        allowLocation();
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn1);
        click(main, R.id.home_delivery_order_count);
        Activity list = open(nextStarted(main));
        assertEquals(UserOrderListActivity.class, list.getClass());
        // The seeded in-transit order (o4, 煤炭) is listed under the tab that names its state.
        click(list, R.id.user_delivery_order_tab2);
        // Tab2 is labelled 进行中, and its first row names 煤炭.
        assertEquals("进行中", ((TextView) list.findViewById(R.id.user_delivery_order_tab2)).getText().toString());
        assertTrue(texts(row(list.findViewById(R.id.user_order_listview), 0)).contains("煤炭"));
        click(list, R.id.user_delivery_order_tab1);
        // Tab1 lists the assigned order, and tapping its row starts the detail after the idle.
        row(list.findViewById(R.id.user_order_listview), 0).findViewById(R.id.rellay_item).performClick();
        Launch.idle(500);
        Activity detail = open(nextStarted(list));
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("货主已给您派单"));

        // Accepting takes two taps. order_assigned_btn shows 请尽快接收货物, then order_assigned_text
        // picks up the goods, which moves o2 to status 4 and starts the tips screen.
        click(detail, R.id.order_assigned_btn);
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("请尽快接收货物"));
        click(detail, R.id.order_assigned_text);
        assertEquals(4, api("order/detail", "{\"orderId\":\"o2\"}").getJSONObject("order").getIntValue("status"));
        assertEquals(OrderDetailTipsActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        // The contact row dials the shipper, the issuer row passes companyId co1, and the location
        // row opens the map.
        click(detail, R.id.order_detail_contact_phone_call);
        assertEquals("tel:13900000002", nextStarted(detail).getDataString());
        click(detail, R.id.delivery_order_publish_issuer_rellay);
        assertEquals("co1", nextStarted(detail).getStringExtra("companyId"));
        click(detail, R.id.delivery_order_detail_location_rellay);
        Activity map = open(nextStarted(detail));
        assertEquals(OrderDetailMapActivity.class, map.getClass());
        assertEquals("山东省济南市历下区", ((TextView) map.findViewById(R.id.delivery_order_detail_ending_point_area)).getText().toString());
        click(map, R.id.delivery_order_detail_ending_point_area);
        // The end point starts a geo: URI with the address URL-encoded in its query, so the
        // Chinese characters stay valid inside the URI.
        assertEquals("geo:0,0?q=" + Uri.encode("山东省济南市历下区"), nextStarted(map).getDataString());
    }

    @Test
    public void aWaybillPageWithoutRowsIsALoadError() throws Exception {
        logIn();
        UserOrderListActivity list = open(intent(UserOrderListActivity.class));
        // An answer whose page carries a total but no rows, for the first page and for the next.
        list.setAdapter2(new ResponseEntity<>(new ResponseListEntity<BulletinOrderEntity>()));
        assertEquals("数据加载错误!", ShadowToast.getTextOfLatestToast());
        // Resetting clears the first toast, so the second check can pass only on loadMore2's own
        // toast.
        ShadowToast.reset();
        list.loadMore2(new ResponseEntity<>(new ResponseListEntity<BulletinOrderEntity>()));
        assertEquals("数据加载错误!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void declinedAssignedOrderGoesBackToTheOwner() throws Exception {
        logIn();
        Intent intent = intent(OrderDetailActivity.class).putExtra("orderId", "o2");
        Activity detail = open(intent);
        // Declining finishes the detail with RESULT_OK and returns o2 to status 0.
        click(detail, R.id.order_no_assigned_btn);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(0, api("order/detail", "{\"orderId\":\"o2\"}").getJSONObject("order").getIntValue("status"));
    }

    @Test
    public void aNegotiableOrderIsBidFor() throws Exception {
        logIn();
        allowLocation();
        OrderDetailActivity detail = open(intent(OrderDetailActivity.class).putExtra("orderId", "o3"));
        // o3 shows 议价, so the confirm button starts SetOfferPriceActivity instead of accepting the
        // order.
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("议价"));
        click(detail, R.id.order_confirm_btn);
        Intent bid = nextStarted(detail);
        Activity offer = open(bid);
        assertEquals(SetOfferPriceActivity.class, offer.getClass());
        ((EditText) offer.findViewById(R.id.set_offer_price_edittext)).setText("2500");
        click(offer, R.id.commit_btn);
        // The offer screen sends the bid itself: o3's price is already 2500 before the detail gets
        // any result.
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
        JSONObject order = api("order/detail", "{\"orderId\":\"o3\"}").getJSONObject("order");
        assertEquals(2500, order.getIntValue("price"));

        // Passing RESULT_OK back to the detail makes it show the waiting-for-shipper text.
        shadowOf(detail).receiveResult(bid, Activity.RESULT_OK, null);
        Launch.idle(1000);
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("已接单，等待货主挑选司机"));
    }

    @Test
    public void deliveryIsConfirmedWithSignatureReceiptRatingAndCard() throws Exception {
        logIn();
        allowLocation();
        OrderDetailActivity detail = open(intent(OrderDetailActivity.class).putExtra("orderId", "o4"));
        // The commit needs the agree box, a signature and a card. The rating of 4 is sent as
        // eval_driver.
        click(detail, R.id.order_receipt_btn);
        Intent signing = nextStarted(detail);
        Activity sign = open(signing);
        assertEquals(UserSignActivity.class, sign.getClass());

        ((CheckBox) sign.findViewById(R.id.user_sign_agree_checkbox)).setChecked(true);
        draw(sign.findViewById(R.id.signature_pad));
        ((RatingBar) sign.findViewById(R.id.user_sign_review_driver_rating)).setRating(4);
        pick(sign, R.id.user_sign_card1_btn, "first.jpg");
        // Picking again for the same slot replaces its receipt.
        pick(sign, R.id.user_sign_card1_btn, "second.jpg");
        click(sign, R.id.rl_bank_card);
        Intent choose = nextStarted(sign);
        Activity cards = open(choose);
        assertEquals(UserBankCardListActivity.class, cards.getClass());
        // Row 0 of the card list is card k1.
        row(cards.findViewById(R.id.list_recyclerview), 0).findViewById(R.id.rellay_item).performClick();
        shadowOf(sign).receiveResult(choose, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        Launch.idle(300);

        click(sign, R.id.commit_btn);
        Launch.idle(1000);
        // On success the signing screen returns RESULT_OK and o4 moves from status 4 to 5 with one
        // receipt path, because the second pick replaced the first.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        JSONObject order = api("order/detail", "{\"orderId\":\"o4\"}").getJSONObject("order");
        assertEquals(5, order.getIntValue("status"));
        assertEquals("k1", order.getString("bankCard"));
        assertEquals(4, order.getIntValue("eval_driver"));
        assertNotNull(order.getString("signPath"));
        assertEquals(1, order.getJSONArray("receiptPaths").size());

        // The detail starts the tips screen only after the signing result reaches it, with type 3
        // and payTime "3".
        shadowOf(detail).receiveResult(signing, Activity.RESULT_OK, null);
        Launch.idle(1000);
        Intent tips = nextStarted(detail);
        assertEquals(3, tips.getIntExtra("type", 0));
        assertEquals("3", tips.getStringExtra("payTime"));
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("货已送达，等待货主确认"));
    }

    @Test
    public void aDeliveryWithAnUnknownShipperStillShowsTheTips() throws Exception {
        // Points o4 at shipper m999 before logging in. The signing result is passed back without
        // opening that screen, and the tips still start with type 3 but with no payTime.
        server.records("delivery").stream().filter(o -> "o4".equals(o.getString("id"))).findFirst().get().put("memberId", "m999");
        logIn();
        allowLocation();
        OrderDetailActivity detail = open(intent(OrderDetailActivity.class).putExtra("orderId", "o4"));
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("运输中"));
        click(detail, R.id.order_receipt_btn);
        shadowOf(detail).receiveResult(nextStarted(detail), Activity.RESULT_OK, null);
        Launch.idle(1000);
        Intent tips = nextStarted(detail);
        assertEquals(OrderDetailTipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals(3, tips.getIntExtra("type", 0));
        assertNull(tips.getStringExtra("payTime"));
    }

    @Test
    public void deliveryIsNotConfirmedWithoutAgreementSignatureOrCard() throws Exception {
        logIn();
        DeliveryOrderEntity order = new DeliveryOrderEntity();
        order.id = "o4";
        // The signing screen is opened directly with an order that holds only its id.
        Activity sign = open(intent(UserSignActivity.class).putExtra("order", order));
        click(sign, R.id.commit_btn);
        // The checks run in a fixed order: agree box, then signature, then bank card. Each commit
        // stops at the first missing item with its toast, and o4 stays at status 4.
        assertEquals("请确认货物已送达", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.user_sign_agree_checkbox)).setChecked(true);
        click(sign, R.id.commit_btn);
        assertEquals("请确认货物送达签名", ShadowToast.getTextOfLatestToast());
        draw(sign.findViewById(R.id.signature_pad));
        click(sign, R.id.commit_btn);
        assertEquals("请设置收款银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals(4, api("order/detail", "{\"orderId\":\"o4\"}").getJSONObject("order").getIntValue("status"));
    }

    @Test
    public void orderActionsNeedGpsAndLocationPermission() throws Exception {
        logIn();
        Activity detail = open(intent(OrderDetailActivity.class).putExtra("orderId", "o2"));
        LocationManager manager = (LocationManager) detail.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the accept button only shows a toast.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(detail, R.id.order_assigned_btn);
        assertEquals("请打开GPS定位", ShadowToast.getTextOfLatestToast());

        // With GPS on but no location permission, a RequestPermissionDialog appears. Its commit
        // opens the app's details settings page, and o2 stays at status 1.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(detail, R.id.order_assigned_btn);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof RequestPermissionDialog);
        click(ask, R.id.commit_btn);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted(detail).getAction());
        assertEquals(1, api("order/detail", "{\"orderId\":\"o2\"}").getJSONObject("order").getIntValue("status"));
    }
}
