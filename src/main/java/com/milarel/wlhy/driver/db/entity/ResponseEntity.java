/*
 * Generic reply envelope: status code, message, category, version info and two payload slots typed
 * T.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class ResponseEntity<T> implements Serializable {
    public String code;
    public String message;
    public String category;

    public VersionEntity version;
    public T results;
    public T data;

    public ResponseEntity(){

    }

    /**
     * Fills results only; data stays null.
     */
    public ResponseEntity(T data) {
        this.results = data;
    }

}
