// Stand-in for the AMap location SDK (com.amap.api.location), written from the app's calls. A fix is
// the position Android's LocationManager holds; there is no geocoder, so the address parts are empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No position known. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;

    private int mErrorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(int errorCode) {
        super("lbs");
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getProvince() {
        return "";
    }

    public String getDistrict() {
        return "";
    }
}
