package com.milarel.wlhy.driver.util.fresco;

import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoUtil {

    public static void loadUrl(String url, SimpleDraweeView view) {
        view.setImageURI(url);
    }
}
