/*
 * Empty marker interface that every model interface shown here extends, giving them a shared
 * supertype.
 */
package com.milarel.wlhy.driver.model.modelInterface;

public interface BaseModel {
}
