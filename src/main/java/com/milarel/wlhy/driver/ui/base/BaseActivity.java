/*
 * Base for the app's activities: onCreate drives the IBase hooks in a fixed order. The class owns
 * the optional presenter and one lazily built LoadingDialog, which showLoadingDialog and
 * hideLoadingDialog share. onDestroy closes the dialog and detaches the presenter before the
 * activity goes away.
 */
package com.milarel.wlhy.driver.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.milarel.wlhy.driver.inter.IBase;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.dialog.LoadingDialog;

/**
 * 所有页面的基类
 * onCreate runs getIntentValue() first, then sets the layout, binds the views, attaches the
 * presenter and calls BindView(), so subclasses can read bound views and intent fields right
 * after super.onCreate().
 */
public abstract class BaseActivity extends FragmentActivity implements IBase {
    protected Activity mActivity;
    protected BasePresenter mPresenter;
    private View mRootView;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        getIntentValue();
        // Inflated against the content frame with attachToRoot false, so the layout's root
        // parameters are resolved before setContentView adds it.
        mRootView = createView(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content), savedInstanceState);
        setContentView(mRootView);
        // ButterKnife binds after setContentView because it looks the views up in the activity's
        // window.
        ButterKnife.bind(this);
        // Many screens have no presenter and return null.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        BindView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its window.
        hideLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * 读取启动参数，在布局创建之前调用
     */
    public void getIntentValue() {
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

    /**
     * 显示 加载框
     */
    public void showLoadingDialog() {
        // One dialog per activity, created on first use; the isShowing checks make repeated show
        // or hide calls harmless.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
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
