/*
 * Base for fragments: createView inflates the layout, binds it, attaches the typed presenter and
 * calls BindView, and the class turns user-visible hints into onFragmentVisibleChange calls.
 * mRootView doubles as the flag that a view exists: createView sets it and onDestroyView clears
 * it. Hints that arrive with no view are therefore not passed on, and onViewCreated reports the
 * visible state once the view exists. The loading dialog is built on demand with the host activity
 * as its context.
 */
package com.milarel.wlhy.driver.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.milarel.wlhy.driver.inter.IBase;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.dialog.LoadingDialog;

/**
 * 首页各个tab的基类
 * The tabs live in a ViewPager whose FragmentStatePagerAdapter reports the current page through
 * setUserVisibleHint; onFragmentVisibleChange is called on every change once the view exists.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBase {
    protected Context mContext;
    protected P mPresenter;
    private View mRootView;
    private LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is the host activity; getIntent and the loading dialog both use it, so they
        // need createView to have run.
        mContext = getActivity();
        mRootView = inflater.inflate(getContentLayout(), container, false);
        // Binds against mRootView, since a fragment has no window of its own to search.
        ButterKnife.bind(this, mRootView);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        BindView(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page that is current when its view is created has already had its hint set.
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before createView or after onDestroyView there is no view for the callback to update, so
        // the change is only recorded by super.
        if (mRootView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // Cleared so later hint changes don't reach a destroyed view; the next createView sets it
        // again.
        mRootView = null;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public abstract P getPresenter();

    /**
     * 页面对用户可见或不可见时调用
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(mContext, cls);
    }

    /**
     * 显示 加载框
     */
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            // mContext must already be set, so createView has to run before the first show.
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏 加载框
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
