package standin;

import java.util.Map;

/** Test hook: adds an order to an account on the stand-in as the ordering parts do (newOrder), with more fields. */
public final class OrderHook {
    private OrderHook() {
    }

    public static Map<String, Object> add(String phone, String applyType, String creater, String company, double money,
                                          Object... more) {
        StandInServer s = StandInServer.shared();
        synchronized (s) {
            Map<String, Object> o = s.newOrder(s.account(phone), applyType, creater, company, money);
            for (int i = 0; i < more.length; i += 2) {
                o.put((String) more[i], more[i + 1]);
            }
            return o;
        }
    }

    /** The account's newest order, as the server keeps it. */
    public static Map<String, Object> latest(String phone) {
        StandInServer s = StandInServer.shared();
        synchronized (s) {
            return s.account(phone).orders.get(0);
        }
    }
}
