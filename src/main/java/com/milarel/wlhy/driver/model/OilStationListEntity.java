/*
 * Serializable page of OilStationEntity items with int total and pageNum counts; both default to
 * 0.
 */
package com.milarel.wlhy.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OilStationListEntity implements Serializable {
    public int total;
    public int pageNum;
    public ArrayList<OilStationEntity> list;
}
