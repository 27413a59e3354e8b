/*
 * Node of an area tree holding its code, parent code, name and full address, with children in
 * childItem; getProvince builds a short label from the address prefix plus the area name.
 */
package com.milarel.wlhy.driver.db.entity;

import com.milarel.wlhy.driver.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class AreaTreeEntity implements Serializable {

    public int areaCode;
    public int pcode;
    public String areaName;
    public String fullAddress;

    public List<AreaTreeEntity> childItem;

    /**
     * Keeps three leading characters for addresses starting 黑龙江 or 内蒙古 and two otherwise, so
     * 广东省深圳市 with areaName 南山区 gives "广东 南山区"; fullAddress needs at least two characters or
     * substring throws.
     */
    public String getProvince() {
        String pStr = fullAddress;
        if (!StringUtil.isNullOrEmpty(pStr)) {
            if (fullAddress.startsWith("黑龙江") || fullAddress.startsWith("内蒙古")) {
                pStr = fullAddress.substring(0, 3);
            } else {
                pStr = fullAddress.substring(0, 2);
            }
        }
        return pStr + " " + areaName;
    }

}
