/*
 * Wraps RxPermissions to request Android runtime permissions and reports the outcome through a
 * Listener. requestPermissions reports once for the whole set, requestEachPermissions reports once
 * per permission, and checkPermission only reads the current grant state without prompting the
 * user.
 */
package com.selrilio.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * @功能简单描述：动态申请权限
 */
public class PermissionUtil {
    /**
     * The combined result is true only when every permission is granted. Any refusal calls
     * onPermissionDenied with a null Permission and true, so the caller cannot tell which
     * permission was refused.
     */
    public static void requestPermissions(Activity activity, final Listener listener, String... permissions) {
        new RxPermissions(activity)
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted)
                        {
                            if (listener != null) listener.onPermissionGranted();
                        }
                        else {
                            if (listener != null) listener.onPermissionDenied(null, true);
                        }
                    }
                });
    }

    public static boolean checkPermission(Context mContexts, String permission){
          return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestEachPermissions(Activity activity, final Listener listener, final String... permissions) {
        new RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    // These counters live in this anonymous consumer, so each call starts again at
                    // zero. With three permissions, onPermissionGranted fires only after the third
                    // grant arrives, and never fires if any one is refused.
                    int grantedSum = 0;
                    int length = permissions.length;
                    @Override
                    public void accept(@NonNull Permission permission) throws Exception {
                        if (permission.granted)
                        {
                            grantedSum++;
                            if (grantedSum == length && listener != null) listener.onPermissionGranted();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            if (listener != null) listener.onPermissionDenied(permission, true);
                        } else {
                            if (listener != null) listener.onPermissionDenied(permission, false);
                        }
                    }
                });
    }

    public interface Listener {
        void onPermissionGranted();

        void onPermissionDenied(@Nullable Permission permission, boolean isShowNoMoreAskDialog);
    }
}
