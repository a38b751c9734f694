/*
 * Backs the user-info screen around the portrait. It reads a saved portrait from portrait.png
 * under FileConfig.SD_PATH, downloads one from the file server, saves a bitmap to that path, or
 * uploads a new one through RetrofitUtil. It also sends POSTs and reads the user profile and token
 * from ShareUtil. The file path matches the one used by MyModel and the QR-code models, so those
 * models read what savePortrait writes here.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.DownloadImageListener;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;

import java.io.File;

public class UserInfoModel implements IModel {

    @Override
    public <T> void post(final Request request, final ResponseListener<T> callBack) {
        RetrofitUtil.post(request, callBack);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context){
      return ShareUtil.getUserInfo(context);
    }

    public void downImage(Request request, DownloadImageListener callBack) {
        // Points the shared RetrofitUtil at the file server before downloading, because the image
        // request is resolved against that base URL.
        RetrofitUtil.baseUrl(AppConfig.BASE_URL_FILE);
        RetrofitUtil.downLoadImage(request, callBack);
    }

    public Bitmap getPortraitFromClient() {
        File file = new File(FileConfig.SD_PATH + File.separator + "portrait.png");
        // A missing or zero-length file gives null, so the caller can fall back to downImage and
        // then savePortrait.
        if (file.exists() && file.length() != 0) {
            return BitmapFactory.decodeFile(FileConfig.SD_PATH + File.separator + "portrait.png");
        }
        return null;
    }

    public void savePortrait(Bitmap bitmap) {
        BitmapUtil.storyToScardPNG(bitmap, FileConfig.SD_PATH + File.separator + "portrait.png");
    }

    /**
     * The upload uses RetrofitUtil.upLoadFile with an UploadResponseListener rather than the POST
     * path, so the file content must be placed in the request by the caller.
     */
    public <T> void uploadPortrait(Request request, UploadResponseListener<T> callBack) {
        RetrofitUtil.upLoadFile(request, callBack);
    }

    /**
     * Returns the token ShareUtil holds, for example so a caller can attach it to upload or POST
     * requests.
     */
    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

}
