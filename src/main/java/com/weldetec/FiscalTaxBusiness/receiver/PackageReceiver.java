/*
 * Clears saved preferences and cached files when this app's own package is replaced by an update,
 * so the updated install starts without state kept by the earlier one.
 */
package com.weldetec.FiscalTaxBusiness.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.util.CacheUtil;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.common.MsgUtil;

public class PackageReceiver extends BroadcastReceiver {



    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getDataString();

        // The data string has the form "package:<name>", so replacements of any other package are
        // ignored.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)
                && ("package:" + context.getPackageName()).equals(intent.getDataString())) {//软件更新完成
            MsgUtil.showLog("更新完成");

            //清除缓存文件
            ShareUtil.clear(context);
            CacheUtil.clearCacheFile();

        }

    }
}
