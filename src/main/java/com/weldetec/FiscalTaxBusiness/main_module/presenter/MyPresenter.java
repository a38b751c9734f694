/*
 * Presenter for the personal page fragment: it reads the stored user info from MyModel to fill in
 * the page, to decide whether an action may go ahead and to start other screens. The QR code, bill
 * and my-QR-code actions first pass baseCheck, which needs verification state 3 and an account
 * that is not disabled. The year and month captured at construction feed the bill requests: three
 * network calls run in sequence, each started from the previous one's success, and their results
 * are carried to the bill screen. Every method reads the held fragment, which release clears, so
 * calls have to come before release.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.AuthenticationActivity;
import com.weldetec.FiscalTaxBusiness.bill_module.BillActivity;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.NetContrastBean;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.TotalBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.MyModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MyQrCodeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.QrCodeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RechargeBillActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.fragment.MyFragment;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.DownloadImageListener;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyPresenter implements IPresenter {

    private MyFragment view;
    private MyModel model;
    /**
     * Taken once at construction; Calendar.MONTH is 0-based, so the +1 stores March as 3. Neither
     * value is refreshed afterwards.
     */
    private int year;
    private int month;

    public MyPresenter(MyFragment view){
        this.view = view;
        model = new MyModel();
        Calendar cale = Calendar.getInstance();
        year = cale.get(Calendar.YEAR);
        month = cale.get(Calendar.MONTH) + 1;
    }

    @Override
    public void release() {
        // After this, every method of this presenter would use a null view.
        this.view = null;
    }

    /**
     * After baseCheck, this opens the QR code screen with the extra from=from_all. It opens
     * directly when write-storage permission is already held, or from the grant callback after
     * asking. A denial only shows a toast pointing to the settings.
     */
    public void checkQRCode() {
        if(baseCheck()){
            if (PermissionUtil.checkPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                Intent intent = new Intent(view.getContext(), QrCodeActivity.class);
                intent.putExtra("from","from_all");
                view.startActivityWithAnim(intent);
            }else {
                PermissionUtil.requestEachPermissions(view.getActivity(), new PermissionUtil.Listener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(view.getContext(), QrCodeActivity.class);
                        intent.putExtra("from","from_all");
                        view.startActivityWithAnim(intent);
                    }

                    @Override
                    public void onPermissionDenied(Permission permission, boolean b) {
                        view.showToast("请去设置中打开内存卡读写权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    public void checkBill() {
        if(baseCheck()){
            // Users whose province string contains this name go straight to the recharge bill
            // screen, with no network calls.
            if(model.getUserInfo(view.getContext()).getProvince().contains("河南")){
                view.startActivityWithAnim(RechargeBillActivity.class);
            }else {
                // The other branch is a chain of three GET requests. Each sends phone, year and
                // month: first the current-month total, then the multi-month amounts with type 0,
                // then the same with type 1. Each request starts only in the previous one's
                // success handler, and any error or non-OK result ends the chain.
                view.showLoadingWindow();
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", model.getUserInfo(view.getContext()).getPhone());
                params.put("year", year+"");
                params.put("month",month+"");
                com.selrilio.util.Retrofit.RetrofitUtil.get(new Request().tag(view.Tag).params(params).url(AppConfig.getCurrentMonthMoney), new ResponseListener<TotalBean>() {

                    // Fields on the outermost listener carry results from one nested callback to
                    // the next. bean is set by the first call, totalMoneyForOut by the type 0 call
                    // and totalMoneyForIn by the type 1 call, and each is set before the next
                    // request is sent.
                    public ArrayList<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoneyForOut;
                    public ArrayList<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoneyForIn;
                    public TotalBean bean;

                    @Override
                    public void onSuccess(Call<String> call, TotalBean totalBean) {
                        if(totalBean.IsOK()){
                            bean = totalBean;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("phone", model.getUserInfo(view.getContext()).getPhone());
                            params.put("year", year+"");
                            params.put("type","0");
                            params.put("month",month+"");
                            com.selrilio.util.Retrofit.RetrofitUtil.get(new Request().tag(view.Tag).params(params).url(AppConfig.getMoreMonthMoney), new ResponseListener<NetContrastBean>() {

                                @Override
                                public void onSuccess(Call<String> call, NetContrastBean netContrastBean) {
                                    // Code 0 counts as success here; any other code hides the
                                    // loading window and shows the server's message text.
                                    if(netContrastBean.getMessageModelX().getCode() == 0){
                                        totalMoneyForOut = netContrastBean.getDataModel().getTotalMoney();

                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("phone", model.getUserInfo(view.getContext()).getPhone());
                                        params.put("year", year+"");
                                        params.put("type","1");
                                        params.put("month",month+"");
                                        com.selrilio.util.Retrofit.RetrofitUtil.get(new Request().tag(view.Tag).params(params).url(AppConfig.getMoreMonthMoney), new ResponseListener<NetContrastBean>() {

                                            @Override
                                            public void onSuccess(Call<String> call, NetContrastBean netContrastBean) {
                                                if (netContrastBean.getMessageModelX().getCode() == 0) {
                                                    // Every final branch of the chain, on success or on
                                                    // error, hides the loading window, so it does not
                                                    // stay open once the last callback has run.
                                                    view.hideLoadingWindow();
                                                    totalMoneyForIn = netContrastBean.getDataModel().getTotalMoney();
                                                    // All three results travel as intent extras, so
                                                    // their types must be ones that putExtra accepts,
                                                    // such as Serializable or Parcelable.
                                                    Intent intent = new Intent(view.getContext(), BillActivity.class);
                                                    intent.putExtra("bean",bean);
                                                    intent.putExtra("totalMoneyForOut",totalMoneyForOut);
                                                    intent.putExtra("totalMoneyForIn",totalMoneyForIn);
                                                    view.startActivityWithAnim(intent);
                                                } else {
                                                    view.hideLoadingWindow();
                                                    view.showToast(netContrastBean.getMessageModelX().getMessageText());
                                                }
                                            }

                                            @Override
                                            public void onError(Call<String> call, Throwable t) {
                                                view.hideLoadingWindow();
                                                view.showToast(t.getMessage());
                                            }
                                        });

                                    }else {
                                        view.hideLoadingWindow();
                                        view.showToast(netContrastBean.getMessageModelX().getMessageText());
                                    }
                                }

                                @Override
                                public void onError(Call<String> call, Throwable t) {
                                    view.hideLoadingWindow();
                                    view.showToast(t.getMessage());
                                }
                            });
                        }else {
                            view.hideLoadingWindow();
                            view.showToast(totalBean.messageModel.messageText);
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable t) {
                        view.hideLoadingWindow();
                        view.showToast(t.getMessage());
                    }
                });
            }
        }
    }

    public void checkMember() {
        // Only shows a toast: one message when both the person and company levels are 0, another
        // otherwise. It does not go through baseCheck.
        if(model.getUserInfo(view.getContext()).getUser_is_flag()==0 && model.getUserInfo(view.getContext()).getUser_level_odc()==0){
            view.showToast("请联系客服升级");
        }else {
            view.showToast("更高权限暂未开放");
        }
    }

    public void checkAuthentication() {
        // Any state other than 3 opens the verification screen; at 3 a toast only confirms that
        // the user is verified.
        if(model.getUserInfo(view.getContext()).getCheckState() != 3){
            view.startActivityWithAnim(AuthenticationActivity.class);
        }else {
            view.showToast("您已认证,请放心使用");
        }
    }

    public void checkMyQrcode(){//我的二维码
        if(baseCheck()){
            view.startActivityWithAnim(MyQrCodeActivity.class);
        }
    }

    public boolean baseCheck(){//是否完成认证
        // Returns true only when the state is 3 and the account is not disabled. An unverified
        // user is also sent to the verification screen here, so callers just stop on false. The
        // user info is fetched again from the model for each test rather than kept.
        if(model.getUserInfo(view.getContext()).getCheckState() != 3){
            view.showToast("您尚未认证，请先去认证");
            view.startActivityWithAnim(AuthenticationActivity.class);
            return false;
        }else if(model.getUserInfo(view.getContext()).isDisable()){
            view.showToast("您的专家号不可用，请联系客服");
            return false;
        }
        return true;
    }

    public void initUi(){
        // Declared final so that the permission and download callbacks below can read it.
        final UserInfoBean.DataModelBean userInfo = model.getUserInfo(view.getContext());

        //初始化头像
        if (PermissionUtil.checkPermission(view.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Bitmap p = model.getPortraitFromClient();
            if(p != null){
                Bitmap r = BitmapUtil.getRoundedCornerBitmap(p,10);
                view.setPortrait(r);
            }else {
                Bitmap b = BitmapUtil.getRoundedCornerBitmap(BitmapFactory.decodeResource(view.getResources(),R.mipmap.wode_pic_morentouxiang),10);
                view.setPortrait(b);
            }
            model.downImage(new Request().tag(view.Tag).url(userInfo.getExpert_portrait()),new DownloadImageListener() {
                @Override
                public void onProgress(int present) {
                }

                @Override
                public void onSuccess(Call<ResponseBody> call, Bitmap bitmap) {
                    // The compressed bitmap is shown with corners rounded by 10 and is also saved,
                    // so the next initUi can show it before its download finishes. Download errors
                    // are ignored, and whatever portrait is already shown stays.
                    Bitmap oB = BitmapUtil.compressImg(bitmap);
                    Bitmap b = BitmapUtil.getRoundedCornerBitmap(oB,10);
                    view.setPortrait(b);
                    model.savePortrait(oB);
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t) {
                }
            });
        }else {
            PermissionUtil.requestPermissions(view.getActivity(), new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    Bitmap p = model.getPortraitFromClient();
                    if(p != null){
                        Bitmap r = BitmapUtil.getRoundedCornerBitmap(p,10);
                        view.setPortrait(r);
                    }
                    model.downImage(new Request().tag(view.Tag).url(userInfo.getExpert_portrait()),new DownloadImageListener() {
                        @Override
                        public void onProgress(int present) {
                        }

                        @Override
                        public void onSuccess(Call<ResponseBody> call, Bitmap bitmap) {
                            Bitmap oB = BitmapUtil.compressImg(bitmap);
                            Bitmap b = BitmapUtil.getRoundedCornerBitmap(oB,10);
                            view.setPortrait(b);
                            model.savePortrait(oB);
                        }

                        @Override
                        public void onError(Call<ResponseBody> call, Throwable t) {
                        }
                    });
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean b) {
                    view.showToast("请去设置中打开内存卡读写权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        }

        // State 3 is the verified state, the same test that baseCheck uses.
        if(userInfo.getCheckState() != 3){
            view.setAuthenticationState("未认证");
        }else {
            view.setAuthenticationState("已认证");
        }
        // The cast to int drops any fraction, so 12.8 points are shown as 12.
        view.setIntergration("我的积分："+(int)userInfo.getIntegration());

        //初始化用户名
        if(StringUtil.isEmpty(userInfo.getName())){
            view.setUserName(userInfo.getPhone());//没有真实用户名时显示手机号
        }else {
            view.setUserName(userInfo.getName());
        }

        //设置用户等级图标
        int personLevel = 0, companyLevel = 0;
        personLevel = userInfo.getUser_is_flag();
        companyLevel = userInfo.getUser_level_odc();
        if(personLevel == 0){
            view.setPersonMemberIcon(R.mipmap.wode_icon_geren_weikaitonghuiyuan);
        }else if(personLevel == 1){
            view.setPersonMemberIcon(R.mipmap.wode_icon_geren_putonghuiyuan);
        }else if(personLevel == 2){
            view.setPersonMemberIcon(R.mipmap.wode_icon_geren_viphuiyuan);
        }else if(personLevel == 3){
            view.setPersonMemberIcon(R.mipmap.wode_icon_geren_baijinhuiyuan);
        }else if(personLevel == 4){
            view.setPersonMemberIcon(R.mipmap.wode_icon_geren_zuanshihuiyuan);
        }


        if(companyLevel == 0){
            view.setCompanyMemberIcon(R.mipmap.wode_icon_qiye_weikaitonghuiyuan);
        }else if(companyLevel == 1){
            view.setCompanyMemberIcon(R.mipmap.wode_icon_qiye_putonghuiyuan);
        }else if(companyLevel == 2){
            view.setCompanyMemberIcon(R.mipmap.wode_icon_qiye_viphuiyuan);
        }else if(companyLevel == 3){
            view.setCompanyMemberIcon(R.mipmap.wode_icon_qiye_baijinhuiyuan);
        }else if(companyLevel == 4){
            view.setCompanyMemberIcon(R.mipmap.wode_icon_qiye_zuanshihuiyuan);
        }
    }

    public void onAuthenticationSuccess() {
        // Refreshes only the name and the verification label; the points, portrait and level icons
        // are not reloaded.
        view.setUserName(model.getUserInfo(view.getContext()).getName());//认证后名字改动
        view.setAuthenticationState("已认证");
    }

    public void onPortraitUpdateSuccess() {
        // Rounds the locally saved portrait by 10, so a saved portrait must already be in the
        // model when this is called.
        view.setPortrait(BitmapUtil.getRoundedCornerBitmap(model.getPortraitFromClient(),10));
    }
}
