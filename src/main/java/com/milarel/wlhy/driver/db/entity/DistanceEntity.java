/*
 * Serializable start location with long duration and distance, which the getTransDistanceStr
 * helpers read as metres.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class DistanceEntity implements Serializable {

    public MapLocationEntity start;

    public long duration;
    public long distance;

}
