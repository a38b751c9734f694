/*
 * Holds the tax registration certificate choice and the tax codes entered in a TaxCertFragment,
 * and broadcasts them over EventBus in one TaxCertBean created with the presenter. The three
 * certificate kinds exclude each other. Each click handler clears the other two controls, then
 * either selects its own kind or, if that kind was already chosen, clears the choice, and shows or
 * hides the tax code fields to match. The change handlers copy edited codes into the bean without
 * posting it.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.TaxCertBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.TaxCertFragment;
import com.selrilio.util.common.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class TaxCertPresenter implements IPresenter{

    private TaxCertBean taxCertBean;
    private TaxCertFragment view;
    /**
     * Preset through setTaxIdentificationNumber; when it is empty the user types the number
     * instead.
     */
    private String taxIdentificationNumber;

    public TaxCertPresenter(TaxCertFragment view) {
        this.view = view;
        taxCertBean = new TaxCertBean();
        EventBus.getDefault().post(taxCertBean);
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 统一社会信用代码的显示
     * 证书号码为空启用编辑
     */
    public void initTaxIdentificaitonNumberEdit(){
        // Must run after setTaxIdentificationNumber for a preset number to appear. With no number
        // the field becomes editable, and the bean's number then comes from
        // onTaxIdentificationNumberChanged.
        if (StringUtil.isEmpty(taxIdentificationNumber)){
            view.enableTaxIdentificationNumberEdit();
        }else {
            view.setTaxIdentificationNumber(taxIdentificationNumber);
            taxCertBean.taxIdentificationNumber = taxIdentificationNumber;
        }
    }

    /**
     * 统一社会信用代码的改变
     */
    public void onTaxIdentificationNumberChanged(){
        // The edited values are only copied into the bean; it is posted again on the next
        // certificate click.
        taxCertBean.taxIdentificationNumber = view.getTaxIdentificationNumber();
    }

    /**
     * 国税代码改变
     */
    public void onNationalTaxCodeChanged(){
        taxCertBean.nationalTaxCode = view.getNationalTaxCode();
    }

    /**
     * 地税代码改变
     */
    public void onLandTaxCodeChanged(){
        taxCertBean.landTaxCode = view.getLandTaxCode();
    }

    /**
     * 税务登记证正本点击事件
     */
    public void onTaxCertOriginalClick(){
        view.unselectTaxCertCopy();
        view.unselectTaxCertOriginalCopy();
        // name is null when no kind is chosen, so the emptiness check comes before equals;
        // clicking the chosen kind again sets it back to null.
        if (!StringUtil.isEmpty(taxCertBean.name) && taxCertBean.name.equals("税务登记证正本")){
            taxCertBean.name = null;
            view.unselectTaxCertOriginal();
            view.hideTaxCodeContainer();
        }else {
            taxCertBean.name = "税务登记证正本";
            view.selectTaxCertOriginal();
            view.showTaxCodeContainer();
        }
        // Posted after every click so subscribers see the current name, which may be null.
        EventBus.getDefault().post(taxCertBean);
    }

    /**
     * 税务登记证副本点击事件
     */
    public void onTaxCertCopyClick(){
        view.unselectTaxCertOriginal();
        view.unselectTaxCertOriginalCopy();
        if (!StringUtil.isEmpty(taxCertBean.name) && taxCertBean.name.equals("税务登记证副本")){
            taxCertBean.name = null;
            view.unselectTaxCertCopy();
            view.hideTaxCodeContainer();
        }else {
            taxCertBean.name = "税务登记证副本";
            view.selectTaxCertCopy();
            view.showTaxCodeContainer();
        }
        EventBus.getDefault().post(taxCertBean);
    }

    /**
     * 税务登记证正副本点击事件
     */
    public void onTaxCertOriginalCopyClick(){
        view.unselectTaxCertCopy();
        view.unselectTaxCertOriginal();
        if (!StringUtil.isEmpty(taxCertBean.name) && taxCertBean.name.equals("税务登记证正副本")){
            taxCertBean.name = null;
            view.unselectTaxCertOriginalCopy();
            view.hideTaxCodeContainer();
        }else {
            taxCertBean.name = "税务登记证正副本";
            view.selectTaxCertOriginalCopy();
            view.showTaxCodeContainer();
        }
        EventBus.getDefault().post(taxCertBean);
    }

    public void setTaxIdentificationNumber(String taxIdentificationNumber) {
        this.taxIdentificationNumber = taxIdentificationNumber;
    }
}
