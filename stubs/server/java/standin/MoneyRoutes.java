// Part of the stand-in of the app's server (StandInServer): money: withdraw, recharge and pay, the recharge bills, the monthly bills.
// Each account's bill records are kept here, keyed by account; bill_type 1 rebate, 2 refund, 3 withdrawal, 4 payment
// from the balance (the monthly bills' four kinds), 5 recharge. A month's bills are the records of that month.
package standin;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MoneyRoutes implements StandInServer.Routes {
    private static final Map<StandInServer.Account, List<Map<String, Object>>> BILLS = new HashMap<>();
    /** The app id the stand-in signs its payment orders for. */
    private static final String APP_ID = "stand-in";
    private static final String[] TITLES = {"", "订单返利", "余额退款", "余额提现", "余额支付", "余额充值"};
    private final StandInServer server;
    private final Map<String, Map<String, Object>> recharges = new HashMap<>();
    private int nextId = 1;

    MoneyRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object route(String path, StandInServer.Req r) {
        switch (path) {
            case "/cyy-app/billandbank/getWithdrawCount":
                return StandInServer.rows(null, of(server.me(r), 3, StandInServer.now().substring(0, 7)));
            case "/cyy-app/billandbank/getAppWithdraw":
                return withdraw(server.me(r), Double.parseDouble(r.p("money")));
            case "/cyy-app/salesman/payRecharge":
                return payRecharge(server.me(r), r);
            case "/cyy-app/salesman/paySuccess":
                // a recharge; the other kinds of order are answered by their own parts
                return "YECZ".equals(r.p("type")) ? paySuccess(server.me(r), r.p("id")) : null;
            case "/cyy-app/sysRecharge/billDetailList":
                return billList(server.me(r), r);
            case "/cyy-app/billandbank/getCurrentMonthMoney":
            case "/cyy-app/billandbank/getMoreMonthMoney":
            case "/cyy-app/billandbank/getPayDetail":
                StandInServer.Account a = server.account(r.p("phone"));
                if (a == null) {
                    return StandInServer.fail("用户不存在");
                }
                int month = Integer.parseInt(r.p("year")) * 12 + Integer.parseInt(r.p("month")) - 1;
                if (path.endsWith("getCurrentMonthMoney")) {
                    return monthTotals(a, month);
                }
                return path.endsWith("getPayDetail") ? detail(a, Integer.parseInt(r.p("billType")), month)
                        : months(a, "1".equals(r.p("type")), month);
            default:
                return null;
        }
    }

    /** Adds a bill record to the account's, newest first; money is what the kind of bill moves. */
    static synchronized void bill(StandInServer.Account a, int type, double money, String orderNum) {
        Map<String, Object> b = StandInServer.map("id", String.valueOf(bills(a).size() + 1), "user_id", a.info.get("userId"),
                "order_id", orderNum, "order_num", orderNum, "name", TITLES[type], "title", TITLES[type],
                "user_name", a.info.get("name"), "bill_money", round(money), "bill_type", type,
                "bill_time", StandInServer.now(), "bill_state", 1, "is_flag", 0, "remittance_type", 0,
                "accumulated_balance", ((Number) a.balance.get("accumulated_balance")).intValue());
        bills(a).add(0, b);
    }

    private static synchronized List<Map<String, Object>> bills(StandInServer.Account a) {
        return BILLS.computeIfAbsent(a, k -> new ArrayList<>());
    }

    /** The account's bills of one kind (0 = all) in a month given as "yyyy-MM". */
    private static List<Map<String, Object>> of(StandInServer.Account a, int type, String month) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> b : bills(a)) {
            if ((type == 0 || type == (int) b.get("bill_type")) && b.get("bill_time").toString().startsWith(month)) {
                found.add(b);
            }
        }
        return found;
    }

    private Object withdraw(StandInServer.Account a, double money) {
        double left = ((Number) a.balance.get("accumulated_balance")).doubleValue();
        if (money < 100) {
            return StandInServer.fail("最低提现额为100元");
        }
        if (money > left) {
            return StandInServer.fail("可提现金额不足");
        }
        if (of(a, 3, StandInServer.now().substring(0, 7)).size() >= 4) {
            return StandInServer.fail("本月提现次数已用尽");
        }
        a.balance.put("accumulated_balance", round(left - money));
        a.balance.put("rebate_money", round(((Number) a.balance.get("rebate_money")).doubleValue() - money));
        bill(a, 3, money, "TX" + System.currentTimeMillis());
        MessageRoutes.add(a, "提现申请", String.format("您已申请提现%.2f元到微信。", money), "");
        return StandInServer.ok(null);
    }

    /** A recharge order paid by WeChat (WX) or Alipay (ZFB): the order those apps are asked to pay. */
    private Object payRecharge(StandInServer.Account a, StandInServer.Req r) {
        String type = r.p("type");
        int count = Integer.parseInt(r.p("maximum"));
        if (!"WX".equals(type) && !"ZFB".equals(type) || count < 1) {
            return StandInServer.fail("充值信息有误");
        }
        String id = String.valueOf(nextId++);
        String orderNum = "CZ" + System.currentTimeMillis() + id;
        double money = Double.parseDouble(r.p("money")) * count;
        recharges.put(id, StandInServer.map("account", a, "order_num", orderNum, "money", money,
                "give", Double.parseDouble(r.p("complimentary")) * count, "pay_type", type, "pay_time", null));
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String partner = "1900000000";
        String prepay = "wx" + orderNum;
        // The sign appended below is an MD5 hex digest of this string, unlike Alipay, where
        // sign_type=RSA2 means an RSA signature over SHA-256 made with the merchant's private key,
        // which Alipay checks before it takes the order.
        String payInfo = "app_id=" + APP_ID + "&biz_content=" + enc("{\"out_trade_no\":\"" + orderNum
                + "\",\"total_amount\":\"" + amount(money) + "\",\"subject\":\"余额充值\"}")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(StandInServer.now()) + "&version=1.0";
        // The sign here is the upper-case MD5 of the app-pay fields alone, unlike WeChat Pay's MD5
        // signing, which appends the merchant key as "&key=" before hashing; the partnerId and
        // prepayId are made up here, whereas WeChat hands out the prepay id from its unified
        // order.
        return StandInServer.ok(StandInServer.map("orderId", id, "orderNum", orderNum, "timeStamp", time,
                "payInfo", payInfo + "&sign=" + md5(payInfo), "partnerId", partner, "prepayId", prepay, "nonceStr", nonce,
                "sign", md5("appid=" + APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                        + "&prepayid=" + prepay + "&timestamp=" + time).toUpperCase()));
    }

    /** The app reports a recharge paid: it is credited to the balance, once. */
    private Object paySuccess(StandInServer.Account a, String id) {
        Map<String, Object> o = recharges.get(id);
        if (o != null && o.get("account") != a) {
            o = null;
        }
        if (o == null) {
            return StandInServer.fail("订单不存在");
        }
        if (o.get("pay_time") == null) {
            double add = (double) o.get("money") + (double) o.get("give");
            a.balance.put("rebate_money", round(((Number) a.balance.get("rebate_money")).doubleValue() + add));
            a.balance.put("accumulated_balance", round(((Number) a.balance.get("accumulated_balance")).doubleValue() + add));
            o.put("pay_time", StandInServer.now());
            bill(a, 5, add, (String) o.get("order_num"));
        }
        return StandInServer.ok(StandInServer.map("money", amount(((Number) o.get("money")).doubleValue()),
                "order_num", o.get("order_num"), "pay_time", o.get("pay_time"), "pay_type", o.get("pay_type")));
    }

    private Object billList(StandInServer.Account a, StandInServer.Req r) {
        List<Map<String, Object>> all = of(a, 0, String.format("%s-%02d", r.p("year"), Integer.parseInt(r.p("month"))));
        int size = Integer.parseInt(r.p("pageSize"));
        int from = Math.min(all.size(), (Integer.parseInt(r.p("currentPage")) - 1) * size);
        Map<String, Object> reply = StandInServer.rows(null, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        reply.put("total", all.size());
        return reply;
    }

    private Object monthTotals(StandInServer.Account a, int month) {
        double[] sum = new double[5];
        for (int type = 1; type <= 4; type++) {
            sum[type] = sum(a, type, month);
        }
        int apart = Math.max(0, month - start(a));
        return StandInServer.ok(StandInServer.map("totalIncomeMoney", round(sum[1] + sum[2]), "totalPayMoney", round(sum[3] + sum[4]),
                "incomeApartMonth", apart, "payApartMonth", apart,
                "incomeList", Arrays.asList(StandInServer.map("rebate", sum[1]), StandInServer.map("refund", sum[2])),
                "payList", Arrays.asList(StandInServer.map("cashWithdrawal", sum[3]), StandInServer.map("payment", sum[4]))));
    }

    /** The income (rebate + refund) or expense (withdrawal + payment) of the 6 months ending at month, none before the account began. */
    private Object months(StandInServer.Account a, boolean income, int month) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int m = month; m > month - 6 && m >= start(a); m--) {
            double money = income ? sum(a, 1, m) + sum(a, 2, m) : sum(a, 3, m) + sum(a, 4, m);
            list.add(StandInServer.map("month", m / 12 + "年" + (m % 12 + 1) + "月", "money", round(money)));
        }
        return StandInServer.envelope(0, "", StandInServer.map("totalMoney", list));
    }

    private Object detail(StandInServer.Account a, int type, int month) {
        return StandInServer.ok(StandInServer.map("totalMoney", sum(a, type, month), "billDetailList", of(a, type, key(month))));
    }

    private static double sum(StandInServer.Account a, int type, int month) {
        double sum = 0;
        for (Map<String, Object> b : of(a, type, key(month))) {
            sum += (double) b.get("bill_money");
        }
        return round(sum);
    }

    /** The month the account began: its create_time when it has one, else its first bill, else this month. */
    private static int start(StandInServer.Account a) {
        Object created = a.info.get("create_time");
        String first = created != null ? created.toString() : StandInServer.now();
        for (Map<String, Object> b : bills(a)) {
            if (b.get("bill_time").toString().compareTo(first) < 0) {
                first = b.get("bill_time").toString();
            }
        }
        return Integer.parseInt(first.substring(0, 4)) * 12 + Integer.parseInt(first.substring(5, 7)) - 1;
    }

    private static String key(int month) {
        return String.format("%d-%02d", month / 12, month % 12 + 1);
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static String amount(double money) {
        return new BigDecimal(String.valueOf(round(money))).stripTrailingZeros().toPlainString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
