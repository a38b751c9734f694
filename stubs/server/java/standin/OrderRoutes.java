// Part of the stand-in of the app's server (StandInServer): the orders. The list and the detail are read from
// Account.orders, which the ordering parts fill through server.newOrder; the detail is the order's own map (the
// parts keep there what a resumed payment needs: content, creditCode, chapter_pic, certifi_form_file, ...).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderRoutes implements StandInServer.Routes {
    private final StandInServer server;

    OrderRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        switch (path) {
            case "/cyy-app/revise/getAppOrderLists":
                return list(server.me(r), r);
            case "/cyy-app/revise/getOrderDetailById":
                return detail(server.me(r), r.p("id"));
            default:
                return null;
        }
    }

    private Object list(StandInServer.Account a, StandInServer.Req r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : a.orders) {
            if (is(o, "apply_type", r.p("type")) && is(o, "creater", r.p("creater"))
                    && inState(String.valueOf(o.get("check_state")), r.p("check_state")) && hasWord(o, r.p("keywords"))) {
                found.add(o);
            }
        }
        int size = number(r.p("pageSize"), 10);
        int from = Math.min(found.size(), (number(r.p("currentPage"), 1) - 1) * size);
        Map<String, Object> reply = StandInServer.rows(null, new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        reply.put("total", found.size());
        return reply;
    }

    private Object detail(StandInServer.Account a, String id) {
        for (Map<String, Object> o : a.orders) {
            if (o.get("id").equals(id)) {
                Map<String, Object> d = new LinkedHashMap<>(o);
                // the names the newspaper and company-certificate order beans read
                d.putIfAbsent("name", o.get("company_name"));
                d.putIfAbsent("caption", o.get("creater"));
                d.putIfAbsent("newspaper_price", o.get("money"));
                d.putIfAbsent("payment", o.get("money"));
                return StandInServer.envelope(0, "", d);
            }
        }
        return StandInServer.envelope(1, "订单不存在", null);
    }

    private static boolean is(Map<String, Object> o, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(o.get(key));
    }

    // 已付款 covers the finished orders too, 未完成 every order not finished
    private static boolean inState(String state, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        switch (wanted) {
            case "未完成":
                return !"已完成".equals(state);
            case "已付款":
                return "已付款".equals(state) || "已完成".equals(state);
            default:
                return wanted.equals(state);
        }
    }

    private static boolean hasWord(Map<String, Object> o, String word) {
        if (word == null || word.isEmpty()) {
            return true;
        }
        for (String key : new String[]{"order_num", "company_name", "apply_type", "creater"}) {
            if (String.valueOf(o.get(key)).contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static int number(String s, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
