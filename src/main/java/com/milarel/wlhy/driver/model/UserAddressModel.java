package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.model.modelInterface.IUserAddressModel;

/**
 * Adds no members; it compiles only while IUserAddressModel declares no abstract methods.
 */
public class UserAddressModel implements IUserAddressModel {
}
