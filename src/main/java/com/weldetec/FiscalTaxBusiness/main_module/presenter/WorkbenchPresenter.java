/*
 * Drives the workbench fragment: requests go through WorkbenchModel, user and balance data are
 * cached in the model, and the results are pushed into WorkbenchFragment as area, button text,
 * balance, unread-message dot and sign-in popup state. The navigation methods read only the cached
 * user info, and most of them are gated by baseCheck (certification state and disable flag), some
 * further by city or province. getSignInData records its progress in SignInDataState, which
 * decides what PopupWindowToShow does, and signIn then advances the shared days counter. release
 * drops the fragment reference, after which the network callbacks return without touching the
 * view.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyCertActivity;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.DiscountCouponActivity;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.AuthenticationActivity;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.BusinessContractTypeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargeConfigBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringRes;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.WorkbenchModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.QrCodeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RechargeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.WithdrawActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.fragment.WorkbenchFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperActivity;
import com.weldetec.FiscalTaxBusiness.order_module.view.OrderActivity;
import com.weldetec.FiscalTaxBusiness.scan_module.view.ScanActivity;
import com.weldetec.FiscalTaxBusiness.store_module.bean.CouponData;
import com.weldetec.FiscalTaxBusiness.store_module.view.StoreActivity;
import com.selrilio.util.Retrofit.DefException;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class WorkbenchPresenter implements WorkbenchIPresenter {

    /**
     * Fragment that receives every UI update and supplies the context, activity and request tag;
     * release sets it to null, so asynchronous callbacks test it before use.
     */
    private WorkbenchFragment view;
    /**
     * Sends requests and keeps the token, user info and balance on the client; the navigation
     * checks read only this cached copy, so they reflect the last successful fetch.
     */
    private WorkbenchModel model;

    public WorkbenchPresenter(WorkbenchFragment view) {
        this.view = view;
        this.model = new WorkbenchModel();

        // Push-service states are only read and written to the log; nothing else in the presenter
        // uses them.
        boolean stopped = JPushInterface.isPushStopped(view.getContext());
        int notificationEnabled = JPushInterface.isNotificationEnabled(view.getContext());
        MsgUtil.showLog("is stop " + stopped);
        MsgUtil.showLog("is notificationEnabled " + notificationEnabled);
    }

    @Override
    public void getUserInfoFromService() {
        HashMap<String, String> params_getUserInfo = new HashMap<>();
        params_getUserInfo.put("access_token", model.getToken(view.getContext()));
        // The stored access token is the only parameter, and the reply is parsed as UserInfoBean.
        model.post(new Request().tag(view.Tag).url(AppConfig.getUserInfo).params(params_getUserInfo),
                new ResponseListener<UserInfoBean>() {
                    @Override
                    public void onSuccess(Call call, UserInfoBean bean) {
                        if (view == null) {
                            return;
                        }
                        // Code 0 is success; any other code shows the server message and leaves
                        // the cached user info and the UI unchanged.
                        if (bean.getMessageModel().getCode() == 0) {
                            // Saves the fresh data first and then reads it back from the client,
                            // so the rules below run on the same cached copy that
                            // updateUIbyUserInfo and the navigation methods use later.
                            model.updateUserInfoToClient(view.getContext(), bean.getDataModel());

                            UserInfoBean.DataModelBean userInfo = model.getUserInfoFromClient(view.getContext());
                            // Same area and button rules as updateUIbyUserInfo: a city containing
                            // 深圳 wins over the province test; otherwise the province is shown with
                            // 省 removed, e.g. 河南省 becomes 河南. Check state 3 is the only value
                            // treated as certified, and a certified user gets 充值 only for a
                            // province containing 河南, with 提现 everywhere else.
                            if (userInfo.getCity().contains("深圳")) {
                                view.setArea("深圳");
                                if (userInfo.getCheckState() != 3) {
                                    view.setButtonText("去认证");
                                } else {
                                    view.setButtonText("提现");
                                }
                            } else {
                                view.setArea(userInfo.getProvince().replace("省", ""));
                                if (userInfo.getCheckState() != 3) {
                                    view.setButtonText("去认证");
                                } else {
                                    if (userInfo.getProvince().contains("河南")) {
                                        view.setButtonText("充值");
                                    } else {
                                        view.setButtonText("提现");
                                    }
                                }
                            }

                            // Any non-zero unread count lights the message dot.
                            view.setMessagePointState(bean.getDataModel().getOnread_count() != 0);

                            // The integration value is narrowed to int by the cast before it
                            // reaches the sign-in popup.
                            int msgIntegration = (int) bean.getDataModel().getIntegration();
                            view.changeSignInPopupWindowIntegration(msgIntegration);
                        } else {
                            view.showToast(bean.getMessageModel().getMessageText());
                        }
                    }

                    @Override
                    public void onError(Call call, Throwable e) {
                        // 检查View状态
                        if (view != null) {
                            // A token failure ends the session: after the toast the login screen
                            // starts and the hosting activity finishes, so the user cannot return
                            // to the workbench; other errors only show their message.
                            if (e instanceof DefException && ((DefException) e).getValue() == DefException.TOKENFAIL) {
                                view.showToast("登录过期");
                                Intent intent = new Intent(view.getActivity(), LoginActivity.class);
                                view.startActivityWithAnim(intent);
                                view.getActivity().finish();
                            } else {
                                view.showToast(e.getMessage());
                            }
                        }
                    }
                });
    }

    private boolean inSignIn;
    /**
     * Signed-day count shared by getSignInData, which sets it from the server reply, and signIn,
     * which advances it locally; it starts at 0 if signIn runs before any load.
     */
    private int days;
    /**
     * Load state read by PopupWindowToShow: 0 while a request is pending, 1 after data arrived, 2
     * after a failure.
     */
    private int SignInDataState;

    @Override
    public void getSignInData() {
        // Reset before the request so a popup opened meanwhile shows the loading toast instead of
        // stale data.
        SignInDataState = 0;

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", model.getUserInfoFromClient(view.getContext()).getPhone());
        params.put("access_token", model.getToken(view.getContext()));
        // Requires cached user info with a phone; the reply's dataModel is a string holding the
        // signed-day count.
        model.post(new Request().tag(view.Tag).url("/cyy-app/revise/getIntegrationDetail").params(params),
                new ResponseListener<StringRes>() {
                    @Override
                    public void onSuccess(Call<String> call, StringRes bean) {
                        if (view == null) {
                            return;
                        }
                        // Both the OK reply and code "1" carry the day count and build the same
                        // list 1..days, e.g. "3" gives [1, 2, 3]. They differ only in the flag
                        // passed to changeSignInPopupWindowSignInButton, which is false here and
                        // true for code "1". Any other code marks the load as failed.
                        if (bean.IsOK()) {
                            SignInDataState = 1;
                            ArrayList<Integer> daysFlag = new ArrayList<>();
                            days = Integer.parseInt(bean.dataModel);
                            for (int i = 0; i < days; i++) {
                                daysFlag.add(i + 1);
                            }
                            view.changeSignInPopupWindowSignedDays(daysFlag);
                            view.changeSignInPopupWindowSignInButton(false);
                        } else {
                            if (bean.messageModel.code.equals("1")) {
                                SignInDataState = 1;
                                ArrayList<Integer> daysFlag = new ArrayList<>();
                                days = Integer.parseInt(bean.dataModel);
                                for (int i = 0; i < days; i++) {
                                    daysFlag.add(i + 1);
                                }
                                view.changeSignInPopupWindowSignedDays(daysFlag);
                                view.changeSignInPopupWindowSignInButton(true);
                            } else {
                                SignInDataState = 2;
                                view.showToast(bean.messageModel.messageText);
                            }
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable e) {
                        // Set before the null check so the failure is recorded even after release,
                        // and the next PopupWindowToShow retries the load.
                        SignInDataState = 2;
                        // 检查View状态
                        if (view != null) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void signIn() {
        inSignIn = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", model.getUserInfoFromClient(view.getContext()).getPhone());
        params.put("access_token", model.getToken(view.getContext()));
        // Sends the same phone and token as getSignInData; the reply carries no day count, so the
        // count is advanced locally below.
        model.post(new Request().tag(view.Tag).url(AppConfig.SignIn).params(params), new ResponseListener<Res>() {

            @Override
            public void onSuccess(Call<String> call, Res bean) {
                inSignIn = false;
                if (view == null) {
                    return;
                }
                if (bean.IsOK()) {
                    ArrayList<Integer> daysFlag = new ArrayList<>();
                    // Advances the local counter and wraps after seven days: days 2 becomes 3 and
                    // shows [1, 2, 3], while days 7 becomes 8, resets to 0 and shows an empty
                    // list.
                    days++;
                    if (days == 8) {
                        days = 0;
                    }
                    for (int i = 0; i < days; i++) {
                        daysFlag.add(i + 1);
                    }
                    view.changeSignInPopupWindowSignedDays(daysFlag);
                    view.changeSignInPopupWindowSignInButton(true);
                    view.showToast("签到成功");
                } else {
                    view.showToast(bean.messageModel.messageText);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable e) {
                inSignIn = false;
                if (view != null) {
                    view.showToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getBalanceFromService() {
        // 检查电话号
        String telePhone = model.getUserInfoFromClient(view.getContext()).getPhone();

        // No request is sent when the cached phone is empty, so the displayed balance stays as it
        // was.
        if (!StringUtil.isEmpty(telePhone)) {
            HashMap<String, String> params = new HashMap<>();
            // 电话号
            params.put("phone", telePhone);
            params.put("access_token", model.getToken(view.getContext()));
            // 发送请求
            model.post(new Request().tag(view.Tag).url("/cyy-app/billandbank/getRebateMoney").params(params),
                    new ResponseListener<BalanceBean>() {
                        @Override
                        public void onSuccess(Call<String> call, BalanceBean bean) {
                            if (view == null) {
                                return;
                            }
                            // On code 0 the balance is cached before it is shown, so
                            // updateUIbyUserInfo can show it later without a request.
                            if (bean.getMessageModel().getCode() == 0) {
                                model.updateBalanceInfoToClient(view.getContext(), bean.getDataModel());
                                view.setBalanceSum(bean.getDataModel().getRebate_money());
                            } else {
                                view.showToast(bean.getMessageModel().getMessageText());
                            }
                        }

                        @Override
                        public void onError(Call<String> call, Throwable e) {
                            // 检查View状态
                            if (view == null) {
                                return;
                            }
                            view.showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void updateUIbyUserInfo() {
        // Redraws from cached data only, with no network call; handerEvent calls it for event code
        // 3. Uses the same area and button rules as getUserInfoFromService.
        UserInfoBean.DataModelBean userInfo = model.getUserInfoFromClient(view.getContext());
        if (userInfo.getCity().contains("深圳")) {
            view.setArea("深圳");
            if (userInfo.getCheckState() != 3) {
                view.setButtonText("去认证");
            } else {
                view.setButtonText("提现");
            }
        } else {
            view.setArea(userInfo.getProvince().replace("省", ""));
            if (userInfo.getCheckState() != 3) {
                view.setButtonText("去认证");
            } else {
                if (userInfo.getProvince().contains("河南")) {
                    view.setButtonText("充值");
                } else {
                    view.setButtonText("提现");
                }
            }
        }

        view.setMessagePointState(userInfo.getOnread_count() != 0);

        // Unlike the service path, this also shows the balance cached by the last successful
        // getBalanceFromService.
        view.setBalanceSum(model.getBalanceInfoFromClient(view.getContext()).getRebate_money());

        int msgIntegration = (int) userInfo.getIntegration();
        view.changeSignInPopupWindowIntegration(msgIntegration);
    }

    @Override
    public void PopupWindowToShow() {
        // In state 2 a new load starts, which moves the state back to 0, and the popup is not
        // shown; the user has to tap again after that load succeeds.
        if (SignInDataState == 0) {
            view.showToast("签到信息加载中,请稍后...");
        } else if (SignInDataState == 1) {
            view.showSignInPopupWindow();
        } else if (SignInDataState == 2) {
            getSignInData();
            view.showToast("签到信息获取失败，重新获取中...");
        }
    }

    @Override
    public void checkWithdraw() {
        UserInfoBean.DataModelBean userInfo = model.getUserInfoFromClient(view.getContext());
        // Unlike baseCheck, an uncertified user is sent to the authentication screen without a
        // toast.
        if (userInfo.getCheckState() != 3) {
            // 跳转认证界面
            view.startActivityWithAnim(AuthenticationActivity.class);
        } else {
            if (userInfo.isDisable()) {
                view.showToast("您的专家号不可用，请联系客服");
            } else {
                // Certified, enabled users in a province containing 河南 recharge instead of
                // withdrawing. The recharge config is fetched first behind a loading window and
                // passed whole to RechargeActivity as "recharge_config". The host activity has to
                // be a BaseActivity, or the cast fails.
                if (userInfo.getProvince().contains("河南")) {
                    ((BaseActivity) view.getActivity()).showLoadingWindow();

                    model.post(new Request().tag(view.Tag).url(AppConfig.findSysRechargeConfig),
                            new ResponseListener<RechargeConfigBean>() {
                                @Override
                                public void onSuccess(Call<String> call, RechargeConfigBean res) {
                                    if (view == null) {
                                        return;
                                    }
                                    ((BaseActivity) view.getActivity()).hideLoadingWindow();

                                    // The loading window is hidden before the code is tested, so
                                    // it closes on both success and error codes.
                                    if (res.getMessageModel().getCode() == 0) {
                                        Intent intent = new Intent(view.getContext(), RechargeActivity.class);
                                        intent.putExtra("recharge_config", res);
                                        view.startActivityWithAnim(intent);
                                    } else {
                                        view.showToast(res.getMessageModel().getMessageText());
                                    }
                                }

                                @Override
                                public void onError(Call<String> call, Throwable e) {
                                    if (view == null) {
                                        return;
                                    }
                                    ((BaseActivity) view.getActivity()).hideLoadingWindow();

                                    view.showToast(e.getMessage());
                                }
                            });
                } else {
                    // Every other certified, enabled user goes straight to the withdraw screen
                    // with no request.
                    view.startActivityWithAnim(WithdrawActivity.class);
                }
            }
        }
    }

    @Override
    public void checkStore() {
        UserInfoBean.DataModelBean userInfo = model.getUserInfoFromClient(view.getContext());
        // baseCheck shows its own toast and may navigate, so a false result needs no handling
        // here; the store is limited to cities containing 深圳.
        if (baseCheck()) {
            // 检查城市
            if (userInfo.getCity().contains("深圳")) {
                // 跳转挂单管理界面
                view.startActivityWithAnim(StoreActivity.class);
            } else {
                view.showToast("该区域暂未开通");
            }
        }
    }

    @Override
    public void checkContract() {
        // There is no region limit: any user who passes baseCheck can open the contract type
        // screen.
        if (baseCheck()) {
            // 跳转合同签订界面
            Intent intent = new Intent(view.getContext(), BusinessContractTypeActivity.class);
            view.startActivityWithAnim(intent);
        }
    }

    @Override
    public void checkOrder() {
        // Like checkContract, this is gated only by baseCheck.
        if (baseCheck()) {
            // 跳转订单管理界面
            view.startActivityWithAnim(OrderActivity.class);
        }
    }

    @Override
    public void checkCompanyCert() {
        UserInfoBean.DataModelBean userinfo = model.getUserInfoFromClient(view.getContext());
        if (baseCheck()) {
            // Limited to provinces containing 河南. A user is refused only when the level is 0 and
            // the An_expert value is empty; either a non-zero level or a non-empty value is
            // enough.
            if (userinfo.getProvince().contains("河南")) {
                String cert = userinfo.getAn_expert();
                if (userinfo.getUser_level_odc() == 0 && StringUtil.isEmpty(cert)) {
                    view.showToast("非企业会员用户无法使用此功能");
                } else {
                    // 跳转公易盖章界面
                    view.startActivityWithAnim(CompanyCertActivity.class);
                }
            } else {
                view.showToast("该区域暂未开通");
            }
        }
    }

    @Override
    public void checkPersonCert() {
        if (baseCheck()) {
            // If storage permission is already held, the QR screen opens at once. Otherwise it
            // opens from the grant callback with the same "from" extra, and a denial only shows a
            // toast pointing to settings.
            if (PermissionUtil.checkPermission(view.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Intent intent = new Intent(view.getContext(), QrCodeActivity.class);
                intent.putExtra("from", "from_person");
                view.startActivityWithAnim(intent);
            } else {
                PermissionUtil.requestEachPermissions(view.getActivity(), new PermissionUtil.Listener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(view.getContext(), QrCodeActivity.class);
                        intent.putExtra("from", "from_person");
                        view.startActivityWithAnim(intent);
                    }

                    @Override
                    public void onPermissionDenied(Permission permission, boolean shouldShowRequestPermissionRationale) {
                        view.showToast("请去设置中打开内存卡读写权限");
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }

    @Override
    public void checkDiscountCoupon() {
        if (baseCheck()) {
            // Opens the coupon screen with a new CouponData under "data", whose expires is 0 and
            // couponType is set to an empty string.
            Intent intent = new Intent(view.getContext(), DiscountCouponActivity.class);
            CouponData couponData = new CouponData();
            couponData.expires = 0;
            couponData.couponType = "";
            intent.putExtra("data", couponData);
            view.startActivityWithAnim(intent);
        }
    }

    @Override
    public void scan() {
        // Scanning skips baseCheck, so uncertified or disabled users can still open it; only
        // camera permission is checked, and it is requested here when missing.
        if (PermissionUtil.checkPermission(view.getContext(), "android.permission.CAMERA")) {
            Intent intent = new Intent(view.getContext(), ScanActivity.class);
            view.startActivityWithAnim(intent);
        } else {
            PermissionUtil.requestEachPermissions(view.getActivity(), new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(view.getContext(), ScanActivity.class);
                    view.startActivityWithAnim(intent);
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean shouldShowRequestPermissionRationale) {
                    view.showToast("请去设置中打开摄像头权限");
                }
            }, "android.permission.CAMERA");
        }
    }

    @Override
    public void checkNewspaper() {
        if (baseCheck()) {
            // Same city rule as checkStore: only cities containing 深圳 get the newspaper screen.
            UserInfoBean.DataModelBean userInfo = model.getUserInfoFromClient(view.getContext());
            if (userInfo.getCity().contains("深圳")) {
                Intent intent = new Intent(view.getContext(), NewspaperActivity.class);
                view.startActivityWithAnim(intent);
            } else {
                view.showToast("该区域暂未开通");
            }
        }
    }

    /**
     * 基本流程检查:认证、是否被禁用
     */
    public boolean baseCheck() {
        // Returns true only for check state 3 with the disable flag off. Each false case has
        // already told the user why, and the uncertified case also opens the authentication
        // screen, so callers simply skip their action.
        UserInfoBean.DataModelBean userInfo = model.getUserInfoFromClient(view.getContext());
        if (userInfo.getCheckState() != 3) {
            view.showToast("您尚未认证，请先去认证");
            view.startActivityWithAnim(AuthenticationActivity.class);
            return false;
        } else {
            if (userInfo.isDisable()) {
                view.showToast("您的专家号不可用，请联系客服");
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void release() {
        // Every network callback above tests view for null and returns early once this has run.
        view = null;
    }

    public void handerEvent(StringEvent messageEvent) {
        // Codes are tested independently and unknown codes do nothing: 1 clears the unread dot, 2
        // refetches the balance from the server, and 3 redraws from cached user info without a
        // request.
        if (messageEvent.getCode() == 1) {
            view.setMessagePointState(false);
        }

        if (messageEvent.getCode() == 2) {
            getBalanceFromService();
        }

        if (messageEvent.getCode() == 3) {
            updateUIbyUserInfo();
        }
    }

    public void checkSealOrder() {
        // Follows the same steps as checkCompanyCert: baseCheck, then the 河南 province limit and
        // the level/An_expert rule, then CompanyCertActivity.
        UserInfoBean.DataModelBean userinfo = model.getUserInfoFromClient(view.getContext());
        if (baseCheck()) {
            if (userinfo.getProvince().contains("河南")) {
                String cert = userinfo.getAn_expert();
                if (userinfo.getUser_level_odc() == 0 && StringUtil.isEmpty(cert)) {
                    view.showToast("非企业会员用户无法使用此功能");
                } else {
                    // 跳转公易盖章界面
                    view.startActivityWithAnim(CompanyCertActivity.class);
                }
            } else {
                view.showToast("该区域暂未开通");
            }
        }
    }
}
