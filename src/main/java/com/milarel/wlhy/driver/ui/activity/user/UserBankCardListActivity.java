/*
 * Shows the driver's bank cards through UserBankCardListPresenter, which answers in
 * responseGetCardList and responseDeleteCard. Row actions come back as EventBus events, handled on
 * the main thread by the onEventMainThread methods: the card itself in pick mode, otherwise
 * DeleteCardEntity or EditCardEntity. Adding and editing both open UserBindBankCardActivity with
 * request code 100, and a RESULT_OK from it reloads the list, as a successful delete does. The
 * activity is registered with EventBus from BindView until onDestroy.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.db.eventbus.DeleteCardEntity;
import com.milarel.wlhy.driver.db.eventbus.EditCardEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserBankCardListPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.dialog.CustomAlertDialog;
import com.milarel.wlhy.driver.ui.holder.UserBankListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserBankCardListView;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 我的银行卡: lists, adds, edits and deletes the saved bank cards. With "type" 1 it picks a card
 * instead: a tapped row is returned as "bankcard" with RESULT_OK, and edit/delete are hidden.
 */
public class UserBankCardListActivity extends BaseActivity implements IUserBankCardListView, View.OnClickListener {

    private RecyclerView lvBankCard;
    private TextView tvEmpty;
    private int type;

    @Override
    public void getIntentValue() {
        // Defaults to 0 (manage mode) when the extra is missing; only 1 means pick mode.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bank_card_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserBankCardListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered before any row exists to post an event; onDestroy unregisters so the bus
        // keeps no reference to a finished activity.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 1 ? "选择银行卡" : "我的银行卡");
        tvEmpty = findViewById(R.id.tv_empty);
        lvBankCard = findViewById(R.id.list_recyclerview);
        lvBankCard.setLayoutManager(new LinearLayoutManager(mActivity));
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.add_btn).setOnClickListener(this);
        loadData();
    }

    private void loadData() {
        // Each load shows the loading dialog, and responseGetCardList hides it.
        showLoadingDialog();
        ((UserBankCardListPresenter) mPresenter).getBankCardList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                // Request code 100 is shared with edit, so onActivityResult reloads after either
                // one.
                startActivityForResult(getIntent(UserBindBankCardActivity.class), 100);
                break;
        }
    }

    @Override
    public void responseGetCardList(ResponseListEntity<UserBankCardEntity> list) {
        hideLoadingDialog();
        // On a failed load the previous adapter, if any, stays on screen.
        if (list == null || list.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        // A new adapter on every load replaces the old one, so a reload after a delete or edit
        // shows the list as the server now returns it.
        BaseRecyclerAdapter<UserBankCardEntity> adapter = new BaseRecyclerAdapter<UserBankCardEntity>(list.rows, R.layout.adapter_user_bank_list, UserBankListHolder.class) {
            @Override
            public void onBindViewHolder(BaseHolder<UserBankCardEntity> holder, int i) {
                // UserBankListHolder takes "show edit and delete" as its second argument.
                holder.setData(getItem(i), type != 1);
            }
        };
        // The holder reads the mode from tag_first: 1 makes a tapped row post its card.
        adapter.setTag(R.id.tag_first, type);
        lvBankCard.setAdapter(adapter);
        // The empty hint shows only for a successful load with zero rows.
        tvEmpty.setVisibility(list.rows.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A row tapped in pick mode.
     */
    public void onEventMainThread(UserBankCardEntity card) {
        // The card travels in the result Intent under "bankcard", so the caller reads it from
        // onActivityResult data.
        Intent intent = new Intent();
        intent.putExtra("bankcard", card);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onEventMainThread(final DeleteCardEntity event) {
        // The message shows the last four characters of cardNo, e.g. 6222021234567890 gives 7890;
        // cardNo needs at least four characters, or substring throws.
        new CustomAlertDialog(this)
                .setRid(R.drawable.ic_alert_cation)
                .setMessage("确认要删除尾号" + event.cardEntity.cardNo.substring(event.cardEntity.cardNo.length() - 4) + "的银行卡")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 确定 sends the delete with the card id as JSON; 取消 has no listener and
                        // only closes the dialog.
                        showLoadingDialog();
                        JSONObject params = new JSONObject();
                        params.put("id", event.cardEntity.id);
                        ((UserBankCardListPresenter) mPresenter).deleteCard(params.toJSONString());
                    }
                }).setPositiveButton("取消", null)
                .show();
    }

    public void onEventMainThread(EditCardEntity event) {
        // The card to edit is passed as "card" to the same screen that adds cards.
        Intent intent = getIntent(UserBindBankCardActivity.class);
        intent.putExtra("card", event.cardEntity);
        startActivityForResult(intent, 100);
    }

    @Override
    public void responseDeleteCard(Boolean isSuccess) {
        hideLoadingDialog();
        // A null result counts as a failure.
        if (isSuccess != null && isSuccess) {
            ToastUtil.showToast("删除成功");
            loadData();
        } else {
            ToastUtil.showToast("删除失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled add, leaves the list as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
