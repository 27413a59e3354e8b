package com.milarel.wlhy.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.util.BtnClickUtil;

import org.junit.Before;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

/** Order screens' tests: the seeded driver logged in as LoginActivity stores the server's answer. */
public abstract class OrdersTestBase extends AppTestBase {

    /** The app's double-tap guard keeps the last tap time in a static field, which outlives a test's clock. */
    @Before
    public void resetTapGuard() throws Exception {
        Field last = BtnClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, Long.MIN_VALUE / 2);
    }

    protected JSONObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/driver/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (UserSp.sharedInstance().apiKey != null) {
            c.setRequestProperty("api-key", UserSp.sharedInstance().apiKey);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JSONObject.parseObject(in.useDelimiter("\\A").next());
        }
    }

    /** The seeded driver takes the demand as the app's accept does; returns the new waybill's id. */
    protected String take(String demandId) throws Exception {
        return post("bulletinOrder/confirm", "{\"demandId\":\"" + demandId + "\",\"carId\":\"c1\",\"weight\":\"0\"}")
                .getJSONObject("results").getString("id");
    }

    protected JSONObject waybill(String id) {
        return server.records("waybill").stream().filter(w -> id.equals(w.getString("id"))).findFirst().get();
    }

    /** Answers the gallery the screen opened with one small image file, as PictureSelector returns it. */
    protected void pickImage(Activity activity) throws Exception {
        File image = new File(activity.getCacheDir(), "photo.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(media));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        Launch.idle(1500);
    }

    /** Location on and granted, as a driver carrying a waybill has it. */
    protected void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void logInOwn() throws Exception {
        JSONObject login = post("account/login", "{\"phone\":\"13800000001\",\"password\":\"123456\"}").getJSONObject("results");
        UserSp userSp = UserSp.sharedInstance();
        userSp.apiKey = login.getString("apiKey");
        userSp.apiSecurity = login.getString("apiSecurity");
        userSp.uid = login.getString("uid");
        userSp.Token = login.getString("refreshToken");
        userSp.UserPhone = login.getString("phone");
        userSp.RealName = login.getString("realName");
        userSp.saveToPreference();
    }

    protected void logIn() throws Exception {
        logInOwn();
    }
}
