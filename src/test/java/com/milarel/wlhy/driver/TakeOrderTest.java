/*
 * Tests taking a posted offer from DemandDetailActivity, checked against the records that the test
 * server keeps. Each test logs in, opens the detail for an offer id and taps commit. It then reads
 * or counts the server's "waybill" records to see whether an order was made. The cases are: a
 * plain take through two wheel dialogs (a price standard, then a car), a take that first needs a
 * contract signed in EsignActivity, a special offer behind a confirm dialog, and a refusal for a
 * returned car that leads to vehicle verification. The offer b1 tests expect one waybill before a
 * successful take and two after it.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail2Activity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.activity.esgin.EsignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TakeOrderTest extends OrdersTestBase {

    /** Picks the row of the latest wheel dialog and confirms it; returns the row's text. */
    private static String choose(int row) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView wheel = dialog.findViewById(R.id.child_wheelview);
        // Passing row as both position and id selects that row as a tap on it would.
        wheel.performItemClick(null, row, row);
        // The row's text comes from the adapter's view for that position, so it does not depend on
        // which list children happen to be laid out.
        String text = texts(wheel.getAdapter().getView(row, null, wheel)).trim();
        dialog.findViewById(R.id.commit_btn).performClick();
        // Gives whatever the confirm sets off 1500 ms of idle time before the caller inspects the
        // next dialog.
        Launch.idle(1500);
        return text;
    }

    @Test
    public void acceptingAnOfferWithAPriceStandardAndACarMakesAWaybill() throws Exception {
        logIn();
        // Adds a second car, c2, for member u1 with status 1, so the car wheel has a row 1 to
        // pick.
        server.records("car").add(JSONObject.parseObject("{\"id\":\"c2\",\"memberId\":\"u1\",\"carNo\":\"晋A67890\",\"status\":1}"));
        Activity detail = open(intent(DemandDetailActivity.class).putExtra("orderId", "b2"));
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("HY240002"));

        click(detail, R.id.commit_btn);
        // The first wheel lists price standards. Its row 1 is kept so it can be checked against
        // the waybill later. The second wheel lists cars, and its row 1 is expected to be the car
        // added above.
        String standard = choose(1);
        assertEquals("晋A67890", choose(1));

        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(result).getMessage().toString().startsWith("接单成功"));
        // The newest waybill is taken as the last record in the list.
        JSONObject waybill = server.records("waybill").get(server.records("waybill").size() - 1);
        assertEquals("c2", waybill.getString("carId"));
        assertEquals(standard, waybill.getString("standards"));
        // The expected price depends on which standard row 1 turned out to be: 120 when it is
        // "一级焦", 100 otherwise.
        assertEquals(standard.equals("一级焦") ? 120 : 100, waybill.getIntValue("unitPrice"));

        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(300);
        // Confirming the success dialog starts the order detail for the waybill just made,
        // identified by its id.
        Intent next = nextStarted(detail);
        assertEquals(BulletinOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waybill.getString("id"), next.getStringExtra("orderId"));
    }

    @Test
    public void anOfferNeedingTheContractIsTakenOnceTheContractIsSigned() throws Exception {
        logIn();
        // Flags the first demand record as needing a contract before the offer is opened.
        server.records("demand").get(0).put("needContract", 1);
        Activity detail = open(intent(DemandDetailActivity.class).putExtra("orderId", "b1"));
        click(detail, R.id.commit_btn);
        // EsignActivity is started for a result, so it is read with
        // peekNextStartedActivityForResult. No waybill has been made at this point.
        Intent esign = org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(EsignActivity.class.getName(), esign.getComponent().getClassName());
        // The shipper id passed on is the one the contract is made with.
        assertEquals("m100", esign.getStringExtra("shipperId"));
        assertEquals(1, server.records("waybill").size());

        Activity contract = open(esign);
        WebView page = contract.findViewById(R.id.webview);
        // The contract page is loaded from a server file URL under /driver/files/contract-.
        assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().contains("/driver/files/contract-"));
        // While the contract record is unsigned, the screen is still open after 2500 ms. Once
        // status is set to 1, the next wait sees it finish, so the screen keeps checking the
        // status over time.
        Launch.idle(2500);
        assertFalse(contract.isFinishing());
        // The signing provider reports the contract signed.
        server.records("contract").get(0).put("status", 1);
        Launch.idle(2500);
        assertTrue(contract.isFinishing());
        // Robolectric does not pass results between activities on its own, so the contract
        // screen's result code is handed to the detail by hand.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(esign, org.robolectric.Shadows.shadowOf(contract).getResultCode(), null);
        Launch.idle(1500);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("接单成功"));
        assertEquals(2, server.records("waybill").size());
    }

    @Test
    public void aSpecialOfferIsTakenOnlyOnceTheDriverConfirms() throws Exception {
        logIn();
        server.records("demand").get(0).put("isSpecial", 1);
        Activity detail = open(intent(DemandDetailActivity.class).putExtra("orderId", "b1"));
        click(detail, R.id.commit_btn);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认接单？", shadowOf(ask).getMessage().toString());
        // The negative button declines the offer, and no waybill is added.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launch.idle(1500);
        assertEquals(1, server.records("waybill").size());

        click(detail, R.id.commit_btn);
        // The positive button confirms, and the take goes through.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(1500);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("接单成功"));
        assertEquals(2, server.records("waybill").size());
    }

    @Test
    public void aReturnedCarIsRefusedAndSentBackToVerification() throws Exception {
        logIn();
        // Car status -1 marks the car as returned. Taking an offer with it is then refused with a
        // toast, and no waybill is made.
        server.records("car").get(0).put("status", -1);
        Activity detail = open(intent(DemandDetailActivity.class).putExtra("orderId", "b1"));
        click(detail, R.id.commit_btn);
        assertEquals("该车辆被打回，暂不能接单!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("waybill").size());
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning's text is read from its window's decor view, since the dialog has no single
        // text view to look up.
        assertTrue(texts(warning.getWindow().getDecorView()).contains("请重新提交车辆认证"));

        warning.findViewById(R.id.commit_btn).performClick();
        Activity verify = open(nextStarted(detail));
        assertEquals(VerifyDriverDetail2Activity.class, verify.getClass());
        Launch.idle(500);
        // Editing and resubmitting the returned car moves its status to 2.
        click(verify, R.id.btn_edit);
        click(verify, R.id.commit_btn);
        assertEquals(2, server.records("car").get(0).getIntValue("status"));
    }

    /**
     * Local shortcut so that shadowOf on an AlertDialog yields a ShadowAlertDialog, whose
     * getMessage the tests read.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
