/*
 * Builds the payment details of a newspaper order: copy count, postage, invoice text and delivery
 * address, all written into one NewspaperPayInfo received under PAYINFO_KEY. getDataAndInitUI must
 * run first, because every other method reads that object, the user info or the default address it
 * loads. The count buttons keep postage and the shown total in step. checkPay checks the address,
 * then either asks about merging or goes straight to pay. Both exits forward the object under
 * "newspaper_info", the key MergeOrderPresenter reads.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperPayInfo;
import com.weldetec.FiscalTaxBusiness.newspaper_module.model.NewspaperPayInfoModel;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.MergeOrderActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperPayActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperPayInfoActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.selrilio.util.common.StringUtil;

public class NewspaperPayInfoPresenter implements IPresenter {
    private NewspaperPayInfoActivity view;
    private NewspaperPayInfoModel model;
    private UserInfoBean.DataModelBean userInfo;
    private DefaultAddressBean.DefaultAddress defalutAddress;

    private NewspaperPayInfo newspaperPayInfo;

    public static final String PAYINFO_KEY = "payInfo";

    public NewspaperPayInfoPresenter(NewspaperPayInfoActivity view) {
        this.view=view;
        model=new NewspaperPayInfoModel();
    }

    @Override
    public void release() {
        view=null;
    }

    public void getDataAndInitUI() {
        newspaperPayInfo = (NewspaperPayInfo) view.getIntent().getSerializableExtra(PAYINFO_KEY);
        userInfo = model.getUserInfo(view);
        defalutAddress = model.getDefalutAddress(view);
        view.setNewspaperContent(newspaperPayInfo.newspaperContent);
        // The order always starts at 2 copies, matching the fixed starting postage set below; any
        // count carried in the extra is overwritten.
        newspaperPayInfo.newsPaperSum=2;
        view.setInvoiceInfo(userInfo.getCompany_name() + userInfo.getSocial_code());
        //初始化邮费，2份报纸以上，每份增加2元邮费
        newspaperPayInfo.postage=10;
        view.setTotalPrice("总价：¥" + (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage )+ "元");

        // The default address is applied only when it has a recipient name; otherwise the express
        // fields keep whatever the received object held.
        if (!StringUtil.isEmpty(defalutAddress.user_name)) {
            view.hideAddressTip();
            view.showAddressContainer();
            view.setExpressageName("收报人：" + defalutAddress.user_name);
            view.setExpressagePhone(defalutAddress.phone);
            // Hyphens are stripped from the district before the street address is appended, so
            // "A-B" plus "12 Road" becomes "AB12 Road".
            view.setExpressageAddress(defalutAddress.district.replaceAll("-","") + defalutAddress.address);
            newspaperPayInfo.expressagePhone = defalutAddress.phone;
            newspaperPayInfo.expressageName = defalutAddress.user_name;
            newspaperPayInfo.expressageAddress = defalutAddress.district.replaceAll("-","") + defalutAddress.address;
        }
    }

    /**
     * Invoice text is the company name and the social code run together with no separator. The
     * same text is set as the default on load.
     */
    public void selectFinanceCompany() {
        view.setInvoiceInfo(userInfo.getCompany_name() + userInfo.getSocial_code());
    }

    public void selectUserCompany() {
        view.setInvoiceInfo(newspaperPayInfo.companyName + newspaperPayInfo.creditCode);
    }

    /**
     * Postage is 10 for one or two copies and grows by 2 for each copy above two. From 3 copies at
     * postage 12, one click gives 4 copies and 14. From 1 copy, the else branch sets 10 and the
     * count becomes 2. The cap is 30 copies, at postage 66.
     */
    public void addNewspaperSum() {
        if (newspaperPayInfo.newsPaperSum>=30) {
            view.showToast("最对选择30份报纸");
            return;
        }
        if (newspaperPayInfo.newsPaperSum>=2) {
            newspaperPayInfo.postage+=2;
        }else{
            newspaperPayInfo.postage=10;
        }
        newspaperPayInfo.newsPaperSum++;
        view.setNewpaperSum(newspaperPayInfo.newsPaperSum + "");
        view.setTotalPrice("总价：¥" + (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage )+ "元");
    }

    /**
     * Mirrors addNewspaperSum: above two copies, each removal takes 2 off, and going from 2 copies
     * to 1 keeps postage at 10.
     */
    public void subtractNewspaperSum() {
        if (newspaperPayInfo.newsPaperSum<=1) {
            view.showToast("最少选择1份报纸");
            return;
        }
        if (newspaperPayInfo.newsPaperSum>2) {
            newspaperPayInfo.postage-=2;
        }else{
            newspaperPayInfo.postage=10;
        }
        newspaperPayInfo.newsPaperSum--;
        view.setNewpaperSum(newspaperPayInfo.newsPaperSum + "");
        view.setTotalPrice("总价：¥" + (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage )+ "元");
    }

    /**
     * Invoice text is read from the view at this moment, so whatever it shows now goes into the
     * order. A non-empty rows list means there are earlier orders to merge, so the view shows its
     * merge prompt instead of paying at once.
     */
    public void checkPay() {
        newspaperPayInfo.invoiceInfo = view.getInvoiceInfo();
        if (StringUtil.isEmpty(newspaperPayInfo.expressageName)) {
            view.showToast("请选择收报人地址");
        }else {
            if (newspaperPayInfo.rows!=null&&newspaperPayInfo.rows.size()>0){
                view.showMergeAlert();
            }else {
                pay();
            }
        }
    }

    /**
     * A null selection reloads the stored default address instead of clearing the form. If that
     * default has no recipient name, the fields keep their previous values.
     */
    public void getAddressFromList(AddressBean.Rows rows) {
        if (rows != null) {
            view.hideAddressTip();
            view.showAddressContainer();
            view.setExpressageName("收报人：" + rows.user_name);
            view.setExpressagePhone(rows.phone);
            view.setExpressageAddress(rows.district.replaceAll("-","") + rows.address);
            newspaperPayInfo.expressagePhone = rows.phone;
            newspaperPayInfo.expressageName = rows.user_name;
            newspaperPayInfo.expressageAddress = rows.district.replaceAll("-","") + rows.address;
        } else {
            defalutAddress = model.getDefalutAddress(view);
            if (!StringUtil.isEmpty(defalutAddress.user_name)) {
                view.hideAddressTip();
                view.showAddressContainer();
                view.setExpressageName("收报人：" + defalutAddress.user_name);
                view.setExpressagePhone(defalutAddress.phone);
                view.setExpressageAddress(defalutAddress.district.replaceAll("-","") + defalutAddress.address);
                newspaperPayInfo.expressagePhone = defalutAddress.phone;
                newspaperPayInfo.expressageName = defalutAddress.user_name;
                newspaperPayInfo.expressageAddress = defalutAddress.district.replaceAll("-","") + defalutAddress.address;
            }
        }
    }

    /**
     * Passes the object itself, postage included, so MergeOrderPresenter takes its reduced postage
     * from the copy count chosen here.
     */
    public void mergePay() {
        Intent intent=new Intent(view,MergeOrderActivity.class);
        intent.putExtra("newspaper_info",newspaperPayInfo);
        view.startActivityWithAnim(intent);
    }

    public void pay() {
        Intent intent=new Intent(view,NewspaperPayActivity.class);
        intent.putExtra("newspaper_info",newspaperPayInfo);
        view.startActivityWithAnim(intent);
    }
}
