/*
 * Tracks which single business-licence form (original, copy, or both) is chosen for a
 * BusinessLicenseFragment, storing the choice as a text name in a BusinessLicenseBean on the
 * default EventBus. Each click handler first unselects the two other options in the view. It then
 * either clears name, when the clicked option was already chosen, or sets name to that option's
 * label. This keeps at most one option selected at a time. The bean is posted at construction and
 * after every click.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.BusinessLicenseBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.BusinessLicenseFragment;
import com.selrilio.util.common.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class BusinessLicensePresenter implements IPresenter {
    private BusinessLicenseFragment view;
    private BusinessLicenseBean businessLicenseBean;

    public BusinessLicensePresenter(BusinessLicenseFragment view) {
        this.view = view;
        businessLicenseBean = new BusinessLicenseBean();
        // Published immediately so subscribers can read the choice before the user taps anything.
        EventBus.getDefault().post(businessLicenseBean);
    }

    @Override
    public void release() {
        this.view = null;
    }

    /**
     * 营业执照-正本的点击事件
     */
    public void onBusinessLicenseOriginalClick() {
        // Clearing the other two options first keeps the view from ever showing two selections.
        view.unselectBusinessLicenseCopy();
        view.unselectBusinessLicenseOriginalCopy();
        // Example: if name already holds the original's label, a click on the original sets name
        // to null and leaves nothing selected. If name held the copy's label, it is replaced by
        // the original's.
        if (!StringUtil.isEmpty(businessLicenseBean.name) && businessLicenseBean.name.equals("营业执照正本")) {
            businessLicenseBean.name = null;
            view.unselectBusinessLicenseOriginal();
        } else {
            businessLicenseBean.name = "营业执照正本";
            view.selectBusinessLicenseOriginal();
        }
        EventBus.getDefault().post(businessLicenseBean);
    }

    /**
     * 营业执照-副本的点击事件
     */
    public void onBusinessLicenseCopyClick() {
        view.unselectBusinessLicenseOriginal();
        view.unselectBusinessLicenseOriginalCopy();
        // Compared against the exact label set below; any other stored name counts as unchosen and
        // is overwritten.
        if (!StringUtil.isEmpty(businessLicenseBean.name) && businessLicenseBean.name.equals("营业执照副本")) {
            businessLicenseBean.name = null;
            view.unselectBusinessLicenseCopy();
        } else {
            businessLicenseBean.name = "营业执照副本";
            view.selectBusinessLicenseCopy();
        }
        EventBus.getDefault().post(businessLicenseBean);
    }

    /**
     * 营业执照-正副本的点击事件
     */
    public void onBusinessLicenseOriginalCopyClick() {
        view.unselectBusinessLicenseCopy();
        view.unselectBusinessLicenseOriginal();
        // A null name means nothing is chosen, so the first click on any option always selects it.
        if (!StringUtil.isEmpty(businessLicenseBean.name) && businessLicenseBean.name.equals("营业执照正副本")) {
            businessLicenseBean.name = null;
            view.unselectBusinessLicenseOriginalCopy();
        } else {
            businessLicenseBean.name = "营业执照正副本";
            view.selectBusinessLicenseOriginalCopy();
        }
        EventBus.getDefault().post(businessLicenseBean);
    }
}
