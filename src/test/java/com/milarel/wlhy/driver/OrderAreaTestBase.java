package com.milarel.wlhy.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Helpers of the order, route, owner and complaint tests: the server as the driver sees it, pickers, rows. */
public abstract class OrderAreaTestBase extends AppTestBase {

    void click(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        Launch.idle(1000);
    }

    /** Runs the main looper until the condition holds, at most ten seconds of the app's clock. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Launch.idle(100);
        }
    }

    void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Location allowed, and the GPS provider holds this position. */
    void locateAt(double latitude, double longitude) {
        allowLocation();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Taps the picker button and answers as the gallery would, with an image the test writes. */
    void pick(Activity activity, int button, String name) throws Exception {
        // The gallery library ignores a second open within 800 ms of the wall clock.
        Thread.sleep(850);
        activity.findViewById(button).performClick();
        Launch.idle(300);
        Intent picker = nextStarted(activity);
        File image = new File(activity.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        Launch.idle(1000);
    }

    static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        int[][] points = {{10, 10}, {40, 30}, {80, 60}, {120, 40}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, points[i][0], points[i][1], 0));
        }
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Posts the body to the stand-in as the logged-in driver and returns the results. */
    JSONObject api(String path, String body) throws Exception {
        Object results = post(path, body).get("results");
        return results instanceof JSONObject ? (JSONObject) results : null;
    }

    /** The rows the stand-in lists for the logged-in driver. */
    JSONArray rows(String path) throws Exception {
        Object results = post(path, "{}").get("results");
        return results instanceof JSONArray ? (JSONArray) results : ((JSONObject) results).getJSONArray("rows");
    }
}
