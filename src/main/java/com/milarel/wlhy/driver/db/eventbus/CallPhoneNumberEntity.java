/*
 * Serializable event payload carrying one phone number string.
 */
package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

public class CallPhoneNumberEntity implements Serializable {
    public String phoneNumber;
}
