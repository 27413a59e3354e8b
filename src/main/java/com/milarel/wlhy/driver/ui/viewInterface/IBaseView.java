/*
 * Empty common parent for the screen callback interfaces in this package.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

public interface IBaseView {

}
