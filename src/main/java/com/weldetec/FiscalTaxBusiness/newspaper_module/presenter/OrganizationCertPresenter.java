/*
 * Keeps one fragment's organization-code certificate choice in a single OrganizationCertbean,
 * which it posts on the default EventBus when created and after every certificate click. The three
 * click handlers act as a mutually exclusive toggle group. Each one clears the other two
 * selections, then sets name to its own label, or back to null if that label was already chosen.
 * The code number reaches the bean either from a preset value or from the edit box, and neither
 * path posts the bean.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.OrganizationCertbean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.OrganizationCertFragment;
import com.selrilio.util.common.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 组织机构代码证的presenter
 */

public class OrganizationCertPresenter implements IPresenter {

    private OrganizationCertFragment view;

    /**
     * The same instance is posted every time, so subscribers receive one object whose fields
     * change between posts.
     */
    private OrganizationCertbean organizationCertbean;

    /**
     * Preset code from setOrganizationCodeNumber. It must be set before
     * initOrganizationCodeNumberEdit is called for the prefilled path to be taken.
     */
    private String organizationCodeNumber;

    public OrganizationCertPresenter(OrganizationCertFragment view) {
        this.view = view;
        organizationCertbean = new OrganizationCertbean();
        // Posted at once so that listeners have the bean before any user interaction.
        EventBus.getDefault().post(organizationCertbean);
    }

    @Override
    public void release() {
        view = null;
    }

    public void initOrganizationCodeNumberEdit() {
        // With no preset code the field is enabled for the user to fill in. Otherwise the preset
        // is shown and copied into the bean.
        if (StringUtil.isEmpty(organizationCodeNumber)) {
            view.enableOrganizationCodeEdit();
        } else {
            view.setOrganizationCodeNumber(organizationCodeNumber);
            organizationCertbean.organizationCodeNumber = organizationCodeNumber;
        }
    }

    /**
     * 组织机构代码发生变化
     */
    public void onOrganizationCodeNumberChanged() {
        // Copies the edit-box text into the bean without posting, so the next click's post carries
        // the new value.
        organizationCertbean.organizationCodeNumber = view.getOrganizationCode();
    }

    /**
     * 组织机构代码证正本点击
     */
    public void onOrganizationCertOriginalClick() {
        view.unselectOrganizationCertCopy();
        view.unselectOrganizationCertOriginalCopy();
        // Example: with name null, a click on original sets the 正本 label, and a second click
        // returns name to null. A click on copy instead replaces the label with 副本 and unselects
        // original. The isEmpty check keeps equals from running on a null name.
        if (!StringUtil.isEmpty(organizationCertbean.name) && organizationCertbean.name.equals("组织机构代码证正本")) {
            organizationCertbean.name = null;
            view.unselectOrganizationCertOriginal();
        } else {
            organizationCertbean.name = "组织机构代码证正本";
            view.selectOrganizationCertOriginal();
        }
        EventBus.getDefault().post(organizationCertbean);
    }

    /**
     * 组织机构代码证副本点击
     */
    public void onOrganizationCertCopyClick() {
        view.unselectOrganizationCertOriginal();
        view.unselectOrganizationCertOriginalCopy();
        if (!StringUtil.isEmpty(organizationCertbean.name) && organizationCertbean.name.equals("组织机构代码证副本")) {
            organizationCertbean.name = null;
            view.unselectOrganizationCertCopy();
        } else {
            organizationCertbean.name = "组织机构代码证副本";
            view.selectOrganizationCertCopy();
        }
        EventBus.getDefault().post(organizationCertbean);
    }

    /**
     * 组织机构代码证正副本点击
     */
    public void onOrganizationCertOriginalCopyClick() {
        view.unselectOrganizationCertCopy();
        view.unselectOrganizationCertOriginal();
        if (!StringUtil.isEmpty(organizationCertbean.name) && organizationCertbean.name.equals("组织机构代码证正副本")) {
            organizationCertbean.name = null;
            view.unselectOrganizationCertOriginalCopy();
        } else {
            organizationCertbean.name = "组织机构代码证正副本";
            view.selectOrganizationCertOriginalCopy();
        }
        EventBus.getDefault().post(organizationCertbean);
    }

    public void setOrganizationCodeNumber(String organizationCodeNumber) {
        this.organizationCodeNumber = organizationCodeNumber;
    }
}
