/*
 * Serializable complaint record tied to an order and a driver, carrying the complaint type as code
 * and text, route areas and addresses, status, reply and handling results, image references and
 * distance.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class ComplaintItemEntity implements Serializable {


    public String id;
    public String orderId;
    public String orderNo;
    public String posterId;
    public int complainant;
    public String driverId;
    public String carNo;
    public String createDt;

    public int complaintType;
    public String complaintTypeStr;
    /**
     * price and receiptDate are strings, so arithmetic or date comparison needs parsing first.
     */
    public String price;
    public String receiptDate;
    public AreaTreeEntity startArea;
    public String startTag;
    public AreaTreeEntity endArea;
    public String endTag;
    public String addressConfirm;

    public String addressUnload;
    public int status;
    public String complaintContent;
    public String replyTime;
    public String additionalImg;

    public String additionalImgFile;//投诉图片的url
    public String handleResult;
    public String driverName;
    public String driverPhone;
    public long distance;

}
