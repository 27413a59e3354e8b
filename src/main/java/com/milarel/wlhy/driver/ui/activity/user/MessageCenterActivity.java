/*
 * Shows a message center with three categories. Each category has a dot that appears when its
 * count is above zero and a text line with the latest message or a placeholder. The summary is
 * fetched under request code 10 every time the screen resumes and whenever a MessageEvent is
 * posted on the default EventBus. The activity registers for those events in BindView and
 * unregisters in onDestroy. Buttons open the notification list with a type extra, open
 * AboutActivity, or close the screen.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.LatestMessageEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.eventbus.MessageEvent;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.activity.AboutActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.util.CommonUtil;

import de.greenrobot.event.EventBus;

public class MessageCenterActivity extends BaseActivity implements MyCallBackListener {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the dots and texts are refetched each time the screen
        // returns to the front. The callback reports back to this activity under code 10.
        CommonUtil.getService().getLatestNews().enqueue(new MyCallback(10, this, LatestMessageEntity.class));
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus finds this method by its name and calls it for each posted MessageEvent. The
     * event's fields are not read; it only triggers the same fetch as onResume.
     */
    public void onEvent(MessageEvent event) {
        CommonUtil.getService().getLatestNews().enqueue(new MyCallback(10, this, LatestMessageEntity.class));
    }

    @OnClick({R.id.btn_order_message, R.id.btn_chargein_message, R.id.btn_notify_message, R.id.btn_genius, R.id.back_btn})
    public void btnClicked(View v) {
        // i stays null for back_btn, so the null check below starts nothing after finish.
        Intent i = null;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_genius:
                i = getIntent(AboutActivity.class);
                break;
            case R.id.btn_order_message:
                // Each message button opens UserNotificationActivity with a different type extra:
                // m1 for orders, m2 for charge-in, m3 for notices.
                i = getIntent(UserNotificationActivity.class);
                i.putExtra("type", "m1");
                break;
            case R.id.btn_chargein_message:
                i = getIntent(UserNotificationActivity.class);
                i.putExtra("type", "m2");
                break;
            case R.id.btn_notify_message:
                i = getIntent(UserNotificationActivity.class);
                i.putExtra("type", "m3");
                break;
        }
        if (i != null) {
            startActivity(i);
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        // Only code 10 is handled. results is cast to LatestMessageEntity, the class passed to
        // MyCallback.
        if (requestCode == 10) {
            LatestMessageEntity results = (LatestMessageEntity) responseEntity.results;
            // A count of 1 or more shows the dot. A count of 0 or below sets it to GONE, so it
            // takes no layout space.
            orderDot.setVisibility(results.orderMesNum > 0 ? View.VISIBLE : View.GONE);
            chargeInDot.setVisibility(results.inputMesNum > 0 ? View.VISIBLE : View.GONE);
            notifyDot.setVisibility(results.noticeMesNum > 0 ? View.VISIBLE : View.GONE);

            // When a category has no latest message, the placeholder text is shown instead of
            // content.
            if (results.orderMes != null) {
                tvOrder.setText(results.orderMes.content);
            } else {
                tvOrder.setText("暂无消息");
            }
            if (results.inputMes != null) {
                tvChargeIn.setText(results.inputMes.content);
            } else {
                tvChargeIn.setText("暂无消息");
            }
            if (results.noticeMes != null) {
                tvNotify.setText(results.noticeMes.content);
            } else {
                tvNotify.setText("暂无消息");
            }
        }
    }

    /**
     * A failed fetch leaves the dots and texts as they were.
     */
    @Override
    public void responseFail(int requestCode, String error, String desc) {

    }

    /**
     * The dot and text views pair by number: 1 for orders, 2 for charge-in, 3 for notices.
     */
    @BindView(R.id.v_dot1)
    View orderDot;

    @BindView(R.id.tv_content1)
    TextView tvOrder;

    @BindView(R.id.v_dot2)
    View chargeInDot;

    @BindView(R.id.tv_content2)
    TextView tvChargeIn;

    @BindView(R.id.v_dot3)
    View notifyDot;

    @BindView(R.id.tv_content3)
    TextView tvNotify;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_message;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}
