/*
 * Drives the waybill screens of the driver app under Robolectric and checks both what they show
 * and the server records they change, reached through server and waybill(id). Each test logs in,
 * takes bulletin b1 (take, or takeAndLoad for a waybill already loaded), reaches the 运单 sub-tab
 * through waybills(), and opens a row's screen with tapRow. Screens started for a result are
 * answered by hand: the test opens the started intent, acts in it, then passes its result code and
 * intent back with receiveResult. Later assertions read records that earlier steps changed, so the
 * steps must run in the order written.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.OrderDetailTipsActivity;
import com.milarel.wlhy.driver.ui.activity.ReceiveGoodsActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinSignActivity;
import com.milarel.wlhy.driver.ui.activity.complain.ComplainActivity;
import com.milarel.wlhy.driver.ui.activity.complain.PublishCommentActivity;
import com.milarel.wlhy.driver.ui.activity.esgin.CollectionActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.milarel.wlhy.driver.ui.dialog.ConfirmOrderVerifyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CarryTest extends OrdersTestBase {

    /** The main screen on the 运单 sub-tab of the order tab. */
    private Activity waybills() throws Exception {
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn1);
        click(main, R.id.order_section2);
        return main;
    }

    /**
     * The lookup is scoped to user_order_linlay2, so the list id is searched only in that
     * container's subtree.
     */
    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.user_order_linlay2).findViewById(R.id.delivery_order_list_listview2);
    }

    /** Taps a view of the first waybill row and opens the screen it starts. */
    private <T extends Activity> T tapRow(Activity main, int id) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position 0 must already be bound. The click must start an activity, because
        // nextStarted's intent is opened next.
        list(main).findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        return open(nextStarted(main));
    }

    @Test
    public void waybillsAreListedByStatus() throws Exception {
        logIn();
        take("b1");
        Activity main = waybills();
        // Only one row is listed after taking b1: the waybill just taken, shown as 待装货 with its
        // loading place.
        assertEquals(1, list(main).getAdapter().getItemCount());
        String row = texts(list(main).getChildAt(0));
        assertTrue(row, row.contains("待装货") && row.contains("小店区煤场"));

        // Tab5 lists the waybill numbered YD240001 as 已支付, which is not the one taken here; tab4
        // has no rows.
        click(main, R.id.user_bulletin_order_tab5);
        row = texts(list(main).getChildAt(0));
        assertTrue(row, row.contains("运单号:YD240001") && row.contains("已支付"));
        click(main, R.id.user_bulletin_order_tab4);
        assertEquals(0, list(main).getAdapter().getItemCount());
    }

    @Test
    public void loadingSendsTheLadingPhotoTheWeightAndTheChosenCard() throws Exception {
        logIn();
        // Adds a second card for member u1. Row 1 of the picker is expected to be this card, as
        // the k2 check at the end shows.
        server.records("card").add(JSONObject.parseObject(
                "{\"id\":\"k2\",\"memberId\":\"u1\",\"cardName\":\"李四\",\"cardNo\":\"6217000012345678\",\"bankName\":\"中国建设银行\"}"));
        String id = take("b1");
        allowLocation();
        Activity main = waybills();
        ReceiveGoodsActivity receive = tapRow(main, R.id.btn_layun_action);

        // A commit before any lading photo is picked is refused with a toast, so the photo is
        // picked before the weight and the card.
        click(receive, R.id.commit_btn);
        assertEquals("请上传出矿磅单", ShadowToast.getTextOfLatestToast());
        pick(receive, R.id.user_sign_card1_image, "lading.jpg");
        ((EditText) receive.findViewById(R.id.et_load_weight)).setText("30");
        click(receive, R.id.rl_bank_card);
        Intent cards = nextStarted(receive);
        Activity picker = open(cards);
        RecyclerView rows = picker.findViewById(R.id.list_recyclerview);
        // The picker's result is read only after the idle, then passed back to receive by hand,
        // because the shadow does not route results between activities.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rellay_item).performClick();
        Launch.idle(300);
        shadowOf(receive).receiveResult(cards, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(receive, R.id.commit_btn);

        // A good commit finishes the screen and sets status 1, lading weight 30, a stored photo
        // path and card k2. SystemSp then marks an order as received and holds its id.
        assertTrue(receive.isFinishing());
        JSONObject waybill = waybill(id);
        assertEquals(1, waybill.getIntValue("status"));
        assertEquals(30, waybill.getIntValue("ladingWeight"));
        assertFalse(waybill.getString("ladingPath").isEmpty());
        assertEquals("k2", waybill.getString("bankCardId"));
        assertTrue(SystemSp.sharedInstance().isOrderReceived);
        assertEquals(id, SystemSp.sharedInstance().orderId);
        // The list on the orders tab shows the new status without a pull.
        assertTrue(texts(list(main).getChildAt(0)).contains("运输中"));
    }

    @Test
    public void receiptsGoUpWithTheWaybillsCardAndLeadToTheTips() throws Exception {
        logIn();
        String id = takeAndLoad("b1");
        allowLocation();
        BulletinSignActivity sign = tapRow(waybills(), R.id.btn_action);
        pick(sign, R.id.user_sign_name_image1, "receipt.jpg");
        click(sign, R.id.commit_btn);

        // The commit starts OrderDetailTipsActivity with type 3, moves the waybill from status 1
        // to 2, stores a receipt path and clears SystemSp.isOrderReceived.
        Intent tips = nextStarted(sign);
        assertEquals(OrderDetailTipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals(3, tips.getIntExtra("type", 0));
        JSONObject waybill = waybill(id);
        assertEquals(2, waybill.getIntValue("status"));
        assertFalse(waybill.getString("receiptPath").isEmpty());
        assertFalse(SystemSp.sharedInstance().isOrderReceived);

        Activity done = open(tips);
        assertTrue(texts(done.findViewById(android.R.id.content)).contains("上传成功"));
        // Going back from the tips starts a screen with orderIndex 1.
        click(done, R.id.back_btn);
        assertEquals(1, nextStarted(done).getIntExtra("orderIndex", 0));
    }

    @Test
    public void receiptsPaidToAnotherHoldersCardAskFirst() throws Exception {
        logIn();
        server.records("card").add(JSONObject.parseObject(
                "{\"id\":\"k2\",\"memberId\":\"u1\",\"cardName\":\"李四\",\"cardNo\":\"6217000012345678\",\"bankName\":\"中国建设银行\"}"));
        String id = takeAndLoad("b1");
        allowLocation();
        BulletinSignActivity sign = tapRow(waybills(), R.id.btn_action);
        pick(sign, R.id.user_sign_name_image1, "receipt.jpg");
        // Here a card is chosen before the commit, and the card picker is started with type 1.
        click(sign, R.id.rl_bank_card);
        Intent cards = nextStarted(sign);
        assertEquals(1, cards.getIntExtra("type", 0));
        Activity picker = open(cards);
        RecyclerView rows = picker.findViewById(R.id.list_recyclerview);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rellay_item).performClick();
        Launch.idle(300);
        shadowOf(sign).receiveResult(cards, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(sign, R.id.commit_btn);

        // With card k2 chosen, the commit does not submit yet. Status stays 1 until the dialog's
        // btn_confirm2 is pressed, and only then becomes 2 with card k2 and a start of the tips
        // screen.
        assertEquals(1, waybill(id).getIntValue("status"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm2).performClick();
        Launch.idle(1500);
        assertEquals(2, waybill(id).getIntValue("status"));
        assertEquals("k2", waybill(id).getString("bankCardId"));
        assertEquals(OrderDetailTipsActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
    }

    @Test
    public void theTipsTakeTheSameFreightAgainFromALocationFix() throws Exception {
        logIn();
        String id = takeAndLoad("b1");
        // reOrder 1 on the waybill and a location fix at 37.85, 112.56 are set first, so the tips
        // screen's order_btn can take the same freight again.
        waybill(id).put("reOrder", 1);
        locateAt(37.85, 112.56);
        BulletinSignActivity sign = tapRow(waybills(), R.id.btn_action);
        pick(sign, R.id.user_sign_name_image1, "receipt.jpg");
        click(sign, R.id.commit_btn);
        Activity tips = open(nextStarted(sign));
        click(tips, R.id.order_btn);
        Launch.idle(1000);

        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("接单成功"));
        // The new waybill is read as the last record. It has the same bulletin b1 and car c1, but
        // a new id.
        JSONObject again = server.records("waybill").get(server.records("waybill").size() - 1);
        assertEquals("b1", again.getString("bulletinId"));
        assertEquals("c1", again.getString("carId"));
        assertFalse(id.equals(again.getString("id")));
    }

    @Test
    public void aRefusedReceiptChangeLeavesNoSpinner() throws Exception {
        logIn();
        String id = takeAndLoad("b1");
        // Puts the waybill straight into status 2 with a receipt path, so under tab2 its detail
        // shows 修改回单 on btn_action.
        waybill(id).fluentPut("status", 2).fluentPut("receiptPath", "rp");
        allowLocation();
        Activity main = waybills();
        click(main, R.id.user_bulletin_order_tab2);
        BulletinOrderDetailActivity detail = tapRow(main, R.id.rellay_item);
        assertEquals("修改回单", ((android.widget.TextView) detail.findViewById(R.id.btn_action)).getText());
        click(detail, R.id.btn_action);
        BulletinSignActivity sign = open(nextStarted(detail));
        // The status changes to -1 only after the sign screen has opened, so the commit is
        // refused. The checks are that the toast shows and that no dialog is left showing.
        waybill(id).put("status", -1);
        click(sign, R.id.commit_btn);

        assertEquals("运单当前状态不能修改单据", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWaitingWaybillCanBeLoadedOrCancelledFromItsDetail() throws Exception {
        logIn();
        String id = take("b1");
        BulletinOrderDetailActivity detail = tapRow(waybills(), R.id.rellay_item);
        String shown = texts(detail.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("待装货") && shown.contains("晋A12345"));
        // For a waiting waybill, btn_action starts ReceiveGoodsActivity. The detail stays open for
        // the cancel that follows.
        click(detail, R.id.btn_action);
        assertEquals(ReceiveGoodsActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        // Cancel asks for a reason in a dialog. Checking the first reason and pressing ok sets
        // status -1, and the detail then shows 已取消.
        click(detail, R.id.cancel_btn);
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        ((RadioButton) reasons.findViewById(R.id.cancel_delivery_order_reason_checkbox1)).setChecked(true);
        reasons.findViewById(R.id.ok_btn).performClick();
        Launch.idle(1500);
        assertEquals(-1, waybill(id).getIntValue("status"));
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("已取消"));
    }

    @Test
    public void myOrdersListWaybillsAndCountAPickedMonth() throws Exception {
        logIn();
        take("b1");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Marks delivery record 1 as finished (status 5) with an end date on the 15th of the
        // previous month. In the pattern, 15 is literal text, since digits are not pattern
        // letters.
        server.records("delivery").get(1).fluentPut("status", 5)
                .fluentPut("endTime", new SimpleDateFormat("yyyy-MM-15").format(last.getTime()));
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn1);
        click(main, R.id.home_delivery_order_count);
        Activity orders = open(nextStarted(main));
        RecyclerView waybills = orders.findViewById(R.id.delivery_order_list_listview2);
        assertTrue(texts(waybills.getChildAt(0)).contains("待装货"));

        click(orders, R.id.user_delivery_order_tab2);
        TextView count = orders.findViewById(R.id.order_list_carry_count);
        // Before any month is picked, the summary shows zero waybills and zero total.
        assertEquals("运单数0交易总额0", count.getText().toString());
        click(orders, R.id.order_list_carry_date);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The date dialog's wheels are collected in layout order. Wheel 0 takes the year and wheel
        // 1 the month plus one, because Calendar.MONTH counts from 0: a January date gives 0, so
        // the wheel is set to 1.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(last.get(Calendar.YEAR));
        wheels.get(1).setValue(last.get(Calendar.MONTH) + 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(1500);
        // After the previous month is picked, the summary counts the order finished in that month.
        assertEquals("运单数1交易总额3500", count.getText().toString());
    }

    /**
     * Depth-first walk that appends each NumberPicker in child order. It does not search inside a
     * picker, and it skips leaf views that are not pickers.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void theOrderInProgressPromptOpensTheWaybill() throws Exception {
        logIn();
        String id = takeAndLoad("b1");
        Activity main = open(intent(MainActivity.class));
        // Opening the main screen while a waybill is loaded shows ConfirmOrderVerifyDialog at
        // once. Its confirm button starts the waybill's detail with that id as orderId.
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ConfirmOrderVerifyDialog);
        prompt.findViewById(R.id.btn_confirm2).performClick();
        Intent detail = nextStarted(main);
        assertEquals(BulletinOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("orderId"));
    }

    @Test
    public void receiptsPaidToAPayeeWaitForTheCollectionAgreement() throws Exception {
        logIn();
        // payType 1 on the demand and a broker p9 bound to driver u1 make the receipt need a
        // payee.
        server.records("demand").get(0).put("payType", 1);
        server.records("broker").add(JSONObject.parseObject("{\"id\":\"p9\",\"memberId\":\"p9\",\"driverId\":\"u1\","
                + "\"name\":\"李四\",\"phone\":\"13900000011\",\"idCard\":\"140105199202021234\"}"));
        String id = takeAndLoad("b1");
        allowLocation();
        BulletinSignActivity sign = tapRow(waybills(), R.id.btn_action);
        pick(sign, R.id.user_sign_name_image1, "receipt.jpg");
        click(sign, R.id.commit_btn);
        // With no payee set, the commit only asks 请设置收款人！. The positive button of that dialog
        // starts the payee list.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请设置收款人！", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(300);

        Intent payees = nextStarted(sign);
        Activity list = open(payees);
        RecyclerView rows = list.findViewById(R.id.user_carrier_member_listview);
        // Row 0 is the broker added above, and selecting it sets the label to 收款人：李四.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_carrier_member).performClick();
        Launch.idle(300);
        shadowOf(sign).receiveResult(payees, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("收款人：李四", ((TextView) sign.findViewById(R.id.tv_carrier_name)).getText().toString());
        click(sign, R.id.commit_btn);

        // Once a payee is set, the second commit starts CollectionActivity instead of submitting,
        // so status is still 1.
        Intent agreement = nextStarted(sign);
        assertEquals(CollectionActivity.class.getName(), agreement.getComponent().getClassName());
        Activity collection = open(agreement);
        assertEquals(1, waybill(id).getIntValue("status"));
        // The signing provider reports the agreement signed.
        server.records("contract").get(0).put("status", 1);
        // The contract record is marked signed before the wait. When the collection screen's
        // result is then passed back, the receipt goes through with status 2 and carrierMemberId
        // p9.
        Launch.idle(2500);
        shadowOf(sign).receiveResult(agreement, shadowOf(collection).getResultCode(), null);
        Launch.idle(1500);
        assertEquals(2, waybill(id).getIntValue("status"));
        assertEquals("p9", waybill(id).getString("carrierMemberId"));
        assertEquals(OrderDetailTipsActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
    }

    @Test
    public void aPaidWaybillLeadsToComplaintEvaluationAndInsurance() throws Exception {
        logIn();
        // Marks waybill w1 as insured with a policy link, then opens it under tab5.
        waybill("w1").fluentPut("isInsure", 1).fluentPut("insureUrl", "https://insure.example/p/1");
        Activity main = waybills();
        click(main, R.id.user_bulletin_order_tab5);
        BulletinOrderDetailActivity detail = tapRow(main, R.id.rellay_item);
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("已支付"));
        // A paid waybill hides btn_action. Complaint starts ComplainActivity with type 1,
        // evaluation starts PublishCommentActivity, and the insure row passes the stored link as
        // url.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_action).getVisibility());

        click(detail, R.id.btn_complain);
        Intent complain = nextStarted(detail);
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals(1, complain.getIntExtra("type", 0));
        click(detail, R.id.btn_evaluate);
        assertEquals(PublishCommentActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        click(detail, R.id.delivery_order_detail_insure);
        assertEquals("https://insure.example/p/1", nextStarted(detail).getStringExtra("url"));
    }

    @Test
    public void aLoadedWaybillsLadingDocumentIsSentAgainFromItsDetail() throws Exception {
        logIn();
        String id = takeAndLoad("b1");
        BulletinOrderDetailActivity detail = tapRow(waybills(), R.id.rellay_item);
        // btn_reupload on a loaded waybill opens ReceiveGoodsActivity again. Location is allowed
        // after that screen opens but before the commit.
        click(detail, R.id.btn_reupload);
        ReceiveGoodsActivity receive = open(nextStarted(detail));
        allowLocation();
        pick(receive, R.id.user_sign_card1_image, "lading2.jpg");
        ((EditText) receive.findViewById(R.id.et_load_weight)).setText("31");
        click(receive, R.id.commit_btn);

        assertEquals("修改装货单据照片成功！！", ShadowToast.getTextOfLatestToast());
        assertTrue(receive.isFinishing());
        // The commit replaces the lading path (no longer lp) and writes the weight to realWeight
        // rather than ladingWeight. Status stays 1.
        assertFalse("lp".equals(waybill(id).getString("ladingPath")));
        assertEquals(31, waybill(id).getIntValue("realWeight"));
        assertEquals(1, waybill(id).getIntValue("status"));
    }
}
