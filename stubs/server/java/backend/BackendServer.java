/*
 * Stand-in for the app's backend, for running and testing the app here. The real backend can't be
 * had, so this small HTTP server on loopback answers every call the app makes
 * (IRetrofitService) and does the work on in-memory data seeded from stubs/server/data.json:
 * it signs and checks, keeps users with salted password hashes, sends SMS codes to its log, pages
 * and sorts stations, runs charging sessions that advance with time and bill the wallet, and keeps
 * comments, replies, messages, coupons and orders. Nothing is written back to the data file.
 *
 * Settings (System properties): backend.port (main only, default 8080), backend.data (default
 * stubs/server/data.json), backend.appSecret (default YOUR_APP_SECRET), backend.timeScale
 * (simulated charging seconds per real second, default 1).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class BackendServer {

    private static final String APP_KEY_PATH = "a/app/common/getAppKey";
    private static final int PAGE = 10;
    private static final long CODE_MILLIS = 5 * 60 * 1000, VERIFIED_MILLIS = 10 * 60 * 1000;
    /** The simulated car: a 60 kWh battery that arrives at 30 %. */
    private static final double BATTERY_KWH = 60, START_SOC = 0.3;
    private static final double AC_VOLT = 220, DC_VOLT = 400;
    private static final String IDLE = "空闲", BUSY = "使用中";
    private static final String UNUSED = "未使用", USED = "已使用", EXPIRED = "已过期";
    private static final Pattern PHONE = Pattern.compile("^1[3-8]\\d{9}$");
    private static final Pattern MD5_HEX = Pattern.compile("^[0-9a-fA-F]{32}$");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String appSecret = System.getProperty("backend.appSecret", "YOUR_APP_SECRET");
    private final double timeScale = Double.parseDouble(System.getProperty("backend.timeScale", "1"));
    private final Map<String, Api> routes = new HashMap<>();
    private final Set<String> appKeys = new HashSet<>();
    private final Map<String, AuthCode> authCodes = new HashMap<>();
    /** Phones that proved an SMS code lately, and until when: register and resetPassword need it. */
    private final Map<String, Long> verified = new HashMap<>();
    /** Running or self-ended, not yet settled charging sessions, by phone. */
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Data data;
    private int orderSeq;

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port, System.getProperty("backend.data", "stubs/server/data.json"));
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(System.getProperty("backend.port", "8080")));
        System.out.println("[backend] listening on http://localhost:" + backend.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to this phone and not yet used, or null. */
    public synchronized String authCode(String phone) {
        AuthCode code = authCodes.get(phone);
        return code == null ? null : code.code;
    }

    private BackendServer(int port, String dataPath) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(dataPath), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        for (Station s : data.stations) {
            for (Pile p : s.piles) {
                p.station = s;
            }
        }
        for (Order o : data.orders) {
            Pile p = pile(o.chargePileCode);
            o.chargePointId = p.station.id;
            LocalDateTime start = LocalDate.now().minusDays(o.daysAgo).atTime(LocalTime.parse(o.at));
            o.start = start.format(DATE_TIME);
            o.id = start.format(ORDER_NO) + String.format("%04d", ++orderSeq);
            o.money = round2(o.energy * unitPrice(p.station));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);

        routes.put(APP_KEY_PATH, this::getAppKey);
        routes.put("a/cus/login/ifRegistered", this::ifRegistered);
        routes.put("a/cus/login/sendAuthCode", this::sendAuthCode);
        routes.put("a/cus/login/validateAuthCode", this::validateAuthCode);
        routes.put("a/cus/login/register", this::register);
        routes.put("a/cus/login/passwordLogin", this::passwordLogin);
        routes.put("a/cus/login/authCodeLogin", this::authCodeLogin);
        routes.put("a/cus/login/resetPassword", this::resetPassword);
        routes.put("a/cus/login/modifyPassword", this::modifyPassword);
        routes.put("a/cus/login/ifBindPhone", this::ifBindPhone);
        routes.put("a/cus/login/bindPhone", this::bindPhone);
        routes.put("a/cus/information/get", this::getInformation);
        routes.put("a/cus/information/edit", this::editInformation);
        routes.put("a/cp/area/list", this::areaList);
        routes.put("a/cp/chargePile/selChargeList", this::stationList);
        routes.put("a/cp/chargePile/getChargePoint", this::chargePoint);
        routes.put("a/cp/chargePile/selChargePileList", this::pileList);
        routes.put("a/cp/chargePile/selChargeRule", this::chargeRule);
        routes.put("a/cp/chargePile/getCommentListByCpId", this::latestComments);
        routes.put("a/co/comment/getCommentListByCpId", this::commentPage);
        routes.put("a/co/comment/upvote", this::upvote);
        routes.put("a/co/comment/addCommentReply", this::addCommentReply);
        routes.put("a/co/comment/saveComment", this::saveComment);
        routes.put("a/cp/chargePile/obtainCDZInfo", this::pileInfo);
        routes.put("a/cp/chargeFlow/startCDZCharge", this::startCharge);
        routes.put("a/cp/chargeFlow/queryRTChargeInfo", r -> realTime(r, false));
        routes.put("a/cp/chargeFlow/directQueryRTChargeInfo", r -> realTime(r, true));
        routes.put("a/cp/chargeFlow/closeChargeFee", this::closeCharge);
        routes.put("a/cp/chargeFlow/getBalanceData", this::balanceData);
        routes.put("a/cp/chargeFlow/getChargingMsg", this::chargingMsg);
        routes.put("a/cus/wallet/getBlockList", r -> ok(obj("blockList", data.blocks)));
        routes.put("a/cus/wallet/selEnergyBlock", this::wallet);
        routes.put("a/cus/wallet/selRehargeOrderList", this::rechargeList);
        routes.put("a/cus/wallet/wechatPay", this::wechatPay);
        routes.put("a/ope/chargeOrder/list", this::orderList);
        routes.put("a/ope/chargeOrder/detail", this::orderDetail);
        routes.put("a/ope/chargeOrder/getRecentBillData", this::recentBills);
        routes.put("a/ope/chargeOrder/getMonthBillData", this::monthBill);
        routes.put("a/mes/message/getMessage", this::messages);
        routes.put("a/mes/message/getUpdateMessage", this::latestMessages);
        routes.put("a/cus/feedback/saveFeedback", this::saveFeedback);
        routes.put("a/ad/coupon/getCouponListByPhone", this::coupons);
        routes.put("a/ad/coupon/getCouponDetailById", this::couponDetail);
        routes.put("a/ad/coupon/useCoupon", this::useCoupon);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Api api = routes.get(path);
        int status = 200;
        Map<String, Object> reply;
        try {
            if (api == null) {
                status = 404;
                reply = fail("404", "接口不存在");
            } else {
                Req r = new Req();
                parseForm(ex.getRequestURI().getRawQuery(), r.p);
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), r.p);
                } else if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
                }
                synchronized (this) {
                    reply = path.equals(APP_KEY_PATH) || appKeys.contains(r.get("appKey"))
                            ? api.call(r) : fail("401", "应用未授权，请重新打开应用");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = fail("500", "服务器错误");
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("code") + " " + reply.get("message"));
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become parameters; file parts (saveComment's pictures) are kept by file name. */
    private static void parseMultipart(byte[] body, String boundary, Req into) {
        // ISO-8859-1 maps each byte to one char, so the split keeps the bytes intact.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            String name = headerParam(head, "name");
            String file = headerParam(head, "filename");
            if (file != null) {
                into.files.add(new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if (name != null) {
                into.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- replies ----

    /** A JSON object from key/value pairs; numbers become strings (ints as is, others with two decimals). */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Integer || v instanceof Long) {
                v = v.toString();
            } else if (v instanceof Double) {
                v = money((Double) v);
            }
            m.put((String) kv[i], v);
        }
        return m;
    }

    private static Map<String, Object> ok(Object object) {
        return ok("成功", object);
    }

    private static Map<String, Object> ok(String message, Object object) {
        return obj("code", "200", "message", message, "object", object);
    }

    private static Map<String, Object> fail(String code, String message) {
        return obj("code", code, "message", message);
    }

    /** An empty page is a new ArrayList: Gson cannot serialise Collections.emptyList() on Java 17. */
    private static <T> List<T> page(List<T> all, int from, int size) {
        return from < 0 || from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Double dbl(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String hms(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static String now(DateTimeFormatter format) {
        return LocalDateTime.now().format(format);
    }

    // ---- hashing ----

    /** The app's sign: entries sorted by key, empty ones left out, "k=v&k=v", MD5 in upper-case hex. */
    static String sign(Map<String, String> params) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return digest("MD5", s.toString()).toUpperCase(Locale.ROOT);
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02x", random.nextInt(256)));
        }
        return hex.toString();
    }

    // ---- app key and accounts ----

    private Map<String, Object> getAppKey(Req r) {
        Map<String, String> signed = new HashMap<>(r.p);
        signed.remove("sign");
        if (!r.get("sign").equals(sign(signed))) {
            return fail("403", "签名校验失败");
        }
        if (!appSecret.equals(r.get("appSecret"))) {
            return fail("403", "应用密钥错误");
        }
        String key = randomHex(16);
        appKeys.add(key);
        return ok(obj("appKey", key));
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    private User user(String phone) {
        return find(data.users, u -> u.phone.equals(phone));
    }

    /** How the app names a user in comments and replies: the name, or the masked phone. */
    private static String displayName(User u) {
        return u.name != null && !u.name.isEmpty() ? u.name : u.phone.substring(0, 3) + "****" + u.phone.substring(7);
    }

    private static String hash(String salt, String md5) {
        return digest("SHA-256", salt + md5);
    }

    private void setPassword(User u, String md5) {
        u.salt = randomHex(8);
        u.passwordHash = hash(u.salt, md5);
    }

    /** Checks and uses up the SMS code sent to this phone. */
    private boolean useCode(String phone, String code) {
        AuthCode sent = authCodes.get(phone);
        if (sent == null || !sent.code.equals(code) || sent.until < System.currentTimeMillis()) {
            return false;
        }
        authCodes.remove(phone);
        verified.put(phone, System.currentTimeMillis() + VERIFIED_MILLIS);
        return true;
    }

    private boolean isVerified(String phone) {
        Long until = verified.get(phone);
        return until != null && until >= System.currentTimeMillis();
    }

    private Map<String, Object> login(User u, String message) {
        return ok(message, obj("nickname", u.nickname, "phone", u.phone, "token", randomHex(16)));
    }

    private static Map<String, Object> userView(User u) {
        return obj("nickname", u.nickname, "name", u.name, "sex", u.sex, "pictrue", u.pictrue, "birthday", u.birthday, "phone", u.phone);
    }

    private Map<String, Object> ifRegistered(Req r) {
        if (!PHONE.matcher(r.get("phone")).matches()) {
            return fail("400", "手机号格式不正确");
        }
        return user(r.get("phone")) != null ? fail("400", "该手机号已注册，请直接登录") : ok("该手机号可以注册", null);
    }

    private Map<String, Object> sendAuthCode(Req r) {
        String phone = r.get("phone");
        if (!PHONE.matcher(phone).matches()) {
            return fail("400", "手机号格式不正确");
        }
        AuthCode code = new AuthCode();
        code.code = String.format("%06d", random.nextInt(1000000));
        code.until = System.currentTimeMillis() + CODE_MILLIS;
        authCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code.code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> validateAuthCode(Req r) {
        return useCode(r.get("phone"), r.get("authCode")) ? ok("验证成功", null) : fail("400", "验证码错误或已过期");
    }

    private Map<String, Object> register(Req r) {
        String phone = r.get("phone");
        if (user(phone) != null) {
            return fail("400", "该手机号已注册，请直接登录");
        }
        if (!isVerified(phone)) {
            return fail("400", "请先验证手机号");
        }
        if (!MD5_HEX.matcher(r.get("password")).matches()) {
            return fail("400", "密码格式不正确");
        }
        User u = new User();
        u.phone = phone;
        u.nickname = "用户" + phone.substring(7);
        setPassword(u, r.get("password"));
        data.users.add(u);
        verified.remove(phone);
        return login(u, "注册成功");
    }

    private Map<String, Object> passwordLogin(Req r) {
        User u = user(r.get("phone"));
        if (u == null) {
            return fail("400", "该手机号未注册");
        }
        if (u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, r.get("password")))) {
            return fail("400", "手机号或密码错误");
        }
        return login(u, "登录成功");
    }

    private Map<String, Object> authCodeLogin(Req r) {
        User u = user(r.get("phone"));
        if (u == null) {
            return fail("400", "该手机号未注册");
        }
        return useCode(u.phone, r.get("authCode")) ? login(u, "登录成功") : fail("400", "验证码错误或已过期");
    }

    private Map<String, Object> resetPassword(Req r) {
        User u = user(r.get("phone"));
        if (u == null) {
            return fail("400", "该手机号未注册");
        }
        if (!isVerified(u.phone)) {
            return fail("400", "请先验证手机号");
        }
        if (!MD5_HEX.matcher(r.get("password")).matches()) {
            return fail("400", "密码格式不正确");
        }
        setPassword(u, r.get("password"));
        verified.remove(u.phone);
        return ok("密码已重置", null);
    }

    private Map<String, Object> modifyPassword(Req r) {
        User u = user(r.get("phone"));
        if (u == null) {
            return fail("400", "请先登录");
        }
        if (u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, r.get("oldPassword")))) {
            return fail("400", "原密码错误");
        }
        if (!MD5_HEX.matcher(r.get("newPassword")).matches()) {
            return fail("400", "新密码格式不正确");
        }
        setPassword(u, r.get("newPassword"));
        return ok("密码修改成功", null);
    }

    private Map<String, Object> ifBindPhone(Req r) {
        String wechat = r.get("appWechatNo");
        if (wechat.isEmpty()) {
            return fail("400", "缺少微信账号");
        }
        User u = find(data.users, x -> wechat.equals(x.wechatNo));
        return u == null ? ok("该微信未绑定手机号", obj("bindPhone", "no"))
                : ok("登录成功", obj("bindPhone", "yes", "nickname", u.nickname, "phone", u.phone, "token", randomHex(16)));
    }

    private Map<String, Object> bindPhone(Req r) {
        String phone = r.get("phone"), wechat = r.get("appWechatNo");
        if (wechat.isEmpty() || !PHONE.matcher(phone).matches()) {
            return fail("400", "手机号格式不正确");
        }
        User u = user(phone);
        if (u != null && u.wechatNo != null && !u.wechatNo.equals(wechat)) {
            return fail("400", "该手机号已绑定其他微信");
        }
        if (!useCode(phone, r.get("authCode"))) {
            return fail("400", "验证码错误或已过期");
        }
        if (u == null) {
            u = new User();
            u.phone = phone;
            u.nickname = r.get("nickname").isEmpty() ? "用户" + phone.substring(7) : r.get("nickname");
            u.sex = r.p.get("sex");
            u.pictrue = r.p.get("picture");
            data.users.add(u);
        }
        u.wechatNo = wechat;
        return login(u, "绑定成功");
    }

    private Map<String, Object> getInformation(Req r) {
        User u = user(r.get("phone"));
        return u == null ? fail("404", "用户不存在") : ok(userView(u));
    }

    /** nickname and name come in the form body, sex and birth in the query: one field per call. */
    private Map<String, Object> editInformation(Req r) {
        User u = user(r.get("phone"));
        if (u == null) {
            return fail("400", "请先登录");
        }
        if (r.p.containsKey("nickname")) {
            if (r.get("nickname").isEmpty()) {
                return fail("400", "昵称不能为空");
            }
            u.nickname = r.get("nickname");
        } else if (r.p.containsKey("name")) {
            u.name = r.get("name");
        } else if (r.p.containsKey("sex")) {
            u.sex = r.get("sex");
        } else if (r.p.containsKey("birth")) {
            try {
                u.birthday = LocalDate.parse(r.get("birth"), DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
            } catch (DateTimeParseException e) {
                return fail("400", "日期格式不正确");
            }
        } else {
            return fail("400", "没有要修改的资料");
        }
        return ok("修改成功", userView(u));
    }

    // ---- stations, piles, prices ----

    private Station station(String id) {
        return find(data.stations, s -> s.id.equals(id));
    }

    private Pile pile(String code) {
        for (Station s : data.stations) {
            for (Pile p : s.piles) {
                if (p.code.equals(code)) {
                    return p;
                }
            }
        }
        return null;
    }

    private static double unitPrice(Station s) {
        return s.electricityPrice + s.servicePrice;
    }

    private static int count(Station s, String type, String status) {
        int n = 0;
        for (Pile p : s.piles) {
            if ((type == null || type.equals(p.type)) && (status == null || status.equals(p.status))) {
                n++;
            }
        }
        return n;
    }

    private static String typeName(Pile p) {
        return "AC".equals(p.type) ? "交流电桩" : "直流电桩";
    }

    /** Kilometres from the position in lat/lon to the station, or null when no position is given. */
    private static Double distance(Station s, String lat, String lon) {
        Double la = dbl(lat), lo = dbl(lon);
        if (la == null || lo == null) {
            return null;
        }
        double dLat = Math.toRadians(s.latitude - la), dLon = Math.toRadians(s.longitude - lo);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(s.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String score(Station s) {
        return String.format(Locale.ROOT, "%.1f", s.score);
    }

    private Map<String, Object> areaList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> a : data.areas) {
            if (r.get("type").isEmpty() || r.get("type").equals(a.get("type"))) {
                list.add(obj("code", a.get("code"), "name", a.get("name")));
            }
        }
        return ok(list);
    }

    /**
     * Stations by city (cityCode) and name, within "distance" km when given, sorted by sortBy
     * (distance, price or score); pageNo counts from 0, and -1 (the map) asks for all of them.
     */
    private Map<String, Object> stationList(Req r) {
        final Map<Station, Double> km = new HashMap<>();
        List<Station> found = new ArrayList<>();
        Double radius = dbl(r.get("distance"));
        for (Station s : data.stations) {
            Double d = distance(s, r.get("lat"), r.get("lon"));
            if ((r.get("cityCode").isEmpty() || r.get("cityCode").equals(s.cityCode))
                    && s.name.contains(r.get("name")) && (radius == null || d == null || d <= radius)) {
                km.put(s, d == null ? 0 : d);
                found.add(s);
            }
        }
        Comparator<Station> order = "price".equals(r.get("sortBy")) ? Comparator.comparingDouble(BackendServer::unitPrice)
                : "score".equals(r.get("sortBy")) ? Comparator.comparingDouble((Station s) -> s.score).reversed()
                : Comparator.comparingDouble(km::get);
        Collections.sort(found, order);
        int pageNo = num(r.get("pageNo"), 0);
        List<Object> list = new ArrayList<>();
        for (Station s : pageNo < 0 ? found : page(found, pageNo * PAGE, PAGE)) {
            list.add(obj("id", s.id, "name", s.name, "address", s.address, "areaName", s.areaName,
                    "latitude", String.valueOf(s.latitude), "longitude", String.valueOf(s.longitude), "distance", km.get(s),
                    "freeCount", count(s, null, IDLE), "score", score(s), "price", unitPrice(s),
                    "direct", count(s, "DC", null), "alternate", count(s, "AC", null)));
        }
        return ok(obj("totalRow", found.size(), "list", list));
    }

    private Map<String, Object> chargePoint(Req r) {
        Station s = station(r.get("id"));
        if (s == null) {
            return fail("404", "充电站不存在");
        }
        Double d = distance(s, r.get("lat"), r.get("lon"));
        return ok(obj("name", s.name, "address", s.address, "latitude", String.valueOf(s.latitude),
                "longitude", String.valueOf(s.longitude), "distance", d == null ? 0.0 : d, "freeCount", count(s, null, IDLE),
                "score", score(s), "picture", s.picture));
    }

    /** A station's piles; pageNo counts from 1. */
    private Map<String, Object> pileList(Req r) {
        Station s = station(r.get("id"));
        if (s == null) {
            return fail("404", "充电站不存在");
        }
        int size = num(r.get("pageSize"), PAGE);
        List<Object> list = new ArrayList<>();
        for (Pile p : page(s.piles, (num(r.get("pageNo"), 1) - 1) * size, size)) {
            list.add(obj("code", p.code, "position", p.position, "status", p.status));
        }
        return ok(obj("count", s.piles.size(), "list", list));
    }

    private Map<String, Object> chargeRule(Req r) {
        Station s = station(r.get("id"));
        return s == null ? fail("404", "充电站不存在")
                : ok(obj("electricityPrice", s.electricityPrice, "servicePrice", s.servicePrice, "authServicePrice", s.authServicePrice));
    }

    /** The member price when the station has one, else null (the callers then show none). */
    private static String memberPrice(Station s) {
        return s.authServicePrice > 0 ? money(s.authServicePrice) : null;
    }

    /** The station's prices as one time window: stations here have one price all day. */
    private static List<Object> ruleList(Station s) {
        return Collections.<Object>singletonList(obj("ruleTime", "00:00-24:00", "electricityPrice", s.electricityPrice,
                "servicePrice", s.servicePrice, "authServicePrice", memberPrice(s)));
    }

    // ---- comments ----

    private Comment comment(String id) {
        return find(data.comments, c -> c.commentId.equals(id));
    }

    /** A station's comments, newest first, as seen by the phone (isUpvote). */
    private List<Object> comments(Station s, String viewer) {
        List<Comment> mine = new ArrayList<>();
        for (Comment c : data.comments) {
            if (c.chargePointId.equals(s.id)) {
                mine.add(c);
            }
        }
        Collections.sort(mine, (a, b) -> b.commentDate.compareTo(a.commentDate));
        List<Object> list = new ArrayList<>();
        for (Comment c : mine) {
            list.add(obj("commentId", c.commentId, "commentName", c.commentName, "commentPicture", c.commentPicture,
                    "commentDate", c.commentDate, "content", c.content, "score", c.score, "upvoteCount", c.upvoters.size(),
                    "replyCount", c.replies.size(), "isUpvote", c.upvoters.contains(viewer) ? "1" : "0",
                    "photo1", c.photo1, "photo2", c.photo2, "photo3", c.photo3, "commentReplyList", c.replies));
        }
        return list;
    }

    /** The detail screen's call: pageNo counts from 0. */
    private Map<String, Object> latestComments(Req r) {
        Station s = station(r.get("id"));
        if (s == null) {
            return fail("404", "充电站不存在");
        }
        List<Object> all = comments(s, r.get("carOwnerPhone"));
        int size = num(r.get("pageSize"), PAGE);
        return ok(obj("count", all.size(), "list", page(all, num(r.get("pageNo"), 0) * size, size)));
    }

    /** The comment list screen's call: pageNo counts from 1. */
    private Map<String, Object> commentPage(Req r) {
        Station s = station(r.get("chargePointId"));
        if (s == null) {
            return fail("404", "充电站不存在");
        }
        List<Object> all = comments(s, r.get("carOwnerPhone"));
        int pageNo = num(r.get("pageNo"), 1);
        return ok(obj("count", all.size(), "lastPage", pageNo * PAGE >= all.size() ? "yes" : "no",
                "commentList", page(all, (pageNo - 1) * PAGE, PAGE)));
    }

    /** upvoteType 1 adds the phone's up-vote, 2 withdraws it. */
    private Map<String, Object> upvote(Req r) {
        Comment c = comment(r.get("commentId"));
        User u = user(r.get("phone"));
        if (c == null || u == null) {
            return fail(c == null ? "404" : "400", c == null ? "评论不存在" : "请先登录");
        }
        if ("1".equals(r.get("upvoteType"))) {
            if (c.upvoters.contains(u.phone)) {
                return fail("400", "您已经点过赞了");
            }
            c.upvoters.add(u.phone);
            return ok("点赞成功", null);
        }
        if ("2".equals(r.get("upvoteType"))) {
            return c.upvoters.remove(u.phone) ? ok("已取消点赞", null) : fail("400", "您还没有点赞");
        }
        return fail("400", "参数错误");
    }

    /** A reply to a comment (beReplyBy empty) or to a replier; the comment's author gets a message. */
    private Map<String, Object> addCommentReply(Req r) {
        Comment c = comment(r.get("commentId"));
        User u = user(r.get("phone"));
        if (c == null || u == null) {
            return fail(c == null ? "404" : "400", c == null ? "评论不存在" : "请先登录");
        }
        if (r.get("replyContent").isEmpty()) {
            return fail("400", "回复内容不能为空");
        }
        Reply reply = new Reply();
        reply.replyBy = displayName(u);
        reply.beReplyBy = r.get("beReplyBy");
        reply.replyContent = r.get("replyContent");
        c.replies.add(reply);
        if (!u.phone.equals(c.phone)) {
            Message m = new Message();
            m.mesgLable = "3";
            m.phone = c.phone;
            m.sendDate = now(DATE_TIME);
            m.sendName = reply.replyBy;
            m.senderPicture = u.pictrue;
            m.carOwnerName = c.commentName;
            m.content = reply.replyContent;
            m.toContent = c.content;
            m.chargePointId = c.chargePointId;
            data.messages.add(m);
        }
        return ok("回复成功", null);
    }

    /** multipart/form-data: appKey, phone, chargePointId, four scores 1-5, content, 0-3 "file" parts. */
    private Map<String, Object> saveComment(Req r) {
        User u = user(r.get("phone"));
        Station s = station(r.get("chargePointId"));
        if (u == null || s == null) {
            return fail(u == null ? "400" : "404", u == null ? "请先登录" : "充电站不存在");
        }
        int[] scores = new int[4];
        String[] names = {"score", "priceScore", "serviceScore", "environmentScore"};
        for (int i = 0; i < 4; i++) {
            scores[i] = num(r.get(names[i]), 0);
            if (scores[i] < 1 || scores[i] > 5) {
                return fail("400", "请选择评分");
            }
        }
        if (r.get("content").isEmpty()) {
            return fail("400", "说点什么吧~");
        }
        int before = 0;
        for (Comment c : data.comments) {
            before += c.chargePointId.equals(s.id) ? 1 : 0;
        }
        Comment c = new Comment();
        c.commentId = String.valueOf(data.comments.size() + 1);
        c.chargePointId = s.id;
        c.phone = u.phone;
        c.commentName = displayName(u);
        c.commentPicture = u.pictrue;
        c.commentDate = now(MINUTE);
        c.content = r.get("content");
        c.score = scores[0];
        c.priceScore = scores[1];
        c.serviceScore = scores[2];
        c.environmentScore = scores[3];
        String[] photos = new String[3];
        for (int i = 0; i < Math.min(3, r.files.size()); i++) {
            photos[i] = "/upload/comment/" + c.commentId + "/" + r.files.get(i);
        }
        c.photo1 = photos[0];
        c.photo2 = photos[1];
        c.photo3 = photos[2];
        data.comments.add(c);
        // The new score joins the station's mean; the seeded score stands for the earlier ones (at least one).
        int earlier = Math.max(before, 1);
        s.score = (s.score * earlier + c.score) / (earlier + 1);
        return ok("评价成功", null);
    }

    // ---- charging ----

    private Map<String, Object> pileInfo(Req r) {
        Pile p = pile(r.get("chargePileCode"));
        if (p == null) {
            return fail("404", "未找到该电桩，请核对桩号");
        }
        Station s = p.station;
        return ok(obj("chargePointId", s.id, "name", s.name, "code", p.code, "type", typeName(p), "maxPower", p.maxPower,
                "outputCurrent", p.outputCurrent, "electricityPrice", s.electricityPrice, "servicePrice", s.servicePrice,
                "authServicePrice", memberPrice(s), "status", p.status, "position", p.position));
    }

    /** type 1 ("charge until full") is all the app sends; the session runs until stopped, full, or out of money. */
    private Map<String, Object> startCharge(Req r) {
        User u = user(r.get("phone"));
        Pile p = pile(r.get("chargePileCode"));
        if (u == null) {
            return fail("400", "请先登录");
        }
        if (p == null) {
            return fail("404", "未找到该电桩，请核对桩号");
        }
        if (sessions.containsKey(u.phone)) {
            return fail("400", "您有一笔充电尚未结束，请先结束充电");
        }
        if (!IDLE.equals(p.status)) {
            return fail("400", BUSY.equals(p.status) ? "该电桩正在使用中" : "该电桩暂不可用");
        }
        if (u.balance < unitPrice(p.station)) {
            return fail("400", "余额不足，请先充值");
        }
        Session s = new Session();
        s.phone = u.phone;
        s.pile = p;
        s.started = LocalDateTime.now();
        s.startMillis = System.currentTimeMillis();
        s.balance = u.balance;
        sessions.put(u.phone, s);
        p.status = BUSY;
        return ok("开启成功", null);
    }

    /** The phone's session on this pile, or null. */
    private Session session(Req r) {
        Session s = sessions.get(r.get("phone"));
        return s != null && s.pile.code.equals(r.get("chargePileCode")) ? s : null;
    }

    /** The session's figures now; it stops by itself when the battery is full or the wallet can pay no more. */
    private Reading read(Session s) {
        double kw = Double.parseDouble(s.pile.maxPower) / 1000, price = unitPrice(s.pile.station);
        double room = BATTERY_KWH * (1 - START_SOC), affordable = s.balance / price;
        double endAt = Math.min(room, affordable) / kw * 3600;
        double elapsed = (System.currentTimeMillis() - s.startMillis) / 1000.0 * timeScale;
        Reading r = new Reading();
        r.seconds = (long) Math.min(elapsed, endAt);
        r.kwh = kw * r.seconds / 3600;
        r.money = Math.min(round2(r.kwh * price), s.balance);
        r.kw = kw;
        r.volt = "AC".equals(s.pile.type) ? AC_VOLT : DC_VOLT;
        r.leftSeconds = (long) ((room - r.kwh) / kw * 3600);
        if (elapsed >= endAt) {
            r.ended = affordable < room ? "余额不足，充电已自动停止，请结束充电" : "电池已充满，充电已结束，请结束充电";
        }
        return r;
    }

    /** 200 live figures; 419 the session stopped by itself (awaits closing); 421 no session of this phone here. */
    private Map<String, Object> realTime(Req r, boolean direct) {
        Session s = session(r);
        if (s == null) {
            return fail("421", "未找到您在该电桩的充电记录");
        }
        Reading now = read(s);
        if (now.ended != null) {
            return fail("419", now.ended);
        }
        Map<String, Object> o = obj("chargePoint", s.pile.station.name, "cost", now.money, "volt", now.volt,
                "current", now.kw * 1000 / now.volt, "power", now.kwh);
        o.put(direct ? "chargeTime" : "chargeTimeLong", hms(now.seconds));
        if (direct) {
            o.put("SOC", Math.round((START_SOC + now.kwh / BATTERY_KWH) * 100) + "%");
            o.put("chargeLeftTime", hms(now.leftSeconds));
        }
        return ok(o);
    }

    /** Ends the session, bills the wallet and writes the charge order; 421 when it was settled already, 425 when there is none. */
    private Map<String, Object> closeCharge(Req r) {
        Session s = session(r);
        if (s == null) {
            return lastOrder(r) != null ? fail("421", "该笔充电已结束") : fail("425", "没有正在进行的充电");
        }
        Reading end = read(s);
        User u = user(s.phone);
        Order o = new Order();
        o.id = s.started.format(ORDER_NO) + String.format("%04d", ++orderSeq);
        o.phone = s.phone;
        o.chargePointId = s.pile.station.id;
        o.chargePileCode = s.pile.code;
        o.start = s.started.format(DATE_TIME);
        o.seconds = end.seconds;
        o.energy = round2(end.kwh);
        o.money = end.money;
        data.orders.add(o);
        u.balance = round2(u.balance - o.money);
        sessions.remove(s.phone);
        s.pile.status = IDLE;
        return ok("充电已结束", null);
    }

    private Order lastOrder(Req r) {
        for (int i = data.orders.size() - 1; i >= 0; i--) {
            Order o = data.orders.get(i);
            if (o.phone.equals(r.get("phone")) && o.chargePileCode.equals(r.get("chargePileCode"))) {
                return o;
            }
        }
        return null;
    }

    /** The settled bill of the phone's last charge on this pile (ConsumptionInfo). */
    private Map<String, Object> balanceData(Req r) {
        Order o = lastOrder(r);
        if (o == null) {
            return fail("404", "未找到结算记录");
        }
        Station s = station(o.chargePointId);
        return ok(obj("chargeTimeLong", hms(o.seconds), "power", o.energy, "electricityPrice", s.electricityPrice,
                "servicePrice", s.servicePrice, "authServicePrice", memberPrice(s), "cost", o.money, "partChargeRuleList", ruleList(s)));
    }

    /** The phone's session: pileType 1 AC, 2 DC; no session is not 200. */
    private Map<String, Object> chargingMsg(Req r) {
        Session s = sessions.get(r.get("phone"));
        return s == null ? fail("404", "当前没有充电")
                : ok(obj("pileCode", s.pile.code, "pileType", "AC".equals(s.pile.type) ? "1" : "2"));
    }

    // ---- wallet ----

    private Map<String, Object> wallet(Req r) {
        User u = user(r.get("phone"));
        return u == null ? fail("400", "请先登录") : ok(obj("showMoney", u.balance, "rewardAmt", u.rewardAmt));
    }

    /** Top-ups, newest first; pageNo counts from 1. */
    private Map<String, Object> rechargeList(Req r) {
        User u = user(r.get("phone"));
        if (u == null) {
            return fail("400", "请先登录");
        }
        List<Map<String, String>> all = new ArrayList<>(u.recharges);
        Collections.reverse(all);
        return ok(page(all, (num(r.get("pageNo"), 1) - 1) * PAGE, PAGE));
    }

    /** Places a WeChat order (workOrderId is the phone, payMoney in cents); it stays unpaid: payment happens in WeChat. */
    private Map<String, Object> wechatPay(Req r) {
        User u = user(r.get("workOrderId"));
        if (u == null) {
            return fail("400", "请先登录");
        }
        if (num(r.get("payMoney"), 0) <= 0) {
            return fail("400", "充值金额不正确");
        }
        Map<String, String> pay = new HashMap<>();
        pay.put("appid", "YOUR_WX_APP_ID");
        pay.put("partnerid", "YOUR_WX_PARTNER_ID");
        pay.put("prepayid", "wx" + now(ORDER_NO) + randomHex(8));
        pay.put("noncestr", randomHex(16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        String sign = sign(pay);
        System.out.println("[backend] WeChat order " + pay.get("prepayid") + " for " + u.phone + ": " + money(num(r.get("payMoney"), 0) / 100.0)
                + " 元 (" + r.get("productName") + "), unpaid");
        return ok("下单成功", obj("appid", pay.get("appid"), "partnerid", pay.get("partnerid"), "prepayId", pay.get("prepayid"),
                "noncestr", pay.get("noncestr"), "timestamp", pay.get("timestamp"), "sign", sign));
    }

    // ---- orders and bills ----

    /** The phone's charge orders, newest first. */
    private List<Order> orders(String phone) {
        List<Order> mine = new ArrayList<>();
        for (Order o : data.orders) {
            if (o.phone.equals(phone)) {
                mine.add(o);
            }
        }
        Collections.sort(mine, (a, b) -> b.start.compareTo(a.start));
        return mine;
    }

    /** pageNo counts from 1; lastPage "yes"/"no". */
    private Map<String, Object> orderList(Req r) {
        List<Order> all = orders(r.get("phone"));
        int pageNo = num(r.get("pageNo"), 1);
        List<Object> list = new ArrayList<>();
        for (Order o : page(all, (pageNo - 1) * PAGE, PAGE)) {
            list.add(obj("id", o.id, "chargePointName", station(o.chargePointId).name, "consumeEnergy", o.money,
                    "startChargeDate", o.start, "pileType", typeName(pile(o.chargePileCode))));
        }
        return ok(obj("lastPage", pageNo * PAGE >= all.size() ? "yes" : "no", "list", list));
    }

    /** OrderInfo: power is the energy (度), consumeEnergy the money (元), capacity the pile's power (W). */
    private Map<String, Object> orderDetail(Req r) {
        Order o = find(data.orders, x -> x.id.equals(r.get("orderId")));
        if (o == null) {
            return fail("404", "订单不存在");
        }
        Station s = station(o.chargePointId);
        return ok(obj("chargePointId", s.id, "chargePointName", s.name, "address", s.address, "code", o.id,
                "capacity", pile(o.chargePileCode).maxPower, "ruleType", "0", "electricityPrice", s.electricityPrice,
                "servicePrice", s.servicePrice, "authServicePrice", memberPrice(s), "chargeTimeLong", hms(o.seconds),
                "power", o.energy, "consumeEnergy", o.money, "startTime", o.start, "partChargeRuleList", ruleList(s)));
    }

    /** The last six months, oldest first, ending with this month. */
    private Map<String, Object> recentBills(Req r) {
        List<Order> mine = orders(r.get("phone"));
        List<Object> months = new ArrayList<>();
        for (int back = 5; back >= 0; back--) {
            YearMonth ym = YearMonth.now().minusMonths(back);
            long seconds = 0;
            double money = 0, kwh = 0;
            for (Order o : mine) {
                if (o.start.startsWith(ym.toString())) {
                    seconds += o.seconds;
                    money += o.money;
                    kwh += o.energy;
                }
            }
            months.add(obj("year", ym.getYear(), "month", ym.getMonthValue(), "chargeTimeLong", hms(seconds),
                    "chargeMoney", money, "chargeAmount", kwh));
        }
        return ok(months);
    }

    private Map<String, Object> monthBill(Req r) {
        String prefix = String.format("%04d-%02d", num(r.get("year"), 0), num(r.get("month"), 0));
        List<Object> list = new ArrayList<>();
        for (Order o : orders(r.get("phone"))) {
            if (o.start.startsWith(prefix)) {
                list.add(obj("chargeDate", o.start, "chargePointName", station(o.chargePointId).name,
                        "chargePileCode", o.chargePileCode, "chargeMoney", o.money));
            }
        }
        return ok(list);
    }

    // ---- messages and feedback ----

    /** Messages with this label for the phone (label 1 also those for everyone), newest first. */
    private List<Message> messages(String label, String phone) {
        List<Message> found = new ArrayList<>();
        for (Message m : data.messages) {
            if (m.mesgLable.equals(label) && (m.phone == null || m.phone.equals(phone))) {
                found.add(m);
            }
        }
        Collections.sort(found, (a, b) -> b.sendDate.compareTo(a.sendDate));
        return found;
    }

    /** mesgLable 1 system, 2 feedback replies, 3 comment replies; pageNo counts from 1. */
    private Map<String, Object> messages(Req r) {
        if (!r.get("mesgLable").matches("[123]")) {
            return fail("400", "消息类型不正确");
        }
        List<Message> all = messages(r.get("mesgLable"), r.get("phone"));
        List<Object> list = new ArrayList<>();
        for (Message m : page(all, (num(r.get("pageNo"), 1) - 1) * PAGE, PAGE)) {
            list.add(obj("sendDate", m.sendDate, "content", m.content, "sendName", m.sendName, "carOwnerName", m.carOwnerName,
                    "toContent", m.toContent, "senderPicture", m.senderPicture, "chargePointId", m.chargePointId));
        }
        return ok(obj("count", all.size(), "list", list));
    }

    private String latest(String label, String phone) {
        List<Message> found = messages(label, phone);
        return found.isEmpty() ? null : found.get(0).content;
    }

    private Map<String, Object> latestMessages(Req r) {
        String phone = r.get("phone");
        return ok(obj("sysMessage", obj("content", latest("1", phone)), "feedMessage", obj("content", latest("2", phone)),
                "commentMessage", obj("content", latest("3", phone))));
    }

    private Map<String, Object> saveFeedback(Req r) {
        if (user(r.get("phone")) == null) {
            return fail("400", "请先登录");
        }
        if (r.get("content").isEmpty()) {
            return fail("400", "请输入反馈内容");
        }
        Map<String, String> f = new HashMap<>();
        f.put("phone", r.get("phone"));
        f.put("content", r.get("content"));
        f.put("sendDate", now(DATE_TIME));
        feedback.add(f);
        System.out.println("[backend] feedback from " + r.get("phone") + ": " + r.get("content"));
        return ok("提交成功，感谢您的反馈", null);
    }

    // ---- coupons ----

    private Coupon coupon(String id) {
        return find(data.coupons, c -> c.couponId.equals(id));
    }

    private static String status(Coupon c) {
        return UNUSED.equals(c.couponStatus) && LocalDate.parse(c.expiryDate).isBefore(LocalDate.now()) ? EXPIRED : c.couponStatus;
    }

    /** usableCoupon: unused and not expired; historyCoupon: used or expired. */
    private Map<String, Object> coupons(Req r) {
        List<Object> usable = new ArrayList<>(), history = new ArrayList<>();
        for (Coupon c : data.coupons) {
            if (c.owner.equals(r.get("phone"))) {
                (UNUSED.equals(status(c)) ? usable : history).add(obj("couponId", c.couponId, "name", c.name,
                        "expiryDate", c.expiryDate, "useLimit", c.useLimit, "couponStatus", status(c), "couponType", c.couponType,
                        "discount", c.discount, "couponPrice", c.couponPrice));
            }
        }
        return ok(obj("usableCoupon", usable, "historyCoupon", history));
    }

    /** phone and address are the issuer's (the screen calls that phone). */
    private Map<String, Object> couponDetail(Req r) {
        Coupon c = coupon(r.get("couponId"));
        return c == null ? fail("404", "优惠券不存在") : ok(obj("name", c.name, "couponName", c.couponName,
                "useLimit", c.useLimit, "phone", c.phone, "address", c.address, "couponType", c.couponType, "discount", c.discount,
                "couponPrice", c.couponPrice, "expiryDate", c.expiryDate, "referralLink", c.referralLink, "couponStatus", status(c),
                "activeImg", c.activeImg, "logo", c.logo, "activeDetail", c.activeDetail));
    }

    private Map<String, Object> useCoupon(Req r) {
        Coupon c = coupon(r.get("couponId"));
        if (c == null) {
            return fail("404", "优惠券不存在");
        }
        if (!UNUSED.equals(status(c))) {
            return fail("400", "该优惠券" + status(c));
        }
        c.couponStatus = USED;
        return ok("使用成功", null);
    }

    // ---- types ----

    private interface Api {
        Map<String, Object> call(Req r);
    }

    /** Query, form and multipart text parameters in one map, plus the names of uploaded files. */
    private static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<String> files = new ArrayList<>();

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private static final class AuthCode {
        String code;
        long until;
    }

    private static final class Session {
        String phone;
        Pile pile;
        LocalDateTime started;
        long startMillis;
        /** The wallet when charging started: the session stops when it is used up. */
        double balance;
    }

    private static final class Reading {
        long seconds, leftSeconds;
        double kwh, money, kw, volt;
        /** Why the session stopped by itself, or null while it runs. */
        String ended;
    }

    /** The shape of data.json. */
    private static final class Data {
        List<Map<String, String>> areas, blocks;
        List<Station> stations;
        List<User> users;
        List<Comment> comments;
        List<Message> messages;
        List<Coupon> coupons;
        List<Order> orders;
    }

    private static final class Station {
        String id, name, cityCode, areaName, address, picture;
        double latitude, longitude, electricityPrice, servicePrice, authServicePrice, score;
        List<Pile> piles;
    }

    private static final class Pile {
        /** type: AC (交流) or DC (直流); status: 空闲, 使用中 or 离线. */
        String code, type, position, status, maxPower, outputCurrent;
        transient Station station;
    }

    private static final class User {
        String phone, nickname, name, sex, pictrue, birthday, salt, passwordHash, wechatNo;
        double balance, rewardAmt;
        List<Map<String, String>> recharges = new ArrayList<>();
    }

    private static final class Comment {
        String commentId, chargePointId, phone, commentName, commentPicture, commentDate, content, photo1, photo2, photo3;
        int score, priceScore, serviceScore, environmentScore;
        List<String> upvoters = new ArrayList<>();
        List<Reply> replies = new ArrayList<>();
    }

    private static final class Reply {
        String replyBy, beReplyBy, replyContent;
    }

    /** phone: the addressee, or none for a system message to everyone. */
    private static final class Message {
        String mesgLable, phone, sendDate, content, sendName, carOwnerName, toContent, senderPicture, chargePointId;
    }

    /** owner: the user's phone; phone and address: the issuer's. */
    private static final class Coupon {
        String couponId, owner, name, couponName, couponType, discount, couponPrice, useLimit, expiryDate, couponStatus,
                phone, address, referralLink, activeImg, logo, activeDetail;
    }

    /** daysAgo and at place a seeded order in time; start is "yyyy-MM-dd HH:mm:ss". */
    private static final class Order {
        String id, phone, chargePointId, chargePileCode, start, at;
        int daysAgo;
        long seconds;
        double energy, money;
    }
}
