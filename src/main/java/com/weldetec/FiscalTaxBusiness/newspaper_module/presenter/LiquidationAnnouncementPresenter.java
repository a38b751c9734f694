/*
 * Drives the liquidation-announcement screen: it reads the company record and licence type from
 * the launching intent, fills an HTML announcement whose three fill-in slots start as the markers
 * ①②③, and pushes the rendered text and its character count to the view. Each of
 * sureLiquidationMember, sureContact, surePhone and onCompanyTypeChanged replaces one piece of
 * shared state and rebuilds the whole text from all four pieces. getDataAndInitUI must therefore
 * run before any of them, because it sets companyInfo and address. checkPreview holds the user
 * back while any marker remains, and toPreview hands the finished text and company record to the
 * preview screen.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperData;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.LiquidationAnnouncementActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.PreviewContentActivity;
import com.selrilio.util.common.ScreenUtil;
import com.selrilio.util.common.StringUtil;

/**
 * <p>
 * 文件描述：清算公告
 * </p>
 */
public class LiquidationAnnouncementPresenter implements IPresenter {

    /**
     * Owning activity, used for intent extras, input fields and display; release sets it to null,
     * after which every other method here would fail on dereference.
     */
    private LiquidationAnnouncementActivity view;
    /**
     * Set only in getDataAndInitUI from the "company_data" extra and passed on unchanged to the
     * preview screen.
     */
    private CompanyInfo companyInfo;
    /**
     * Chooses which identifier the announcement prints first; 0 comes from the intent, or is the
     * default when the extra is absent.
     */
    private int businessLicenseType;

    /**
     * Text inserted after "经" in the announcement; getDataAndInitUI defaults it and
     * onCompanyTypeChanged replaces it.
     */
    private String companyType;
    /**
     * Company address with its first bracketed part removed, computed once in getDataAndInitUI and
     * reused by every rebuild.
     */
    private String address;
    // 待填写项的占位序号
    private String member = "①";
    /**
     * These marker characters must stay identical to the literals checkPreview searches for, or
     * unfilled slots would no longer be detected.
     */
    private String contact = "②";
    private String phone = "③";

    /**
     * Last built HTML announcement; it stays empty if neither creditCode nor no is non-empty, and
     * the view then shows an empty text.
     */
    private String liquidationTemplat = "";

    /**
     * Only stores the view; nothing is read from the intent until getDataAndInitUI.
     */
    public LiquidationAnnouncementPresenter(LiquidationAnnouncementActivity view) {
        this.view = view;
    }

    @Override
    public void release() {
        this.view = null;
    }

    public void getDataAndInitUI() {
        // A missing extra yields 0, which selects the credit-code-first order below.
        businessLicenseType = view.getIntent().getIntExtra("business_license_type", 0);

        // The extra must be present with a non-null address, since the next lines dereference
        // companyInfo.address.
        companyInfo = (CompanyInfo) view.getIntent().getSerializableExtra("company_data");

        // Default basis shown until the user picks another through onCompanyTypeChanged.
        companyType = "股东会决议";

        address = companyInfo.address;
        // Removes the text from the first opening bracket through the first closing bracket, for
        // example "某路1号(东区)2栋" becomes "某路1号2栋". Half-width brackets are tried first, and
        // full-width ones only when the half-width pair is not both present. An address that mixes
        // one half-width bracket with one full-width bracket is kept as is.
        if (address.contains("(") && address.contains(")")) {
            address = address.substring(0, address.indexOf("(")) + address.substring(address.indexOf(")") + 1, address.length());
        } else if (address.contains("（") && address.contains("）")) {
            address = address.substring(0, address.indexOf("（")) + address.substring(address.indexOf("）") + 1, address.length());
        }

        // Type 0 prefers the unified credit code and falls back to the registration number. Other
        // types use the reverse order. If both are empty, the template is left as it was, which on
        // first load is still empty.
        if (businessLicenseType == 0) {
            if (!StringUtil.isEmpty(companyInfo.creditCode)) {    // 表示是有统一社会信用代码
                // Layout shared by every rebuild in this class: company name, identifier label and
                // value, companyType, then member, contact and phone each wrapped in an orange
                // font span, a fixed 45-day claim period, and the cleaned address. With member
                // "张三" the first span shows 张三 instead of ①. A change to the wording has to be
                // repeated in each copy of this concatenation.
                liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                        + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                        + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                        + contact + "</font>,电话:<font color='#FF9500'>"
                        + phone + "</font>,地址:" + address;
            } else if (!StringUtil.isEmpty(companyInfo.no)) {
                liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                        + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                        + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                        + contact + "</font>,电话:<font color='#FF9500'>"
                        + phone + "</font>,地址:" + address;
            }
        } else {
            if (!StringUtil.isEmpty(companyInfo.no)) {
                liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                        + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                        + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                        + contact + "</font>,电话:<font color='#FF9500'>"
                        + phone + "</font>,地址:" + address;
            } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                        + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                        + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                        + contact + "</font>,电话:<font color='#FF9500'>"
                        + phone + "</font>,地址:" + address;
            }
        }

