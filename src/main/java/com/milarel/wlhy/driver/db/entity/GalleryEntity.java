/*
 * Serializable image entry with id, url and an imgId derived from a path.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class GalleryEntity implements Serializable {

    public String id;
    public String url;
    public String imgId;

    /**
     * Keeps the text after the last slash and also stores it in imgId; "a/b/c.jpg" gives "c.jpg",
     * null or empty gives an empty string, and because split drops trailing empty parts "a/b/"
     * gives "b".
     */
    public String getImageUrlId(String imgPath) {
        String tempImg = "";
        if (null != imgPath && imgPath.length() > 0) {
            String[] segments = imgPath.split("/");
            if (segments.length > 0) {
                tempImg = segments[segments.length - 1];
            }
        }
        imgId = tempImg;
        return tempImg;
    }

}
