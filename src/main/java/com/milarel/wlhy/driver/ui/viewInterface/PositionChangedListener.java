/*
 * Reports a new int position to a listener, and unlike the other interfaces it does not extend
 * IBaseView.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

public interface PositionChangedListener
{
    void changeTo(int position);
}