        // Tip line explaining that the orange numbered items are to be filled in below.
        view.setTip(Html.fromHtml("认真阅读以下内容(<font color='#FF9500'>下方序号可在空白处填写</font>)"));
        // The content is set before the count is requested because the count is taken from the
        // text the view now holds, not from the HTML string.
        view.setLiquidationContent(Html.fromHtml(liquidationTemplat));
        // The label reports the value of StringUtil.caculateTextSum as characters including
        // punctuation.
        view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getLiquidationContent()) + "个字，包括标点)");

    }

    /**
     * Hides the soft keyboard only when some view has focus and is attached to a window; otherwise
     * it does nothing.
     */
    private void closeKeyBoard() {
        if (view.getCurrentFocus() != null) {
            if (view.getCurrentFocus().getWindowToken() != null) {
                View v = view.getCurrentFocus();
                ScreenUtil.closeSoftInput(view, v);
            }
        }
    }

    /**
     * Takes the member text from its input field; empty input only shows a toast and leaves the
     * announcement untouched.
     */
    public void sureLiquidationMember() {
        if (StringUtil.isEmpty(view.getLiquidationMember())) {
            view.showToast("请输入清算组成员");
        } else {
            // Overwrites any earlier value, so a second confirm replaces the first rather than
            // appending to it.
            member = view.getLiquidationMember();

            // Same identifier selection as getDataAndInitUI, rebuilt with the new member while
            // contact, phone and companyType keep their current values, which are still markers if
            // not yet confirmed.
            if (businessLicenseType == 0) {
                if (!StringUtil.isEmpty(companyInfo.creditCode)) {    // 表示是有统一社会信用代码
                    liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.no)) {
                    liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                }
            } else {
                if (!StringUtil.isEmpty(companyInfo.no)) {
                    liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                }
            }
            // The input field is cleared only after its value was copied into member above, then
            // the display and count are refreshed from the rebuilt text.
            closeKeyBoard();
            view.clearLiquidationMember();
            view.setLiquidationContent(Html.fromHtml(liquidationTemplat));
            view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getLiquidationContent()) + "个字，包括标点)");
        }
    }

    /**
     * Same flow as sureLiquidationMember, applied to the contact slot and its input field.
     */
    public void sureContact() {
        if (StringUtil.isEmpty(view.getContact())) {
            view.showToast("请输入联系人");
        } else {

            // Replaces the ② marker or the previously confirmed contact.
            contact = view.getContact();

            if (businessLicenseType == 0) {
                if (!StringUtil.isEmpty(companyInfo.creditCode)) {    // 表示是有统一社会信用代码
                    liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.no)) {
                    liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                }
            } else {
                if (!StringUtil.isEmpty(companyInfo.no)) {
                    liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                }
            }
            // Keyboard closed and field cleared before the refreshed announcement and count are
            // shown.
            closeKeyBoard();
            view.clearContact();
            view.setLiquidationContent(Html.fromHtml(liquidationTemplat));
            view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getLiquidationContent()) + "个字，包括标点)");
        }
    }

    /**
     * Phone input is accepted only when it is non-empty and passes StringUtil.isMobileNO; each
     * rejection shows its own toast and changes nothing.
     */
    public void surePhone() {
        if (StringUtil.isEmpty(view.getPhone())) {
            view.showToast("请输入联系电话");
        } else if (!StringUtil.isMobileNO(view.getPhone())) {
            view.showToast("请输入正确的联系电话");
        } else {

            // Replaces the ③ marker or the previously confirmed phone.
            phone = view.getPhone();

            if (businessLicenseType == 0) {
                if (!StringUtil.isEmpty(companyInfo.creditCode)) {    // 表示是有统一社会信用代码
                    liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.no)) {
                    liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                }
            } else {
                if (!StringUtil.isEmpty(companyInfo.no)) {
                    liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                            + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                            + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                            + contact + "</font>,电话:<font color='#FF9500'>"
                            + phone + "</font>,地址:" + address;
                }
            }
            // Same finishing order as the other confirm methods: close keyboard, clear input, show
            // text, then recount.
            closeKeyBoard();
            view.clearPhone();
            view.setLiquidationContent(Html.fromHtml(liquidationTemplat));
            view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getLiquidationContent()) + "个字，包括标点)");
        }
    }

    /**
     * Rebuilds the announcement with a new basis. Unlike the confirm methods it does not validate
     * the value, close the keyboard or clear any input.
     */
    public void onCompanyTypeChanged(String companyType) {
        // The parameter shadows the field, so the templates below read the parameter, which at
        // this point equals the stored field.
        this.companyType = companyType;
        if (businessLicenseType == 0) {
            if (!StringUtil.isEmpty(companyInfo.creditCode)) {    // 表示是有统一社会信用代码
                liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                        + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                        + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                        + contact + "</font>,电话:<font color='#FF9500'>"
                        + phone + "</font>,地址:" + address;
            } else if (!StringUtil.isEmpty(companyInfo.no)) {
                liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                        + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                        + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                        + contact + "</font>,电话:<font color='#FF9500'>"
                        + phone + "</font>,地址:" + address;
            }
        } else {
            if (!StringUtil.isEmpty(companyInfo.no)) {
                liquidationTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经"
                        + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                        + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                        + contact + "</font>,电话:<font color='#FF9500'>"
                        + phone + "</font>,地址:" + address;
            } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                liquidationTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经"
                        + companyType + "终止营业并注销，现已成立清算组进行清算，清算组由<font color='#FF9500'>"
                        + member + "</font>组成，请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:<font color='#FF9500'>"
                        + contact + "</font>,电话:<font color='#FF9500'>"
                        + phone + "</font>,地址:" + address;
            }
        }

        // Refreshes the displayed text and count exactly as the other update paths do.
        view.setLiquidationContent(Html.fromHtml(liquidationTemplat));
        view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getLiquidationContent()) + "个字，包括标点)");
    }

    /**
     * Sends the plain text currently shown, not the HTML template, with a fixed title, and passes
     * the company record on under the same "company_data" key it was received with.
     */
    public void toPreview() {
        NewspaperData newspaperData = new NewspaperData();
        newspaperData.content = view.getLiquidationContent();
        newspaperData.title = "清算公告";
        Intent intent = new Intent(view, PreviewContentActivity.class);
        intent.putExtra("data", newspaperData);
        intent.putExtra("company_data", companyInfo);
        view.startActivityWithAnim(intent);
    }

    public void checkPreview() {
        // Checks run in a fixed order, empty content first and then ① to ③, so only the first
        // problem found is reported. They search the displayed text, so any occurrence of a
        // marker, including one typed by the user, counts as an unfilled slot.
        if (StringUtil.isEmpty(view.getLiquidationContent())) {
            view.showToast("内容为空");
        } else if (view.getLiquidationContent().contains("①")) {
            view.showToast("请输入清算组成员");
        } else if (view.getLiquidationContent().contains("②")) {
            view.showToast("请输入联系人");
        } else if (view.getLiquidationContent().contains("③")) {
            view.showToast("请输入联系电话");
        } else {
            // Reached only when all three slots are filled; the confirmation shows the current
            // companyType for the user to verify.
            view.showAlertWindow("公司类型确认:" + companyType);
        }
    }

}
