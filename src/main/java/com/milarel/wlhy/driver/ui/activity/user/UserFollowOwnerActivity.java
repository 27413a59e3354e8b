/*
 * Shows the owners the driver follows as a vertical list, and lets the driver open an owner or
 * unfollow one. BindView registers with EventBus, sets up the list and asks the presenter for page
 * 1 with 20 rows. The presenter replies through setAdapter, which replaces the list, or through
 * loadMore, which appends to it. A CompanyEntity event opens that owner's details, and a
 * DeleteFollowOwnerEntity event sends a followOwner request. Its reply in responseFollowOwner
 * reloads from page 1, and the EventBus registration made in BindView is dropped in onDestroy.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.eventbus.DeleteFollowOwnerEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserFollowOwnerPresenter;
import com.milarel.wlhy.driver.ui.activity.OwnerDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserFollowOwnerHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserFollowOwnerView;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserFollowOwnerActivity extends BaseActivity implements IUserFollowOwnerView {

    @BindView(R.id.user_follow_list_listview)
    public RecyclerView lvUserFollow;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Page number and page size passed to getFollowOwnerList; this class only ever sets the page
     * to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_follow_owner;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserFollowOwnerPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registering here lets the two onEventMainThread handlers below receive posted events on
        // the main thread; onDestroy must unregister it.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvUserFollow.setLayoutManager(mLayoutManager);
        // The empty label stays hidden until a response shows whether there are any rows.
        tvEmpty.setVisibility(View.GONE);
        ((UserFollowOwnerPresenter)mPresenter).getFollowOwnerList(pageIndex, pageSize, true);
    }

    /**
     * Resets to page 1 and requests again, so the reply goes through setAdapter and replaces every
     * row shown.
     */
    private void initOrderList() {
        pageIndex = 1;
        tvEmpty.setVisibility(View.GONE);
        ((UserFollowOwnerPresenter)mPresenter).getFollowOwnerList(pageIndex, pageSize, true);
    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void setAdapter(ResponseListEntity userBeans) {
        // lvUserFollow becomes null once the binding's unbind clears it, so a reply that arrives
        // after that only shows a toast.
        if (lvUserFollow == null || userBeans == null || userBeans.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        // A new adapter is built on each call, so earlier rows are dropped, not merged. For
        // example, 20 rows followed by a reload that returns 19 leaves 19 rows on screen.
        listAdapter = new BaseRecyclerAdapter(userBeans.rows,
                R.layout.adapter_user_follow_owner, UserFollowOwnerHolder.class);
        lvUserFollow.setAdapter(listAdapter);
        tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void loadMore(ResponseListEntity nextPageUserBeans) {
        if (lvUserFollow == null || nextPageUserBeans == null || nextPageUserBeans.rows == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        // Appending needs the adapter that setAdapter creates; a page that arrives before it
        // exists is dropped with a toast.
        if (listAdapter == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        listAdapter.addAll(nextPageUserBeans.rows);
        tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void responseFollowOwner(ResponseEntity responseEntity) {
        // Closes the dialog opened by the unfollow handler, then reloads the list from page 1.
        hideLoadingDialog();
        initOrderList();
    }

    // 点击关注的货主，打开货主详情
    public void onEventMainThread(CompanyEntity entity) {
        Intent intent = getIntent(OwnerDetailActivity.class);
        // The owner id travels to the detail screen as the "companyId" extra.
        intent.putExtra("companyId", entity.id);
        startActivity(intent);
    }

    // 取消关注货主
    public void onEventMainThread(DeleteFollowOwnerEntity entity) {
        showLoadingDialog();
        // The request body is built by hand; for example, a memberId of 42 gives {"ownerId":"42"}.
        String content = "{\"ownerId\":\"" + entity.mData.memberId + "\"}";
        ((UserFollowOwnerPresenter)mPresenter).followOwner(content);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so EventBus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
