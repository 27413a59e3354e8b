/*
 * Serializable record of one transport order, holding goods, weights, route areas and addresses,
 * contacts, receipt and lading references, bank details and a family of settlement amount fields.
 * Two helpers turn its data into display text: getTransDistanceStr renders the nested
 * DistanceEntity and getCardStr joins the masked card number with the bank and card names. Both
 * read only this object's fields and change nothing.
 */
package com.milarel.wlhy.driver.db.entity;

import com.milarel.wlhy.driver.util.StringUtil;

import java.io.Serializable;

public class BulletinOrderEntity implements Serializable {

    public String demandNo;
    public String id;
    public String orderNo;
    public String bulletinId;
    public String bulletinExtId;
    public String carId;
    public String driverCarNo;
    public int carrierType;
    public String cardNo;

    public String goodsType;
    public String goodsName;
    public String standards;
    public String specs;
    public String tonnage;

    public String pastTime;
    public int status;

    public double unitPrice;
    public double sumWeight;
    public double residueWeight;

    public double weight;
    public double realWeight;
    public String loadTime;

    public String startTag;
    public String startAddress;
    public AreaTreeEntity startArea;

    public String endTag;
    public String endAddress;
    public AreaTreeEntity endArea;

    /**
     * Defaults to -1 rather than 0, so an object whose isStart was never assigned can be told
     * apart from one holding 0.
     */
    public int isStart = -1;
    public int evaluation;
    public String remark;
    public String cancelRemark;
    public String createDt;// 新加订单时间
    public String payTime;
    public String carLength;
    public String carShape;
    public String loadPhotos;
    public int twoPics;
    public int reOrder;// 是否是司机的再来一单
    public int isSpecial = 0;
    public int onceMore;
    public String carrierMemberId;
    /**
     * receiptWeight and ladingWeight are boxed Doubles preset to 0.0, so they start non-null but,
     * unlike the primitive weight fields, can still be set to null.
     */
    public Double receiptWeight=0.0;
    public Double ladingWeight = 0.0;

    public String contactName;
    public String contactPhone;
    public String receiveName;
    public String receivePhone;
    public String driverName;

    // 承运方的委托地址
    public String addressConfirm;
    public String addressUnload;
    public double longitudeConfirm;
    public double longitudeUnload;
    public double latitudeConfirm;
    public double latitudeUnload;
    public String carrierName;
    public int isDelete;
    public String carrierIdCard;
    public String driverPhone;
    public String driverId;
    public String avatar;
    public String avatarFile;
    public DistanceEntity distance;
    public String reckonPayDate;
    public String ladingNo;
    public String ladingPath;
    public String ladingId;

    public String bankName;
    public String cardName;
    public String receiptId;
    public String receiptPath;
    public String shipperName;
    public double sumPrice;
    public double calculatePrice;
    public int isInsure;
    public int insurePrice;
    public String uploadedBy;
    public String receiptDt;
    public int receiptMust;
    public String bankCardId;
    public String billingCycleString;

    public int addOrderType;                //是否是系统补单类型（0=正常 1=系统补单）
    public String rejectRemark;             //驳回备注
    public int isTimeout = 0;               //是否超时（0=未 1=已）
    public String amountRemark1;            //已结算总金额的计算日志
    public String amountRemark2;
    public String amountRemark3;
    public String amountRemark4;
    public String amountRemark5;
    public double amount31;                 // 车辆装货的时候所需要支付的运费
    public double amount32;                 //车辆装货的时候所需要支付的总费用
    public double amount33;
    public double amount41;
    public double amount42;                 // 车辆卸货的时候所需要支付的运费
    public double amount43;                 // 车辆卸货的时候所需要支付的总费用
    public double amount44;
    public double amount1;                  //已结算总金额
    public double amount2;
    public double amount3;
    public double amount4;
    public double amount5;
    public double amount6;                  //运费
    public double amount7;                  //扣费
    public String amountRemark8;            //备注
    public double amount8;


    /**
     * Treats distance.distance as metres; above 1000 it divides as a long, so 2500 gives 约2km
     * while exactly 1000 gives 约1000m, and a null DistanceEntity gives 未知.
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

    /**
     * Appends each non-empty part, the masked card number from StringUtil.getMaskCardNoStr first
     * and the names each prefixed with "-"; with only bankName X set the result is "-X", and with
     * none set it is an empty string.
     */
    public String getCardStr(){
        String cardStr="";

        if (!StringUtil.isNullOrEmpty(cardNo)){
            cardStr+=StringUtil.getMaskCardNoStr(cardNo);
        }
        if (!StringUtil.isNullOrEmpty(bankName)){
            cardStr+="-"+bankName;
        }
        if (!StringUtil.isNullOrEmpty(cardName)){
            cardStr+="-"+cardName;
        }
        return cardStr;
    }

}
