/*
 * Lets a driver see the company they are already bound to, or search for one and bind to it. On
 * setup it registers with EventBus, shows the search area and asks the presenter for the current
 * binding. responseGetBindCompanyDetail hides search and commit when a binding exists, while
 * responseSearchCompany keeps only the first match and stores it in companyEntity. The commit
 * click sends that company's id to the presenter, and responseBindCompany moves to the home screen
 * on success. A CompanyEntity event posted on the bus opens OwnerDetailActivity for that company.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserBindCompanyPresenter;
import com.milarel.wlhy.driver.ui.activity.OwnerDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.base.BaseRecyclerAdapter;
import com.milarel.wlhy.driver.ui.holder.UserBindCompanyHolder;
import com.milarel.wlhy.driver.ui.viewInterface.IUserBindCompanyView;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定企业
 */
public class UserBindCompanyActivity extends BaseActivity implements IUserBindCompanyView {
    @BindView(R.id.user_bind_company_search_edittext)
    EditText etSearch;
    @BindView(R.id.user_bind_company_listview)
    RecyclerView lvCompany;
    @BindView(R.id.user_bind_company_search_linlay)
    RelativeLayout linlaySearch;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.user_bind_company_text)
    TextView tvBindText;
    /**
     * Replaced with a new adapter on each search result or binding-detail result, never updated in
     * place.
     */
    private BaseRecyclerAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The company picked from the last non-empty search; set only by responseSearchCompany and
     * read by the commit path.
     */
    private CompanyEntity companyEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bind_company;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserBindCompanyPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; registration is what lets onEventMainThread
        // receive CompanyEntity events.
        EventBus.getDefault().register(this);
        tvBindText.setVisibility(View.VISIBLE);
        linlaySearch.setVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        lvCompany.setLayoutManager(mLayoutManager);
        // The dialog shown here and before each presenter call is hidden by the matching response
        // callback.
        showLoadingDialog();
        ((UserBindCompanyPresenter) mPresenter).getBindCompanyList();
    }

    @Override
    public void responseBindCompany(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity != null) {
            // Only code "10000" counts as success; any other code shows the server's message, and
            // a null response shows a generic failure text.
            if (responseEntity.code.equals("10000")){
                CommonUtil.jumpToHome(mActivity,0);
                finish();
            }
            else ToastUtil.showToast(responseEntity.message);
        }
        else ToastUtil.showToast("绑定失败");
    }

    @Override
    public void responseSearchCompany(ResponseListEntity<CompanyEntity> mList) {
        hideLoadingDialog();
        // A null or empty result changes nothing, leaving the previous list and selection in
        // place.
        if (mList != null && mList.rows.size() > 0) {
            tvBindText.setVisibility(View.GONE);
            companyEntity=mList.rows.get(0);
            // Clearing and re-adding the saved first row trims the list in place to exactly one
            // entry, e.g. three matches become just the first.
            mList.rows.clear();
            mList.rows.add(companyEntity);
            listAdapter = new BaseRecyclerAdapter<>(mList.rows,
                    R.layout.adapter_user_bind_company, UserBindCompanyHolder.class
            );
            lvCompany.setAdapter(listAdapter);
        }

    }

    @OnClick({R.id.search_driver_btn, R.id.back_btn,R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.search_driver_btn:
                showLoadingDialog();
                ((UserBindCompanyPresenter) mPresenter).searchCompany(etSearch.getText().toString());
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // Without a prior non-empty search, commit clicks are ignored.
                if(companyEntity!=null) {
                    requestCommit();
                }
                break;
        }
    }

    private void requestCommit() {
        // Builds the request body by concatenation; an id of 12 gives {"companyId":"12"}.
        String mJson="{\"companyId\":\""+companyEntity.id+"\"}";
        showLoadingDialog();
        ((UserBindCompanyPresenter) mPresenter).BindCompany(mJson);
    }

    @Override
    public void responseGetBindCompanyDetail(CompanyEntity companyEntity) {
        hideLoadingDialog();
        // With no binding (null entity or empty id), the search UI set up in BindView stays
        // visible.
        if(companyEntity!=null&& !StringUtil.isNullOrEmpty(companyEntity.id)){
            tvBindText.setVisibility(View.GONE);
            linlaySearch.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
            List<CompanyEntity> mList=new ArrayList<>();
            mList.add(companyEntity);
            listAdapter = new BaseRecyclerAdapter<>(mList,
                    R.layout.adapter_user_bind_company, UserBindCompanyHolder.class
            );
            lvCompany.setAdapter(listAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Under EventBus's naming convention this runs on the main thread for every CompanyEntity
     * posted on the default bus while registered.
     */
    public void onEventMainThread(CompanyEntity companyEntity){
        Intent mIntent=getIntent(OwnerDetailActivity.class);
        mIntent.putExtra("companyId",companyEntity.id);
        startActivity(mIntent);
    }
}
