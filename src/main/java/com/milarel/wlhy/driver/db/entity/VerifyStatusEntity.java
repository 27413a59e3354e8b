/*
 * Holds a status string and message; status is text, not a number.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

/**
 * 验证状态实体
 * */
public class VerifyStatusEntity implements Serializable {
    public String status;
    public String msg;
}
