/*
 * Serializable file entry linked by shopId and productId, with its stored path and url.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class ShopFileEntity implements Serializable {
    public String id;
    public String shopId;
    public String filePath;
    public String productId;
    public String createDt;
    public String remark;
    public String url;
}
