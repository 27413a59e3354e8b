/*
 * Serializable user record with text profile fields, an AreaTreeEntity area, and int flags gender,
 * isPayPwd, isBindWx and hasExtractPwd that default to 0.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {

    public String id;
    public String phone;
    public String niceName;
    public String avatar;
    public String address;
    public int gender;
    public String email;
    public AreaTreeEntity area;
    public String idCard;
    public String wxNickName;
    public String wxAvatar;
    public int isPayPwd;
    public int isBindWx;
    public int hasExtractPwd;
    public String birthday;
    public String createDt;
}
