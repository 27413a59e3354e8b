/*
 * Stand-in for the freight platform's server, which can't be had; it is not the platform's code.
 * A small HTTP server on 127.0.0.1 that answers every path the app's Retrofit interfaces
 * (inter/*ApiService*) declare under /driver/, in the envelope the app parses: ResponseEntity
 * (code "10000" with category "info" on success, another code with message and category "error" on
 * refusal, results) and lists as ResponseListEntity (rows, total). Its state lives in memory, seeded
 * from seed.json beside this class; what the app writes is kept and shows up in later reads.
 * Payments answer as a provider whose payment never completes (unpaid), OCR as a recogniser that read
 * nothing (unless a test's ocrReads says what a picture shows), WeChat sign-in and e-signature as providers that never sign anyone in.
 */
package platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class PlatformServer {
    private static final String OK = "10000";
    private static final String REFUSED = "20001";
    private static final String EXPIRED = "40001";
    private static final String[] VALIDATED = {"avatarFile", "idCard", "drivingPhoto", "antiDrivingPhoto", "carNo", "name",
            "posidCardFile", "antiidCardFile", "driverPhoto", "roadLicenseFile", "qualificationsFile", "driverNo"};
    private static final List<String> CAR_FIELDS = Arrays.asList("carNo", "licenseCode", "licenseType", "drivingPhoto",
            "antiDrivingPhoto", "buyDate", "sortCode", "carLength", "carShape", "tonnage", "vin", "newAddress", "outYears",
            "drivingNo", "transportNo", "roadLicenseFile", "transportCertificate", "licenseFile", "roadLicenseNo");
    /** Status groups by the status the app filters with: waybill tabs, 97 complaints, 96 evaluations, d* delivery tabs. */
    private static final Map<String, int[]> GROUPS = new HashMap<>();

    static {
        GROUPS.put("1", new int[]{1, 3, 6, 13});
        GROUPS.put("2", new int[]{2, 31, 32});
        GROUPS.put("4", new int[]{4, 55, 57});
        GROUPS.put("5", new int[]{5});
        GROUPS.put("-1", new int[]{-1});
        GROUPS.put("96", new int[]{4, 5, 55, 57});
        GROUPS.put("97", new int[]{1, 2, 3, 4, 5, 6, 13, 31, 32, 55, 57});
        GROUPS.put("d0", new int[]{0, 1, 11, 111, 1111, 222});
        GROUPS.put("d1", new int[]{3, 22, 4});
        GROUPS.put("d4", new int[]{5, 6, 7});
        GROUPS.put("d-1", new int[]{-1});
    }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to refuse the request with code 20001 and the message. */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** One request: path under /driver/, query, JSON body (or form parts), the uploaded file and the caller. */
    private static class Req {
        String path;
        String base;
        Headers headers;
        Map<String, String> query = new HashMap<>();
        JSONObject body = new JSONObject();
        JSONObject user;
        byte[] file;
        String fileName;

        String str(String key) {
            String v = query.get(key);
            return v != null ? v : body.getString(key);
        }

        /** The first of the keys that is present. */
        String any(String... keys) {
            for (String key : keys) {
                if (!isEmpty(str(key))) {
                    return str(key);
                }
            }
            return null;
        }

        double dbl(String key) {
            return parse(str(key));
        }

        int num(String key, int def) {
            return isEmpty(str(key)) ? def : (int) dbl(key);
        }

        String uid() {
            return user.getString("id");
        }
    }

    private HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Map<String, Handler> mRoutes = new LinkedHashMap<>();
    private final List<String> mOpen = new ArrayList<>();
    private final Map<String, List<JSONObject>> mStore = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, String> mResetPasswords = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<String, String> mReadings = new HashMap<>();
    private final Map<Integer, JSONObject> mAreas = new HashMap<>();
    private final Random mRandom = new Random();
    private JSONObject mDict;
    private int mNextId = 1000;

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static PlatformServer start() {
        PlatformServer server = new PlatformServer();
        try {
            server.load();
            server.routes();
            server.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.mServer.createContext("/", server::serve);
            server.mServer.setExecutor(server.mExecutor);
            server.mServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("PlatformServer listening on " + server.baseUrl());
        return server;
    }

    /** The start command: serves until the process ends; the base URL is printed. */
    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdown();
    }

    /** A test's own call: the OCR reads this JSON on an uploaded picture of that file name; others read nothing. */
    public synchronized void ocrReads(String fileName, String json) {
        mReadings.put(fileName, json);
    }

    /** The last SMS code issued to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return mCodes.get(phone);
    }

    /** The new password last texted to the phone by a password reset, or null. */
    public synchronized String lastSmsPassword(String phone) {
        return mResetPasswords.get(phone);
    }

    // region HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        Object res;
        try {
            Req r = parse(ex);
            synchronized (this) {
                Handler handler = route(r.path);
                if (r.path.startsWith("files/")) {
                    res = file(r.path.substring(6));
                    type = String.valueOf(URLConnection.guessContentTypeFromName(r.path)).replace("null", "image/png");
                    status = res == null ? 404 : 200;
                    res = res == null ? new byte[0] : res;
                } else if (handler == null) {
                    status = 404;
                    res = fail("40400", "接口不存在");
                } else if (r.user == null && !mOpen.contains(r.path) && !mOpen.contains(prefixOf(r.path))) {
                    res = fail(EXPIRED, "登录已过期，请重新登录");
                } else {
                    res = handler.handle(r);
                    type = res instanceof byte[] ? "image/png" : type;
                }
            }
        } catch (Refused e) {
            res = fail(REFUSED, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            res = fail("50000", "服务器错误");
        }
        byte[] out = res instanceof byte[] ? (byte[]) res
                : JSON.toJSONString(res, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath();
        int at = path.indexOf("/driver/");
        r.path = at >= 0 ? path.substring(at + 8) : path.replaceFirst("^/", "");
        r.headers = ex.getRequestHeaders();
        r.base = "http://" + r.headers.getFirst("Host");
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                r.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String contentType = String.valueOf(r.headers.getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            multipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9), r);
        } else if (bytes.length > 0) {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            Object json;
            try {
                json = JSON.parse(text, Feature.OrderedField);
            } catch (Exception e) {
                json = text;
            }
            if (json instanceof JSONObject) {
                r.body = (JSONObject) json;
            } else {
                // A bare value such as the "1" myDemandList posts.
                r.body.put("value", json);
            }
        }
        // The app sends the logged-in driver's apiKey in this header, or in the query of an image address.
        String token = isEmpty(r.headers.getFirst("api-key")) ? r.query.get("api-key") : r.headers.getFirst("api-key");
        if (!isEmpty(token)) {
            synchronized (this) {
                r.user = find("user", mTokens.get(token));
            }
        }
        return r;
    }

    /** Keeps the form fields in the body and the file part in r.file. */
    private static void multipart(byte[] data, String boundary, Req r) {
        byte[] mark = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.UTF_8);
        int from = indexOf(data, mark, 0);
        while (from >= 0) {
            int start = from + mark.length + 2;
            int next = indexOf(data, mark, start);
            int split = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            if (next < 0) {
                break;
            }
            if (split > 0 && split < next) {
                String head = new String(data, start, split - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(data, split + 4, next - 2);
                String name = attribute(head, "name");
                if (attribute(head, "filename") != null) {
                    r.file = content;
                    r.fileName = attribute(head, "filename");
                } else if (name != null) {
                    r.body.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            from = next;
        }
    }

    private static String attribute(String head, String key) {
        for (String sep : new String[]{" ", ";"}) {
            int i = head.indexOf(sep + key + "=\"");
            if (i >= 0) {
                int s = i + key.length() + 3;
                return head.substring(s, head.indexOf('"', s));
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private String prefixOf(String path) {
        for (String key : mRoutes.keySet()) {
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return key;
            }
        }
        return null;
    }

    private Handler route(String path) {
        return mRoutes.containsKey(path) ? mRoutes.get(path) : mRoutes.get(prefixOf(path));
    }

    private byte[] file(String name) throws Exception {
        String id = name.replace(".png", "");
        return mFiles.containsKey(name) || find("oilOrder", id) == null ? mFiles.get(name) : qrPng(id);
    }

    /** The live records of a kind ("user", "waybill", "message", ...), to change as the platform's staff would. */
    public synchronized List<JSONObject> records(String kind) {
        return list(kind);
    }

    /** The live dictionaries (enums, version, contents, types). */
    public synchronized JSONObject dict() {
        return mDict;
    }

    // endregion

    // region store and helpers

    private void load() throws IOException {
        JSONObject seed;
        try (InputStream in = PlatformServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        mDict = seed.getJSONObject("dict");
        // The app package the update offer downloads: a stand-in file of 20 KB.
        mFiles.put(mDict.getJSONObject("version").getString("download"), new byte[20 * 1024]);
        indexArea(mDict.getJSONObject("area"), "", 0);
        for (String kind : seed.keySet()) {
            for (Object o : kind.equals("dict") ? new JSONArray() : seed.getJSONArray(kind)) {
                JSONObject rec = (JSONObject) o;
                for (String key : new String[]{"startArea", "endArea", "area"}) {
                    if (rec.get(key) instanceof Number) {
                        rec.put(key, area(rec.getString(key)));
                    }
                }
                if (kind.equals("waybill")) {
                    JSONObject filled = waybill(find("demand", rec.getString("bulletinId")), find("user", rec.getString("memberId")),
                            find("car", rec.getString("carId")));
                    filled.putAll(rec);
                    rec = filled;
                }
                list(kind).add(rec);
            }
        }
    }

    private void indexArea(JSONObject node, String parent, int pcode) {
        int code = node.getIntValue("areaCode");
        String full = code == 0 ? "" : parent + node.getString("areaName");
        node.put("fullAddress", full);
        node.put("pcode", pcode);
        JSONObject flat = copy(node);
        flat.remove("childItem");
        mAreas.put(code, flat);
        for (Object child : node.containsKey("childItem") ? node.getJSONArray("childItem") : new JSONArray()) {
            indexArea((JSONObject) child, full, code);
        }
    }

    private JSONObject area(String code) {
        JSONObject a = mAreas.get((int) parse(code));
        return a == null ? null : copy(a);
    }

    /** "140105" lies in "140000", "140100" and "140105"; empty or 0 takes every area. */
    private static boolean inArea(JSONObject area, String filter) {
        String prefix = String.valueOf(filter);
        while (prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        return isEmpty(filter) || filter.equals("0") || area != null && area.getString("areaCode").startsWith(prefix);
    }

    private List<JSONObject> list(String kind) {
        return mStore.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private List<JSONObject> where(String kind, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list(kind)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private List<JSONObject> mine(String kind, Req r) {
        return where(kind, o -> r.uid().equals(o.getString("memberId")));
    }

    private List<JSONObject> mine(String kind, Req r, Predicate<JSONObject> test) {
        return where(kind, o -> r.uid().equals(o.getString("memberId")) && test.test(o));
    }

    private JSONObject find(String kind, String id) {
        for (JSONObject o : list(kind)) {
            if (id != null && id.equals(o.getString("id"))) {
                return o;
            }
        }
        return null;
    }

    private JSONObject findMine(String kind, Req r, String id) {
        JSONObject o = find(kind, id);
        return o != null && r.uid().equals(o.getString("memberId")) ? o : null;
    }

    private JSONObject add(String kind, JSONObject rec) {
        rec.put("id", isEmpty(rec.getString("id")) ? newId(kind.substring(0, 1)) : rec.getString("id"));
        rec.putIfAbsent("createDt", now());
        list(kind).add(rec);
        return rec;
    }

    private String newId(String prefix) {
        return prefix + (mNextId++);
    }

    private static <T> T need(T value, String message) {
        check(value != null, message);
        return value;
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new Refused(message);
        }
    }

    private static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** Copies the keys present in the body into the record. */
    private static void putFrom(Req r, JSONObject rec, String... keys) {
        for (String key : keys) {
            if (r.body.containsKey(key)) {
                rec.put(key, r.body.get(key));
            }
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return daysAgo(0);
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static boolean in(int v, int[] set) {
        return Arrays.stream(set).anyMatch(s -> s == v);
    }

    /** Newest first; among equal times the later written first. */
    private static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("createDt"))).reversed());
        return out;
    }

    private static JSONObject ok(Object results) {
        return obj("code", OK, "message", "操作成功", "category", "info", "results", results);
    }

    private static JSONObject fail(String code, String message) {
        return obj("code", code, "message", message, "category", "error");
    }

    /** One page of rows as ResponseListEntity; pageNumber starts at 1 (0 reads as 1), no pageSize gives all. */
    private static JSONObject page(List<JSONObject> rows, Req r) {
        int size = r.num("pageSize", Math.max(1, rows.size()));
        int no = Math.max(1, r.num("pageNumber", 1));
        int from = Math.min(rows.size(), (no - 1) * size);
        List<JSONObject> part = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
        return obj("rows", part, "total", rows.size(), "empty", part.isEmpty(), "pageTools", obj("recordCount", rows.size(),
                "pageNo", no, "pageSize", size, "recordPage", (rows.size() + size - 1) / size));
    }

    private void sendCode(String phone) {
        check(!isEmpty(phone), "请输入手机号码");
        // Nothing is texted: the code is only printed to standard output and kept for lastSmsCode,
        // where a real service would send it by SMS.
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(phone, code);
        System.out.println("PlatformServer SMS to " + phone + ": 验证码 " + code);
    }

    private void checkCode(String phone, String code) {
        check(!isEmpty(code) && code.equals(mCodes.get(phone)), "验证码错误");
    }

    private JSONObject userByPhone(String phone) {
        return where("user", u -> u.getString("phone").equals(phone)).stream().findFirst().orElse(null);
    }

    private static String name(JSONObject u) {
        JSONObject d = u.getJSONObject("driver");
        return d != null && !isEmpty(d.getString("name")) ? d.getString("name") : u.getString("niceName");
    }

    private void notify(Req r, String content, String refId) {
        add("message", obj("memberId", r.uid(), "infoType", "m1", "title", "运单状态", "content", content, "registId", refId,
                "status", 0));
    }

    private JSONObject company(String idOrMember) {
        return where("company", c -> c.getString("memberId").equals(idOrMember) || c.getString("id").equals(idOrMember))
                .stream().findFirst().orElse(null);
    }

    private String fileUrl(Req r, String id) {
        return isEmpty(id) ? null : r.base + "/driver/files/" + id;
    }

    // endregion

    // region views

    private static JSONObject userView(JSONObject u) {
        JSONObject v = copy(u);
        for (String key : new String[]{"password", "payPwd", "driver", "balance", "points", "margin", "balanceYf", "balanceQf"}) {
            v.remove(key);
        }
        int hasPwd = isEmpty(u.getString("payPwd")) ? 0 : 1;
        return v.fluentPut("isPayPwd", hasPwd).fluentPut("hasExtractPwd", hasPwd).fluentPut("isBindWx", u.getIntValue("isBindWx"));
    }

    private JSONObject account(JSONObject u) {
        String uid = u.getString("id");
        return obj("id", "a" + uid, "memberId", uid, "memberCode", u.getString("phone"), "accountName", name(u),
                "subAccount", "6216" + u.getString("phone"),
                "balance", u.getDoubleValue("balance"), "points", u.getDoubleValue("points"), "margin", u.getDoubleValue("margin"),
                "balanceYf", u.getDoubleValue("balanceYf"), "balanceQf", u.getDoubleValue("balanceQf"),
                "paied", earned(uid, "5"), "paying", earned(uid, "4"), "createDt", u.getString("createDt"));
    }

    private double earned(String uid, String group) {
        return where("waybill", w -> uid.equals(w.getString("memberId")) && in(w.getIntValue("status"), GROUPS.get(group)))
                .stream().mapToDouble(w -> w.getDoubleValue("sumPrice")).sum();
    }

    /** Per-field review state as the app reads it: "1" passed, "0" under review, "-1" returned. */
    private static JSONObject validate(int status) {
        String s = status == 1 ? "1" : status == -1 ? "-1" : "0";
        JSONObject v = new JSONObject();
        for (String field : VALIDATED) {
            v.put(field, obj("status", s, "msg", s.equals("-1") ? "审核未通过" : ""));
        }
        return v;
    }

    private static JSONObject carView(JSONObject car) {
        return copy(car).fluentPut("validateMap", validate(car.getIntValue("status")))
                .fluentPut("licenseTypeText", car.getString("licenseType"));
    }

    private JSONObject defaultCar(Req r) {
        List<JSONObject> cars = mine("car", r);
        return cars.stream().filter(c -> c.getIntValue("isDefault") == 1).findFirst().orElse(cars.isEmpty() ? null : cars.get(0));
    }

    /** The driver record with its car, routes, review state and the waybills that need attention. */
    private JSONObject driverInfo(Req r) {
        JSONObject d = r.user.getJSONObject("driver");
        JSONObject info = d == null ? new JSONObject() : copy(d).fluentPut("validate", validate(d.getIntValue("status")));
        info.put("memberId", r.uid());
        info.put("phone", r.user.getString("phone"));
        JSONObject car = defaultCar(r);
        if (car != null) {
            info.put("carInfo", carView(car));
            info.put("carStatus", car.getIntValue("status"));
            for (String key : new String[]{"carNo", "carLength", "carShape", "tonnage", "vin", "drivingPhoto", "roadLicenseFile"}) {
                info.put(key, car.get(key));
            }
        }
        info.put("addressList", mine("route", r));
        for (JSONObject w : mine("waybill", r)) {
            int status = w.getIntValue("status");
            String key = status == 1 ? "start" : status == 3 ? "reject" : null;
            if (key != null) {
                info.put(key + "Num", info.getIntValue(key + "Num") + 1);
                info.put(key + "OrderId", w.getString("id"));
            }
        }
        return info;
    }

    /** A demand as listed: with its distance from the driver (location headers) and its order counts. */
    private JSONObject demandView(JSONObject d, Req r) {
        JSONObject v = copy(d);
        // The route's distance carries its start point, from which the home list measures the driver's way.
        v.put("distance", distance(d));
        double lat = parse(r.headers.getFirst("latitude"));
        double lng = parse(r.headers.getFirst("longitude"));
        if (lat != 0 && lng != 0) {
            v.put("juli", (int) metres(lat, lng, d.getDoubleValue("startLatitude"), d.getDoubleValue("startLongitude")));
        }
        List<JSONObject> orders = where("waybill", w -> d.getString("id").equals(w.getString("bulletinId")));
        v.put("canConfirm", d.getDoubleValue("residueWeight") > 0 && (r.user == null || active(r).stream()
                .noneMatch(w -> d.getString("id").equals(w.getString("bulletinId")))) ? 1 : 0);
        v.put("orderCount", orders.size());
        v.put("carryCount", orders.stream().filter(w -> w.getIntValue("status") == 5).count());
        v.put("isConfirm", r.user != null && orders.stream().anyMatch(w -> r.uid().equals(w.getString("memberId"))) ? 1 : 0);
        return v;
    }

    /** The route length with its start point, as the app's DistanceEntity reads it. */
    private static JSONObject distance(JSONObject d) {
        return copy(d.getJSONObject("distance")).fluentPut("start",
                obj("latitude", d.get("startLatitude"), "longitude", d.get("startLongitude")));
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A new waybill for the driver and car, carrying the demand's goods, route and prices. */
    private JSONObject waybill(JSONObject d, JSONObject u, JSONObject car) {
        JSONObject w = copy(d);
        for (String key : new String[]{"id", "status", "createDt", "settlementStandard", "amountOdd", "fixFeeRemark", "loseWeight"}) {
            w.remove(key);
        }
        w.put("distance", distance(d));
        JSONObject co = company(d.getString("memberId"));
        String uid = u.getString("id");
        w.fluentPut("orderNo", "YD" + mNextId).fluentPut("bulletinId", d.getString("id")).fluentPut("memberId", uid)
                .fluentPut("driverId", uid).fluentPut("driverName", name(u)).fluentPut("driverPhone", u.getString("phone"))
                .fluentPut("status", 6).fluentPut("evaluation", 0).fluentPut("isTimeout", 0)
                .fluentPut("shipperName", co == null ? "" : co.getString("name"))
                .fluentPut("reckonPayDate", co == null ? "" : "T+" + co.getString("payCycle"));
        if (car != null) {
            w.fluentPut("carId", car.getString("id")).fluentPut("driverCarNo", car.getString("carNo"));
        }
        where("card", c -> uid.equals(c.getString("memberId"))).stream().findFirst().ifPresent(c -> putCard(w, c));
        return w;
    }

    private static void putCard(JSONObject w, JSONObject card) {
        w.fluentPut("bankCardId", card.getString("id")).fluentPut("cardNo", card.getString("cardNo"))
                .fluentPut("bankName", card.getString("bankName")).fluentPut("cardName", card.getString("cardName"));
    }

    private JSONObject waybillDetail(JSONObject w, Req r) {
        JSONObject d = find("demand", w.getString("bulletinId"));
        JSONObject car = defaultCar(r);
        JSONObject res = obj("order", w, "company", d == null ? null : company(d.getString("memberId")),
                "driver", obj("memberId", r.uid(), "nickName", name(r.user), "phone", r.user.getString("phone"),
                        "carShape", car == null ? "" : car.getString("carShape"), "weight", w.getIntValue("ladingWeight"),
                        "route", mine("route", r), "evaluation", w.getIntValue("evaluation"), "orderCount", mine("waybill", r).size()));
        for (String key : new String[]{"payType", "twoPics", "reOrder", "startLatitude", "startLongitude", "endLatitude", "endLongitude"}) {
            res.put(key, w.containsKey(key) ? w.get(key) : 0);
        }
        for (String key : new String[]{"settlementStandard", "amountOdd", "fixFeeRemark", "loseWeight"}) {
            res.put(key, d == null ? null : d.getString(key));
        }
        return res;
    }

    private String shipperOf(JSONObject waybill) {
        JSONObject d = find("demand", waybill.getString("bulletinId"));
        return d == null ? null : d.getString("memberId");
    }

    private List<JSONObject> active(Req r) {
        return mine("waybill", r, w -> in(w.getIntValue("status"), GROUPS.get("1")));
    }

    private int unread(Req r, String type) {
        return mine("message", r, m -> m.getIntValue("status") == 0 && (type == null || type.equals(m.getString("infoType")))).size();
    }

    private String typeText(String dict, String value) {
        for (Object o : mDict.getJSONArray(dict)) {
            if (((JSONObject) o).getString("value").equals(value)) {
                return ((JSONObject) o).getString("text");
            }
        }
        return "";
    }

    // endregion

    private void on(String path, boolean open, Handler handler) {
        mRoutes.put(path, handler);
        if (open) {
            mOpen.add(path);
        }
    }

    /** The table: path (a trailing * takes a prefix), whether it answers without a login, handler. */
    private void routes() {
        // account
        on("account/vcode", true, r -> {
            sendCode(r.str("phone"));
            JSONObject u = userByPhone(r.str("phone"));
            return ok(u != null && !isEmpty(u.getString("recommanderPhone")));
        });
        on("sms/send/code", true, r -> {
            sendCode(r.str("phone"));
            return ok(true).fluentPut("message", "验证码已发送");
        });
        on("account/updatepsvc", false, r -> {
            check(userByPhone(r.str("phone")) == null, "该手机号已注册");
            sendCode(r.str("phone"));
            return ok(true).fluentPut("message", "验证码已发送");
        });
        on("manager/hyt/codeCheck", false, r -> {
            checkCode(isEmpty(r.str("phone")) ? r.user.getString("phone") : r.str("phone"), r.any("validateCode", "code"));
            return ok(true);
        });
        on("account/login", true, this::login);
        on("account/logout", false, r -> {
            mTokens.values().removeIf(r.uid()::equals);
            return ok(true);
        });
        on("account/rest/pwd", true, r -> {
            JSONObject u = need(userByPhone(r.str("phone")), "该手机号未注册");
            checkCode(r.str("phone"), r.str("validateCode"));
            u.put("password", String.format("%06d", mRandom.nextInt(1000000)));
            mResetPasswords.put(u.getString("phone"), u.getString("password"));
            // As with sendCode, the new password is only printed and kept for lastSmsPassword, not
            // sent by SMS.
            System.out.println("PlatformServer SMS to " + u.getString("phone") + ": 新密码 " + u.getString("password"));
            return ok(true);
        });
        on("account/update/pwd", false, r -> {
            String old = r.user.getString("password");
            check(isEmpty(old) || old.equals(r.str("pwd")), "原密码错误");
            check(!isEmpty(r.str("newPwd")) && r.str("newPwd").equals(r.str("confirmPwd")), "两次密码输入不一致");
            r.user.put("password", r.str("newPwd"));
            return ok(true);
        });
        on("user/payPwd/save", false, r -> {
            String pwd = need(r.str("newPwd"), "请设置六位密码");
            if (isEmpty(r.str("oldPwd"))) {
                checkCode(r.user.getString("phone"), r.str("validateCode"));
            } else {
                check(r.str("oldPwd").equals(r.user.getString("payPwd")), "旧密码错误");
            }
            r.user.put("payPwd", pwd);
            return ok(true);
        });
        on("account/PayPwdCheck", false, r -> {
            check(String.valueOf(r.any("payPwd", "password")).equals(r.user.getString("payPwd")), "支付密码错误");
            return ok(true);
        });
        on("account/updatephone", false, r -> {
            check(userByPhone(r.str("phone")) == null, "该手机号已注册");
            checkCode(r.str("phone"), r.str("validateCode"));
            r.user.put("phone", r.str("phone"));
            return ok(true);
        });
        on("account/cancellation", false, r -> {
            list("user").remove(r.user);
            mTokens.values().removeIf(r.uid()::equals);
            return ok(true);
        });
        on("account/easemob/register", false, r -> ok(true));
        on("account/wxAppLogin", true, r -> fail(REFUSED, "微信授权未完成"));
        on("account/wxBind", false, r -> fail(REFUSED, "微信授权未完成"));
        on("account/wxUnBind", false, r -> {
            check(r.user.getIntValue("isBindWx") > 0, "未绑定微信");
            checkCode(r.user.getString("phone"), r.str("validateCode"));
            r.user.fluentPut("isBindWx", 0).remove("wxNickName");
            return ok(true);
        });
        // Every code gets WeChat's invalid-code error 40029, whereas WeChat answers a valid code
        // with an access token and openid, so WeChat sign-in never gets past this step.
        on("sns/oauth2/*", true, r -> obj("errcode", 40029, "errmsg", "invalid code"));

        // user, wallet, points, payments
        on("user/detail", false, r -> {
            JSONObject recommander = userByPhone(String.valueOf(r.user.getString("recommanderPhone")));
            return ok(obj("isSigned", now().substring(0, 10).equals(r.user.getString("signedDate")) ? 1 : 0,
                    "detail", userView(r.user), "account", account(r.user), "recommanderPhone", r.user.getString("recommanderPhone"),
                    "recommander", recommander == null ? "" : name(recommander)));
        });
        on("user/update", false, r -> {
            putFrom(r, r.user, "niceName", "avatar", "address", "gender", "email", "birthday", "idCard");
            if (r.body.containsKey("areaCode")) {
                r.user.put("area", area(r.str("areaCode")));
            }
            return ok(userView(r.user));
        });
        on("user/signed", false, r -> {
            check(!now().startsWith(String.valueOf(r.user.getString("signedDate"))), "今日已签到");
            r.user.put("signedDate", now().substring(0, 10));
            r.user.put("points", r.user.getDoubleValue("points") + 10);
            add("flow", obj("memberId", r.uid(), "type", 2, "status", 1, "remark", "签到", "count", "10",
                    "totalCount", r.user.getDoubleValue("points")));
            return ok(account(r.user)).fluentPut("message", "签到成功，积分+10");
        });
        on("user/total", false, r -> ok(account(r.user)));
        on("manager/hyt/balance_yq", false, r -> ok(account(r.user)));
        on("user/wallet", false, this::wallet);
        on("user/flowList", false, r -> {
            int type = r.num("type", 1);
            String shipper = r.str("shipperId");
            return ok(page(newest(mine("flow", r, f -> (type == 1 || f.getIntValue("type") == type)
                    && (isEmpty(shipper) || shipper.equals(f.getString("shipperId"))))), r));
        });
        on("user/flow/detail", false, r -> {
            JSONObject f = need(findMine("flow", r, r.str("id")), "记录不存在");
            return ok(copy(f).fluentPut("createTime", f.getString("createDt")));
        });
        on("user/withdraw", false, this::withdraw);
        on("pay/create", false, r -> {
            String no = "R" + add("payOrder", obj("memberId", r.uid(), "channel", r.str("type"), "price", r.str("price"),
                    "accountType", r.str("accountType"), "status", "unpaid")).getString("id");
            if ("ali".equals(r.str("type"))) {
                // This order string carries no app_id or sign, both of which the Alipay SDK needs
                // to open a payment, so an Alipay recharge never starts a real payment.
                return ok("out_trade_no=" + no + "&total_amount=" + r.str("price") + "&subject=账户充值&trade_status=WAIT_BUYER_PAY");
            }
            // appid, partnerid and sign are empty, while the WeChat SDK checks that these fields
            // of a pay request are filled, so no WeChat payment can start from this reply.
            return ok(obj("appid", "", "partnerid", "", "prepayId", "wx" + no, "noncestr", Long.toHexString(mRandom.nextLong()),
                    "packageValue", "Sign=WXPay", "timestamp", (int) (System.currentTimeMillis() / 1000), "sign", ""));
        });
        on("pay/scanPay", false, r -> fail(REFUSED, "支付未完成"));
        on("pay/balance2Points", false, r -> fail(REFUSED, "支付未完成"));
        // My pay QR: a picture of this driver as a payee, in the form the scanner opens a transfer with.
        on("pay/receipt", false, r -> qrPng(obj("sources", "ROLE_DRIVER", "phone", r.user.getString("phone"), "name", name(r.user),
                "type", String.valueOf(r.num("type", 1)), "memberId", r.uid()).toJSONString()));

        // bank cards and payees
        on("member/bank/list", false, r -> ok(page(mine("card", r), r)));
        on("member/bank/save", false, r -> {
            JSONObject card = findMine("card", r, r.str("id"));
            if (card == null) {
                check(mine("card", r, c -> c.getString("cardNo").equals(r.str("cardNo"))).isEmpty(), "该银行卡已添加");
                card = add("card", obj("memberId", r.uid()));
            }
            putFrom(r, card, "cardNo", "cardName", "bankName", "bankLogo", "idCard", "posIdCard", "antiIdCard", "bankNo");
            return ok(card);
        });
        on("member/bank/del", false, r -> {
            JSONObject card = need(findMine("card", r, r.str("id")), "银行卡不存在");
            list("card").remove(card);
            return ok(card);
        });
        on("system/bank/verify", false, r -> {
            String no = String.valueOf(r.str("bank_card")).replace(" ", "");
            String bank = need(mDict.getJSONObject("banks").getString(no.substring(0, Math.min(6, no.length()))), "银行卡号有误");
            JSONObject existing = mine("card", r, c -> no.equals(c.getString("cardNo"))).stream().findFirst().orElse(null);
            return ok(obj("bankCard", existing, "bank", bank, "type", "借记卡", "logo", "", "tel", ""));
        });
        on("broker/list", false, r -> {
            String key = r.str("keywords");
            return ok(page(where("broker", b -> "1".equals(r.str("type")) ? r.uid().equals(b.getString("driverId"))
                    : !isEmpty(key) && (b.getString("idCard") + "," + b.getString("name") + "," + b.getString("phone")).contains(key)), r));
        });
        Handler addBroker = r -> {
            check(!isEmpty(r.str("idCard")) && !isEmpty(r.str("name")), "请填写收款人姓名和身份证号");
            check(where("broker", b -> r.str("idCard").equals(b.getString("idCard"))).isEmpty(), "该收款人已存在");
            String id = newId("b");
            return ok(add("broker", copy(r.body).fluentPut("id", id).fluentPut("memberId", id).fluentPut("driverId", r.uid())));
        };
        on("broker/add", false, addBroker);
        on("driver/broker/add", false, addBroker);

        // driver, verification, cars, routes
        on("driver/info", false, r -> ok(driverInfo(r)));
        on("driver/auth", false, r -> {
            authDriver(r);
            if (!isEmpty(r.str("carNo"))) {
                authCar(r, null);
            }
            return ok(obj("dBankCardNum", mine("card", r).size()));
        });
        on("driver/authDriver", false, r -> {
            authDriver(r);
            return ok(obj("dBankCardNum", mine("card", r).size()));
        });
        on("driver/authCar", false, r -> {
            authCar(r, findMine("car", r, r.str("id")));
            return ok(obj("dBankCardNum", mine("card", r).size()));
        });
        on("driver/mycars", false, r -> {
            List<JSONObject> cars = new ArrayList<>();
            mine("car", r).forEach(c -> cars.add(carView(c)));
            return ok(page(cars, r));
        });
        on("driver/deleteMyCar", false, r -> {
            list("car").remove(need(findMine("car", r, r.str("id")), "车辆不存在"));
            return ok(true);
        });
        on("driver/setDefaultCar", false, r -> {
            JSONObject car = need(findMine("car", r, r.str("id")), "车辆不存在");
            mine("car", r).forEach(c -> c.put("isDefault", c == car ? 1 : 0));
            return ok(true);
        });
        on("driver/overdue/driver", false, r -> {
            JSONObject d = r.user.getJSONObject("driver");
            String to = d == null ? "" : String.valueOf(d.getString("validPeriodTo"));
            check(!to.matches("\\d{4}-\\d{2}-\\d{2}") || to.compareTo(now()) >= 0, "驾驶证已过期，请及时更新");
            return ok(true);
        });
        on("driver/overdue/car", false, r -> {
            JSONObject car = defaultCar(r);
            String to = car == null ? "" : String.valueOf(car.getString("validPeriodTo"));
            check(!to.matches("\\d{4}-\\d{2}-\\d{2}") || to.compareTo(now()) >= 0, "行驶证已过期，请及时更新");
            return ok(true);
        });
        on("driver/shippers", false, r -> ok(page(list("shipper"), r)));
        on("driver/Bind", false, r -> {
            r.user.put("companyId", need(company(r.str("companyId")), "企业不存在").getString("id"));
            return ok(true);
        });
        on("user/address/list", false, r -> ok(mine("route", r)));
        on("user/address/add", false, r -> {
            JSONObject start = need(area(r.str("startAddress")), "请选择起止地区");
            JSONObject end = need(area(r.str("endAddress")), "请选择起止地区");
            check(mine("route", r, o -> o.getJSONObject("startArea").getIntValue("areaCode") == start.getIntValue("areaCode")
                    && o.getJSONObject("endArea").getIntValue("areaCode") == end.getIntValue("areaCode")).isEmpty(), "该路线已存在");
            return ok(add("route", obj("memberId", r.uid(), "startArea", start, "endArea", end, "isUsed", 0, "distance", 0)));
        });
        on("user/address/remove", false, r -> {
            list("route").remove(need(findMine("route", r, r.str("id")), "路线不存在"));
            return ok(true);
        });
        on("user/address/setUsed", false, r -> {
            JSONObject route = need(findMine("route", r, r.str("id")), "路线不存在");
            route.put("isUsed", route.getIntValue("isUsed") == 1 ? 0 : 1);
            return ok(true);
        });

        // cargo demands and waybills
        on("bulletinOrder/list", true, r -> ok(page(cargo("demand", r), r)));
        on("bulletinOrder/news", false, r -> ok(obj("addressCount", mine("route", r).size(), "processCount", active(r).size(),
                "items", page(cargo("demand", r), r))));
        on("bulletinOrder/demandDetail", false, r -> {
            JSONObject d = need(find("demand", r.any("demandId", "id")), "货源不存在");
            JSONObject res = obj("order", demandView(d, r), "company", company(d.getString("memberId")),
                    "drivers", where("waybill", w -> d.getString("id").equals(w.getString("bulletinId"))));
            for (String key : new String[]{"settlementStandard", "amountOdd", "billingCycleString", "loseWeight", "fixFeeRemark"}) {
                res.put(key, d.getString(key));
            }
            return ok(res);
        });
        on("bulletinOrder/checkDemand", false, r -> {
            JSONObject d = find("demand", r.any("id", "value"));
            return ok(obj("demand", d == null ? null : demandView(d, r)));
        });
        on("bulletinOrder/confirm", false, this::confirm);
        on("bulletinOrder/myOrderList", false, r -> {
            String status = r.any("status", "value");
            int[] group = GROUPS.get(String.valueOf(status));
            return ok(page(newest(mine("waybill", r, w -> (group == null || in(w.getIntValue("status"), group))
                    && (!"96".equals(status) || w.getIntValue("evaluation") == 0))), r));
        });
        on("bulletinOrder/myKindsOrderNum", false, r -> {
            JSONObject counts = new JSONObject();
            for (String key : new String[]{"1", "2", "4", "5", "-1"}) {
                counts.put(key, mine("waybill", r, w -> in(w.getIntValue("status"), GROUPS.get(key))).size());
            }
            return ok(counts);
        });
        on("bulletinOrder/orderDetail", false, r -> ok(waybillDetail(need(findMine("waybill", r, r.str("orderId")), "运单不存在"), r)));
        on("bulletinOrder/startOrder", false, r -> {
            JSONObject w = need(findMine("waybill", r, r.str("orderId")), "运单不存在");
            check(w.getIntValue("status") == 6, "运单当前状态不能装货");
            check(r.dbl("loadWeight") > 0, "请输入装货重量");
            check(w.getIntValue("twoPics") != 1 || !isEmpty(r.str("ladingPath")), "请上传装货单据");
            w.fluentPut("status", 1).fluentPut("isStart", 1).fluentPut("ladingWeight", r.dbl("loadWeight"))
                    .fluentPut("weight", r.dbl("loadWeight")).fluentPut("ladingPath", r.str("ladingPath")).fluentPut("loadTime", now());
            JSONObject card = findMine("card", r, r.str("bankCard"));
            if (card != null) {
                putCard(w, card);
            }
            JSONObject d = find("demand", w.getString("bulletinId"));
            if (d != null) {
                d.put("residueWeight", Math.max(0, d.getDoubleValue("residueWeight") - r.dbl("loadWeight")));
            }
            notify(r, "运单" + w.getString("orderNo") + "已装货，运输中", w.getString("id"));
            return ok(true);
        });
        on("bulletinOrder/acceptance", false, this::acceptance);
        on("bulletinOrder/uploadLadingPath", false, r -> {
            need(findMine("waybill", r, r.str("orderId")), "运单不存在").put("ladingPath", r.str("ladingPath"));
            return ok(true);
        });
        on("bulletinOrder/reuploadPath", false, r -> {
            JSONObject w = need(findMine("waybill", r, r.str("orderId")), "运单不存在");
            check(w.getIntValue("status") != -1 && w.getIntValue("status") != 6, "运单当前状态不能修改单据");
            w.put("ladingPath", isEmpty(r.any("ladingId", "ladingPath")) ? w.getString("ladingPath") : r.any("ladingId", "ladingPath"));
            if (!isEmpty(r.str("receiptId"))) {
                w.fluentPut("receiptPath", r.str("receiptId")).fluentPut("receiptDt", now());
            }
            if (r.dbl("loadWeight") > 0) {
                w.put("realWeight", r.dbl("loadWeight"));
            }
            w.put("status", w.getIntValue("status") == 3 ? 2 : w.getIntValue("status"));
            return ok(true);
        });
        on("bulletinOrder/orderCancel", false, r -> {
            JSONObject w = need(findMine("waybill", r, r.str("orderId")), "运单不存在");
            check(w.getIntValue("status") == 6 || w.getIntValue("status") == 13, "运单当前状态不能取消");
            w.fluentPut("status", -1).fluentPut("cancelRemark", r.any("cancelRemark", "remark"));
            notify(r, "运单" + w.getString("orderNo") + "已取消", w.getString("id"));
            return ok(true);
        });
        on("bulletinOrder/demandCancel", false, r -> {
            need(findMine("demand", r, r.any("demandId", "id")), "无权取消该货源").put("status", -1);
            return ok(true);
        });
        on("bulletinOrder/update_isStart.do", false, r -> {
            need(findMine("waybill", r, r.any("orderId", "id")), "运单不存在").put("isStart", r.num("isStart", 1));
            return ok(true);
        });
        on("bulletinOrder/insureUrl", false, r -> {
            JSONObject w = need(findMine("waybill", r, r.str("orderId")), "运单不存在");
            check(w.getIntValue("isInsure") == 1, "该运单未投保");
            return ok(obj("url", w.getString("insureUrl")));
        });
        on("bulletinOrder/sdkLocation", false, r -> {
            JSONObject w = need(findMine("waybill", r, r.str("orderId")), "运单不存在");
            // The last position the driver reported for the waybill.
            w.put("location", obj("latitude", r.dbl("latitude"), "longitude", r.dbl("longitude"), "type", r.str("type"), "time", now()));
            return ok(obj("shippingNoteNumber", w.getString("orderNo"), "serialNumber", "0000",
                    "startCountrySubdivisionCode", w.getJSONObject("startArea").getString("areaCode"),
                    "endCountrySubdivisionCode", w.getJSONObject("endArea").getString("areaCode"),
                    "startLatitude", w.get("startLatitude"), "startLongitude", w.get("startLongitude"),
                    "endLatitude", w.get("endLatitude"), "endLongitude", w.get("endLongitude"),
                    "startLocationText", w.getString("startAddress"), "endLocationText", w.getString("endAddress")));
        });

        // e-contracts: the signing provider never completes
        on("driver/contract", false, r -> contract(r, "运输合同"));
        on("driver/getCollectionContract", false, r -> contract(r, "代收款协议"));
        on("bulletinOrder/getContract", false, r -> {
            JSONObject c = need(find("contract", r.str("contractCode")), "合同不存在");
            return ok(obj("id", c.getString("id"), "contractCode", c.getString("id"), "status", c.getIntValue("status"), "createDt", c.getString("createDt"),
                    "updateDt", c.getString("createDt"), "isDelete", 0));
        });

        // legacy delivery orders
        on("order/list", true, r -> ok(page(cargo("delivery", r), r)));
        on("order/news", false, r -> ok(obj("addressCount", mine("route", r).size(), "processCount", active(r).size(),
                "results", page(cargo("delivery", r), r))));
        on("order/detail", false, r -> {
            JSONObject o = need(find("delivery", r.str("orderId")), "订单不存在");
            return ok(obj("order", o, "company", company(o.getString("memberId"))));
        });
        on("order/confirm", false, this::deliveryConfirm);
        on("order/receive", false, r -> {
            JSONObject o = myDelivery(r);
            check(o.getIntValue("status") == 3 || o.getIntValue("status") == 22, "订单当前状态不能接货");
            o.put("status", 4);
            return ok(true);
        });
        on("order/acceptance", false, r -> {
            JSONObject o = myDelivery(r);
            check(o.getIntValue("status") == 4, "订单当前状态不能签收");
            putFrom(r, o, "signPath", "receiptPaths", "bankCard", "eval_driver");
            o.fluentPut("status", 5).fluentPut("endTime", now());
            return ok(true);
        });
        on("order/log/create", false, r -> ok(true));
        on("order/mylist", false, r -> {
            int[] group = GROUPS.get("d" + r.str("status"));
            return ok(page(newest(where("delivery", o -> r.uid().equals(o.getString("driverId"))
                    && (group == null || in(o.getIntValue("status"), group)))), r));
        });
        on("order/historyData", false, r -> {
            List<JSONObject> done = where("delivery", o -> r.uid().equals(o.getString("driverId")) && o.getIntValue("status") >= 5
                    && String.valueOf(o.getString("endTime")).startsWith(String.valueOf(r.str("date"))));
            return ok(obj("carryCount", done.size(), "totalPrice", done.stream().mapToLong(o -> o.getLongValue("totalPrice")).sum()));
        });

        // shippers and companies
        on("enterprise/datail", false, r -> {
            JSONObject co = need(company(r.str("companyId")), "企业不存在");
            String member = co.getString("memberId");
            List<JSONObject> open = new ArrayList<>();
            where("demand", d -> member.equals(d.getString("memberId")) && d.getIntValue("status") == 0).forEach(d -> open.add(demandView(d, r)));
            JSONObject detail = copy(co).fluentPut("isFollow", following(r, member) == null ? 0 : 1)
                    .fluentPut("carryOrder", where("waybill", w -> member.equals(shipperOf(w)) && w.getIntValue("status") == 5).size())
                    .fluentPut("historyOrder", where("waybill", w -> member.equals(shipperOf(w))).size())
                    .fluentPut("orderCount", where("demand", d -> member.equals(d.getString("memberId"))).size());
            return ok(obj("datail", detail, "orders", page(newest(open), r)));
        });
        on("enterprise/follow", false, r -> {
            String member = need(company(r.str("ownerId")), "企业不存在").getString("memberId");
            JSONObject f = following(r, member);
            if (f != null) {
                list("follow").remove(f);
                return ok(false).fluentPut("message", "已取消关注");
            }
            add("follow", obj("memberId", r.uid(), "ownerId", member));
            return ok(true).fluentPut("message", "关注成功");
        });
        on("enterprise/follow/list", false, r -> {
            List<JSONObject> rows = new ArrayList<>();
            mine("follow", r).forEach(f -> rows.add(copy(company(f.getString("ownerId"))).fluentPut("isFollow", 1)));
            return ok(page(rows, r));
        });
        on("enterprise/search", false, r -> {
            String key = String.valueOf(r.any("phone", "name"));
            return ok(page(where("company", c -> c.getString("contactPhone").equals(key) || c.getString("name").contains(key)), r));
        });
        on("enterprise/myOwner", false, r ->
                ok(copy(need(company(String.valueOf(r.user.getString("companyId"))), "尚未绑定企业")).fluentPut("isBind", 1)));

        // complaints and evaluations
        on("complaint/type_list", true, r -> ok(mDict.getJSONArray("complaintTypes")));
        on("complaint/add", false, this::complaint);
        on("complaint/history_list", false, r -> ok(page(newest(mine("complaint", r)), r)));
        on("complaint/cover_list", false, r -> ok(page(newest(where("complaint",
                c -> r.uid().equals(c.getString("driverId")) && !r.uid().equals(c.getString("posterId")))), r)));
        on("complaint/info", false, r -> {
            JSONObject c = need(find("complaint", r.str("id")), "申诉不存在");
            check(r.uid().equals(c.getString("driverId")) || r.uid().equals(c.getString("posterId")), "申诉不存在");
            return ok(copy(c).fluentPut("additionalImgFile", fileUrl(r, c.getString("additionalImg"))));
        });
        on("evaluate/add", false, r -> {
            JSONObject w = need(findMine("waybill", r, r.str("orderId")), "运单不存在");
            check(in(w.getIntValue("status"), GROUPS.get("96")), "该运单暂不能评价");
            check(w.getIntValue("evaluation") == 0, "该运单已评价");
            int level = Math.max(1, r.num("level", 5));
            JSONObject co = company(String.valueOf(shipperOf(w)));
            w.put("evaluation", level);
            add("comment", obj("memberId", r.uid(), "memberName", name(r.user), "userId", shipperOf(w),
                    "userName", co == null ? "" : co.getString("name"), "phone", r.user.getString("phone"), "orderId", w.getString("id"),
                    "orderNo", w.getString("orderNo"), "content", r.str("content"), "level", level));
            return ok(true);
        });
        on("evaluate/list", false, r -> ok(page(newest(where("comment", c -> r.uid().equals(c.getString("userId")))), r)));
        on("evaluate/publishList", false, r -> ok(page(newest(mine("comment", r)), r)));

        // messages and feedback
        on("message/list", false, r -> {
            String type = r.str("infoType");
            JSONObject page = page(newest(mine("message", r, m -> isEmpty(type) || type.equals(m.getString("infoType")))), r);
            page.getJSONArray("rows").forEach(m -> ((JSONObject) m).put("status", 1));
            return ok(page);
        });
        on("message/count", false, r -> ok(obj("count", unread(r, null), "conduct", active(r).size(),
                "dBankCardNum", mine("card", r).size(), "complete", mine("waybill", r, w -> w.getIntValue("status") == 5).size(),
                "pending", mine("waybill", r, w -> in(w.getIntValue("status"), GROUPS.get("4"))).size())));
        on("message/latestNews", false, r -> {
            JSONObject res = new JSONObject();
            for (String[] kind : new String[][]{{"m1", "order"}, {"m2", "input"}, {"m3", "notice"}}) {
                List<JSONObject> rows = newest(mine("message", r, m -> kind[0].equals(m.getString("infoType"))));
                res.put(kind[1] + "Mes", rows.isEmpty() ? null : rows.get(0));
                res.put(kind[1] + "MesNum", unread(r, kind[0]));
            }
            return ok(res);
        });
        on("system/feedback/type_list", true, r -> ok(mDict.getJSONArray("feedbackTypes")));
        on("system/feedback/add", false, r -> {
            check(!isEmpty(r.str("feedbackContent")), "请填写反馈内容");
            return ok(add("feedback", obj("memberId", r.uid(), "posterId", r.uid(), "phone", r.user.getString("phone"), "status", "0",
                    "replyPeople", 1, "feedbackContent", r.str("feedbackContent"), "feebackType", r.str("feebackType"),
                    "feedbackTypeStr", typeText("feedbackTypes", r.str("feebackType")), "additionalImg", r.str("additionalImg"),
                    "additionalImgUrl", fileUrl(r, r.str("additionalImg")), "feedbackReplyDtoList", new JSONArray())));
        });
        on("system/feedback/history_list", false, r -> ok(page(newest(mine("feedback", r)), r)));
        on("system/feedback_reply/info", false, r ->
                ok(page(Collections.singletonList(need(findMine("feedback", r, r.str("id")), "反馈不存在")), r)));
        on("system/feedback/continue", false, r -> {
            JSONObject f = need(findMine("feedback", r, r.str("feedbackId")), "反馈不存在");
            check(!isEmpty(r.str("replyContent")), "请填写内容");
            f.getJSONArray("feedbackReplyDtoList").add(obj("id", newId("y"), "posterId", r.uid(), "replyPeople", 1,
                    "phone", r.user.getString("phone"), "replyContent", r.str("replyContent"), "additionalImg", r.str("additionalImg"),
                    "additionalImgUrl", fileUrl(r, r.str("additionalImg")), "createDt", now()));
            return ok(true);
        });

        // shops and fuel: manual and QR fuel payments stay unpaid
        on("shop/list", true, r -> {
            String type = r.str("type");
            String q = String.valueOf(r.any("q"));
            double lat = parse(r.headers.getFirst("latitude"));
            double lng = parse(r.headers.getFirst("longitude"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : where("shop", s -> (isEmpty(type) || "-1".equals(type) || type.equals(s.getString("type")))
                    && (q.equals("null") || (s.getString("shopName") + s.getString("address")).contains(q)))) {
                long m = lat == 0 && lng == 0 ? 0 : (long) metres(lat, lng, s.getDoubleValue("latitude"), s.getDoubleValue("longitude"));
                rows.add(copy(s).fluentPut("distance", obj("distance", m)));
            }
            rows.sort(Comparator.comparingLong(s -> s.getJSONObject("distance").getLongValue("distance")));
            return ok(page(rows, r));
        });
        on("product/list", true, r -> ok(page(where("product", p -> p.getString("shopId").equals(r.str("shopId"))), r)));
        on("manager/hyt/oilGasList", false, r -> {
            String stationType = "1".equals(r.str("type")) ? "2" : "0";
            String q = String.valueOf(r.any("stationName"));
            JSONObject page = page(where("station", s -> stationType.equals(s.getString("stationType"))
                    && (q.equals("null") || s.getString("stationName").contains(q))), r);
            JSONObject res = obj("total", page.get("total"), "pageNum", r.num("pageNumber", 1), "list", page.get("rows"));
            // The oil home screen reads this reply's data, not its results.
            return ok(res).fluentPut("data", res);
        });
        on("manager/hyt/oilGasInfo", false, r -> ok(need(find("station", r.any("stationId", "id")), "油站不存在")));
        on("manager/hyt/quickCreate", false, r -> {
            need(find("station", r.str("stationId")), "油站不存在");
            check(r.dbl("operateMoney") > 0, "请输入支付金额");
            check(r.dbl("operateMoney") <= r.user.getDoubleValue("1".equals(r.str("type")) ? "balanceQf" : "balanceYf"), "余额不足");
            return ok(add("oilOrder", copy(r.body).fluentPut("memberId", r.uid()).fluentPut("status", "unpaid")).getString("id"));
        });
        on("manager/hyt/createQr", false, r -> {
            check(r.dbl("operateMoney") > 0, "余额不足");
            JSONObject order = add("oilOrder", obj("memberId", r.uid(), "operateMoney", r.str("operateMoney"), "type", r.str("type"),
                    "status", "unpaid"));
            return ok(fileUrl(r, order.getString("id") + ".png"));
        });
        on("manager/hyt/quickPay", false, r -> fail(REFUSED, "支付未完成"));
        on("manager/hyt/confirmQr", false, r -> fail(REFUSED, "支付未完成"));
        on("hyt/get_push", false, r -> {
            // The station's payment of a QR order is pushed once the order is paid (a test's own call marks it paid).
            JSONObject o = find("oilOrder", r.str("orderId"));
            return ok(o == null || !"paid".equals(o.getString("status")) ? null : obj("id", "p" + o.getString("id"),
                    "orderId", o.getString("id"), "type", "ORDER_CREATION", "createDt", now(), "content", JSON.toJSONString(
                            obj("orderNo", o.getString("id"), "operateMoney", o.get("operateMoney"), "realMoney", o.get("realMoney")))));
        });

        // dictionaries, contents, version, area tree
        on("system/content/mapToList/*", true, r -> {
            JSONArray list = mDict.getJSONObject("enums").getJSONArray(r.path.replaceAll(".*/|\\.json$", ""));
            // The version's download names a file served here.
            JSONObject version = copy(mDict.getJSONObject("version"));
            version.put("download", fileUrl(r, version.getString("download")));
            return ok(list == null ? new JSONArray() : list).fluentPut("version", version);
        });
        on("system/content/get/*", true, r ->
                ok(need(mDict.getJSONObject("contents").getString(r.path.replaceAll(".*/|\\.json$", "")), "暂无配置")));
        on("area/tree", true, r -> ok(mDict.getJSONObject("area")));

        // uploads and OCR (a recogniser that reads nothing unless a test says what a picture shows)
        Handler upload = r -> {
            need(r.file, "请选择文件");
            String name = String.valueOf(r.fileName);
            String id = newId("f") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            mFiles.put(id, r.file);
            mReadings.put(id, mReadings.get(name));
            return ok(obj("id", id, "url", fileUrl(r, id), "imgId", id));
        };
        on("system/upload/file", false, upload);
        on("system/upload/auth/file", false, upload);
        on("system/upload/cardDiscern*", false, r -> {
            String read = mReadings.get(r.path.replaceAll("^.*/cardDiscernUrl/[^/]*/|/\\.do$", ""));
            return read == null ? fail(REFUSED, "OCR识别失败") : ok(read);
        });
    }

    // region bigger handlers

    private Object login(Req r) {
        String phone = r.str("phone");
        String code = r.str("validateCode");
        JSONObject u = userByPhone(String.valueOf(phone));
        boolean byCode = !isEmpty(code);
        // One-tap login (BindType 1, no code or password) trusts the number the device reported.
        boolean byDevice = "1".equals(r.str("BindType")) && !byCode && isEmpty(r.str("password"));
        if (isEmpty(phone) || !byDevice && (byCode ? !code.equals(mCodes.get(phone))
                : u == null || !String.valueOf(r.str("password")).equals(u.getString("password")))) {
            // The login screen shows the message only when results is the empty object.
            return fail(REFUSED, byCode ? "验证码错误" : "账号或密码错误").fluentPut("results", new JSONObject());
        }
        if (u == null) {
            u = add("user", obj("phone", phone, "niceName", "司机" + phone.substring(Math.max(0, phone.length() - 4)),
                    "recommanderPhone", r.any("recommanderNo"), "balance", 0, "points", 0));
        }
        if (byCode && !isEmpty(r.str("password"))) {
            u.put("password", r.str("password"));
        }
        String token = Long.toHexString(mRandom.nextLong()) + Long.toHexString(mRandom.nextLong());
        String apiKey = Long.toHexString(mRandom.nextLong());
        mTokens.put(token, u.getString("id"));
        mTokens.put(apiKey, u.getString("id"));
        return ok(obj("phone", phone, "uid", u.getString("id"), "apiKey", apiKey, "apiSecurity", Long.toHexString(mRandom.nextLong()),
                "refreshToken", token, "realName", name(u), "avatar", u.getString("avatar"), "BindType", "1"));
    }

    private Object wallet(Req r) {
        double[] sums = new double[4];
        String week = daysAgo(7);
        String lastWeek = daysAgo(14);
        for (JSONObject w : mine("waybill", r)) {
            String at = w.getString("createDt");
            sums[at.compareTo(week) >= 0 ? 0 : 1] += at.compareTo(lastWeek) >= 0 ? 1 : 0;
        }
        for (JSONObject f : mine("flow", r, f -> !f.getString("count").startsWith("-"))) {
            String at = f.getString("createDt");
            sums[at.compareTo(week) >= 0 ? 2 : 3] += at.compareTo(lastWeek) >= 0 ? parse(f.getString("count")) : 0;
        }
        List<JSONObject> invited = where("user", u -> r.user.getString("phone").equals(u.getString("recommanderPhone")));
        long authed = invited.stream().filter(u -> u.getJSONObject("driver") != null
                && u.getJSONObject("driver").getIntValue("status") == 1).count();
        return ok(obj("payed", money(earned(r.uid(), "5")), "paying", money(earned(r.uid(), "4")),
                "balance", money(r.user.getDoubleValue("balance")), "week", String.valueOf((int) sums[0]),
                "lastWeek", String.valueOf((int) sums[1]), "weekIn", money(sums[2]), "lastWeekIn", money(sums[3]),
                "recommand", String.valueOf(invited.size()), "recommandAuthedUser", authed,
                "recommandUnauthUser", invited.size() - authed, "recommand_pic", ""));
    }

    /** A withdrawal is refused with the app's codes (90092 no password, 10001 a blocking record) or booked as pending. */
    private Object withdraw(Req r) {
        JSONObject u = r.user;
        if (isEmpty(u.getString("payPwd"))) {
            return fail("90092", "支付密码未设置");
        }
        JSONObject d = u.getJSONObject("driver");
        JSONObject car = defaultCar(r);
        JSONObject rejected = mine("waybill", r, w -> w.getIntValue("status") == 3).stream().findFirst().orElse(null);
        JSONObject block = d == null || d.getIntValue("status") == -1 ? obj("content", "您的司机信息未通过审核，请完善后再提现", "type", "driver")
                : car != null && car.getIntValue("status") == -1 ? obj("content", "您的车辆信息被打回，请重新认证", "type", "car")
                : rejected != null ? obj("content", "运单" + rejected.getString("orderNo") + "的回单被拒，请重新上传", "type", "order",
                "refId", rejected.getString("id")) : null;
        if (block != null) {
            return fail("10001", "提现受限").fluentPut("results", block.fluentPut("title", "提现受限"));
        }
        JSONObject card = need(findMine("card", r, r.str("bankCardId")), "请选择银行卡");
        double amount = r.dbl("amount");
        check(String.valueOf(r.str("password")).equals(u.getString("payPwd")), "支付密码错误");
        check(amount > 0 && amount <= u.getDoubleValue("balance"), "余额不足");
        u.put("balance", u.getDoubleValue("balance") - amount);
        add("flow", obj("memberId", r.uid(), "type", 4, "status", 0, "remark", "提现", "remark2", "处理中", "count", "-" + money(amount),
                "totalCount", u.getDoubleValue("balance"), "payNo", "W" + mNextId, "cardNo", card.getString("cardNo"),
                "blankId", card.getString("id"), "shipperId", r.str("shipperId")));
        return ok(true).fluentPut("message", "提现申请已提交");
    }

    /** A submitted driver record waits for review (status 2); nobody reviews it here. */
    private void authDriver(Req r) {
        JSONObject d = r.user.getJSONObject("driver");
        if (d == null) {
            d = obj("id", newId("d"), "createDt", now());
            r.user.put("driver", d);
        }
        for (String key : r.body.keySet()) {
            if (!key.equals("id") && !key.equals("memberId") && !key.equals("status") && !CAR_FIELDS.contains(key)) {
                d.put(key, r.body.get(key));
            }
        }
        d.put("status", 2);
    }

    /** A submitted car waits for review (status 2, which already may take orders). */
    private void authCar(Req r, JSONObject car) {
        if (car == null) {
            car = mine("car", r, c -> c.getString("carNo").equals(r.str("carNo"))).stream().findFirst()
                    .orElseGet(() -> add("car", obj("memberId", r.uid(), "isDefault", defaultCar(r) == null ? 1 : 0)));
        }
        putFrom(r, car, CAR_FIELDS.toArray(new String[0]));
        car.put("status", 2);
    }

    /** Open demands (or delivery orders) filtered by areas, car, goods, keyword and price, sorted by the rule. */
    private List<JSONObject> cargo(String kind, Req r) {
        String goods = r.str("goodsType");
        String keyword = String.valueOf(r.any("keyword"));
        String[] price = String.valueOf(r.str("price")).split("-");
        double max = price.length > 1 ? parse(price[1]) : 0;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : list(kind)) {
            double unit = o.getDoubleValue(kind.equals("demand") ? "unitPrice" : "price");
            int status = o.getIntValue("status");
            if ((status == 0 || (kind.equals("delivery") && status == 2)) && inArea(o.getJSONObject("startArea"), r.str("startArea"))
                    && inArea(o.getJSONObject("endArea"), r.str("endArea")) && matches(o.getString("carLength"), r.str("carLength"))
                    && matches(o.getString("carShape"), r.str("carShape"))
                    && (isEmpty(goods) || ("," + goods + ",").contains("," + o.getString("goodsType") + ","))
                    && (keyword.equals("null") || (o.getString("goodsName") + o.getString("goodsType") + o.getString("startTag")
                    + o.getString("endTag") + o.getString("startAddress") + o.getString("endAddress")).contains(keyword))
                    && unit >= parse(price[0]) && (max <= 0 || unit <= max)) {
                rows.add(kind.equals("demand") ? demandView(o, r) : o);
            }
        }
        rows = newest(rows);
        if ("2".equals(r.str("sortRule"))) {
            rows.sort(Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("unitPrice") + o.getDoubleValue("price")).reversed());
        } else if ("3".equals(r.str("sortRule"))) {
            rows.sort(Comparator.comparingInt(o -> o.getIntValue("juli") == 0 ? Integer.MAX_VALUE : o.getIntValue("juli")));
        }
        return rows;
    }

    private static boolean matches(String value, String filter) {
        return isEmpty(filter) || isEmpty(value) || ("," + filter + ",").contains("," + value + ",");
    }

    private JSONObject following(Req r, String ownerId) {
        return mine("follow", r, f -> f.getString("ownerId").equals(ownerId)).stream().findFirst().orElse(null);
    }

    /** Takes a demand: a new waybill awaiting loading. The reply carries the dialog the app shows. */
    private Object confirm(Req r) {
        JSONObject d = need(find("demand", r.str("demandId")), "该货源已失效");
        check(d.getIntValue("status") == 0 && d.getDoubleValue("residueWeight") > 0, "该货源已失效");
        JSONObject driver = r.user.getJSONObject("driver");
        check(driver != null && driver.getIntValue("status") == 1, "请先完成实名认证");
        JSONObject car = need(isEmpty(r.str("carId")) ? defaultCar(r) : findMine("car", r, r.str("carId")), "请选择车辆");
        check(car.getIntValue("status") != -1, "该车辆被打回，暂不能接单!");
        for (JSONObject w : active(r)) {
            check(!d.getString("id").equals(w.getString("bulletinId")), "您已接过该货源，请先完成运单" + w.getString("orderNo"));
        }
        if (d.getIntValue("needContract") == 1 && !signed(r, d.getString("memberId"), "运输合同")) {
            return fail("10001", "请先签署运输合同").fluentPut("results", d.getString("memberId"));
        }
        JSONObject w = waybill(d, r.user, car).fluentPut("addOrderType", r.num("addOrderType", 1));
        if (!isEmpty(r.str("standards"))) {
            w.fluentPut("standards", r.str("standards")).fluentPut("unitPrice", r.dbl("price"));
        }
        add("waybill", w);
        notify(r, "接单成功，请按时装货，运单号：" + w.getString("orderNo"), w.getString("id"));
        boolean hasCard = !mine("card", r).isEmpty();
        return ok(obj("content", "接单成功，运单号" + w.getString("orderNo") + (hasCard ? "，请按时到达装货地装货" : "，请先绑定收款银行卡"),
                "navigateBtn", "返回首页", "positiveBtn", hasCard ? "去查看" : "去绑定", "id", w.getString("id")));
    }

    /** Reports unloading: receipts and weight are kept and the waybill waits for the shipper's review. */
    private Object acceptance(Req r) {
        JSONObject w = need(findMine("waybill", r, r.str("orderId")), "运单不存在");
        check(w.getIntValue("status") == 1 || w.getIntValue("status") == 3, "运单当前状态不能上传回单");
        check(w.getIntValue("receiptMust") != 1 || !isEmpty(r.any("receiptPath")) || !isEmpty(w.getString("receiptPath")), "请上传卸货磅单！");
        JSONObject card = findMine("card", r, r.str("bankCard"));
        JSONObject payee = find("broker", r.str("carrierMemberId"));
        check(w.getIntValue("payType") != 0 || card != null || !isEmpty(w.getString("bankCardId")), "请选择收款银行卡");
        if (card != null) {
            putCard(w, card);
        }
        if (payee != null) {
            w.fluentPut("carrierMemberId", payee.getString("memberId")).fluentPut("carrierName", payee.getString("name"))
                    .fluentPut("carrierIdCard", payee.getString("idCard"));
        }
        if (payee != null && w.getIntValue("payType") == 1 && !signed(r, null, "代收款协议")) {
            return fail("10002", "请先签署代收款协议");
        }
        putFrom(r, w, "ladingPath", "receiptPath");
        double weight = r.dbl("loadWeight") > 0 ? r.dbl("loadWeight") : w.getDoubleValue("ladingWeight");
        w.fluentPut("receiptWeight", weight).fluentPut("realWeight", weight).fluentPut("receiptDt", now()).fluentPut("status", 2)
                .fluentPut("sumPrice", Math.round(weight * w.getDoubleValue("unitPrice") * 100) / 100.0);
        notify(r, "运单" + w.getString("orderNo") + "回单已上传，等待货主审核", w.getString("id"));
        return ok(true);
    }

    private Object complaint(Req r) {
        check(!isEmpty(r.str("complaintContent")) && !isEmpty(r.str("complaintType")), "请选择申诉类型并填写内容");
        JSONObject c = obj("memberId", r.uid(), "posterId", r.uid(), "complainant", 1, "status", 0,
                "complaintType", r.num("complaintType", 0), "complaintTypeStr", typeText("complaintTypes", r.str("complaintType")),
                "complaintContent", r.str("complaintContent"), "additionalImg", r.str("additionalImg"),
                "additionalImgFile", fileUrl(r, r.str("additionalImg")), "driverId", r.uid(), "driverName", name(r.user),
                "driverPhone", r.user.getString("phone"));
        JSONObject w = findMine("waybill", r, r.str("orderId"));
        if (w != null) {
            for (String key : new String[]{"orderNo", "startArea", "endArea", "startTag", "endTag"}) {
                c.put(key, w.get(key));
            }
            c.fluentPut("orderId", w.getString("id")).fluentPut("carNo", w.getString("driverCarNo"))
                    .fluentPut("price", money(w.getDoubleValue("sumPrice"))).fluentPut("receiptDate", w.getString("receiptDt"))
                    .fluentPut("addressConfirm", w.getString("startAddress")).fluentPut("addressUnload", w.getString("endAddress"))
                    .fluentPut("distance", w.containsKey("distance") ? w.getJSONObject("distance").getLongValue("distance") : 0);
        }
        return ok(add("complaint", c));
    }

    /** Whether the driver's contract of this title (with this shipper, if given) was signed at the provider (status 1). */
    private boolean signed(Req r, String shipperId, String title) {
        return !mine("contract", r, c -> title.equals(c.getString("title")) && c.getIntValue("status") == 1
                && (shipperId == null || shipperId.equals(c.getString("shipperId")))).isEmpty();
    }

    private Object contract(Req r, String title) {
        String id = add("contract", obj("memberId", r.uid(), "shipperId", r.str("shipperId"), "title", title, "status", 0)).getString("id");
        String page = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + title + "</h3><p>合同编号：" + id + "</p><p>签署人："
                + name(r.user) + "</p><p>等待签署</p></body></html>";
        mFiles.put("contract-" + id + ".html", page.getBytes(StandardCharsets.UTF_8));
        return ok(obj("url", fileUrl(r, "contract-" + id + ".html"), "contractCode", id, "neeSign", 1));
    }

    private JSONObject myDelivery(Req r) {
        JSONObject o = need(find("delivery", r.str("orderId")), "订单不存在");
        check(r.uid().equals(o.getString("driverId")), "订单不存在");
        return o;
    }

    /** Legacy delivery orders: 1 takes an open order (then waits for the owner) or accepts an assigned one, -1 declines. */
    private Object deliveryConfirm(Req r) {
        JSONObject o = need(find("delivery", r.str("orderId")), "订单不存在");
        int status = o.getIntValue("status");
        boolean assigned = r.uid().equals(o.getString("driverId")) && (status == 1 || status == 11 || status == 1111);
        if (r.num("status", 1) == -1) {
            check(assigned, "订单当前状态不能拒绝");
            o.put("status", 0);
            o.remove("driverId");
        } else {
            check(status == 0 || status == 2 || assigned, "订单已被接走");
            o.fluentPut("status", assigned ? 3 : 111).fluentPut("driverId", r.uid());
            o.put("price", r.dbl("price") > 0 ? r.dbl("price") : o.get("price"));
        }
        return ok(true);
    }

    // endregion

    /** A QR code of the text as a grey-scale PNG. */
    private static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < m.getHeight(); y++) {
            raw.write(0);
            for (int x = 0; x < m.getWidth(); x++) {
                raw.write(m.get(x, y) ? 0 : 255);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(m.getWidth());
        h.writeInt(m.getHeight());
        h.write(new byte[]{8, 0, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
