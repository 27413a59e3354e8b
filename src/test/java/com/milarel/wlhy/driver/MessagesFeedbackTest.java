/*
 * Drives the notification and feedback screens under Robolectric against the server's records.
 * Notification rows are seeded and tapped to check which detail screen each one opens and with
 * which id. Paging is checked at twenty rows a page. A feedback is filed with a type, text and
 * picture, then read back through its history thread, zoomed and followed up. Each launch is read
 * with nextStarted right after the tap and idle that caused it.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.milarel.wlhy.driver.ui.activity.ContinueFeedback;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.activity.FeedbackActivity;
import com.milarel.wlhy.driver.ui.activity.FeedbackDetailActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.ZoomImageActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserNotificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class MessagesFeedbackTest extends ShellTestBase {

    /**
     * Class name of an explicit intent's target; an intent with no component would throw here.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Child indices match adapter positions only while the list is unscrolled, so this is used
     * right after the list opens; the idle lets the click's launch land before nextStarted is
     * read.
     */
    private static void tapRow(RecyclerView list, int position, int id) throws Exception {
        list.getChildAt(position).findViewById(id).performClick();
        Launch.idle(500);
    }

    @Test
    public void notificationRowsOpenTheCargoAndTheDispatchedOrder() throws Exception {
        // The cargo message carries the demand id in registId, while the dispatch message names
        // its waybill only inside the content text.
        server.records("message").add(JSONObject.parseObject("{\"id\":\"n4\",\"memberId\":\"u1\",\"infoType\":\"m4\","
                + "\"registId\":\"b1\",\"content\":\"新货源：动力煤\",\"createDt\":\"2024-05-03 08:00:00\"}"));
        server.records("message").add(JSONObject.parseObject("{\"id\":\"n8\",\"memberId\":\"u1\",\"infoType\":\"m8\","
                + "\"content\":\"货主给您派单啦，运单号：w1\",\"createDt\":\"2024-05-04 08:00:00\"}"));
        MainActivity main = main(3);
        click(main, R.id.news_center);
        Activity list = open(nextStarted(main));
        RecyclerView rows = list.findViewById(R.id.user_notification_listview);
        // Three rows: the two records added here plus one other message the server returns.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("货主给您派单啦"));

        // Row 0 is the later dispatch message, so newer messages come first; its orderId w1 can
        // only come from the text after the colon in its content.
        tapRow(rows, 0, R.id.rellay_item);
        Intent order = nextStarted(list);
        assertEquals(BulletinOrderDetailActivity.class.getName(), started(order));
        assertEquals("w1", order.getStringExtra("orderId"));
        // Row 1 is the cargo message, and its registId b1 travels as the orderId extra.
        tapRow(rows, 1, R.id.rellay_item);
        Intent cargo = nextStarted(list);
        assertEquals(DemandDetailActivity.class.getName(), started(cargo));
        assertEquals("b1", cargo.getStringExtra("orderId"));
    }

    @Test
    public void notificationsComeTwentyAPage() throws Exception {
        // Seconds run from 10 to 33 (i = 0 gives 08:00:10, i = 23 gives 08:00:33), so each time
        // keeps two digits and no two records tie.
        for (int i = 0; i < 24; i++) {
            server.records("message").add(JSONObject.parseObject("{\"memberId\":\"u1\",\"infoType\":\"m2\",\"id\":\"p" + i
                    + "\",\"content\":\"入账" + i + "\",\"createDt\":\"2024-06-01 08:00:" + (10 + i) + "\"}"));
        }
        logIn();
        UserNotificationActivity list = open(intent(UserNotificationActivity.class));
        RecyclerView rows = list.findViewById(R.id.user_notification_listview);
        assertEquals(20, rows.getAdapter().getItemCount());
        // Calls the load-more callback directly; 24 added plus the one other message make 25, so
        // the second page brings 5.
        list.onBGARefreshLayoutBeginLoadingMore(null);
        Launch.idle(1000);
        assertEquals(25, rows.getAdapter().getItemCount());
    }

    @Test
    public void feedbackWithTypeTextAndPictureThenTheThreadAndAFollowUp() throws Exception {
        MainActivity main = main(3);
        click(main, R.id.profile_menu_feedback_btn);
        Activity feedback = open(nextStarted(main));
        RecyclerView types = feedback.findViewById(R.id.select_complaint_listview);
        // The second type row; the request records it as feebackType 2.
        types.getChildAt(1).performClick();
        ((EditText) feedback.findViewById(R.id.feedback_edittext)).setText("接单页面加载慢");
        click(feedback, R.id.advice_img);
        Intent picker = nextStarted(feedback);
        // The picker itself is never shown: the test writes a small file and answers the picker's
        // intent with it as the gallery result.
        File picture = File.createTempFile("feedback", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Launch.idle(1000);
        click(feedback, R.id.commit_btn);
        assertEquals("反馈发送成功", ShadowToast.getTextOfLatestToast());
        // The same object is checked again at the end, after the follow-up.
        JSONObject sent = server.records("feedback").get(0);
        assertEquals("接单页面加载慢", sent.getString("feedbackContent"));
        assertEquals("2", sent.getString("feebackType"));
        assertTrue(sent.getString("additionalImg").endsWith(".png"));

        Activity history = open(new Intent(main, FeedbackActivity.class));
        click(history, R.id.feedback_section2);
        tapRow(history.findViewById(R.id.feedback_history_list_listview), 0, R.id.item_cell);
        Activity thread = open(nextStarted(history));
        assertEquals(FeedbackDetailActivity.class, thread.getClass());
        RecyclerView replies = thread.findViewById(R.id.feedback_detail_list_listview);
        assertTrue(texts(replies).contains("接单页面加载慢"));
        tapRow(replies, 0, R.id.advice_img);
        Intent zoom = nextStarted(thread);
        assertEquals(ZoomImageActivity.class.getName(), started(zoom));
        // The zoom path ends with the stored additionalImg value.
        assertTrue(zoom.getStringExtra("path").endsWith(sent.getString("additionalImg")));

        click(thread, R.id.feedback_detail_continue);
        Activity more = open(nextStarted(thread));
        assertEquals(ContinueFeedback.class, more.getClass());
        ((EditText) more.findViewById(R.id.feedback_edittext)).setText("已复现");
        click(more, R.id.commit_btn);
        assertEquals("反馈发送成功", ShadowToast.getTextOfLatestToast());
        // The follow-up appears in the record fetched before it was sent, so the server appends
        // replies to the stored feedback object in place.
        assertEquals("已复现", sent.getJSONArray("feedbackReplyDtoList").getJSONObject(0).getString("replyContent"));
    }

    @Test
    public void failedFollowUpTakesTheLoadingDialogAway() throws Exception {
        logIn();
        // The feedId names no feedback the server knows, so the commit fails with an error toast.
        Activity more = open(intent(ContinueFeedback.class).putExtra("feedId", "nothing"));
        ((EditText) more.findViewById(R.id.feedback_edittext)).setText("还在吗");
        click(more, R.id.commit_btn);
        assertEquals("反馈不存在", ShadowToast.getTextOfLatestToast());
        // Every dialog shown, including the commit's loading dialog, must be closed after the
        // failure; with no dialog shown, the loop checks nothing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(!shown.isShowing());
        }
    }
}
