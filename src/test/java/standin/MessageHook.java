package standin;

import java.time.LocalDate;
import java.util.Map;

/** Test hook: gives an account on the stand-in coupons, past sign-ins and messages, as the server's events would. */
public final class MessageHook {
    private static long nextCoupon = 1;

    private MessageHook() {
    }

    /** An unused coupon that fails on the given day (yyyy-MM-dd). */
    public static Map<String, Object> coupon(String phone, String type, String typeStr, int value, String failureTime) {
        StandInServer s = StandInServer.shared();
        synchronized (s) {
            StandInServer.Account a = s.account(phone);
            Map<String, Object> c = StandInServer.map("id", nextCoupon++, "create_time", StandInServer.now(),
                    "failure_time", failureTime, "source", "活动赠送", "type", type, "type_str", typeStr, "use_time", "",
                    "user_id", Long.parseLong(a.info.get("userId").toString()), "is_use", 0, "order_num", "", "value", value);
            a.coupons.add(c);
            return c;
        }
    }

    /** A sign-in on the given day, with its point, as the daily sign-in route gives it. */
    public static void signIn(String phone, LocalDate day) {
        StandInServer s = StandInServer.shared();
        synchronized (s) {
            StandInServer.Account a = s.account(phone);
            if (a.signIns.add(day)) {
                a.info.put("integration", ((Number) a.info.get("integration")).intValue() + 1);
            }
        }
    }

    public static Map<String, Object> message(String phone, String title, String content, String state) {
        StandInServer s = StandInServer.shared();
        synchronized (s) {
            return MessageRoutes.add(s.account(phone), title, content, state);
        }
    }
}
