/*
 * Serializable wrapper around a single ArrayList of gunNo strings, which may be null.
 */
package com.milarel.wlhy.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OilStationGunNoEntity implements Serializable {
    public ArrayList<String> gunNo;
}
