/*
 * Serializable holder pairing a list of ImageEntity values with an int selPosition, both public
 * and unvalidated.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ImageEntity;

import java.io.Serializable;
import java.util.List;

public class ImageListEntity implements Serializable {
    public List<ImageEntity> imgs;
    public int selPosition;
}
