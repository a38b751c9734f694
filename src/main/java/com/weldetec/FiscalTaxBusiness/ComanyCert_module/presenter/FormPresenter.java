/*
 * Shows the generated application form for a company certificate order and controls the move to
 * payment. getData must run first to load the order from the intent, because getFormImage reads
 * its operator phone to request the form. An OK reply stores a value into the order, sets
 * isSuccess and adds one image view per returned path. next forwards the order to the payment
 * screen only once isSuccess is set.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertBean;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertOrderInfo;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.model.FormModel;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyCertPayActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.FormActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.HashMap;

import retrofit2.Call;

//表单展示
public class FormPresenter implements IPresenter{

    private FormActivity view;
    private CompanyCertOrderInfo orderInfo;
    private FormModel model;
    /**
     * Set once a form request returns OK; next reads it to decide whether to move on.
     */
    public boolean isSuccess;

    public FormPresenter(FormActivity view) {
        this.view = view;
        model = new FormModel();
    }

    @Override
    public void release() {
        view = null;
    }

    public void getData(){
        orderInfo = (CompanyCertOrderInfo) view.getIntent().getSerializableExtra("order_info");
    }

    public void getFormImage(){
        view.showTip("表单生成中...");
        HashMap<String,String> map = new HashMap<>();
        map.put("phone", orderInfo.operatorPhone);
        map.put("access_token",model.getToken(view));
        model.post(new Request().tag(view.Tag).url(AppConfig.getCertifiFormFile).params(map), new ResponseListener<CompanyCertBean>() {
            @Override
            public void onSuccess(Call<String> call, CompanyCertBean response) {
                if (response.IsOK()){
                    isSuccess = true;
                    // Copied into the order so that it travels to the payment screen.
                    orderInfo.dis = response.dataModel.odc_ye_dis_hn;
                    view.hideTip();
                    String urls = response.dataModel.certifi_form_file;
                    // Paths arrive as one comma-separated string, and each becomes a full-width
                    // image loaded from BASE_URL_FILE plus the path: a.png,b.png yields two
                    // images. A null string, or one without a comma, shows the failure tip
                    // instead.
                    if (urls!=null&&urls.contains(",")){
                        String[] allPicPath = urls.split(",");
                        for (int i = 0;i<allPicPath.length;i++){
                            ImageView iv = new ImageView(view);
                            iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(view).load(AppConfig.BASE_URL_FILE+allPicPath[i]).into(iv);
                            view.addImage(iv);
                        }
                    }else {
                        view.showTip("表单生成失败");
                    }
                }
            }

            @Override
            public void onError(Call<String> call, Throwable throwable) {
                view.showTip("表单生成失败");
            }
        });
    }

    public void next(){
            // Until the form request succeeds, the user only gets a toast and stays on this
            // screen.
            if (isSuccess){
            Intent intent = new Intent(view, CompanyCertPayActivity.class);
            intent.putExtra("order_info",orderInfo);
            view.startActivityWithAnim(intent);
            view.finish();
        }else {
            view.showToast("表单正在生成中...");
        }
    }
}
