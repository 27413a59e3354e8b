/*
 * Base for the crop-view callbacks, declaring only the shared error notification.
 */
package com.milarel.wlhy.driver.library.cropView.callback;

public interface Callback {
    void onError();
}
