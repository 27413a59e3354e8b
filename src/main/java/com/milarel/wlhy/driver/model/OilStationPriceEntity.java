/*
 * Serializable price entry; driverPrice and publicPrice are boxed and may be null, while id is a
 * primitive int.
 */
package com.milarel.wlhy.driver.model;

import java.io.Serializable;
import java.util.List;

public class OilStationPriceEntity implements Serializable {
    public int id;
    public String name;
    public List<String> gunNo;
    public Double driverPrice;
    public Double publicPrice;
}
