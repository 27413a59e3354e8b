package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

/**
 * A picture on the phone: its media id, file path and display name.
 */
public class ImageEntity implements Serializable {

    private int id;
    private String path;
    private String name;

    public ImageEntity(int id, String path, String name) {
        this.id = id;
        this.path = path;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }
}
