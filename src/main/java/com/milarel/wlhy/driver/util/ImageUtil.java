/*
 * Lists the phone's pictures from the media store, and lowers a bitmap's JPEG quality toward a
 * size limit before writing it to a file.
 */
package com.milarel.wlhy.driver.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.milarel.wlhy.driver.db.entity.ImageEntity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtil {

    /**
     * The phone's pictures, newest first, at most maxCount of them.
     */
    public static List<ImageEntity> getImagesCursor(Context context, int maxCount) {
        List<ImageEntity> list = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            // Stops after maxCount rows or at the cursor's end, so a maxCount of 0 or less gives
            // an empty list.
            while (cursor.moveToNext() && list.size() < maxCount) {
                // Column indexes follow the columns array: id, file path, display name.
                list.add(new ImageEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
            cursor.close();
        }
        return list;
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the bitmap as JPEG to outPath, lowering the quality until it fits in maxKb.
     */
    public static void qualityCompress(String outPath, Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // With maxKb 200 the limit is 204800 bytes; quality steps 100, 90 and so on down to 10, so
        // there are at most ten encodings, and the last one is written even if it is still too
        // large.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            // Clearing the buffer keeps only the newest encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(outPath)) {
            out.writeTo(fos);
        } catch (IOException e) {
            // A write failure is only printed, and the caller is not told.
            e.printStackTrace();
        }
    }
}
