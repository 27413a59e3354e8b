/*
 * Drives the frequent-route, cargo-owner, complaint, evaluation and waybill-cancel screens under
 * Robolectric. Each test checks what a screen shows and what the server records afterwards, read
 * through api and rows. Lists are read with row, which lays the RecyclerView out so that a holder
 * exists for the position. Pictures are supplied with pick and areas with choose. Two tests hold
 * the server's monitor while a screen starts, so its first page stays pending while another tab is
 * tapped; they then check that the late page does not replace the tapped tab's rows.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.ui.activity.AddRouteActivity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.OrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.OrderDetailMapActivity;
import com.milarel.wlhy.driver.ui.activity.OwnerDetailActivity;
import com.milarel.wlhy.driver.ui.activity.RouteMatchOrderActivity;
import com.milarel.wlhy.driver.ui.activity.ZoomImageActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.complain.CommentListActivity;
import com.milarel.wlhy.driver.ui.activity.complain.ComplainActivity;
import com.milarel.wlhy.driver.ui.activity.complain.ComplainDetailActivity;
import com.milarel.wlhy.driver.ui.activity.complain.ComplainListActivity;
import com.milarel.wlhy.driver.ui.activity.complain.PublishCommentActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserRouteListActivity;
import com.milarel.wlhy.driver.ui.dialog.SelectCargoTypeDialog;
import com.milarel.wlhy.driver.ui.dialog.SelectItemDialog;
import com.milarel.wlhy.driver.ui.dialog.UserCancelDeliveryOrderDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Frequent routes, cargo owners, complaints and evaluations. */
public class RouteOwnerComplaintTest extends OrderAreaTestBase {

    @Test
    public void routeListShowsDeletesAndAddsFromTheHomePage() throws Exception {
        logIn();
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn1);
        // The route count on the home tab opens the route list.
        click(main, R.id.home_user_route_count);
        Activity routes = open(nextStarted(main));
        assertEquals(UserRouteListActivity.class, routes.getClass());
        View route = row(routes.findViewById(R.id.user_route_listview), 0);
        assertTrue(texts(route).contains("历下区"));

