/*
 * Decides whether the signed-in user may start a certificate QR-code flow. If so, it builds a
 * QRCodeInfo and opens QrCodeDetailActivity with it under QrCodeDetailPresenter.DATA. Each of the
 * six check methods (personal or company, crossed with new, renew and replacement) calls baseCheck
 * first, then tests membership, then picks price limits from the user's province or city. userInfo
 * is fetched once in the constructor for those tests, while baseCheck asks the model for user info
 * on each call. getDataAndInit hides the personal or company items according to the FROM extra.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.authentication_module.view.AuthenticationActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.QRCodeInfo;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.QrCodeModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.QrCodeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.QrCodeDetailActivity;
import com.selrilio.util.common.StringUtil;

public class QrCodePresenter implements IPresenter {
    private QrCodeActivity view;
    private QrCodeModel model;
    /**
     * Fetched once in the constructor and used by every membership and region test below.
     */
    private UserInfoBean.DataModelBean userInfo;

    /**
     * Key of the launching extra. getDataAndInit hides the personal items for FROM_COMPANY_CERT
     * and the company items for FROM_PERSON_CERT. Any other value, including FROM_ALL, hides
     * nothing.
     */
    public static final String FROM = "from";
    public static final String FROM_COMPANY_CERT = "from_company";
    public static final String FROM_PERSON_CERT = "from_person";
    public static final String FROM_ALL = "from_all";

    public QrCodePresenter(QrCodeActivity view) {
        this.view = view;
        model = new QrCodeModel();
        userInfo = model.getUserInfo(view);
    }

    @Override
    public void release() {
        this.view = null;
    }

    // 个人 新办
    public void checkPersonCertBuilding() {
        if (baseCheck()) {
            // The personal-membership gate blocks only when user_is_flag is 0 and an_expert is
            // empty. A non-empty an_expert lets the user through even with the flag at 0.
            if (userInfo.getUser_is_flag() == 0 && StringUtil.isEmpty(userInfo.getAn_expert())) {
                view.showToast("非个人会员无法办理此业务");
            } else {
                // Personal flows accept a match on either the province or the city. The range is
                // 100–400 with a default of 150.
                if (userInfo.getProvince().contains("安徽") || userInfo.getCity().contains("深圳")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 0;
                    info.apply_type = "APPLY";
                    info.minPrice = 100;
                    info.maxPrice = 400;
                    info.defaultPrice = 150;
                    // Marks the user as a child user whenever an_expert is non-empty, the same
                    // field that can bypass the membership gate.
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast("该区域暂未开通此服务");
                }
            }
        }
    }

    // 个人 续费
    public void checkPersonCertRenew() {
        if (baseCheck()) {
            // Same gates and limits as personal new application, differing only in apply_type.
            if (userInfo.getUser_is_flag() == 0 && StringUtil.isEmpty(userInfo.getAn_expert())) {
                view.showToast("非个人会员无法办理此业务");
            } else {
                if (userInfo.getProvince().contains("安徽") || userInfo.getCity().contains("深圳")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 0;
                    info.apply_type = "RENEW";
                    info.minPrice = 100;
                    info.maxPrice = 400;
                    info.defaultPrice = 150;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast("该区域暂未开通此服务");
                }
            }
        }
    }

    // 个人 补办
    public void checkPersonCertReApply() {
        if (baseCheck()) {
            // Same gates as the other personal flows.
            if (userInfo.getUser_is_flag() == 0 && StringUtil.isEmpty(userInfo.getAn_expert())) {
                view.showToast("非个人会员无法办理此业务");
            } else {
                if (userInfo.getProvince().contains("安徽") || userInfo.getCity().contains("深圳")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 0;
                    info.apply_type = "LOSE";
                    info.minPrice = 100;
                    info.maxPrice = 400;
                    info.defaultPrice = 150;
                    // Replacement turns off price changing. The detail screen then hides the
                    // change-price control and, because apply_type is LOSE, the price display too.
                    info.shouldShowChangePrice = false;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast("该区域暂未开通此服务");
                }
            }
        }
    }

    // 企业 新办
    public void checkCompanyCertBuilding() {
        if (baseCheck()) {
            // Company flows gate on user_level_odc instead of user_is_flag, with the same
            // an_expert bypass.
            if (userInfo.getUser_level_odc() == 0 && StringUtil.isEmpty(userInfo.getAn_expert())) {
                view.showToast("非企业会员无法办理此业务");
            } else {
                // Company regions match on province only, and the first matching branch wins. The
                // first region gets 200–600 with default 200. The second gets 220–600 with default
                // 220. The third gets 220–600 with default 360 and no price change, so the code is
                // generated at 360.
                if (userInfo.getProvince().contains("安徽")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 1;
                    info.apply_type = "APPLY";
                    info.minPrice = 200;
                    info.maxPrice = 600;
                    info.defaultPrice = 200;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else if (userInfo.getProvince().contains("河南")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 1;
                    info.apply_type = "APPLY";
                    info.minPrice = 220;
                    info.maxPrice = 600;
                    info.defaultPrice = 220;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else if (userInfo.getProvince().contains("广东")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 1;
                    info.apply_type = "APPLY";
                    info.minPrice = 220;
                    info.maxPrice = 600;
                    info.defaultPrice = 360;
                    // With price change off, the detail screen hides the change-price control, so
                    // the price stays at the 360 default.
                    info.shouldShowChangePrice = false;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast("该区域暂未开通此服务");
                }
            }
        }
    }

    // 企业 续费
    public void checkCompanyCertRenew() {
        if (baseCheck()) {
            if (userInfo.getUser_level_odc() == 0 && StringUtil.isEmpty(userInfo.getAn_expert())) {
                view.showToast("非企业会员无法办理此业务");
            } else {
                // Renewal offers only the first two provinces of the new-application flow. Any
                // other province gets the not-yet-available toast.
                if (userInfo.getProvince().contains("安徽")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 1;
                    info.apply_type = "RENEW";
                    info.minPrice = 200;
                    info.maxPrice = 600;
                    info.defaultPrice = 200;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else if (userInfo.getProvince().contains("河南")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 1;
                    info.apply_type = "RENEW";
                    info.minPrice = 220;
                    info.maxPrice = 600;
                    info.defaultPrice = 220;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast("该区域暂未开通此服务");
                }
            }
        }
    }

    // 企业 补办
    public void checkCompanyCertReApply() {
        if (baseCheck()) {
            if (userInfo.getUser_level_odc() == 0 && StringUtil.isEmpty(userInfo.getAn_expert())) {
                view.showToast("非企业会员无法办理此业务");
            } else {
                // Replacement uses the same limits as new application for the first two provinces,
                // with price changing turned off.
                if (userInfo.getProvince().contains("安徽")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 1;
                    info.apply_type = "LOSE";
                    info.minPrice = 200;
                    info.maxPrice = 600;
                    info.shouldShowChangePrice = false;
                    info.defaultPrice = 200;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else if (userInfo.getProvince().contains("河南")) {
                    QRCodeInfo info = new QRCodeInfo();
                    info.CertType = 1;
                    info.apply_type = "LOSE";
                    info.minPrice = 220;
                    info.maxPrice = 600;
                    info.defaultPrice = 220;
                    info.shouldShowChangePrice = false;
                    info.isChildUser = !StringUtil.isEmpty(userInfo.getAn_expert());
                    Intent intent = new Intent(view, QrCodeDetailActivity.class);
                    intent.putExtra(QrCodeDetailPresenter.DATA, info);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast("该区域暂未开通此服务");
                }
            }
        }
    }

    /**
     * Returns true only when checkState is 3 and the account is not disabled. A user with any
     * other check state gets a toast and is sent to AuthenticationActivity. A disabled account
     * gets only a toast. Both failures return false.
     */
    public boolean baseCheck() {
        boolean isOK = false;
        // Reads user info from the model again here rather than using the cached userInfo field.
        if (model.getUserInfo(view).getCheckState() != 3) {
            view.showToast("您尚未认证，请先去认证");
            view.startActivityWithAnim(AuthenticationActivity.class);
        } else {
            if (model.getUserInfo(view).isDisable()) {
                view.showToast("您的专家号不可用，请联系客服");
            } else {
                isOK = true;
            }
        }
        return isOK;
    }

    /**
     * Expects the launcher to set the FROM extra, because equals is called on it directly.
     */
    public void getDataAndInit() {
        String from = view.getIntent().getStringExtra(FROM);
        if (from.equals(FROM_COMPANY_CERT)) {
            view.hidePersonCertItem();
        } else if (from.equals(FROM_PERSON_CERT)) {
            view.hideCompanyCertItem();
        }
    }
}
