package com.milarel.wlhy.driver.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.sp.SystemSp;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.inter.NewApiService;
import com.milarel.wlhy.driver.inter.NewApiService2;
import com.milarel.wlhy.driver.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CommonUtil {

    static final String BASE_URL = "https://api.freight.example/driver/";

    private static OkHttpClient sClient;

    public static NewApiService getService() {
        return createRetrofit().create(NewApiService.class);
    }

    public static NewApiService2 getPUSHService() {
        return createRetrofit().create(NewApiService2.class);
    }

    private static Retrofit createRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        addHeader(builder);
        return builder.build();
    }

    /**
     * Gives the builder the shared client, which sends the logged-in user's api-key with every
     * request, and delivers callbacks on the main thread as Retrofit does on a device.
     */
    public static void addHeader(Retrofit.Builder builder) {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder()
                                .url(toServer(chain.request().url()));
                        String apiKey = UserSp.sharedInstance().apiKey;
                        if (!StringUtil.isNullOrEmpty(apiKey)) {
                            request.header("api-key", apiKey);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        builder.client(sClient)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));
    }

    /**
     * The system property wlhy.api.host (for example http://127.0.0.1:8123) replaces the scheme,
     * host and port of every server address; path and query stay. Unset, the address stands.
     */
    public static HttpUrl toServer(HttpUrl url) {
        HttpUrl host = HttpUrl.parse(System.getProperty("wlhy.api.host", ""));
        if (host == null) {
            return url;
        }
        return url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
    }

    /**
     * 0 opens MainActivity as the only screen, which then picks its page from the login state.
     * 1 leaves the app for the phone's home screen without closing it.
     */
    public static void jumpToHome(Context context, int type) {
        Intent intent;
        if (type == 1) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
        } else {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callNumber(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static CharSequence getColorStr(int index, int colorId, String[] strs) {
        return getColorStr(index, colorId, 1f, strs);
    }

    /**
     * Joins the parts; the part at index gets the colour and the relative text size.
     */
    public static CharSequence getColorStr(int index, int colorId, float size, String[] strs) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < strs.length; i++) {
            int start = builder.length();
            builder.append(strs[i]);
            if (i == index) {
                builder.setSpan(new ForegroundColorSpan(LayoutUtil.getColor(colorId)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(size), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the focused view is an EditText and the touch falls outside it.
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            return event.getX() < location[0] || event.getX() > location[0] + v.getWidth()
                    || event.getY() < location[1] || event.getY() > location[1] + v.getHeight();
        }
        return false;
    }

    /**
     * Reports the phone's last location for a waybill: type 1 at loading starts the run, type 2
     * repeats it for the waybill in transit (orderId is ignored), type 3 at unloading ends it.
     * Nothing is sent while the location service is switched off (OpenLocationServiceActivity).
     */
    public static void locationAction(String orderId, int type) {
        SystemSp systemSp = SystemSp.sharedInstance();
        if (type == 2) {
            if (!systemSp.isOrderReceived) {
                return;
            }
            orderId = systemSp.orderId;
        } else {
            systemSp.isOrderReceived = type == 1;
            systemSp.orderId = type == 1 ? orderId : "";
            systemSp.saveToPreference();
        }
        if (!systemSp.isLocationOpened) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", String.valueOf(type));
        params.put("latitude", String.valueOf(UserSp.sharedInstance().Latitude));
        params.put("longitude", String.valueOf(UserSp.sharedInstance().Longitude));
        getService().sdkLocation(params).enqueue(new Callback<ResponseEntity<JSONObject>>() {
            @Override
            public void onResponse(Call<ResponseEntity<JSONObject>> call, Response<ResponseEntity<JSONObject>> response) {
                // Nothing to show; the next report goes out on its own schedule.
            }

            @Override
            public void onFailure(Call<ResponseEntity<JSONObject>> call, Throwable t) {
            }
        });
    }

    /**
     * Plays res/raw/&lt;name&gt; unless the voice prompts are switched off.
     */
    public static void playVoice(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (!SystemSp.sharedInstance().isSoundOpen || id == 0) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, id);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /**
     * Finds the area named like the located district anywhere in the tree.
     */
    public static AreaTreeEntity selectGpsArea(String areaName, List<AreaTreeEntity> areaList) {
        if (StringUtil.isNullOrEmpty(areaName) || areaList == null) {
            return null;
        }
        for (AreaTreeEntity area : areaList) {
            if (areaName.equals(area.areaName)) {
                return area;
            }
            AreaTreeEntity child = selectGpsArea(areaName, area.childItem);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * A driver counts as verified once the driver status is 1.
     */
    public static boolean verifyUserStatus(DriverInfoEntity entity) {
        return entity != null && entity.status == 1;
    }
}
