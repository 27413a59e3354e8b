/*
 * Serializable station record whose goodsList holds OilStationPriceEntity items. distance is a
 * boxed Double that may be null, unlike the primitive distance in OilStationItemEntity. The two
 * address coordinate fields are kept as strings.
 */
package com.milarel.wlhy.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OilStationEntity implements Serializable {
    public String id;
    public String stationType;
    public String status;
    public String minPriceGoods;
    public Double distance;
    public String stationName;
    public String addressProvince;
    public String addressCity;
    public String addressArea;
    public String addressGpsX;
    public String addressGpsY;
    public String linkMan;
    public String linkMobile;
    public String fullAddress;
    public ArrayList<OilStationPriceEntity> goodsList;
}
