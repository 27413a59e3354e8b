/*
 * Serializable record of login inputs and the session fields returned for them; all fields are
 * public Strings, null until set.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class LoginEntity implements Serializable {

    public String phone;
    public String password;
    public String validateCode;
    public String recommanderNo;//推荐人一级代理电话号码

    public String uid;
    public String apiKey;
    public String apiSecurity;
    public String realName;
    public String avatar;
    public String refreshToken;
    /**
     * The codes listed beside this field are stored and compared as text, not numbers.
     */
    public String BindType;//0,未绑定,1手机登录,2微信校验,3微信登陆
    public String unionId;
    public String openId;
    public String wxAvatar;
    public String wxNickname;
}
