// Part of the stand-in of the app's server (StandInServer): the certificate key store and its payment. An order of
// keys is priced here (unit price times quantity); paying takes off the coupon picked from Account.coupons and is
// done from the balance. WeChat and Alipay get an order to pay, which their SDKs cannot settle here.
package standin;

import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.fail;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

class StoreRoutes implements StandInServer.Routes {
    /** The price of one key; the app shows the same. */
    static final double UNIT_PRICE = 80.0;
    static final String KIND = "个人证书";
    private static final String UNPAID = "未付款";

    private final StandInServer server;

    StoreRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        switch (path) {
            case "/cyy-app/salesman/applyForReplenishment":
                return order(r);
            case "/cyy-app/revise/orderPayReplenishment":
                return pay(r);
            case "/cyy-app/salesman/paySuccess":
                return "UKEY".equals(r.p("type")) ? StandInServer.paidOrder(server.me(r), KIND, r.p("id")) : null;
            default:
                return null;
        }
    }

    private Object order(StandInServer.Req r) {
        StandInServer.Account a = server.me(r);
        for (String key : new String[]{"recipients_name", "recipients_phone", "provinces", "address"}) {
            if (empty(r.p(key))) {
                return fail("请填写完整的收货信息");
            }
        }
        int quantity = r.p("quantity") == null || !r.p("quantity").matches("[1-9][0-9]{0,3}") ? 0 : Integer.parseInt(r.p("quantity"));
        if (quantity == 0) {
            return fail("购买数量有误");
        }
        Map<String, Object> o = server.newOrder(a, KIND, "专家版", r.p("recipients_name"), UNIT_PRICE * quantity);
        for (String key : new String[]{"recipients_name", "recipients_phone", "provinces", "address",
                "highest_replenishment", "last_replenishment_quantity"}) {
            o.put(key, r.p(key));
        }
        o.put("quantity", quantity);
        return ok(map("id", Long.valueOf((String) o.get("id"))));
    }

    private Object pay(StandInServer.Req r) {
        StandInServer.Account a = server.me(r);
        Map<String, Object> o = StandInServer.order(a, KIND, r.p("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!UNPAID.equals(o.get("check_state"))) {
            return fail("订单已支付");
        }
        Map<String, Object> coupon = null;
        double money = ((Number) o.get("money")).doubleValue();
        if (!empty(r.p("conponId"))) {
            coupon = coupon(a, r.p("conponId"));
            if (coupon == null) {
                return fail("优惠券不可用");
            }
            money = Math.max(0.01, money - ((Number) coupon.get("value")).intValue());
        }
        String type = r.p("type");
        if ("WX".equals(type)) {
            // The sign is random hex and the prepayId is built from the order number. WeChat Pay
            // issues the prepayId from its own order API and computes the sign over these fields
            // with the merchant key, so nothing here can be verified by the WeChat SDK.
            return ok(map("orderId", o.get("id"), "orderNum", o.get("order_num"), "partnerId", "standin",
                    "prepayId", "wx" + o.get("order_num"), "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", UUID.randomUUID().toString().replace("-", "").toUpperCase()));
        }
        if ("ZFB".equals(type)) {
            // Alipay's app order string carries an app_id, a biz_content and a sign made with the
            // merchant's key. This one has none of them, only the method, charset, order number,
            // amount and subject.
            return ok(map("orderId", o.get("id"), "orderNum", o.get("order_num"), "payInfo",
                    "method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.get("order_num")
                            + "&total_amount=" + money + "&subject=" + KIND));
        }
        if (!"YE".equals(type)) {
            return fail("不支持的支付方式");
        }
        if (!server.payFromBalance(a, money)) {
            return fail("余额不足");
        }
        o.put("check_state", "已付款");
        o.put("money", money);
        o.put("pay_type", "YE");
        o.put("pay_time", StandInServer.now());
        if (coupon != null) {
            coupon.put("is_use", 1);
            coupon.put("use_time", StandInServer.now());
            coupon.put("order_num", o.get("order_num"));
        }
        return ok(null);
    }

    // An unused, unexpired key coupon of the account.
    private static Map<String, Object> coupon(StandInServer.Account a, String id) {
        for (Map<String, Object> c : a.coupons) {
            if (String.valueOf(c.get("id")).equals(id) && "GRZS".equals(c.get("type"))
                    && ((Number) c.get("is_use")).intValue() == 0
                    && !LocalDate.parse(String.valueOf(c.get("failure_time")).substring(0, 10)).isBefore(LocalDate.now())) {
                return c;
            }
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
