/*
 * Sets up the process: it keeps a static instance, starts Fresco with a Java-only image pipeline,
 * and registers lifecycle callbacks that record the resumed activity and put back the
 * PictureSelector image engine. It also builds AMap location clients, and each one writes a
 * successful fix to UserSp before any listener hears of it. startLocation builds a new client on
 * every call, while requestLocation reuses the single client held in mLocationClient. getInstance
 * returns null until onCreate has run.
 */
package com.milarel.wlhy.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.milarel.wlhy.driver.db.sp.UserSp;

public class MyApplication extends Application {

    /**
     * Set in onCreate and never cleared, so it is null only before the application has been
     * created.
     */
    private static MyApplication instance;

    /**
     * The activity the user sees; screens opened from non-activity code start on it.
     */
    public Activity topActivity;
    /**
     * MainActivity's driver-info prompts are shown once per process.
     */
    public boolean orderFistLoad = true;
    /**
     * Created on the first requestLocation call and kept for the life of the process, so later
     * calls restart this one client instead of adding a second periodic one.
     */
    private AMapLocationClient mLocationClient;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that code reached from it can already call
        // getInstance.
        instance = this;
        // Fresco without its native code, which isn't there when the app runs on a plain JVM.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume overwrites it and no other callback clears it, so it holds the last
                // resumed activity even after that activity is paused or destroyed.
                topActivity = activity;
                // PictureSelector drops its image engine whenever a picker closes.
                if (PictureSelectionConfig.imageEngine == null) {
                    PictureSelectionConfig.imageEngine = IMAGE_ENGINE;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Locates the phone and stores the fix in UserSp. The listener gets the fix, or null when
     * none could be had; isOnce stops after the first answer.
     */
    public void startLocation(boolean isOnce, AMapLocationListener listener) {
        // Each call builds and starts its own client, and only the once mode destroys that client,
        // after its first answer.
        createLocationClient(isOnce, listener).startLocation();
    }

    /**
     * Keeps the stored location current, once a minute, until the process ends.
     */
    public void requestLocation() {
        if (mLocationClient == null) {
            mLocationClient = createLocationClient(false, null);
        }
        // This check lets the method run on every service start without restarting a client that
        // is already reporting.
        if (!mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    private AMapLocationClient createLocationClient(final boolean isOnce, final AMapLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(isOnce);
        // In continuous mode this gives 60000 ms, one fix a minute, which is the rate
        // requestLocation relies on.
        option.setInterval(60000);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // An error code of 0 is AMap's success; a null location or any other code is
                // treated as no fix and leaves the stored coordinates unchanged.
                if (location != null && location.getErrorCode() == 0) {
                    UserSp.sharedInstance().Latitude = location.getLatitude();
                    UserSp.sharedInstance().Longitude = location.getLongitude();
                    // Both coordinates are set on the shared UserSp first, so that one save
                    // persists them together.
                    UserSp.sharedInstance().saveToPreference();
                } else {
                    // A failed fix reaches the listener as null, so listeners only need a null
                    // check and never look at error codes.
                    location = null;
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
                if (isOnce) {
                    // Once mode frees the client after its first answer, whether it succeeded or
                    // failed. The client is final so this listener can refer to it.
                    client.onDestroy();
                }
            }
        });
        return client;
    }

    /**
     * Shows the pictures in PictureSelector's lists and previews.
     */
    private static final ImageEngine IMAGE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // The string is parsed as a Uri and the ImageView decodes it itself; Fresco is not
            // used here.
            imageView.setImageURI(Uri.parse(url));
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Long images are also loaded into the plain ImageView; longImageView and callback are
            // not touched.
            imageView.setImageURI(Uri.parse(url));
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            imageView.setImageURI(Uri.parse(url));
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            imageView.setImageURI(Uri.parse(url));
        }
    };
}
