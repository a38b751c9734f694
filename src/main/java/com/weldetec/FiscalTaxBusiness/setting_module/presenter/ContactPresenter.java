/*
 * Presenter for the contact screen. initUi reads a hotline number from the launching intent, falls
 * back to a fixed number when the extra is missing or empty, and shows it. call dials that number
 * with ACTION_CALL, first requesting CALL_PHONE permission if it is not already granted.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.setting_module.view.ContactActivity;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

public class ContactPresenter implements IPresenter{
    public static final String DATA_KEY="data";
    private ContactActivity view;
    /**
     * Set by initUi and read by call, so initUi must run before a call is placed.
     */
    private String hotLinePhone;

    public ContactPresenter(ContactActivity view) {
        this.view=view;
    }

    @Override
    public void release() {
        view=null;
    }

    public void initUi(){
        hotLinePhone = view.getIntent().getStringExtra(DATA_KEY);
        if (StringUtil.isEmpty(hotLinePhone)) {
            hotLinePhone="075500000000";
        }
        view.setPhone(hotLinePhone);
        view.setPhoneWindowContent("拨打:"+hotLinePhone);
    }
    public void call(){
        // With permission already held, it dials at once without prompting.
        if (PermissionUtil.checkPermission(view, Manifest.permission.CALL_PHONE)) {
            Intent intent= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+hotLinePhone));
            view.startActivityWithAnim(intent);
        }else{
            // Dialing happens only in the grant callback. A denial just shows a toast pointing to
            // system settings, whether or not neverAsk is set.
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+hotLinePhone));
                    view.startActivityWithAnim(intent);
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean neverAsk) {
                   view.showToast("请去设置中打开拨打电话权限");
                }
            },Manifest.permission.CALL_PHONE);
        }

    }
}
