/*
 * Serializable password change form; phone, code and the three password fields are plain Strings.
 */
package com.milarel.wlhy.driver.db.entity;

import java.io.Serializable;

public class UpdatePwdEntity implements Serializable {
    public String phone;
    public String validateCode;
    public String pwd;
    public String confirmPwd;
    public String newPwd;
}
