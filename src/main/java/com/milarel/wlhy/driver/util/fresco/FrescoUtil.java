package com.milarel.wlhy.driver.util.fresco;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.util.CommonUtil;

import okhttp3.HttpUrl;

public class FrescoUtil {

    /**
     * An address of the platform's server (its path under /driver/) follows the setting
     * wlhy.api.host as the API clients do; other addresses stand.
     */
    public static void loadUrl(String url, SimpleDraweeView view) {
        HttpUrl server = url == null ? null : HttpUrl.parse(url);
        if (server != null && server.encodedPath().startsWith("/driver/")) {
            url = CommonUtil.toServer(server).toString();
        }
        view.setImageURI(url);
    }
}
