/*
 * Checks that BulletinConfirmActivity accepts a tender only when a location fix exists, using
 * permission alone in one test and a simulated position in the other. The outcome is read from the
 * latest toast, the server's waybill records and the screen the success dialog starts.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.sp.UserSp;

import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinConfirmActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BulletinConfirmTest extends OrdersTestBase {

    /** The tender is accepted only from a location fix; with no position known there is none. */
    @Test
    public void withoutALocationFixTheTenderIsNotAccepted() throws Exception {
        logIn();
        // Permission without any fix produces the refusal toast, and the waybill count stays at
        // the one record the server already holds.
        allowLocation();
        Activity confirm = open(intent(BulletinConfirmActivity.class).putExtra("orderId", "b1"));
        click(confirm, R.id.commit_btn);
        assertEquals("由于接单有距离限制，无法获取当前位置，请检查位置信息设置", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("waybill").size());
    }

    @Test
    public void withALocationFixTheTenderIsAcceptedAndLeadsToTheWaybill() throws Exception {
        logIn();
        // locateAt provides the fix whose latitude, 37.85, must end up in UserSp.
        locateAt(37.85, 112.56);
        Activity confirm = open(intent(BulletinConfirmActivity.class).putExtra("orderId", "b2"));
        click(confirm, R.id.commit_btn);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(37.85, UserSp.sharedInstance().Latitude, 1e-6);
        // The accepted tender becomes the second waybill record, linked to bulletin b2.
        JSONObject waybill = server.records("waybill").get(1);
        assertEquals("b2", waybill.getString("bulletinId"));

        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(result).getMessage().toString().startsWith("接单成功"));
        // Confirming the success dialog opens the waybill detail for the new waybill's id and
        // finishes the confirm screen.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(300);
        Intent next = nextStarted(confirm);
        assertEquals(BulletinOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waybill.getString("id"), next.getStringExtra("orderId"));
        assertTrue(confirm.isFinishing());
    }
}
