/*
 * Serializable product reference carrying only a numeric id, which defaults to 0.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class ProductEntity implements Serializable {
    public int id;

}
