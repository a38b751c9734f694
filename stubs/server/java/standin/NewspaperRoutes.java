// Part of the stand-in of the app's server (StandInServer): the newspaper notices. It keeps the companies sent
// for a notice, prices each notice by its characters, makes it an unpaid order of the account (the shared order
// list), offers the account's paid newspaper orders for a merge, and takes the payment: from the balance it is
// done here; WeChat and Alipay get their order data and stay unpaid until the app reports them paid.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NewspaperRoutes implements StandInServer.Routes {
    static final String APPLY_TYPE = "报纸刊登";
    static final int PRICE_PER_CHARACTER = 2;
    static final String DISCOUNT = "0.9"; // for payments from the balance
    static final double MERGE_SAVING = 6;

    private final StandInServer server;
    private final Map<String, Map<String, String>> companies = new HashMap<>();
    private final Map<String, StandInServer.Account> byUserId = new HashMap<>();

    NewspaperRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        switch (path) {
            case "/cyy-app/newspaper/saveCorporateInfo":
                if (blank(r.p("name"))) {
                    return StandInServer.fail("缺少企业名称");
                }
                companies.put(blank(r.p("creditCode")) ? r.p("name") : r.p("creditCode"), new HashMap<>(r.params));
                return StandInServer.ok(null);
            case "/cyy-app/newspaper/saveNewspaperUser":
                return saveNotice(r);
            case "/cyy-app/newspaper/getIsCoalescing":
                StandInServer.Account a = byUserId.get(r.p("user_id"));
                return StandInServer.rows(null, a == null ? new ArrayList<>() : mergeable(a));
            case "/cyy-app/newspaper/getNewspaperDis":
                return StandInServer.ok(DISCOUNT);
            case "/cyy-app/salesman/newsOrderPay":
                return pay(server.me(r), r);
            case "/cyy-app/salesman/paySuccess":
                // the other parts' orders come with other types
                return "DB".equals(r.p("type")) ? paid(server.me(r), r.p("id")) : null;
            default:
                return null;
        }
    }

    private Object saveNotice(StandInServer.Req r) {
        StandInServer.Account a = server.account(r.p("phone"));
        String content = r.p("content");
        if (a == null) {
            return StandInServer.fail("用户不存在");
        }
        if (blank(content) || blank(r.p("caption")) || blank(r.p("name"))) {
            return StandInServer.fail("登报内容不完整");
        }
        byUserId.put(String.valueOf(a.info.get("userId")), a);
        // every character but blanks counts, punctuation included, as the app counts them
        int words = (int) content.codePoints().filter(c -> !Character.isWhitespace(c) && !Character.isSpaceChar(c)).count();
        int price = words * PRICE_PER_CHARACTER;
        Map<String, Object> o = server.newOrder(a, APPLY_TYPE, r.p("caption"), r.p("name"), price);
        o.put("content", content);
        o.put("caption", r.p("caption"));
        o.put("name", r.p("name"));
        o.put("creditCode", r.p("creditCode"));
        o.put("is_chapter_class", r.p("is_chapter_class"));
        o.put("is_banks", r.p("is_banks"));
        o.put("user_phone", r.p("phone"));
        o.put("article_total_words", words);
        o.put("u_article_total_words", words);
        o.put("price", price);
        o.put("newspaper_price", (double) price);
        o.put("pay_state", "0");
        o.put("pay_state_str", "未付款");
        return StandInServer.ok(StandInServer.map("id", o.get("id"), "newspaper_price", (double) price, "content", content,
                "caption", r.p("caption"), "creditCode", r.p("creditCode"), "name", r.p("name")));
    }

    /** The account's paid newspaper orders: a new notice can travel with them for less postage. */
    private static List<Map<String, Object>> mergeable(StandInServer.Account a) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : a.orders) {
            if (APPLY_TYPE.equals(o.get("apply_type")) && "1".equals(o.get("pay_state"))) {
                rows.add(o);
            }
        }
        return rows;
    }

    private Object pay(StandInServer.Account a, StandInServer.Req r) {
        Map<String, Object> o = StandInServer.order(a, APPLY_TYPE, r.p("id"));
        if (o == null) {
            return StandInServer.fail("订单不存在");
        }
        if ("1".equals(o.get("pay_state"))) {
            return StandInServer.fail("订单已支付");
        }
        String type = r.p("type");
        int copies;
        try {
            copies = Integer.parseInt(r.p("paper_num"));
        } catch (NumberFormatException e) {
            return StandInServer.fail("报纸份数有误");
        }
        if (copies < 1 || copies > 30) {
            return StandInServer.fail("报纸份数有误");
        }
        if (blank(r.p("consignee")) || blank(r.p("address"))) {
            return StandInServer.fail("请选择收报人地址");
        }
        // 10 for up to two copies, 2 more for each further copy; 6 less when it travels with a paid order
        double postage = 10 + 2 * Math.max(0, copies - 2);
        Map<String, Object> merged = null;
        for (Map<String, Object> m : mergeable(a)) {
            if (m.get("order_num").equals(r.p("merg_order_num"))) {
                merged = m;
                postage -= MERGE_SAVING;
            }
        }
        double amount = ((Number) o.get("newspaper_price")).doubleValue() + postage;
        double discount = Double.parseDouble(DISCOUNT);
        if ("YE".equals(type) && discount > 0 && discount < 1) {
            amount = MoneyRoutes.round(amount * discount);
        }
        o.put("paper_num", copies);
        o.put("postage", postage);
        o.put("billing_information", r.p("billing_information"));
        o.put("consignee", r.p("consignee"));
        o.put("consigneePhone", r.p("consigneePhone"));
        o.put("address", r.p("address"));
        o.put("merge_order_num", merged == null ? null : merged.get("order_num"));
        o.put("money", amount);
        o.put("pay_way", type);
        switch (type) {
            case "YE":
                if (!server.payFromBalance(a, amount)) {
                    return StandInServer.fail("余额不足");
                }
                return paid(a, r.p("id"));
            case "ZFB":
                // This order string has no app_id, timestamp, sign_type or sign, all of which
                // Alipay's app payment needs in a real order string.
                return StandInServer.ok(StandInServer.map("orderId", o.get("id"), "orderNum", o.get("order_num"),
                        "payInfo", "biz_content={\"out_trade_no\":\"" + o.get("order_num") + "\",\"total_amount\":\"" + amount
                                + "\",\"subject\":\"" + APPLY_TYPE + "\"}&method=alipay.trade.app.pay&charset=utf-8&version=1.0"));
            case "WX":
                // The sign is empty and the prepay id is made up here, whereas a WeChat app
                // payment needs a prepay id from WeChat's unified order and a sign computed over
                // these fields.
                return StandInServer.ok(StandInServer.map("orderId", o.get("id"), "orderNum", o.get("order_num"),
                        "partnerId", "standin", "prepayId", "wx" + o.get("order_num"), "nonceStr", String.valueOf(System.nanoTime()),
                        "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
            default:
                return StandInServer.fail("不支持的支付方式");
        }
    }

    /** Marks the order paid the way it was ordered; answers as the pay-success screen reads it. */
    private Object paid(StandInServer.Account a, String id) {
        Map<String, Object> o = StandInServer.order(a, APPLY_TYPE, id);
        if (o == null || o.get("pay_way") == null) {
            return StandInServer.fail("订单不存在");
        }
        o.put("pay_state", "1");
        o.put("pay_state_str", "已付款");
        o.put("check_state", "已付款");
        o.put("pay_type", o.get("pay_way"));
        o.put("pay_time", StandInServer.now());
        return StandInServer.ok(StandInServer.map("money", String.valueOf(o.get("money")), "order_num", o.get("order_num"),
                "pay_time", o.get("pay_time"), "pay_type", o.get("pay_way"), "integration", 0));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
