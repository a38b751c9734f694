// Stand-in of the app's server: from one local port it serves the app's API (AppConfig.BASE_URL) and its file
// host (AppConfig.BASE_URL_FILE), on the JDK's HttpServer with Gson, keeping accounts, tokens, SMS codes,
// sign-ins and stored files in memory. The app update it publishes is read at start from resources/.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private static StandInServer shared;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private Map<String, Object> appUpdate = map("verCode", "0", "path", "", "levels", "1", "contents", "");
    private int nextId = 10001;

    static class Account {
        String password;
        final Map<String, Object> info = new LinkedHashMap<>();
        final Map<String, Object> balance = new LinkedHashMap<>();
        Map<String, Object> address;
        final Set<LocalDate> signIns = new HashSet<>();
        // shared by the parts: every order, address, coupon and message of the account
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    /** A part of the server: answers the paths it knows, null for the others. */
    interface Routes {
        Object route(String path, Req r) throws IOException;
    }

    // one part per area of the app, each in its own file
    private final List<Routes> parts = Arrays.asList(new ProfileRoutes(this), new MoneyRoutes(this),
            new AuthRoutes(this), new CertRoutes(this), new ContractRoutes(this), new NewspaperRoutes(this),
            new OrderRoutes(this), new MessageRoutes(this), new SettingRoutes(this), new StoreRoutes(this));

    static class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        com.sun.net.httpserver.Headers headers;
        int status = 200;

        String p(String key) {
            return params.get(key);
        }
    }

    static class Expired extends RuntimeException {
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        publishUpdate();
    }

    /** Publishes the update that resources/app_update.json describes, its file served at its path. */
    @SuppressWarnings("unchecked")
    private void publishUpdate() throws IOException {
        appUpdate = gson.fromJson(new String(resource("app_update.json"), StandardCharsets.UTF_8), Map.class);
        files.put((String) appUpdate.get("path"), resource("app_update.apk"));
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            // the dispatcher thread takes the daemon state of the thread that starts it
            Thread t = new Thread(s.http::start);
            t.setDaemon(true);
            t.start();
            t.join();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized StandInServer shared() {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        synchronized (StandInServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void register(String phone, String password) {
        Account a = new Account();
        a.password = password;
        a.info.put("userId", String.valueOf(nextId++));
        a.info.put("phone", phone);
        a.info.put("checkState", 1);
        a.info.put("integration", 0);
        a.info.put("administrative_division", "广东省-深圳市");
        a.balance.put("phone", phone);
        a.balance.put("rebate_money", 0.0);
        a.balance.put("accumulated_balance", 0.0);
        accounts.put(phone, a);
        MessageRoutes.add(a, "注册成功", "欢迎您，账号" + phone + "已注册成功。", "");
    }

    /** The account's live user data (getAppUserInfo's dataModel), for tests to set a state. */
    public synchronized Map<String, Object> userInfo(String phone) {
        return accounts.get(phone).info;
    }

    /** The account's live balance (getRebateMoney's dataModel), for tests to set a state. */
    public synchronized Map<String, Object> balance(String phone) {
        return accounts.get(phone).balance;
    }

    /** A token for a registered account, as a login would give it. */
    public synchronized String token(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, accounts.get(phone));
        return token;
    }

    public synchronized String putFile(String name, byte[] data) {
        String path = "/files/" + name;
        files.put(path, data);
        return path;
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    public synchronized void setAppUpdate(String verCode, String path, String levels, String contents) {
        appUpdate = map("verCode", verCode, "path", path, "levels", levels, "contents", contents);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] stored = file(path);
            if (stored != null && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", stored);
                return;
            }
            Req r = read(ex);
            Object reply;
            try {
                synchronized (this) {
                    reply = route(path, r);
                }
            } catch (Expired e) {
                reply = map("error", "invalid_token", "error_description", "Invalid access token: " + r.p("access_token"));
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, r.status, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Server Error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String path, Req r) throws IOException {
        String phone = r.p("phone");
        Account a;
        switch (path) {
            case "/cyy-app/api/getSalesmanRegSmsCode":
                return accounts.containsKey(phone) ? fail("该手机号已注册") : sms(phone);
            case "/cyy-app/api/getSalesmanForgetPwdSmsCode":
                return accounts.containsKey(phone) ? sms(phone) : fail("该手机号未注册");
            case "/cyy-app/api/salesmanRegister":
                if (accounts.containsKey(phone)) {
                    return fail("该手机号已注册");
                }
                if (!codeOk(r)) {
                    return fail("验证码错误");
                }
                register(phone, r.p("password"));
                return ok(null);
            case "/cyy-app/api/salesmanForgetPwd":
                a = accounts.get(phone);
                if (a == null) {
                    return fail("该手机号未注册");
                }
                if (!codeOk(r)) {
                    return fail("验证码错误");
                }
                a.password = r.p("newPassword");
                return ok(null);
            case "/cyy-app/oauth/token":
                a = accounts.get(r.p("username"));
                if (a == null || !a.password.equals(r.p("password"))) {
                    r.status = 401;
                    return map("error", "invalid_grant", "error_description", "用户名或密码错误");
                }
                return map("access_token", token(a.info.get("phone").toString()), "token_type", "bearer", "expires_in", 43199, "scope", "read write");
            case "/cyy-app/salesman/getAppUserInfo":
                return rows(me(r).info, new ArrayList<>());
            case "/cyy-app/billandbank/getRebateMoney":
                return rows(me(r).balance, new ArrayList<>());
            case "/cyy-app/userShippingAddress/searchByUserId":
                a = accounts.get(phone);
                return ok(a == null ? null : defaultAddress(a));
            case "/cyy-app/revise/getIntegrationDetail":
                a = me(r);
                return envelope(a.signIns.contains(LocalDate.now()) ? "1" : "0", "", String.valueOf(daysThisWeek(a)));
            case "/cyy-app/integration/SignInByUserId":
                a = me(r);
                if (!a.signIns.add(LocalDate.now())) {
                    return fail("今日已签到");
                }
                a.info.put("integration", ((Number) a.info.get("integration")).intValue() + 1);
                return ok(null);
            case "/cyy-app/sysRecharge/findSysRechargeConfig":
                return rows(null, Arrays.asList(
                        map("money", 100, "complimentary", 0, "maximum", 10),
                        map("money", 500, "complimentary", 50, "maximum", 10),
                        map("money", 1000, "complimentary", 150, "maximum", 10)));
            case "/cyy-salesman/app_update.txt":
                return appUpdate;
            case "/cyy-app/salesman/uploadExpertPortrait":
                a = me(r);
                Part part = r.files.get("file1");
                if (part == null) {
                    return fail("未收到图片");
                }
                String stored = putFile("portrait_" + a.info.get("userId") + ".png", part.data);
                a.info.put("expert_portrait", stored);
                return ok(stored);
            default:
                for (Routes each : parts) {
                    Object reply = each.route(path, r);
                    if (reply != null) {
                        return reply;
                    }
                }
                return null;
        }
    }

    Account account(String phone) {
        return accounts.get(phone);
    }

    /** The account's default address: the one of its addresses marked acquiesce_in "1", else the one set as address. */
    Map<String, Object> defaultAddress(Account a) {
        for (Map<String, Object> m : a.addresses) {
            if ("1".equals(String.valueOf(m.get("acquiesce_in")))) {
                return m;
            }
        }
        return a.address;
    }

    java.util.Collection<Account> accounts() {
        return accounts.values();
    }

    /** A new order of the account, unpaid; its id and order_num are new. */
    Map<String, Object> newOrder(Account a, String applyType, String creater, String companyName, double money) {
        String id = String.valueOf(nextId++);
        Map<String, Object> o = map("id", id, "order_num", "NO" + System.currentTimeMillis() + id, "apply_type", applyType,
                "creater", creater, "company_name", companyName, "money", money, "check_state", "未付款",
                "create_time", now());
        a.orders.add(0, o);
        return o;
    }

    /** The account's order of the kind (apply_type) with the id, or null. */
    static Map<String, Object> order(Account a, String applyType, String id) {
        for (Map<String, Object> o : a.orders) {
            if (applyType.equals(o.get("apply_type")) && o.get("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** paySuccess's answer for an order of the kind that the balance has paid. */
    static Map<String, Object> paidOrder(Account a, String applyType, String id) {
        Map<String, Object> o = order(a, applyType, id);
        if (o == null || "未付款".equals(o.get("check_state"))) {
            return fail("订单未支付");
        }
        return ok(map("integration", a.info.get("integration"), "money", String.valueOf(o.get("money")),
                "order_num", o.get("order_num"), "pay_time", o.get("pay_time"), "pay_type", o.get("pay_type")));
    }

    /** Pays money from the balance: false when the balance does not cover it. */
    boolean payFromBalance(Account a, double money) {
        double left = ((Number) a.balance.get("rebate_money")).doubleValue();
        if (left < money) {
            return false;
        }
        a.balance.put("rebate_money", MoneyRoutes.round(left - money));
        a.balance.put("accumulated_balance", MoneyRoutes.round(((Number) a.balance.get("accumulated_balance")).doubleValue() - money));
        MoneyRoutes.bill(a, 4, money, null);
        MessageRoutes.add(a, "支付成功", String.format("您已使用余额支付%.2f元。", money), "");
        return true;
    }

    /** A QR code of the text as a PNG stored on the file host; returns its path. */
    String qrPng(String name, String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return putFile(name, out.toByteArray());
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    Account me(Req r) {
        Account a = tokens.get(r.p("access_token"));
        if (a == null) {
            throw new Expired();
        }
        return a;
    }

    private Object sms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private boolean codeOk(Req r) {
        String code = smsCodes.get(r.p("phone"));
        return code != null && code.equals(r.p("phoneCode"));
    }

    private static int daysThisWeek(Account a) {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        int n = 0;
        for (LocalDate d : a.signIns) {
            if (!d.isBefore(monday) && !d.isAfter(today)) {
                n++;
            }
        }
        return n;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> envelope(Object code, String text, Object data) {
        return map("messageModel", map("code", code, "messageText", text), "dataModel", data);
    }

    static Map<String, Object> ok(Object data) {
        return envelope("0", "", data);
    }

    static Map<String, Object> fail(String text) {
        return envelope("1", text, null);
    }

    static Map<String, Object> rows(Object data, List<?> rows) {
        Map<String, Object> m = envelope(0, "", data);
        m.put("total", rows.size());
        m.put("rows", rows);
        return m;
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.headers = ex.getRequestHeaders();
        form(r.params, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        byte[] body = out.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(r.params, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Map<String, String> into, String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String key = i < 0 ? kv : kv.substring(0, i);
            into.put(URLDecoder.decode(key, "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        if (pos < 0) {
            return;
        }
        pos += delim.length - 2;
        // after each delimiter comes CRLF and a part, or "--" at the end
        while (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
            int headEnd = indexOf(body, blank, pos);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                return;
            }
            String headers = new String(body, pos + 2, headEnd - pos - 2, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (filename == null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                r.files.put(name, new Part(filename, data));
            }
            pos = next + delim.length;
        }
    }

    private static String attr(String headers, String name) {
        Matcher m = Pattern.compile(";\\s*" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            ex.getResponseBody().write(data);
        }
    }
}
