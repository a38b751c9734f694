// Part of the stand-in of the app's server (StandInServer): scan, expert binding, desktop login, settings, account and addresses.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class SettingRoutes implements StandInServer.Routes {
    /** The hotline the settings screen dials (a system setting of the server). */
    static final String SERVICE_TELEPHONE = "400-000-0000";

    private final StandInServer server;
    // binding links: link code -> the expert's userId
    private final Map<String, String> links = new HashMap<>();
    // desktop logins: qrCode -> its state, and the scan's lgToken -> qrCode
    private final Map<String, Map<String, Object>> desktopLogins = new HashMap<>();
    private final Map<String, String> lgTokens = new HashMap<>();
    private final Map<String, StandInServer.Account> addressOwners = new HashMap<>();
    private int nextAddressId = 1;

    SettingRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        StandInServer.Account a;
        Map<String, Object> login;
        switch (path) {
            // the expert's side: a link to show as a QR code that salesmen scan to bind to this expert
            case "/cyy-app/salesman/getBindingLink":
                String link = UUID.randomUUID().toString();
                links.put(link, (String) server.me(r).info.get("userId"));
                return StandInServer.ok(server.url() + "/cyy-app/salesman/checkLink?link=" + link);
            case "/cyy-app/salesman/checkLink":
                server.me(r);
                String expertId = links.get(r.p("link"));
                return expertId == null ? StandInServer.fail("二维码已失效") : StandInServer.ok(StandInServer.map("id", expertId));
            case "/cyy-app/salesman/confirmLink":
                a = server.me(r);
                if (!links.containsValue(r.p("id"))) {
                    return StandInServer.fail("专家不存在");
                }
                a.info.put("an_expert", r.p("id"));
                return StandInServer.envelope("0", "绑定成功", null);
            // the desktop's side: a login code to show as a QR code, and its state
            case "/cyy-app/getLoginQrCode":
                String qrCode = UUID.randomUUID().toString();
                desktopLogins.put(qrCode, StandInServer.map("state", "waiting"));
                return StandInServer.ok(StandInServer.map("qrCode", qrCode,
                        "text", server.url() + "/cyy-app/qrCodeCheck?qrCode=" + qrCode));
            case "/cyy-app/getLoginQrCodeState":
                login = desktopLogins.get(r.p("qrCode"));
                return login == null ? StandInServer.fail("二维码已失效") : StandInServer.ok(login);
            case "/cyy-app/qrCodeCheck":
                server.me(r);
                login = desktopLogins.get(r.p("qrCode"));
                if (login == null || !"waiting".equals(login.get("state"))) {
                    return StandInServer.fail("二维码已失效");
                }
                String lgToken = UUID.randomUUID().toString();
                lgTokens.put(lgToken, r.p("qrCode"));
                login.put("state", "scanned");
                return StandInServer.ok(StandInServer.map("lgToken", lgToken));
            case "/cyy-app/oauth/confirmLogin":
                login = desktopLogins.get(lgTokens.get(r.p("lgToken")));
                if (login == null) {
                    return StandInServer.fail("二维码已失效");
                }
                a = server.account(r.p("username"));
                if (a == null || !a.password.equals(r.p("password"))) {
                    return StandInServer.fail("用户名或密码错误");
                }
                lgTokens.remove(r.p("lgToken"));
                login.put("state", "confirmed");
                login.put("access_token", server.token(r.p("username")));
                return StandInServer.envelope("0", "登录成功", null);
            case "/cyy-app/oauth/refuseLogin":
                login = desktopLogins.get(lgTokens.remove(r.p("lgToken")));
                if (login == null) {
                    return StandInServer.fail("二维码已失效");
                }
                login.put("state", "refused");
                return StandInServer.ok(null);
            case "/cyy-app/helper/getServiceTelephone":
                return StandInServer.ok(StandInServer.map("systemConfigKey", "service_telephone",
                        "systemConfigValue", SERVICE_TELEPHONE, "systemConfigComments", "客服热线"));
            case "/cyy-app/userShippingAddress/findShippingAddress":
                a = server.account(r.p("phone"));
                List<Map<String, Object>> all = a.addresses;
                int size = Integer.parseInt(r.p("pageSize"));
                int from = Math.min(all.size(), (Integer.parseInt(r.p("currentPage")) - 1) * size);
                return StandInServer.rows(null, all.subList(from, Math.min(all.size(), from + size)));
            case "/cyy-app/userShippingAddress/addShippingAddress":
                a = server.account(r.p("phone"));
                Map<String, Object> row = StandInServer.map("id", String.valueOf(nextAddressId++));
                addressOwners.put((String) row.get("id"), a);
                a.addresses.add(row);
                return save(a, row, r);
            case "/cyy-app/userShippingAddress/updateShippingAddress":
                a = addressOwners.get(r.p("id"));
                return a == null ? StandInServer.fail("地址不存在") : save(a, find(a, r.p("id")), r);
            case "/cyy-app/userShippingAddress/updateIsFlag":
                a = addressOwners.remove(r.p("id"));
                if (a == null) {
                    return StandInServer.fail("地址不存在");
                }
                row = find(a, r.p("id"));
                a.addresses.remove(row);
                if (a.address == row) {
                    a.address = null;
                }
                return StandInServer.ok(null);
            default:
                return null;
        }
    }

    /** Stores the form in the row; the default one is also the account's address, the only default. */
    private Object save(StandInServer.Account a, Map<String, Object> row, StandInServer.Req r) {
        row.put("user_name", r.p("user_name"));
        row.put("phone", r.p("user_phone"));
        row.put("district", r.p("district"));
        row.put("address", r.p("address"));
        row.put("acquiesce_in", r.p("acquiesce_in"));
        if ("1".equals(r.p("acquiesce_in"))) {
            for (Map<String, Object> other : a.addresses) {
                if (other != row) {
                    other.put("acquiesce_in", "0");
                }
            }
            a.address = row;
        } else if (a.address == row) {
            a.address = null;
        }
        return StandInServer.ok(null);
    }

    private static Map<String, Object> find(StandInServer.Account a, String id) {
        for (Map<String, Object> row : a.addresses) {
            if (row.get("id").equals(id)) {
                return row;
            }
        }
        return null;
    }
}
