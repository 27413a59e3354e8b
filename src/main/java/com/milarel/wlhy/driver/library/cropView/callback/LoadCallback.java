/*
 * Signals whether loading succeeded or failed, with no payload either way.
 */
package com.milarel.wlhy.driver.library.cropView.callback;

public interface LoadCallback extends Callback {

    void onSuccess();

    void onError();

}
