package standin;

import java.util.Map;

/** Test hook: gives an account a coupon on the stand-in, in the fields of the app's coupon rows (CouponBean.Rows). */
public final class StoreHook {
    private StoreHook() {
    }

    public static Map<String, Object> coupon(String phone, String type, int value, String failureTime) {
        StandInServer s = StandInServer.shared();
        synchronized (s) {
            StandInServer.Account a = s.account(phone);
            Map<String, Object> c = StandInServer.map("id", (long) (a.coupons.size() + 1), "create_time", StandInServer.now(),
                    "failure_time", failureTime, "source", "测试", "type", type, "type_str", "个人数字证书专享",
                    "use_time", "", "user_id", Long.valueOf((String) a.info.get("userId")), "is_use", 0, "order_num", "",
                    "value", value);
            a.coupons.add(c);
            return c;
        }
    }
}
