package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BulletinConfirmTest extends OrdersTestBase {

    /** The tender is accepted only from a location fix; the map SDK gives none on this host, and says so in time. */
    @Test
    public void withoutALocationFixTheTenderIsNotAccepted() throws Exception {
        logIn();
        allowLocation();
        Activity confirm = open(intent(BulletinConfirmActivity.class).putExtra("orderId", "b1"));
        click(confirm, R.id.commit_btn);
        Launch.idle(35000);
        assertEquals("由于接单有距离限制，无法获取当前位置，请检查位置信息设置", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("waybill").size());
    }
}
