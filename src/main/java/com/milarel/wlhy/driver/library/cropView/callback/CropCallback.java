/*
 * Receives the cropped Bitmap on success, or an error signal.
 */
package com.milarel.wlhy.driver.library.cropView.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);

    void onError();
}
