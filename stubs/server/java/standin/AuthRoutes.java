// Part of the stand-in of the app's server (StandInServer): real-name authentication and the company-lookup API.
// No code here can read an ID card photo: the photo is stored and every field is answered as NOT_READ, which the
// app accepts and the user then replaces on the next screen. The face photo is stored, not judged; it is refused
// only while the account has no ID card photo to compare it with.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dispatches each request path to a reply, and answers null for a path it does not handle. The
 * account routes first take the caller's account through server.me, then keep what they receive in
 * its info map and in files named by its userId. The face route needs the front ID photo,
 * idcard_<userId>_1.png, to exist. The address routes split the address with the PCD pattern; a
 * city under the state gives its own name as the city. The lookup routes need a token that equals,
 * ignoring case, the hex MD5 of key, Timespan header and secret. They then search the companies
 * read from /companies.json at construction.
 */
class AuthRoutes implements StandInServer.Routes {
    static final String NOT_READ = "未识别";
    // the lookup API's accounts: key -> secret (the app ships placeholders)
    private static final Map<String, Object> QCC_KEYS = StandInServer.map("YOUR_QCC_APP_KEY", "YOUR_QCC_SECRET_KEY");
    // province (省, 自治区 or a city under the state), city, district, the rest
    private static final Pattern PCD = Pattern.compile(
            "^([^市县]+?(?:省|自治区)|北京市|上海市|天津市|重庆市)([^区县]+?(?:自治州|地区|盟|市))?(.+?(?:区|县|旗))?(.*)$");

    private final StandInServer server;
    private final List<Map<String, Object>> companies;

    AuthRoutes(StandInServer server) {
        this.server = server;
        companies = new Gson().fromJson(new InputStreamReader(AuthRoutes.class.getResourceAsStream("/companies.json"),
                StandardCharsets.UTF_8), new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        StandInServer.Account a;
        switch (path) {
            case "/cyy-app/wx/idcOcrRecognition":
                a = server.me(r);
                StandInServer.Part photo = r.files.get("file1");
                if (photo == null) {
                    return StandInServer.fail("未收到图片");
                }
                server.putFile("idcard_" + a.info.get("userId") + "_" + r.p("num") + ".png", photo.data);
                return StandInServer.ok("2".equals(r.p("num"))
                        ? StandInServer.map("issue", NOT_READ, "period", NOT_READ)
                        : StandInServer.map("name", NOT_READ, "num", NOT_READ, "address", NOT_READ));
            case "/cyy-app/salesman/uploadIdcard":
                a = server.me(r);
                if (r.files.get("file1") == null || r.files.get("file2") == null) {
                    return StandInServer.fail("请上传身份证正反面");
                }
                server.putFile("idcard_" + a.info.get("userId") + "_1.png", r.files.get("file1").data);
                server.putFile("idcard_" + a.info.get("userId") + "_2.png", r.files.get("file2").data);
                return StandInServer.ok(null);
            case "/cyy-app/salesman/submitDsubmitDetails":
                a = server.me(r);
                a.info.put("name", r.p("idc_name"));
                a.info.put("idCardNo", r.p("idc_number"));
                a.info.put("idc_address", r.p("idc_address"));
                return StandInServer.ok(null);
            case "/cyy-app/salesman/invokeChangeRecord":
                a = server.me(r);
                if (r.files.get("file1") == null) {
                    return StandInServer.fail("未收到图片");
                }
                if (server.file("/files/idcard_" + a.info.get("userId") + "_1.png") == null) {
                    return StandInServer.fail("请先上传身份证");
                }
                a.info.put("face_pic", server.putFile("face_" + a.info.get("userId") + ".png", r.files.get("file1").data));
                return StandInServer.ok(a.info);
            case "/cyy-app/salesman/updateUserInfo":
                a = server.me(r);
                Matcher m = PCD.matcher(r.p("address") == null ? "" : r.p("address"));
                if (m.matches()) {
                    a.info.put("administrative_division", m.group(1) + "-" + city(m));
                }
                a.info.put("email", r.p("email"));
                a.info.put("address", r.p("address"));
                a.info.put("company_name", r.p("company_name"));
                a.info.put("social_code", r.p("social_code"));
                a.info.put("tax_num", r.p("tax_num"));
                a.info.put("checkState", 3);
                return StandInServer.rows(a.info, new ArrayList<>());
            case "/cyy-app/courier/getAddress":
                m = PCD.matcher(r.p("address") == null ? "" : r.p("address"));
                if (!m.matches()) {
                    return StandInServer.fail("地址无法识别省市");
                }
                return StandInServer.ok(StandInServer.map("province", m.group(1), "city", city(m),
                        "district", m.group(3) == null ? "" : m.group(3)));
            case "/ECIV4/Search":
            case "/ECIV4/GetBasicDetailsByName":
                return lookup(path, r);
            default:
                return null;
        }
    }

    /** A city under the state is its own city. */
    private static String city(Matcher m) {
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    /** The company-lookup API: key and token checked, then the names holding the keyword or the one named. */
    private Object lookup(String path, StandInServer.Req r) {
        String key = r.p("key");
        String time = r.headers.getFirst("Timespan");
        String token = r.headers.getFirst("token");
        if (!QCC_KEYS.containsKey(key) || time == null
                || !md5(key + time + QCC_KEYS.get(key)).equalsIgnoreCase(String.valueOf(token))) {
            return StandInServer.map("Status", "101", "Message", "token校验失败");
        }
        String keyword = r.p("keyword") == null ? "" : r.p("keyword");
        if (path.endsWith("/Search")) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : companies) {
                if (((String) c.get("Name")).contains(keyword)) {
                    found.add(StandInServer.map("Name", c.get("Name")));
                }
            }
            return StandInServer.map("Status", found.isEmpty() ? "201" : "200",
                    "Message", found.isEmpty() ? "查询无结果" : "查询成功", "Result", found);
        }
        for (Map<String, Object> c : companies) {
            if (c.get("Name").equals(keyword)) {
                return StandInServer.map("Status", "200", "Message", "查询成功", "Result", c);
            }
        }
        return StandInServer.map("Status", "201", "Message", "查询无结果");
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
