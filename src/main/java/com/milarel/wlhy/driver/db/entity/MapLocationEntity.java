/*
 * Serializable place record pairing address parts with numeric coordinates and a separate text
 * location; nothing here keeps the two in sync.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class MapLocationEntity implements Serializable {

    public String formatted_address;
    public String province;
    public String city;
    public String citycode;
    public String adcode;
    public String level;
    public double longitude;
    public double latitude;
    public  String location;

}
