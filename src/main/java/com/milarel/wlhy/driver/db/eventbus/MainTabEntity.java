package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

public class MainTabEntity implements Serializable {

    public int index;
    public int suBindex;
    /**
     * With this constructor suBindex stays 0.
     */
    public MainTabEntity(int index) {
        this.index = index;
    }
    public MainTabEntity(int index, int suBindex) {
        this.index = index;
        this.suBindex = suBindex;
    }
}
