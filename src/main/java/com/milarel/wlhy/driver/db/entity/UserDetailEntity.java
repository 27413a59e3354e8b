/*
 * Serializable user profile bundle joining signing state, the user record, the account and
 * recommender details.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class UserDetailEntity implements Serializable {
    public int isSigned;//是否签约:0,未签约,1已签约
    public UserEntity detail;
    public UserAccountEntity account;//用户账户信息集合
    public String recommander; //推荐人
    public String recommanderPhone;//推荐人电话
}
