package com.milarel.wlhy.driver.inter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milarel.wlhy.driver.presenter.BasePresenter;

/**
 * 类描述：  MVP模式的核心接口
 */
public interface IBase {
    //创建View
    View createView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState);

    //将控件进行绑定
    void BindView(Bundle savedInstanceState);

    //返回view界面
    View getView();

    //获取控件layout
    int getContentLayout();

    //返回Presenter
    BasePresenter getPresenter();
}
