/*
 * Splits driver summaries into two lists, held in fields named has and not.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;
import java.util.List;

public class DriverListEntity implements Serializable {

    public List<DriverDetailEntity> has;
    public List<DriverDetailEntity> not;

}
