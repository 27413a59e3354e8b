/*
 * Serializable card check result pairing a BankCardEntity with bank, type, logo and tel text.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class VerifyBankCardEntity implements Serializable {
    public BankCardEntity bankCard;
    public String bank;
    public String type;
    public String logo;
    public String tel;
}
