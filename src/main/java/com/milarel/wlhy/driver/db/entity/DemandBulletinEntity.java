/*
 * Serializable demand bulletin listing goods, weights, contacts, route areas and addresses, car
 * requirements, and status and option flags, with two ways to show distance. getDistanceStr
 * formats the integer juli field, while getTransDistanceStr formats the nested DistanceEntity;
 * both show metres up to 1000 and whole kilometres above it.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class DemandBulletinEntity implements Serializable {

    public String id;
    public String orderNo;
    public String memberId;
    public String avatar;

    public String goodsType;
    public String goodsName;
    public String standards;
    public String specs;

    public String pastTime;
    public String endTime;
    public String startTime;
    public double sumWeight;
    public double residueWeight;
    public double volume;
    public double weight;
    public String contactName;

    public String contactPhone;
    public String receiveName;
    public String receivePhone;
    public String loadMethod;
    public int isDelete;

    public String paymentMethod;
    public String remark;
    public String loadTime;
    public String typeTitle;
    public int isCommonly;

    public String endAddress;
    public String startAddress;
    public String demandNo;
    public AreaTreeEntity startArea;
    public AreaTreeEntity endArea;

    public String startTag;
    public String endTag;
    public int isConfirm;
    public int status;
    public int isUse;
    public int canConfirm;// 上限如果还可以建议单数

    public long carryCount;
    public long orderCount;
    public String carLength;
    public String carShape;
    public String createDt;
    public String demandContactPhone;
    public DistanceEntity distance;
    public String ladingPath;

    public String settlementStandStr;
    public String insureStr;
    public String billingCycleString;
    public int isRefresh;
    public String loadPhotos;
    public int scanOnly;
    public int onceMore;//再来一单
    public int juli;// 货源页到货源的距离
    public int isSpecial = 0; // 是否直接跳转商家详情页
    public int addOrderType;
    public int homeStatus;

    public int twoPics;
    public double unitPrice;


    /**
     * Zero counts as unknown and shows ?m; otherwise integer division turns 1500 into 1km, 800
     * stays 800m, and negative values fall into the metre branch.
     */
    public String getDistanceStr() {
        if (juli == 0) {
            return "?m";
        }
        return (juli > 1000) ? (juli / 1000) + "km" : juli + "m";
    }

    /**
     * Same rule as getDistanceStr but prefixed with 约, returning 未知 when distance is null;
     * distance.distance 3200 gives 约3km.
     */
    public String getTransDistanceStr() {
        if (distance==null){
            return "未知";
        }
        if (distance.distance > 1000) {
            return "约" + (distance.distance / 1000)+"km";
        } else {
            return "约" + distance.distance+"m";
        }
    }

}
