/*
 * Stand-in for the freight platform's server, which can't be had; it is not the platform's code.
 * A small HTTP server on 127.0.0.1 that answers every path the app's Retrofit interfaces
 * (inter/*ApiService*) declare under /driver/, in the envelope the app parses: ResponseEntity
 * (code "10000" with category "info" on success, another code with message and category "error" on
 * refusal, results) and lists as ResponseListEntity (rows, total). Its state lives in memory, seeded
 * from seed.json beside this class; what the app writes is kept and shows up in later reads.
 * Payments answer as a provider whose payment never completes (unpaid), OCR as a recogniser that read
 * nothing, WeChat sign-in and e-signature as providers that never sign anyone in.
 */
package platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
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
    private static final String[] CAR_FIELDS = {"carNo", "licenseCode", "licenseType", "drivingPhoto", "antiDrivingPhoto",
            "buyDate", "sortCode", "carLength", "carShape", "tonnage", "vin", "newAddress", "outYears", "drivingNo",
            "transportNo", "roadLicenseFile", "transportCertificate", "licenseFile", "roadLicenseNo", "vehicleClass"};
    /** Waybill status groups by the status the app filters with (tabs, complaints 97, evaluations 96). */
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

    private static class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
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

        double dbl(String key) {
            try {
                return Double.parseDouble(str(key).trim());
            } catch (Exception e) {
                return 0;
            }
        }

        int num(String key, int def) {
            String v = str(key);
            return isEmpty(v) ? def : (int) dbl(key);
        }

        String uid() {
            return user.getString("id");
        }
    }

    private HttpServer mServer;
    private final Map<String, Route> mRoutes = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> mStore = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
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
            server.mServer.setExecutor(Executors.newCachedThreadPool());
            server.mServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("PlatformServer listening on " + server.baseUrl());
        return server;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The last SMS code issued to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return mCodes.get(phone);
    }

    // region HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        Object res;
        try {
            Req r = parse(ex);
            if (r.path.startsWith("files/")) {
                res = file(r.path.substring(6));
                type = r.path.endsWith(".html") ? "text/html;charset=UTF-8" : "image/png";
                if (res == null) {
                    status = 404;
                    res = new byte[0];
                }
            } else {
                Route route = route(r.path);
                if (route == null) {
                    status = 404;
                    res = fail("40400", "接口不存在");
                } else {
                    synchronized (this) {
                        if (!route.open && r.user == null) {
                            res = fail(EXPIRED, "登录已过期，请重新登录");
                        } else {
                            res = route.handler.handle(r);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            res = fail("50000", "服务器错误");
        }
        byte[] out = res instanceof byte[] ? (byte[]) res
                : JSON.toJSONString(res, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res instanceof byte[] ? type : "application/json;charset=UTF-8");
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
                r.body.put("value", json);
            }
        }
        String token = r.headers.getFirst("token");
        if (isEmpty(token)) {
            token = r.headers.getFirst("Authorization");
        }
        if (isEmpty(token)) {
            token = r.headers.getFirst("apiKey");
        }
        if (isEmpty(token)) {
            token = r.query.get("token");
        }
        if (!isEmpty(token)) {
            synchronized (this) {
                r.user = find("user", mTokens.get(token.replaceFirst("^Bearer ", "").trim()));
            }
        }
        return r;
    }

    /** Keeps the form fields in the body and the first file part in r.file. */
    private static void multipart(byte[] data, String boundary, Req r) {
        byte[] mark = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.UTF_8);
        int from = indexOf(data, mark, 0);
        while (from >= 0) {
            int start = from + mark.length + 2;
            int next = indexOf(data, mark, start);
            if (next < 0) {
                break;
            }
            int split = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            if (split > 0 && split < next) {
                String head = new String(data, start, split - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(data, split + 4, next - 2);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    r.file = content;
                    r.fileName = fileName;
                } else if (name != null) {
                    r.body.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            from = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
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

    private Route route(String path) {
        Route route = mRoutes.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> e : mRoutes.entrySet()) {
                String key = e.getKey();
                if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                    return e.getValue();
                }
            }
        }
        return route;
    }

    private synchronized byte[] file(String name) throws Exception {
        byte[] data = mFiles.get(name);
        if (data == null && name.endsWith(".png") && find("oilOrder", name.substring(0, name.length() - 4)) != null) {
            data = qrPng(name.substring(0, name.length() - 4));
        }
        return data;
    }

    // endregion

    // region store and helpers

    private void load() throws IOException {
        JSONObject seed;
        try (InputStream in = PlatformServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        mDict = seed.getJSONObject("dict");
        indexArea(mDict.getJSONObject("area"), "", 0);
        for (String kind : seed.keySet()) {
            if (kind.equals("dict")) {
                continue;
            }
            for (Object o : seed.getJSONArray(kind)) {
                JSONObject rec = withAreas((JSONObject) o);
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
        JSONArray children = node.getJSONArray("childItem");
        if (children != null) {
            for (Object child : children) {
                indexArea((JSONObject) child, full, code);
            }
        }
    }

    /** Replaces area codes in startArea, endArea and area with the area records. */
    private JSONObject withAreas(JSONObject rec) {
        for (String key : new String[]{"startArea", "endArea", "area"}) {
            Object v = rec.get(key);
            if (v instanceof Number) {
                rec.put(key, area(v.toString()));
            }
        }
        return rec;
    }

    private JSONObject area(String code) {
        try {
            JSONObject a = mAreas.get((int) Double.parseDouble(code));
            return a == null ? null : copy(a);
        } catch (Exception e) {
            return null;
        }
    }

    /** "140105" matches "140000", "140100" and "140105"; empty or 0 matches everything. */
    private static boolean inArea(JSONObject area, String filter) {
        if (isEmpty(filter) || filter.equals("0")) {
            return true;
        }
        String prefix = filter;
        while (prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        return area != null && area.getString("areaCode").startsWith(prefix);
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
        String uid = r.uid();
        return where(kind, o -> uid.equals(o.getString("memberId")));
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
        if (isEmpty(rec.getString("id"))) {
            rec.put("id", newId(kind.substring(0, 1)));
        }
        rec.putIfAbsent("createDt", now());
        list(kind).add(rec);
        return rec;
    }

    private String newId(String prefix) {
        return prefix + (mNextId++);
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

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static boolean in(int v, int[] set) {
        for (int s : set) {
            if (s == v) {
                return true;
            }
        }
        return false;
    }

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

    private static JSONObject fail(String message) {
        return fail(REFUSED, message);
    }

    /** One page of rows as ResponseListEntity; pageNumber starts at 1 (0 reads as 1), no pageSize gives all. */
    private static JSONObject page(List<JSONObject> rows, Req r) {
        int size = r.num("pageSize", Math.max(1, rows.size()));
        int no = Math.max(1, r.num("pageNumber", 1));
        int from = Math.min(rows.size(), (no - 1) * size);
        List<JSONObject> part = rows.subList(from, Math.min(rows.size(), from + size));
        return obj("rows", new ArrayList<>(part), "total", rows.size(), "empty", part.isEmpty(),
                "pageTools", obj("recordCount", rows.size(), "pageNo", no, "pageSize", size,
                        "recordPage", (rows.size() + size - 1) / size));
    }

    private String sendCode(String phone) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(phone, code);
        System.out.println("PlatformServer SMS to " + phone + ": 验证码 " + code);
        return code;
    }

    private boolean codeOk(String phone, String code) {
        return !isEmpty(code) && code.equals(mCodes.get(phone));
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : list("user")) {
            if (u.getString("phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static String name(JSONObject u) {
        JSONObject d = u.getJSONObject("driver");
        return d != null && !isEmpty(d.getString("name")) ? d.getString("name") : u.getString("niceName");
    }

    private void notify(String memberId, String infoType, String content, String refId) {
        String title = infoType.equals("m1") ? "运单状态" : infoType.equals("m2") ? "入账消息" : "通知消息";
        add("message", obj("memberId", memberId, "infoType", infoType, "title", title, "content", content,
                "registId", refId, "status", 0));
    }

    private JSONObject company(String memberId) {
        for (JSONObject c : list("company")) {
            if (c.getString("memberId").equals(memberId) || c.getString("id").equals(memberId)) {
                return c;
            }
        }
        return null;
    }

    // endregion

    // region views

    private JSONObject userView(JSONObject u) {
        JSONObject v = copy(u);
        for (String key : new String[]{"password", "payPwd", "driver", "balance", "points", "margin", "balanceYf", "balanceQf"}) {
            v.remove(key);
        }
        int hasPwd = isEmpty(u.getString("payPwd")) ? 0 : 1;
        v.put("isPayPwd", hasPwd);
        v.put("hasExtractPwd", hasPwd);
        v.put("isBindWx", 0);
        return v;
    }

    private JSONObject account(JSONObject u) {
        String uid = u.getString("id");
        return obj("id", "a" + uid, "memberId", uid, "memberCode", u.getString("phone"), "accountName", name(u),
                "balance", u.getDoubleValue("balance"), "points", u.getDoubleValue("points"),
                "margin", u.getDoubleValue("margin"), "balanceYf", u.getDoubleValue("balanceYf"),
                "balanceQf", u.getDoubleValue("balanceQf"), "paied", earned(uid, GROUPS.get("5")),
                "paying", earned(uid, GROUPS.get("4")), "createDt", u.getString("createDt"));
    }

    private double earned(String uid, int[] statuses) {
        double sum = 0;
        for (JSONObject w : list("waybill")) {
            if (uid.equals(w.getString("memberId")) && in(w.getIntValue("status"), statuses)) {
                sum += w.getDoubleValue("sumPrice");
            }
        }
        return sum;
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

    private JSONObject carView(JSONObject car) {
        JSONObject v = copy(car);
        v.put("validateMap", validate(car.getIntValue("status")));
        v.put("licenseTypeText", car.getString("licenseType"));
        return v;
    }

    private JSONObject defaultCar(Req r) {
        List<JSONObject> cars = mine("car", r);
        for (JSONObject c : cars) {
            if (c.getIntValue("isDefault") == 1) {
                return c;
            }
        }
        return cars.isEmpty() ? null : cars.get(0);
    }

    private List<JSONObject> routeViews(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject route : mine("route", r)) {
            out.add(copy(route));
        }
        return out;
    }

    /** The driver record with its car, routes, review state and the orders that need attention. */
    private JSONObject driverInfo(Req r) {
        JSONObject d = r.user.getJSONObject("driver");
        JSONObject info = d == null ? new JSONObject() : copy(d);
        info.put("memberId", r.uid());
        info.put("phone", r.user.getString("phone"));
        if (d != null) {
            info.put("validate", validate(d.getIntValue("status")));
        }
        JSONObject car = defaultCar(r);
        if (car != null) {
            info.put("carInfo", carView(car));
            info.put("carStatus", car.getIntValue("status"));
            for (String key : new String[]{"carNo", "carLength", "carShape", "tonnage", "vin", "drivingPhoto", "roadLicenseFile"}) {
                info.put(key, car.get(key));
            }
        }
        info.put("addressList", routeViews(r));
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

    private JSONObject demandView(JSONObject d, Req r) {
        JSONObject v = copy(d);
        String lat = r.headers.getFirst("latitude");
        String lng = r.headers.getFirst("longitude");
        if (parse(lat) != 0 && parse(lng) != 0) {
            v.put("juli", (int) metres(parse(lat), parse(lng), d.getDoubleValue("startLatitude"),
                    d.getDoubleValue("startLongitude")));
        }
        String id = d.getString("id");
        List<JSONObject> orders = where("waybill", w -> id.equals(w.getString("bulletinId")));
        v.put("orderCount", orders.size());
        v.put("carryCount", where("waybill", w -> id.equals(w.getString("bulletinId")) && w.getIntValue("status") == 5).size());
        v.put("isConfirm", r.user != null && orders.stream().anyMatch(w -> r.uid().equals(w.getString("memberId"))) ? 1 : 0);
        return v;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A new waybill for the driver and car, carrying the demand's goods, route and prices. */
    private JSONObject waybill(JSONObject d, JSONObject u, JSONObject car) {
        JSONObject w = copy(d);
        for (String key : new String[]{"id", "status", "createDt", "settlementStandard", "amountOdd", "fixFeeRemark", "loseWeight"}) {
            w.remove(key);
        }
        JSONObject co = company(d.getString("memberId"));
        String uid = u.getString("id");
        w.put("orderNo", "YD" + mNextId);
        w.put("bulletinId", d.getString("id"));
        w.put("memberId", uid);
        w.put("driverId", uid);
        w.put("driverName", name(u));
        w.put("driverPhone", u.getString("phone"));
        w.put("status", 6);
        w.put("evaluation", 0);
        w.put("isTimeout", 0);
        w.put("shipperName", co == null ? "" : co.getString("name"));
        w.put("reckonPayDate", co == null ? "" : "T+" + co.getString("payCycle"));
        if (car != null) {
            w.put("carId", car.getString("id"));
            w.put("driverCarNo", car.getString("carNo"));
        }
        for (JSONObject card : where("card", c -> uid.equals(c.getString("memberId")))) {
            putCard(w, card);
            break;
        }
        return w;
    }

    private static void putCard(JSONObject w, JSONObject card) {
        w.put("bankCardId", card.getString("id"));
        w.put("cardNo", card.getString("cardNo"));
        w.put("bankName", card.getString("bankName"));
        w.put("cardName", card.getString("cardName"));
    }

    private JSONObject waybillDetail(JSONObject w, Req r) {
        JSONObject d = find("demand", w.getString("bulletinId"));
        JSONObject car = defaultCar(r);
        JSONObject res = obj("order", w, "company", d == null ? null : company(d.getString("memberId")));
        res.put("driver", obj("memberId", r.uid(), "nickName", name(r.user), "phone", r.user.getString("phone"),
                "carShape", car == null ? "" : car.getString("carShape"), "weight", w.getIntValue("ladingWeight"),
                "route", routeViews(r), "evaluation", w.getIntValue("evaluation"), "orderCount", mine("waybill", r).size()));
        res.put("payType", w.getIntValue("payType"));
        res.put("twoPics", w.getIntValue("twoPics"));
        res.put("reOrder", w.getIntValue("reOrder"));
        for (String key : new String[]{"startLatitude", "startLongitude", "endLatitude", "endLongitude"}) {
            res.put(key, w.getDoubleValue(key));
        }
        if (d != null) {
            for (String key : new String[]{"settlementStandard", "amountOdd", "fixFeeRemark", "loseWeight"}) {
                res.put(key, d.getString(key));
            }
        }
        return res;
    }

    // endregion

    private void on(String path, boolean open, Handler handler) {
        mRoutes.put(path, new Route(open, handler));
    }

    /** The table: path (a trailing * matches a prefix), whether it answers without a login, handler. */
    private void routes() {
        // account
        on("account/vcode", true, r -> {
            if (isEmpty(r.str("phone"))) {
                return fail("请输入手机号码");
            }
            sendCode(r.str("phone"));
            JSONObject u = userByPhone(r.str("phone"));
            return ok(u != null && !isEmpty(u.getString("recommanderPhone")));
        });
        on("sms/send/code", true, r -> {
            if (isEmpty(r.str("phone"))) {
                return fail("请输入手机号码");
            }
            sendCode(r.str("phone"));
            return ok(true).fluentPut("message", "验证码已发送");
        });
        on("account/updatepsvc", false, r -> {
            if (userByPhone(r.str("phone")) != null) {
                return fail("该手机号已注册");
            }
            sendCode(r.str("phone"));
            return ok(true).fluentPut("message", "验证码已发送");
        });
        on("manager/hyt/codeCheck", false, r -> {
            String phone = isEmpty(r.str("phone")) ? r.user.getString("phone") : r.str("phone");
            String code = isEmpty(r.str("validateCode")) ? r.str("code") : r.str("validateCode");
            return codeOk(phone, code) ? ok(true) : fail("验证码错误");
        });
        on("account/login", true, this::login);
        on("account/logout", false, r -> {
            mTokens.values().removeIf(r.uid()::equals);
            return ok(true);
        });
        on("account/rest/pwd", true, r -> {
            JSONObject u = userByPhone(r.str("phone"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!codeOk(r.str("phone"), r.str("validateCode"))) {
                return fail("验证码错误");
            }
            String pwd = String.format("%06d", mRandom.nextInt(1000000));
            u.put("password", pwd);
            System.out.println("PlatformServer SMS to " + u.getString("phone") + ": 新密码 " + pwd);
            return ok(true);
        });
        on("account/update/pwd", false, r -> {
            String old = r.user.getString("password");
            if (!isEmpty(old) && !old.equals(r.str("pwd"))) {
                return fail("原密码错误");
            }
            if (isEmpty(r.str("newPwd")) || !r.str("newPwd").equals(r.str("confirmPwd"))) {
                return fail("两次密码输入不一致");
            }
            r.user.put("password", r.str("newPwd"));
            return ok(true);
        });
        on("user/payPwd/save", false, r -> {
            String old = r.user.getString("payPwd");
            String pwd = isEmpty(r.str("newPwd")) ? r.str("payPwd") : r.str("newPwd");
            if (isEmpty(pwd)) {
                return fail("请设置六位密码");
            }
            if (!isEmpty(r.str("oldPwd")) ? !r.str("oldPwd").equals(old) : !codeOk(r.user.getString("phone"), r.str("validateCode"))) {
                return fail(!isEmpty(r.str("oldPwd")) ? "旧密码错误" : "验证码错误");
            }
            r.user.put("payPwd", pwd);
            return ok(true);
        });
        on("account/PayPwdCheck", false, r -> {
            String pwd = isEmpty(r.str("payPwd")) ? r.str("password") : r.str("payPwd");
            return pwd != null && pwd.equals(r.user.getString("payPwd")) ? ok(true) : fail("支付密码错误");
        });
        on("account/updatephone", false, r -> {
            if (userByPhone(r.str("phone")) != null) {
                return fail("该手机号已注册");
            }
            if (!codeOk(r.str("phone"), r.str("validateCode"))) {
                return fail("验证码错误");
            }
            r.user.put("phone", r.str("phone"));
            return ok(true);
        });
        on("account/cancellation", false, r -> {
            list("user").remove(r.user);
            mTokens.values().removeIf(r.uid()::equals);
            return ok(true);
        });
        on("account/easemob/register", false, r -> ok(true));
        on("account/wxAppLogin", true, r -> fail("微信授权未完成"));
        on("account/wxBind", false, r -> fail("微信授权未完成"));
        on("account/wxUnBind", false, r -> fail("未绑定微信"));
        on("sns/oauth2/*", true, r -> obj("errcode", 40029, "errmsg", "invalid code"));

        // user, wallet, points
        on("user/detail", false, r -> {
            JSONObject recommander = userByPhone(String.valueOf(r.user.getString("recommanderPhone")));
            return ok(obj("isSigned", now().substring(0, 10).equals(r.user.getString("signedDate")) ? 1 : 0,
                    "detail", userView(r.user), "account", account(r.user), "recommanderPhone", r.user.getString("recommanderPhone"),
                    "recommander", recommander == null ? "" : name(recommander)));
        });
        on("user/update", false, r -> {
            for (String key : r.body.keySet()) {
                if (!key.equals("id") && !key.equals("phone") && !key.equals("password") && !key.equals("payPwd")) {
                    r.user.put(key, r.body.get(key));
                }
            }
            if (r.body.containsKey("areaCode")) {
                r.user.put("area", area(r.str("areaCode")));
            }
            return ok(userView(r.user));
        });
        on("user/signed", false, r -> {
            String today = now().substring(0, 10);
            if (today.equals(r.user.getString("signedDate"))) {
                return fail("今日已签到");
            }
            r.user.put("signedDate", today);
            r.user.put("points", r.user.getDoubleValue("points") + 10);
            return ok(account(r.user)).fluentPut("message", "签到成功，积分+10");
        });
        on("user/total", false, r -> ok(account(r.user)));
        on("manager/hyt/balance_yq", false, r -> ok(account(r.user)));
        on("user/wallet", false, this::wallet);
        on("user/flowList", false, r -> {
            int type = r.num("type", 1);
            String shipper = r.str("shipperId");
            return ok(page(newest(where("flow", f -> r.uid().equals(f.getString("memberId"))
                    && (type == 1 || f.getIntValue("type") == type)
                    && (isEmpty(shipper) || shipper.equals(f.getString("shipperId"))))), r));
        });
        on("user/flow/detail", false, r -> {
            JSONObject f = findMine("flow", r, r.str("id"));
            return f == null ? fail("记录不存在") : ok(copy(f).fluentPut("createTime", f.getString("createDt")));
        });
        on("user/withdraw", false, this::withdraw);
        on("system/content/get/withdrawFee.json", false, r -> ok(mDict.getJSONObject("contents").getString("withdrawFee")));
        on("pay/create", false, r -> {
            JSONObject order = add("payOrder", obj("memberId", r.uid(), "channel", r.str("type"), "price", r.str("price"),
                    "accountType", r.str("accountType"), "status", "unpaid"));
            String no = "R" + order.getString("id");
            if ("ali".equals(r.str("type"))) {
                return ok("out_trade_no=" + no + "&total_amount=" + r.str("price") + "&subject=账户充值&trade_status=WAIT_BUYER_PAY");
            }
            return ok(obj("appid", "", "partnerid", "", "prepayId", "wx" + no, "noncestr", Long.toHexString(mRandom.nextLong()),
                    "packageValue", "Sign=WXPay", "timestamp", (int) (System.currentTimeMillis() / 1000), "sign", ""));
        });
        on("pay/scanPay", false, r -> fail("支付未完成"));
        on("pay/balance2Points", false, r -> fail("支付未完成"));
        on("pay/receipt", false, r -> qrPng(r.uid()));

        // bank cards and payees
        on("member/bank/list", false, r -> ok(page(mine("card", r), r)));
        on("member/bank/save", false, r -> {
            JSONObject card = findMine("card", r, r.str("id"));
            if (card == null) {
                String no = r.str("cardNo");
                if (mine("card", r).stream().anyMatch(c -> c.getString("cardNo").equals(no))) {
                    return fail("该银行卡已添加");
                }
                card = add("card", obj("memberId", r.uid()));
            }
            for (String key : new String[]{"cardNo", "cardName", "bankName", "bankLogo", "idCard", "posIdCard", "antiIdCard", "bankNo"}) {
                if (r.body.containsKey(key)) {
                    card.put(key, r.str(key));
                }
            }
            return ok(card);
        });
        on("member/bank/del", false, r -> {
            JSONObject card = findMine("card", r, r.str("id"));
            if (card == null) {
                return fail("银行卡不存在");
            }
            list("card").remove(card);
            return ok(card);
        });
        on("system/bank/verify", false, r -> {
            String no = String.valueOf(r.str("bank_card")).replace(" ", "");
            String bank = no.length() < 6 ? null : mDict.getJSONObject("banks").getString(no.substring(0, 6));
            if (bank == null) {
                return fail("银行卡号有误");
            }
            JSONObject existing = mine("card", r).stream().filter(c -> no.equals(c.getString("cardNo"))).findFirst().orElse(null);
            return ok(obj("bankCard", existing, "bank", bank, "type", "借记卡", "logo", "", "tel", ""));
        });
        on("broker/list", false, r -> {
            String key = r.str("keywords");
            return ok(page(where("broker", b -> "1".equals(r.str("type")) ? r.uid().equals(b.getString("driverId"))
                    : !isEmpty(key) && (b.getString("idCard") + "," + b.getString("name") + "," + b.getString("phone")).contains(key)), r));
        });
        Handler addBroker = r -> {
            String idCard = r.str("idCard");
            if (isEmpty(idCard) || isEmpty(r.str("name"))) {
                return fail("请填写收款人姓名和身份证号");
            }
            if (!where("broker", b -> idCard.equals(b.getString("idCard"))).isEmpty()) {
                return fail("该收款人已存在");
            }
            JSONObject b = copy(r.body);
            b.put("driverId", r.uid());
            b.put("id", newId("b"));
            b.put("memberId", b.getString("id"));
            return ok(add("broker", b));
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
            for (JSONObject car : mine("car", r)) {
                cars.add(carView(car));
            }
            return ok(page(cars, r));
        });
        on("driver/deleteMyCar", false, r -> {
            JSONObject car = findMine("car", r, r.str("id"));
            if (car == null) {
                return fail("车辆不存在");
            }
            list("car").remove(car);
            return ok(true);
        });
        on("driver/setDefaultCar", false, r -> {
            JSONObject car = findMine("car", r, r.str("id"));
            if (car == null) {
                return fail("车辆不存在");
            }
            for (JSONObject c : mine("car", r)) {
                c.put("isDefault", c == car ? 1 : 0);
            }
            return ok(true);
        });
        on("driver/overdue/driver", false, r -> {
            JSONObject d = r.user.getJSONObject("driver");
            String to = d == null ? null : d.getString("validPeriodTo");
            return to != null && to.matches("\\d{4}-\\d{2}-\\d{2}") && to.compareTo(now()) < 0 ? fail("驾驶证已过期，请及时更新") : ok(true);
        });
        on("driver/overdue/car", false, r -> {
            JSONObject car = defaultCar(r);
            String to = car == null ? null : car.getString("validPeriodTo");
            return to != null && to.compareTo(now()) < 0 ? fail("行驶证已过期，请及时更新") : ok(true);
        });
        on("driver/shippers", false, r -> ok(page(list("shipper"), r)));
        on("driver/Bind", false, r -> {
            JSONObject co = company(r.str("companyId"));
            if (co == null) {
                return fail("企业不存在");
            }
            r.user.put("companyId", co.getString("id"));
            return ok(true);
        });
        on("user/address/list", false, r -> ok(routeViews(r)));
        on("user/address/add", false, r -> {
            JSONObject start = area(r.str("startAddress"));
            JSONObject end = area(r.str("endAddress"));
            if (start == null || end == null) {
                return fail("请选择起止地区");
            }
            for (JSONObject route : mine("route", r)) {
                if (route.getJSONObject("startArea").getIntValue("areaCode") == start.getIntValue("areaCode")
                        && route.getJSONObject("endArea").getIntValue("areaCode") == end.getIntValue("areaCode")) {
                    return fail("该路线已存在");
                }
            }
            return ok(add("route", obj("memberId", r.uid(), "startArea", start, "endArea", end, "isUsed", 0, "distance", 0)));
        });
        on("user/address/remove", false, r -> {
            JSONObject route = findMine("route", r, r.str("id"));
            return route != null && list("route").remove(route) ? ok(true) : fail("路线不存在");
        });
        on("user/address/setUsed", false, r -> {
            JSONObject route = findMine("route", r, r.str("id"));
            if (route == null) {
                return fail("路线不存在");
            }
            route.put("isUsed", route.getIntValue("isUsed") == 1 ? 0 : 1);
            return ok(true);
        });

        // cargo demands and waybills
        on("bulletinOrder/list", true, r -> ok(page(cargo("demand", r), r)));
        on("bulletinOrder/news", false, r -> ok(obj("addressCount", mine("route", r).size(),
                "processCount", active(r).size(), "items", page(cargo("demand", r), r))));
        on("bulletinOrder/demandDetail", false, r -> {
            JSONObject d = find("demand", isEmpty(r.str("demandId")) ? r.str("id") : r.str("demandId"));
            if (d == null) {
                return fail("货源不存在");
            }
            String id = d.getString("id");
            JSONObject res = obj("order", demandView(d, r), "company", company(d.getString("memberId")),
                    "drivers", where("waybill", w -> id.equals(w.getString("bulletinId"))));
            for (String key : new String[]{"settlementStandard", "amountOdd", "billingCycleString", "loseWeight", "fixFeeRemark"}) {
                res.put(key, d.getString(key));
            }
            return ok(res);
        });
        on("bulletinOrder/checkDemand", false, r -> {
            JSONObject d = find("demand", isEmpty(r.str("id")) ? r.str("value") : r.str("id"));
            return ok(obj("demand", d == null ? null : demandView(d, r)));
        });
        on("bulletinOrder/confirm", false, this::confirm);
        on("bulletinOrder/myOrderList", false, r -> {
            String status = r.body.containsKey("status") ? r.str("status") : r.str("value");
            int[] group = GROUPS.get(String.valueOf(status));
            return ok(page(newest(where("waybill", w -> r.uid().equals(w.getString("memberId"))
                    && (group == null || in(w.getIntValue("status"), group))
                    && (!"96".equals(status) || w.getIntValue("evaluation") == 0))), r));
        });
        on("bulletinOrder/myKindsOrderNum", false, r -> {
            JSONObject counts = new JSONObject();
            for (String key : new String[]{"1", "2", "4", "5", "-1"}) {
                counts.put(key, where("waybill", w -> r.uid().equals(w.getString("memberId"))
                        && in(w.getIntValue("status"), GROUPS.get(key))).size());
            }
            return ok(counts);
        });
        on("bulletinOrder/orderDetail", false, r -> {
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            return w == null ? fail("运单不存在") : ok(waybillDetail(w, r));
        });
        on("bulletinOrder/startOrder", false, r -> {
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            if (w == null || w.getIntValue("status") != 6) {
                return fail("运单当前状态不能装货");
            }
            double weight = r.dbl("loadWeight");
            if (weight <= 0) {
                return fail("请输入装货重量");
            }
            if (w.getIntValue("twoPics") == 1 && isEmpty(r.str("ladingPath"))) {
                return fail("请上传装货单据");
            }
            w.put("status", 1);
            w.put("isStart", 1);
            w.put("ladingWeight", weight);
            w.put("weight", weight);
            w.put("ladingPath", r.str("ladingPath"));
            w.put("loadTime", now());
            JSONObject d = find("demand", w.getString("bulletinId"));
            if (d != null) {
                d.put("residueWeight", Math.max(0, d.getDoubleValue("residueWeight") - weight));
            }
            notify(r.uid(), "m1", "运单" + w.getString("orderNo") + "已装货，运输中", w.getString("id"));
            return ok(true);
        });
        on("bulletinOrder/acceptance", false, this::acceptance);
        on("bulletinOrder/uploadLadingPath", false, r -> {
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            if (w == null) {
                return fail("运单不存在");
            }
            w.put("ladingPath", r.str("ladingPath"));
            return ok(true);
        });
        on("bulletinOrder/reuploadPath", false, r -> {
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            if (w == null || w.getIntValue("status") == -1 || w.getIntValue("status") == 6) {
                return fail("运单当前状态不能修改单据");
            }
            if (!isEmpty(r.str("ladingId"))) {
                w.put("ladingPath", r.str("ladingId"));
            }
            if (!isEmpty(r.str("receiptId"))) {
                w.put("receiptPath", r.str("receiptId"));
                w.put("receiptDt", now());
            }
            if (r.dbl("loadWeight") > 0) {
                w.put("realWeight", r.dbl("loadWeight"));
            }
            if (w.getIntValue("status") == 3) {
                w.put("status", 2);
            }
            return ok(true);
        });
        on("bulletinOrder/orderCancel", false, r -> {
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            if (w == null || (w.getIntValue("status") != 6 && w.getIntValue("status") != 13)) {
                return fail("运单当前状态不能取消");
            }
            w.put("status", -1);
            w.put("cancelRemark", isEmpty(r.str("cancelRemark")) ? r.str("remark") : r.str("cancelRemark"));
            notify(r.uid(), "m1", "运单" + w.getString("orderNo") + "已取消", w.getString("id"));
            return ok(true);
        });
        on("bulletinOrder/demandCancel", false, r -> {
            JSONObject d = findMine("demand", r, isEmpty(r.str("demandId")) ? r.str("id") : r.str("demandId"));
            if (d == null) {
                return fail("无权取消该货源");
            }
            d.put("status", -1);
            return ok(true);
        });
        on("bulletinOrder/update_isStart.do", false, r -> {
            JSONObject w = findMine("waybill", r, isEmpty(r.str("orderId")) ? r.str("id") : r.str("orderId"));
            if (w == null) {
                return fail("运单不存在");
            }
            w.put("isStart", r.num("isStart", 1));
            return ok(true);
        });
        on("bulletinOrder/insureUrl", false, r -> {
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            return w == null || w.getIntValue("isInsure") != 1 ? fail("该运单未投保") : ok(obj("url", w.getString("insureUrl")));
        });
        on("bulletinOrder/sdkLocation", false, r -> {
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            if (w == null) {
                return fail("运单不存在");
            }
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
            JSONObject c = find("contract", r.str("contractCode"));
            return c == null ? fail("合同不存在") : ok(obj("id", c.getString("id"), "contractCode", c.getString("id"),
                    "status", 0, "createDt", c.getString("createDt"), "updateDt", c.getString("createDt"), "isDelete", 0));
        });

        // legacy delivery orders
        on("order/list", true, r -> ok(page(cargo("delivery", r), r)));
        on("order/news", false, r -> ok(obj("addressCount", mine("route", r).size(), "processCount", active(r).size(),
                "results", page(cargo("delivery", r), r))));
        on("order/detail", false, r -> {
            JSONObject o = find("delivery", r.str("orderId"));
            return o == null ? fail("订单不存在") : ok(obj("order", o, "company", company(o.getString("memberId"))));
        });
        on("order/confirm", false, this::deliveryConfirm);
        on("order/receive", false, r -> {
            JSONObject o = myDelivery(r);
            if (o == null || (o.getIntValue("status") != 3 && o.getIntValue("status") != 22)) {
                return fail("订单当前状态不能接货");
            }
            o.put("status", 4);
            return ok(true);
        });
        on("order/acceptance", false, r -> {
            JSONObject o = myDelivery(r);
            if (o == null || o.getIntValue("status") != 4) {
                return fail("订单当前状态不能签收");
            }
            o.put("status", 5);
            o.put("signPath", r.str("signPath"));
            o.put("receiptPaths", r.body.get("receiptPaths"));
            o.put("bankCard", r.str("bankCard"));
            o.put("evalDriver", r.dbl("eval_driver"));
            o.put("endTime", now());
            return ok(true);
        });
        on("order/log/create", false, r -> ok(true));
        on("order/mylist", false, r -> {
            int[] group = GROUPS.get("d" + r.str("status"));
            return ok(page(newest(where("delivery", o -> r.uid().equals(o.getString("driverId"))
                    && (group == null || in(o.getIntValue("status"), group)))), r));
        });
        on("order/historyData", false, r -> {
            String month = String.valueOf(r.str("date"));
            List<JSONObject> done = where("delivery", o -> r.uid().equals(o.getString("driverId"))
                    && o.getIntValue("status") >= 5 && String.valueOf(o.getString("endTime")).startsWith(month));
            long total = 0;
            for (JSONObject o : done) {
                total += o.getLongValue("totalPrice");
            }
            return ok(obj("carryCount", done.size(), "totalPrice", total));
        });

        // shippers and companies
        on("enterprise/datail", false, r -> {
            JSONObject co = company(r.str("companyId"));
            if (co == null) {
                return fail("企业不存在");
            }
            String member = co.getString("memberId");
            JSONObject detail = copy(co);
            detail.put("isFollow", following(r, member) == null ? 0 : 1);
            detail.put("carryOrder", where("waybill", w -> member.equals(shipperOf(w)) && w.getIntValue("status") == 5).size());
            detail.put("historyOrder", where("waybill", w -> member.equals(shipperOf(w))).size());
            detail.put("orderCount", where("demand", d -> member.equals(d.getString("memberId"))).size());
            List<JSONObject> open = new ArrayList<>();
            for (JSONObject d : where("demand", d -> member.equals(d.getString("memberId")) && d.getIntValue("status") == 0)) {
                open.add(demandView(d, r));
            }
            return ok(obj("datail", detail, "orders", page(newest(open), r)));
        });
        on("enterprise/follow", false, r -> {
            JSONObject co = company(r.str("ownerId"));
            if (co == null) {
                return fail("企业不存在");
            }
            JSONObject f = following(r, co.getString("memberId"));
            if (f != null) {
                list("follow").remove(f);
                return ok(false).fluentPut("message", "已取消关注");
            }
            add("follow", obj("memberId", r.uid(), "ownerId", co.getString("memberId")));
            return ok(true).fluentPut("message", "关注成功");
        });
        on("enterprise/follow/list", false, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : mine("follow", r)) {
                rows.add(copy(company(f.getString("ownerId"))).fluentPut("isFollow", 1));
            }
            return ok(page(rows, r));
        });
        on("enterprise/search", false, r -> {
            String key = String.valueOf(isEmpty(r.str("phone")) ? r.str("name") : r.str("phone"));
            return ok(page(where("company", c -> c.getString("contactPhone").equals(key) || c.getString("name").contains(key)), r));
        });
        on("enterprise/myOwner", false, r -> {
            JSONObject co = company(String.valueOf(r.user.getString("companyId")));
            return co == null ? fail("尚未绑定企业") : ok(copy(co).fluentPut("isBind", 1));
        });

        // complaints, evaluations
        on("complaint/type_list", true, r -> ok(mDict.getJSONArray("complaintTypes")));
        on("complaint/add", false, r -> {
            if (isEmpty(r.str("complaintContent")) || isEmpty(r.str("complaintType"))) {
                return fail("请选择申诉类型并填写内容");
            }
            JSONObject c = obj("memberId", r.uid(), "posterId", r.uid(), "complainant", 1, "status", 0,
                    "complaintType", r.num("complaintType", 0), "complaintTypeStr", typeText("complaintTypes", r.str("complaintType")),
                    "complaintContent", r.str("complaintContent"), "additionalImg", r.str("additionalImg"),
                    "additionalImgFile", isEmpty(r.str("additionalImg")) ? null : r.base + "/driver/files/" + r.str("additionalImg"),
                    "driverId", r.uid(), "driverName", name(r.user), "driverPhone", r.user.getString("phone"));
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            if (w != null) {
                c.put("orderId", w.getString("id"));
                for (String key : new String[]{"orderNo", "startArea", "endArea", "startTag", "endTag"}) {
                    c.put(key, w.get(key));
                }
                c.put("carNo", w.getString("driverCarNo"));
                c.put("price", money(w.getDoubleValue("sumPrice")));
                c.put("receiptDate", w.getString("receiptDt"));
                c.put("addressConfirm", w.getString("startAddress"));
                c.put("addressUnload", w.getString("endAddress"));
                c.put("distance", w.getJSONObject("distance") == null ? 0 : w.getJSONObject("distance").getLongValue("distance"));
            }
            return ok(add("complaint", c));
        });
        on("complaint/history_list", false, r -> ok(page(newest(mine("complaint", r)), r)));
        on("complaint/cover_list", false, r -> ok(page(newest(where("complaint",
                c -> r.uid().equals(c.getString("driverId")) && !r.uid().equals(c.getString("posterId")))), r)));
        on("complaint/info", false, r -> {
            JSONObject c = find("complaint", r.str("id"));
            return c == null || !r.uid().equals(c.getString("driverId")) ? fail("申诉不存在") : ok(c);
        });
        on("evaluate/add", false, r -> {
            JSONObject w = findMine("waybill", r, r.str("orderId"));
            if (w == null || !in(w.getIntValue("status"), GROUPS.get("96"))) {
                return fail("该运单暂不能评价");
            }
            if (w.getIntValue("evaluation") > 0) {
                return fail("该运单已评价");
            }
            int level = Math.max(1, r.num("level", 5));
            w.put("evaluation", level);
            String shipper = shipperOf(w);
            JSONObject co = company(String.valueOf(shipper));
            add("comment", obj("memberId", r.uid(), "memberName", name(r.user), "userId", shipper,
                    "userName", co == null ? "" : co.getString("name"), "phone", r.user.getString("phone"),
                    "orderId", w.getString("id"), "orderNo", w.getString("orderNo"), "content", r.str("content"), "level", level));
            return ok(true);
        });
        on("evaluate/list", false, r -> ok(page(newest(where("comment", c -> r.uid().equals(c.getString("userId")))), r)));
        on("evaluate/publishList", false, r -> ok(page(newest(mine("comment", r)), r)));

        // messages and feedback
        on("message/list", false, r -> {
            String type = r.str("infoType");
            JSONObject page = page(newest(where("message", m -> r.uid().equals(m.getString("memberId"))
                    && (isEmpty(type) || type.equals(m.getString("infoType"))))), r);
            for (Object m : page.getJSONArray("rows")) {
                ((JSONObject) m).put("status", 1);
            }
            return ok(page);
        });
        on("message/count", false, r -> ok(obj("count", unread(r, null), "conduct", active(r).size(),
                "dBankCardNum", mine("card", r).size(), "complete", where("waybill", w -> r.uid().equals(w.getString("memberId"))
                        && w.getIntValue("status") == 5).size(), "pending", where("waybill", w -> r.uid().equals(w.getString("memberId"))
                        && in(w.getIntValue("status"), GROUPS.get("4"))).size())));
        on("message/latestNews", false, r -> {
            JSONObject res = new JSONObject();
            String[][] kinds = {{"m1", "order"}, {"m2", "input"}, {"m3", "notice"}};
            for (String[] kind : kinds) {
                List<JSONObject> rows = newest(where("message", m -> r.uid().equals(m.getString("memberId"))
                        && kind[0].equals(m.getString("infoType"))));
                res.put(kind[1] + "Mes", rows.isEmpty() ? null : rows.get(0));
                res.put(kind[1] + "MesNum", unread(r, kind[0]));
            }
            return ok(res);
        });
        on("system/feedback/type_list", true, r -> ok(mDict.getJSONArray("feedbackTypes")));
        on("system/feedback/add", false, r -> {
            if (isEmpty(r.str("feedbackContent"))) {
                return fail("请填写反馈内容");
            }
            String img = r.str("additionalImg");
            return ok(add("feedback", obj("memberId", r.uid(), "posterId", r.uid(), "phone", r.user.getString("phone"),
                    "status", "0", "replyPeople", 1, "feedbackContent", r.str("feedbackContent"), "feebackType", r.str("feebackType"),
                    "feedbackTypeStr", typeText("feedbackTypes", r.str("feebackType")), "additionalImg", img,
                    "additionalImgUrl", isEmpty(img) ? null : r.base + "/driver/files/" + img, "feedbackReplyDtoList", new JSONArray())));
        });
        on("system/feedback/history_list", false, r -> ok(page(newest(mine("feedback", r)), r)));
        on("system/feedback_reply/info", false, r -> {
            JSONObject f = findMine("feedback", r, r.str("id"));
            return f == null ? fail("反馈不存在") : ok(page(Collections.singletonList(f), r));
        });
        on("system/feedback/continue", false, r -> {
            JSONObject f = findMine("feedback", r, r.str("feedbackId"));
            if (f == null || isEmpty(r.str("replyContent"))) {
                return fail(f == null ? "反馈不存在" : "请填写内容");
            }
            String img = r.str("additionalImg");
            f.getJSONArray("feedbackReplyDtoList").add(obj("id", newId("y"), "posterId", r.uid(), "replyPeople", 1,
                    "phone", r.user.getString("phone"), "replyContent", r.str("replyContent"), "additionalImg", img,
                    "additionalImgUrl", isEmpty(img) ? null : r.base + "/driver/files/" + img, "createDt", now()));
            f.put("status", "0");
            return ok(true);
        });

        // shops and fuel
        on("shop/list", true, r -> {
            String type = r.str("type");
            String q = r.str("q");
            double lat = parse(r.headers.getFirst("latitude"));
            double lng = parse(r.headers.getFirst("longitude"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : where("shop", s -> (isEmpty(type) || "-1".equals(type) || type.equals(s.getString("type")))
                    && (isEmpty(q) || s.getString("shopName").contains(q) || s.getString("address").contains(q)))) {
                long m = lat == 0 && lng == 0 ? 0 : (long) metres(lat, lng, s.getDoubleValue("latitude"), s.getDoubleValue("longitude"));
                rows.add(copy(s).fluentPut("distance", obj("distance", m)));
            }
            rows.sort(Comparator.comparingLong(s -> s.getJSONObject("distance").getLongValue("distance")));
            return ok(page(rows, r));
        });
        on("product/list", true, r -> ok(page(where("product", p -> p.getString("shopId").equals(r.str("shopId"))), r)));
        on("manager/hyt/oilGasList", false, r -> {
            String stationType = "1".equals(r.str("type")) ? "2" : "0";
            String q = r.str("stationName");
            JSONObject page = page(where("station", s -> stationType.equals(s.getString("stationType"))
                    && (isEmpty(q) || s.getString("stationName").contains(q))), r);
            JSONObject res = obj("total", page.get("total"), "pageNum", r.num("pageNumber", 1), "list", page.get("rows"));
            return ok(res).fluentPut("data", res);
        });
        on("manager/hyt/oilGasInfo", false, r -> {
            JSONObject s = find("station", isEmpty(r.str("stationId")) ? r.str("id") : r.str("stationId"));
            return s == null ? fail("油站不存在") : ok(s);
        });
        on("manager/hyt/quickCreate", false, r -> {
            JSONObject s = find("station", r.str("stationId"));
            double money = r.dbl("operateMoney");
            double balance = r.user.getDoubleValue("1".equals(r.str("type")) ? "balanceQf" : "balanceYf");
            if (s == null || money <= 0) {
                return fail(s == null ? "油站不存在" : "请输入支付金额");
            }
            if (money > balance) {
                return fail("余额不足");
            }
            JSONObject order = copy(r.body);
            order.put("memberId", r.uid());
            order.put("status", "unpaid");
            return ok(add("oilOrder", order).getString("id"));
        });
        on("manager/hyt/createQr", false, r -> {
            if (r.dbl("operateMoney") <= 0) {
                return fail("余额不足");
            }
            JSONObject order = add("oilOrder", obj("memberId", r.uid(), "operateMoney", r.str("operateMoney"),
                    "type", r.str("type"), "status", "unpaid"));
            return ok(r.base + "/driver/files/" + order.getString("id") + ".png");
        });
        on("manager/hyt/quickPay", false, r -> fail("支付未完成"));
        on("manager/hyt/confirmQr", false, r -> fail("支付未完成"));
        on("hyt/get_push", false, r -> ok(null));

        // dictionaries, contents, version, area tree
        on("system/content/mapToList/*", true, r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".json", "");
            JSONArray list = mDict.getJSONObject("enums").getJSONArray(name);
            return ok(list == null ? new JSONArray() : list).fluentPut("version", mDict.get("version"));
        });
        on("system/content/get/*", true, r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".json", "");
            String value = mDict.getJSONObject("contents").getString(name);
            return value == null ? fail("暂无配置") : ok(value);
        });
        on("area/tree", true, r -> ok(mDict.getJSONObject("area")));

        // uploads and OCR
        Handler upload = r -> {
            if (r.file == null) {
                return fail("请选择文件");
            }
            String name = r.fileName == null ? "" : r.fileName;
            String id = newId("f") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            mFiles.put(id, r.file);
            return ok(obj("id", id, "url", r.base + "/driver/files/" + id, "imgId", id));
        };
        on("system/upload/file", false, upload);
        on("system/upload/auth/file", false, upload);
        on("system/upload/cardDiscern*", false, r -> fail("OCR识别失败"));
    }

    // region bigger handlers

    private Object login(Req r) {
        String phone = r.str("phone");
        String code = r.str("validateCode");
        JSONObject u = userByPhone(String.valueOf(phone));
        boolean byCode = !isEmpty(code);
        if (isEmpty(phone) || (byCode ? !codeOk(phone, code)
                : u == null || isEmpty(r.str("password")) || !r.str("password").equals(u.getString("password")))) {
            return fail(byCode ? "验证码错误" : "账号或密码错误").fluentPut("results", new JSONObject());
        }
        if (u == null) {
            String recommander = r.str("recommanderNo");
            u = add("user", obj("phone", phone, "niceName", "司机" + phone.substring(Math.max(0, phone.length() - 4)),
                    "recommanderPhone", isEmpty(recommander) ? null : recommander, "balance", 0, "points", 0));
        }
        String token = Long.toHexString(mRandom.nextLong()) + Long.toHexString(mRandom.nextLong());
        String apiKey = Long.toHexString(mRandom.nextLong());
        mTokens.put(token, u.getString("id"));
        mTokens.put(apiKey, u.getString("id"));
        return ok(obj("phone", phone, "uid", u.getString("id"), "apiKey", apiKey, "apiSecurity", Long.toHexString(mRandom.nextLong()),
                "refreshToken", token, "realName", name(u), "avatar", u.getString("avatar"), "BindType", "1"));
    }

    private Object wallet(Req r) {
        String uid = r.uid();
        double week = 0;
        double lastWeek = 0;
        double weekIn = 0;
        double lastWeekIn = 0;
        String weekStart = daysAgo(7);
        String lastStart = daysAgo(14);
        for (JSONObject w : where("waybill", w -> uid.equals(w.getString("memberId")))) {
            String at = w.getString("createDt");
            week += at.compareTo(weekStart) >= 0 ? 1 : 0;
            lastWeek += at.compareTo(lastStart) >= 0 && at.compareTo(weekStart) < 0 ? 1 : 0;
        }
        for (JSONObject f : where("flow", f -> uid.equals(f.getString("memberId")) && !f.getString("count").startsWith("-"))) {
            String at = f.getString("createDt");
            double count = Double.parseDouble(f.getString("count"));
            weekIn += at.compareTo(weekStart) >= 0 ? count : 0;
            lastWeekIn += at.compareTo(lastStart) >= 0 && at.compareTo(weekStart) < 0 ? count : 0;
        }
        String phone = r.user.getString("phone");
        List<JSONObject> invited = where("user", u -> phone.equals(u.getString("recommanderPhone")));
        int authed = 0;
        for (JSONObject u : invited) {
            authed += u.getJSONObject("driver") != null && u.getJSONObject("driver").getIntValue("status") == 1 ? 1 : 0;
        }
        return ok(obj("payed", money(earned(uid, GROUPS.get("5"))), "paying", money(earned(uid, GROUPS.get("4"))),
                "balance", money(r.user.getDoubleValue("balance")), "week", String.valueOf((int) week),
                "lastWeek", String.valueOf((int) lastWeek), "weekIn", money(weekIn), "lastWeekIn", money(lastWeekIn),
                "recommand", String.valueOf(invited.size()), "recommandAuthedUser", authed,
                "recommandUnauthUser", invited.size() - authed, "recommand_pic", ""));
    }

    private Object withdraw(Req r) {
        JSONObject u = r.user;
        if (isEmpty(u.getString("payPwd"))) {
            return fail("90092", "支付密码未设置");
        }
        JSONObject d = u.getJSONObject("driver");
        JSONObject car = defaultCar(r);
        JSONObject rejected = mine("waybill", r).stream().filter(w -> w.getIntValue("status") == 3).findFirst().orElse(null);
        if (d == null || d.getIntValue("status") == -1) {
            return fail("10001", "提现受限").fluentPut("results", obj("title", "提现受限", "content", "您的司机信息未通过审核，请完善后再提现",
                    "type", "driver"));
        }
        if (car != null && car.getIntValue("status") == -1) {
            return fail("10001", "提现受限").fluentPut("results", obj("title", "提现受限", "content", "您的车辆信息被打回，请重新认证",
                    "type", "car"));
        }
        if (rejected != null) {
            return fail("10001", "提现受限").fluentPut("results", obj("title", "提现受限", "content", "运单" + rejected.getString("orderNo")
                    + "的回单被拒，请重新上传", "type", "order", "refId", rejected.getString("id")));
        }
        JSONObject card = findMine("card", r, r.str("bankCardId"));
        double amount = r.dbl("amount");
        if (card == null) {
            return fail("请选择银行卡");
        }
        if (!String.valueOf(r.str("password")).equals(u.getString("payPwd"))) {
            return fail("支付密码错误");
        }
        if (amount <= 0 || amount > u.getDoubleValue("balance")) {
            return fail("余额不足");
        }
        u.put("balance", u.getDoubleValue("balance") - amount);
        add("flow", obj("memberId", r.uid(), "type", 4, "status", 0, "remark", "提现", "remark2", "处理中",
                "count", "-" + money(amount), "totalCount", u.getDoubleValue("balance"), "payNo", "W" + mNextId,
                "cardNo", card.getString("cardNo"), "blankId", card.getString("id"), "shipperId", r.str("shipperId")));
        return ok(true).fluentPut("message", "提现申请已提交");
    }

    private void authDriver(Req r) {
        JSONObject d = r.user.getJSONObject("driver");
        if (d == null) {
            d = obj("id", newId("d"), "createDt", now());
            r.user.put("driver", d);
        }
        for (String key : r.body.keySet()) {
            if (!key.equals("id") && !key.equals("memberId") && !key.equals("status") && !in(key, CAR_FIELDS)) {
                d.put(key, r.body.get(key));
            }
        }
        d.put("status", 2);
    }

    private void authCar(Req r, JSONObject car) {
        if (car == null) {
            String carNo = r.str("carNo");
            car = mine("car", r).stream().filter(c -> c.getString("carNo").equals(carNo)).findFirst().orElse(null);
        }
        if (car == null) {
            car = add("car", obj("memberId", r.uid(), "isDefault", defaultCar(r) == null ? 1 : 0));
        }
        for (String key : CAR_FIELDS) {
            if (r.body.containsKey(key)) {
                car.put(key, r.body.get(key));
            }
        }
        car.put("status", 2);
    }

    private static boolean in(String key, String[] keys) {
        for (String k : keys) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Open demands (or delivery orders) filtered by areas, car, goods, keyword and price, then sorted by the rule. */
    private List<JSONObject> cargo(String kind, Req r) {
        String goods = r.str("goodsType");
        String keyword = r.str("keyword");
        String[] price = String.valueOf(r.str("price")).split("-");
        double min = parse(price[0]);
        double max = price.length > 1 ? parse(price[1]) : 0;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : list(kind)) {
            double unit = o.getDoubleValue(kind.equals("demand") ? "unitPrice" : "price");
            int status = o.getIntValue("status");
            if ((status == 0 || (kind.equals("delivery") && status == 2)) && inArea(o.getJSONObject("startArea"), r.str("startArea"))
                    && inArea(o.getJSONObject("endArea"), r.str("endArea")) && matches(o.getString("carLength"), r.str("carLength"))
                    && matches(o.getString("carShape"), r.str("carShape"))
                    && (isEmpty(goods) || ("," + goods + ",").contains("," + o.getString("goodsType") + ","))
                    && (isEmpty(keyword) || (o.getString("goodsName") + o.getString("goodsType") + o.getString("startTag")
                    + o.getString("endTag") + o.getString("startAddress") + o.getString("endAddress")).contains(keyword))
                    && unit >= min && (max <= 0 || unit <= max)) {
                rows.add(kind.equals("demand") ? demandView(o, r) : o);
            }
        }
        rows = newest(rows);
        String rule = String.valueOf(r.str("sortRule"));
        if (rule.equals("2")) {
            rows.sort(Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("unitPrice") + o.getDoubleValue("price")).reversed());
        } else if (rule.equals("3")) {
            rows.sort(Comparator.comparingInt(o -> o.getIntValue("juli") == 0 ? Integer.MAX_VALUE : o.getIntValue("juli")));
        }
        return rows;
    }

    private static boolean matches(String value, String filter) {
        return isEmpty(filter) || isEmpty(value) || ("," + filter + ",").contains("," + value + ",");
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private List<JSONObject> active(Req r) {
        return where("waybill", w -> r.uid().equals(w.getString("memberId")) && in(w.getIntValue("status"), GROUPS.get("1")));
    }

    private int unread(Req r, String type) {
        return where("message", m -> r.uid().equals(m.getString("memberId")) && m.getIntValue("status") == 0
                && (type == null || type.equals(m.getString("infoType")))).size();
    }

    private String typeText(String dict, String value) {
        for (Object o : mDict.getJSONArray(dict)) {
            if (((JSONObject) o).getString("value").equals(value)) {
                return ((JSONObject) o).getString("text");
            }
        }
        return "";
    }

    private String shipperOf(JSONObject waybill) {
        JSONObject d = find("demand", waybill.getString("bulletinId"));
        return d == null ? null : d.getString("memberId");
    }

    private JSONObject following(Req r, String ownerId) {
        return mine("follow", r).stream().filter(f -> f.getString("ownerId").equals(ownerId)).findFirst().orElse(null);
    }

    /** Takes a demand: a new waybill awaiting loading. The reply carries the dialog the app shows. */
    private Object confirm(Req r) {
        JSONObject d = find("demand", r.str("demandId"));
        if (d == null || d.getIntValue("status") != 0 || d.getDoubleValue("residueWeight") <= 0) {
            return fail("该货源已失效");
        }
        JSONObject driver = r.user.getJSONObject("driver");
        if (driver == null || driver.getIntValue("status") != 1) {
            return fail("请先完成实名认证");
        }
        JSONObject car = findMine("car", r, r.str("carId"));
        if (car == null) {
            return fail("请选择车辆");
        }
        if (car.getIntValue("status") == -1) {
            return fail("该车辆被打回，暂不能接单!");
        }
        String id = d.getString("id");
        for (JSONObject w : active(r)) {
            if (id.equals(w.getString("bulletinId"))) {
                return fail("您已接过该货源，请先完成运单" + w.getString("orderNo"));
            }
        }
        JSONObject w = waybill(d, r.user, car);
        if (!isEmpty(r.str("standards"))) {
            w.put("standards", r.str("standards"));
            w.put("unitPrice", r.dbl("price"));
        }
        w.put("addOrderType", r.num("addOrderType", 1));
        add("waybill", w);
        notify(r.uid(), "m1", "接单成功，请按时装货，运单号：" + w.getString("orderNo"), w.getString("id"));
        boolean hasCard = !mine("card", r).isEmpty();
        return ok(obj("content", "接单成功，运单号" + w.getString("orderNo") + (hasCard ? "，请按时到达装货地装货" : "，请先绑定收款银行卡"),
                "navigateBtn", "返回首页", "positiveBtn", hasCard ? "去查看" : "去绑定", "id", w.getString("id")));
    }

    /** Reports unloading: receipts and weight are kept and the waybill waits for the shipper's review. */
    private Object acceptance(Req r) {
        JSONObject w = findMine("waybill", r, r.str("orderId"));
        if (w == null || (w.getIntValue("status") != 1 && w.getIntValue("status") != 3)) {
            return fail("运单当前状态不能上传回单");
        }
        if (w.getIntValue("receiptMust") == 1 && isEmpty(r.str("receiptPath")) && isEmpty(w.getString("receiptPath"))) {
            return fail("请上传卸货磅单！");
        }
        JSONObject card = findMine("card", r, r.str("bankCard"));
        JSONObject payee = find("broker", r.str("carrierMemberId"));
        if (w.getIntValue("payType") == 0 && card == null && isEmpty(w.getString("bankCardId"))) {
            return fail("请选择收款银行卡");
        }
        if (card != null) {
            putCard(w, card);
        }
        if (payee != null) {
            w.put("carrierMemberId", payee.getString("memberId"));
            w.put("carrierName", payee.getString("name"));
            w.put("carrierIdCard", payee.getString("idCard"));
        }
        if (!isEmpty(r.str("ladingPath"))) {
            w.put("ladingPath", r.str("ladingPath"));
        }
        if (!isEmpty(r.str("receiptPath"))) {
            w.put("receiptPath", r.str("receiptPath"));
        }
        double weight = r.dbl("loadWeight") > 0 ? r.dbl("loadWeight") : w.getDoubleValue("ladingWeight");
        w.put("receiptWeight", weight);
        w.put("realWeight", weight);
        w.put("sumPrice", Math.round(weight * w.getDoubleValue("unitPrice") * 100) / 100.0);
        w.put("receiptDt", now());
        w.put("status", 2);
        notify(r.uid(), "m1", "运单" + w.getString("orderNo") + "回单已上传，等待货主审核", w.getString("id"));
        return ok(true);
    }

    private Object contract(Req r, String title) {
        JSONObject c = add("contract", obj("memberId", r.uid(), "shipperId", r.str("shipperId"), "title", title, "status", 0));
        String page = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + title + "</h3><p>合同编号：" + c.getString("id")
                + "</p><p>签署人：" + name(r.user) + "</p><p>等待签署</p></body></html>";
        mFiles.put("contract-" + c.getString("id") + ".html", page.getBytes(StandardCharsets.UTF_8));
        return ok(obj("url", r.base + "/driver/files/contract-" + c.getString("id") + ".html", "contractCode", c.getString("id"),
                "neeSign", 1));
    }

    private JSONObject myDelivery(Req r) {
        JSONObject o = find("delivery", r.str("orderId"));
        return o != null && r.uid().equals(o.getString("driverId")) ? o : null;
    }

    /** Legacy delivery orders: 1 takes an open order (then waits for the owner) or accepts an assigned one, -1 declines. */
    private Object deliveryConfirm(Req r) {
        JSONObject o = find("delivery", r.str("orderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        int status = o.getIntValue("status");
        boolean mineOrder = r.uid().equals(o.getString("driverId"));
        boolean assigned = mineOrder && (status == 1 || status == 11 || status == 1111);
        if (r.num("status", 1) == -1) {
            if (!assigned) {
                return fail("订单当前状态不能拒绝");
            }
            o.put("status", 0);
            o.remove("driverId");
        } else if (status == 0 || status == 2) {
            o.put("status", 111);
            o.put("driverId", r.uid());
            if (r.dbl("price") > 0) {
                o.put("price", r.dbl("price"));
            }
        } else if (assigned) {
            o.put("status", 3);
        } else {
            return fail("订单已被接走");
        }
        return ok(true);
    }

    // endregion

    /** A QR code of the text as a PNG (grey-scale, no filtering). */
    private static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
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
        out.writeInt(data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
