/*
 * Drives the message detail screen. getMessageDetail reads the Messages.Rows passed in the
 * launching Intent and fills the view. changeMessageState then uses that row to tell the server
 * the message was read, lowers the stored unread count and posts EventBus events. The screenshot
 * method writes a view to a PNG file that share sends, and release drops the activity reference.
 * getMessageDetail has to run before changeMessageState, because rows is only set there.
 */
package com.weldetec.FiscalTaxBusiness.message_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.message_module.bean.Messages;
import com.weldetec.FiscalTaxBusiness.message_module.model.MessageDetailModel;
import com.weldetec.FiscalTaxBusiness.message_module.view.MessageDetailActivity;
import com.weldetec.FiscalTaxBusiness.util.SharedSdkUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MessageDetailPresenter implements MessageDetailIPresenter {

    private MessageDetailActivity view;

    private MessageDetailModel model;

    /**
     * Intent extra key: MessagePresenter puts the tapped row under it, and getMessageDetail reads
     * it back.
     */
    public static String DATA = "data";

    /**
     * Set by getMessageDetail and null until then; changeMessageState reads it.
     */
    private Messages.Rows rows;

    public MessageDetailPresenter(MessageDetailActivity view) {
        this.view = view;
        model = new MessageDetailModel();
    }

    /**
     * Sends the same file path that checkPermissionAndSaveScreenToDisk writes, so the image must
     * be saved first.
     */
    public void share(){
        SharedSdkUtil.ShareImage(view, FileConfig.SD_PATH + File.separator + "screen_message.png", null);
    }

    @Override
    public void release() {
        view = null;
    }

    @Override
    public void checkPermissionAndSaveScreenToDisk(final View v) {
        // With write permission the view is drawn into a bitmap and stored as a PNG at once;
        // without it, permission is requested and the same two steps run in the granted callback,
        // while a denial only shows a toast.
        if (PermissionUtil.checkPermission(view, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The measured width and height are used, so the view must already have been through
            // layout.
            Bitmap bitmap = BitmapUtil.convertViewToBitmap(v, v.getMeasuredWidth(), v.getMeasuredHeight());
            BitmapUtil.storyToScardPNG(bitmap, FileConfig.SD_PATH + File.separator + "screen_message.png");
        } else {
            PermissionUtil.requestPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    Bitmap bitmap = BitmapUtil.convertViewToBitmap(v, v.getMeasuredWidth(), v.getMeasuredHeight());
                    BitmapUtil.storyToScardPNG(bitmap, FileConfig.SD_PATH + File.separator + "screen_message.png");
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean shouldShowRequestPermissionRationale) {
                    view.showToast("请去设置中打开内存卡读写权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void changeMessageState() {
        // Only a row whose onread is not "1" causes a server call, and onread must be non-null
        // here.
        if(!rows.onread.equals("1")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("access_token", model.getToken(view));
            params.put("id", rows.id);

            model.post(new Request()
                    .tag(view.Tag)
                    .params(params)
                    .url(AppConfig.updateMessageState), new ResponseListener<Res>() {
                @Override
                public void onSuccess(Call<String> call, Res bean) {
                    // On success the cached unread count drops by one and is saved, for example
                    // from 3 to 2. When it reaches 0, a code-1 event is posted, and in every
                    // success case a code-0 event carries this message id to subscribers.
                    if (bean.IsOK()) {
                        UserInfoBean.DataModelBean info = model.getUserInfo(view);
                        info.setOnread_count(info.getOnread_count()-1);
                        model.updateUserInfoToClient(view, info);
                        if (info.getOnread_count() == 0) {
                            //未读消息数为0时发送通知
                            EventBus.getDefault().post(new StringEvent(1, ""));
                        }
                        //发送已读消息的id
                        EventBus.getDefault().post(new StringEvent(0, rows.id));
                    }
                }

                // Errors are ignored, so the stored count stays unchanged.
                @Override
                public void onError(Call<String> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void getMessageDetail() {
        Intent it = view.getIntent();
        // Without an Intent nothing is filled and rows stays null.
        if (it != null) {
            rows = (Messages.Rows) it.getSerializableExtra(MessageDetailPresenter.DATA);

            // Each text field is set only when non-empty; otherwise the view keeps what it already
            // shows.
            if (!StringUtil.isEmpty(rows.title)) {
                view.setTitle(rows.title);
            }

            if (!StringUtil.isEmpty(rows.content)) {
                view.setContent(rows.content);
            }

            if (!StringUtil.isEmpty(rows.create_time)) {
                view.setTime(rows.create_time);
            }

            // A message_state of "0" selects xiaoxixiangqing_tongguo, and any other non-empty
            // value selects xiaoxixiangqing_butongguo; an empty state hides the image.
            if (!StringUtil.isEmpty(rows.message_state)) {
                view.showMessageStateImg();
                if (rows.message_state.equals("0")) {
                    view.setMessageStateBitmap(R.mipmap.xiaoxixiangqing_tongguo);
                } else {
                    view.setMessageStateBitmap(R.mipmap.xiaoxixiangqing_butongguo);
                }
            } else {
                view.hideMessageStateImg();
            }

            // The company name comes from the stored user info, not from the message.
            if (!StringUtil.isEmpty(model.getUserInfo(view).getCompany_name())) {
                view.setCompanyName(model.getUserInfo(view).getCompany_name());
            }
        }
    }
}
