/*
 * Serializable contract record with a contract code, status, timestamps and a deletion flag.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class EsignContract implements Serializable {

    public String id;

    public String contractCode;
    public int status;
    public String createDt;
    public String updateDt;
    public int isDelete;

}
