package com.milarel.wlhy.driver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.util.BtnClickUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The shell screens' tests: a logged-in driver and the main screen on a tab. */
abstract class ShellTestBase extends AppTestBase {

    /**
     * ButterKnife re-enables clicks through a runnable on the main looper; one left queued when an
     * earlier test ended is dropped with that looper, which would swallow every later click.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The same for the fast-click guard, which keeps the last click time across tests.
        Field last = BtnClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, -1000L);
    }

    /** Logs the seeded driver in at the server and stores the answer as LoginActivity does. */
    void logIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/driver/account/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"phone\":\"13800000001\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        }
        JSONObject login = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("results");
        UserSp sp = UserSp.sharedInstance();
        sp.apiKey = login.getString("apiKey");
        sp.apiSecurity = login.getString("apiSecurity");
        sp.uid = login.getString("uid");
        sp.Token = login.getString("refreshToken");
        sp.UserPhone = login.getString("phone");
        sp.RealName = login.getString("realName");
        sp.saveToPreference();
    }

    /** The main screen, logged in, on the given tab. */
    MainActivity main(int tab) throws Exception {
        logIn();
        MainActivity main = open(intent(MainActivity.class));
        click(main, new int[]{R.id.main_tab_btn1, R.id.main_tab_btn2, R.id.main_tab_btn3, R.id.main_tab_btn4}[tab]);
        return main;
    }
}
