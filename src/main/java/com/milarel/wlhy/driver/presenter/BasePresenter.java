package com.milarel.wlhy.driver.presenter;

/**
 * Presenter base. BaseActivity/BaseFragment attach the screen after getPresenter() and detach it
 * on destroy, so callbacks that arrive later find mView null.
 */
public class BasePresenter<V> {
    protected V mView;

    /**
     * Not checked against V: a screen may return a presenter whose view interface it does not
     * implement, and only the calls it really reaches must fit.
     */
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        this.mView = (V) view;
    }

    public void detachView() {
        this.mView = null;
    }
}
