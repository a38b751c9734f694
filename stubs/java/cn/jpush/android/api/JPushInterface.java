package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationManagerCompat;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush push service client. There is no push server here: it keeps the tags the
 * app registers (readable through getTags) and answers on the main thread as the service would.
 */
public class JPushInterface {
    private static final Set<String> tags = new LinkedHashSet<>();

    /** There is no connection to open; the stand-in is ready as soon as the class is loaded. */
    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, Set<String> tagSet, final TagAliasCallback callback) {
        tags.clear();
        if (tagSet != null) {
            tags.addAll(tagSet);
        }
        final Set<String> result = getTags();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, result);
                }
            });
        }
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    /** Nothing stops this stand-in, so there is nothing to resume. */
    public static void resumePush(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    /** Test hook: the tags registered now. */
    public static Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }
}
