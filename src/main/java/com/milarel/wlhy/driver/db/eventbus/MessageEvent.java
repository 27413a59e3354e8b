/*
 * Empty marker type with no fields, so only its type carries meaning.
 */
package com.milarel.wlhy.driver.db.eventbus;

public class MessageEvent {


}
