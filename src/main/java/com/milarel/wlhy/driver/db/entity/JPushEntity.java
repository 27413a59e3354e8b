/*
 * Serializable push message with title, mtype, referID and sound strings.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class JPushEntity implements Serializable{

    public String title;
    public String mtype;
    public String referID;
    public String sound;

}
