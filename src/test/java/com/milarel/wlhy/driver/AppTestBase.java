package com.milarel.wlhy.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.db.sp.UserSp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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
        server = PlatformServer.start();
        System.setProperty("wlhy.api.host", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("wlhy.api.host");
        server.stop();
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
