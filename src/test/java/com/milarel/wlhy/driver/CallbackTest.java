/*
 * Feeds Retrofit responses straight into each callback class, with a null call, and records the
 * last thing that reaches the listener. Code 10000 counts as success, and any other code is passed
 * on as a failure together with its message. When the body cannot be read or the network fails,
 * the failure uses code 00000.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.MyCallBackListener;
import com.milarel.wlhy.driver.inter.MyCallback;
import com.milarel.wlhy.driver.inter.MyListCallback;
import com.milarel.wlhy.driver.inter.NewMyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import retrofit2.Response;

/** How the three callbacks turn the server's envelope into success or failure for a screen. */
@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    /** Records what the callback reported: "ok tag results" or "fail tag code message". */
    static class Recorder implements MyCallBackListener {
        /**
         * Holds only the latest report; each callback call overwrites it.
         */
        String got;

        @Override
        public void responseSuccess(int tag, ResponseEntity entity) {
            got = "ok " + tag + " " + entity.results;
        }

        @Override
        public void responseFail(int tag, String code, String message) {
            got = "fail " + tag + " " + code + " " + message;
        }
    }

    private static ResponseEntity<String> envelope(String code, String message, String results) {
        ResponseEntity<String> entity = new ResponseEntity<>(results);
        entity.code = code;
        entity.message = message;
        return entity;
    }

    @Test
    public void myCallbackParsesTheTextBody() {
        Recorder recorder = new Recorder();
        // Integer.class is the type results are parsed into, so the 42 in the body is read as a
        // number.
        MyCallback callback = new MyCallback(7, recorder, Integer.class);

        callback.onResponse(null, Response.success("{\"code\":\"10000\",\"results\":42}"));
        assertEquals("ok 7 42", recorder.got);

        callback.onResponse(null, Response.success("{\"code\":\"10000\",\"message\":\"操作成功\"}"));
        // A success without results passes null as the results rather than failing.
        assertEquals("ok 7 null", recorder.got);

        callback.onResponse(null, Response.success("{\"code\":\"40001\",\"message\":\"登录已过期\"}"));
        assertEquals("fail 7 40001 登录已过期", recorder.got);

        // A body that is not JSON falls back to 00000 with 请求错误, the same report MyCallback gives
        // for a network failure.
        callback.onResponse(null, Response.success("<html>502</html>"));
        assertEquals("fail 7 00000 请求错误", recorder.got);

        callback.onFailure(null, new IOException("refused"));
        assertEquals("fail 7 00000 请求错误", recorder.got);
    }

    @Test
    public void myListCallbackPassesTheParsedEnvelopeOn() {
        Recorder recorder = new Recorder();
        MyListCallback<String> callback = new MyListCallback<>(8, recorder);

        callback.onResponse(null, Response.success(envelope("10000", null, "rows")));
        assertEquals("ok 8 rows", recorder.got);

        callback.onResponse(null, Response.success(envelope("20001", "无数据", null)));
        assertEquals("fail 8 20001 无数据", recorder.got);

        // A missing body also yields 00000, but this callback's message ends with a full-width
        // exclamation mark, unlike MyCallback's.
        callback.onResponse(null, Response.success((ResponseEntity<String>) null));
        assertEquals("fail 8 00000 请求错误！", recorder.got);
    }

    @Test
    public void newMyCallbackPrefersATextResultAsTheFailureMessage() {
        Recorder recorder = new Recorder();
        NewMyCallback<String> callback = new NewMyCallback<>(9, recorder);

        callback.onResponse(null, Response.success(envelope("10000", null, "done")));
        assertEquals("ok 9 done", recorder.got);

        // On failure a text result takes the place of the message; when results is null, the
        // message 失败 is reported instead.
        callback.onResponse(null, Response.success(envelope("30000", "失败", "余额不足")));
        assertEquals("fail 9 30000 余额不足", recorder.got);

        callback.onResponse(null, Response.success(envelope("30000", "失败", null)));
        assertEquals("fail 9 30000 失败", recorder.got);

        callback.onFailure(null, new IOException("refused"));
        assertEquals("fail 9 00000 请求错误！", recorder.got);
    }
}
