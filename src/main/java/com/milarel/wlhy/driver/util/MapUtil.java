package com.milarel.wlhy.driver.util;

import android.location.Location;

import com.milarel.wlhy.driver.db.sp.UserSp;

public class MapUtil {

    /**
     * Straight distance in metres from the phone's last stored location to the point.
     */
    public static double CalCurDisBetPoiThePhone(double latitude, double longitude) {
        float[] results = new float[1];
        Location.distanceBetween(UserSp.sharedInstance().Latitude, UserSp.sharedInstance().Longitude,
                latitude, longitude, results);
        return results[0];
    }
}
