/*
 * Keeps a BankFragment's bank-document choices in one BankBean and broadcasts that bean on the
 * default EventBus. The constructor posts the new bean once. Each toggle click flips an isChoose
 * flag, updates the view and posts the bean again. The text-change callbacks only copy view text
 * into the bean without posting; a subscriber that kept the posted object still sees those edits,
 * because the same instance is reused throughout. Handlers use the view, so they are meant to run
 * before release clears it.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.BankBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.BankFragment;

import org.greenrobot.eventbus.EventBus;

public class BankFragmentPresenter implements IPresenter {
    private BankFragment view;
    private BankBean bankBean;

    public BankFragmentPresenter(BankFragment view) {
        this.view = view;
        bankBean = new BankBean();
        // Posting here publishes the bean before any click, so subscribers hold the instance from
        // the start.
        EventBus.getDefault().post(bankBean);
    }

    @Override
    public void release() {
        this.view = null;
    }

    /**
     * 开户许可证点击事件
     */
    public void onOpenAccountLicenseClick() {
        // The flag, the selection mark and the info container change together. For example, a
        // click on a chosen licence unchooses it and hides its fields, and the next click shows
        // them again.
        if (bankBean.openAccountLicense.isChoose) {
            bankBean.openAccountLicense.isChoose = false;
            view.unselectOpenAccountLicense();
            view.hideOpenAccountLicenseInfoContainer();
        } else {
            bankBean.openAccountLicense.isChoose = true;
            view.selectOpenAccountLicense();
            view.showOpenAccountLicenseInfoContainer();
        }
        // Reposted after every toggle so subscribers are told the choice changed.
        EventBus.getDefault().post(bankBean);
    }

    /**
     * 信用代码证点击事件
     */
    public void onCreditCodeCertClick() {
        // Same toggle pattern as the licence, applied to the credit-code certificate; the two
        // choices are independent, so both may be chosen.
        if (bankBean.creditCodeCert.isChoose) {
            bankBean.creditCodeCert.isChoose = false;
            view.unselectCreditcodeCert();
            view.hideCreditCodeCertInfoContainer();
        } else {
            bankBean.creditCodeCert.isChoose = true;
            view.selectCreditcodeCert();
            view.showCreditCodeCertInfoContainer();
        }
        EventBus.getDefault().post(bankBean);
    }

    /**
     * 开户许可证-许可证号码框的值变化后的回调
     */
    public void onPermitNumberchanged() {
        // Not reposted: the new text lives only in the shared bean instance that was already sent.
        bankBean.openAccountLicense.permitNumber = view.getPermitNumber();
    }

    /**
     * 开户许可证-开户银行名称的值变化后的回调
     */
    public void onOpenBankNameChanged() {
        bankBean.openAccountLicense.bankName = view.getOpenBankName();
    }

    /**
     * 开户许可证-账号的值变化后的回调
     */
    public void onAccountNumberChanged() {
        bankBean.openAccountLicense.accountNumber = view.getAccountNumber();
    }

    /**
     * 开户许可证-结算开户主管经办人名称的值变化后的回调
     */
    public void onOperNameChanged() {
        bankBean.openAccountLicense.operName = view.getOperName();
    }

    /**
     * 统一社会信用代码证-证书代码的值变化后的回调
     */
    public void onCodeNumberChanged() {
        // Stored whether or not the certificate is currently chosen, so text typed earlier
        // survives a deselect and reselect.
        bankBean.creditCodeCert.codeNumber = view.getCodeNumber();
    }
}
