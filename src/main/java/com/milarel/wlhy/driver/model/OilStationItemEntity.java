/*
 * Serializable station record with prices held as OilStationPriceEntity items. longitude, latitude
 * and distance are primitive doubles, so when nothing sets them they read 0.0 rather than null,
 * which looks the same as a real zero.
 */
package com.milarel.wlhy.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OilStationItemEntity implements Serializable {
    public String stationCode;
    public String stationName;
    public String stationType;
    public String phone;
    public String remark;
    public ArrayList<OilStationPriceEntity> prices;
    public String addressDetail;
    public double longitude;
    public double latitude;
    public double distance;
    public String state;
    public String stationPic;
    public String updateTime;
}
