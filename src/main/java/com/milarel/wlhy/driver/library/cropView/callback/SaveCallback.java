/*
 * Receives the output Uri after a successful save, or an error.
 */
package com.milarel.wlhy.driver.library.cropView.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {

    void onSuccess(Uri outputUri);

    void onError();

}
