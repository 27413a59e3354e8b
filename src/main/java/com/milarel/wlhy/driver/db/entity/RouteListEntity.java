/*
 * Serializable route linking a start and an end area tree, with a usage flag and distance.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class RouteListEntity implements Serializable{
    public String id;
    public AreaTreeEntity startArea;
    public AreaTreeEntity endArea;
    public int isUsed;
    public int distance;
}
