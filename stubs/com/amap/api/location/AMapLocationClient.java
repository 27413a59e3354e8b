// Stand-in for the AMap location SDK (com.amap.api.location), written from the app's calls. It
// reports the position Android's LocationManager holds (GPS, then network), on the main thread:
// once, or on start and then with every update the providers give until stopped.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;
    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(new AMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void startLocation() {
        mStarted = true;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            post(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
            return;
        }
        Location last = null;
        for (String provider : PROVIDERS) {
            if (last == null && manager.isProviderEnabled(provider)) {
                last = manager.getLastKnownLocation(provider);
            }
        }
        // Unlike the AMap SDK, which works out a new fix itself, this reports whatever position
        // LocationManager last cached, however old. With none cached on either provider, it
        // reports error 14 at once instead of waiting for a fix.
        post(last == null ? new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES) : new AMapLocation(last));
        if (!mOption.mOnceLocation) {
            for (String provider : PROVIDERS) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, mOption.mInterval, 0, mUpdates, Looper.getMainLooper());
                }
            }
        }
    }

    public void stopLocation() {
        mStarted = false;
        ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mUpdates);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void post(final AMapLocation location) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                report(location);
            }
        });
    }

    private void report(AMapLocation location) {
        if (mStarted && mListener != null) {
            mListener.onLocationChanged(location);
        }
    }
}
