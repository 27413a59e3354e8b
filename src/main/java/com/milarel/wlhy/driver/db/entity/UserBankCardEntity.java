/*
 * Serializable bank card record with a helper that builds one display line from it.
 */
package com.milarel.wlhy.driver.db.entity;

import com.milarel.wlhy.driver.util.StringUtil;

import java.io.Serializable;

public class UserBankCardEntity implements Serializable {
    public String id;
    public String memberId;
    public String cardName;
    public String cardNo;
    public String createDt;
    public String idCard;
    public String bankName;
    public String bankLogo;

    /**
     * Adds each non-empty part in turn, the masked number bare and bank and card name after '-';
     * without a number the text starts with '-', and with nothing set it is empty.
     */
    public String getCardStr(){
        String content = "";
        if(!StringUtil.isNullOrEmpty(cardNo)){
            content = content + StringUtil.getMaskCardNoStr(cardNo);
        }

        if(!StringUtil.isNullOrEmpty(bankName)){
            content = content+"-" + bankName;
        }
        if(!StringUtil.isNullOrEmpty(cardName)){
            content = content+"-" + cardName;
        }

        return content;

    }
}