        route.findViewById(R.id.delete_btn).performClick();
        View noData = routes.findViewById(R.id.no_data_rellay);
        // Deletion is answered asynchronously, so the test waits for the empty view instead of a
        // fixed idle.
        idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        // The server's list is empty too, so the deleted route was the only one.
        assertEquals(0, rows("user/address/list").size());
        assertEquals(View.VISIBLE, noData.getVisibility());
        click(routes, R.id.add_btn);
        assertEquals(AddRouteActivity.class.getName(), nextStarted(routes).getComponent().getClassName());
    }

    @Test
    public void routeIsAddedFromTheAreaPicker() throws Exception {
        logIn();
        Activity add = open(intent(AddRouteActivity.class));
        choose(add, R.id.add_route_starting_area_rellay, "山西省", "太原市", "迎泽区");
        choose(add, R.id.add_route_ending_area_rellay, "河北省", "石家庄市", "长安区");
        // The start label joins the three chosen names with no separator.
        assertEquals("山西省太原市迎泽区", ((TextView) add.findViewById(R.id.add_route_starting_area)).getText().toString());
        click(add, R.id.commit_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Index 1 is the new route, after the one the driver already had; each end stores the area
        // code of the chosen county.
        JSONObject added = rows("user/address/list").getJSONObject(1);
        assertEquals(140106, added.getJSONObject("startArea").getIntValue("areaCode"));
        assertEquals(130102, added.getJSONObject("endArea").getIntValue("areaCode"));
    }

    @Test
    public void routeMatchesOrdersThatOpenAndCall() throws Exception {
        logIn();
        Activity routes = open(intent(UserRouteListActivity.class));
        row(routes.findViewById(R.id.user_route_listview), 0).findViewById(R.id.user_route_list_order_query).performClick();
        Launch.idle(300);
        Activity match = open(nextStarted(routes));
        assertEquals(RouteMatchOrderActivity.class, match.getClass());
        View order = row(match.findViewById(R.id.user_route_listview), 0);
        // Exactly one order matches the first route.
        assertEquals(1, ((RecyclerView) match.findViewById(R.id.user_route_listview)).getAdapter().getItemCount());

        order.findViewById(R.id.delivery_order_call_btn).performClick();
        Launch.idle(300);
        // The call button dials the owner's phone number.
        assertEquals("tel:13900000002", nextStarted(match).getDataString());
        order.findViewById(R.id.rellay_item).performClick();
        Launch.idle(1000);
        Intent detail = nextStarted(match);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the row opens that order's detail with its id.
        assertEquals("o3", detail.getStringExtra("orderId"));
    }

    @Test
    public void ownerIsFollowedUnfollowedAndCalled() throws Exception {
        logIn();
        Activity owner = open(intent(OwnerDetailActivity.class).putExtra("companyId", "co1"));
        String shown = texts(owner.findViewById(android.R.id.content));
        assertTrue(shown.contains("晋运煤业有限公司"));
        // The owner page shows the company and the deliveries it has published.
        assertTrue(texts(row(owner.findViewById(R.id.publish_issuer_detail_delivery_listview), 0)).contains("东胜区选矿厂"));
        TextView follow = owner.findViewById(R.id.follow_btn);
        click(owner, R.id.follow_btn);
        // Following flips the button label and adds the owner to the server's follow list; a
        // second tap reverses both.
        assertEquals("取消关注", follow.getText().toString());
        assertEquals(1, rows("enterprise/follow/list").size());
        click(owner, R.id.follow_btn);
        assertEquals("关注", follow.getText().toString());
        assertEquals(0, rows("enterprise/follow/list").size());
        click(owner, R.id.call_btn);
        assertEquals("tel:13900000002", nextStarted(owner).getDataString());
    }

    @Test
    public void anOwnerPageThatDidNotLoadIgnoresCallAndFollow() throws Exception {
        logIn();
        // The server has no company for this id, so the page loads no data.
        Activity owner = open(intent(OwnerDetailActivity.class).putExtra("companyId", "nope"));
        click(owner, R.id.call_btn);
        click(owner, R.id.follow_btn);
        // Neither tap launches anything or closes the page, and no follow is recorded.
        assertNull(nextStarted(owner));
        assertFalse(owner.isFinishing());
        assertEquals(0, rows("enterprise/follow/list").size());
    }

    @Test
    public void followedOwnersAreListedOpenedAndUnfollowed() throws Exception {
        logIn();
        // Follows owner co1 through the API first, so the followed list has a row to show.
        api("enterprise/follow", "{\"ownerId\":\"co1\"}");
        Activity followed = fromProfile(R.id.profile_menu_follow_owner_rellay);
        View owner = row(followed.findViewById(R.id.user_follow_list_listview), 0);
        assertTrue(texts(owner).contains("王经理"));
        owner.findViewById(R.id.rellay_item).performClick();
        Launch.idle(300);
        assertEquals("co1", nextStarted(followed).getStringExtra("companyId"));

        // Deleting the row unfollows on the server and leaves the list's empty view visible.
        owner.findViewById(R.id.delete_btn).performClick();
        Launch.idle(1000);
        assertEquals(0, rows("enterprise/follow/list").size());
        assertEquals(View.VISIBLE, followed.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void companyFoundByPhoneIsBoundThenHome() throws Exception {
        logIn();
        Activity bind = fromProfile(R.id.profile_menu_bind_owner_btn);
        ((EditText) bind.findViewById(R.id.user_bind_company_search_edittext)).setText("13900000002");
        click(bind, R.id.search_driver_btn);
        assertTrue(texts(row(bind.findViewById(R.id.user_bind_company_listview), 0)).contains("晋运煤业有限公司"));
        click(bind, R.id.commit_btn);
        // Binding returns to the main screen and closes the bind screen; the server then reports
        // co1 as the driver's owner.
        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        assertTrue(bind.isFinishing());
        assertEquals("co1", api("enterprise/myOwner", "{}").getString("id"));
    }

    @Test
    public void complaintAboutAnOrderWithTypeTextAndPicture() throws Exception {
        logIn();
        Activity start = fromProfile(R.id.start_complaint);
        // The button on the first order row opens the complaint form for that waybill.
        row(start.findViewById(R.id.compliant_order_list_listview), 0).findViewById(R.id.btn_view).performClick();
        Launch.idle(300);
        Activity complain = open(nextStarted(start));
        assertEquals(ComplainActivity.class, complain.getClass());
        // The second complaint type; it is stored as the type text checked below.
        row(complain.findViewById(R.id.select_complaint_listview), 1).performClick();
        ((EditText) complain.findViewById(R.id.feedback_edittext)).setText("货主态度差");
        pick(complain, R.id.complaint_img, "proof.jpg");
        click(complain, R.id.complaint_commit);
        assertTrue(complain.isFinishing());

        // The new complaint is first in the history and carries the waybill id and the stored
        // picture name.
        JSONObject filed = rows("complaint/history_list").getJSONObject(0);
        assertEquals("货主态度", filed.getString("complaintTypeStr"));
        assertEquals("w1", filed.getString("orderId"));
        assertTrue(filed.getString("additionalImg").endsWith(".jpg"));

        click(start, R.id.complain_no_order);
        // The no-order complaint starts its form with type 0; the default of -1 tells a missing
        // extra apart from it.
        assertEquals(0, nextStarted(start).getIntExtra("type", -1));
    }

    @Test
    public void complaintListOpensTheHandlingResultAndZoomsThePicture() throws Exception {
        logIn();
        Activity start = fromProfile(R.id.start_complaint);
        click(start, R.id.complaint_list);
        Activity complaints = open(nextStarted(start));
        assertEquals(ComplainListActivity.class, complaints.getClass());
        // Opens the first complaint, whose detail shows the handling result and a picture.
        row(complaints.findViewById(R.id.delivery_order_list_listview), 0).findViewById(R.id.item_cell).performClick();
        Launch.idle(300);
        Activity detail = open(nextStarted(complaints));
        assertEquals(ComplainDetailActivity.class, detail.getClass());
        assertTrue(texts(detail.findViewById(R.id.complaint_result_view)).contains("差额已补发"));
        click(detail, R.id.complaint_img);
        Activity zoom = open(nextStarted(detail));
        assertEquals(ZoomImageActivity.class, zoom.getClass());
        // The zoom path ends with the picture of this complaint.
        assertTrue(zoom.getIntent().getStringExtra("path").endsWith("/driver/files/f1.jpg"));
    }

    @Test
    public void theSecondComplaintTabTappedWhileTheFirstLoadsShowsOnlyItsOwn() throws Exception {
        // A complaint with complainant 2, which the second tab lists and the first does not.
        server.records("complaint").add(JSONObject.parseObject("{\"id\":\"c9\",\"memberId\":\"m100\",\"posterId\":\"m100\","
                + "\"driverId\":\"u1\",\"complainant\":2,\"status\":0,\"complaintTypeStr\":\"装货延误\","
                + "\"complaintContent\":\"司机晚到两小时\",\"createDt\":\"2024-05-25 09:00:00\"}"));
        logIn();
        Activity complaints;
        // The stand-in answers nothing while the test holds it, so the first tab's page is still loading.
        synchronized (server) {
            // setup starts the first tab's request, and the second section is tapped while that
            // request is still pending.
            complaints = Robolectric.buildActivity(ComplainListActivity.class, intent(ComplainListActivity.class)).setup().get();
            complaints.findViewById(R.id.order_section2).performClick();
        }
        // Once the monitor is released both answers arrive, and the idle gives them time to land.
        Launch.idle(3000);
        RecyclerView list = complaints.findViewById(R.id.delivery_order_list_listview);
        // Lays the list out so its rows are bound before their texts are read.
        row(list, 0);
        String shown = texts(list);
        assertTrue(shown, shown.contains("司机晚到两小时"));
        // The first tab's late page must not overwrite the second tab's rows.
        assertFalse(shown, shown.contains("运费少结了一吨"));

        // The row goes back to the first tab's complaint and then to this one, which has no waybill.
        click(complaints, R.id.order_section1);
        assertTrue(texts(row(list, 0)).contains("运单号：YD240001"));
        click(complaints, R.id.order_section2);
        shown = texts(row(list, 0));
        // The row view, rebound to a complaint without a waybill, must not keep the waybill number
        // from the first tab.
        assertFalse(shown, shown.contains("YD240001"));
    }

    @Test
    public void evaluationsAreListedAndAFinishedWaybillIsEvaluated() throws Exception {
        logIn();
        Activity comments = fromProfile(R.id.profile_comment_btn);
        RecyclerView list = comments.findViewById(R.id.delivery_order_list_listview);
        // The first section lists the driver's evaluations.
        assertTrue(texts(row(list, 0)).contains("准时送达，服务好"));
        // The third section lists finished waybills that await an evaluation.
        click(comments, R.id.order_section3);
        row(list, 0).findViewById(R.id.btn_view).performClick();
        Launch.idle(300);
        Activity publish = open(nextStarted(comments));
        assertEquals(PublishCommentActivity.class, publish.getClass());
        ((RatingBar) publish.findViewById(R.id.user_sign_review_driver_rating)).setRating(4);
        ((TextView) publish.findViewById(R.id.feedback_edittext)).setText("装卸及时");
        click(publish, R.id.complaint_commit);
        assertTrue(publish.isFinishing());

        JSONObject written = rows("evaluate/publishList").getJSONObject(0);
        assertEquals("装卸及时", written.getString("content"));
        // The rating is stored as the integer level.
        assertEquals(4, written.getIntValue("level"));
        // The published evaluation reloads the waybills awaiting one.
        Launch.idle(1000);
        // No waybill awaits an evaluation any more, so the one evaluated was the only one.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTabTappedWhileTheEvaluationsLoadShowsTheWaybillsToEvaluate() throws Exception {
        logIn();
        Activity comments;
        // Holds the server as in the complaint test, so the evaluations are still loading when the
        // third section is tapped.
        synchronized (server) {
            comments = Robolectric.buildActivity(CommentListActivity.class, intent(CommentListActivity.class)).setup().get();
            comments.findViewById(R.id.order_section3).performClick();
        }
        Launch.idle(3000);
        RecyclerView list = comments.findViewById(R.id.delivery_order_list_listview);
        assertTrue(texts(row(list, 0)).contains("小店区煤场"));
        // The late evaluations page must not replace the waybills of the tapped tab.
        assertFalse(texts(list).contains("准时送达，服务好"));
    }

    @Test
    public void cancelReasonDialogCancelsTheWaybill() throws Exception {
        logIn();
        // Takes demand b1 with car c1, so there is a fresh waybill to cancel.
        String id = api("bulletinOrder/confirm", "{\"demandId\":\"b1\",\"carId\":\"c1\",\"weight\":\"0\"}").getString("id");
        Activity detail = open(intent(BulletinOrderDetailActivity.class).putExtra("orderId", id));
        click(detail, R.id.cancel_btn);
        UserCancelDeliveryOrderDialog dialog = (UserCancelDeliveryOrderDialog) ShadowDialog.getLatestDialog();
        RadioButton reason = dialog.findViewById(R.id.cancel_delivery_order_reason_checkbox2);
        // The second reason; its label is what the server stores as the cancel remark.
        reason.performClick();
        dialog.findViewById(R.id.ok_btn).performClick();
        Launch.idle(1000);
        JSONObject order = api("bulletinOrder/orderDetail", "{\"orderId\":\"" + id + "\"}").getJSONObject("order");
        // Status -1 is what the server reports for the cancelled waybill.
        assertEquals(-1, order.getIntValue("status"));
        assertEquals(reason.getText().toString(), order.getString("cancelRemark"));
    }

    @Test
    public void wheelDialogsHandTheChosenItemToTheirListener() throws Exception {
        // The map detail screen only hosts the dialogs, and this test does not log in.
        Activity activity = open(intent(OrderDetailMapActivity.class));
        // Array slots let the lambdas record each dialog's selection.
        String[] chosen = new String[2];
        SelectItemDialog<String> items = new SelectItemDialog<>(activity, Arrays.asList("晋A12345", "晋A54321"), "选择车辆");
        items.setConfirmClickListener(dialog -> chosen[0] = items.getSelectedItem());
        items.show();
        SelectCargoTypeDialog types = new SelectCargoTypeDialog(activity, Arrays.asList("煤炭", "焦炭"));
        types.setConfirmClickListener(dialog -> chosen[1] = types.getSelectedItem());
        types.show();
        Launch.idle(300);
        ListView wheel = types.findViewById(R.id.child_wheelview);
        // Selects the second cargo type on its wheel; the item dialog is left at its first entry.
        wheel.performItemClick(null, 1, 1);
        click(items, R.id.commit_btn);
        click(types, R.id.commit_btn);
        assertEquals("晋A12345", chosen[0]);
        assertEquals("焦炭", chosen[1]);
        click(types, R.id.cancel_btn);
        // Cancel closes the cargo type dialog.
        assertFalse(types.isShowing());
    }

    /** Opens the entry of the profile tab as the user taps it after the app's start. */
    private Activity fromProfile(int entry) throws Exception {
        // Starts a new main screen, switches to the fourth tab, taps the entry there and opens
        // whatever that tap started.
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_btn4);
        click(main, entry);
        return open(nextStarted(main));
    }

    /** Opens the area picker from the button and taps the names down to a county. */
    private void choose(Activity add, int button, String... names) throws Exception {
        click(add, button);
        Intent picker = nextStarted(add);
        Activity select = open(picker);
        ListView areas = select.findViewById(R.id.area_listview);
        // Each name is looked up among the list's items as they stand at that moment and clicked,
        // so later names are matched against whatever the earlier click loaded; a name that is not
        // found is skipped without failing.
        for (String name : names) {
            for (int i = 0; i < areas.getAdapter().getCount(); i++) {
                if (name.equals(areas.getAdapter().getItem(i))) {
                    areas.performItemClick(null, i, i);
                    break;
                }
            }
        }
        // Hands the picker's result back to the add screen, as the system would when the picker
        // returns.
        shadowOf(add).receiveResult(picker, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Launch.idle(300);
    }
}
