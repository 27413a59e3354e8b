/*
 * Serializable carrier member holder with identity, phone, bank card and the file references for
 * both identity card sides.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class CarrierMemberEntity implements Serializable {

    public String id;
    public String memberId;
    public String phone;
    public String idCard;
    public String cardNo;
    public String bankName;
    public String antiidCardFile;
    public String posidCardFile;
    public String name;

}
