/*
 * Serializable route measure with start and end locations plus duration and distance as longs.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class DensityEntity implements Serializable {

    public MapLocationEntity start;
    public MapLocationEntity end;

    public long duration;
    public long distance;

}
