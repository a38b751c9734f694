// Part of the stand-in of the app's server (StandInServer): coupons, points and messages. Coupons are read from
// Account.coupons (current = unused and not past failure_time, expired = unused and past it); the points rows are
// the account's sign-ins; messages are Account.messages, which the server writes through add() for the events it
// handles, and info.onread_count follows their read state.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class MessageRoutes implements StandInServer.Routes {
    private static int nextId = 1;
    private final StandInServer server;

    MessageRoutes(StandInServer server) {
        this.server = server;
    }

    /** A new unread message of the account; state "0" passed, another word not passed, "" none. */
    static Map<String, Object> add(StandInServer.Account a, String title, String content, String state) {
        Map<String, Object> m = StandInServer.map("id", String.valueOf(nextId++), "title", title, "content", content,
                "create_time", StandInServer.now(), "type", "1", "onread", "0", "user_id", a.info.get("userId"),
                "message_state", state);
        a.messages.add(0, m);
        count(a);
        return m;
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        StandInServer.Account a;
        switch (path) {
            case "/cyy-app/salesman/getCoupon":
                return page(coupons(server.me(r), "1".equals(r.p("expires")), r.p("type")), r, "pageSize");
            case "/cyy-app/integration/getIntegrationAppList":
                return page(points(server.me(r)), r, "pageSize");
            case "/cyy-app/salesman/getMessageList":
                return page(server.me(r).messages, r, "size");
            case "/cyy-app/salesman/updateMessageById":
                a = server.me(r);
                Map<String, Object> m = find(a, r.p("id"));
                if (m == null) {
                    return StandInServer.fail("消息不存在");
                }
                m.put("onread", "1");
                count(a);
                return StandInServer.ok(null);
            case "/cyy-app/salesman/deleteMessageOne":
                a = server.me(r);
                if (!a.messages.remove(find(a, r.p("id")))) {
                    return StandInServer.fail("消息不存在");
                }
                count(a);
                return StandInServer.ok(null);
            case "/cyy-app/salesman/deleteMessageList":
                a = server.me(r);
                if (!String.valueOf(a.info.get("userId")).equals(r.p("user_id"))) {
                    return StandInServer.fail("无权删除");
                }
                a.messages.clear();
                count(a);
                return StandInServer.ok(null);
            default:
                return null;
        }
    }

    private static List<Map<String, Object>> coupons(StandInServer.Account a, boolean expired, String type) {
        String today = LocalDate.now().toString();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : a.coupons) {
            boolean past = String.valueOf(c.get("failure_time")).compareTo(today) < 0;
            if (((Number) c.get("is_use")).intValue() == 0 && past == expired
                    && (type == null || type.isEmpty() || type.equals(c.get("type")))) {
                found.add(c);
            }
        }
        return found;
    }

    // one row per sign-in, newest first; each carries the total and the team size (the accounts bound to this one as
    // their expert: an_expert holding its user id, phone or name), which the screen reads from row 0
    private List<Map<String, Object>> points(StandInServer.Account a) {
        List<LocalDate> days = new ArrayList<>(a.signIns);
        Collections.sort(days, Collections.reverseOrder());
        int team = 0;
        for (StandInServer.Account other : server.accounts()) {
            Object expert = other.info.get("an_expert");
            if (expert != null && (expert.equals(a.info.get("userId")) || expert.equals(a.info.get("phone"))
                    || expert.equals(a.info.get("name")))) {
                team++;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate d : days) {
            rows.add(StandInServer.map("id", a.info.get("userId") + "-" + d, "user_id", a.info.get("userId"),
                    "user_name", a.info.get("name"), "create_time", d.toString(), "integration_type", "每日签到",
                    "integration", a.info.get("integration"), "score", 1, "gvxx", String.valueOf(team)));
        }
        return rows;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, StandInServer.Req r, String sizeKey) {
        int size = number(r.p(sizeKey), 10);
        int from = Math.min(all.size(), (number(r.p("currentPage"), 1) - 1) * size);
        Map<String, Object> reply = StandInServer.rows(null, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        reply.put("total", all.size());
        return reply;
    }

    private static Map<String, Object> find(StandInServer.Account a, String id) {
        for (Map<String, Object> m : a.messages) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    private static void count(StandInServer.Account a) {
        int unread = 0;
        for (Map<String, Object> m : a.messages) {
            if (!"1".equals(m.get("onread"))) {
                unread++;
            }
        }
        a.info.put("onread_count", unread);
    }

    private static int number(String s, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
