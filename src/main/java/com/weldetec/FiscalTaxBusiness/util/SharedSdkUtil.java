/*
 * Opens the OnekeyShare panel with a fixed title and a local image path, passing share results to
 * an optional listener.
 */
package com.weldetec.FiscalTaxBusiness.util;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class SharedSdkUtil{

/**
 *  图片分享
 * @param context
 * @param pictureUrl 图片的本地路径
 */
    public static void ShareImage(Context context, String pictureUrl, PlatformActionListener platformActionListener) {
        OnekeyShare oks = new OnekeyShare();
// 标题
        oks.setTitle("分享");
// 图片的本地路径
        oks.setImagePath(pictureUrl);
        // A null listener is skipped, so the panel still opens without a callback.
        if (platformActionListener != null) {
            oks.setCallback(platformActionListener);
        }
// 启动分享GUI
        oks.show(context);
    }
}
