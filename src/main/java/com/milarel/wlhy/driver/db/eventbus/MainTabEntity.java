/*
 * Serializable event naming a tab by index and an optional sub-index; the two constructors differ
 * only in whether subIndex is set.
 */
package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

public class MainTabEntity implements Serializable {

    public int index;
    public int subIndex;
    /**
     * With this constructor subIndex stays 0.
     */
    public MainTabEntity(int index) {
        this.index = index;
    }
    public MainTabEntity(int index, int subIndex) {
        this.index = index;
        this.subIndex = subIndex;
    }
}
