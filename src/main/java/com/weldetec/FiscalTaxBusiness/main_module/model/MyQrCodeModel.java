/*
 * Gives the QR-code screen its data: a POST path through RetrofitUtil, plus the stored token and
 * user profile from ShareUtil. It also reads the locally saved portrait. It only reads
 * portrait.png; MyModel and UserInfoModel write it at the same path.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.io.File;

public class MyQrCodeModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> callBack) {
        RetrofitUtil.post(request, callBack);
    }

    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

    public Bitmap getPortraitFromClient() {
        File file = new File(FileConfig.SD_PATH + File.separator + "portrait.png");
        // Both checks guard the decode: an absent file and an empty file each return null rather
        // than a bitmap, so callers must allow for a missing portrait.
        if (file.exists() && file.length() != 0) {
            return BitmapFactory.decodeFile(FileConfig.SD_PATH + File.separator + "portrait.png");
        }
        return null;
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

}
