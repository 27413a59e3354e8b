/*
 * Holds bank card number, bank name and code, card name and type plus an error code, all as public
 * Strings.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class OrcBankEntity implements Serializable {

    public  String CardNum;
    public  String BankName;
    public  String BankCode;
    public  String CardName;
    public  String CardType;
    public  String ErrorCode;

}
