/*
 * Tracks which seal items the user has selected in a SealFragment and broadcasts the selection
 * over EventBus. One SealBean is created with the presenter and posted at construction and again
 * after every toggle, so subscribers receive that same object holding the current names. Each
 * click handler flips one fixed item name in sealBean.names and tells the view to select or
 * unselect the matching control.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.SealBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.SealFragment;

import org.greenrobot.eventbus.EventBus;

public class SealFragmentPresenter implements IPresenter {

    private SealFragment view;
    private SealBean sealBean;

    public SealFragmentPresenter(SealFragment view) {
        this.view = view;
        sealBean = new SealBean();
        // Posted at once so listeners get the empty starting selection before any click.
        EventBus.getDefault().post(sealBean);
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 法定名称章点击事件
     */
    public void onLegalNameSealClick() {
        // Toggle pattern shared by every handler below: a name that is present is removed and its
        // control unselected, an absent name is added and selected, and the bean is posted again
        // either way.
        if (sealBean.names.contains("法定名称章")) {
            sealBean.names.remove("法定名称章");
            view.unselectLegalNameSeal();
        } else {
            sealBean.names.add("法定名称章");
            view.selectLegalNameSeal();
        }
        EventBus.getDefault().post(sealBean);
    }

    /**
     * 财务章点击事件
     */
    public void onFinancialClick() {
        if (sealBean.names.contains("财务章")) {
            sealBean.names.remove("财务章");
            view.unselectFinancialSeal();
        } else {
            sealBean.names.add("财务章");
            view.selectFinancialSeal();
        }
        EventBus.getDefault().post(sealBean);
    }

    /**
     * 发票章点击事件
     */
    public void onInvoiceClick() {
        if (sealBean.names.contains("发票章")) {
            sealBean.names.remove("发票章");
            view.unselectInvoiceSeal();
        } else {
            sealBean.names.add("发票章");
            view.selectInvoiceSeal();
        }
        EventBus.getDefault().post(sealBean);
    }

    /**
     * 合同章
     */
    public void onContractClick() {
        if (sealBean.names.contains("合同章")) {
            sealBean.names.remove("合同章");
            view.unselectContractSeal();
        } else {
            sealBean.names.add("合同章");
            view.selectContractSeal();
        }
        EventBus.getDefault().post(sealBean);
    }

    /**
     * 刻章卡点击事件
     */
    public void onPrintsCardClick() {
        if (sealBean.names.contains("刻章卡")) {
            sealBean.names.remove("刻章卡");
            view.unselectPrintsCard();
        } else {
            sealBean.names.add("刻章卡");
            view.selectPrintsCard();
        }
        EventBus.getDefault().post(sealBean);
    }

    /**
     * 旧章收缴回执事件
     */
    public void onBackOldSealClick() {
        if (sealBean.names.contains("旧章收缴回执")) {
            sealBean.names.remove("旧章收缴回执");
            view.unselectBackOldSeal();
        } else {
            sealBean.names.add("旧章收缴回执");
            view.selectBackOldSeal();
        }
        EventBus.getDefault().post(sealBean);
    }
}
