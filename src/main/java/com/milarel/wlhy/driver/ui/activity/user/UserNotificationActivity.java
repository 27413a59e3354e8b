/*
 * Lists the driver's notifications, with pull-to-refresh and paging driven by a BGARefreshLayout.
 * Opening the screen reads the "type" extra and starts a refresh. The refresh callback reloads
 * page 1, and the load-more callback asks for the next page while isLoadEnable allows it. The
 * presenter replies through setAdapter, which replaces the list, or through loadMore, which
 * appends to it. Each reply stops its own spinner and turns paging off after an error or a short
 * page, and any MessageEvent from EventBus starts a new refresh.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.NotificationEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.eventbus.MessageEvent;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserNotificationPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.NotificationListHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserNotificationView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserNotificationActivity extends BaseActivity implements IUserNotificationView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.user_notification_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.user_notification_listview)
    RecyclerView lvUserNotification;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Page state shared by the two layout callbacks; each page asks for pageSize rows.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private BaseRecyclerAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set to true on every refresh, and set to false when a reply fails or returns fewer rows than
     * pageSize.
     */
    private boolean isLoadEnable = true;
    /**
     * Replaced in BindView by the "type" extra, and filter() puts it into each request body.
     */
    private String infoType = "";

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_notification;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserNotificationPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        infoType = getIntent().getStringExtra("type");
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvUserNotification.setLayoutManager(mLayoutManager);

        // The delegate must be set before beginRefreshing, so that the first load reaches
        // onBGARefreshLayoutBeginRefreshing and goes through initOrderList.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.beginRefreshing();
    }

    /**
     * The body filters by the category the caller passed (m1/m2/m3); without one it lists all.
     */
    private String filter() {
        // For example, infoType "m2" gives {"infoType":"m2"}.
        return StringUtil.isNullOrEmpty(infoType) ? "{}" : "{\"infoType\":\"" + infoType + "\"}";
    }

    /**
     * Restarts at page 1 and re-enables paging.
     */
    private void initOrderList() {
        tvEmpty.setVisibility(View.GONE);
        isLoadEnable = true;
        pageIndex = 1;
        ((UserNotificationPresenter)mPresenter).getNotificationList(filter(), pageSize, pageIndex, true);
    }

    /**
     * Any MessageEvent restarts the list from page 1 through the refresh callback.
     */
    public void onEvent(MessageEvent messageEvent) {
        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page number is raised before the request, so after page 1 the next call asks for
        // page 2. Returning false tells the layout there is nothing more to load.
        if (isLoadEnable) {
            pageIndex++;
            ((UserNotificationPresenter)mPresenter).getNotificationList(filter(), pageSize, pageIndex, false);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(ResponseListEntity<NotificationEntity> notificationEntities) {
        // The spinner is stopped first, so it stops on the error path too.
        refreshLayout.endRefreshing();
        if (lvUserNotification == null || notificationEntities == null || notificationEntities.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            // After a failed first load, load-more stays off until the next refresh turns it back
            // on.
            isLoadEnable = false;
            return;
        }
        listAdapter = new BaseRecyclerAdapter(notificationEntities.rows,
                R.layout.adapter_notification_list, NotificationListHolder.class);
        lvUserNotification.setAdapter(listAdapter);

        // A full page of 20 rows keeps paging on, while a page of 13 rows marks the end.
        if (notificationEntities.rows.size() < pageSize) {
            isLoadEnable = false;
        }
        tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(ResponseListEntity<NotificationEntity> nextPageUserBeans) {
        // Stops the load-more spinner before any check, so it stops even when the page is
        // rejected.
        refreshLayout.endLoadingMore();
        if (lvUserNotification == null || nextPageUserBeans == null || nextPageUserBeans.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        // A next page that arrives before the first adapter exists cannot be appended, so paging
        // is stopped as well.
        if (listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
            return;
        }
        listAdapter.addAll(nextPageUserBeans.rows);

        // A short page, such as 7 rows when 20 were asked for, means no later page exists.
        if (nextPageUserBeans.rows.size() < pageSize) {
            isLoadEnable = false;
        }
        tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Pairs the EventBus registration made in BindView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
