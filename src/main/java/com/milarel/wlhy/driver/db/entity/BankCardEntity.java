/*
 * Serializable bank card holder with card number, bank and card names, logo, and the identity card
 * number with file references and URLs for both card sides.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class BankCardEntity implements Serializable {

    public String id;
    public String cardNo;
    public String bankLogo;
    public String bankName;
    public String cardName;

    public String idCard;
    public String posIdCard;
    public String antiIdCard;

    public String posIdCardUrl;
    public String antiIdCardUrl;


}
