/*
 * Supplies storage roots and fixed file names. The two root paths are computed once, when the
 * class is first initialized, by passing the context from MyApplication.getInstance() to
 * SDCardUtil, so nothing may touch FileConfig before that instance exists. The name constants are
 * plain literals.
 */
package com.weldetec.FiscalTaxBusiness;

import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.selrilio.util.common.SDCardUtil;

public class FileConfig {
	//文件存储根目录
	public static final String SD_PATH = SDCardUtil.getSDCardFilePath(MyApplication.getInstance().getApplicationContext());
	/**
	 * Like SD_PATH, this comes from a method call, so it is no compile-time constant and is read
	 * from this class at runtime.
	 */
	public static final String SD_DCIM_PATH = SDCardUtil.getSDCardDCIMPath(MyApplication.getInstance().getApplicationContext());

	//文件名
	public final static String PORTRAIT_FILE = "portrait.png";
	public final static String PICTURE_FILE = "picture.png";
	public final static String VIDEO_FILE = "video.mp4";
	public final static String APK_FILE = "app.apk";
	public final static String CLIP_FILE = "clip.png";
	public final static String SCREEN_MESSAGE_FILE = "screen_message.png";
	public final static String SCREEN_MY_QRCODE_FILE = "screen_my_qrcode.png";
	public final static String SCREEN_BUSINESS_QRCODE_FILE = "screen_business_qrcode.png";

	//报纸挂失模板
	public final static String RXM = "rxm.png";//人像面
	public final static String GHM = "ghm.png";//国徽面
	public final static String YYZZ = "yyzz.png";//营业执照
}
