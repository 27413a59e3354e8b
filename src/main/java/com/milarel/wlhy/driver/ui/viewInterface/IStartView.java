/*
 * Start screen callback that tells the view to move on to the home screen.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

public interface IStartView extends IBaseView {
    void jumpToHome();
}
