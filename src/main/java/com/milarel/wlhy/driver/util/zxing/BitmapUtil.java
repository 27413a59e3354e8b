/*
 * Decodes a picture from a content address into a reduced bitmap, reading the picture twice: once
 * for its size, then for its pixels.
 */
package com.milarel.wlhy.driver.util.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Decodes the picture at uri, scaled down by powers of two to about maxWidth x maxHeight.
     * Returns null when it can't be read.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // Bounds-only decoding fills outWidth and outHeight without loading pixels; it
                // uses up this stream, so a second one is opened below.
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            // Doubles while both halved sides stay at or above the limits: 4000x3000 with
            // 1000x1000 stops at 2 because 3000/4 is 750, so about 2000x1500 comes back.
            while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
