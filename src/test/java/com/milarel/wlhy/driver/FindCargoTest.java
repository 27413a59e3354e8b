/*
 * Checks the find-cargo tab of the main screen: pulling and paging its list, narrowing it by area,
 * sort rule and extra filters, and opening or calling an offer. mainWithOffers logs in and pulls
 * the list down once with synthetic touches from drag. offers() reads the loading places from the
 * adapter, so order can be compared as one string. Pickers started for a result are opened from
 * peekNextStartedActivityForResult and answered through pass, which leaves the started intent
 * queued; tests that go on drain it with getNextStartedActivityForResult.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.dialog.ConfirmVerifyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FindCargoTest extends OrdersTestBase {

    /** The main screen on the find-cargo tab, its list pulled down once. */
    private Activity mainWithOffers() throws Exception {
        logIn();
        Activity main = open(intent(MainActivity.class));
        // A downward drag on the refresh layout from y 10 to 400 starts the first load, and the
        // idle waits it out.
        drag(main.findViewById(R.id.find_delivery_list_refreshlayout2), 10, 400);
        Launch.idle(1500);
        return main;
    }

    /**
     * Sends one down event, ten moves and one up event at the view's horizontal centre, 20 ms
     * apart, stepping y by a tenth of the distance each time. From 10 to 400, each move adds 39,
     * the tenth move reaches 400 at t+200, and the up comes at t+220. A fromY larger than toY
     * drags upward.
     */
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** The loading places of the offers listed, in their order. */
    private static String offers(Activity main) {
        StringBuilder tags = new StringBuilder();
        RecyclerView list = main.findViewById(R.id.find_delivery_list_listview2);
        BaseRecyclerAdapter<?> offers = (BaseRecyclerAdapter<?>) list.getAdapter();
        // The loop stops at the first row whose view type is not 0, so a footer such as 没有更多了 is
        // left out. Four rows with a footer last give three places, each followed by a space.
        for (int i = 0; i < offers.getItemCount() && offers.getItemViewType(i) == 0; i++) {
            tags.append(((DemandBulletinEntity) offers.getItem(i)).startTag).append(' ');
        }
        return tags.toString();
    }


    private static void clickText(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A child matches when its texts() output starts with the label and a newline. A child
            // whose text only begins with the label, without the newline after it, does not match.
            if (texts(child).startsWith(text + "\n")) {
                // ListView rows go through performItemClick with the index as both position and
                // id. Other rows click their rellay_item if they have one, else themselves. Only
                // the first match is clicked; if none matches, the error lists the parent's text.
                if (parent instanceof ListView) {
                    ((ListView) parent).performItemClick(child, i, i);
                } else {
                    (child.findViewById(R.id.rellay_item) != null ? child.findViewById(R.id.rellay_item) : child).performClick();
                }
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(parent));
    }

    /** Answers the screen the main screen started with what that screen returned. */
    private Intent pass(Activity main, Activity picker) {
        // peek rather than get: the started intent stays queued, so the caller can still read or
        // drain it. The picker's result intent is returned for further checks.
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), result);
        return result;
    }

    @Test
    public void pullingDownListsTheOffersAndPullingUpReachesTheEnd() throws Exception {
        Activity main = mainWithOffers();
        RecyclerView list = main.findViewById(R.id.find_delivery_list_listview2);
        // The first load lists three offers in this order.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("东胜区选矿厂 小店区焦化厂 小店区煤场 ", offers(main));

        // Three upward drags page past the last offer. The list then holds a fourth row, a footer
        // reading 没有更多了.
        for (int i = 0; i < 3; i++) {
            drag(list, 300, 10);
            Launch.idle(500);
        }
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("没有更多了\n", texts(row(list, 3)));
    }

    @Test
    public void loadingAreaAndDestinationComeFromTheAreaTree() throws Exception {
        Activity main = mainWithOffers();
        click(main, R.id.find_delivery_filter_type_btn1);
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        // The loading-area picker is started with type 1 and opens at 全国. Province, city and
        // district are tapped in turn, with an idle after each before the next level is searched.
        assertEquals(1, started.getIntExtra("type", 0));
        Activity picker = open(started);
        ListView areas = picker.findViewById(R.id.area_listview);
        assertEquals("全国", texts(areas.getChildAt(0)).trim());
        for (String name : new String[]{"山西省", "太原市", "小店区"}) {
            clickText(areas, name);
            Launch.idle(300);
        }
        pass(main, picker);
        // Drains the queued picker intent, so the next peek sees the destination picker.
        shadowOf(main).getNextStartedActivityForResult();
        Launch.idle(1500);
        assertEquals("小店区", ((android.widget.TextView) main.findViewById(R.id.find_delivery_filter_type_btn1)).getText());
        // Only offers loading in 小店区 remain.
        assertEquals("小店区焦化厂 小店区煤场 ", offers(main));

        click(main, R.id.find_delivery_filter_type_btn2);
        picker = open(shadowOf(main).peekNextStartedActivityForResult().intent);
        // Picking 全国 as the destination keeps the loading-area filter, so two offers remain.
        clickText(picker.findViewById(R.id.area_listview), "全国");
        pass(main, picker);
        Launch.idle(1500);
        assertEquals("全国", ((android.widget.TextView) main.findViewById(R.id.find_delivery_filter_type_btn2)).getText());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.find_delivery_list_listview2)).getAdapter().getItemCount());
    }

    @Test
    public void sortRuleFromTheServerReordersTheOffers() throws Exception {
        Activity main = mainWithOffers();
        click(main, R.id.find_delivery_filter_type_btn3);
        // The rule rows are tv_value's siblings, so its parent holds one row per rule.
        ViewGroup rules = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tv_value).getParent();
        assertEquals("最新发布\n运价最高\n距离最近\n", texts(rules));
        clickText(rules, "运价最高");
        Launch.idle(1500);
        // Choosing a rule closes the dialog, labels the button with the rule, and reorders the
        // list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("运价最高", ((android.widget.TextView) main.findViewById(R.id.find_delivery_filter_type_btn3)).getText());
        assertEquals("小店区焦化厂 小店区煤场 东胜区选矿厂 ", offers(main));
    }

    @Test
    public void moreFiltersShowAsChipsThatComeOffOneByOne() throws Exception {
        Activity main = mainWithOffers();
        click(main, R.id.find_delivery_filter_type_btn4);
        Activity more = open(shadowOf(main).peekNextStartedActivityForResult().intent);
        ((EditText) more.findViewById(R.id.et_goods_type)).setText("煤炭,焦炭");
        clickText(more.findViewById(R.id.car_length_listview), "13米");
        Launch.idle(300);
        // The two comma-separated goods types become two chips. The 13米 car length is passed as
        // 13.
        click(more, R.id.commit_btn);
        FindOrderFilterEntity filter = (FindOrderFilterEntity) pass(main, more).getSerializableExtra("filter");
        assertEquals("13", filter.carLength);
        shadowOf(main).getNextStartedActivityForResult();
        Launch.idle(1500);
        LinearLayout chips = main.findViewById(R.id.ll_filters);
        assertEquals(2, chips.getChildCount());
        assertTrue(texts(chips).startsWith("煤炭\n"));
        // Only one offer matches all the filters.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.find_delivery_list_listview2)).getAdapter().getItemCount());

        // Deleting the first chip drops 煤炭 from the filter, as the next filter screen's intent
        // shows.
        chips.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        Launch.idle(1500);
        click(main, R.id.find_delivery_filter_type_btn4);
        filter = (FindOrderFilterEntity) shadowOf(main).getNextStartedActivityForResult().intent.getSerializableExtra("filter");
        assertEquals("焦炭", filter.goodsType);

        // The car length stays: clearing takes off the chips only.
        click(main, R.id.btn_clear);
        // Clearing hides the chip container, and the list widens back to two offers.
        assertEquals(View.GONE, main.findViewById(R.id.ll_filters_conatiner).getVisibility());
        Launch.idle(1500);
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.find_delivery_list_listview2)).getAdapter().getItemCount());
    }

    @Test
    public void anOfferOpensAndItsShipperIsCalledForAVerifiedDriverOnly() throws Exception {
        Activity main = mainWithOffers();
        RecyclerView list = main.findViewById(R.id.find_delivery_list_listview2);
        // Row 2 is offer b1. Tapping it starts DemandDetailActivity with orderId b1, and its call
        // button dials the shipper.
        row(list, 2).findViewById(R.id.rellay_item).performClick();
        Intent detail = nextStarted(main);
        assertEquals(DemandDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1", detail.getStringExtra("orderId"));
        row(list, 2).findViewById(R.id.delivery_order_call_btn).performClick();
        assertEquals("tel:13900000002", nextStarted(main).getDataString());

        // With the driver's status set to -1, a fresh main screen blocks both actions: tapping
        // shows ConfirmVerifyDialog and the call starts nothing.
        server.records("user").get(0).getJSONObject("driver").put("status", -1);
        main = open(intent(MainActivity.class));
        drag(main.findViewById(R.id.find_delivery_list_refreshlayout2), 10, 400);
        Launch.idle(1500);
        list = main.findViewById(R.id.find_delivery_list_listview2);
        row(list, 0).findViewById(R.id.rellay_item).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmVerifyDialog);
        row(list, 0).findViewById(R.id.delivery_order_call_btn).performClick();
        assertNull(nextStarted(main));
    }
}
