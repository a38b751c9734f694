/*
 * Shows a contract image and confirms it, in one of two modes. getBusinessContract reads the type
 * and an optional ContractProcessInfoBean from the Intent. With the bean it loads the already
 * generated contract through Glide; without it, it requests a preview path, loads that and tracks
 * progress in state. comfirmContract depends on this: in the bean mode it just goes back,
 * otherwise it posts only when state is not 1 or 3, then opens MainActivity on success. Loaded
 * bitmaps go through BitmapUtil.sizeCompressByWidth with the view's contract width before display.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.businessContract_module.bean.ContractProcessInfoBean;
import com.weldetec.FiscalTaxBusiness.businessContract_module.model.ContractShowModel;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.ContractShowActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringRes;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.BitmapUtil;

import java.io.Serializable;
import java.util.HashMap;

import retrofit2.Call;

public class ContractShowPresenter implements IPresenter {
    /**
     * 合同凭证类型 0个人证件合同，1对公合同
     */
    public static final String TYPE="type";
    /**
     * 合同路径
     */
    public static final String BUSINESS_CONTRACT_PATH="contract_path";

    private ContractShowActivity view;
    private ContractShowModel model;

    /**
     * 合同生成状态 1正在生成，2合同预览加载完成，3预览请求失败或加载失败
     */
    private int state;

    /**
     * 合同凭证类型 0个人证件合同，1对公合同
     */

    private int type;

    /**
     * 已有流程信息
     */
    private ContractProcessInfoBean contractProcessInfo;

    public ContractShowPresenter(ContractShowActivity view) {
        this.view = view;
        model = new ContractShowModel();
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 确定按钮事件
     */
    public void comfirmContract(){
        // A bean from the Intent means the contract already exists, so confirming only closes the
        // screen and nothing is posted.
        if(contractProcessInfo!=null){
            view.onBackPressed();
            return;
        }

        // state is 0 until getBusinessContract runs, 1 while the preview is pending, 2 once it is
        // shown and 3 after any failure; only 1 and 3 are blocked here.
        if(state==1){
            view.showToast("合同正在生成中，请稍后重试");
            return;
        }

        if(state==3){
            view.showToast("合同生成失败，请稍后重试");
            return;
        }

        view.showLoadingWindow();
        HashMap<String,String> params=new HashMap<>();
        params.put("access_token",model.getToken(view));
        // type comes from the Intent's TYPE extra read in getBusinessContract, defaulting to 0, so
        // it matches the preview request.
        params.put("type",type+"");
        model.post(new Request().params(params).url(AppConfig.confirmContract).tag(view.Tag),new ResponseListener<Res>(){

            @Override
            public void onSuccess(Call<String> call, Res res) {
                view.hideLoadingWindow();
                // The server message is shown in both outcomes; only a successful response moves
                // on to MainActivity.
                view.showToast(res.messageModel.messageText);
                if(res.IsOK()){
                    view.startActivityWithAnim(MainActivity.class);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                view.hideLoadingWindow();
                view.showToast(t.getMessage());
            }
        });
    }

    public void getBusinessContract(){
        view.showTip();
        view.setTip("合同正在生成中...");

        Intent intent=view.getIntent();
        type=intent.getIntExtra(TYPE,0);
        Serializable data=intent.getSerializableExtra(BusinessContractTypePresenter.PROCESS_DATA_KEY);
        // Only a non-null extra is cast; when absent, contractProcessInfo keeps its value, null on
        // the first call, which selects the preview-request path below.
        if(data!=null){
            contractProcessInfo=(ContractProcessInfoBean)data;
        }

        // Already generated: the image URL is BASE_URL_FILE plus contractPath, and state is not
        // changed, since comfirmContract returns before reading it in this mode.
        if(contractProcessInfo!=null){
            //合同已生成
            Glide.with(view).asBitmap().load(new GlideUrl(AppConfig.BASE_URL_FILE +contractProcessInfo.dataModel.contractPath)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    view.hideTip();
                    view.setContract(BitmapUtil.sizeCompressByWidth(resource,view.getContractShowWidth()));
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    view.showTip();
                    view.setTip("合同预览失败，点我重试...");
                }
            });
            return;
        }

        //合同正在生成中
        state=1;
        // With state at 1 from here on, comfirmContract refuses to post until the request below
        // ends in 2 or 3.
        HashMap<String,String> params=new HashMap<>();
        params.put("access_token",model.getToken(view));
        params.put("type",type+"");
        model.get(new Request().params(params).url(AppConfig.contractPreview).tag(view.Tag),new ResponseListener<StringRes>(){

            @Override
            public void onSuccess(Call<String> call, StringRes bean) {
                // On success dataModel is appended to BASE_URL_FILE to form the image URL; state
                // reaches 2 only when Glide delivers the bitmap, not when the request succeeds.
                if(bean.IsOK()){
                    Glide.with(view).asBitmap().load(new GlideUrl(AppConfig.BASE_URL_FILE +bean.dataModel)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            state=2;
                            view.hideTip();
                            view.setContract(BitmapUtil.sizeCompressByWidth(resource,view.getContractShowWidth()));
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed image load counts as a failed preview, so confirming is
                            // blocked with the failure toast.
                            state=3;
                            view.showTip();
                            view.setTip("合同预览失败，点我重试...");
                        }
                    });
                }else{
                    // A rejected preview request also ends in state 3, shows the server message
                    // and switches the tip to the retry text.
                    state=3;
                    view.showToast(bean.messageModel.messageText);
                    view.showTip();
                    view.setTip("合同预览失败，点我重试...");
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // Network errors end in the same state 3 as a rejected request; no loading window
                // was shown on this path, so none is hidden.
                view.showToast(t.getMessage());
                view.showTip();
                view.setTip("合同预览失败，点我重试...");
                state=3;
            }
        });
    }
}
