package com.milarel.wlhy.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.util.BtnClickUtil;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import platform.PlatformServer;

/**
 * Runs the app under Robolectric against a fresh platform server stand-in. Robolectric gives each
 * test new preferences but keeps static fields, so the cached preference singletons are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected PlatformServer server;

    @Before
    public void startServer() throws Exception {
        for (Class<?> type : new Class<?>[]{UserSp.class, SystemSp.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // The click guards keep their state across tests while each test's clock starts anew (a
        // test may end before ButterKnife re-enables clicks), and the default EventBus keeps the
        // screens of earlier tests registered.
        setStatic(BtnClickUtil.class, "lastClickTime", -1000L);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        server = PlatformServer.start();
        System.setProperty("wlhy.api.host", server.baseUrl());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void stopServer() {
        System.clearProperty("wlhy.api.host");
        server.stop();
    }

    /**
     * Logs the seeded driver (13800000001, password 123456) in through the server and keeps the
     * answer in UserSp as LoginActivity does.
     */
    protected void logIn() throws Exception {
        store(post("account/login", "{\"phone\":\"13800000001\",\"password\":\"123456\"}"));
    }

    /** Logs a new phone in with an SMS code (the stand-in opens an account with no driver record). */
    protected void logInNewPhone(String phone) throws Exception {
        post("account/vcode", "{\"phone\":\"" + phone + "\"}");
        store(post("account/login", "{\"phone\":\"" + phone + "\",\"validateCode\":\"" + server.lastSmsCode(phone) + "\"}"));
    }

    /** Stores the server's login answer the way LoginActivity does. */
    private static void store(JSONObject answer) {
        LoginEntity login = answer.getObject("results", LoginEntity.class);
        UserSp userSp = UserSp.sharedInstance();
        userSp.apiKey = login.apiKey;
        userSp.apiSecurity = login.apiSecurity;
        userSp.uid = login.uid;
        userSp.Token = login.refreshToken;
        userSp.UserPhone = login.phone;
        userSp.RealName = login.realName;
        userSp.saveToPreference();
    }

    /** Posts JSON to the stand-in as the app would, with the logged-in driver's api-key, and returns its answer. */
    protected JSONObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/driver/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (UserSp.sharedInstance().apiKey != null) {
            connection.setRequestProperty("api-key", UserSp.sharedInstance().apiKey);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    protected Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Opens the activity the intent names and lets its first requests come back. */
    protected <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        T activity = (T) Launch.open(intent);
        return activity;
    }

    protected void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Launch.idle(1000);
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
