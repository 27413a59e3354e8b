/*
 * Plain event holding one url string, null until set.
 */
package com.milarel.wlhy.driver.db.eventbus;

public class WebViewEntity {
    public String url;
}
