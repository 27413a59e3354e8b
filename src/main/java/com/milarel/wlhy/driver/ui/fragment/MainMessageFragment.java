/*
 * Shows the latest order, recharge and notice message with an unread dot for each, and opens the
 * matching notification list or the about screen on tap. Whenever the tab becomes visible or a
 * MessageEvent arrives it requests the latest messages with request code 10, and responseSuccess
 * fills the three rows from the reply; no presenter is used.
 */
package com.milarel.wlhy.driver.ui.fragment;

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
import com.milarel.wlhy.driver.ui.activity.user.UserNotificationActivity;
import com.milarel.wlhy.driver.ui.base.BaseFragment;
import com.milarel.wlhy.driver.util.CommonUtil;

public class MainMessageFragment extends BaseFragment implements MyCallBackListener {
    @BindView(R.id.tv_content1)
    TextView tvOrder;
    @BindView(R.id.tv_content2)
    TextView tvChargeIn;
    @BindView(R.id.tv_content3)
    TextView tvNotify;
    @BindView(R.id.v_dot1)
    View orderDot;
    @BindView(R.id.v_dot2)
    View chargeInDot;
    @BindView(R.id.v_dot3)
    View notifyDot;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible){
            // MyCallback is given request code 10 and this fragment as listener, so the reply
            // comes back through responseSuccess or responseFail.
            CommonUtil.getService().getLatestNews().enqueue(
                    new MyCallback(10,this, LatestMessageEntity.class));
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_user_message;
    }

    /**
     * Returns null because the only load goes straight through the service call, not a presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    /**
     * Reissues the same request with the same code, so the rows refresh exactly as they do on
     * becoming visible.
     */
    public void onEvent(MessageEvent event) {
        CommonUtil.getService().getLatestNews().enqueue(
                new MyCallback(10,this, LatestMessageEntity.class));
    }

    @OnClick({R.id.btn_order_message,R.id.btn_chargein_message,R.id.btn_notify_message,R.id.btn_genius})
    public void btnClicked(View view){
        // Stays null for an id outside the four cases, and then nothing is started.
        Intent intent = null;
        switch (view.getId()){
            case R.id.btn_order_message://运单消息
                intent = getIntent(UserNotificationActivity.class);
                // The three message rows open the same activity and differ only in this type
                // extra.
                intent.putExtra("type","m1");
                break;
            case R.id.btn_chargein_message://充值消息
                intent = getIntent(UserNotificationActivity.class);
                intent.putExtra("type","m2");
                break;
            case R.id.btn_notify_message:
                intent = getIntent(UserNotificationActivity.class);
                intent.putExtra("type","m3");
                break;
            case R.id.btn_genius:
                intent = getIntent(AboutActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // Other request codes are ignored; results is cast to LatestMessageEntity, so the reply
        // must carry that type.
        if(requestCode == 10){
            LatestMessageEntity latestMessageEntity = (LatestMessageEntity) entity.results;
            // A dot shows only for a count above zero, e.g. 3 shows it and 0 hides it.
            orderDot.setVisibility(latestMessageEntity.orderMesNum>0? View.VISIBLE:View.GONE);
            chargeInDot.setVisibility(latestMessageEntity.inputMesNum>0?View.VISIBLE:View.GONE);
            notifyDot.setVisibility(latestMessageEntity.noticeMesNum>0?View.VISIBLE:View.GONE);
            // When a latest message is missing, placeholder text replaces whatever the row showed
            // before.
            if(latestMessageEntity.orderMes != null){
                tvOrder.setText(latestMessageEntity.orderMes.content);
            }else {
                tvOrder.setText("暂无消息");
            }
            if(latestMessageEntity.inputMes != null){
                tvChargeIn.setText(latestMessageEntity.inputMes.content);
            }else {
                tvChargeIn.setText("暂无消息");
            }
            if(latestMessageEntity.noticeMes != null){
                tvNotify.setText(latestMessageEntity.noticeMes.content);
            }else {
                tvNotify.setText("暂无消息");
            }
        }
    }

    /**
     * Failures leave the rows and dots as they were.
     */
    @Override
    public void responseFail(int requestCode, String errorCode, String message) {

    }
}
