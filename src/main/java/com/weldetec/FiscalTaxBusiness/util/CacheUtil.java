/*
 * Clears cached data: first the directory at FileConfig.SD_PATH, then SharedPreferences through
 * ShareUtil.clearExcludeToken.
 */
package com.weldetec.FiscalTaxBusiness.util;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.selrilio.util.common.FileUtil;

/**
 * 工具类：缓存管理
 */
public class CacheUtil {
	/**
	 * 清除缓存
	 * 文件缓存
	 * SharedPreference（保留token）
	 * @param context
	 */
	public static void clearAll(Context context) {
		// 清除文件缓存
		clearCacheFile();
		// 清除SharedPreference缓存
		clearSharedPrefrences(context);
	}

	/**
	 * 删除SharedPreferences缓存
	 */
	public static void clearSharedPrefrences(Context context) {
		ShareUtil.clearExcludeToken(context);
	}

	/**
	 *  删除缓存文件夹
	 */
	public static void clearCacheFile() {
		FileUtil.deleteFile(FileConfig.SD_PATH);
		// Recreates the directory just deleted, so later writes under SD_PATH still find it.
		new java.io.File(FileConfig.SD_PATH).mkdirs();
	}
}
