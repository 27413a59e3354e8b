package com.milarel.wlhy.driver;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.sp.UserSp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Order screens' tests: the seeded driver logged in as LoginActivity stores the server's answer. */
public abstract class OrdersTestBase extends AppTestBase {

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
