/*
 * Serializable marker with no fields; only its type carries meaning.
 */
package com.milarel.wlhy.driver.db.eventbus;

import java.io.Serializable;

public class RefreshMainEntity implements Serializable {

}
